package com.dorsator;

import assets.FontType;
import com.badlogic.gdx.graphics.g2d.f;
import com.zendelin.GameLevel;
import com.util.MathUtil;

public final class WobblingText extends TextBlock {
	private float lowY;
	private float highY;
	private boolean high;
	private float swing;
	private long lastSwap;
	float originX;
	float originY;

	public WobblingText(float x, float y, float lowY, float highY, String txt,
			FontType font) {
		super(0.0F, 0.0F, lowY, txt, font, Align.CENTRO);
		this.lowY = lowY;
		this.highY = highY;
		this.lastSwap = GameLevel.elapsedTime();
		this.swing = (this.highY - this.lowY);
		this.visible = false;
		this.originX = x;
		this.originY = y;
		// Centres the first line horizontally on x and shifts y down by half of lowY.
		this.setPosition(x - this.label.measureWidth(this.lines[0]) / 2.0F, y
				- this.lowY / 2.0F);
	}

	@Override
	public final void restart() {
		// high starts true, so spacing first rises from lowY toward highY.
		this.lastSwap = GameLevel.elapsedTime();
		this.visible = true;
		this.high = true;
	}

	private static final float SWING_DURATION = 0.2F;

	// line spacing moves between lowY and highY, switching direction every SWING_DURATION
	@Override
	public final void draw(f batch) {
		float newLineSpacing = MathUtil
				.scaleEpsilon(GameLevel.elapsedTime() - this.lastSwap);
		// Example: with lowY 10 and highY 20, halfway through a swing gives 15 when rising and 15
		// when falling.
		float progress = newLineSpacing / SWING_DURATION;
		if (progress >= 1.0F) {
			// At the end of a swing the spacing lands exactly on the extreme it was heading for,
			// then the direction flips and the timer restarts.
			newLineSpacing = this.high ? this.highY : this.lowY;
			this.high = (!this.high);
			this.lastSwap = GameLevel.elapsedTime();
		} else {
			newLineSpacing = progress * this.swing;
			newLineSpacing = this.high ? newLineSpacing + this.lowY : this.highY
					- newLineSpacing;
		}
		this.setLineSpacing(newLineSpacing);
		super.draw(batch);
	}

	@Override
	public final void hide() {
		// Only clears visibility; high and lastSwap stay as they are until restart.
		this.visible = false;
	}
}

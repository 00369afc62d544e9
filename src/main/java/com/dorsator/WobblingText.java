package com.dorsator;

import assets.FontType;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.zendelin.GameLevel;
import com.util.MathUtil;

public final class WobblingText extends TextBlock {
	private float minHeight;
	private float maxHeight;
	private boolean growing;
	private float swing;
	private long lastSwap;
	float originX;
	float originY;

	public WobblingText(float x, float y, float minHeight, float maxHeight, String txt,
			FontType font) {
		super(0.0F, 0.0F, minHeight, txt, font, Align.CENTRO);
		this.minHeight = minHeight;
		this.maxHeight = maxHeight;
		this.lastSwap = GameLevel.elapsedTime();
		this.swing = (this.maxHeight - this.minHeight);
		this.visible = false;
		this.originX = x;
		this.originY = y;
		// Centres the first line horizontally on x and shifts y down by half of minHeight.
		this.setPosition(x - this.label.measureWidth(this.lines[0]) / 2.0F, y
				- this.minHeight / 2.0F);
	}

	@Override
	public final void restart() {
		// growing starts true, so spacing first rises from minHeight toward maxHeight.
		this.lastSwap = GameLevel.elapsedTime();
		this.visible = true;
		this.growing = true;
	}

	private static final float SWING_DURATION = 0.2F;

	// line spacing moves between minHeight and maxHeight, switching direction every SWING_DURATION
	@Override
	public final void draw(SpriteBatch batch) {
		float newLineSpacing = MathUtil
				.toSeconds(GameLevel.elapsedTime() - this.lastSwap);
		// Example: with minHeight 10 and maxHeight 20, halfway through a swing gives 15 when rising and 15
		// when falling.
		float progress = newLineSpacing / SWING_DURATION;
		if (progress >= 1.0F) {
			// At the end of a swing the spacing lands exactly on the extreme it was heading for,
			// then the direction flips and the timer restarts.
			newLineSpacing = this.growing ? this.maxHeight : this.minHeight;
			this.growing = (!this.growing);
			this.lastSwap = GameLevel.elapsedTime();
		} else {
			newLineSpacing = progress * this.swing;
			newLineSpacing = this.growing ? newLineSpacing + this.minHeight : this.maxHeight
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

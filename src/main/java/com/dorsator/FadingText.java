/*
 * Text block whose alpha follows the time since restart(): it fades in over duration, and a
 * pulsing instance then fades out over the same span and finishes.
 */
package com.dorsator;

import assets.FontType;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.util.MathUtil;

public final class FadingText extends TextBlock {
	boolean pulsing;
	boolean fadingOut = false;
	float duration;
	long startTime;

	/**
	 * A pulsing text fades in over 1.2 seconds, then fades out over the same
	 * span.
	 */
	public FadingText(float y, float width, float height, FontType font) {
		super(0.0F, y, width, height, font);
		this.duration = 1.2F;
		this.pulsing = true;
		this.fadingOut = false;
	}

	/**
	 * Text placed at x that fades in over 3 seconds and then stays fully shown, since pulsing is
	 * false.
	 */
	public FadingText(float x, float y, float width, float height, FontType font) {
		super(x, y, width, height, font);
		this.duration = 3.0F;
		this.pulsing = false;
		this.fadingOut = false;
	}

	@Override
	public final void restart() {
		this.startTime = System.nanoTime();
		this.alpha = 0.0F;
		this.fadingOut = false;
	}

	@Override
	public final void draw(SpriteBatch batch) {
		float fadeStep = MathUtil
				.toSeconds(System.nanoTime() - this.startTime);
		if (this.fadingOut) {
			this.alpha = (1.0F - fadeStep / this.duration);
			if (this.alpha <= 0.0F) {
				this.finish();
				return;
			}
		} else {
			// Example: duration 3.0 and 1.5 seconds elapsed give alpha 0.5.
			this.alpha = (fadeStep / this.duration);
			if (this.alpha >= 1.0F) {
				this.alpha = 1.0F;
				// a pulsing text fades back out once fully shown
				if (this.pulsing) {
					this.fadingOut = true;
					// Restarting the clock makes the fade-out count from full opacity, so alpha
					// reaches 0 one duration later.
					this.startTime = System.nanoTime();
				}
			}
		}
		super.draw(batch);
	}

	/**
	 * Replaces all lines with the single given text and restarts the fade from alpha 0.
	 */
	public final void showText(String text) {
		this.lines = new String[1];
		this.lines[0] = text;
		this.restart();
	}
}

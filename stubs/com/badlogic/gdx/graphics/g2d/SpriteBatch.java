package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.math.Matrix4;

/**
 * Stand-in for libGDX's SpriteBatch. It draws nothing.
 */
public final class SpriteBatch {
	private final Matrix4 projection = new Matrix4();

	public SpriteBatch(int size) {
	}

	public final void setProjectionMatrix(Matrix4 m) {
		projection.set(m);
	}

	/**
	 * Unlike libGDX, a repeated begin here never throws.
	 */
	public final void begin() {
	}

	public final void end() {
	}

	public final void dispose() {
	}

	public final void disableBlending() {
	}

	public final void enableBlending() {
	}
}

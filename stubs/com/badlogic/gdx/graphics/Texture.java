package com.badlogic.gdx.graphics;

/**
 * Stand-in for libGDX's Texture: keeps the image size in pixels.
 */
public final class Texture {
	private final int width;
	private final int height;

	public Texture(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public final int getWidth() {
		return width;
	}

	public final int getHeight() {
		return height;
	}

	/**
	 * Nothing is held in GL memory, so there is nothing to free.
	 */
	public final void dispose() {
	}
}

package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

/**
 * Stand-in for libGDX's TextureRegion: a rectangle of a texture, in pixels.
 */
public class TextureRegion {
	Texture texture;
	int x;
	int y;
	int width;
	int height;

	public TextureRegion(Texture texture, int x, int y, int width, int height) {
		this.texture = texture;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public final int getRegionWidth() {
		return width;
	}

	public final int getRegionHeight() {
		return height;
	}
}

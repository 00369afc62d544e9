package com.badlogic.gdx.graphics.g2d;

/**
 * Stand-in for libGDX's Sprite: a region with a position, size, origin and rotation (degrees).
 * Drawing does nothing, as the stand-in renderer draws nothing.
 */
public class Sprite extends TextureRegion {
	private float x;
	private float y;
	private float width;
	private float height;
	private float originX;
	private float originY;
	private float rotation;

	/**
	 * Starts at the region's size, with the origin at its centre.
	 */
	public Sprite(TextureRegion region) {
		super(region.texture, region.x, region.y, region.width, region.height);
		setSize(region.width, region.height);
		setOrigin(region.width / 2f, region.height / 2f);
	}

	public final float getX() {
		return x;
	}

	public final float getY() {
		return y;
	}

	public final float getWidth() {
		return width;
	}

	public final float getHeight() {
		return height;
	}

	public final float getRotation() {
		return rotation;
	}

	public final void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public final void setSize(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public final void setOrigin(float originX, float originY) {
		this.originX = originX;
		this.originY = originY;
	}

	public final void setBounds(float x, float y, float width, float height) {
		setPosition(x, y);
		setSize(width, height);
	}

	public final void setRotation(float degrees) {
		rotation = degrees;
	}

	public final void draw(SpriteBatch batch) {
	}

	public final void draw(SpriteBatch batch, float alpha) {
	}
}

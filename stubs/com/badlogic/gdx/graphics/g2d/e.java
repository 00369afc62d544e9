package com.badlogic.gdx.graphics.g2d;

/**
 * Stand-in for libGDX's Sprite: a region with a position, size, origin and rotation (degrees).
 * Drawing does nothing, as the stand-in renderer draws nothing.
 */
public class e extends i {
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
	public e(i region) {
		super(region.texture, region.x, region.y, region.width, region.height);
		a(region.width, region.height);
		c(region.width / 2f, region.height / 2f);
	}

	public final float b() {
		return x;
	}

	public final float c() {
		return y;
	}

	public final float d() {
		return width;
	}

	public final float e() {
		return height;
	}

	public final float h() {
		return rotation;
	}

	public final void b(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public final void a(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public final void c(float originX, float originY) {
		this.originX = originX;
		this.originY = originY;
	}

	public final void a(float x, float y, float width, float height) {
		b(x, y);
		a(width, height);
	}

	public final void a(float degrees) {
		rotation = degrees;
	}

	public final void a(f batch) {
	}

	public final void a(f batch, float alpha) {
	}
}

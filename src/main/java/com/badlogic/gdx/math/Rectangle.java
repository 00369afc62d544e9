/*
 * Axis-aligned rectangle stored as a corner x, y plus width and height, with point, containment
 * and overlap tests.
 */
package com.badlogic.gdx.math;

import java.io.Serializable;

public final class Rectangle implements Serializable {
	public float x;
	public float y;
	public float width;
	public float height;

	public Rectangle() {
	}

	public Rectangle(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public final float getWidth() {
		return width;
	}

	public final void setX(float f) {
		x = f;
	}

	public final float getHeight() {
		return height;
	}

	public final boolean contains(float px, float py) {
		// All comparisons are strict, so a point lying on any edge counts as outside.
		return (x < px) && (x + width > px) && (y < py) && (y + height > py);
	}

	public final boolean contains(Rectangle r) {
		float px = r.x;
		float py = px + r.width;
		float pw = r.y;
		float ph = pw + r.height;
		// Both x edges and both y edges of r must lie strictly inside, so a rectangle never
		// contains an equal copy of itself.
		return ((px > x) && (px < x + width)) && ((py > x) && (py < x + width))
				&& ((pw > y) && (pw < y + height)) && ((ph > y) && (ph < y + height));
	}

	@Override
	public final String toString() {
		return x + "," + y + "," + width + "," + height;
	}

	public final boolean overlaps(Rectangle m) {
		// Only a strict gap on some axis returns false, so rectangles that merely share an edge
		// still overlap.
		return !((x > m.x + m.width) || (x + width < m.x) || (y > m.y + m.height) || (y
				+ height < m.y));
	}
}

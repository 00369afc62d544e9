package com.badlogic.gdx.math;

import java.io.Serializable;

public final class g implements Serializable {
	public float a;
	public float b;
	public float c;
	public float d;

	public g() {
	}

	public g(float x, float y, float width, float height) {
		this.a = x;
		this.b = y;
		this.c = width;
		this.d = height;
	}

	public final float a() {
		return c;
	}

	public final void a(float f) {
		a = f;
	}

	public final float b() {
		return d;
	}

	/**
	 * Comparisons are strict, so a point lying on an edge is outside.
	 */
	public final boolean a(float px, float py) {
		return (a < px) && (a + c > px) && (b < py) && (b + d > py);
	}

	/**
	 * px and pw are r's left and bottom edges, py and ph its right and top. r must lie strictly
	 * inside; a shared edge fails.
	 */
	public final boolean a(g r) {
		float px = r.a;
		float py = px + r.c;
		float pw = r.b;
		float ph = pw + r.d;
		return ((px > a) && (px < a + c)) && ((py > a) && (py < a + c))
				&& ((pw > b) && (pw < b + d)) && ((ph > b) && (ph < b + d));
	}

	@Override
	public final String toString() {
		return a + "," + b + "," + c + "," + d;
	}

	/**
	 * Unlike the containment tests, rectangles that only touch along an edge count as overlapping.
	 */
	public final boolean b(g m) {
		return !((a > m.a + m.c) || (a + c < m.a) || (b > m.b + m.d) || (b
				+ d < m.b));
	}
}

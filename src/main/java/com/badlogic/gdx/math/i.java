package com.badlogic.gdx.math;

import java.io.Serializable;

public final class i implements Serializable {
	public float a;
	public float b;
	public float c;

	public i() {
	}

	public i(float x, float y, float z) {
		a(x, y, z);
	}

	/**
	 * Copies this into the shared static d and returns it, so the next call overwrites the result.
	 * b() does the same with e.
	 */
	public final i a() {
		return d.a(this);
	}

	public final i a(float x, float y, float z) {
		a = x;
		b = y;
		c = z;
		return this;
	}
	
	public final i b() {
		return e.a(this);
	}

	public final i a(i vector) {
		return a(vector.a, vector.b, vector.c);
	}

	/**
	 * Negates in place.
	 */
	public final i c() {
		return a(a* -1.0F, b* -1.0F, c* -1.0F);
	}

	/**
	 * Adds and subtracts in place, mutating this.
	 */
	public final i b(i v) {
		float x_d = a + v.a;
		float y_d = b + v.b;
		float z_d = c + v.c;
		return a(x_d, y_d, z_d);
	}

	public final i c(i v) {
		float x_d = a - v.a;
		float y_d = b - v.b;
		float z_d = c - v.c;
		return a(x_d, y_d, z_d);
	}

	public final float d(i v) {
		return a * v.a + b * v.b + c * v.c;
	}

	/**
	 * Normalizes in place; a zero vector is returned unchanged instead of dividing by zero.
	 */
	public final i d() {
		float len = a * a + b * b + c * c;
		if (len != 0.0F) {
			len = (float) Math.sqrt(len);
			float w = 1.0F / len;
			return a(a * w, b * w, c * w);
		}
		return this;
	}

	/**
	 * All three arguments are computed from the old components before a() assigns them. Example:
	 * (1,0,0) x (0,1,0) = (0,0,1).
	 */
	public final i e(i v) {
		return a(b * v.c - c * v.b, c * v.a - a * v.c, a * v.b - b * v.a);
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		i other = (i) obj;
		if (Float.floatToIntBits(a) != Float.floatToIntBits(other.a))
			return false;
		if (Float.floatToIntBits(b) != Float.floatToIntBits(other.b))
			return false;
		if (Float.floatToIntBits(c) != Float.floatToIntBits(other.c))
			return false;
		return true;
	}

	@Override
	public final int hashCode() {
		int prime = 31;
		int result = 1;
		result = prime * result + Float.floatToIntBits(a);
		result = prime * result + Float.floatToIntBits(b);
		result = prime * result + Float.floatToIntBits(c);
		return result;
	}

	@Override
	public final String toString() {
		return a + "," + b + "," + c;
	}

	/**
	 * Shared mutable instances: g, h and i are the unit axes and j is zero.
	 */
	public static final i d = new i();

	public static final i e = new i();

	public static final i f = new i();

	public static final i g = new i(1.0F, 0.0F, 0.0F);

	public static final i h = new i(0.0F, 1.0F, 0.0F);

	public static final i i = new i(0.0F, 0.0F, 1.0F);

	public static final i j = new i(0.0F, 0.0F, 0.0F);
}

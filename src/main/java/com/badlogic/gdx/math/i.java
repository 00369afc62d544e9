package com.badlogic.gdx.math;

import java.io.Serializable;

public final class i implements Serializable {
	public float x;
	public float y;
	public float z;

	public i() {
	}

	public i(float x, float y, float z) {
		set(x, y, z);
	}

	/**
	 * Copies this into the shared static d and returns it, so the next call overwrites the result.
	 * b() does the same with e.
	 */
	public final i tmp() {
		return tmp.set(this);
	}

	public final i set(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
		return this;
	}
	
	public final i tmp2() {
		return tmp2.set(this);
	}

	public final i set(i vector) {
		return set(vector.x, vector.y, vector.z);
	}

	/**
	 * Negates in place.
	 */
	public final i negate() {
		return set(x* -1.0F, y* -1.0F, z* -1.0F);
	}

	/**
	 * Adds and subtracts in place, mutating this.
	 */
	public final i add(i v) {
		float x_d = x + v.x;
		float y_d = y + v.y;
		float z_d = z + v.z;
		return set(x_d, y_d, z_d);
	}

	public final i sub(i v) {
		float x_d = x - v.x;
		float y_d = y - v.y;
		float z_d = z - v.z;
		return set(x_d, y_d, z_d);
	}

	public final float dot(i v) {
		return x * v.x + y * v.y + z * v.z;
	}

	/**
	 * Normalizes in place; a zero vector is returned unchanged instead of dividing by zero.
	 */
	public final i nor() {
		float len = x * x + y * y + z * z;
		if (len != 0.0F) {
			len = (float) Math.sqrt(len);
			float w = 1.0F / len;
			return set(x * w, y * w, z * w);
		}
		return this;
	}

	/**
	 * All three arguments are computed from the old components before a() assigns them. Example:
	 * (1,0,0) x (0,1,0) = (0,0,1).
	 */
	public final i crs(i v) {
		return set(y * v.z - z * v.y, z * v.x - x * v.z, x * v.y - y * v.x);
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
		if (Float.floatToIntBits(x) != Float.floatToIntBits(other.x))
			return false;
		if (Float.floatToIntBits(y) != Float.floatToIntBits(other.y))
			return false;
		if (Float.floatToIntBits(z) != Float.floatToIntBits(other.z))
			return false;
		return true;
	}

	@Override
	public final int hashCode() {
		int prime = 31;
		int result = 1;
		result = prime * result + Float.floatToIntBits(x);
		result = prime * result + Float.floatToIntBits(y);
		result = prime * result + Float.floatToIntBits(z);
		return result;
	}

	@Override
	public final String toString() {
		return x + "," + y + "," + z;
	}

	/**
	 * Shared mutable instances: g, h and i are the unit axes and j is zero.
	 */
	public static final i tmp = new i();

	public static final i tmp2 = new i();

	public static final i tmp3 = new i();

	public static final i X = new i(1.0F, 0.0F, 0.0F);

	public static final i Y = new i(0.0F, 1.0F, 0.0F);

	public static final i Z = new i(0.0F, 0.0F, 1.0F);

	public static final i Zero = new i(0.0F, 0.0F, 0.0F);
}

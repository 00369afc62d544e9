/*
 * Mutable 3D float vector whose arithmetic methods overwrite this instance through set() and
 * return it for chaining. tmp() and tmp2() copy into shared static scratch vectors, so the
 * original stays untouched as long as the result is used before the next call. The static unit and
 * zero vectors are ordinary mutable instances too.
 */
package com.badlogic.gdx.math;

import java.io.Serializable;

public final class Vector3 implements Serializable {
	public float x;
	public float y;
	public float z;

	public Vector3() {
	}

	public Vector3(float x, float y, float z) {
		set(x, y, z);
	}

	/**
	 * Copies this into the shared static tmp and returns it, so the next call overwrites the result.
	 * tmp2() does the same with tmp2.
	 */
	public final Vector3 tmp() {
		return tmp.set(this);
	}

	public final Vector3 set(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
		return this;
	}
	
	public final Vector3 tmp2() {
		return tmp2.set(this);
	}

	public final Vector3 set(Vector3 vector) {
		return set(vector.x, vector.y, vector.z);
	}

	public final Vector3 negate() {
		// Multiplying by -1 turns a 0 component into -0.0, which equals() treats as different from
		// 0.0.
		return set(x* -1.0F, y* -1.0F, z* -1.0F);
	}

	public final Vector3 add(Vector3 v) {
		float x_d = x + v.x;
		float y_d = y + v.y;
		float z_d = z + v.z;
		return set(x_d, y_d, z_d);
	}

	public final Vector3 sub(Vector3 v) {
		float x_d = x - v.x;
		float y_d = y - v.y;
		float z_d = z - v.z;
		return set(x_d, y_d, z_d);
	}

	public final float dot(Vector3 v) {
		return x * v.x + y * v.y + z * v.z;
	}

	public final Vector3 nor() {
		// Testing the squared length first leaves a zero vector unchanged instead of dividing by
		// zero; (3,0,4) has length 5 and becomes (0.6,0,0.8).
		float len = x * x + y * y + z * z;
		if (len != 0.0F) {
			len = (float) Math.sqrt(len);
			float w = 1.0F / len;
			return set(x * w, y * w, z * w);
		}
		return this;
	}

	/**
	 * All three arguments are computed from the old components before set() assigns them. Example:
	 * (1,0,0) x (0,1,0) = (0,0,1).
	 */
	public final Vector3 crs(Vector3 v) {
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
		Vector3 other = (Vector3) obj;
		// Bit comparison makes NaN match itself and keeps 0.0 apart from -0.0, matching hashCode.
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
	 * These scratch vectors are shared by every caller of tmp() and tmp2() and are not
	 * synchronized.
	 */
	public static final Vector3 tmp = new Vector3();

	public static final Vector3 tmp2 = new Vector3();

	public static final Vector3 tmp3 = new Vector3();

	public static final Vector3 X = new Vector3(1.0F, 0.0F, 0.0F);

	public static final Vector3 Y = new Vector3(0.0F, 1.0F, 0.0F);

	public static final Vector3 Z = new Vector3(0.0F, 0.0F, 1.0F);

	public static final Vector3 Zero = new Vector3(0.0F, 0.0F, 0.0F);
}

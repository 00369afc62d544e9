/*
 * Mutable 2D float vector with in-place add, distance and bitwise equality, plus shared static
 * instances.
 */
package com.badlogic.gdx.math;

import java.io.Serializable;

public final class Vector2 implements Serializable {
	public float x;
	public float y;
	/**
	 * These shared constants are mutable, so writing x or y on one changes it for every user.
	 */
	public static final Vector2 tmp = new Vector2();

	public static final Vector2 X = new Vector2(1.0F, 0.0F);

	public static final Vector2 Y = new Vector2(0.0F, 1.0F);

	public static final Vector2 Zero = new Vector2(0.0F, 0.0F);

	public Vector2() {
	}

	public Vector2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public Vector2(Vector2 v) {
		x = v.x;
		y = v.y;
	}

	public final float dst(Vector2 v) {
		float x_d = v.x - x;
		float y_d = v.y - y;
		// Euclidean distance: from (0,0) to (3,4) it gives 5.
		return (float) Math.sqrt(x_d * x_d + y_d * y_d);
	}

	public final Vector2 add(float x, float y) {
		// Changes this vector and returns it, so calls can chain.
		this.x += x;
		this.y += y;
		return this;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Vector2 other = (Vector2) obj;
		// Comparing bit patterns makes NaN equal NaN and 0.0 differ from -0.0, and keeps equals
		// consistent with hashCode.
		if (Float.floatToIntBits(x) != Float.floatToIntBits(other.x))
			return false;
		if (Float.floatToIntBits(y) != Float.floatToIntBits(other.y))
			return false;
		return true;
	}

	@Override
	public final int hashCode() {
		int prime = 31;
		int result = 1;
		result = prime * result + Float.floatToIntBits(x);
		result = prime * result + Float.floatToIntBits(y);
		return result;
	}

	@Override
	public final String toString() {
		return "[" + x + ":" + y + "]";
	}
}

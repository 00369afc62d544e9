package com.badlogic.gdx.math;

import java.io.Serializable;

public final class h implements Serializable {
	public float e;
	public float f;
	/**
	 * These shared constants are mutable, so writing e or f on one changes it for every user.
	 */
	public static final h a = new h();

	public static final h b = new h(1.0F, 0.0F);

	public static final h c = new h(0.0F, 1.0F);

	public static final h d = new h(0.0F, 0.0F);

	public h() {
	}

	public h(float x, float y) {
		e = x;
		f = y;
	}

	public h(h v) {
		e = v.e;
		f = v.f;
	}

	/**
	 * Example: from (0,0) to (3,4) gives 5.
	 */
	public final float a(h v) {
		float x_d = v.e - e;
		float y_d = v.f - f;
		return (float) Math.sqrt(x_d * x_d + y_d * y_d);
	}

	/**
	 * Adds in place and returns this, so calls can be chained.
	 */
	public final h a(float x, float y) {
		e += x;
		f += y;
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
		h other = (h) obj;
		// Compares bit patterns, so NaN equals NaN and 0.0 differs from -0.0. hashCode uses the
		// same bits to stay consistent with equals.
		if (Float.floatToIntBits(e) != Float.floatToIntBits(other.e))
			return false;
		if (Float.floatToIntBits(f) != Float.floatToIntBits(other.f))
			return false;
		return true;
	}

	@Override
	public final int hashCode() {
		int prime = 31;
		int result = 1;
		result = prime * result + Float.floatToIntBits(e);
		result = prime * result + Float.floatToIntBits(f);
		return result;
	}

	@Override
	public final String toString() {
		return "[" + e + ":" + f + "]";
	}
}

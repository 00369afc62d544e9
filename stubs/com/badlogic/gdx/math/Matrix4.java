package com.badlogic.gdx.math;

/**
 * Stand-in for libGDX's Matrix4: sixteen values in column-major order; set(m) copies m.
 */
public final class Matrix4 {
	public final float[] val = new float[16];

	public Matrix4() {
		val[0] = val[5] = val[10] = val[15] = 1;
	}

	public final Matrix4 set(Matrix4 m) {
		System.arraycopy(m.val, 0, val, 0, 16);
		return this;
	}
}

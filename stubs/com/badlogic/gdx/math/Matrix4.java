package com.badlogic.gdx.math;

/**
 * Stand-in for libGDX's Matrix4: sixteen values in column-major order; a(m) copies m.
 */
public final class Matrix4 {
	public final float[] a = new float[16];

	public Matrix4() {
		a[0] = a[5] = a[10] = a[15] = 1;
	}

	public final Matrix4 a(Matrix4 m) {
		System.arraycopy(m.a, 0, a, 0, 16);
		return this;
	}
}

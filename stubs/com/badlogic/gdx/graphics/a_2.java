package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.i;

/**
 * Stand-in for libGDX's Camera: position a, viewport width j and height k, and the combined
 * projection-view matrix f that a() rebuilds (an orthographic view centred on the position).
 */
public abstract class a_2 {
	public final i a = new i();
	public final Matrix4 f = new Matrix4();
	public float j;
	public float k;

	public void a() {
		float[] m = f.a;
		java.util.Arrays.fill(m, 0);
		m[0] = 2 / j;
		m[5] = 2 / k;
		m[10] = -1;
		m[12] = -2 * a.a / j;
		m[13] = -2 * a.b / k;
		m[14] = -a.c;
		m[15] = 1;
	}

	/**
	 * Applies the camera to GL; there is nothing to apply to, as the stand-in draws nothing.
	 */
	public void a(c_2 gl) {
	}
}

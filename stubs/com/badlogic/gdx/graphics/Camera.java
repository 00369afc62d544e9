package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

/**
 * Stand-in for libGDX's Camera: the combined projection-view matrix that update() rebuilds is an
 * orthographic view centred on the position.
 */
public abstract class Camera {
	public final Vector3 position = new Vector3();
	public final Matrix4 combined = new Matrix4();
	public float viewportWidth;
	public float viewportHeight;

	public void update() {
		float[] m = combined.val;
		java.util.Arrays.fill(m, 0);
		m[0] = 2 / viewportWidth;
		m[5] = 2 / viewportHeight;
		m[10] = -1;
		m[12] = -2 * position.x / viewportWidth;
		m[13] = -2 * position.y / viewportHeight;
		m[14] = -position.z;
		m[15] = 1;
	}

	/**
	 * Applies the camera to GL; there is nothing to apply to, as the stand-in draws nothing.
	 */
	public void apply(GL10 gl) {
	}
}

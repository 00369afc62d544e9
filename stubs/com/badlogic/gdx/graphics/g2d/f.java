package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.math.Matrix4;

/**
 * Stand-in for libGDX's SpriteBatch. It draws nothing: a() begin, c() end, a(m) sets the
 * projection, d()/e() turn blending off/on, b() disposes.
 */
public final class f {
	private final Matrix4 projection = new Matrix4();

	public f(int size) {
	}

	public final void a(Matrix4 m) {
		projection.a(m);
	}

	public final void a() {
	}

	public final void c() {
	}

	public final void b() {
	}

	public final void d() {
	}

	public final void e() {
	}
}

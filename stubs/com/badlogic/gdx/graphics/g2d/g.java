package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.math.Matrix4;

/**
 * Stand-in for libGDX's SpriteCache. It draws nothing: a() begins a cache, a(sprite) adds to it,
 * c() ends it and returns its id; d() begin, a(id) draw, e() end, f() the projection, b() dispose.
 */
public final class g {
	private final Matrix4 projection = new Matrix4();
	private int caches;

	public final void a() {
	}

	public final void a(e sprite) {
	}

	public final int c() {
		return caches++;
	}

	public final void d() {
	}

	public final void a(int cacheId) {
	}

	public final void e() {
	}

	public final Matrix4 f() {
		return projection;
	}

	public final void b() {
		caches = 0;
	}
}

package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.math.Matrix4;

/**
 * Stand-in for libGDX's SpriteCache. It draws nothing: endCache() gives the id of the cache just
 * built.
 */
public final class SpriteCache {
	private final Matrix4 projection = new Matrix4();
	private int caches;

	public final void beginCache() {
	}

	public final void add(Sprite sprite) {
	}

	public final int endCache() {
		return caches++;
	}

	public final void begin() {
	}

	public final void draw(int cacheId) {
	}

	public final void end() {
	}

	public final Matrix4 getProjectionMatrix() {
		return projection;
	}

	public final void dispose() {
		caches = 0;
	}
}

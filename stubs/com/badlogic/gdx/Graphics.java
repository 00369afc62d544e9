package com.badlogic.gdx;

/**
 * Stand-in for libGDX's Graphics (the type of g.b): b() the GL10 token, d() width, e() height in
 * pixels, f() density.
 */
public interface Graphics {
	com.badlogic.gdx.graphics.GL10 getGL10();

	int getWidth();

	int getHeight();

	float getDensity();
}

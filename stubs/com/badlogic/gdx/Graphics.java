package com.badlogic.gdx;

/**
 * Stand-in for libGDX's Graphics: the GL10 token, the width and height in pixels and the density.
 */
public interface Graphics {
	com.badlogic.gdx.graphics.GL10 getGL10();

	int getWidth();

	int getHeight();

	float getDensity();
}

package com.badlogic.gdx;

/**
 * Stand-in for libGDX's Gdx: the services of the running host, set by
 * AndroidApplication.initializeForView.
 */
public final class Gdx {
	public static Application app;
	public static Graphics graphics;
	public static Input input;
	public static Files files;
	public static com.badlogic.gdx.graphics.GL10 gl10;
}

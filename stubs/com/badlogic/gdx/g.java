package com.badlogic.gdx;

/**
 * Stand-in for libGDX's Gdx: the services of the running host, set by AndroidApplication.a(c_2).
 */
public final class g {
	public static Application a;
	public static Graphics b;
	public static Input d;
	public static Files e;
	public static com.badlogic.gdx.graphics.c_2 f;
}

package com.badlogic.gdx;

/**
 * Stand-in for libGDX's InputProcessor: touch down a(), touch up b() and touch dragged c(), in
 * screen pixels with the origin at the top left.
 */
public interface n {
	boolean a(int x, int y, int pointer);

	boolean b(int x, int y, int pointer);

	boolean c(int x, int y, int pointer);
}

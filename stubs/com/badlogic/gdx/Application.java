package com.badlogic.gdx;

/**
 * Stand-in for libGDX's Application (the type of g.a): c() exits.
 */
public interface Application {
	void exit();
}

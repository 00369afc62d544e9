package com.badlogic.gdx;

/**
 * Stand-in for libGDX's Application.
 */
public interface Application {
	void exit();
}

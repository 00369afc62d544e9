package com.badlogic.gdx;

/**
 * Stand-in for libGDX's Files.
 */
public interface Files {
	String getExternalStoragePath();
}

package com.badlogic.gdx;

/**
 * Stand-in for libGDX's Files (the type of g.e): a() gives the external storage path.
 */
public interface Files {
	String getExternalStoragePath();
}

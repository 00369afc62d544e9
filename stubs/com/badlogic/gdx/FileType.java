package com.badlogic.gdx;

/**
 * Stand-in for libGDX's FileType: where a file handle looks for its file.
 */
public enum FileType {
	Classpath, Internal, External, Absolute, Local
}

package com.badlogic.gdx.utils;

/**
 * Stand-in for libGDX's GdxRuntimeException.
 */
public class e extends RuntimeException {
	public e(String message) {
		super(message);
	}

	public e(String message, Throwable cause) {
		super(message, cause);
	}
}

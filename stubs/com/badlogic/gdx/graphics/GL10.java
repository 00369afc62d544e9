package com.badlogic.gdx.graphics;

/**
 * Stand-in for libGDX's GL10. Nothing is drawn, so the calls change nothing.
 */
public final class GL10 {
	public final void glClear(int mask) {
	}

	public final void glEnable(int cap) {
	}

	public final void glDisable(int cap) {
	}
}

package com.badlogic.gdx.graphics;

/**
 * Stand-in for libGDX's OrthographicCamera.
 */
public final class j extends a_2 {
	public j() {
	}

	public j(float viewportWidth, float viewportHeight) {
		this.viewportWidth = viewportWidth;
		this.viewportHeight = viewportHeight;
		update();
	}
}

package com.badlogic.gdx.graphics;

/**
 * Stand-in for libGDX's OrthographicCamera.
 */
public final class OrthographicCamera extends Camera {
	public OrthographicCamera() {
	}

	public OrthographicCamera(float viewportWidth, float viewportHeight) {
		this.viewportWidth = viewportWidth;
		this.viewportHeight = viewportHeight;
		update();
	}
}

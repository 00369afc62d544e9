package com.badlogic.gdx;

/**
 * Stand-in for libGDX's ApplicationListener: the host calls create() once, then render() every
 * frame, pause() and resume() with the Activity, and dispose() at the end.
 */
public interface ApplicationListener {
	void create();

	void render();

	void pause();

	void resume();

	void dispose();
}

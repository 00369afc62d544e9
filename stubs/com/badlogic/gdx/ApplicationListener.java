package com.badlogic.gdx;

/**
 * Stand-in for libGDX's ApplicationListener: the host calls a() (create) once, then b() (render)
 * every frame, c() (pause) and d() (resume) with the Activity, and e() (dispose) at the end.
 */
public interface ApplicationListener {
	void create();

	void render();

	void pause();

	void resume();

	void dispose();
}

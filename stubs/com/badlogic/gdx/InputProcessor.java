package com.badlogic.gdx;

/**
 * Stand-in for libGDX's InputProcessor: touch down, touch up and touch dragged, in
 * screen pixels with the origin at the top left.
 */
public interface InputProcessor {
	boolean touchDown(int x, int y, int pointer);

	boolean touchUp(int x, int y, int pointer);

	boolean touchDragged(int x, int y, int pointer);
}

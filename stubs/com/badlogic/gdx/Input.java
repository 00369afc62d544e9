package com.badlogic.gdx;

/**
 * Stand-in for libGDX's Input: setInputProcessor registers the processor that gets the touches.
 */
public interface Input {
	void setInputProcessor(InputProcessor processor);
}

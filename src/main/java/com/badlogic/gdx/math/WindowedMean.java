/*
 * Keeps the last five float samples in a ring buffer, overwriting the oldest once full and
 * counting every added sample.
 */
package com.badlogic.gdx.math;

public final class WindowedMean {
	int last_value;
	int added_values = 0;

	float mean = 0.0F;

	boolean dirty = true;

	float[] values;

	public WindowedMean() {
		this.values = new float[5];
	}

	public final void addValue(float value) {
		added_values += 1;
		values[(last_value++)] = value;
		if (last_value > this.values.length - 1)
			last_value = 0;
		dirty = true;
	}
}

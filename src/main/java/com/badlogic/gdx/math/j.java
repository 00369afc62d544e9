package com.badlogic.gdx.math;

public final class j {
	int c;
	int b = 0;

	float d = 0.0F;

	boolean e = true;

	float[] a;

	public j() {
		this.a = new float[5];
	}

	/**
	 * Five-slot ring: c wraps to 0 after index 4, so the oldest value is overwritten. b counts
	 * every value and is never capped.
	 */
	public final void a(float value) {
		b += 1;
		a[(c++)] = value;
		if (c > this.a.length - 1)
			c = 0;
		e = true;
	}
}

package com.badlogic.gdx.math;

/**
 * Stand-in for libGDX's cosine table: 8192 steps over a full turn (index = degrees * 8192 / 360).
 */
final class Cos {
	static final float[] table = new float[8192];

	static {
		for (int i = 0; i < table.length; i++)
			table[i] = (float) Math.cos(i * Math.PI * 2 / table.length);
	}
}

/*
 * Static math helpers: degree sine and cosine looked up in precomputed tables, bit tricks for
 * powers of two, and one shared Random.
 */
package com.badlogic.gdx.math;

import java.util.Random;

public final class MathUtils {
	static final int ATAN2_DIM = (int) Math.sqrt(16384.0);

	private static final float INV_ATAN2_DIM_MINUS_1 = 1.0f / (ATAN2_DIM - 1);
	public static Random random = new Random();

	private static final double BIG_ENOUGH_CEIL = Double.longBitsToDouble(Double
			.doubleToLongBits(16385.0) - 1L);

	public static final float sinDeg(float f) {
		// Masking with 0x1FFF wraps any scaled index, negative ones included, into 0..8191.
		return Sin.table[(int) (f * 22.755556f) & 0x1FFF];
	}

	/**
	 * Uses the shared random field, so reseeding or replacing it changes every later draw of 0, 1
	 * or 2.
	 */
	public static final int randomBelowThree() {
		return random.nextInt(3);
	}

	public static int nextPowerOfTwo(int value) {
		if (value == 0) {
			return 1;
		}
		// Decrementing first keeps exact powers unchanged, and the shifts copy the top set bit
		// into every lower bit: 5 becomes 4, then 7, then 8, while 8 stays 8.
		value--;
		value |= value >> 1;
		value |= value >> 2;
		value |= value >> 4;
		value |= value >> 8;
		value |= value >> 16;
		return value + 1;
	}

	public static final float cosDeg(float f) {
		return Cos.table[(int) (f * 22.755556f) & 0x1FFF];
	}

	public static boolean isPowerOfTwo(int x) {
		return (x != 0) && ((x - 1 & x) == 0);
	}
}

package com.zendelin.effect;

import com.game.player.Tower;

/**
 * Builds the effects that hits put on creatures.
 */
public final class EffectFactory
{
	/**
	 * Rolls the type's chance at that level and returns null when it fails, so nothing is added.
	 * The source is the tower that hit, or null for spells and abilities.
	 */
	public static Effect create(EffectType type, int level, Tower source)
	{
		// Math.random is below 1, so a chance of 1 or more always succeeds and 0 or less never
		// does.
		if (Math.random() >= type.chanceAt(level))
			return null;
		
		return new Effect(type, level);
	}
}

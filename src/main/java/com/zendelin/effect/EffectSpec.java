package com.zendelin.effect;

/**
 * An effect type at a level, as carried by towers, spells and upgrades. Levels start at 0.
 */
public final class EffectSpec
{
	public EffectType type;
	/**
	 * Level 0 gives the type's base values, and each level adds one step.
	 */
	public int level;
	
	public EffectSpec(EffectType type, int level)
	{
		this.type = type;
		this.level = level;
	}
}

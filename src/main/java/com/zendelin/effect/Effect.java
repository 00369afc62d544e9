package com.zendelin.effect;

/**
 * One effect put on one creature, with the strength and duration of its level.
 */
public final class Effect
{
	EffectType type;
	float amount, duration;
	/**
	 * Both are set when EffectManager adds the effect. lastTime marks the last burn.
	 */
	long startTime, lastTime;
	
	Effect(EffectType type, int level)
	{
		this.type = type;
		this.amount = type.valueAt(level);
		this.duration = type.durationAt(level);
	}
}

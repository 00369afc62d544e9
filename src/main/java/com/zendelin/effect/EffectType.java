package com.zendelin.effect;

import assets.TowerKind;

/**
 * Every effect towers, spells and creature abilities can put on a creature. Strength, duration
 * and chance grow with the effect level: the level 0 value plus one step per level. Strength is a
 * fraction of the creature's base stat, except for DOT, where it is damage per second.
 * Upgrades raise value and chance through applyModifier; resetAll brings them back.
 */
public enum EffectType {
	/**
	 * Columns are category, label, value, value step, duration, duration step, chance and chance
	 * step. Example: SLOW at level 2 is 0.2 + 0.08 × 2 = 0.36 for 4 seconds.
	 */
	SLOW(EffectCategory.SLOW, TowerKind.SLOW, 0.2f, 0.08f, 4f, 0f, 1f, 0f),
	/**
	 * The chance starts at 5% and rises 5% per level.
	 */
	STUN(EffectCategory.STUN, TowerKind.STUN, 1f, 0f, 2f, 0f, 0.05f, 0.05f),
	LOWER_RESISTENCE(EffectCategory.LOWER_RESISTENCE, TowerKind.MELT_PROTECTION, 0.2f, 0.05f, 1.2f, 0f, 1f, 0f),
	MANA_DRAIN(EffectCategory.MANA_DRAIN, TowerKind.MANA_DRAIN, 0.1f, 0.05f, 0f, 0f, 1f, 0f),
	MANA_DRAIN_SKILL(EffectCategory.MANA_DRAIN, TowerKind.MANA_DRAIN, 0.05f, 0.05f, 0f, 0f, 1f, 0f),
	DOT(EffectCategory.DOT, TowerKind.BURN, 1f, 1f, 12f, 0f, 1f, 0f),
	STUN_FLY(EffectCategory.STUN, TowerKind.STUN_FLY, 1f, 0f, 1f, 0f, 0.05f, 0.05f),
	SLOW_SKILL(EffectCategory.SLOW, TowerKind.SLOW, 0.1f, 0.1f, 2f, 0f, 1f, 0f),
	SLOW_SPELL(EffectCategory.SLOW, null, 0.2f, 0.1f, 4f, 0f, 1f, 0f),
	SLOW_SPELL2(EffectCategory.SLOW, null, 0.08f, 0.08f, 4f, 0f, 1f, 0f),
	MANA_DRAIN_SPELL(EffectCategory.MANA_DRAIN, null, 0.15f, 0.15f, 0f, 0f, 1f, 0f),
	/**
	 * Lasts 0.5 seconds, plus 0.5 seconds per level.
	 */
	STUN_SPELL(EffectCategory.STUN, null, 1f, 0f, 0.5f, 0.5f, 1f, 0f),
	LOWER_RESISTENCE_SPELL(EffectCategory.LOWER_RESISTENCE, null, 0.1f, 0.1f, 6f, 0f, 1f, 0f),
	/**
	 * Has no strength at level 0. Level 1 gives 0.1.
	 */
	ADD_SPEED(EffectCategory.SPEED, TowerKind.SPEED, 0f, 0.1f, 5f, 0f, 1f, 0f);
	
	EffectCategory category;
	/**
	 * Label shown in tower descriptions; null for effects that only spells carry.
	 */
	public TowerKind towerKind;
	float value, valueStep, duration, durationStep, chance, chanceStep;
	/**
	 * Kept so resetAll can undo applyModifier. Durations and steps are never changed.
	 */
	private float baseValue, baseChance;
	
	EffectType(EffectCategory category, TowerKind towerKind, float value, float valueStep, float duration, float durationStep, float chance, float chanceStep) {
		this.category = category;
		this.towerKind = towerKind;
		this.baseValue = this.value = value;
		this.valueStep = valueStep;
		this.duration = duration;
		this.durationStep = durationStep;
		this.baseChance = this.chance = chance;
		this.chanceStep = chanceStep;
	}
	
	/**
	 * Brings every type back to its base value and chance, before the upgrades of a battle are
	 * applied.
	 */
	public static void resetAll() {
		// Enum constants are shared, so without this the upgrades of earlier battles would stay.
		EffectType[] all = values();
		for (int i = 0; i < all.length; i++) {
			all[i].value = all[i].baseValue;
			all[i].chance = all[i].baseChance;
		}
	}
	
	/**
	 * Adds amount to the value the modifier names, e.g. CHANCE 0.03 gives STUN at level 0 an 8%
	 * chance.
	 */
	public static void applyModifier(EffectType type, ModifierKind modifier, float amount) {
		// Amounts add up across calls until resetAll.
		if (modifier == ModifierKind.INITIAL_VALUE)
			type.value += amount;
		else if (modifier == ModifierKind.CHANCE)
			type.chance += amount;
	}
	
	final float valueAt(int level) {
		return value + valueStep * level;
	}
	
	final float durationAt(int level) {
		return duration + durationStep * level;
	}
	
	final float chanceAt(int level) {
		// Not clamped. A chance of 1 or more always applies.
		return chance + chanceStep * level;
	}
}

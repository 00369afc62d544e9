package com.zendelin.effect;

import assets.SpriteSet;

/**
 * What an effect does to a creature. Categories with an icon are shown over affected creatures.
 */
public enum EffectCategory {
	DOT(SpriteSet.DOT_EFFECT),
	STUN(SpriteSet.STUN_EFFECT),
	SLOW(SpriteSet.SLOW_EFFECT),
	LOWER_RESISTENCE(SpriteSet.LOWER_RESISTENCE_EFFECT),
	/**
	 * Null icon: nothing is shown over creatures for these categories.
	 */
	MANA_DRAIN(null),
	SPEED(null);
	
	SpriteSet icon;
	
	EffectCategory(SpriteSet icon) {
		this.icon = icon;
	}
}

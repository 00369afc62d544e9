package com.zendelin.effect;

/**
 * Which value of an effect type an upgrade raises: its initial strength or its chance to apply.
 */
public enum ModifierKind {
	/**
	 * Only these two exist, so upgrades can never lengthen an effect.
	 */
	INITIAL_VALUE, CHANCE
}

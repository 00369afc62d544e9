/*
 * Names the three spell kinds that SpellTable holds entries for.
 */
package com.zendelin;

public enum SpellType
{
	ICE_SPELL,
	AIR_SPELL,
	FIRE_SPELL;
}

/*
 * Names the spell stats that SpellTable.applyUpgrade can scale.
 */
package com.zendelin;

public enum StatType 
{
	DAMAGE, MANA_COST, RANGE;
}

/*
 * Keeps one shared, mutable SpellInfo per spell type in a static array. init must run before any
 * other method, because the array is assigned only there. Upgrades and added effects change those
 * shared entries in place, and a later init call rebuilds them with the base values.
 */
package com.zendelin;

import com.zendelin.effect.EffectSpec;
import com.zendelin.effect.EffectType;
import com.game.shot.SpellElement;

import java.util.Vector;

public final class SpellTable
{
	private static SpellInfo[] spells;
	
	public static SpellInfo find( SpellType type)
	{
		// Returns the first entry with the type, or null. getManaCost and getRange use the result
		// without a null check.
		for(int i=0; i < spells.length; i++)
			if( type == spells[i].type)
				return spells[i];
		
		return null;
	}
	
	public static void init()
	{
		// Each SpellType value has exactly one entry here.
		spells = new SpellInfo[]{
				new SpellInfo(SpellType.ICE_SPELL,75f,15f, new EffectSpec[]{ new EffectSpec(EffectType.SLOW_SPELL,1)}, SpellElement.SPELL_ICE) ,
				new SpellInfo(SpellType.AIR_SPELL,550f,0f, null, SpellElement.SPELL_AIR) ,
				new SpellInfo(SpellType.FIRE_SPELL,200f, 15f, null, SpellElement.SPELL_FIRE)
		
			};
	}
	
	public static void applyUpgrade(SpellType[] spellTypes, StatType upgradeType,float magnitude)
	{
		SpellInfo spell;
		
		for(int i=0; i < spellTypes.length;i++)
		{
			for(int j=0; j < spells.length;j++)
				if( spellTypes[i] == spells[j].type)
				{
					spell = spells[j];
					
					if( upgradeType == StatType.DAMAGE)
						spell.damage *= 1 + magnitude;
					if( upgradeType == StatType.MANA_COST)
						spell.manaCost *= 1 + magnitude;
					if( upgradeType == StatType.RANGE)
						spell.range *= 1 + magnitude;
					break;
				}
		}
	}
	
	public static void addEffects(SpellType[] spellTypes,EffectSpec[] effects)
	{
		SpellInfo spell;
		
		for(int i=0; i < spellTypes.length;i++)
		{
			for(int j=0; j < spells.length;j++)
				if( spellTypes[i] == spells[j].type)
				{
					spell = spells[j];
					
					if( spell.effects == null)
						spell.effects = new Vector();
					
					// The effects are appended, so the same effect added twice appears twice.
					for(int k=0; k < effects.length;k++)
						spell.effects.add(effects[k]);
					break;
				}
		}
	}
	
	public static float getManaCost( SpellType type)
	{
		return SpellTable.find(type).manaCost;
	}
	
	public static float getRange( SpellType type)
	{
		return SpellTable.find(type).range;
	}
}

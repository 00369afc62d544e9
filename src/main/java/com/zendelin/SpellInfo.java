package com.zendelin;

import com.zendelin.effect.EffectSpec;
import com.game.shot.SpellElement;

import java.util.Vector;

/**
 * Holds the stats for one spell kind. The mana cost always starts at 100, whatever the arguments.
 */
public final class SpellInfo
{
	float damage;
	float range;
	float manaCost;
	
	SpellType type;
	SpellElement element;
	Vector effects;

	
	public SpellInfo(SpellType type, float damage, float range, EffectSpec[] effects,
			SpellElement element)
	{
		this.type = type;
		this.damage = damage;
		this.manaCost = 100;
		this.range = range;
		
		// With no effects given, the list stays null. SpellTable.addEffects creates it later if
		// needed.
		if( effects != null)
		{
			this.effects = new Vector();
			
			for(int i=0; i < effects.length; i++)
				this.effects.add(effects[i]);
		}
		
		this.element = element;
	}
	
}

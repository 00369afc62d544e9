/*
 * Pairs an Upgrade with the number of points spent on it and pushes the scaled result into the
 * tower, effect or spell tables. The constructor multiplies the per-point value once, and apply
 * routes it by kind.
 */
package com.zendelin.upgrade;

import com.zendelin.SpellTable;
import com.zendelin.effect.EffectType;
import com.game.player.TowerFactory;

public final class UpgradeLevel{
	
	
	public float value;
	public Upgrade upgrade;
	int level;
	
	public UpgradeLevel(Upgrade up, int level){
		// Example: MAGNETISM at -0.04 per point with 3 points gives -0.12.
		this.value = up.value * level;
		this.upgrade = up;
		this.level = level;
		
	}
	
	public final void apply(){
		if(upgrade.kind == UpgradeKind.TOWER_ATTRIBUTE){			
			TowerFactory.upgradeAll(upgrade.towers, upgrade.towerAttribute, value);
		}
		else if(upgrade.kind == UpgradeKind.TOWER_EFFECT){
			// Effect kinds build their specs at level minus one, from the effectTypes list.
			TowerFactory.applyEffects(upgrade.towers, upgrade.createEffects(level - 1));
		}
		else if(upgrade.kind == UpgradeKind.EFFECT_ATRIBUTE){
			EffectType.applyModifier(upgrade.effectType, upgrade.effect, value);
		}
		else if(upgrade.kind == UpgradeKind.SPELL_ATTRIBUTE){
		    SpellTable.applyUpgrade(upgrade.spells, upgrade.attribute, value);
		}
		else if(upgrade.kind == UpgradeKind.SPELL_EFFECT){
			SpellTable.addEffects(upgrade.spells, upgrade.createEffects(level - 1));
		}
		
		
	}

}

package com.zendelin.effect;

import com.game.creature.Monster;
import com.game.creature.Stat;
import com.game.shot.SpellElement;
import com.zendelin.GameLevel;

import java.util.Vector;

/**
 * The effects on one creature. Stat effects are applied again on every update, starting from the
 * creature's base stats, so an expired effect leaves nothing behind.
 */
public final class EffectManager
{
	private Monster owner;
	private Vector<Effect> effects;
	
	public EffectManager(Monster owner)
	{
		this.owner = owner;
		this.effects = new Vector<Effect>();
	}
	
	/**
	 * Mana drains act once, at once. Any other effect replaces a running one of the same type, so
	 * repeated hits refresh it instead of stacking. Null (a failed chance roll) is ignored.
	 */
	public final void add(Effect effect)
	{
		if (effect == null)
			return;
		
		// stuns meant for flying creatures do nothing to walking ones
		if (effect.type == EffectType.STUN_FLY && !owner.flying)
			return;
		
		if (effect.type.category == EffectCategory.MANA_DRAIN) {
			// Drains are never stored, so update never repeats them and hasEffect never finds
			// them.
			owner.reduceStat(Stat.MANA, effect.amount);
			return;
		}
		
		// i only advances when nothing is removed, so adjacent matches are not skipped.
		for (int i = 0; i < effects.size();) {
			if (effects.get(i).type == effect.type)
				effects.remove(i);
			else
				i++;
		}
		
		// Both times start now, so a new burn counts only from this moment.
		effect.startTime = GameLevel.elapsedTime();
		effect.lastTime = effect.startTime;
		effects.add(effect);
	}
	
	/**
	 * Drops expired effects and applies the others to the owner's freshly reset stats.
	 */
	public final void update()
	{
		// Must run before the loop. Stats start again from base, so effects never compound across
		// updates.
		owner.resetStats();
		
		for (int i = 0; i < effects.size();) {
			Effect effect = effects.get(i);
			
			// Example: a 4 second slow is dropped on the first update more than 4 seconds after it
			// was added.
			if (GameLevel.secondsSince(effect.startTime) > effect.duration) {
				effects.remove(i);
				continue;
			}
			
			apply(effect);
			i++;
		}
	}
	
	private void apply(Effect effect)
	{
		EffectCategory category = effect.type.category;
		
		if (category == EffectCategory.SLOW) {
			owner.reduceStat(Stat.SPEED, effect.amount);
		} else if (category == EffectCategory.STUN) {
			// A reduction of 1 takes away the whole base speed.
			owner.reduceStat(Stat.SPEED, 1f);
		} else if (category == EffectCategory.SPEED) {
			// a negative reduction raises the speed
			owner.reduceStat(Stat.SPEED, -effect.amount);
		} else if (category == EffectCategory.LOWER_RESISTENCE) {
			owner.reduceStat(Stat.FIRE_RESISTENCE, effect.amount);
			owner.reduceStat(Stat.AIR_RESISTENCE, effect.amount);
			owner.reduceStat(Stat.ICE_RESISTENCE, effect.amount);
			owner.reduceStat(Stat.SPELL_RESISTENCE, effect.amount);
			owner.reduceStat(Stat.DEFENSE, effect.amount);
		} else if (category == EffectCategory.DOT) {
			// burn damage per second for the time since the last burn, without the flat defense
			float seconds = GameLevel.secondsSince(effect.lastTime);
			effect.lastTime = GameLevel.elapsedTime();
			// Example: DOT at level 1 burns 2 per second, so 0.5 seconds since the last burn deals
			// 1.
			owner.takeDamage(effect.amount * seconds, SpellElement.FIRE, false);
		}
	}
	
	/**
	 * Only stored effects count. Mana drains are never stored.
	 */
	public final boolean hasEffect(EffectCategory category)
	{
		for (int i = 0; i < effects.size(); i++) {
			if (effects.get(i).type.category == category)
				return true;
		}
		return false;
	}
}

/*
 * Grows its owner's maximum health over time at a fixed rate and charges mana for each point
 * grown. Health, size, hit radius, width and height are rescaled by the same ratio, so the
 * creature stays in proportion as it grows.
 */
package com.game.creature;

import com.zendelin.GameLevel;

public final class GrowingAbility extends Ability {

	float rate, maxValue, manaCost;
	/**
	 * The value -1 means no update has run yet, so the first update only records the time.
	 */
	long lastTime = -1;

	public GrowingAbility(float _rate, float _manaCost, float _maxValue) {
		rate = _rate;
		manaCost = _manaCost;
		maxValue = _maxValue;
		description = "Growing";
	}

	@Override
	public final void update() {

		long t = GameLevel.elapsedTime();

		if (lastTime != -1) {
			float timePassed = rate * GameLevel.secondsSince(lastTime);
			// Growth past maxValue is not bought, so a creature at the cap keeps its mana.
			if (owner.maxHealth + timePassed > maxValue)
				timePassed = Math.max(maxValue - owner.maxHealth, 0);
			// Example: rate 2 over 1.5 s gives 3 points; with manaCost 5 and only 6 mana, that
			// shrinks to 1.2 points, which costs all 6 mana.
			if (manaCost * timePassed > owner.mana) {
				timePassed = owner.mana / manaCost;
				if (owner.mana <= 0) {
					timePassed = 0;
				}
			}
			owner.mana -= manaCost * timePassed;
			if (owner.mana < 0) {
				owner.mana = 0;
			}

			float _hp = owner.maxHealth;
			owner.maxHealth += timePassed;

			if (owner.maxHealth > maxValue) {
				owner.maxHealth = maxValue;
			}
			owner.health = owner.health * owner.maxHealth / _hp;
			owner.size = owner.size * owner.maxHealth / _hp;
			owner.hitRadius = owner.hitRadius * owner.maxHealth / _hp;
			float _width = owner.width * owner.maxHealth / _hp, _height = owner.height * owner.maxHealth / _hp;

			owner.setSize(_width, _height);
		}
		lastTime = t;
	}

	@Override
	public final Ability copy() {
		return new GrowingAbility(rate, manaCost, maxValue);
	}
}

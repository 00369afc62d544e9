/*
 * Spends the owner's mana on a cooldown to give every creature that creaturesInRange returns
 * around the owner a speed effect, and plays a boost visual and a sound. attach creates the visual
 * and starts the cooldown clock, so it must run before update or detach, which both use that
 * visual.
 */
package com.game.creature;

import assets.SoundEvent;
import assets.SpriteSet;
import com.zendelin.GameLevel;
import com.zendelin.Layer;
import com.zendelin.RenderLayer;
import com.zendelin.TimedEffect;
import com.zendelin.effect.EffectType;
import com.util.MathUtil;

import java.util.Vector;

public final class HasteAbility extends Ability {

	float manaCost, radius, cooldown;
	TimedEffect effect;
	long startTime, lastTime = -1;

	public HasteAbility(float _manaCost, float _radius, float _cooldown) {
		manaCost = _manaCost;
		radius = _radius;
		cooldown = _cooldown;
		description = "Haste";
	}

	@Override
	public final void attach(Monster _owner) {
		super.attach(_owner);
		startTime = GameLevel.elapsedTime();
		effect = new TimedEffect(SpriteSet.BOOST_EFFECT, RenderLayer.ELEMENT_BATCH, owner.position().x - radius, owner.position().y - radius, radius * 2, radius * 2, 0.15f, 0.75f);
	}

	@Override
	public final void detach() {
		effect.finish();
	}

	@Override
	public final void update() {
		// While the visual is active it is moved to the owner on every update, so it follows a
		// moving creature between casts.
		if (effect.isActive()) {
			effect.setPosition(owner.position().x - radius, owner.position().y - radius);
		}
		// When mana is short, the cooldown clock is left as it is, so the cast fires as soon as
		// both mana and cooldown allow.
		if (owner.mana < manaCost)
			return;
		// Cooldown is measured from attach for the first cast and from the last cast after that.
		if (MathUtil.toSeconds(GameLevel.elapsedTime() - startTime) < cooldown)
			return;

		startTime = GameLevel.elapsedTime();
		effect.start();
		effect.setPosition(owner.position().x - radius, owner.position().y - radius);
		owner.mana -= manaCost;
		// Each returned creature gets ADD_SPEED, which applyEffect creates at level 5 with no
		// source tower.
		Vector<Monster> _creatures = Monster.elementManager.creaturesInRange(owner.position().x, owner.position().y, radius, Layer.ALL);
		for (int i = 0; i < _creatures.size(); i++) {
			_creatures.get(i).applyEffect(EffectType.ADD_SPEED);
		}
		SoundEvent.BOOST_SPEED.play();
	}

	@Override
	public final Ability copy() {
		return new HasteAbility(manaCost, radius, cooldown);
	}
}

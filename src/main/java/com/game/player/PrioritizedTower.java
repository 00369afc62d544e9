/*
 * Prefers monsters with positive mana, picking randomly among them and cancelling any running shot
 * to re-aim. isTargetValid also rejects a live, in-range target whose mana is zero or less, but
 * leaves currentTarget set. findTarget then keeps that target, and updateLogic re-aims the shot at
 * it on every tick until a mana monster appears or the target dies or leaves range.
 */
package com.game.player;

import com.badlogic.gdx.math.Vector2;
import com.zendelin.Tile;
import com.game.creature.Monster;
import com.util.MathUtil;

import java.util.Vector;

public final class PrioritizedTower extends SingleTargetTower {

	protected PrioritizedTower(Tile tile, TowerType gameView, Vector2 icePointRatio) {
		// These values become the base frameDuration and lifetime; because neither is -1, the base
		// timer is started.
		super(tile, gameView, icePointRatio, .2f, .4f);
	}

	// Always prioritize monsters with mana.
	@Override
	protected final boolean findTarget(Vector monsters) {
		boolean foundTarget = false;

		Vector<Monster> manaBurnMonsters = new Vector<Monster>();
		Vector<Monster> otherMonsters = new Vector<Monster>();
		for (int i = 0; i < monsters.size(); ++i) {
			if (((Monster) monsters.get(i)).mana > 0)
				manaBurnMonsters.add((Monster) monsters.get(i));
			else
				otherMonsters.add((Monster) monsters.get(i));
		}

		if (manaBurnMonsters.size() > 0) {
			currentTarget = manaBurnMonsters
					.get(MathUtil.randomIndex(manaBurnMonsters.size()));
			if (shooter.isActive()) {
				shooter.clearTarget();
			}
			foundTarget = true;
		} else if (currentTarget != null) {
			foundTarget = true;
		} else if (otherMonsters.size() > 0) {
			currentTarget = otherMonsters.get(MathUtil.randomIndex(otherMonsters.size()));
			if (shooter.isActive()) {
				shooter.clearTarget();
			}
			foundTarget = true;
		}

		return foundTarget;
	}

	@Override
	public final boolean isTargetValid() {
		boolean valid = super.isTargetValid();
		// currentTarget is non-null whenever the base check returns true, so reading mana here
		// cannot hit a null target.
		if (valid && currentTarget.mana <= 0)
			valid = false;
		return valid;
	}

}

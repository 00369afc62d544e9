/*
 * Chooses a random living monster within the tower's range, preferring monsters without a SLOW
 * effect. Slowed monsters are picked only when no unslowed monster is in range. findTarget first
 * notifies creatures in range and clears currentTarget. When nothing qualifies, it returns false
 * with currentTarget left null.
 */
package com.game.player;

import com.badlogic.gdx.math.Vector2;
import com.zendelin.Tile;
import com.game.creature.Monster;
import com.zendelin.effect.EffectCategory;
import com.util.MathUtil;

import java.util.Vector;

public final class FirstTargetTower extends Tower {

	public FirstTargetTower(Tile context, TowerType gameView, Vector2 icePointRatio) {
		super(context, gameView, icePointRatio, (byte) 0);
	}

	@Override
	protected final boolean findTarget(Vector monsters) {
		boolean foundTarget = false;
		Vector2 towerPosition = context.position;
		notifyTargets(elementManager.creaturesInRange(context.position.x, context.position.y,
				range, filter));
		currentTarget = null;
		Vector<Monster> inRangeMonsters = new Vector<Monster>();
		Vector<Monster> slownedMonsters = new Vector<Monster>();
		// Monsters are split into two pools; for example, with two unslowed and five slowed
		// monsters in range, the pick is made only between the two.
		for (int i = 0; i < monsters.size(); ++i) {
			if (((Monster) monsters.get(i)).isNear(towerPosition.x,
					towerPosition.y, range) && ((Monster) monsters.get(i)).isAlive()) {
				if (!((Monster) monsters.get(i)).hasEffect(EffectCategory.SLOW))
					inRangeMonsters.add((Monster) monsters.get(i));
				else
					slownedMonsters.add((Monster) monsters.get(i));
			}
		}

		if (inRangeMonsters.size() > 0) {
			currentTarget = inRangeMonsters
					.get(MathUtil.randomIndex(inRangeMonsters.size()));
			foundTarget = true;
		} else if (slownedMonsters.size() > 0) {
			currentTarget = slownedMonsters.get(MathUtil.randomIndex(slownedMonsters
					.size()));
			foundTarget = true;
		}
		return foundTarget;
	}

}

/*
 * Fires one shot at the current target, starting from icePointRatio times the tower's width and
 * height plus its position. On each active logic tick, updateLogic notifies creatures in range. It
 * searches for a new target only when isTargetValid fails, and otherwise keeps the current one.
 * When the search finds nothing, the running shot is cancelled. isTargetValid clears the target as
 * a side effect, and subclasses override findTarget, shoot and isTargetValid to change how targets
 * are picked.
 */
package com.game.player;

import com.badlogic.gdx.math.Vector2;
import com.zendelin.Tile;
import com.game.creature.Monster;
import com.game.shot.BaseShot;
import com.game.shot.ShotFactory;
import com.util.MathUtil;

import java.util.Vector;

public class SingleTargetTower extends Tower {

	BaseShot shooter;

	protected SingleTargetTower(Tile tile, TowerType gameView,
			Vector2 icePointRatio, float shootInterval, float shootDuration) {
		super(tile, gameView);
		// With icePointRatio (0.5, 0.5) and width 10, the origin x is 5 plus the tower's x
		// position.
		shooter = ShotFactory.createShot(null, shotEffect, icePointRatio.x
				* width + getPosition().x, icePointRatio.y * height
				+ getPosition().y, this);
		frameDuration = shootInterval;
		lifetime = shootDuration;

		// An interval of -1 leaves the base timer unstarted.
		if (frameDuration != -1)
			start();
	}

	@Override
	protected boolean findTarget(Vector monsters) {
		boolean foundTarget = false;
		Vector2 towerPosition = context.position;
		// Cleared first, so a failed search leaves no target, which updateLogic answers by cancelling
		// the shot.
		currentTarget = null;
		Vector<Monster> inRangeMonsters = new Vector<Monster>();
		for (int i = 0; i < monsters.size(); ++i) {
			if (((Monster) monsters.get(i)).isNear(towerPosition.x,
					towerPosition.y, range) && ((Monster) monsters.get(i)).isAlive())
				inRangeMonsters.add((Monster) monsters.get(i));
		}

		if (inRangeMonsters.size() > 0) {
			currentTarget = inRangeMonsters
					.get(MathUtil.randomIndex(inRangeMonsters.size()));
			// A running shot is released so that shoot can re-aim it at the new pick.
			if (shooter.isActive()) {
				shooter.clearTarget();
			}
			foundTarget = true;
		}
		return foundTarget;
	}

	@Override
	public void finish() {
		super.finish();
		if(shooter != null)
			shooter.finish();
	}

	@Override
	public void updateLogic() {
		if (!active)
			return;

		Vector monsters = elementManager.creaturesInRange(context.position.x,
				context.position.y, range, filter);
		notifyTargets(monsters);
		// A valid target is kept across ticks rather than being re-randomised.
		if (!isTargetValid()) {
			if (findTarget(monsters))
				shoot();
			else {
				if (shooter.isActive())
					shooter.clearTarget();
			}
		}
	}

	protected void shoot() {
		shooter.setTarget(currentTarget);
	}

	public boolean isTargetValid() {
		boolean valid = false;
		if (currentTarget == null)
			return valid;

		// A target that died or left range is dropped here, and its shot is cancelled, before the
		// method returns false.
		if (currentTarget.isAlive()
				&& currentTarget.isNear(context.position.x,
						context.position.y, range))
			valid = true;
		else {
			if (shooter.isActive())
				shooter.clearTarget();
			currentTarget = null;
		}
		return valid;
	}
}

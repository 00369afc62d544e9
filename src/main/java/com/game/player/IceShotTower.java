/*
 * Drives three ice shots, each starting from a fixed fraction of the tower's width and height. On
 * every active logic tick, updateLogic releases shots whose targets died or left range. It then
 * takes the first idle shot as shooter and aims it at a random in-range monster that no active
 * shot already targets. shoot aims that chosen idle shot rather than a single shared one.
 */
package com.game.player;

import com.badlogic.gdx.math.Vector2;
import com.zendelin.Tile;
import com.game.creature.Monster;
import com.game.shot.BaseShot;
import com.game.shot.ShotFactory;
import com.game.shot.ShotType;
import com.util.MathUtil;

import java.util.Vector;

/**
 * Tower with three shots, each aimed at a monster no other shot targets.
 */
public final class IceShotTower extends SingleTargetTower {

	private BaseShot[] shots;
	private Vector2[] shotPoints;

	protected IceShotTower(Tile tile, TowerType gameView) {
		// Interval -1 keeps the base timer off; shots are aimed only from updateLogic.
		super(tile, gameView, new Vector2(tile.position), -1f, -1f);
		shots = new BaseShot[3];
		shotPoints = new Vector2[3];
		float xpos = 0.15f;
		float ypos = 0.35f;
		// Each origin is the tile position minus 5 on both axes, plus a fraction of the size:
		// 15%/35%, 85%/35% and 50%/65% of width/height.
		shotPoints[0] = new Vector2(tile.position.x
				- 5f + width * xpos,
				tile.position.y - 5f
						+ height * ypos);

		xpos = .85f;
		ypos = .35f;
		shotPoints[1] = new Vector2(tile.position.x + width * xpos
				- 5f, tile.position.y + height
				* ypos - 5f);

		xpos = .5f;
		ypos = 0.65f;
		shotPoints[2] = new Vector2(tile.position.x + width * xpos
				- 5f, tile.position.y + height
				* ypos - 5f);

		shots[0] = ShotFactory.createShot(null, ShotType.ICE_FAST_SHOT1,
				shotPoints[0].x, shotPoints[0].y, this);
		shots[1] = ShotFactory.createShot(null, ShotType.ICE_FAST_SHOT2,
				shotPoints[1].x, shotPoints[1].y, this);
		shots[2] = ShotFactory.createShot(null, ShotType.ICE_FAST_SHOT3,
				shotPoints[2].x, shotPoints[2].y, this);
	}

	/**
	 * Only active shots count, so an idle shot whose target field is still set does not reserve
	 * that monster.
	 */
	private boolean isTargeted(Monster monster) {
		boolean targeted = false;
		for (int i = 0; i < shots.length; ++i) {
			if (shots[i].isActive() && shots[i].target == monster) {
				targeted = true;
				break;
			}
		}
		return targeted;
	}

	@Override
	public final void finish() {
		super.finish();
		for (int i = 0; i < shots.length; ++i) {
			// Each shot's target is cleared before the shot itself is finished.
			shots[i].clearTarget();
			shots[i].finish();
		}

	}

	@Override
	public final void updateLogic() {
		if (!active)
			return;

		notifyTargets(elementManager.creaturesInRange(context.position.x, context.position.y,
				range, filter));

		for (int i = 0; i < shots.length; ++i) {
			// An active shot is dropped once its own target has died or left range.
			if (shots[i].isActive()
					&& (!shots[i].target.isAlive() || !shots[i].target
							.isNear(context.position.x, context.position.y,
									range))) {
				shots[i].clearTarget();
			}
		}

		// At most one shot is aimed per tick; if all three are busy, the tick ends here.
		shooter = null;
		for (int i = 0; i < shots.length; ++i) {
			if (!shots[i].isActive()) {
				shooter = shots[i];
				break;
			}
		}

		if (shooter == null)
			return;

		// Only monsters not held by an active shot are candidates; with four in range and two
		// already targeted, the pick is made between the remaining two.
		Vector monsters = elementManager.creaturesInRange(context.position.x,
				context.position.y, range, filter);
		Vector<Monster> targets = new Vector<Monster>();
		for (int i = 0; i < monsters.size(); ++i) {
			if (!isTargeted((Monster) monsters.get(i)))
				targets.add((Monster) monsters.get(i));
		}

		if (targets.size() > 0) {
			currentTarget = targets.get(MathUtil.randomIndex(targets.size()));
			shoot();
		}

	}

	@Override
	protected final void shoot() {
		shooter.setTarget(currentTarget);
	}
}

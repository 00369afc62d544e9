/*
 * Builds four area shots running right, up, left and down from the tower's tile, plus three side
 * beam effects. updateBeams walks neighbouring tiles in each ray's direction and casts the ray to
 * the distance it reached. From which rays count as blocked, it sets the visibility of each beam
 * and picks one of four frames. The constructor runs updateBeams once, and updateLogic runs it
 * again after notifying creatures in range. finish releases the base, every ray and every beam.
 */
package com.game.player;

import assets.SpriteSet;
import com.zendelin.RenderLayer;
import com.zendelin.Tile;
import com.zendelin.TimedEffect;
import com.game.shot.Direction;
import com.game.shot.FireAreaShot;
import com.game.shot.ShotFactory;

/**
 * Tower casting rays in four directions, each reaching until a blocked tile
 * or the tower's range. Side beams are shown depending on the rays' results.
 */
public final class CrossTower extends Tower {

	private FireAreaShot[] rays;
	private TimedEffect upBeam, downBeam, leftBeam;

	protected CrossTower(Tile tile, TowerType gameView) {
		super(tile, gameView);
		// Range is reduced before the rays are built, so the rays and the tile walk in updateBeams
		// both use the reduced value.
		range -= 5;
		rays = new FireAreaShot[4];
		rays[0] = ShotFactory.createArea(shotEffect,
				tile.position.x + 5f,
				tile.position.y - 1f, tile, range,
				Direction.RIGHT, this);

		rays[1] = ShotFactory.createArea(shotEffect,
				tile.position.x - 1f,
				tile.position.y + 5f, tile, range,
				Direction.UP, this);

		rays[2] = ShotFactory.createArea(shotEffect,
				tile.position.x - 5f,
				tile.position.y - 1f, tile, range,
				Direction.LEFT, this);

		rays[3] = ShotFactory.createArea(shotEffect,
				tile.position.x - 1f,
				tile.position.y - 5f, tile, range,
				Direction.DOWN, this);

		downBeam = new TimedEffect(SpriteSet.CASCATA_LATERAL, RenderLayer.ELEMENT_BATCH,
				tile.position.x - 1f,
				tile.position.y - 5f - 0.50f,
				tile.position.y - 5f - 0.10f,
				4.0625f);

		leftBeam = new TimedEffect(
				SpriteSet.CASCATA_LATERAL,
				RenderLayer.ELEMENT_BATCH,
				tile.position.x - 5f
						- 2f + 1f,
				tile.position.y - 5f
						+ 4.6666665f, tile.position.y
						- 5f + 4.6666665f, 3.59375f);

		upBeam = new TimedEffect(SpriteSet.CASCATA_LATERAL, RenderLayer.ELEMENT_BATCH,
				tile.position.x + 5f - 1f,
				tile.position.y - 5f
						+ 4.6666665f, tile.position.y
						- 5f + 4.6666665f, 3.59375f);

		// Sets beam visibility and sector right away, before the first updateLogic.
		updateBeams();
	}

	private void updateBeams() {

		// Which side the beam should be on
		boolean[] beams = new boolean[3];
		for (int i = 0; i < rays.length; ++i) {

			boolean blocked = false;
			Tile nextTile = context;
			float accuDist = 0;

			FireAreaShot ray = rays[i];
			// An inactive tower casts every ray to zero length and marks none as blocked, which
			// hides all three beams.
			if (active) {
				// The walk has no step limit and ends only at a missing, invalid or occupied tile
				// or when the distance reaches range; each step is one tile, counted as 10 units.
				for (int offset = 1;; ++offset) {
					Direction direction = ray.getDirection();
					if (direction == Direction.LEFT)
						nextTile = nextTile.getLeftNeighbor();
					else if (direction == Direction.UP)
						nextTile = nextTile.getUpNeighbor();
					else if (direction == Direction.RIGHT)
						nextTile = nextTile.getRightNeighbor();
					else
						nextTile = nextTile.getDownNeighbor();

					if (nextTile == null || !nextTile.isValid()
							|| nextTile.occupied) {
						// Only free tiles before the stopper count: an occupied first neighbour
						// (offset 1) casts the ray to 0, and one at offset 3 casts it to 20. Here
						// blocked is whatever castTo reports.
						accuDist = 10f * (offset - 1);
						blocked = ray.castTo(accuDist);
						break;
					} else {
						accuDist += 10f;
						// Reaching range always counts as blocked; with range 35, the walk passes
						// 10, 20 and 30, then stops at 40 and casts the ray to exactly 35.
						if (accuDist >= range) {
							blocked = true;
							ray.castTo(range);
							break;
						}
					}
				}
			} else {
				ray.castTo(0);
			}

			// Ray 0 (right) shows the up beam, ray 2 (left) the left beam and ray 3 (down) the
			// down beam; ray 1 (up) sets no beam.
			if (blocked) {
				if (i == 0)
					beams[1] = true;
				else if (i == 2)
					beams[0] = true;
				else if (i == 3)
					beams[2] = true;
			}
		}

		boolean leftBeamB = beams[0];
		boolean upBeamB = beams[1];
		boolean downBeamB = beams[2];

		leftBeam.visible = leftBeamB;
		upBeam.visible = upBeamB;
		downBeam.visible = downBeamB;

		// The frame depends only on the left and up beams: both gives 0, neither gives 1, left
		// only gives 2 and up only gives 3.
		if (leftBeamB && upBeamB)
			frameIndex = 0;
		else if (!leftBeamB && !upBeamB)
			frameIndex = 1;
		else if (leftBeamB && !upBeamB)
			frameIndex = 2;
		else
			frameIndex = 3;
	}

	@Override
	public final void boostTilesBy(int boost) {
		boostTiles(boost);
	}

	@Override
	public final void update() {
		// Only icons are refreshed here; ray lengths and beam state change in updateLogic.
		updateIcons();
	}

	@Override
	public final void finish() {
		super.finish();
		for (int i = 0; i < rays.length; ++i)
			rays[i].finish();

		leftBeam.finish();
		upBeam.finish();
		downBeam.finish();
	}

	@Override
	public final void updateLogic() {
		notifyTargets(elementManager.creaturesInRange(context.position.x, context.position.y,
				range, filter));
		// Recomputed every logic tick, so rays and beams follow tiles that became occupied or free
		// since the last tick.
		updateBeams();
	}
}

/*
 * Snaps the direction from shooter to target into one of twelve 30-degree sectors. The sector sets
 * the tower's frame and picks an entry in the caller's points array. That entry, scaled by width
 * and height and offset by the tower position, becomes the new center. onAttack relies on damageAt
 * setting frameIndex as a side effect before it reads the returned angle.
 */
package com.game.player;

import com.badlogic.gdx.math.Vector2;
import com.zendelin.Tile;

public class AngleTower extends Tower {

	protected Vector2 points[];

	public AngleTower(Tile context, TowerType gameView, Vector2 points[]) {
		super(context, gameView);
		frameIndex = 6;
		this.points = points;
	}

	@Override
	protected void onAttack(Vector2 shooterPosition, Vector2 targetPosition) {
		float angle = damageAt(shooterPosition, targetPosition);
		// The sector index runs from 0 to 11, so points needs at least twelve entries; for angle
		// 90, index 3 gives center.x = points[3].x * width + position.x.
		center.x = points[(int) (angle / 30f)].x * width+getPosition().x;
		center.y = points[(int) (angle / 30f)].y * height+getPosition().y;
	}

	public final float damageAt(Vector2 shooterPosition, Vector2 targetPosition) {
		float angle = 0;

		float dir = angleBetween(shooterPosition, targetPosition);

		// Negative directions are wrapped into 0..360, so -40 becomes 320, which passes every
		// range test and lands in the final branch as 330.
		if (dir < 0)
			dir += 360f;

		// Sector zero wraps around zero, covering both 345..360 and 0..15.
		if (dir >= 345 || dir < 15)
			angle = 0f;
		else if (dir >= 15f && dir < 45f)
			angle = 30f;

		else if (dir >= 45f && dir < 75f)
			angle = 60f;

		else if (dir >= 75f && dir < 105f)
			angle = 90f;

		else if (dir >= 105f && dir < 135f)
			angle = 120f;

		else if (dir >= 135f && dir < 165f)
			angle = 150f;

		else if (dir >= 165f && dir < 195f)
			angle = 180f;

		else if (dir >= 195f && dir < 225f)
			angle = 210f;

		else if (dir >= 225f && dir < 255f)
			angle = 240f;

		else if (dir >= 255f && dir < 285f)
			angle = 270f;

		else if (dir >= 285f && dir < 315f)
			angle = 300f;

		else
			angle = 330f;

		frameIndex = (int) (angle / 30f);
		return angle;
	}
}

/*
 * Aims a tower in 30-degree steps and fires two shots per attack. onAttack turns the angle into a
 * table index, places the main muzzle from points and a second muzzle from offsets, and
 * spawnEffect creates one shot at each.
 */
package com.game.player;

import com.badlogic.gdx.math.Vector2;
import com.zendelin.Tile;
import com.game.shot.ShotFactory;

public final class OffsetTower extends AngleTower{
	
	Vector2[] offsets;
	Vector2 tempPosition;

	protected OffsetTower(Tile context, TowerType id, Vector2[] target, Vector2 offsets[]) {
		super(context, id, target);
		this.offsets = offsets;
		tempPosition = new Vector2();
	}

	@Override
	protected final void onAttack(Vector2 center, Vector2 target) {
		float angle = damageAt(center, target);
		// Example: an angle of 95 gives index 3; offsets, like points, needs an entry for every
		// index the angle can reach.
		this.center.x = this.getPosition().x + points[(int)(angle/30)].x * this.width;
		this.center.y = this.getPosition().y + points[(int)(angle/30)].y * this.height;
		this.tempPosition.x = this.getPosition().x + offsets[(int)(angle/30)].x * this.width;
		this.tempPosition.y = this.getPosition().y + offsets[(int)(angle/30)].y * this.height;
	}
	

	@Override
	public final void spawnEffect(){
		ShotFactory.createShot(this.currentTarget, this.shotEffect, this.center.x, this.center.y, this);
		ShotFactory.createShot(this.currentTarget, this.shotEffect, this.tempPosition.x, this.tempPosition.y, this);
	}

}

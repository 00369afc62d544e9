package com.game.player;

import com.badlogic.gdx.math.h;
import com.zendelin.Tile;
import com.game.shot.ShotFactory;

public final class OffsetTower extends AngleTower{
	
	h[] offsets;
	h tempPosition;

	protected OffsetTower(Tile context, TowerType id, h[] target, h offsets[]) {
		super(context, id, target);
		this.offsets = offsets;
		tempPosition = new h();
	}

	@Override
	protected final void onAttack(h center, h target) {
		float angle = damageAt(center, target);
		// Angle divided by 30 selects one of 12 sectors; points and offsets need 12 entries each.
		this.center.x = this.getPosition().x + points[(int)(angle/30)].x * this.width;
		this.center.y = this.getPosition().y + points[(int)(angle/30)].y * this.height;
		this.tempPosition.x = this.getPosition().x + offsets[(int)(angle/30)].x * this.width;
		this.tempPosition.y = this.getPosition().y + offsets[(int)(angle/30)].y * this.height;
	}
	

	@Override
	public final void spawnEffect(){
		// Fires two shots, one from the main point and one from the offset point.
		ShotFactory.createShot(this.currentTarget, this.shotEffect, this.center.x, this.center.y, this);
		ShotFactory.createShot(this.currentTarget, this.shotEffect, this.tempPosition.x, this.tempPosition.y, this);
	}

}

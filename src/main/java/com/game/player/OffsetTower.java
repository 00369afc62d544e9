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
		this.center.e = this.getPosition().e + points[(int)(angle/30)].e * this.width;
		this.center.f = this.getPosition().f + points[(int)(angle/30)].f * this.height;
		this.tempPosition.e = this.getPosition().e + offsets[(int)(angle/30)].e * this.width;
		this.tempPosition.f = this.getPosition().f + offsets[(int)(angle/30)].f * this.height;
	}
	

	@Override
	public final void spawnEffect(){
		// Fires two shots, one from the main point and one from the offset point.
		ShotFactory.createShot(this.currentTarget, this.shotEffect, this.center.e, this.center.f, this);
		ShotFactory.createShot(this.currentTarget, this.shotEffect, this.tempPosition.e, this.tempPosition.f, this);
	}

}

/*
 * Runs a turret with 12 facings of 30 degrees whose shots stay attached to it while they are still
 * in their first part. spawnEffect stores each new shot. Each onAttack picks the facing from the
 * target angle, moves the muzzle, and re-aims the stored shots from it or drops those past part 0.
 * With a splash radius set, findTarget ignores creatures within that radius of the tile.
 */
package com.game.player;

import com.badlogic.gdx.math.Vector2;
import com.zendelin.Tile;
import com.game.creature.Monster;
import com.game.shot.MultiShot;
import com.game.shot.ShotFactory;

import java.util.Vector;

public final class RotatingTower extends Tower {
    com.zendelin.TowerSprite sprite;
	/**
	 * Shots made by spawnEffect, kept so onAttack can re-aim them; onAttack removes an entry once
	 * its part index is no longer 0.
	 */
	private Vector projectiles;
	protected Vector2[] offsetsX;
    protected Vector2[] offsetsY;
	Vector2 tileCenter;
	
	public RotatingTower(Tile context, TowerType id, Vector2[] offsetX, Vector2[] offsetY) {
		super(context, id);
		projectiles = new Vector();
		this.frameIndex = 6;
		this.offsetsX = offsetX;
		this.offsetsY = offsetY;
		tileCenter = new Vector2(context.position);
	}

	@Override
	protected final void onAttack(Vector2 center, Vector2 target) {
		float angle = angleBetween(center, target);
		// Example: -45 becomes 315, giving index 10; an angle from 0 to 359 gives an index from 0
		// to 11.
		angle = angle < 0f ? angle + 360f : angle;
		//only 12 positions 
		int index = (int)angle / 30;
		// The shots' heading comes from this facing's pair of offset vectors, not from the target,
		// so all shots of one facing share it.
		float delta = angleBetween(offsetsX[index], offsetsY[index]);
		delta = delta < 0f ? delta + 360f : delta; 

		this.center.x = this.getPosition().x + offsetsY[index].x * this.width;
		this.center.y = this.getPosition().y + offsetsY[index].y * this.height;

		// Removing at i shifts later items down, so i steps back to look at the next entry.
		for(int i = 0; i < projectiles.size(); i++)
			if(((MultiShot)projectiles.get(i)).getPartIndex() == 0)
				((MultiShot)projectiles.get(i)).setPositionAndAngle(this.center.x, this.center.y, delta);
		    else projectiles.remove(i--);

		this.frameIndex = index;
	}

    
	@Override
	protected final boolean findTarget(Vector targets) {
		// A splash radius of -1 turns off the close-range exclusion and targets are chosen from
		// the full list.
		if(this.stats.splashRadius != -1){
		    if(this.currentTarget != null)
			    if(this.currentTarget.isNear(tileCenter.x, tileCenter.y, this.stats.splashRadius)) this.currentTarget = null;
		    Vector filtered = new Vector(targets);

		    for(int i = 0; i < filtered.size();){
			    if(((Monster) filtered.get(i)).isNear(tileCenter.x, tileCenter.y, this.stats.splashRadius)){
				    filtered.remove(i);
				    continue;
			    }
			    i++;
		    }
		
			return super.findTarget(filtered);
		  }
		
		  return super.findTarget(targets);
	}

	@Override
	public final void finish(){
		super.finish();
		if(sprite != null) sprite.finish();
	}
	
	@Override
	public final void spawnEffect(){
		MultiShot shot = (MultiShot) ShotFactory.createShot(this.currentTarget, this.shotEffect, this.center.x, this.center.y, this);
		projectiles.add(shot);
	}
	
	@Override
	public final void deselect(){
		super.deselect();
		if(sprite != null) this.sprite.visible = false;
	}

}

/*
 * Drives a tower that hits every target of one multi-target shot at once. Each logic tick reads
 * that shot's target list. When the cooldown is ready and the list is non-empty, frameIndex drops
 * to 0. update then steps a 7-frame animation and starts the shot when the animation returns to
 * idle frame 6.
 */
package com.game.player;

import com.zendelin.GameLevel;
import com.zendelin.Tile;
import com.game.shot.BaseShot;
import com.game.shot.MultiShot;
import com.game.shot.ShotFactory;

import java.util.Vector;

public final class BurstTower extends Tower{
	 
	int group = 0;
	boolean firing;

	BaseShot animation;
	
	protected BurstTower(Tile context, TowerType id) {
		super(context, id, context.position.y - 10);
    	firing = false;

	    lifetime = 0.5f;
	    // About 0.071 s per frame, so one 7-frame cycle lasts the 0.5 s lifetime.
	    frameDuration = lifetime / 7.0f;
	    timestamp = 0;
        this.init();
        animation = ShotFactory.createShot(null, this.shotEffect, context.position.x, context.position.y, this);
    	animation.reset();
        this.frameIndex = 6;
	}

	@Override
	public final void update(){
		this.updateIcons();
		if(frameIndex != 6) {
			firing = true;
			// Example: 0.3 s after startTime gives 0.3 / 0.071 = 4.2, so frame 4; with group at 0
			// the frames stay within 0 to 6.
			this.frameIndex = (int)(GameLevel.secondsSince(startTime)/frameDuration) % 7 + group * 7;
		}
	
		else if(firing){
			// Cleared here so the shot starts once per cycle rather than on every idle tick.
			firing = false;
			animation.start();	
		}

	}


	@Override
	public final void reloadFrames(){
		frames = loadFrames(this.layout);
		this.frameIndex = 6;	
	}



	@Override
	public final void finish(){
		super.finish();
		animation.finish();
	}
	
	
	@Override
	public final void updateLogic(){
		if(active){
		  long time = GameLevel.elapsedTime();
		 
		  Vector targets = ((MultiShot) animation).getTargets();
		  int size = targets.size();
		  notifyTargets(targets);
		   

		  if(isReady(timestamp)){
			  timestamp = time;
			  if(size != 0){
			     //fire
		    	 this.frameIndex = 0;
			     startTime = GameLevel.elapsedTime();
			  }
			  else startTime = -1;
		  }		
		}
	  }

	}

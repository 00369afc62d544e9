/*
 * Runs a tower that fires a wave along one of four straight lanes from its tile. Each logic tick
 * gathers living creatures inside a lane whose neighbouring tile is free and valid, and picks one
 * of them at random. If the cooldown allows and no wave is playing, it turns to that lane, starts
 * that lane's 7-frame animation and its WaveShot. update advances the frames and clears firing
 * when the direction's idle frame is reached, which unlocks the next shot.
 */
package com.game.player;

import com.zendelin.GameLevel;
import com.zendelin.Layer;
import com.zendelin.Tile;
import com.zendelin.TileKind;
import com.game.creature.Monster;
import com.game.shot.ShotFactory;
import com.game.shot.ShotType;
import com.game.shot.WaveShot;
import com.util.MathUtil;

import java.util.Vector;

public final class WaveTower extends Tower{
	/**
	 * Indexed by lane: 0 up, 1 down, 2 left, 3 right, each a strip 10 wide and range - 5 long that
	 * starts at the tile edge.
	 */
	protected WaveShot waves[];
	private boolean firing = false;
	private int direction;
	
	protected WaveTower(Tile context, TowerType type){
		super(context, type);
		float waveRange = this.range - 5;
		waves = new WaveShot[4];
		waves[3] = ShotFactory.createWave(ShotType.AIR_WAVE_SHOT0, context.position.x + 5, context.position.y - 5, waveRange, 10, this);
		waves[0] = ShotFactory.createWave(ShotType.AIR_WAVE_SHOT90, context.position.x - 5, context.position.y + 5, 10, waveRange, this);
		waves[2] = ShotFactory.createWave(ShotType.AIR_WAVE_SHOT180, context.position.x - 5 - waveRange, context.position.y - 5, waveRange, 10, this);
		waves[1] = ShotFactory.createWave(ShotType.AIR_WAVE_SHOT270, context.position.x - 5, context.position.y - 5 - waveRange, 10, waveRange, this);
		lifetime = 0.5f;
	    frameDuration = lifetime / 7.0f;
	    direction = 0;
	    // The idle frame is the last of the direction's seven: direction 2 uses frames 14 to 20
	    // and rests on 20.
	    frameIndex = (direction + 1) * 7 - 1;
		
	}
	
	
	//comprueba con que lado del cuadrado colisiono(lo indica con el numero del lado y -1 si no tiene colision)
    private int findWave(Monster monster){
		WaveShot wave;
		for(int i = 0; i < this.waves.length; i++){
			wave = this.waves[i];
			if(monster.overlaps(wave.area.x, wave.area.x + wave.area.width, wave.area.y, wave.area.y + wave.area.height)
					&& monster.isAlive()){
				// A lane counts only when the tile beside it in that direction exists, is not
				// occupied and is not INVALID.
				boolean valid;
				if(i == 2){
				   valid = this.context.getLeftNeighbor() != null ? (!this.context.getLeftNeighbor().occupied
						   && this.context.getLeftNeighbor().type != TileKind.INVALID) : false;
				}
				
				else if(i == 0){
					valid = this.context.getUpNeighbor() != null ? (!this.context.getUpNeighbor().occupied
							   && this.context.getUpNeighbor().type != TileKind.INVALID) : false;
				}
				
				else if(i == 3){
					valid = this.context.getRightNeighbor() != null ? (!this.context.getRightNeighbor().occupied
							   && this.context.getRightNeighbor().type != TileKind.INVALID) : false;
			    }
				else valid = this.context.getDownNeighbor() != null ? (!this.context.getDownNeighbor().occupied
						   && this.context.getDownNeighbor().type != TileKind.INVALID) : false;
			
				// The first qualifying lane in index order wins, so a creature inside two lanes
				// maps to the lower index.
				if(valid) return i;
			}
		}
		
		return -1;
	}
	
	@Override
	public final void boostTilesBy(int value){
		this.boostTiles(value);
	}


	@Override
	public final void update(){
		this.updateIcons();
		if(frameIndex != (direction + 1) * 7 - 1){
		   frameIndex = 	(int)(GameLevel.secondsSince(this.startTime) / this.frameDuration) % 7 + direction * 7;			   
		}
		else firing = false;
	}

	

	@Override
	public final void reloadFrames(){
		frames = loadFrames(this.layout);
		// The idle frame of the tower's direction, as update expects.
		frameIndex = (direction + 1) * 7 - 1;	
	}


	@Override
	public final void finish(){
		super.finish();
		for(int i = 0; i < waves.length; i++){
			waves[i].finish();
		}
	}

	

	@Override
	public final void updateLogic(){
	 if(active){
		Vector monsters = elementManager.creaturesOn(this.filter);
		// Reset each tick, so a target lasts only while some lane can still reach it.
		currentTarget = null;
		Vector<Monster> possible = new Vector<Monster>();
		notifyTargets(elementManager.creaturesInRange(this.context.position.x, this.context.position.y, this.range, Layer.GROUND));
		for(int i = 0; i < monsters.size(); i++)
			if(findWave((Monster) monsters.get(i)) != -1)
				possible.add((Monster)monsters.get(i));
	
		if(possible.size() > 0){
		  currentTarget = possible.get(MathUtil.randomIndex(possible.size()));
		  // The lane is looked up again for the chosen creature; a choice is made even while
		  // firing or cooling down, but only a ready, idle tower fires.
		  int wave_id = findWave(currentTarget);
		  if(wave_id != -1 && !this.firing){
		    long time = GameLevel.elapsedTime();

		    if(isReady(this.timestamp)){
		       // Restarting at direction * 7 moves frameIndex off the idle frame, which makes
		       // update play the animation.
		       this.timestamp = time;
			   direction = wave_id;
			   this.frameIndex = direction  * 7;
			   this.startTime = GameLevel.elapsedTime();
			   firing = true;
			   spawnEffect();
		    }
		  }
		}  
	  }
	}

	
	@Override
	public final void spawnEffect(){
		this.waves[direction].start();
	}

}

/*
 * Shows a tower's slot cost as a whole-number label on a button and dims it while the session says
 * that tower cannot be built. Each draw asks the session again, so the lock state follows the game
 * without extra calls.
 */
package com.dorsator;

import assets.FontColor;
import assets.SpriteSet;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.game.player.TowerType;
import com.zendelin.GameSession;
import com.zendelin.RenderLayer;
import com.util.Command;

public class CounterLabel extends Widget {
	
	TowerType towerType;
	protected GameSession tracker;

	public CounterLabel(float x,float y,float width,float height, SpriteSet sprite,Command[] command,TowerType towerType, GameSession tracker, Vector2 slideOffset) {
		
		super(RenderLayer.INTERFACE_BATCH, x, y, width, height, sprite, command, slideOffset);
		
		this.visible=true;
		this.enabled=true;
		
		this.towerType=towerType;
		this.tracker=tracker;
		
		this.setLabel(height/4.5f, "000", FontColor.WHITE);
		// The int cast drops any fraction of the cost, so 12.7 shows as 12.
		if(towerType!=null)
			this.setLabelText(""+(int)tracker.getSlotCost(towerType));

		this.setLabelOffset((width-this.label.width)/2, height/6);
	}
	@Override
	public final void draw(SpriteBatch bat){
		// A locked tower draws at quarter alpha for both widget and label and stops taking input
		// until it unlocks.
		if(!isUnlocked()){
			this.alpha = 0.25f;
			if(this.label!=null)
				this.label.alpha = 0.25f;
			this.enabled=false;
		}
		else{
			this.alpha = 1.0f;
			if(this.label!=null)
				this.label.alpha = 1.0f;
			this.enabled=true;
		}
		super.draw(bat);
		
	}
	protected boolean isUnlocked(){
		
		return tracker.canBuildTower(towerType);
	}
		
	public final void reset(){
		if(this.enabled){
			this.commandIndex = 0;
			frameIndex = commandIndex;
		}
	}
	
}

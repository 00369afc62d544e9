/*
 * Places a tower's sprite over its tile and links the two. initialize sizes the bounds from the
 * first sprite region and sets the tile's unit; finish clears that unit and marks the tile free.
 * The constructors differ in depth and vertical shift, and each unregisters the element after
 * building it. Most other methods return fixed defaults that subclasses can override.
 */
package com.game.player;

import assets.SpriteSet;
import com.zendelin.EntityKind;
import com.zendelin.GameElement;
import com.zendelin.RenderLayer;
import com.zendelin.Tile;

public class TowerSprite extends GameElement{
	
    public Tile context;
	public TowerType towerType;
	private int sellingPrice = 0;
	public int slot = 0;
	
	public TowerSprite(TowerType type, Tile tile, float xsize, SpriteSet layout){
		super(RenderLayer.ELEMENT_BATCH, EntityKind.TOWER, 0f, 0f, tile.position.y - 5f, 0, 0, layout);
		initialize(type, xsize, tile, layout, 0f);
		this.layout = layout;
        this.init();
		this.unregister();	
	}
	
	public TowerSprite(TowerType type, Tile tile, float xsize, SpriteSet layout, byte flag){
		// Depth and bounds both sit 3 units lower than in the first constructor.
		super(RenderLayer.ELEMENT_BATCH, EntityKind.TOWER, 0f, 0f, tile.position.y - 5f - 3, 0, 0, layout);
		initialize(type, xsize, tile, layout, -3f);
		this.layout = layout;
		this.unregister();
	}
	
	public TowerSprite(TowerType type, Tile tile, float xsize, SpriteSet layout, float offset){
		// Here the caller gives the depth directly instead of deriving it from the tile.
		super(RenderLayer.ELEMENT_BATCH, EntityKind.TOWER, 0f, 0f, offset, 0, 0, layout);
		initialize(type, xsize, tile, layout, 0f);
		this.unregister();
	}
	
	public void addXp(float amount){
		
	}
	
	
	public boolean isUpgradable(int level){
		return false;
	}
	
	public final void setSellingPrice(int value){
		this.sellingPrice = value;
	}
	
	public final int getSellingPrice(){
		return this.sellingPrice;
	}
	
	@Override
	public void finish(){
		super.finish();
		context.unit = null;
		context.occupied = false;
	}
	
	@Override
	public void updateLogic(){

	}
	
	public void deselect(){
		
	}
	
	public float getXp(){
		return 0;
	}
	
	public void onUpgrade(){
		
	}
	
	public TowerType[] getTargetTypes(){
		return null;
	}
	
	public boolean canTrain(){
		return false;
	}
	
	public float getTrainingPrice(){
		return -1;
	}
	
	public boolean canUpgrade(){
		return false;
	}
	
	public boolean canAffordTraining(){
		return false;
	}
	
	private final void initialize(TowerType type, float width, Tile context, SpriteSet layout, float ofset){
		float[] vals = new float[]{layout.getRegions()[0].getRegionWidth(), layout.getRegions()[0].getRegionHeight()};
		// Height keeps the region's aspect ratio at a base width of 10; example: a 20 by 30 region
		// gives 15.
		float ysize = (10 * vals[1]) / vals[0];

		// Centres the box on the tile for any width multiple: with width 2 it is 20 wide, starts
		// 10 left of the tile x, and is 2 * ysize tall.
		this.setBounds(context.position.x - 5 - ((width - 1) * 10)/2, context.position.y - 5 + ofset + 3,  10 * width, ysize*width);
		this.context = context;
		context.unit = this;
		this.towerType = type;
		
	}

}

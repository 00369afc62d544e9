package com.zendelin;

import assets.SpriteSet;

/**
 * Base game element, registered in the level under its type
 */
public abstract class GameElement extends AnimatedEffect {
	
	/**
	 * Static and shared by all elements, so setManagers must run before any element is finished or
	 * handed over.
	 */
	public static GameLevel elementManager;
	protected static GameSession resources;
	protected EntityKind type;
	protected long timestamp;
	
	/**
	 * Create the game element
	 * @param type the game element type, for applying level logic
	 */
	public GameElement(RenderLayer layer, EntityKind type, float _x, float _y, float _width, float _height, float _angle) {
		super(layer, _x, _y, _width, _height, _angle);
		this.type = type;
	}
	
	/**
	 *  Create the game element with a sprite set
	 *  @param type the game element type, for applying level logic
	 */
	public GameElement(RenderLayer layer, EntityKind type, float _x, float _y, float _width, float _height, float _angle, SpriteSet finishSpriteSet) {
		super(layer, _x, _y, _width, _height, _angle, finishSpriteSet);
		this.type = type;
	}
	
	/**
	 * Call once per level before elements are created, since finish and unregister go through
	 * these fields.
	 */
	public static void setManagers(GameLevel levelManager, GameSession resources) {
		GameElement.elementManager = levelManager;
		GameElement.resources = resources;
	}
	
	/**
	 * Finish the element and remove it from the level manager
	 */
	@Override
	public void finish() {
		// The parent finish runs before removal, so the element is finished even if the manager
		// lookup by type fails.
		super.finish();
		elementManager.removeEntity(this.type, this);
	}
	
	public abstract void updateLogic();
	
	/**
	 * Sizes the element to its current frame's region times scale and starts its animation,
	 * showing each frame for a tenth of a second; a lifetime of -1 never expires
	 */
	protected final void initSprite(float scale, float lifetime) {
		setSize(frames[frameIndex].getRegionWidth() * scale, frames[frameIndex].getRegionHeight() * scale);
		startTimed(0.1f, lifetime);
	}
	
	/**
	 * Hand the element to the level manager under its type
	 */
	public final void unregister() {
		elementManager.addEntity(this.type, this);
	}
}

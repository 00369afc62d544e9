/*
 * Base for drawn, frame-animated effects that also act as hitboxes. init loads one Sprite per
 * region of the sprite set and registers the effect with the shared static GameRenderer, so
 * setManager must be called before any init. start or startTimed then stamps startTime from the
 * GameLevel clock. Each update picks the frame from the time passed and calls finish once the
 * lifetime runs out. finish unregisters the effect and marks it finished. A startTime of -1 means
 * not running, and a lifetime of -1 means it never expires.
 */
package com.zendelin;

import assets.SpriteSet;
import com.badlogic.gdx.graphics.g2d.Sprite;

public abstract class AnimatedEffect extends Hitbox
{
	/**
	 * One renderer shared by every effect; init and finish add and remove effects through it.
	 */
	protected static GameRenderer manager;
	
	protected SpriteSet layout;
	protected Sprite[] frames;

	public int[] frameCounts;
	
	public float frameDuration; //in seconds
	public float lifetime; //in seconds, -1 means persist indefinetely
	protected int frameIndex = 0;
	public RenderLayer layer;
	public boolean visible = true;
	public long startTime = -1;
	public float alpha = 1.0f; //transparency for drawing
	public float angle;
	/**
	 * Starts true and becomes false only in init, so an effect that was never initialised reads as
	 * finished.
	 */
	public boolean finished = true;
	public boolean persistent;
	
	public static void setManager(GameRenderer value) { manager = value; }
	
	public AnimatedEffect(RenderLayer layer, float x, float y, float angle, float width, float height) {
		super(x, y, width, height);
		this.layer = layer;
		
		frameDuration = -1;
		lifetime = -1;
		startTime = -1;
		this.angle = angle;
		persistent = false;
	}
	
	public AnimatedEffect(RenderLayer layer, float x, float y, float angle, float width, float height, SpriteSet spriteSet) {
		super(x, y, width, height);
		
		this.layer = layer;
		frameDuration = -1;
		lifetime = -1;
		startTime = -1;
		
		this.layout = spriteSet;
		this.angle = angle;
		persistent = false;
	}
	
	/**
	 * Copies length sprites starting at index min; min plus length must not exceed the source
	 * length, or the loop reads past its end.
	 */
	protected static Sprite[] subArray(int min, int length, Sprite[] array)
	{
		Sprite[] newArray = new Sprite[length];
				
		for(int i= min; i < length + min; i++)
			newArray[i - min] = array[i];
		
		return newArray;
	}
	
	public void start()
	{
		// startTimed keeps the current frameDuration and gives a lifetime of -1, so an effect
		// started this way loops until finish is called.
		if( startTime == -1)
			startTimed(frameDuration, -1);
	}
	
	public void startTimed(float frameTime, float duration)
	{
		// A call made while the effect is already running changes nothing; restart clears
		// startTime first so that it can start again.
		if( startTime == -1) //not started
		{
			this.frameDuration = frameTime;
			this.lifetime = duration;
			
			startTime = GameLevel.elapsedTime();
			frameIndex = 0;
			visible = true;
		}
	}
	
	
	/**
	 * Copies position, size and rotation onto the current frame only when they differ, then draws
	 * it with the alpha pass only when partly transparent.
	 */
	public void draw(com.badlogic.gdx.graphics.g2d.SpriteBatch pen)
	{
				//sync Sprite values with Effect values
		if(frames[frameIndex].getX() != x ||
				frames[frameIndex].getY() != y)
			frames[frameIndex].setPosition(x,y);
		
		if( frames[frameIndex].getWidth() != width ||
				frames[frameIndex].getHeight() != height)
		{
			frames[frameIndex].setSize(width, height);
			// Keeping the origin at the centre makes rotation pivot around the middle of the
			// frame.
			frames[frameIndex].setOrigin(width / 2, height /2);
		}
		
		// The Hitbox rotation field is used here, not angle.
		if( frames[frameIndex].getRotation() != this.rotation)
				frames[frameIndex].setRotation(this.rotation);
				
		if( alpha == 1.0f)
			frames[frameIndex].draw(pen);
		else
			frames[frameIndex].draw(pen,alpha);
	}
	
	public final Sprite[] loadFrames(SpriteSet spriteSet)
	{
		Sprite[] newFrames;
		float wid =width;
		float hei=height;
		
		// A null sprite set gives null frames, and init then leaves frameCounts unset.
		if( spriteSet != null)
		{	
			final com.badlogic.gdx.graphics.g2d.TextureRegion[] sprites = spriteSet.getRegions();
			
			newFrames = new Sprite[sprites.length ];
			
			for(int i=0; i < sprites.length; i++)
				newFrames[i] = TowerSprite.createSprite(sprites[i],x,y,wid,hei);
	
			return newFrames;
		}
		else
			return null;
	}
	
	public void update()
	{
		if( startTime != -1) //has started
		{
			float timePassed = GameLevel.secondsSince(startTime);
			
			//if greater than lifetime finish
			
			if( lifetime != -1 && timePassed > lifetime)
				finish();
			else
			{
				//modify frame using timePassed and frameTime
				frameIndex = (int) (timePassed / this.frameDuration);
				
				// The modulo wraps the animation into a loop. For example, with a frame time of
				// 0.1 s, 0.35 s gives index 3, which becomes 0 with three frames.
				frameIndex %= frames.length;
			}
		}
	}
	
	
	public final boolean isActive()
	{  return startTime != -1;	}
	
	public void show()
	{  visible = true;	}
	
	public void hide()
	{  visible = false;	}
	
	/**
	 * Starts the effect over from its first frame.
	 */
	public void restart()
	{
		startTime = -1;
		start();
	}
	
	/**
	 * Stops the effect and hides it but leaves it registered with the manager, unlike finish.
	 */
	public void reset()
	{
		this.frameDuration = -1;
		this.lifetime = -1;
		startTime = -1;
		
		visible = false;
	}
	
	public void reloadFrames()
	{
		frames = this.loadFrames(layout);
		frameIndex = 0;
	}
	
	public final void init()
	{
		this.reloadFrames();
		
		if( frames != null)
			frameCounts = new int[frames.length];
		
		manager.add(this);
		finished = false;
	}
	
	public void finish()
	{
		manager.remove(this);
		startTime = -1;
		finished = true;
	}
	
	public final Sprite[] getFrames()
	{   return this.frames;   }
}

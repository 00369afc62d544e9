/*
 * Wraps a single texture region as a one-frame effect. Its reloadFrames override builds that frame
 * from the stored region and ignores the sprite set, so the frame follows whichever region the
 * constructor chose. Its position setters move frame 0 together with the hitbox fields. Overlap
 * and position queries read frame 0's rectangle instead of the hitbox bounds.
 */
package com.zendelin;

import assets.SpriteSet;
import com.badlogic.gdx.graphics.g2d.Sprite;

public final class TowerSprite extends AnimatedEffect
{
	com.badlogic.gdx.graphics.g2d.TextureRegion sprite;
	
	public TowerSprite(SpriteSet spriteSet, RenderLayer layer, float x, float y, float angle, float size){
		super(layer, x, y, angle, size, 0, spriteSet );
		
		sprite = spriteSet.getRegions()[0];
		
		// Height follows the region's aspect ratio. For example, a 64 by 32 region at size 40 gets
		// height 20.
		height = sprite.getRegionHeight() * width / sprite.getRegionWidth();  
		
		// Updates the bounds before init, so the frame is built at the final size.
		super.setSize(width, height);
		
		this.init();
	}
	
	public TowerSprite(SpriteSet spriteSet, RenderLayer layer, float x, float y, float angle, float width, float height){
		super(layer, x, y, angle, width, height, spriteSet );
		sprite = spriteSet.getRegions()[0];
		
		this.init();
	}
	
	public TowerSprite(com.badlogic.gdx.graphics.g2d.TextureRegion specialSprite, RenderLayer layer, float x, float y, float angle, float width, float height)
	{
		// The sprite set passed here only satisfies the constructor. reloadFrames uses
		// specialSprite instead.
		super(layer, x, y, angle, width, height, SpriteSet.FIRE);
		
		this.sprite = specialSprite;
		
		this.init();
	}
	
	public static Sprite createSprite(com.badlogic.gdx.graphics.g2d.TextureRegion sprite, float x, float y, float width, float height)
	{
		Sprite frame;
		
		frame = new Sprite(sprite);
		frame.setPosition(x,y);
		frame.setSize(width, height);
		frame.setOrigin(width / 2, height /2);
		return frame;
	}
	
	public final void setPositionAndAngle(float x, float y, float angle)
	{
		frames[0].setPosition(x,y);
		// Stores angle but leaves rotation and the frame's rotation unchanged.
		this.angle = angle;
		super.setPosition(x, y);
	}
	
	public final void setBoundsAndAngle(float x, float y, float width, float height, float angle)
	{
		frames[0].setBounds(x,y,width,height);
		// Multiplying by 180/π turns the radian angle into the degrees that Sprite.setRotation
		// takes. The Hitbox keeps the radian value.
		frames[0].setRotation((float)(angle * 57.29577951308232));
		super.setPositionAndRotation(x,y,angle);
		super.setSize(width, height);
	}
	
	@Override
	public final boolean overlaps(float xMin, float xMax, float yMin, float yMax)
	{
		com.badlogic.gdx.math.Rectangle rect1,rect2;
		
		rect1 = new com.badlogic.gdx.math.Rectangle(xMin, yMin, xMax - xMin, yMax - yMin);
		rect2 = new com.badlogic.gdx.math.Rectangle(frames[0].getX(), frames[0].getY(), frames[0].getWidth(), frames[0].getHeight());
	
		return rect1.contains(rect2) || rect1.overlaps(rect2);
	}
	
	@Override
	public final com.badlogic.gdx.math.Vector2 getPosition()
	{
		return new com.badlogic.gdx.math.Vector2(frames[0].getX(), frames[0].getY());
	}
	
	
	@Override
	public final void setPosition(float x, float y)
	{
		frames[0].setPosition(x,y);
		super.setPosition(x, y);
	}	

	@Override
	public final void setPositionAndRotation(float x, float y, float angle)
	{
		frames[0].setPosition(x,y);
		frames[0].setRotation((float)(angle * 57.29577951308232));
		super.setPositionAndRotation(x,y,angle);
	}
	
	@Override
	public final void reloadFrames()
	{
		// Always a single frame, so update's modulo stays at index 0.
		frames = new Sprite[1];
		
		frames[0] = createSprite(sprite, x, y, width, height);
		
		frameIndex = 0;
	}
}

/*
 * Keeps an axis-aligned libGDX rectangle in step with public x, y, width and height fields, for
 * overlap and point tests. rotation is stored but never applied to the bounds.
 */
package com.zendelin;

public class Hitbox
{
	public float x,y,width,height,rotation;
	private com.badlogic.gdx.math.Rectangle bounds;
	
	public Hitbox(float x, float y, float width, float height)
	{
		rotation = 0f;
		bounds = new com.badlogic.gdx.math.Rectangle();
		setBounds(x, y, width, height);
	}
	
	public boolean overlaps(float xMin, float xMax, float yMin, float yMax) {
		com.badlogic.gdx.math.Rectangle rect1;
		
		rect1 = new com.badlogic.gdx.math.Rectangle(xMin, yMin, xMax - xMin, yMax - yMin);
		
		// Full containment is tested as well as overlap.
		return rect1.contains(bounds) || rect1.overlaps(bounds);
	}
	
	public com.badlogic.gdx.math.Vector2 getPosition() {
		return new com.badlogic.gdx.math.Vector2(bounds.x,bounds.y);
	}
	
	/** Sets the bottom left coordinates of the hitbox */	
	public void setPosition(float x, float y) {
		this.x= x;
		this.y= y;
		bounds.x = x;
		bounds.y = y;
	}
	
	public void setPositionAndRotation(float x, float y, float rotation)
	{
		this.x= x;
		this.y= y;
		bounds.x = x;
		bounds.y = y;
		
		this.rotation = rotation;
	}
	
	public final void setBounds(float x, float y, float width, float height)
	{
		// Replaces the rectangle instead of editing it.
		bounds = new com.badlogic.gdx.math.Rectangle(x,y,width,height);
		this.x= x;
		this.y= y;
		this.width = width;
		this.height = height;
		
	}
	
	public final void setSize(float width, float height)
	{
		bounds.width = width;
		bounds.height = height;
		this.width = width;
		this.height = height;
	}
	
	public final void setCenterPosition(float x, float y, float rotation)
	{
		// Uses the current size to move from the centre to the bottom-left corner. For example,
		// width 10 and height 4 centred at (5, 5) give a corner at (0, 3).
		this.setPositionAndRotation(x - width / 2, y - height / 2,rotation);
	}
	
	public final boolean containsPoint(float xPos, float yPos)
	{	return this.bounds.contains(xPos,yPos);	}
	
	public com.badlogic.gdx.math.Vector2 getCenter()
	{
		return new com.badlogic.gdx.math.Vector2(bounds.x + (bounds.getWidth() / 2), (bounds.y + (bounds.getHeight() / 2)));
	}
}

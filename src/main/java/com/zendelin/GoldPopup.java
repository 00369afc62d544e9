/*
 * Draws a gold text label that rises and fades over its lifetime, with positions derived from the
 * nanoTime elapsed since start. start must run before update, because it records startY, the
 * height the rise is measured from.
 */
package com.zendelin;

import assets.FontColor;
import assets.FontType;
import com.dorsator.TextBlock;
import com.util.MathUtil;

public final class GoldPopup extends TextBlock
{
	float startY;
	float riseSpeed;
	
	public GoldPopup(float x, float y, String text)
	{
		super(RenderLayer.ELEMENT_BATCH, x, y, text, FontType.REGULAR);
		
		riseSpeed = 20f;
		// With riseSpeed 20 and lifetime 1, the text climbs 20 units in one second. At 0.5 s it is
		// 10 units up, with alpha 0.5.
		this.lifetime = 1f;
	}
	
	
	@Override
	public final void start()
	{
		this.startTime = System.nanoTime();
		visible = true;
		alpha = 1f;
		startY = y;
		
		this.setColor(FontColor.GOLDEN_DEGRADE);
	}
	
	@Override
	public final void update()
	{
		float timePassed;
		float currentY;
		
		timePassed = MathUtil.toSeconds( System.nanoTime() - this.startTime); //time passed in seconds
		
		float remainingTime = 1 - (timePassed / lifetime);
				
		// Opacity is clamped at zero and startTime is set to -1, but the y position keeps rising
		// on later updates.
		if( remainingTime <= 0)
		{
			remainingTime  = 0;
			this.startTime = -1;
		}
		
		currentY = startY + (timePassed * riseSpeed / lifetime);
		
		this.setPosition(this.x, currentY);
		this.setAlpha(remainingTime);
	}
}

/*
 * Plays a short looped animation, holds, and replays it in a fixed cycle timed with
 * System.nanoTime. The constructor registers the effect and starts it at once with 0.1 s frames
 * for 0.6 s. Once the lifetime ends, update stops the animation for holdTime seconds and then
 * starts it again, so one cycle lasts 3.6 s. The effect stays visible throughout.
 */
package com.zendelin;

import assets.SpriteSet;
import com.util.MathUtil;

public final class RepeatingEffect extends AnimatedEffect
{
	private float holdTime = -1;
	private long holdStart = -1;
	
	public RepeatingEffect(SpriteSet spriteSet, RenderLayer layer, float x, float y,
			float width, float height) {
		super(layer, x, y, -14000, width, height, spriteSet );
		
		this.init();
		frameDuration = 0.1f;
		lifetime = 0.6f;
		
		persistent = true;
		
		this.holdTime = 3;
		
		this.startTimed(0.1f, 0.6f);
	}

	@Override
	public final void startTimed(float frameTime, float duration)
	{
		if( startTime == -1) //not started
		{
			this.frameDuration = frameTime;
			this.lifetime = duration;
			
			// Uses nanoTime instead of the GameLevel clock because update measures against
			// nanoTime.
			startTime = System.nanoTime();
			
			frameIndex = 0;
			visible = true;
		}
	}
	
	
	@Override
	public final void update()
	{
		// holdStart is not cleared after a restart, but startTimed does nothing while the effect
		// is running, so a restart happens only after a hold.
		if( holdStart != -1 && MathUtil.toSeconds( System.nanoTime() - holdStart) > holdTime)
		{ //is holding and hold time has been reached
						
			startTimed(frameDuration, lifetime);
		}
		
		if( startTime !=-1)
		{		
			float timePassed = MathUtil.toSeconds(System.nanoTime() - startTime);
			
			if( lifetime != -1 && timePassed > lifetime)
			{
				// The holdTime of 3 set in the constructor sends this class down the hold branch
				// after each play.
				if( holdTime != -1)
				{
					holdStart = System.nanoTime();
					startTime = -1;
				}
				else
					finish();
			}
			else
			{
				frameIndex = (int) (timePassed/ this.frameDuration);
				
				frameIndex %= frames.length;
				
				// A negative quotient, as from a frameDuration of -1, leaves a negative remainder
				// after the modulo, so the index is clamped to the first frame.
				if( frameIndex < 0)
					frameIndex = 0;
			}
		}
	}
}

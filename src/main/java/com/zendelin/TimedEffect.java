package com.zendelin;

import assets.SpriteSet;

/**
 * An animated effect that registers itself and starts when start is called. The first constructor
 * starts it at once with 0.2 s frames and a lifetime of -1, so it loops until finish. The second
 * stores the frame time and duration and waits for an explicit start.
 */
public final class TimedEffect extends AnimatedEffect
{
	
	float frameTime,duration;
	
	
	public TimedEffect(SpriteSet spriteSet, RenderLayer layer, float x, float y, float angle, float size) {
		super(layer, x, y, angle, 2, size, spriteSet);
		
		frameTime = 0.2f;
		duration = -1;
		
		this.start();
	}
	
	public TimedEffect(SpriteSet spriteSet, RenderLayer layer,float x, float y, float width, float height, float frameTime, float duration)
	{
		super(layer, x, y, -1, width, height, spriteSet);
		this.frameTime = frameTime;
		this.duration = duration;
	}
	
	@Override
	public final void start()
	{
		// These are set directly as well, so that a start while already running still changes the
		// timing, even though startTimed then does nothing.
		this.frameDuration = this.frameTime;
		this.lifetime = this.duration;
		
		//insert effect
		this.init();
		
		super.startTimed(frameTime, duration);
	}

}

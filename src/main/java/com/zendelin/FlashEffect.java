/*
 * Fades a sprite in and out by changing only its alpha, timed with System.nanoTime instead of the
 * GameLevel clock. The constructor without an angle fades in once and then holds full opacity. The
 * constructor with an angle keeps alternating fade-in and fade-out. Both constructors register the
 * effect through init and keep it hidden until start is called.
 */
package com.zendelin;

import assets.SpriteSet;
import com.util.MathUtil;

public final class FlashEffect extends AnimatedEffect
{
	public boolean fadingIn = false,fadingOut = false;
	
	boolean looping = false;

	public FlashEffect(SpriteSet spriteSet, RenderLayer layer, float x, float y,
			float width, float height) {
		super(layer, x, y,-14000, width, height, spriteSet);
		
		// One-second fades. At 0.25 s into a fade-in, alpha is 0.25 / 1 = 0.25.
		lifetime = 1;
		
		super.init();
		
		persistent = true;
		visible = false;
	}
	
	public FlashEffect(SpriteSet spriteSet, RenderLayer layer, float x, float y,
			float angle, float width, float height) {
		super(layer, x, y,angle, width, height, spriteSet);
		lifetime = 1;
		
		super.init();
		
		persistent = true;
		visible = false;
		
		looping = true;
	}
	
	
	@Override
	public final void start()
	{
		// Overrides the base start, so startTime here is a nanoTime value, which matches what
		// update subtracts it from.
		startTime = System.nanoTime();
		fadingIn = true;
		visible = true;
		alpha = 0;
		
		fadingOut = false;
	}
	
	@Override
	public final void update()
	{
		// update never changes frameIndex, so the effect keeps showing the frame that reloadFrames
		// set.
		if( fadingIn)
		{
			alpha = MathUtil.toSeconds(System.nanoTime() - startTime) / lifetime;
			
			if( alpha >= 1)
			{
				alpha = 1f;
				startTime = -1;
				fadingIn = false;
				
				// In a looping flash the fade-out starts from the same moment the fade-in ends.
				if( looping)
				{
					fadingOut = true;
					startTime = System.nanoTime();
				}
			}
		}
		else if( this.fadingOut)
		{
			alpha = 1 - (MathUtil.toSeconds(System.nanoTime() - startTime) / lifetime);
			
			if( alpha <= 0)
			{
				alpha  = 0f;
				startTime = -1;
				fadingOut = false;
				
				if( looping)
				{
					fadingIn = true;
					startTime = System.nanoTime();
				}
			}
		}
	}
}

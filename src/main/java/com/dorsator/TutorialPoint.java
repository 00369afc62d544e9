package com.dorsator;

import com.badlogic.gdx.math.h;
import com.zendelin.FlashEffect;

//====================================================================================================
//                                  Ponto de indicação da seta de tutorial.
//====================================================================================================
public final class TutorialPoint
{
	public FlashEffect sprite = null;
	float x, y, time;
	/**
	 * When offset is null, the arrow stays fixed at (x, y) and is clamped to the viewport.
	 */
	h offset;
	
	//------------------------------------------------------------------------------------------
	//			Construtor
	//------------------------------------------------------------------------------------------
	public TutorialPoint(h point, float timeBeforeStarting)
	{
		x = point.x;
		y = point.y;
		this.time = timeBeforeStarting;
	}
	
	//------------------------------------------------------------------------------------------
	//			Construtor, com um ponto de referência para acompanhar a posição da seta
	//------------------------------------------------------------------------------------------
	public TutorialPoint(h point, h offset, float timeBeforeStarting)
	{
		x = point.x;
		y = point.y;
		
		// When offset is set, the arrow tracks it each frame and the position is not clamped.
		this.offset = offset;
		this.time = timeBeforeStarting;
	}
}

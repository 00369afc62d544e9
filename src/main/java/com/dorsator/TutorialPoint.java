/*
 * Holds one tutorial arrow target; TutorialOverlay centres an arrow of pointerSize on x, y and
 * stores the FlashEffect it creates in sprite.
 */
package com.dorsator;

import com.badlogic.gdx.math.Vector2;
import com.zendelin.FlashEffect;

//====================================================================================================
//                                  Ponto de indicação da seta de tutorial.
//====================================================================================================
public final class TutorialPoint
{
	public FlashEffect sprite = null;
	/**
	 * time is passed to the arrow's setPositionAndRotation as its third argument.
	 */
	float x, y, time;
	/**
	 * When null, the arrow is clamped inside the viewport; otherwise each update re-places it from
	 * this point, remapped from the screen camera to the viewport.
	 */
	Vector2 offset;
	
	//------------------------------------------------------------------------------------------
	//			Construtor
	//------------------------------------------------------------------------------------------
	public TutorialPoint(Vector2 point, float timeBeforeStarting)
	{
		x = point.x;
		y = point.y;
		this.time = timeBeforeStarting;
	}
	
	//------------------------------------------------------------------------------------------
	//			Construtor, com um ponto de referência para acompanhar a posição da seta
	//------------------------------------------------------------------------------------------
	public TutorialPoint(Vector2 point, Vector2 offset, float timeBeforeStarting)
	{
		x = point.x;
		y = point.y;
		
		this.offset = offset;
		this.time = timeBeforeStarting;
	}
}

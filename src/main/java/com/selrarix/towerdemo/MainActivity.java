/*
 * Intro screen: on creation it shrinks the menu button height fraction on large and extra-large
 * screens, then starts an IntroTimer that moves on to the main menu.
 */
package com.selrarix.towerdemo;

import android.content.res.Configuration;
import android.os.Bundle;

import game.render.LayoutMargin;

import telas.TelaInnerforge;

public class MainActivity extends TelaInnerforge
{
	/**
	 * Volatile because IntroTimer reads it from its own thread; clearing it on back press ends
	 * that thread's loop without opening the menu.
	 */
	volatile boolean running = true;
	public void onBackPressed()
	{
		super.onBackPressed();
		running = false;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		int size = (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK);
		if (size == Configuration.SCREENLAYOUT_SIZE_XLARGE)
		{
			LayoutMargin.H_BTS.fraction = LayoutMargin.H_BTS2.fraction * 0.7f;
		}
		else if (size == Configuration.SCREENLAYOUT_SIZE_LARGE)
		{
			LayoutMargin.H_BTS.fraction = LayoutMargin.H_BTS2.fraction * 0.9f;
		}
		new IntroTimer(this).start();
	}
}

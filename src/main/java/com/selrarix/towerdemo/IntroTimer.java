/*
 * Background thread behind the intro screen: it polls System.nanoTime against the start time taken
 * in its constructor while MainActivity.running stays true. Once MathUtil.toSeconds of the elapsed
 * time exceeds 5, it opens the main menu and finishes the intro.
 */
package com.selrarix.towerdemo;

import android.content.Intent;

import com.util.MathUtil;

import telas.MainMenuActivity;

final class IntroTimer extends Thread
{
	long startTime;
	final MainActivity mainActivity;
	
	@Override
	public void run()
	{
		while (mainActivity.running)
		{
			long now = System.nanoTime();
			
			if (MathUtil.toSeconds(now - startTime) > 5)
			{
				// Cleared before the menu is started so the loop ends after this pass and the menu
				// is launched only once.
				mainActivity.running = false;
				Intent intent = new Intent(mainActivity.getBaseContext(), MainMenuActivity.class);
				mainActivity.startActivity(intent);
				mainActivity.finish();
			}
		}
	}
	
	IntroTimer(MainActivity activity)
	{
		super();
		startTime = System.nanoTime();
		mainActivity = activity;
	}
}

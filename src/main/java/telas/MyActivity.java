/*
 * Base activity for the screens: it plays the main music on every resume and stops it on pause
 * only while resumed is still true, which back press clears. It also shows one message queued
 * through static fields, shared by all instances, on the next resume of any subclass.
 */
package telas;

import android.app.Activity;

import assets.SoundEvent;

import game.render.FontHelper;

public class MyActivity extends Activity
{
	private static boolean messagePending = false;
	private static String pendingMessage;
	protected boolean resumed = false;
	
	public static void queueMessage(String message)
	{
		messagePending = true;
		pendingMessage = message;
	}
	
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		resumed = false;
	}
	@Override
	protected void onPause()
	{
		super.onPause();
		if (resumed)
			SoundEvent.MUSIC_MAIN.stop();
	}
	@Override
	protected void onResume()
	{
		super.onResume();
		
		resumed = true;
		if (messagePending)
		{
			messagePending = false;
			FontHelper.shareText(this, pendingMessage);
		}
		SoundEvent.MUSIC_MAIN.play();
	}
}

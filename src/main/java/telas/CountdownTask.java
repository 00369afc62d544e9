/*
 * Runs a three-second countdown while ads load. doInBackground polls the clock in a loop and turns
 * the whole seconds left into text. updateCountdown hands each changed value to the UI thread
 * through SetTextRunnable, and lastMessage records what was last posted. When time is up, it posts
 * a DismissRunnable to the UI thread.
 */
package telas;

import android.os.AsyncTask;

final class CountdownTask extends AsyncTask {
	
	CountdownTask(AdLoadingDialog dialog, MyInAppBillingActivity activity) {
		this.owner = dialog;
		this.activity = activity;
	}
		
	@Override
	protected final Object doInBackground(Object... params) {
		
		long startTime = System.currentTimeMillis();
		long limit = 3000;
		long elapsedTime = 0;
		
		while(true) {				
			
			elapsedTime = System.currentTimeMillis() - startTime;
			
			if(elapsedTime >= limit) {
				break;
			}
			
			long timeLeft = limit - elapsedTime;
			
			// Integer division: 3000 ms left gives "3", 2999 gives "2" and 999 gives "0", so each
			// value repeats for about a second.
			updateCountdown(String.valueOf(timeLeft / 1000)); 
		}		
		
		this.activity.runOnUiThread(new DismissRunnable(this));
		
		return null;
	}

	@Override
	protected final void onProgressUpdate(Object... values) {
		updateCountdown((String[])values);
	}

	final AdLoadingDialog owner;
	
	private void updateCountdown(String... messages) {
		
		super.onProgressUpdate(messages);
		
		// Posts only a changed message, and none once ads are ready.
		if(this.lastMessage.compareTo(messages[0]) != 0 && !owner.adsReady) {
			this.lastMessage = messages[0];
			this.activity.runOnUiThread(new SetTextRunnable(this, messages));
		}	
	}
	
	private final MyInAppBillingActivity activity;
	
	/**
	 * Starts empty, so the first value always differs from it.
	 */
	String lastMessage = "";
}

// Stand-in for the Google Mobile Ads SDK's banner view (com.google.android.gms.ads.AdView).
// It never loads an ad: a request is kept but nothing is fetched and no listener callback runs.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View
{
	private AdListener adListener;
	private AdRequest pendingRequest;

	public AdView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setAdListener(AdListener listener)
	{
		adListener = listener;
	}

	public void loadAd(AdRequest request)
	{
		// Only stored here; the real SDK fetches an ad.
		pendingRequest = request;
	}

	/**
	 * Destroys the view: drops its listener and pending request.
	 */
	public void destroy()
	{
		adListener = null;
		pendingRequest = null;
	}
}

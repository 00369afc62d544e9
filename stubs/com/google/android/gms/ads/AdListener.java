// Stand-in for the Google Mobile Ads SDK's ad listener (com.google.android.gms.ads.AdListener).
// The callbacks are empty hooks that subclasses override.
package com.google.android.gms.ads;

public class AdListener
{
	public void a()
	{
	}

	public void b()
	{
	}

	public void onAdFailedToLoad(int errorCode)
	{
	}
}

// Stand-in for the Google Mobile Ads SDK's ad request (com.google.android.gms.ads.AdRequest)
// and its Builder.
package com.google.android.gms.ads;

public final class AdRequest
{
	private AdRequest()
	{
	}

	public static final class Builder
	{
		public final AdRequest build()
		{
			return new AdRequest();
		}
	}
}

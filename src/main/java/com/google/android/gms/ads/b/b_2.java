/*
 * Immutable pair of an advertising ID string and a limit-ad-tracking flag, set once by the
 * package-private constructor and read through two getters.
 */
package com.google.android.gms.ads.b;

public final class b_2
{
	private final String advertisingId;
	private final boolean limitAdTracking;

  b_2(String advertisingId, boolean limitAdTracking)
  {
	 this.advertisingId = advertisingId;
	  this.limitAdTracking = limitAdTracking;
  }

  public final String getId()
  {
    return advertisingId;
  }

  public final boolean isLimitAdTrackingEnabled()
  {
    return limitAdTracking;
  }
}

package com.google.android.gms.ads.b;

public final class b_2
{
	private final String a;
	private final boolean b;

  b_2(String advertisingId, boolean limitAdTracking)
  {
	 a = advertisingId;
	  b = limitAdTracking;
  }

  public final String a()
  {
    return a;
  }

  public final boolean b()
  {
    return b;
  }
}

// Stand-in for a Google ads mediation interface (com.google.ads.mediation.NetworkExtras), needed
// only by the unused com.google.android.gms.ads.mediation.admob.AdMobExtras of the first commit.
package com.google.ads.mediation;

public interface NetworkExtras
{
}

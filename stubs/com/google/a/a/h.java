// Stand-in for a Google ads mediation interface (com.google.a.a.h),
// needed only by the unused com.google.android.gms.ads.c.a.a_2 of the first commit.
package com.google.a.a;

public interface h
{
}

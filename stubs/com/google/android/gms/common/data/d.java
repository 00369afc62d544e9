// Stand-in for a Google Play services data interface (com.google.android.gms.common.data.d),
// needed only by the unused com.google.android.gms.b.a.b.c_2 of the first commit.
package com.google.android.gms.common.data;

public interface d
{
}

// Stand-in for the Google Mobile Ads SDK's ad size value (com.google.android.gms.ads.d_2),
// needed only by the unused com.google.a.c_2 size table of the first commit.
package com.google.android.gms.ads;

public final class d_2
{
	private final int width;
	private final int height;

	public d_2(int width, int height)
	{
		this.width = width;
		this.height = height;
	}

	@Override
	public final boolean equals(Object o)
	{
		if (!(o instanceof d_2))
			return false;
		d_2 other = (d_2) o;
		return width == other.width && height == other.height;
	}

	@Override
	public final int hashCode()
	{
		return width * 31 + height;
	}

	@Override
	public final String toString()
	{
		return width + "x" + height;
	}
}

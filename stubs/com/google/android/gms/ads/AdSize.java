// Stand-in for the Google Mobile Ads SDK's ad size value (com.google.android.gms.ads.AdSize),
// needed only by the unused com.google.ads.AdSize size table of the first commit.
package com.google.android.gms.ads;

public final class AdSize
{
	private final int width;
	private final int height;

	public AdSize(int width, int height)
	{
		this.width = width;
		this.height = height;
	}

	@Override
	public final boolean equals(Object o)
	{
		if (!(o instanceof AdSize))
			return false;
		AdSize other = (AdSize) o;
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

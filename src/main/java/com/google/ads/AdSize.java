/*
 * Wraps a Google Mobile Ads AdSize in the older com.google.ads type: each named size is built from
 * a width and height pair, and equality, hashing and text all come from the wrapped size.
 */
package com.google.ads;

public final class AdSize {
	public static final AdSize SMART_BANNER = new AdSize(-1, -2);
	public static final AdSize BANNER = new AdSize(320, 50);
	public static final AdSize IAB_MRECT = new AdSize(300, 250);
	public static final AdSize IAB_BANNER = new AdSize(468, 60);
	public static final AdSize IAB_LEADERBOARD = new AdSize(728, 90);
	public static final AdSize IAB_WIDE_SKYSCRAPER = new AdSize(160, 600);
  private final com.google.android.gms.ads.AdSize delegate;

  private AdSize(int width, int height) {
    this(new com.google.android.gms.ads.AdSize(width, height));
  }

  public AdSize(com.google.android.gms.ads.AdSize delegate) {
    this.delegate = delegate;
  }

  /**
   * Two wrappers are equal when their wrapped sizes are, so separately built wrappers of one size
   * still match; hashCode keeps the same rule.
   */
  @Override
  public final boolean equals(Object o) {
    if (!(o instanceof AdSize))
      return false;
    AdSize other = (AdSize) o;
    return delegate.equals(other.delegate);
  }

  @Override
  public final int hashCode() {
	  return delegate.hashCode();
  }

  @Override
  public final String toString() {
	  return delegate.toString();
  }
}

package com.google.a;

import com.google.android.gms.ads.d_2;

public final class c_2 {
	public static final c_2 a = new c_2(-1, -2);
	public static final c_2 b = new c_2(320, 50);
	public static final c_2 c = new c_2(300, 250);
	public static final c_2 d = new c_2(468, 60);
	public static final c_2 e = new c_2(728, 90);
	public static final c_2 f = new c_2(160, 600);
  private final d_2 g;

  private c_2(int width, int height) {
    this(new d_2(width, height));
  }

  public c_2(d_2 delegate) {
    this.g = delegate;
  }

  @Override
  public final boolean equals(Object o) {
    if (!(o instanceof c_2))
      return false;
    c_2 other = (c_2) o;
    return g.equals(other.g);
  }

  @Override
  public final int hashCode() {
	  return g.hashCode();
  }

  @Override
  public final String toString() {
	  return g.toString();
  }
}

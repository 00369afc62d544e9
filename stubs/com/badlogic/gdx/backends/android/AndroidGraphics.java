package com.badlogic.gdx.backends.android;

import android.util.DisplayMetrics;
import android.view.View;

import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.graphics.GL10;

/**
 * Stand-in for the graphics of libGDX's Android backend: reports the size and density of the view
 * that shows the game. Its GL draws nothing.
 */
final class AndroidGraphics implements Graphics {
	private final GL10 gl = new GL10();
	private final View view;

	AndroidGraphics(View view) {
		this.view = view;
	}

	@Override
	public GL10 getGL10() {
		return gl;
	}

	/**
	 * Width in pixels: the view's once laid out, the display's before.
	 */
	@Override
	public int getWidth() {
		return view.getWidth() > 0 ? view.getWidth() : metrics().widthPixels;
	}

	@Override
	public int getHeight() {
		return view.getHeight() > 0 ? view.getHeight() : metrics().heightPixels;
	}

	@Override
	public float getDensity() {
		return metrics().density;
	}

	private DisplayMetrics metrics() {
		return view.getResources().getDisplayMetrics();
	}
}

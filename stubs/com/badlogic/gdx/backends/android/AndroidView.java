package com.badlogic.gdx.backends.android;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.c_2;
import com.badlogic.gdx.n;

/**
 * Stand-in for the view of libGDX's Android backend: reports the screen size and density, and
 * hands its touches to the registered input processor in pixels, origin at the top left. It draws
 * nothing.
 */
final class AndroidView extends View implements Graphics, Input {
	private final c_2 gl = new c_2();
	private n processor;

	AndroidView(Context context) {
		super(context);
	}

	@Override
	public c_2 b() {
		return gl;
	}

	/**
	 * Width in pixels: the view's once laid out, the display's before.
	 */
	@Override
	public int d() {
		return getWidth() > 0 ? getWidth() : metrics().widthPixels;
	}

	@Override
	public int e() {
		return getHeight() > 0 ? getHeight() : metrics().heightPixels;
	}

	@Override
	public float f() {
		return metrics().density;
	}

	private DisplayMetrics metrics() {
		return getResources().getDisplayMetrics();
	}

	@Override
	public void a(n processor) {
		this.processor = processor;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (processor == null)
			return true;
		int index = event.getActionIndex();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			processor.a((int) event.getX(index), (int) event.getY(index), event.getPointerId(index));
			break;
		case MotionEvent.ACTION_MOVE:
			for (int p = 0; p < event.getPointerCount(); p++)
				processor.c((int) event.getX(p), (int) event.getY(p), event.getPointerId(p));
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_CANCEL:
			processor.b((int) event.getX(index), (int) event.getY(index), event.getPointerId(index));
			break;
		default:
			break;
		}
		return true;
	}
}

package com.badlogic.gdx.backends.android;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;

/**
 * Stand-in for the view of libGDX's Android backend: hands its touches to the registered input
 * processor in pixels, origin at the top left. It draws nothing.
 */
final class AndroidView extends View implements Input {
	private InputProcessor processor;

	AndroidView(Context context) {
		super(context);
	}

	@Override
	public void setInputProcessor(InputProcessor processor) {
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
			processor.touchDown((int) event.getX(index), (int) event.getY(index), event.getPointerId(index));
			break;
		case MotionEvent.ACTION_MOVE:
			for (int p = 0; p < event.getPointerCount(); p++)
				processor.touchDragged((int) event.getX(p), (int) event.getY(p), event.getPointerId(p));
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_CANCEL:
			processor.touchUp((int) event.getX(index), (int) event.getY(index), event.getPointerId(index));
			break;
		default:
			break;
		}
		return true;
	}
}

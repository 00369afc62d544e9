package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;

/**
 * Stand-in for libGDX's AndroidApplication: an Activity that hosts an ApplicationListener. The
 * listener is created on the first frame, then rendered every frame (posted on the main looper)
 * while the Activity is resumed; it is paused, resumed and disposed with the Activity. It does not
 * set a content view: the subclass puts the view returned by initializeForView(listener) where it wants.
 */
public class AndroidApplication extends Activity implements Application, Files {
	private static final long FRAME_MILLIS = 16;

	private Handler handler;
	private ApplicationListener listener;
	private boolean created;
	private boolean running;
	private boolean paused;

	/**
	 * Frames run on the main looper, posted every 16 ms, unlike libGDX, which renders on its own
	 * GL thread.
	 */
	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			if (!running)
				return;
			if (!created) {
				created = true;
				listener.create();
			}
			listener.render();
			if (running)
				handler.postDelayed(this, FRAME_MILLIS);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new Handler(Looper.getMainLooper());
	}

	/**
	 * Sets the host services in g and returns the view that shows the game and takes its touches.
	 */
	public View initializeForView(ApplicationListener listener) {
		this.listener = listener;
		AndroidView view = new AndroidView(this);
		Gdx.app = this;
		Gdx.graphics = new AndroidGraphics(view);
		Gdx.input = view;
		Gdx.files = this;
		Gdx.gl10 = Gdx.graphics.getGL10();
		return view;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (listener == null)
			return;
		// A resume follows only a pause; the first start gets create instead.
		if (created && paused)
			listener.resume();
		paused = false;
		running = true;
		handler.removeCallbacks(frame);
		handler.post(frame);
	}

	@Override
	protected void onPause() {
		running = false;
		if (handler != null)
			handler.removeCallbacks(frame);
		if (created && !paused) {
			paused = true;
			listener.pause();
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		running = false;
		if (created)
			listener.dispose();
		super.onDestroy();
	}

	/**
	 * Exit: finishes the Activity on the UI thread.
	 */
	@Override
	public void exit() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				finish();
			}
		});
	}

	@Override
	public String getExternalStoragePath() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}
}

package com.selrarix.towerdemo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The Android host's part, as Robolectric lets a test play it: starts the Activities the app asks for,
 * keeps them on a back stack, lets time pass on both clocks and draws the screen on top to a PNG.
 */
public final class Host {

	private final ArrayDeque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
	private int shots;

	public Host() {
		// Every media source the app opens is reported as 600000 ms long and ready with no
		// preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
	}

	/** Starts the launcher, as the host does when the player opens the game. */
	public MainActivity launch() {
		return (MainActivity) start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
	}

	/** Starts an Activity from its Intent and puts it on top of the back stack. */
	public Activity start(Intent intent) {
		// The Activity below is paused and stopped first, as when a new screen covers it. follow()
		// restarts it once the new one finishes.
		if (!stack.isEmpty())
			stack.peek().pause().stop();
		try {
			@SuppressWarnings("unchecked")
			Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			// setup() takes the new Activity through create, start and resume to visible before it
			// is pushed.
			stack.push(Robolectric.buildActivity(type, intent).setup());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
		return top();
	}

	/** The player leaves the app (Home) and comes back to it: the top Activity is paused, stopped, restarted and resumed. */
	public Activity leaveAndReturn() {
		// Throws NullPointerException when nothing is on the stack.
		stack.peek().pause().stop().restart().resume();
		return top();
	}

	public Activity top() {
		// Null once every Activity has finished and been popped.
		return stack.isEmpty() ? null : stack.peek().get();
	}

	/** Lets the given real time pass, with the main looper following it, then does what the app asked for. */
	public Activity idle(long millis) {
		// Runs in 50 ms steps, rounding up: idle(3000) makes 60 steps, and idle(120) makes 3, that
		// is 150 ms. The sleep gives real threads time; idleFor moves the looper's clock.
		for (long t = 0; t < millis; t += 50) {
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				// Keeps the interrupt flag. The later sleeps then return at once, but the looper
				// still advances every step.
				Thread.currentThread().interrupt();
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			follow();
		}
		return top();
	}

	/** Starts the Activities the app asked for and closes the finished ones, returning to the one below. */
	public Activity follow() {
		// Posted tasks run first, so the startActivity and finish calls they make are seen below.
		shadowOf(Looper.getMainLooper()).idle();
		boolean changed = true;
		// Repeats until a pass changes nothing, since a started Activity may start or finish
		// another during setup.
		while (changed) {
			changed = false;
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			// An Intent without a component is taken off the queue and dropped.
			if (next != null && next.getComponent() != null) {
				start(next);
				changed = true;
			}
			// The Activity this uncovers is restarted and resumed, undoing the stop in start().
			while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
				stack.pop().pause().stop().destroy();
				if (!stack.isEmpty())
					stack.peek().restart().resume();
				changed = true;
			}
		}
		return top();
	}

	/** The views of a type under root, root included, in drawing order. */
	public static <T extends View> List<T> views(View root, Class<T> type) {
		List<T> found = new ArrayList<>();
		if (type.isInstance(root))
			found.add(type.cast(root));
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
				found.addAll(views(((ViewGroup) root).getChildAt(i), type));
		return found;
	}

	/** Those of views(root, type) that are not hidden themselves. */
	public static <T extends View> List<T> shown(View root, Class<T> type) {
		// Only the view's own visibility counts: a visible child of a gone parent is kept.
		return views(root, type).stream().filter(v -> v.getVisibility() == View.VISIBLE).collect(Collectors.toList());
	}

	/** Draws the screen on top to target/screens/NN-name.png. */
	public File shoot(String name) {
		// Throws NullPointerException when no Activity is on top.
		View view = top().getWindow().getDecorView();
		// createBitmap rejects a zero width or height, which a view not yet laid out has, so both
		// are kept at least 1.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		dir.mkdirs();
		// Numbered per Host from 1: the first shot is 01-MainActivity.png.
		File file = new File(dir, String.format("%02d-%s.png", ++shots, name));
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
		return file;
	}
}

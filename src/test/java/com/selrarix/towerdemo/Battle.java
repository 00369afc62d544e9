package com.selrarix.towerdemo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import assets.ViewCamera;
import audio.MusicPlayer;
import com.badlogic.gdx.math.Vector2;
import com.dorsator.BattleScreen;
import com.util.MathUtil;
import com.zendelin.FactionTier;
import com.zendelin.GameElement;
import com.zendelin.GameLevel;
import com.zendelin.GameSave;
import com.zendelin.GameSession;
import game.render.TempParams;
import storage.TextFile;
import telas.TowerActivity;

import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A battle as a player opens and plays it: a general saved through GameSave and TempParams, the Intent the
 * level map sends, the loading dialog's Start, frames run by the host, and touches on the game view in
 * screen pixels. Game state is read from the public fields the game has, the rest by reflection.
 */
public final class Battle {

	public final Host host;
	public TowerActivity activity;
	public GameSave general;

	public Battle(Host host) {
		this.host = host;
	}

	/** Does what the splash does for storage and sound, then saves a new general and selects it. */
	public GameSave newGeneral(String name, FactionTier tier) {
		// Storage and music need these before the game reads any file or sound.
		TextFile.setContext(RuntimeEnvironment.getApplication());
		MusicPlayer.setAssets(RuntimeEnvironment.getApplication().getAssets());
		general = GameSave.create(name, tier);
		TempParams.setSelectedGeneral(general);
		return general;
	}

	/** Sends the Intent the level map's Play sends for the given level, and lets the host start it. */
	public TowerActivity open(int level) {
		// The level goes through TempParams; the Intent itself carries no level.
		TempParams.setSelectedIndex(level);
		activity = (TowerActivity) host.start(new Intent(RuntimeEnvironment.getApplication(), TowerActivity.class));
		// Idle so the activity and its loading dialog come up.
		host.idle(100);
		return activity;
	}

	/** The loading dialog, while it is shown. */
	public static Dialog dialog() {
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d.isShowing() && d.getClass().getSimpleName().equals("LoadingDialog"))
				return d;
		return null;
	}

	/** Presses the loading dialog's Start button. */
	public void start() {
		// The first shown Button of the loading dialog is Start.
		Button start = Host.shown(dialog().getWindow().getDecorView(), Button.class).get(0);
		start.performClick();
		host.idle(50);
	}

	/** Lets the given real time pass with a frame every 16 ms, as the host draws them. */
	public void run(long millis) {
		for (long t = 0; t < millis; t += 16) {
			try {
				// A real sleep as well, since game time follows the clock, not the looper.
				Thread.sleep(16);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			// Then the main looper runs the 16 ms of work posted meanwhile.
			shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
		}
		host.follow();
	}

	/** The game view the host hands the touches from. */
	public View view() {
		// The first child of content, and its first child, is the game view; this depends on the
		// layout's order.
		ViewGroup content = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		return content.getChildAt(0);
	}

	private void send(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view().dispatchTouchEvent(event);
		// The event comes from a pool and goes back to it once dispatched.
		event.recycle();
		// Idle so work posted by the touch runs before the next event.
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	/** A tap at screen pixels (origin top left). */
	public void tap(float x, float y) {
		send(MotionEvent.ACTION_DOWN, x, y);
		send(MotionEvent.ACTION_UP, x, y);
	}

	/** A finger put down at one point, moved in steps to another and lifted there. */
	public void drag(float x0, float y0, float x1, float y1) {
		send(MotionEvent.ACTION_DOWN, x0, y0);
		for (int s = 1; s <= 5; s++)
			send(MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * s / 5, y0 + (y1 - y0) * s / 5);
		send(MotionEvent.ACTION_UP, x1, y1);
	}

	/** A tap on the middle of a HUD element. */
	public void tap(com.zendelin.Hitbox target) {
		float[] p = hud(target.x + target.width / 2, target.y + target.height / 2);
		tap(p[0], p[1]);
	}

	/** Screen pixel of a point of the HUD (UI units, y up). */
	public float[] hud(float x, float y) {
		// HUD y counts up from the bottom and screen y down from the top, so HUD y 0 maps to the
		// view's height.
		return new float[] {x, view().getHeight() - y};
	}

	/** Screen pixel of a point of the map, through the game's own camera mapping. */
	public float[] map(Vector2 point) {
		Vector2 ui = MathUtil.remapPoint(point, ViewCamera.camera, ViewCamera.screen);
		return hud(ui.x, ui.y);
	}

	/** Screen pixel of the centre of a map tile. */
	public float[] tile(int row, int column) {
		return map(level().grid[row][column].position);
	}

	/** Runs frames until the condition holds or the given real time is over; returns the condition. */
	public boolean until(java.util.function.BooleanSupplier condition, long millis) {
		// Each check runs 48 ms, three frames; the final check lets a condition met on the last
		// run still count.
		for (long t = 0; t < millis && !condition.getAsBoolean(); t += 48)
			run(48);
		return condition.getAsBoolean();
	}

	public static GameLevel level() {
		return GameElement.elementManager;
	}

	public BattleScreen screen() {
		return (BattleScreen) get(get(activity, "screenWrapper"), "screen");
	}

	public GameSession session() {
		return (GameSession) get(screen(), "session");
	}

	/** The bottom bar with the tower and spell icons, the counters and the pause and speed buttons. */
	public com.dorsator.BottomHud bar() {
		return (com.dorsator.BottomHud) get(screen(), "buttonBar");
	}

	/** A field of the game that has no public way to it (test code only). */
	public static Object get(Object owner, String name) {
		// Walks up the superclasses, since getDeclaredField sees only the fields a class declares
		// itself.
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass())
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(owner);
			} catch (NoSuchFieldException e) {
				continue;
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		throw new IllegalArgumentException(name);
	}
}

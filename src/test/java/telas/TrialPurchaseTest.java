package telas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.TextView;

import com.selrarix.towerdemo.Host;
import com.zendelin.FactionTier;
import com.zendelin.GameSave;
import com.zendelin.GameSession;

import java.lang.reflect.Field;
import java.util.List;

import game.render.Level;
import game.render.TempParams;
import storage.FileMode;
import storage.TextFile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Trial mode, the purchase path through the billing stand-in, the ad dialog and the partial-end screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TrialPurchaseTest {

	/**
	 * The item the full-version purchase asks for; the tests mark it owned or not owned through
	 * b_2.setOwned.
	 */
	static final String SKU = "tower_all_levels";
	final Application app = RuntimeEnvironment.getApplication();
	final Host host = new Host();

	@Before
	public void freshProcess() {
		TextFile.setContext(app);
		// Static state outlives a single test, so each test starts from the trial limit of 13.
		GameSession.maxLevel = 13;
	}

	@After
	public void resetProcessState() {
		// b_2's owned list is static, so a test that buys would leave every later test licensed
		// without this reset.
		com.a.a.a.b_2.setOwned(SKU, false);
		GameSession.maxLevel = 13;
		TempParams.setSelectedGeneral(null);
	}

	/** A general who won levels 1..upTo through the battle's own end of level, and is the selected one. */
	static GameSave winLevels(String name, int upTo) {
		GameSave g = GameSave.create(name, FactionTier.AIR_1);
		for (int level = 1; level <= upTo; level++)
			new GameSession(g, level).completeWave(level, true);
		TempParams.setSelectedGeneral(g);
		return g;
	}

	/** Opens the game from its launcher and waits for the main menu. */
	MainMenuActivity mainMenu() {
		host.launch();
		// Waits at most 80 steps of 100 ms. If the menu never comes up, the cast below fails.
		for (int i = 0; i < 80 && !(host.top() instanceof MainMenuActivity); i++)
			host.idle(100);
		host.idle(700);
		return (MainMenuActivity) host.top();
	}

	Activity click(View v) {
		// performClick is false when the view has no click listener, so a button that does nothing
		// fails here.
		assertTrue(v.performClick());
		return host.idle(800);
	}

	Activity back() {
		host.top().onBackPressed();
		return host.idle(800);
	}

	Intent nextIntent() {
		return shadowOf(app).getNextStartedActivity();
	}

	/** Where the view's last animation leaves it, in pixels right of its place in the layout. */
	static float restX(View v) {
		Animation a = v.getAnimation();
		assertTrue(a.hasStarted());
		Transformation t = new Transformation();
		a.getTransformation(Long.MAX_VALUE / 4, t);
		float[] m = new float[9];
		t.getMatrix().getValues(m);
		// The matrix's X translation is the horizontal shift; 0 means the view rests at its layout
		// place.
		return m[Matrix.MTRANS_X];
	}

	static AdLoadingDialog shownAd() {
		Dialog d = ShadowDialog.getLatestDialog();
		// Only a dialog that is still showing counts; a dismissed one gives null.
		return d instanceof AdLoadingDialog && d.isShowing() ? (AdLoadingDialog) d : null;
	}

	long clickedAt;

	/** Clicks the button (or Back when null) and lets up to a second pass, stopping as soon as an ad dialog shows. */
	AdLoadingDialog toNextScreen(View button) {
		// Wall-clock time, so the ad test can check that three real seconds passed before the
		// buttons showed.
		clickedAt = System.currentTimeMillis();
		if (button != null)
			button.performClick();
		else
			host.top().onBackPressed();
		// At most 20 steps of 50 ms, about one second, then whatever is showing.
		for (int t = 0; t < 20 && shownAd() == null; t++)
			host.idle(50);
		return shownAd();
	}

	/** Goes on from the button, then between the general menu and the skills screen (each asks for the ad), until one shows it. */
	AdLoadingDialog nextAd(View first) {
		AdLoadingDialog ad = toNextScreen(first);
		// At most two more moves. From the general menu it opens skills; from any other screen a
		// null button means Back.
		for (int i = 0; i < 2 && ad == null; i++)
			ad = toNextScreen(host.top() instanceof TelaMenuGeneral ? ((TelaMenuGeneral) host.top()).skillsButton : null);
		return ad;
	}

	/** The number of messages waiting on the main thread's queue. */
	static int queued() {
		try {
			MessageQueue queue = Looper.getMainLooper().getQueue();
			// Private framework fields read by reflection; if they are renamed, the lookup throws
			// and the test fails with an AssertionError.
			Field head = MessageQueue.class.getDeclaredField("mMessages");
			Field next = Message.class.getDeclaredField("next");
			head.setAccessible(true);
			next.setAccessible(true);
			int count = 0;
			// MessageQueue enqueues under its own monitor, so holding it keeps the list still
			// while it is walked from here.
			synchronized (queue) {
				for (Object m = head.get(queue); m != null; m = next.get(m))
					count++;
			}
			return count;
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Lets the countdown run until the dialog's buttons show. */
	void countdown(AdLoadingDialog ad) {
		// At most 300 steps of 50 ms, about 15 seconds.
		for (int t = 0; t < 300 && ad.continueButton.getVisibility() != View.VISIBLE; t++)
			host.idle(50);
	}

	@Test
	public void stampDecidesTrialAndTheLevelLimit() {
		GameSave g = winLevels("Ann", 12);
		// Only twelve levels won and no licence stamp written: the game is in trial.
		assertTrue(GameSession.isSaveExpired());
		GameSession session = new GameSession(g, 13);
		assertEquals(13, GameSession.maxLevel);
		// in trial a won level 13 is the last one: no level 14
		assertTrue(session.completeWave(13, true));
		assertEquals(13, g.getMaxStageId());
		// a stamp whose date does not match its time is no licence
		TextFile f = new TextFile(GameSession.SAVE_FILE, FileMode.WRITE);
		f.writeText("Mon Jan 01 00:00:00 UTC 2024#13");
		f.close();
		assertTrue(GameSession.isSaveExpired());
		// the stamp the purchase writes: licensed, every general gets level 14, the limit is 20
		GameSession.saveGame();
		assertFalse(GameSession.isSaveExpired());
		// Reading the general back from storage shows that the opened level 14 was saved.
		g = new GameSave("Ann");
		assertEquals(14, g.getMaxStageId());
		// Level 14 is not the last one once licensed, so the win opens level 15.
		assertFalse(new GameSession(g, 14).completeWave(14, true));
		assertEquals(20, GameSession.maxLevel);
		assertEquals(15, g.getMaxStageId());
	}

	@Test
	public void trialOffersFullVersionAndRefusesLevelsAbove13() {
		GameSave g = winLevels("Bob", 12);
		// input: a general whose level 14 is already open
		g.addStage(14, com.zendelin.Victory.NO_VICTORY);
		g.save();
		MainMenuActivity menu = mainMenu();
		assertEquals(View.VISIBLE, menu.fullVersionButton.getVisibility());
		assertTrue(menu.fullVersionButton.isClickable());
		TelaMenuGeneral general = (TelaMenuGeneral) click(menu.resumeButton);
		TelaLoadLevel map = (TelaLoadLevel) click(general.playButton);
		Button play = Host.views(map.root, Button.class).get(0);
		assertEquals(14, map.selectedLevel.number);
		// Clears earlier dialogs, so the latest one below is the refusal.
		ShadowDialog.reset();
		play.performClick();
		assertNull(nextIntent());
		assertEquals("LEVEL NOT LICENSED", Host.views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class).get(0).getText().toString());
		// level 13 starts
		Level l13 = map.levels[12];
		// Map pixels to view pixels: a view 800 wide showing a map 1600 wide gives 0.5, so a level
		// centred at map x 1000 with mapRect.left 200 is touched at 400.
		float scale = (float) map.viewRect.width() / map.mapRect.width();
		map.canvasView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
				(l13.bounds.centerX() - map.mapRect.left) * scale, (l13.bounds.centerY() - map.mapRect.top) * scale, 0));
		assertEquals(13, map.selectedLevel.number);
		play.performClick();
		assertEquals(TowerActivity.class.getName(), nextIntent().getComponent().getClassName());
	}

	@Test
	public void fullVersionButtonBuysThroughTheBillingService() {
		winLevels("Cid", 13);
		MainMenuActivity menu = mainMenu();
		// The parent of the credits button is the column whose slide-in animation is checked after
		// Back.
		View column = (View) menu.creditsButton.getParent();
		// not bought: no store screen opens, the game stays in trial
		menu.fullVersionButton.performClick();
		host.follow();
		assertNull(nextIntent());
		assertTrue(GameSession.isSaveExpired());
		assertEquals(View.VISIBLE, menu.fullVersionButton.getVisibility());
		// another menu item and back: the button column slides in again
		click(menu.creditsButton);
		assertTrue(host.top() instanceof TelaCredtis);
		assertTrue(back() == menu);
		// The column's animation ends with no shift.
		assertEquals(0, restX(column), 0);
		// bought: stamp, level limit 20, level 14 open, button hidden
		com.a.a.a.b_2.setOwned(SKU, true);
		menu.fullVersionButton.performClick();
		host.follow();
		assertFalse(GameSession.isSaveExpired());
		assertEquals(20, GameSession.maxLevel);
		assertEquals(14, TempParams.getSelectedGeneral().getMaxStageId());
		assertEquals(14, new GameSave("Cid").getMaxStageId());
		assertEquals(View.INVISIBLE, menu.fullVersionButton.getVisibility());
	}

	@Test
	public void adDialogCountsDownThenContinuesOrSkipsToPurchase() {
		winLevels("Dan", 2);
		AdLoadingDialog ad = nextAd(mainMenu().resumeButton);
		assertNotNull(ad);
		// the seconds left count down to 0, and the buttons show once three seconds have passed since the dialog opened
		countdown(ad);
		// At least three seconds on the wall clock since the click that led to the dialog.
		assertTrue(System.currentTimeMillis() - clickedAt >= 3000);
		assertEquals("0", ad.messageView.getText().toString());
		assertEquals(View.VISIBLE, ad.continueButton.getVisibility());
		assertTrue(ad.continueButton.isEnabled());
		assertEquals(View.VISIBLE, ad.skipButton.getVisibility());
		assertEquals(View.INVISIBLE, ad.messageView.getVisibility());
		ad.continueButton.performClick();
		assertFalse(ad.isShowing());

		// Goes on from whichever screen the continue button left.
		ad = nextAd(host.top() instanceof TelaMenuGeneral ? ((TelaMenuGeneral) host.top()).skillsButton : null);
		assertNotNull(ad);
		// while the main thread is busy, the countdown posts a text only when it changes
		try {
			// Blocks the main thread for 3.3 s. Nothing drains the queue meanwhile, so only the
			// countdown's posts can pile up.
			Thread.sleep(3300);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		// A post per tick would exceed 20 in 3.3 s; one per changed text stays below.
		assertTrue(queued() < 20);
		countdown(ad);
		ad.skipButton.performClick();
		host.follow();
		assertFalse(ad.isShowing());
		assertNull(nextIntent());
		assertTrue(GameSession.isSaveExpired());
	}

	@Test
	public void adDialogOnEveryThirdCallInTrialOnly() {
		Activity menu = host.start(new Intent(app, MainMenuActivity.class));
		boolean[] shown = new boolean[6];
		for (int i = 0; i < 6; i++) {
			AdLoadingDialog d = AdLoadingDialog.showIfDue((MainMenuActivity) menu);
			shown[i] = d != null;
			if (d != null)
				d.dismiss();
		}
		// The cycle may be at any point when this test starts, so the first call that shows is
		// found among the first three.
		int first = shown[0] ? 0 : shown[1] ? 1 : 2;
		for (int i = 0; i < 6; i++)
			assertEquals(i % 3 == first, shown[i]);
		// Once licensed, no call shows the dialog.
		GameSession.saveGame();
		for (int i = 0; i < 3; i++)
			assertNull(AdLoadingDialog.showIfDue((MainMenuActivity) menu));
	}

	@Test
	public void partialEndAfterThe13FreeLevels() {
		winLevels("Eve", 13);
		click(mainMenu().resumeButton);
		// every fifth qualifying return to the general menu opens the partial end
		for (int i = 0; i < 5 && !(host.top() instanceof TelaFimParcial); i++) {
			click(((TelaMenuGeneral) host.top()).featsButton);
			back();
		}
		TelaFimParcial end = (TelaFimParcial) host.top();
		List<Button> b = Host.views(end.getWindow().getDecorView(), Button.class);
		// In order: buy, rate, send.
		assertEquals(3, b.size());
		b.get(0).performClick();
		host.follow();
		assertNull(nextIntent());
		assertTrue(GameSession.isSaveExpired());
		assertTrue(host.top() == end);
		b.get(1).performClick();
		Intent rate = nextIntent();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.selrarix.towerdemo", rate.getDataString());
		b.get(2).performClick();
		// The started intent is a chooser; the send intent sits in its EXTRA_INTENT.
		Intent send = nextIntent().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertNull(send.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertTrue(back() instanceof TelaMenuGeneral);

		// on a screen as wide as the background or wider, the background is the whole picture
		for (String wide : new String[] { "w1600dp-h480dp", "w1800dp-h480dp" }) {
			RuntimeEnvironment.setQualifiers(wide);
			TelaFimParcial shown = (TelaFimParcial) host.start(new Intent(app, TelaFimParcial.class));
			BitmapDrawable background = (BitmapDrawable) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0).getBackground();
			// The background must still be usable and at its full 2000 px width on both widths.
			assertFalse(wide, background.getBitmap().isRecycled());
			assertEquals(wide, 2000, background.getBitmap().getWidth());
		}
	}
}

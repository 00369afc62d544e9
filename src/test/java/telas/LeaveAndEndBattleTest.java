/*
 * Plays level 2 battles on Robolectric through a Host and a Battle, reading the screen's private
 * fields (state, pauseDepth, panels, camera) with Battle.get and pressing real keys, taps and
 * dialog buttons. The helpers build on one another. begin clears the opening pause. playUntil then
 * advances the battle in 150 ms steps, closing advice and dragging fire towers onto SPOTS whenever
 * the game has run unpaused a while and gold allows. The tests cover the Back-key pause menu, a
 * gold victory, the campaign ending after a defeat and a replay, and a battle left and resumed
 * from the general's menu. Static flags, the selected general and GameSession.maxLevel are shared
 * with later tests, so the @After method puts them back.
 */
package telas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.TextView;

import assets.SpriteSet;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.dorsator.EndingPanel;
import com.game.creature.CreatureSpawn;
import com.selrarix.towerdemo.Battle;
import com.selrarix.towerdemo.Host;
import com.util.Command;
import com.zendelin.AnimatedEffect;
import com.zendelin.FactionTier;
import com.zendelin.GameLevel;
import com.zendelin.GameSave;
import com.zendelin.GameSession;
import com.zendelin.GameStatus;
import com.zendelin.Hitbox;
import com.zendelin.Victory;
import com.zendelin.WaveSpawner;
import game.render.TempParams;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Leaving a battle and ending it, played on level 2: the Back key's pause menu, victory and defeat with their
 * panels, the campaign's ending, and a left battle resumed from the general's menu.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaveAndEndBattleTest {

	/** Tiles beside level 2's road where the fire towers go, in the order they are built. */
	static final int[][] SPOTS = { { 2, 2 }, { 2, 6 }, { 2, 9 }, { 2, 5 } };

	/**
	 * JUnit builds a new test object for each test, so every test starts with its own Host and a
	 * Battle bound to it.
	 */
	final Host host = new Host();
	final Battle b = new Battle(host);

	/** Back to the trial, with no general selected and no share left for the next test's screens. */
	@After
	public void forget() throws Exception {
		// The campaign-ending test sets this owned flag to true; static state keeps its value into
		// the next test unless it is reset here.
		com.a.a.a.b_2.setOwned("tower_all_levels", false);
		// Restores the static GameSession.maxLevel to 13 so a value changed during a test does not
		// carry over.
		GameSession.maxLevel = 13;
		// The private static messagePending flag on MyActivity is cleared by reflection because no
		// setter is used for it here.
		Field pending = MyActivity.class.getDeclaredField("messagePending");
		pending.setAccessible(true);
		pending.set(null, false);
		// Writes null straight into TempParams' private static field, so later screens find no
		// general selected.
		Field selected = TempParams.class.getDeclaredField("selectedGeneral");
		selected.setAccessible(true);
		selected.set(null, null);
	}

	/** Taps the advisor's close button when it shows; true if it did. */
	static boolean closeAdvice(Battle b) {
		// The close button sits inside the screen's private adviserPanel, reached by two
		// reflective reads.
		AnimatedEffect close = (AnimatedEffect) Battle.get(Battle.get(b.screen(), "adviserPanel"), "closeButton");
		if (close.visible)
			b.tap(close);
		return close.visible;
	}

	/** Leaves "GAME PAUSED" and, once the buttons are back, sets the speed to 3x. */
	static void begin(Battle b, boolean paused) {
		// Only a battle that opens in "GAME PAUSED" needs the pause button tapped; after a replay
		// from the results panel, callers pass false.
		if (paused)
			b.tap((Hitbox) Battle.get(b.bar(), "pauseButton"));
		// 500 ms lets the bar show its buttons again before playButton is tapped.
		b.run(500);
		b.tap((Hitbox) Battle.get(b.bar(), "playButton"));
		b.tap((Hitbox) Battle.get(b.bar(), "playButton"));
	}

	/** Drags the fire tower icon onto a tile. */
	static void build(Battle b, int[] tile) {
		// The icon's centre is turned into touch coordinates by b.hud and the tile's centre by
		// b.tile, so the drag starts and ends in the same screen space.
		Hitbox icon = b.bar().icons[0];
		float[] from = b.hud(icon.x + icon.width / 2, icon.y + icon.height / 2);
		float[] to = b.tile(tile[0], tile[1]);
		b.drag(from[0], from[1], to[0], to[1]);
	}

	/** Plays until done, closing advice and, while the game runs, building towers on the spots the gold allows. */
	static void playUntil(Battle b, int towers, BooleanSupplier done) {
		// built both counts the towers placed and indexes SPOTS; running counts consecutive steps
		// in which no pause or dialog was open.
		int built = 0, running = 0;
		// At most 400 steps of 150 ms, about 60 seconds of battle, before the assertion below
		// fails.
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			closeAdvice(b);
			// Any pause or dialog resets the count to zero, so building waits until the game has
			// run unpaused for more than three steps (over 450 ms).
			running = depth(b) == 0 ? running + 1 : 0;
			// towers must not exceed SPOTS.length (4), or SPOTS[built++] throws; a tower is built
			// only when gold covers the fire tower's slot cost.
			if (built < towers && running > 3 && b.session().gold >= b.session().getSlotCost(com.game.player.TowerType.FIRE_TOWER0))
				build(b, SPOTS[built++]);
			b.run(150);
		}
		// Fails the test if the 400 steps ran out before done became true.
		assertTrue(done.getAsBoolean());
	}

	static GameStatus state(Battle b) {
		// Reads the screen's private state field; the battle's GameStatus is GOING, WON or LOST in
		// these tests.
		return (GameStatus) Battle.get(b.screen(), "state");
	}

	static int depth(Battle b) {
		// pauseDepth is the screen's count of open pause layers; 0 means the game is running, and
		// the unboxing throws if the field is null.
		return (Integer) Battle.get(b.screen(), "pauseDepth");
	}

	/** The Back key, on the battle or on the dialog in front of it. */
	void back(Dialog shown) {
		// A key press is sent as DOWN then UP; with a dialog showing, the key goes to that
		// dialog's window rather than to the battle activity.
		for (int action : new int[] { KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP })
			if (shown == null)
				b.activity.dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
			else
				shown.dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
		// Gives the battle 100 ms to react to the key.
		b.run(100);
	}

	static void touch(Dialog d, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Sends only ACTION_DOWN, in the decor view's pixel coordinates; the dialogs tested here
		// close on that alone.
		d.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	static List<String> file(String name) throws Exception {
		// Reads a save file from the app's files directory as lines, so tests can check a key by
		// its line index.
		return Files.readAllLines(new File(RuntimeEnvironment.getApplication().getFilesDir(), name).toPath());
	}

	static String text(Object resultPanel, String field) {
		// Result-panel texts keep their strings in a private lines array; the first entry is the
		// shown value.
		return ((String[]) Battle.get(Battle.get(resultPanel, field), "lines"))[0];
	}

	/** Taps a button of the ending panel, which lays itself out in the world the panel's zoom shows. */
	static void tapInView(Battle b, Hitbox button) {
		OrthographicCamera camera = (OrthographicCamera) Battle.get(b.screen(), "camera");
		// The camera's left edge is position.x minus half the viewport width; subtracting it gives
		// the button centre's offset inside the view in world units.
		float x = button.x + button.width / 2 - (camera.position.x - camera.viewportWidth / 2);
		float y = button.y + button.height / 2 - (camera.position.y - camera.viewportHeight / 2);
		// World units are scaled to view pixels and y is flipped because screen y grows downward.
		// Example: a 800x480 viewport centred at (400,240) on an 800x480 view puts a button
		// centred at (100,50) at the tap (100,430).
		b.tap(x * b.view().getWidth() / camera.viewportWidth, b.view().getHeight() - y * b.view().getHeight() / camera.viewportHeight);
	}

	@Test
	public void backOpensThePauseMenuWithResumeReplayWavesSettingsAndMain() throws Exception {
		b.newGeneral("Alice", FactionTier.FIRE_1);
		b.open(2);
		b.start();
		begin(b, true);
		// Advice appears some time after the start, so this waits up to 20 steps for its close
		// button and taps it once it shows.
		for (int i = 0; i < 20 && !closeAdvice(b); i++)
			b.run(150);
		b.run(100);
		assertEquals(0, depth(b));

		back(null);
		// The Back key on a running battle opens the pause menu as the newest dialog and raises
		// pauseDepth to 1.
		PauseMenuDialog menu = (PauseMenuDialog) ShadowDialog.getLatestDialog();
		assertTrue(menu.isShowing());
		assertEquals(1, depth(b));
		// the battle is kept in game<N> as the menu opens
		assertTrue(b.general.hasSavedGame());
		assertEquals("level=2", file(b.general.gameName).get(6));

		// Waves: one icon per creature group of each wave, each opening its creature's info
		menu.showWaveButton.performClick();
		Dialog list = ShadowDialog.getLatestDialog();
		assertTrue(list instanceof UnitListDialog && list.isShowing());
		// Each WaveSpawner holds one entry per creature group, so the sum of their sizes is the
		// expected number of icon buttons.
		int groups = 0;
		for (Object wave : Battle.level().waveList)
			groups += ((WaveSpawner) wave).waves.size();
		List<Button> icons = Host.views(list.getWindow().getDecorView(), Button.class);
		assertEquals(groups, icons.size());
		icons.get(0).performClick();
		b.run(100);
		Dialog info = ShadowDialog.getLatestDialog();
		assertTrue(info instanceof UnitInfoDialog && info.isShowing());
		// The first group of the first wave is the creature behind the first icon clicked above.
		String name = ((CreatureSpawn) ((WaveSpawner) Battle.level().waveList.get(0)).waves.get(0)).creature.displayName;
		assertTrue(Host.views(info.getWindow().getDecorView(), TextView.class).stream().anyMatch(t -> t.getText().toString().equals(name)));
		// A touch inside the info dialog closes it.
		touch(info, 400, 240);
		assertFalse(info.isShowing());
		// Back on the wave list closes it and the game runs again without going through the pause
		// menu.
		back(list);
		assertFalse(list.isShowing());
		assertEquals(0, depth(b));

		back(null);
		menu.resumeButton.performClick();
		b.run(100);
		assertFalse(menu.isShowing());
		assertEquals(0, depth(b));

		back(null);
		menu.settingsButton.performClick();
		b.run(100);
		Dialog volume = ShadowDialog.getLatestDialog();
		assertTrue(volume instanceof VolumeDialog && volume.isShowing());
		// A touch in the volume dialog's corner closes it, and the game resumes.
		touch(volume, 5, 5);
		b.run(100);
		assertEquals(0, depth(b));

		// The battle runs for 1.5 s first so that the replay below can be seen to start over.
		b.run(1500);
		GameLevel played = Battle.level();
		back(null);
		menu.replayButton.performClick();
		b.run(100);
		// Replay builds a new GameLevel, back at wave 0 with the starting 300 gold, and the game
		// runs at once.
		assertNotSame(played, Battle.level());
		assertEquals(0, Battle.level().waveIndex);
		assertEquals(300, b.session().gold, 0);
		assertEquals(0, depth(b));

		back(null);
		menu.mainButton.performClick();
		// Main finishes the battle activity and leaves no activity on top, while the saved battle
		// stays on disk.
		host.idle(100);
		assertTrue(b.activity.isFinishing());
		assertNull(host.top());
		assertTrue(new GameSave("Alice").hasSavedGame());
	}

	@Test
	public void aVictoryEarnsTheMedalOfTheLivesLeftCountsTheXpUnlocksTheNextLevelAndShares() throws Exception {
		GameSave general = b.newGeneral("Alice", FactionTier.FIRE_1);
		new GameSession(general, 1).completeWave(1, true);
		// 9500 XP is below the 10000 at which the general-menu test places level 1, so the XP won
		// here lifts the general to level 1 and shows the level-up popup.
		general.xp = 9500;
		general.save();
		b.open(2);
		b.start();
		begin(b, true);
		// Three fire towers are enough to hold level 2 with every life left, which earns the gold
		// medal.
		playUntil(b, 3, () -> state(b) == GameStatus.WON);
		GameSession won = b.session();
		assertEquals(10, won.life);
		int xp = (int) won.xp;
		assertTrue(xp > 0);

		Object panel = Battle.get(b.screen(), "resultPanel");
		assertTrue((Boolean) Battle.get(panel, "shown"));
		assertEquals(SpriteSet.VICTORY_PANEL, Battle.get(Battle.get(panel, "resultBanner"), "layout"));
		assertEquals(SpriteSet.GOLD_MEDAL, Battle.get(Battle.get(panel, "medalImage"), "layout"));
		// The panel counts its values up in steps; the loop waits, up to 60 runs of 100 ms, for
		// step 3, when all three texts are final.
		for (int i = 0; i < 60 && (Integer) Battle.get(panel, "animationStep") < 3; i++)
			b.run(100);
		// The bonus is 15% of the XP won, truncated. Example: 201 XP gives a bonus of 30 and a
		// total of 231.
		int bonus = (int) (won.xp * 0.15f);
		assertEquals(String.valueOf(xp), text(panel, "xpValue"));
		assertEquals(String.valueOf(bonus), text(panel, "bonusValue"));
		assertEquals(String.valueOf(bonus + xp), text(panel, "totalValue"));
		assertTrue(((AnimatedEffect) Battle.get(panel, "levelUpPopup")).visible);

		GameSave saved = new GameSave("Alice");
		assertEquals(Victory.GOLD, saved.getStageStatus(2));
		assertEquals(Victory.NO_VICTORY, saved.getStageStatus(3));
		// The save holds the earlier 9500 plus the XP won times 1.15, so the bonus is counted in
		// the saved total.
		assertEquals(9500 + won.xp * 1.15f, saved.xp, 0.01);
		assertEquals(1, saved.level);
		assertEquals(3, saved.acumulatedPoints);
		// Winning clears the saved battle.
		assertFalse(saved.hasSavedGame());

		// Share finishes the battle and leaves the message in MyActivity's static pendingMessage
		// for the screen that sends it.
		b.tap((Hitbox) Battle.get(panel, "shareButton"));
		assertTrue(b.activity.isFinishing());
		Field message = MyActivity.class.getDeclaredField("pendingMessage");
		message.setAccessible(true);
		assertEquals("I've just achieved a Gold Victory on Stage 2 in Heroic Tower Defense.", message.get(null));
	}

	@Test
	public void theLastMedalOfTheCampaignBringsTheEndingAfterADefeatAndAReplay() throws Exception {
		GameSave general = b.newGeneral("Alice", FactionTier.FIRE_1);
		// every stage of the full campaign has a medal but level 2
		new GameSession(general, 1).completeWave(1, true);
		// Stages 3 to 20 get silver, so a medal on level 2 completes every stage.
		for (int level = 3; level <= 20; level++)
			general.addStage(level, Victory.SILVER);
		general.save();
		// The full version is bought through the real main menu: the owned flag is set first, then
		// the button is clicked and the started screen followed.
		MainMenuActivity main = (MainMenuActivity) host.start(new Intent(RuntimeEnvironment.getApplication(), MainMenuActivity.class));
		host.idle(200);
		com.a.a.a.b_2.setOwned("tower_all_levels", true);
		main.fullVersionButton.performClick();
		host.follow();
		assertFalse(GameSession.isSaveExpired());

		b.open(2);
		b.start();
		begin(b, true);
		// With no towers built, the creatures get through and the battle is lost.
		playUntil(b, 0, () -> state(b) == GameStatus.LOST);
		Object panel = Battle.get(b.screen(), "resultPanel");
		assertTrue((Boolean) Battle.get(panel, "shown"));
		assertEquals(SpriteSet.DEFEAT_PANEL, Battle.get(Battle.get(panel, "resultBanner"), "layout"));
		assertEquals(SpriteSet.SKULL, Battle.get(Battle.get(panel, "medalImage"), "layout"));
		// A defeat shows no ending button and records no medal for the stage.
		assertNull(Battle.get(panel, "endingButton"));
		assertEquals(Victory.NO_VICTORY, new GameSave("Alice").getStageStatus(2));

		GameLevel lost = Battle.level();
		// The panel's replay button starts a fresh level with 10 lives that is already running, so
		// begin is called without the pause tap.
		b.tap((Hitbox) Battle.get(panel, "replayButton"));
		assertNotSame(lost, Battle.level());
		assertEquals(GameStatus.GOING, state(b));
		assertEquals(10, b.session().life);
		begin(b, false);
		playUntil(b, 3, () -> state(b) == GameStatus.WON);

		// the ending panel takes the results panel's place
		assertFalse((Boolean) Battle.get(Battle.get(b.screen(), "resultPanel"), "shown"));
		// The medal that completes the campaign marks the save as a total victory and puts the
		// ending panel on screen in place of the results.
		Object ending = Battle.get(b.screen(), "endingPanel");
		assertNotNull(ending);
		GameSave saved = new GameSave("Alice");
		assertTrue(saved.totalVictory);
		assertEquals(Victory.GOLD, saved.getStageStatus(2));
		// Waits, up to 40 runs of 100 ms, until the ending panel finishes its animation before its
		// text and buttons are read.
		for (int i = 0; i < 40 && !(Boolean) Battle.get(ending, "finished"); i++)
			b.run(100);
		assertEquals("I've just finished Heroic Tower Defense's campaign and unlocked the Silver Ending!", Battle.get(ending, "shareText"));
		Hitbox quit = (Hitbox) Battle.get(ending, "quitButton");
		// The ending panel is asked directly, in its own world coordinates, what a touch on Quit
		// does, without quitting the battle.
		assertEquals(Command.QUIT, ((EndingPanel) ending).handleTouch(quit.x + quit.width / 2, quit.y + quit.height / 2));
		// a replay from the pause menu leaves the ending behind: a tap where Quit was goes to the new game
		back(null);
		((PauseMenuDialog) ShadowDialog.getLatestDialog()).replayButton.performClick();
		b.run(100);
		// After the replay the screen drops its ending panel, so the tap sent to Quit's old place
		// reaches the new game and does not finish the activity.
		assertNull(Battle.get(b.screen(), "endingPanel"));
		tapInView(b, quit);
		assertFalse(b.activity.isFinishing());
		assertEquals(GameStatus.GOING, state(b));
	}

	@Test
	public void aLeftBattleIsResumedFromTheGeneralMenuWithItsTowersGoldAndWave() throws Exception {
		b.newGeneral("Alice", FactionTier.FIRE_1);
		TelaMenuGeneral menu = (TelaMenuGeneral) host.start(new Intent(RuntimeEnvironment.getApplication(), TelaMenuGeneral.class));
		host.idle(100);
		// With no battle saved yet, the general menu's resume button starts disabled.
		assertFalse(menu.resumeButton.isEnabled());
		b.open(2);
		b.start();
		begin(b, true);
		// Plays until wave 2 has begun, with two towers built on the first two SPOTS.
		playUntil(b, 2, () -> Battle.level().currentWaveCount() == 2);
		assertEquals(2, Battle.level().towers.size());

		// the host pauses and resumes the game: it comes back from game<N>, as it was when wave 2 began
		host.leaveAndReturn();
		b.run(100);
		List<String> save = file(b.general.gameName);
		assertEquals("wave=2", save.get(4));
		float gold = Float.parseFloat(save.get(1).substring(5));
		assertEquals(gold, b.session().gold, 0);
		assertEquals(2, Battle.level().towers.size());
		assertEquals(2, Battle.level().currentWaveCount());

		back(null);
		((PauseMenuDialog) ShadowDialog.getLatestDialog()).mainButton.performClick();
		// Main from the pause menu returns to the same general menu instance, which now offers to
		// resume the saved battle.
		assertSame(menu, host.idle(200));
		assertTrue(menu.resumeButton.isEnabled());
		menu.resumeButton.performClick();
		// Resume opens the battle on the saved level, index 2, and b.start brings back its gold,
		// wave and the tiles taken by both towers.
		b.activity = (TowerActivity) host.idle(1000);
		assertEquals(2, TempParams.getSelectedIndex());
		b.start();
		assertEquals(gold, b.session().gold, 0);
		assertEquals(2, Battle.level().currentWaveCount());
		assertEquals(2, Battle.level().towers.size());
		assertTrue(Battle.level().grid[SPOTS[0][0]][SPOTS[0][1]].occupied && Battle.level().grid[SPOTS[1][0]][SPOTS[1][1]].occupied);
	}
}

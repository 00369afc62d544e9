package com.dorsator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ProgressBar;

import assets.ViewCamera;
import com.game.creature.Monster;
import com.game.player.TowerSprite;
import com.game.player.TowerType;
import com.selrarix.towerdemo.Battle;
import com.selrarix.towerdemo.Host;
import com.zendelin.FactionTier;
import com.zendelin.GameLevel;
import com.zendelin.GameSave;
import com.zendelin.GameSession;
import com.zendelin.GameStatus;
import com.zendelin.Hitbox;

import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The battle as a player plays it: the loading dialog, the waves, building, the tower menu, spells, the pause,
 * speed and zoom controls, the tutorial and the advisor, all through touches on the game view.
 */
@RunWith(RobolectricTestRunner.class)
public class BattleTest {

	/**
	 * Set by open or by the test itself; every helper below reads it.
	 */
	private Battle battle;

	/** No general stays selected for the next test's screens. */
	@After
	public void forget() {
		// TempParams holds the general statically, so it would otherwise outlive this test in the
		// same process.
		game.render.TempParams.setSelectedGeneral(null);
	}

	/** A general with the given extra gold and mana opens the level and passes the loading dialog's Start. */
	private Battle open(int level, float gold, float mana) {
		battle = new Battle(new Host());
		GameSave general = battle.newGeneral("Alice", FactionTier.FIRE_1);
		general.gold = gold;
		general.mana = mana;
		// Saved before the level opens, so the extra gold and mana are already stored when it
		// loads.
		general.save();
		battle.open(level);
		battle.start();
		// 300 ms of frames for the battle screen to come up after Start.
		battle.run(300);
		return battle;
	}

	/** Level 1 with its tutorial skipped, the wave-1 message closed and the game running. */
	private Battle playing(float gold, float mana) {
		open(1, gold, mana);
		// The tutorial field is null until it exists, so it is checked before its skip button.
		assertTrue(battle.until(() -> screen().tutorial != null && screen().tutorial.skipButton.visible, 3000));
		battle.tap(screen().tutorial.skipButton);
		closeAdvice();
		return battle;
	}

	private BattleScreen screen() {
		return battle.screen();
	}

	private AdvisorPanel advisor() {
		// Field names such as adviserPanel are read by reflection and must match the game's
		// spelling exactly.
		return (AdvisorPanel) Battle.get(screen(), "adviserPanel");
	}

	private void closeAdvice() {
		assertTrue(battle.until(() -> advisor().closeButton.visible, 4000));
		battle.tap(advisor().closeButton);
	}

	private boolean paused() {
		return (Boolean) Battle.get(screen(), "paused");
	}

	private Widget button(String name) {
		return (Widget) Battle.get(battle.bar(), name);
	}

	@SuppressWarnings("unchecked")
	private static Vector<Monster> creatures() {
		return (Vector<Monster>) Battle.get(Battle.level(), "creatures");
	}

	private static Monster alive() {
		// The list also holds dead creatures, so they are skipped; null when none is alive.
		for (Monster m : creatures())
			if (m.isAlive())
				return m;
		return null;
	}

	private void dragIcon(int icon, float[] to) {
		Hitbox i = battle.bar().icons[icon];
		// The drag starts at the icon's centre, turned from HUD units into screen pixels.
		float[] from = battle.hud(i.x + i.width / 2, i.y + i.height / 2);
		battle.drag(from[0], from[1], to[0], to[1]);
		// One more frame, so a build or refusal has taken effect before the caller checks it.
		battle.run(100);
	}

	private static TowerSprite towerAt(int row, int column) {
		return Battle.level().grid[row][column].unit;
	}

	/** Taps the tower, waits for its menu to slide out and presses one of its buttons. */
	private void menu(int row, int column, int button) {
		float[] p = battle.tile(row, column);
		battle.tap(p[0], p[1]);
		TowerUpgradeMenu menu = (TowerUpgradeMenu) Battle.get(screen(), "towerPanel");
		assertTrue(menu.visible);
		// Half a second for the menu to slide out, so its buttons are where the tap lands.
		battle.run(500);
		battle.tap(menu.buttons[button]);
		battle.run(100);
	}

	@Test
	public void theLevelLoadsOpensPausedAndShowsItsFirstMessageOnceStarted() {
		battle = new Battle(new Host());
		battle.newGeneral("Alice", FactionTier.ICE_1);
		battle.open(2);
		// loading reported its progress, then the bar gave way to Start
		ProgressBar bar = Host.views(Battle.dialog().getWindow().getDecorView(), ProgressBar.class).get(0);
		assertTrue(bar.getProgress() > 0);
		battle.start();
		assertNull(Battle.dialog());
		battle.run(1000);
		// behind "GAME PAUSED" nothing moves, no message has come yet
		assertTrue(screen().pausedText.visible);
		assertTrue(paused());
		assertFalse(advisor().closeButton.visible);
		assertEquals(0, creatures().size());
		// The level opens paused; the pause button is what sets it running.
		battle.tap(button("pauseButton"));
		assertFalse(paused());
		assertFalse(screen().pausedText.visible);
		// the wave-1 message stops the game until it is closed
		assertTrue(battle.until(() -> advisor().closeButton.visible, 3000));
		assertTrue(paused());
		battle.tap(advisor().closeButton);
		assertFalse(paused());
		assertTrue(battle.until(() -> creatures().size() > 0, 3000));
	}

	@Test
	public void theTutorialOfAFreshLevelOneLeadsIntoThePlay() {
		open(1, 0, 0);
		// the first pages come while the game stands still; Close brings the next one
		for (int page = 0; page < 6; page++) {
			assertTrue(battle.until(() -> screen().tutorial != null && screen().tutorial.closeButton.visible, 3000));
			assertTrue(paused());
			assertEquals(0, creatures().size());
			battle.tap(screen().tutorial.closeButton);
		}
		assertFalse(paused());
		// then the wave-1 message, and after it the creatures
		closeAdvice();
		assertTrue(battle.until(() -> creatures().size() > 0, 3000));
		assertTrue(screen().tutorial.isDone());
	}

	@Test
	public void wavesWalkTheirPathAndEachCreatureAtTheExitCostsALife() {
		playing(0, 0);
		GameLevel level = Battle.level();
		// Two taps on play take the pace from 1x to 3x, so the wave ends within the wait.
		battle.tap(button("playButton"));
		battle.tap(button("playButton"));
		Set<Monster> seen = new HashSet<>();
		Set<String> tiles = new HashSet<>();
		battle.until(() -> {
			for (Monster m : creatures()) {
				seen.add(m);
				if (m.isAlive())
					tiles.add(m.currentWaypoint().row + "," + m.currentWaypoint().column);
			}
			return level.waveIndex == 1;
		}, 12000);
		// wave 1 of waves.txt: two skeletons along row 2, both through to the exit
		assertEquals(1, level.waveIndex);
		assertEquals(2, seen.size());
		for (Monster m : seen)
			assertEquals(1, m.config.typeId);
		for (String tile : tiles)
			assertTrue(tile, tile.startsWith("2,"));
		assertTrue(tiles.contains("2,12"));
		assertEquals(8, battle.session().life);
		assertEquals(85, battle.session().mana, 0.01);
	}

	@Test
	public void draggingAnIconOntoAFreeTileBuildsItForItsGold() {
		playing(0, 0);
		GameSession session = battle.session();
		dragIcon(0, battle.tile(1, 3));
		assertEquals(TowerType.FIRE_TOWER0, towerAt(1, 3).towerType);
		// The first fire tower costs 100 from 300 starting gold; the second costs 110 and leaves
		// 90.
		assertEquals(200, session.gold, 0.01);
		// its range lends move points to the tiles it covers, also those down to the map's lower edge
		assertEquals(3, Battle.level().grid[1][3].moveCost);
		assertEquals(3, Battle.level().grid[0][3].moveCost);
		// an occupied tile and a tile off the buildable ground refuse, and keep the gold
		dragIcon(1, battle.tile(1, 3));
		// Tile (0,5) is off the buildable ground.
		dragIcon(1, battle.tile(0, 5));
		assertEquals(TowerType.FIRE_TOWER0, towerAt(1, 3).towerType);
		assertNull(towerAt(0, 5));
		assertEquals(200, session.gold, 0.01);
		// each fire tower costs 10 more; with 90 left the fire icon does not even lift, the wall still builds
		dragIcon(0, battle.tile(3, 3));
		assertEquals(90, session.gold, 0.01);
		// A third fire tower would cost 120, more than the 90 left.
		dragIcon(0, battle.tile(3, 5));
		assertNull(towerAt(3, 5));
		dragIcon(3, battle.tile(3, 5));
		assertEquals(TowerType.WALL, towerAt(3, 5).towerType);
		// The wall costs 25: 90 becomes 65.
		assertEquals(65, session.gold, 0.01);
	}

	@Test
	public void creaturesWalkAroundWallsAndTheLastOpeningCannotBeClosed() {
		playing(0, 0);
		dragIcon(3, battle.tile(2, 5));
		dragIcon(3, battle.tile(1, 8));
		dragIcon(3, battle.tile(3, 8));
		// This wall would close the last opening in column 8, so it is refused.
		dragIcon(3, battle.tile(2, 8));
		assertNotNull(towerAt(2, 5));
		assertNull(towerAt(2, 8));
		// Three walls at 25 each from 300 leave 225; the refused fourth costs nothing.
		assertEquals(225, battle.session().gold, 0.01);
		battle.tap(button("playButton"));
		battle.tap(button("playButton"));
		Set<String> tiles = new HashSet<>();
		battle.until(() -> {
			for (Monster m : creatures())
				if (m.isAlive())
					tiles.add(m.currentWaypoint().row + "," + m.currentWaypoint().column);
			return Battle.level().waveIndex == 1;
		}, 12000);
		assertTrue(tiles.contains("2,12"));
		assertFalse(tiles.contains("2,5"));
		assertFalse(tiles.contains("1,8"));
		assertFalse(tiles.contains("3,8"));
		// The creatures pass column 8 through (2,8), the one tile left open.
		assertTrue(tiles.contains("2,8"));
	}

	@Test
	public void theTowerMenuTrainsUpgradesAndSells() {
		playing(1000, 0);
		GameSession session = battle.session();
		// far down the road, so no creature is near while the menu is used
		dragIcon(0, battle.tile(3, 9));
		com.game.player.Tower tower = (com.game.player.Tower) towerAt(3, 9);
		float gold = session.gold;
		// The price is read before the tap, because training changes the tower.
		float price = tower.getTrainingPrice();
		menu(3, 9, 0);
		// training pays the price and brings the tower to the experience of its next level
		assertEquals(tower.stats.nextLevelXp, tower.xp, 0.01);
		assertEquals(gold - price, session.gold, 0.01);
		menu(3, 9, 1);
		UpgradePanel upgrades = (UpgradePanel) Battle.get(screen(), "upgradeMenu");
		assertTrue(upgrades.active);
		gold = session.gold;
		// Option 2 is the one that leads to FIRE_TOWER1 here.
		battle.tap(((UpgradeOptionPanel[]) Battle.get(upgrades, "options"))[2]);
		battle.run(100);
		assertEquals(TowerType.FIRE_TOWER1, towerAt(3, 9).towerType);
		assertEquals(gold - TowerType.FIRE_TOWER1.gold, session.gold, 0.01);
		// selling gives back what the tower is worth
		gold = session.gold;
		// The worth is read before selling, since the tower is gone afterwards.
		float worth = towerAt(3, 9).getSellingPrice();
		menu(3, 9, 2);
		assertNull(towerAt(3, 9));
		assertEquals(gold + worth, session.gold, 0.01);
	}

	@Test
	public void theThreeSpellsCostManaAndHit() {
		playing(0, 400);
		GameSession session = battle.session();
		// Icons 4, 5 and 6 are the three spells.
		for (int icon = 4; icon < 7; icon++) {
			assertTrue(battle.until(() -> alive() != null && alive().position().x > 5, 4000));
			Monster target = alive();
			float mana = session.mana;
			// The spell is dropped on the target's current map position, turned into screen
			// pixels.
			dragIcon(icon, battle.map(target.position()));
			assertTrue(session.mana < mana);
			assertTrue(battle.until(() -> target.health < target.maxHealth, 2000));
		}
	}

	/** The tower panel shows one tower at a time: the preview and stat lines of the one before are finished. */
	@Test
	public void theTowerPanelKeepsOnlyTheLatestTowersPreview() {
		playing(1000, 0);
		dragIcon(0, battle.tile(3, 9));
		dragIcon(0, battle.tile(1, 9));
		float[] p = battle.tile(3, 9);
		battle.tap(p[0], p[1]);
		TowerUpgradePanel panel = (TowerUpgradePanel) Battle.get(screen(), "actionPanel");
		com.zendelin.AnimatedEffect preview = (com.zendelin.AnimatedEffect) Battle.get(panel, "preview");
		TextBlock[] lines = (TextBlock[]) Battle.get(panel, "statLines");
		assertFalse(preview.finished);
		// the call a tap on a tower makes, here for the second tower while the panel is still up
		panel.setTower((com.game.player.Tower) towerAt(1, 9), 0);
		assertTrue(preview.finished);
		for (TextBlock line : lines)
			assertTrue(line.finished);
		// The panel now holds a new preview object for the second tower, not the finished one.
		assertFalse(((com.zendelin.AnimatedEffect) Battle.get(panel, "preview")).finished);
	}

	/** A message hidden while it still fades in stays hidden: its portrait, texts and Close do not come back. */
	@Test
	public void anAdviceHiddenWhileItFadesInStaysHidden() {
		open(2, 0, 0);
		battle.tap(button("pauseButton"));
		assertTrue(battle.until(() -> advisor().fadingIn, 3000));
		advisor().hide();
		// A full second for any fade-in still pending to run out.
		battle.run(1000);
		assertFalse(((com.zendelin.AnimatedEffect) Battle.get(advisor(), "portrait")).visible);
		assertFalse(advisor().closeButton.visible);
	}

	@Test
	public void pauseStopsTheClockAndSpeedCyclesItsPace() {
		playing(0, 0);
		assertTrue(battle.until(() -> alive() != null, 3000));
		Monster m = alive();
		battle.tap(button("pauseButton"));
		assertTrue(paused());
		assertTrue(screen().pausedText.visible);
		float x = m.position().x;
		battle.run(500);
		// The position may not move by a thousandth while paused.
		assertEquals(x, m.position().x, 0.001);
		battle.tap(button("pauseButton"));
		assertFalse(paused());
		// the game clock runs at 1x, then 2x, then 3x, then 1x again
		float[] pace = new float[4];
		for (int i = 0; i < 4; i++) {
			long game = GameLevel.elapsedTime();
			long real = System.nanoTime();
			battle.run(400);
			// Both clocks are compared as a ratio, so 400 ms at 2x gives about 2; the last tap
			// moves the pace on.
			pace[i] = (GameLevel.elapsedTime() - game) / (float) (System.nanoTime() - real);
			battle.tap(button("playButton"));
		}
		assertEquals(1, pace[0], 0.2);
		assertEquals(2, pace[1], 0.3);
		assertEquals(3, pace[2], 0.4);
		assertEquals(1, pace[3], 0.2);
	}

	@Test
	public void theZoomBarBringsTheMapCloserAndBack() {
		playing(0, 0);
		ZoomBar zoom = (ZoomBar) Battle.get(screen(), "zoomPanel");
		float full = ViewCamera.camera.viewportWidth;
		float y = zoom.buttonSprite.y + zoom.buttonSprite.height / 2;
		float[] right = battle.hud(zoom.buttonSprite.x + zoom.buttonSprite.width / 2, y);
		// The bar's left end, at the height of the knob.
		float[] left = battle.hud(zoom.barSprite.x, y);
		// the knob at the left end shows the smallest part of the map the game allows
		battle.drag(right[0], right[1], left[0], left[1]);
		assertEquals(full * assets.LayoutParam.VIEW_MIN_W_PERCENT.value, ViewCamera.camera.viewportWidth, 0.5);
		assertTrue(ViewCamera.camera.viewportWidth < full);
		// The drag ends 50 pixels past where it began, so the knob reaches the bar's right end.
		battle.drag(left[0] + zoom.buttonSprite.width / 2, left[1], right[0] + 50, right[1]);
		assertEquals(full, ViewCamera.camera.viewportWidth, 0.5);
	}
}

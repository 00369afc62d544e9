package com.zendelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.game.creature.CreatureType;
import com.util.PathFinder;
import com.zendelin.upgrade.Upgrade;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import storage.TextFile;

/**
 * The rules a level's end and the battle save rest on: the medal the lives left earn, the XP and unlock written to
 * the general's file, the boss achievements, and the game<N> file written and read back.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelEndRulesTest {

	GameSave general;

	@Before
	public void newGeneral() {
		TextFile.setContext(RuntimeEnvironment.getApplication());
		// create returns null for a taken name, so this relies on each test having its own
		// application files.
		general = GameSave.create("Rita", FactionTier.ICE_1);
	}

	@Test
	public void theMedalFollowsTheLivesLeftAndTheLevelEndWritesXpMedalAndUnlock() {
		GameSession session = new GameSession(general, 1);
		// Ten lives earn gold, 9 down to 5 earn silver, and 4 earns bronze.
		assertEquals(10, session.life);
		assertEquals(Victory.GOLD, session.getMedal());
		session.life = 9;
		assertEquals(Victory.SILVER, session.getMedal());
		session.life = 5;
		assertEquals(Victory.SILVER, session.getMedal());
		session.life = 4;
		assertEquals(Victory.BRONZE, session.getMedal());

		// a bronze win: no XP bonus, the medal and score kept, the next level unlocked, the saved battle dropped
		general.setSavedGame(1);
		session.xp = 1000;
		// False here. Of the levels played in this test, only 13, the trial's last, returns true.
		assertFalse(session.completeWave(1, true));
		assertEquals(Victory.BRONZE, general.getStageStatus(1));
		assertEquals(Victory.NO_VICTORY, general.getStageStatus(2));
		assertEquals(1000, general.xp, 0);
		assertFalse(general.hasSavedGame());

		// a gold replay: the better medal replaces it, the best score stays, the next level is not added twice, +15 % XP
		GameSession replay = new GameSession(general, 1);
		replay.xp = 500;
		replay.completeWave(1, true);
		assertEquals(Victory.GOLD, general.getStageStatus(1));
		// The replay's 500 does not replace the better score of 1000.
		assertEquals(1000, general.stages.get(0).score, 0);
		assertEquals(2, general.stages.size());
		// 1000 + 500 × 1.15 = 1575.
		assertEquals(1575, general.xp, 0);
		// changed stays false after this win and turns true on the defeat below, which passes
		// 10000 XP.
		assertFalse(replay.changed);

		// a defeat: XP without bonus, no medal, nothing unlocked; passing 10000 XP is a level up worth 3 points
		GameSession lost = new GameSession(general, 2);
		lost.xp = 9000;
		lost.completeWave(2, false);
		assertEquals(Victory.NO_VICTORY, general.getStageStatus(2));
		assertEquals(Victory.BLOCKED, general.getStageStatus(3));
		// 1575 + 9000 with no bonus = 10575, past 10000: level 0 goes to 1, with 3 points.
		assertEquals(10575, general.xp, 0);
		assertTrue(lost.changed);
		assertEquals(1, general.level);
		assertEquals(3, general.acumulatedPoints);

		// Read back from the file, so completeWave saved the general.
		GameSave saved = new GameSave("Rita");
		assertEquals(Victory.GOLD, saved.getStageStatus(1));
		assertEquals(Victory.NO_VICTORY, saved.getStageStatus(2));
		assertEquals(10575, saved.xp, 0);
		assertEquals(1, saved.level);
		assertEquals(3, saved.acumulatedPoints);

		// the trial's last level unlocks nothing more
		assertTrue(new GameSession(general, 13).completeWave(13, true));
		assertEquals(Victory.BLOCKED, general.getStageStatus(14));
	}

	@Test
	public void aBossKillWinsItsAchievementOnceAndTheThreeLordsWinTheirs() {
		GameSession session = new GameSession(general, 4);
		session.defeatBoss(CreatureType.SKELETON);
		// A creature that is no boss brings no reward.
		assertNull(session.bossReward);

		session.defeatBoss(CreatureType.BOSS1_HULK);
		assertTrue(general.achievements[0].unlocked);
		assertSame(general.achievements[0].achievement, session.bossReward);
		session.bossReward = null;
		session.defeatBoss(CreatureType.BOSS1_HULK);
		// A second kill of the same boss brings nothing.
		assertNull(session.bossReward);

		session.defeatBoss(CreatureType.BOSS4_KNIGHT);
		assertTrue(general.achievements[3].unlocked);
		// This kill also raises ATV_AIR to level 1.
		assertEquals(1, general.getAbilityLevel(Upgrade.ATV_AIR.id));
		session.defeatBoss(CreatureType.BOSS5_LICH);
		assertTrue(general.achievements[5].unlocked);
		assertFalse(general.achievements[6].unlocked);
		// Achievement 6 waits for the dragon. The dragon's kill unlocks 4 and 6 and shows 6 as the
		// reward.
		session.defeatBoss(CreatureType.BOSS6_DRAGON);
		assertTrue(general.achievements[4].unlocked);
		assertTrue(general.achievements[6].unlocked);
		assertSame(general.achievements[6].achievement, session.bossReward);

		// written to the general's file at the level's end
		session.completeWave(4, true);
		GameSave saved = new GameSave("Rita");
		for (int i = 0; i < saved.achievements.length; i++)
			assertEquals("achievement " + i, Arrays.asList(0, 3, 4, 5, 6).contains(i), saved.achievements[i].unlocked);
	}

	@Test
	public void theBattleSaveHoldsTheLastWaveStartAndIsReadBack() throws Exception {
		GameSession session = new GameSession(general, 3);
		session.gold = 420;
		session.mana = 90;
		session.xp = 250;
		session.life = 8;
		// Wave 2 begins with no towers and no paths, and these values are what game<N> will hold.
		session.snapshot(new Vector(), 2, new PathFinder[0]);
		// what is earned after the wave began waits for the next wave's snapshot
		session.gold = 999;
		session.writeSaveData();

		List<String> file = Files.readAllLines(new File(RuntimeEnvironment.getApplication().getFilesDir(), general.gameName).toPath());
		// With no towers or paths, each section is its header followed by fim. The costs are the
		// unchanged defaults.
		assertEquals(Arrays.asList("xp=250.0", "gold=420.0", "mana=90.0", "life=8", "wave=2", "faseTutorial=0", "level=3",
				"costFireTower=100.0", "costAirTower=100.0", "costIceTower=100.0", "costWall=25.0", "towers", "fim", "caminhos", "fim"), file);
		GameSave saved = new GameSave("Rita");
		// The general's file names level 3 as the saved battle.
		assertEquals(3, saved.getSavedGame());

		GameSession resumed = new GameSession(saved, 3);
		resumed.load(null);
		assertEquals(420, resumed.gold, 0);
		assertEquals(90, resumed.mana, 0);
		assertEquals(250, resumed.xp, 0);
		assertEquals(8, resumed.life);
		assertEquals(2, resumed.getWave());
	}
}

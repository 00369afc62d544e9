/*
 * Checks the save files the menus read, line by line in the app's files directory: the registry
 * through SavePaths, a general's file through GameSave, the remembered selection through
 * TempParams and the volumes through VolumeSettings. Each test writes through the game's own
 * calls, compares the raw lines, then reads the values back through the game's loaders.
 * forgetSelection runs around every test to clear TempParams' static selection and point TextFile
 * at the application.
 */
package com.selrarix.towerdemo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import assets.VolumeSettings;

import com.zendelin.FactionTier;
import com.zendelin.GameSave;
import com.zendelin.SavePaths;
import com.zendelin.Victory;
import com.zendelin.upgrade.Upgrade;

import game.render.TempParams;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import storage.TextFile;

/**
 * The saved files the menus rest on: the generals registry, a general's own file, the remembered general and the
 * volume settings.
 */
@RunWith(RobolectricTestRunner.class)
public class SaveFilesTest {

	/**
	 * Runs before and after each test, so one test's selected general cannot reach the next; the
	 * tempParam test also calls it mid-way to drop only the in-memory choice while the file stays.
	 */
	@Before
	@After
	public void forgetSelection() throws Exception {
		Field selected = TempParams.class.getDeclaredField("selectedGeneral");
		selected.setAccessible(true);
		selected.set(null, null);
		TextFile.setContext(RuntimeEnvironment.getApplication());
	}

	/**
	 * Files.readAllLines throws if the file was never written, so each comparison also proves the
	 * file exists.
	 */
	private static List<String> file(String name) throws Exception {
		return Files.readAllLines(new File(RuntimeEnvironment.getApplication().getFilesDir(), name).toPath());
	}

	@Test
	public void theRegistryHoldsEachNameOnceAndNeverReusesAFileNumber() throws Exception {
		// A fresh registry lists no names, and the call leaves the empty file with its first line
		// at 0.
		assertEquals(0, SavePaths.listNames().length);
		assertEquals(Arrays.asList("0", "generais", "fim"), file("generalpaths"));
		// Names are numbered in order of adding, so the first gets general1 and game1 and the
		// second gets 2; a name with a space is kept whole.
		assertEquals("Alice:general1:game1", SavePaths.addPath("Alice"));
		assertEquals("Bob Two:general2:game2", SavePaths.addPath("Bob Two"));
		assertNull(SavePaths.addPath("Alice"));
		assertArrayEquals(new String[] { "general2", "game2" }, SavePaths.getPaths("Bob Two"));
		assertNull(SavePaths.getPaths("Carol"));

		// removePath hands back the two file names it freed; an unknown name gives null.
		assertArrayEquals(new String[] { "general1", "game1" }, SavePaths.removePath("Alice"));
		assertNull(SavePaths.removePath("Carol"));
		assertEquals(Arrays.asList("2", "generais", "Bob Two:general2:game2", "fim"), file("generalpaths"));
		// The first line stays at 2 after the removal, so the re-added name gets 3, not the freed
		// 1, and listNames keeps file order: the old entry first, the new one appended.
		assertEquals("Alice:general3:game3", SavePaths.addPath("Alice"));
		assertArrayEquals(new String[] { "Bob Two", "Alice" }, SavePaths.listNames());
	}

	@Test
	public void aGeneralIsWrittenAndReadBack() throws Exception {
		GameSave alice = GameSave.create("Alice", FactionTier.ICE_1);
		assertNull(GameSave.create("Alice", FactionTier.FIRE_1));
		List<String> expected = new ArrayList<>(Arrays.asList("tipo=0", "level=0", "xp=0.0", "ptsAcumulados=0", "gold=0.0", "mana=0.0",
				"life=0", "savedGame=-1", "viuTotalVictory=N", "abilities", "\tindice=" + Upgrade.ICE.id, "\tlevel=1", "fim", "Fases",
				"\tid=1", "\tstatus=" + Victory.NO_VICTORY.code, "\tpontuacao=0.0", "fim"));
		for (int i = 0; i < 9; i++)
			expected.add("ACV" + i + "=N");
		assertEquals(expected, file("general1"));

		alice.level = 2;
		alice.xp = 12345.5f;
		alice.acumulatedPoints = 6;
		// Both ability 19 and the faction's starting ability are set here, and both must come back
		// after the reload.
		alice.setAbilityLevel(19, 3);
		alice.setAbilityLevel(Upgrade.ICE.id, 2);
		alice.setSavedGame(4);
		alice.totalVictory = true;
		alice.achievements[3].unlocked = true;
		alice.addStage(2, Victory.SILVER);
		alice.save();

		GameSave loaded = new GameSave("Alice");
		assertEquals(FactionTier.ICE_1, loaded.factionTier);
		assertEquals(2, loaded.level);
		assertEquals(12345.5f, loaded.xp, 0f);
		assertEquals(6, loaded.acumulatedPoints);
		assertEquals(3, loaded.getAbilityLevel(19));
		assertEquals(2, loaded.getAbilityLevel(Upgrade.ICE.id));
		assertEquals(4, loaded.getSavedGame());
		assertTrue(loaded.totalVictory);
		for (int i = 0; i < 9; i++)
			assertEquals(i == 3, loaded.achievements[i].unlocked);
		// a medal on the last stage opens the next one, and the file keeps it
		assertEquals(Victory.SILVER, loaded.getStageStatus(2));
		// Stage 3 exists with no medal yet, while stage 4, never written, reads as BLOCKED.
		assertEquals(Victory.NO_VICTORY, loaded.getStageStatus(3));
		assertEquals(Victory.BLOCKED, loaded.getStageStatus(4));
		assertTrue(file("general1").contains("\tid=3"));

		// a file saved before the last achievement existed loads it locked
		List<String> older = file("general1");
		// Dropping the last line, ACV8, makes the file look like an older one; saving again writes
		// ACV8=N back, so the file equals its former lines.
		Files.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), "general1").toPath(), older.subList(0, older.size() - 1));
		loaded = new GameSave("Alice");
		assertTrue(loaded.achievements[3].unlocked);
		assertFalse(loaded.achievements[8].unlocked);
		loaded.save();
		assertEquals(older, file("general1"));
	}

	@Test
	public void tempParamRemembersTheSelectedGeneralByName() throws Exception {
		assertFalse(TempParams.restoreSelectedGeneral());
		assertEquals(Arrays.asList("general=none"), file("tempParam"));
		assertNull(TempParams.getSelectedGeneral());

		GameSave.create("Alice", FactionTier.AIR_1);
		TempParams.setSelectedGeneral(GameSave.create("Bob", FactionTier.FIRE_1));
		assertEquals(Arrays.asList("general=Bob"), file("tempParam"));
		// Only the static field is cleared; restore finds the name in the file and loads that
		// general from its own file, faction included.
		forgetSelection();
		assertTrue(TempParams.restoreSelectedGeneral());
		assertEquals("Bob", TempParams.getSelectedGeneral().name);
		assertEquals(FactionTier.FIRE_1, TempParams.getSelectedGeneral().factionTier);

		TempParams.setSelectedGeneral(null);
		assertEquals(Arrays.asList("general=none"), file("tempParam"));
	}

	@Test
	public void settingsStartAtHalfAndKeepTheSavedVolumes() throws Exception {
		VolumeSettings.loadSettings();
		assertEquals(Arrays.asList("0.5", "0.5", "0.5"), file("settings"));
		for (VolumeSettings channel : VolumeSettings.values())
			assertEquals(0.5f, channel.volume, 0f);

		// The file holds the channels in the order GAME_MUSIC, SOUNDS, MUSIC, as the written lines
		// show, and a zero volume is kept as 0.0.
		VolumeSettings.GAME_MUSIC.volume = 0.25f;
		VolumeSettings.SOUNDS.volume = 0.75f;
		VolumeSettings.MUSIC.volume = 0f;
		VolumeSettings.saveSettings();
		assertEquals(Arrays.asList("0.25", "0.75", "0.0"), file("settings"));
		for (VolumeSettings channel : VolumeSettings.values())
			channel.volume = 0.5f;
		VolumeSettings.loadSettings();
		assertEquals(0.25f, VolumeSettings.GAME_MUSIC.volume, 0f);
		assertEquals(0.75f, VolumeSettings.SOUNDS.volume, 0f);
		assertEquals(0f, VolumeSettings.MUSIC.volume, 0f);
	}
}

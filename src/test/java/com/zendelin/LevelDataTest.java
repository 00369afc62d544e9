/*
 * Loads each of levels 1 to 20 through GameLevel for a new general and checks its tiles, paths,
 * corner neighbours and waves, noting for each creature type the level it appears in. Fields
 * without a public way to them, allPaths and pending, are read with a reflective get. After the
 * loop every type but NO_CREATURE must have appeared, and types from typeId 19 up in one level
 * only. TextFile and MusicPlayer get the application before the general is created, as in
 * Battle.newGeneral.
 */
package com.zendelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import audio.MusicPlayer;
import com.game.creature.CreatureType;
import com.game.creature.Monster;
import com.util.PathFinder;
import storage.TextFile;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The 20 levels under data/levels, read by the game's own readers (GameLevel, WaveSpawner): their maps,
 * paths, waves and messages hold together, and between them they bring every creature and each boss once.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelDataTest {

	/**
	 * Looks only at the owner's own class, unlike Battle.get, so the field must be declared there.
	 */
	private static Object get(Object owner, String name) throws ReflectiveOperationException {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	@Test
	public void everyLevelReadsIntoAPlayableMapAndWaves() throws ReflectiveOperationException {
		TextFile.setContext(RuntimeEnvironment.getApplication());
		MusicPlayer.setAssets(RuntimeEnvironment.getApplication().getAssets());
		GameSave save = GameSave.create("Alice", FactionTier.ICE_1);
		Map<CreatureType, Integer> levelsOf = new HashMap<>();
		for (int n = 1; n <= 20; n++) {
			GameLevel level = new GameLevel(new GameSession(save, n), n, null);
			level.loadWaves(false);
			String at = "level " + n;
			for (Entrance e : level.entrancePaths)
				assertEquals(at, TileKind.ENTRANCE, e.tile.type);
			for (Entrance e : level.exitPaths)
				assertEquals(at, TileKind.EXIT, e.tile.type);
			// each ground path walks tile by tile from an entrance to an exit; air paths need two points
			boolean air = false;
			for (PathFinder path : (PathFinder[]) get(level, "allPaths")) {
				Vector<Tile> tiles = path.path;
				assertEquals(at, TileKind.ENTRANCE, tiles.firstElement().type);
				assertEquals(at, TileKind.EXIT, tiles.lastElement().type);
				// A locked path marks the level as having an air route; its tiles need not be
				// neighbours, so the step check is skipped.
				air |= path.locked;
				for (int i = 1; i < tiles.size() && !path.locked; i++) {
					assertTrue(at, tiles.get(i).isValid());
					// Each step moves one row or one column: from (2,3) to (2,4) gives 0+1=1,
					// while a diagonal step gives 2.
					assertEquals(at, 1, Math.abs(tiles.get(i).row - tiles.get(i - 1).row) + Math.abs(tiles.get(i).column - tiles.get(i - 1).column));
				}
			}
			// a corner's diagonal neighbours: the tile inside the grid, null off it
			int top = level.grid.length - 1, right = level.grid[0].length - 1;
			// Row numbers grow upward here, so an up neighbour is at r+1; for corner (0,0),
			// up-right is grid[1][1] and the other three are null.
			for (int r : new int[] {0, top})
				for (int c : new int[] {0, right}) {
					Tile corner = level.grid[r][c];
					assertSame(at, r < top && c > 0 ? level.grid[r + 1][c - 1] : null, corner.getUpLeftNeighbor());
					assertSame(at, r < top && c < right ? level.grid[r + 1][c + 1] : null, corner.getUpRightNeighbor());
					assertSame(at, r > 0 && c > 0 ? level.grid[r - 1][c - 1] : null, corner.getDownLeftNeighbor());
					assertSame(at, r > 0 && c < right ? level.grid[r - 1][c + 1] : null, corner.getDownRightNeighbor());
				}
			assertEquals(at, level.waveCount, level.waveList.size());
			for (int w = 0; w < level.waveList.size(); w++) {
				WaveSpawner wave = (WaveSpawner) level.waveList.get(w);
				// totalWaves holds the wave's 1-based index, not a count.
				assertEquals(at, w + 1, wave.totalWaves);
				assertFalse(at, wave.enemies.isEmpty());
				// no message comes before the level's first frame has run
				Vector<?> messages = (Vector<?>) get(wave, "pending");
				// pending may be null when the wave has no messages.
				if (messages != null)
					for (Object message : messages)
						assertTrue(at, ((ScheduledSpawn) message).time > 0);
				for (Object entry : wave.enemies) {
					Monster m = ((SpawnEntry) entry).enemy;
					assertNotNull(at, m);
					// A flying creature may appear only in a level where some path is locked.
					assertTrue(at + " " + m.config, air || !flies(m.config));
					// merge keeps the level number while the type is seen in one level and turns
					// it to -1 otherwise: seen in 3 then 5 gives -1, in 3 then 3 stays 3.
					levelsOf.merge(m.config, n, (a, b) -> a.equals(b) ? a : -1);
				}
			}
			if (n == 1) {
				// the tutorial's pages point at grid[1][10] and wait for wave 10
				assertTrue(level.waveCount >= 10);
				assertTrue(level.grid.length >= 2 && level.grid[0].length >= 11);
			}
		}
		for (CreatureType type : CreatureType.values())
			if (type != CreatureType.NO_CREATURE) {
				assertTrue(type.toString(), levelsOf.containsKey(type));
				if (type.typeId >= 19)
					assertTrue(type + " in one level", levelsOf.get(type) > 0);
			}
	}

	private static boolean flies(CreatureType type) {
		for (com.game.creature.Ability a : type.abilities)
			if (a instanceof com.game.creature.Flying)
				return true;
		return false;
	}
}

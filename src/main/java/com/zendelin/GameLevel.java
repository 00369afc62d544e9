/*
 * Loads one level from text files: the tile grid plus entrance and exit groups at construction,
 * then paths and waves through loadWaves, which must run before update because update indexes
 * waves. It keeps the grid, the tower and shot lists, and creatures both in one list and split by
 * flying into air and ground lists, and it answers spatial and build queries from them. update
 * runs one frame: it shifts a static time base for speed and pauses, starts and advances waves,
 * updates shots, creatures and non-wall towers, and returns a GameStatus. The static map size,
 * time base and speed are shared by all instances, so constructing a level resets the clock and
 * speed.
 */
package com.zendelin;

import assets.TextReader;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.game.creature.CreatureState;
import com.game.creature.Direction;
import com.game.creature.Monster;
import com.game.player.TowerSprite;
import com.game.player.TowerType;
import com.dorsator.BattleScreen;
import com.util.GridPoint;
import com.util.MathUtil;
import com.util.PathFinder;

import java.util.Vector;

public final class GameLevel {
	/**
	 * Set by load from the most recently loaded map; tileCorner and resetTiles bound their loops
	 * and checks with these.
	 */
	public static int mapWidth;
	public static int mapHeight;

	/**
	 * Game time is System.nanoTime() minus this base. update moves it back to speed the clock up,
	 * and resume moves it forward so paused time is not counted.
	 */
	private static long startTime = 0;
	/**
	 * Clock multiplier, kept in 1..3 by cycleSpeed.
	 */
	private static float speed = 1.0F;

	private long pauseStart;
	/**
	 * Every spawner read from the file, unlike waves, which keeps only those still to be played.
	 */
	public Vector waveList;
	/**
	 * Indexes waves, not waveList.
	 */
	public int waveIndex;
	public float widthPx;
	public float heightPx;
	
	/**
	 * Indexed [row][column]; the last line of the map file becomes row 0, and each tile spans 10
	 * units.
	 */
	public Tile[][] grid;
	public int viewWidth;
	public int viewHeight;
	public Vector<Entrance> entrancePaths;
	public Vector<Entrance> exitPaths;

	/**
	 * allPaths keeps file order for getPath indexes; spawnPaths holds the paths whose locked flag
	 * is set and groundPaths holds the rest.
	 */
	private PathFinder[] allPaths;
	private PathFinder[] spawnPaths;
	private PathFinder[] groundPaths;
	
	
	public Vector towers = new Vector();
	private Vector shots = new Vector();
	public Vector waves = new Vector();
	
	public int waveCount = 0;
	
	/**
	 * Zero until the first update; from then on it holds the raw nanoTime of the previous frame.
	 */
	long lastFrameTime = 0;
	private boolean paused = false;
	/**
	 * Zero until the first unpaused frame, which starts the first wave and saves.
	 */
	private long firstFrameTime = 0;
	/**
	 * Path pieces split off by activatePaths; tryBuild drops the empty ones and queries the rest.
	 */
	private Vector activePaths = new Vector();
	private BattleScreen hud;
	GameSession session;
	public int levelNumber;
	/**
	 * Each creature is here and in exactly one of the two lists below, chosen by its flying flag
	 * when added.
	 */
	private Vector creatures;
	private Vector groundCreatures;
	private Vector airCreatures;

	public GameLevel(GameSession session, int levelNumber, BattleScreen hud) {
		this.hud = hud;
		this.session = session;
		this.levelNumber = levelNumber;
		// Statics are reset because a previous level may have left the clock shifted or sped up.
		startTime = 0;
		speed = 1;
		load();
		this.creatures = new Vector();
		this.groundCreatures = new Vector();
		this.airCreatures = new Vector();
	}
	
	
	/**
	 * Seconds of game time since the game-time stamp n, such as a value taken from elapsedTime().
	 */
	public final static float secondsSince(long n) {
		return MathUtil.toSeconds(System.nanoTime() - startTime - n);
	}

	/**
	 * Returns null when no TileKind has that value, so an unknown map character gives a tile with
	 * a null type.
	 */
	private static TileKind tileKindOf(int value) {
		TileKind[] kindList = TileKind.values();
		for (int i = 0; i < kindList.length; i++) {
			if (kindList[i].value == value)
				return kindList[i];
		}
		return null;
	}

	/**
	 * Reads one header line, then wave blocks parsed by WaveSpawner.load until the reader matches
	 * "fim", then consumes that terminator line.
	 */
	private void readWaves(TextReader reader) {
		this.waveList = new Vector();
		reader.readLine();

		while (!reader.matchesLine("fim")) {
			WaveSpawner spawner = new WaveSpawner();
			spawner.load(reader, this);
			waveList.add(spawner);
			
			// Drops spawners that are already past: with session wave 3, spawners whose totalWaves
			// is 1 or 2 are skipped. waveCount still counts every block.
			if(spawner.totalWaves >= session.getWave()){
				waves.add(spawner);
			}
			
			waveCount++;
		}

		reader.readLine();
		this.waveIndex = 0;
	}

	/**
	 * Each entry is a line of the form name=row,column followed by an int angle, and the group
	 * ends at a line equal to "fim". The loop only stops at that break.
	 */
	private void readPathGroup(TextReader reader, Vector vector, boolean entering) {
		reader.readLine();
		for (int i = 0; i >= 0; i++) {
			String curline = reader.readLine();
			if (curline.compareTo("fim") == 0)
				break;
			String[] parts = curline.split("=");
			String[] tilepos = parts[1].split(",");

			Entrance entrance = new Entrance(this);
			// The first number is the row and the second the column; both index grid directly.
			entrance.tile = this.grid[Integer.valueOf(tilepos[0]).intValue()][Integer
			                                                                  .valueOf(tilepos[1]).intValue()];
			int angle = reader.readInt();
			
			// The direction whose angle equals the read value wins. If none matches, direction
			// stays null, which entranceKind treats like the last branch.
			Direction[] dirs = Direction.values();
			for (int j = 0; j < dirs.length; j++) {
				if (dirs[j].angle == angle)
					entrance.direction = dirs[j];
			}
			entrance.entering = entering;
			vector.add(entrance);
		}
	}

	/**
	 * Each entry is an int flag and a list of row and column pairs. With skipPathArrays set, the
	 * paths are still parsed but discarded, so the arrays keep whatever setPaths or an earlier
	 * load put there.
	 */
	private void readPaths(TextReader reader, boolean skipPathArrays) {

		Vector pathList = new Vector();
		reader.readLine();
		int groundCount = 0;
		int spawnCount = 0;

		while (!reader.matchesLine("fim")) {
			boolean spawn;
			int locking = reader.readInt();

			// Only a flag of exactly 1 makes a spawn path; any other value gives a ground path.
			spawn = locking == 1;

			int pathCoords[][] = reader.readIntPairs();
			Vector tileList = new Vector();

			for (int j = 0; j < pathCoords.length; j++) {
				tileList.add(this.grid[pathCoords[j][0]][pathCoords[j][1]]);
			}

			if (spawn)
				spawnCount++;
			else
				groundCount++;
			
			// The arrays below are sized from this spawn flag but filled by reading locked, so the
			// two are expected to agree.
			pathList.add(new PathFinder(this.grid, tileList, spawn));
		}

		reader.readLine();
		
		if (!skipPathArrays) {

			this.allPaths = new PathFinder[pathList.size()];
			this.spawnPaths = new PathFinder[spawnCount];
			this.groundPaths = new PathFinder[groundCount];
			
			int groundIndex = 0;
			int spawnIndex = 0;
			
			for (int i = 0; i < pathList.size(); i++) {
				this.allPaths[i] = (PathFinder) pathList.get(i);
				if (this.allPaths[i].locked) {
					spawnPaths[spawnIndex] = allPaths[i];
					spawnIndex++;
				} else {
					groundPaths[groundIndex] = allPaths[i];
					groundIndex++;
				}
			}
		}
	}

	/**
	 * Walls on any of the eight neighbouring tiles get updateLogic, while empty tiles and other
	 * tower types are skipped. Every neighbour getter is dereferenced, so each is expected to
	 * return a tile.
	 */
	public static void clearAdjacentWalls(Tile tile) {
		
		if (tile.getDownNeighbor().unit != null) {
			if (tile.getDownNeighbor().unit.towerType == TowerType.WALL) {
				tile.getDownNeighbor().unit.updateLogic();
			}
		}

		if (tile.getUpNeighbor().unit != null) {
			if (tile.getUpNeighbor().unit.towerType == TowerType.WALL) {
				tile.getUpNeighbor().unit.updateLogic();
			}

		}

		if (tile.getLeftNeighbor().unit != null) {
			if (tile.getLeftNeighbor().unit.towerType == TowerType.WALL) {
				tile.getLeftNeighbor().unit.updateLogic();
			}
		}

		if (tile.getRightNeighbor().unit != null) {
			if (tile.getRightNeighbor().unit.towerType == TowerType.WALL) {
				tile.getRightNeighbor().unit.updateLogic();
			}
		}

		if (tile.getDownLeftNeighbor().unit != null) {
			if (tile.getDownLeftNeighbor().unit.towerType == TowerType.WALL) {
				tile.getDownLeftNeighbor().unit.updateLogic();
			}
		}

		if (tile.getDownRightNeighbor().unit != null) {
			if (tile.getDownRightNeighbor().unit.towerType == TowerType.WALL) {
				tile.getDownRightNeighbor().unit.updateLogic();
			}
		}

		if (tile.getUpLeftNeighbor().unit != null) {
			if (tile.getUpLeftNeighbor().unit.towerType == TowerType.WALL) {
				tile.getUpLeftNeighbor().unit.updateLogic();
			}
		}

		if (tile.getUpRightNeighbor().unit != null) {
			if (tile.getUpRightNeighbor().unit.towerType == TowerType.WALL) {
				tile.getUpRightNeighbor().unit.updateLogic();
			}
		}
	}

	/**
	 * Steps 1 → 2 → 3 → 1.
	 */
	public static void cycleSpeed() {
		GameLevel.speed++;
		if (GameLevel.speed > 3)
			GameLevel.speed = 1;
	}

	private boolean inBounds(int row, int column) {
		// grid[0].length stands in for every row's width, so map lines are expected to be equal in
		// length.
		return row < grid.length && column < grid[0].length && column >= 0
				&& row >= 0;
	}

	/**
	 * Game time in nanoseconds, which runs faster at higher speed and, after resume, excludes
	 * pauses.
	 */
	public static long elapsedTime() {
		return System.nanoTime() - startTime;
	}

	/**
	 * Map lines are read until "fim", and each character minus 48 ('0') is looked up as a TileKind
	 * value, so '3' gives value 3. The entrance and exit groups follow in the same file.
	 */
	private void load() {

		TextReader reader = new TextReader("data/levels/lv"
				+ String.valueOf(this.levelNumber) + "/map");
		Vector list = new Vector();
		while (true) {
			String line = reader.readLine();
			if (line.compareTo("fim") == 0)
				break;
			list.add(line);
		}

		this.grid = new Tile[list.size()][];
		
		// Rows count down, so the first file line is the top row.
		int row = list.size() - 1;
		for (int i = 0; i < list.size(); i++) {
			
			Tile[] tileRow = new Tile[((String)list.get(i)).length()];
			grid[row] = tileRow;
			
			for (int col = 0; col < ((String)list.get(i)).length(); col++) {
				
				char ch = ((String)list.get(i)).charAt(col);
				TileKind value = tileKindOf(ch - 48);
				// The tile centre is col*10+5, row*10+5, so column 2 of row 1 sits at (25, 15).
				tileRow[col] = new Tile(
						this,
						value,
						new Vector2(col * 10.0F + 5.0F, row * 10.0F + 5.0F),
						row,
						col );
			}
			row--;
		}

		this.entrancePaths = new Vector();
		this.exitPaths = new Vector();
		
		readPathGroup(reader, this.entrancePaths, true);
		readPathGroup(reader, this.exitPaths, false);

		mapWidth = this.grid[0].length;
		mapHeight = this.grid.length;
		widthPx = mapWidth * 10;
		heightPx = mapHeight * 10;
		// Integer division scales the map by 2048/26, so a 26-column map gives a view width of
		// 2048.
		viewWidth = ((mapWidth * 2048) / 26); 
		viewHeight = ((mapHeight * 2048) / 26);
	}

	/**
	 * Returns the unit on the tile under (x, y), or null off the map or on an empty tile.
	 */
	public final TowerSprite towerAt(float x, float y) {
		GridPoint tilepos = tilePosAt(x, y);
		if(tilepos != null && inBounds(tilepos.row, tilepos.column)){
			return this.grid[tilepos.row][tilepos.column].unit;
		}
		return null;
	}

	/**
	 * Index -1 fails if no path of the requested kind exists, because randomIndex then gets 0.
	 */
	public final PathFinder getPath(int index, boolean spawn) {
		PathFinder path;
		// -1 picks a random path of the requested kind
		if (index == -1) {
			if (spawn)
				path = spawnPaths[MathUtil.randomIndex(spawnPaths.length)];
			else
				path = groundPaths[MathUtil.randomIndex(groundPaths.length)];
		} else
			path = allPaths[index];
		return path;
	}

	/**
	 * Undetectable creatures are always included here. isInRectangle takes the x range and then
	 * the y range.
	 */
	public final Vector creaturesInRectangle(float x, float y, float w, float h, Layer layer) {
		
		Vector objects = this.creaturesOnLayer(layer, true);
		Vector result = new Vector();
		for (int i = 0; i < objects.size(); i++) {
			if (((Monster) objects.get(i)).isInRectangle(x, x + w, y, y + h)) {
				result.add((Monster) objects.get(i));
			}
		}
		return result;
	}

	public final Vector creaturesInRange(float x, float y, float distance, Layer layer) {
		// Undetectable creatures are left out.
		return this.creaturesInRangeFiltered(x, y, distance, layer, false);
	}

	/**
	 * Dead creatures are dropped too, whatever include says.
	 */
	public final Vector creaturesInRangeFiltered(float x, float y, float radius, Layer layer, boolean include) {
		Vector objects = this.creaturesOnLayer(layer, include);
		Vector result = new Vector();
		for (int i = 0; i < objects.size(); i++) {
			if (((Monster) objects.get(i)).isNear(x, y, radius)
			&&  ((Monster) objects.get(i)).isAlive()) {
				result.add((Monster) objects.get(i));
			}
		}
		return result;
	}

	public final Vector creaturesOn(Layer layer) {
		return this.creaturesOnLayer(layer, false);
	}

	/**
	 * ALL and NONE both fall to the full list. The list is a copy, so filtering never touches the
	 * level's own lists.
	 */
	public final Vector creaturesOnLayer(Layer layer, boolean include) {
		Vector result;
		if (layer == Layer.AIR) {
			result = new Vector(airCreatures);
		}
		else if (layer == Layer.GROUND) {
			result = new Vector(groundCreatures);
		} else {
			result = new Vector(creatures);
		}
			
		// i only advances when nothing is removed, because remove shifts the next element into
		// slot i.
		for (int i = 0; i < result.size();) {
			if (!((Monster) result.get(i)).detectable && !include) {
				result.remove(i);
			} else {
				i++;
			}
		}

		return result;
	}

	public final void refreshWalls() {
		if (towers == null)
			return;
		for (int index = 0; index < towers.size(); index++) {
			if (((TowerSprite)towers.get(index)).towerType == TowerType.WALL)
				((TowerSprite)towers.get(index)).updateLogic();
		}
	}

	/**
	 * The tile comes from removal.context. addition takes removal's slot in towers, which keeps
	 * the order, and it is not added if removal is not found.
	 */
	public final void replaceTower(TowerSprite removal, TowerSprite addition) {

		Tile tile = removal.context;
		tile.unit = addition;
		tile.occupied = true;
		
		for (int i = 0; i < towers.size(); i++) {
			if (towers.get(i) == removal)
				towers.set(i, addition);
		}
	}

	public final void addEntity(EntityKind type, GameElement  element) {

		if (type == EntityKind.TOWER)
			towers.add((TowerSprite) element);
		
		if (type == EntityKind.SHOT)
			shots.add(element);

		if (type == EntityKind.CREATURE) {
			creatures.add((Monster) element);
			
			// removeEntity reads flying again to pick the list, so the flag is expected to stay
			// the same while the creature is in the level.
			if(((Monster) element).flying){
				airCreatures.add((Monster) element);
			}else{
				groundCreatures.add((Monster) element);
			}
		}
	}

	/**
	 * One pass counts spawn and ground paths to size the arrays, and a second pass fills them,
	 * keeping the order of pathList.
	 */
	public final void setPaths(Vector pathList) {

		allPaths = new PathFinder[pathList.size()];
		int groundCount = 0;
		int spawnCount = 0;
		
		for (int i = 0; i < pathList.size(); i++) {
			allPaths[i] = (PathFinder) pathList.get(i);
			
			if (allPaths[i].locked)
				spawnCount++;
			else
				groundCount++;
		}

		spawnPaths = new PathFinder[spawnCount];
		groundPaths = new PathFinder[groundCount];

		int groundIndex = 0;
		int spawnIndex = 0;
		
		for (int j = 0; j < allPaths.length; j++) {
			if (allPaths[j].locked) {
				spawnPaths[spawnIndex] = allPaths[j];
				spawnIndex++;
			} else{
				groundPaths[groundIndex] = allPaths[j];
				groundIndex++;
			}
				
		}
	}

	public final void loadWaves(boolean skipPathArrays) {

		TextReader reader = new TextReader("data/levels/lv"
				+ String.valueOf(this.levelNumber) + "/waves.txt");
		
		// waves.txt holds the path block first and the wave block after it, so this order matches
		// the file.
		readPaths(reader, skipPathArrays);
		readWaves(reader);
	}

	/**
	 * A tile counts as occupied if a live ground creature has its current waypoint there or its
	 * square touches the tile. For tile (1, 2), corner (20, 10), the square spans 20..30 by
	 * 10..20; a creature at (31, 15) with hitRadius 4 spans 29..33 and overlaps.
	 */
	public final boolean isOccupied(int row, int column) {
		boolean occupied = false;
		
		Vector2 target = tileCorner(row, column);
		
		for (int i = 0; i < groundCreatures.size(); i++) {
			
			if (((Monster) groundCreatures.get(i)).currentWaypoint().row == row
			&&  ((Monster) groundCreatures.get(i)).currentWaypoint().column == column
			&&  ((Monster) groundCreatures.get(i)).isAlive()) {
				occupied = true;
				break;
			}
			
			Monster m = ((Monster) groundCreatures.get(i));
			float x = target.x;
			float w = target.x + 10.0F;            
			float y = target.y;
			float h = target.y + 10.0F;
			float hitRadius = m.hitRadius;
			Rectangle tile = new Rectangle(x, y, (w - x), (h - y));
			
			Vector2 position = m.position();
			// The creature's square has a side of hitRadius and is centred on its position.
			Rectangle rect2 = new Rectangle(
				position.x - hitRadius / 2,
				position.y - hitRadius / 2, hitRadius, hitRadius);
			
			boolean overlap = tile.contains(rect2) || tile.overlaps(rect2);
			
			if (overlap && ((Monster) groundCreatures.get(i)).isAlive()) {
				occupied = true;
				break;
			}
		}
		return occupied;
	}

	/**
	 * Every ground path is split at the tile under pos, re-randomized from its start, and the
	 * pieces it splits off join activePaths. Active paths are split the same way but not
	 * re-randomized. The result is always true.
	 */
	public final boolean activatePaths(Vector2 pos) {
		
		Tile tile = null;
		
		if(pos != null) 
			tile = tileAtPixel(pos.x, pos.y);
		
		Vector old = new Vector();
		Vector newPaths = new Vector();
		
		for (int i = 0; i < groundPaths.length; i++) {
			
			int index = 0;

			// With no tile, such as a null pos or a point off the map, index stays 0, so every
			// path splits from its start.
			if (tile != null)
				index = groundPaths[i].indexOfPoint(new GridPoint(tile.row,tile.column), 0);

			if (index != -1) {
				old = groundPaths[i].split(index);
				groundPaths[i].randomizeFromStart();
				if (old.size() > 0) {
					for (int j = 0; j < old.size(); j++)
						newPaths.add((PathFinder) old.get(j));
				}
			}
		}

		for (int i = 0; i < activePaths.size(); i++) {
			
			int index = 0;

			if (tile != null) {
				index = ((PathFinder)activePaths.get(i)).indexOfPoint(new GridPoint(tile.row, tile.column), 0);
			}
			
			if (index != -1) {
				old = ((PathFinder)activePaths.get(i)).split(index);
				if (old.size() > 0) {
					for (int j = 0; j < old.size(); j++)
						newPaths.add((PathFinder) old.get(j));
				}
			}
		}

		for (int i = 0; i < newPaths.size(); i++) {
			activePaths.add((PathFinder) newPaths.get(i));
		}
		
		return true;
	}

	public final GridPoint tilePosAt(float x, float y) {
		// x gives the column and y the row, truncated by 10, so (25, 15) gives row 1, column 2. A
		// value in (-10, 0) truncates to 0 and still counts as in bounds.
		int column = (int) (x / 10.0F);
		int row = (int) (y / 10.0F);

		if (!inBounds(row, column))
			return null;
		else
			return new GridPoint(row, column);
	}

	public final void pause() {
		// Repeated calls keep the first pauseStart, so resume skips the whole pause.
		if (paused == false) {
			paused = true;
			pauseStart = System.nanoTime();
		}
	}

	public final void removeEntity(EntityKind type, GameElement element) {
		
		if (type == EntityKind.TOWER)
			towers.remove((TowerSprite) element);
		
		if (type == EntityKind.SHOT)
			shots.remove(element);

		if (type == EntityKind.CREATURE) {
			
			// A creature is also taken out of the enemy list of the wave at waveIndex, so
			// waveIndex must be a valid index into waves.
			WaveSpawner wave = (WaveSpawner) waves.get(waveIndex);
			
			for (int i = 0; i < wave.enemies.size(); i++) {
				if (((SpawnEntry) wave.enemies.get(i)).enemy == element) {
					wave.enemies.remove(i);
				}
			}
			
			creatures.remove((Monster) element);
			
			if(((Monster) element).flying)
				airCreatures.remove((Monster) element);
			else
				groundCreatures.remove((Monster) element);
		}
	}

	/**
	 * A cached CAN_BUILD or CANT_BUILD decides at once. INVALID requires every ground path to
	 * accept building at time 0, and active paths are then pruned and queried at their earliest
	 * time. row and column index grid without a bounds check.
	 */
	public final boolean tryBuild(int row, int column) {
		
		boolean result = false;

		if (grid[row][column].isBuildable()) {
			
			if (grid[row][column].state == BuildState.CAN_BUILD)
				result = true;
			
			else if (grid[row][column].state == BuildState.CANT_BUILD)
				return false;
			
			else {
				
				for (int i = 0; i < groundPaths.length; i++) {
					
					if (groundPaths[i].canBuild(row, column, 0) == false)
						return false;
				}
				
				// Empty active paths are dropped, and continue skips i++ because the next path has
				// shifted into slot i.
				for (int i = 0; i < activePaths.size();) {
					
					if (((PathFinder) activePaths.get(i)).isEmpty()) {
						activePaths.remove(i);
						continue;
					}

					int earliest = ((PathFinder) activePaths.get(i)).earliestTime();

					// Paths reporting -1 from earliestTime are not queried.
					if (earliest != -1) {
						((PathFinder) activePaths.get(i)).canBuild(row, column, earliest);
					}
					i++;
				}
				result = true;
			}

		} else
			return false;

		return result;
	}

	/**
	 * Same truncation and bounds rule as tilePosAt, but returns the Tile itself.
	 */
	public final Tile tileAtPixel(float x, float y) {
		int column = (int) (x / 10.0F);
		int row = (int) (y / 10.0F);
		if (!inBounds(row, column))
			return null;
		else
			return grid[row][column];
	}

	/**
	 * Returns the tile's lower-left corner: centre (25, 15) gives (20, 10).
	 */
	public final Vector2 tileCorner(int row, int column) {
		
		// Checks against the static map size, which is that of the last level loaded.
		if (row >= mapHeight || row < 0 || column >= mapWidth || column < 0)
			return null;

		return new Vector2(grid[row][column].position).add(-5.0F, -5.0F);
	}

	/**
	 * Ends a pause begun by pause() by moving the time base forward by the paused span, so game
	 * time does not count it.
	 */
	public final void resume() {
		paused = false;
		startTime = (System.nanoTime() - pauseStart) + startTime;
	}

	public final GameStatus update() {
		
		// On the first call lastFrameTime is still 0, so it is given a starting value here.
		if (lastFrameTime == 0)
			lastFrameTime = System.nanoTime() - startTime;
		
		// This runs on every frame of the last wave, not only once.
		if(this.isLastWave())
			hud.resetSpellIcons();

		long currentTime = System.nanoTime();

		// shift the time base so the game clock runs at the chosen speed
		if (!paused) {
			long elapsed = (currentTime - lastFrameTime);
			// At speed 3 a real 16 ms frame moves startTime back 32 ms, so elapsedTime grows 48
			// ms.
			startTime = (long) (startTime - elapsed * (speed-1));
		}
		
		lastFrameTime = currentTime;

		if (paused == false) {
			
			// The first unpaused frame starts the first wave's timer, snapshots towers and paths,
			// and writes the save data.
			if (firstFrameTime == 0) {
				firstFrameTime = System.nanoTime() - startTime;
				WaveSpawner wave = (WaveSpawner) waves.get(waveIndex);
				wave.startTimer();
				session.snapshot(towers, wave.totalWaves, allPaths);
				session.writeSaveData();
			}

			if (!this.paused) {
				
				ScheduledSpawn spawn = ((WaveSpawner)waves.get(waveIndex)).pollNext();
				
				String[] adviceLines = null;
				
				if (spawn != null && spawn.enemyName != null) {
					
					// The spawn's enemyName carries advice text: "xxxx" becomes the player's name
					// and ';' separates the lines shown.
					String currentAdvice = spawn.enemyName.replace("xxxx", session.name);
					adviceLines = currentAdvice.split(";");
				}
				
				if (adviceLines != null)
					hud.showAdvice(adviceLines, spawn.count);
			}
			
			boolean spawned = ((WaveSpawner) waves.get(waveIndex)).releaseWaiting();

			// A false result from releaseWaiting ends the wave. Passing the last wave returns WON
			// before shots, creatures or towers update this frame. Later waves are snapshotted but
			// not written to the save.
			if (!spawned) {
				waveIndex++;
				session.regenerateMana();
				if (waveIndex == waves.size()) {
					return GameStatus.WON;
				}
				((WaveSpawner) waves.get(waveIndex)).startTimer();
				session.snapshot(towers, ((WaveSpawner) waves.get(waveIndex)).totalWaves, allPaths);
			}

			for (int i = 0; i < shots.size(); i++) {
				((GameElement)shots.get(i)).updateLogic();
			}
			
			// A creature that reached the exit is expected to remove itself during updateLogic, so i
			// stays put.
			for (int i = 0; i < creatures.size();) {
				Monster mob_i = (Monster) creatures.get(i);
				mob_i.updateLogic();
				
				if (mob_i.state == CreatureState.GONE) {
					// Each GONE creature costs one life, and when loseLife returns true the frame
					// ends at once with LOST.
					if (session.loseLife()) {
						return GameStatus.LOST;
					}
				} else {
					i++;
				}
			}

			for (int i = 0; i < towers.size(); i++) {
				// Walls are skipped here; refreshWalls and clearAdjacentWalls update them.
				if (((TowerSprite)towers.get(i)).towerType != TowerType.WALL)
					((TowerSprite)towers.get(i)).updateLogic();
			}
		} else {
			// While paused nothing updates, and the time base is left for resume to correct.
			return GameStatus.PAUSED;
		}
		return GameStatus.GOING;
	}

	public final boolean isLastWave() {
		// False whenever waves is empty, since waveIndex 0 never equals -1.
		return (this.waveIndex == (this.waves.size() - 1));
	}

	/**
	 * Prepares every tile for a new path search and marks it INVALID, so tryBuild rechecks it.
	 * walkable is derived again from occupied and isValid.
	 */
	public final void resetTiles() {
		
		for (int row = 0; row < mapHeight; row++) {
			for (int col = 0; col < mapWidth; col++) {
				Tile mt = grid[row][col];
				mt.visited = false;
				mt.cost = PathFinder.infiniteCost;
				mt.row = row;
				mt.column = col;
				mt.walkable = (!mt.occupied && mt.isValid());
				mt.queued = false;
				mt.state = BuildState.INVALID;
			}
		}
	}

	public final int currentWaveCount() {
		// Returns 0 once waveIndex has run past the last wave.
		if (waveIndex < 0 || waveIndex >= waves.size())
			return 0;

		return ((WaveSpawner) waves.get(waveIndex)).totalWaves;
	}

	public final Tile debugTile() {
		// Returns the tile at row 1, column 10 when the map is large enough; the last two tests
		// always hold.
		if (1 < mapHeight && 10 < mapWidth && 1 >= 0 && 10 >= 0) {
			return grid[1][10];
		} else
			return null;
	}
}

/*
 * Holds the live state of one play session: gold, mana, life, xp, tutorial step and the build cost
 * of each tower type. It is seeded from a GameSave plus fixed starting amounts and the save's
 * upgrades. Gameplay calls spend and earn through it when building and selling towers, casting
 * spells, losing lives and applying boss bonuses. Mid-level progress goes through a WaveInfo:
 * snapshot copies live state into it, writeSaveData writes it as a line-based text file, and load
 * reads that file back in the same order, rebuilding towers and paths on a GameLevel. completeWave
 * and defeatBoss write results into the GameSave, and a static stamp file decides whether maxLevel
 * is 13 or 20.
 */
package com.zendelin;

import assets.SpriteSet;
import assets.SoundEvent;

import com.badlogic.gdx.math.Vector2;
import com.util.PathFinder;
import com.game.creature.CreatureType;
import com.game.creature.Monster;
import com.game.player.TowerFactory;
import com.game.player.TowerSprite;
import com.game.player.TowerType;
import com.game.shot.AreaShot;
import com.game.shot.LightningShot;
import com.game.shot.MultiShot;
import com.game.shot.ShotPart;
import com.game.shot.SplashExplosion;
import com.zendelin.upgrade.UpgradeKind;
import com.zendelin.upgrade.Upgrade;
import com.zendelin.upgrade.UpgradeLevel;

import storage.FileMode;
import storage.TextFile;

import java.util.Calendar;
import java.util.Vector;

public final class GameSession {

	/**
	 * Shared by all sessions. Every constructor sets it from the stamp check, raiseMaxLevel also
	 * sets it, and completeWave reads it to detect the last level.
	 */
	public static int maxLevel = 13;
	public String name;
	private int levelIndex;
	public GameSave level;
	/**
	 * Mid-level save buffer. snapshot or load fills it, and writeSaveData writes it out.
	 */
	private WaveInfo saveData;

	public float gold = 0;
	public float mana = 0;
	public float maxMana = 0;
	public float xp = 0;
	public int life = 0;
	public int tutorialStep = 0;
	/**
	 * Mana added per regenerateMana call. The constructor overwrites this default with 10 or with
	 * an upgraded rate.
	 */
	private float manaRegen = 1;

	public Achievement bossReward = null;
	/**
	 * Set when completeWave moves the player to a new level.
	 */
	public boolean changed = false;

	/**
	 * Fixed order is fire, air, ice, wall, and load relies on these indices when restoring costs.
	 */
	private TowerSlot[] towerSlots;

	public static void reset() {
	}

	public GameSession(GameSave save, int levelIndex) {

		// Each slot starts at a base cost and grows by its increase per build: towers cost 100,
		// then 110, 120 and so on, while walls stay at 25.
		towerSlots = new TowerSlot[] {
				new TowerSlot(this, TowerType.FIRE_TOWER0, 100, 10),
				new TowerSlot(this, TowerType.AIR_TOWER0, 100, 10),
				new TowerSlot(this, TowerType.ICE_TOWER0, 100, 10),
				new TowerSlot(this, TowerType.WALL, 25, 0), };
		// maxLevel is 20 only when the stamp file holds a matching stamp, otherwise 13.
		if (isSaveExpired()) {
			maxLevel = 13;
		} else {
			maxLevel = 20;
		}
		name = save.name;
		this.levelIndex = levelIndex;
		level = save;
		saveData = new WaveInfo(levelIndex, level.gameName);
		// Starting amounts are the save's carried-over values plus fixed bases, e.g. a save with
		// 50 gold starts at 350.
		gold = save.gold + INI_GOLD;
		mana = save.mana + INI_MANA;
		life = save.life + INI_LIFE;
		// Regeneration defaults to 10 per call, and a MANA_GROWTH upgrade below replaces it.
		maxMana = INI_MAX_MANA;
		manaRegen = 10;
		changed = false;

		// General-attribute upgrades change this session's numbers directly, and every other kind
		// is handed to its own apply().
		for (int i = 0; i < save.abilities.size(); i++) {
			UpgradeLevel upgrade = new UpgradeLevel(Upgrade.byId(save.abilities
					.get(i).index), save.abilities.get(i).level);
			if (upgrade.upgrade.kind == UpgradeKind.GENERAL_ATRIBUTE) {
				if (upgrade.upgrade.generalAttribute == UpgradeType.MANA_GROWTH) {
					// E.g. an upgrade value of 0.2 gives (1 + 0.2) * 10 = 12 mana per
					// regeneration.
					manaRegen = (1 + upgrade.value) * 10;
				} else if (upgrade.upgrade.generalAttribute == UpgradeType.GOLD) {
					gold += upgrade.value;
				} else if (upgrade.upgrade.generalAttribute == UpgradeType.MAX_MANA) {
					// Raises the cap by the full value and current mana by half of it, e.g. 40
					// adds 40 to the cap and 20 to mana.
					maxMana += upgrade.value;
					mana += upgrade.value / 2;
				} else if (upgrade.upgrade.generalAttribute == UpgradeType.WALL_COST) {
					for (int a = 0; a < towerSlots.length; a++) {
						if (towerSlots[a].type == TowerType.WALL) {
							// Scales the wall slot's cost by (1 + value), e.g. 0.2 turns 25 into
							// 30.
							towerSlots[a].cost *= (1 + upgrade.value);
						}
					}
				}
			} else {
				upgrade.apply();
			}
		}
	}

	/**
	 * Returns null for a type without a slot. getSlotCost, canBuildTower and buildTower use the
	 * result directly, so only the four slot types may be passed to them.
	 */
	private TowerSlot findSlot(TowerType rtype) {

		for (int i = 0; i < towerSlots.length; i++) {
			if (rtype == towerSlots[i].type) {
				return towerSlots[i];
			}
		}
		return null;
	}

	public static float getTierBonus(Victory tier) {

		// Fraction added to earned xp by medal: 0.15 for gold, 0.1 for silver and 0 otherwise.
		return tier == Victory.SILVER ? 0.1f : tier == Victory.GOLD ? 0.15f
				: 0;
	}

	public static void raiseMaxLevel() {

		maxLevel = 20;
	}

	public final boolean loseLife() {

		// The game is over only when life reaches exactly zero, and the loss sound plays only when
		// the game continues.
		life--;
		boolean gameOver = life == 0;
		if (!gameOver) {
			SoundEvent.PERDA_DE_VIDA.play();
		}
		return gameOver;
	}

	public final void regenerateMana() {

		// The cap is enforced only here, not where mana is set elsewhere.
		mana += manaRegen;
		if (mana > maxMana) {
			mana = maxMana;
		}
	}

	public final boolean canCastSpell(SpellType spell) {

		// True when mana is at least the spell's cost.
		return !(mana < SpellTable.getManaCost(spell));
	}

	public static float getSpellCost(SpellType spell) {

		return SpellTable.getManaCost(spell);
	}

	public final void castSpell(float x, float y, Monster target,
			SpellType spell) {

		// The air spell needs a target, and without one it returns before any mana is spent.
		if (spell == SpellType.AIR_SPELL && target == null) {
			return;
		}

		// Mana is deducted without a check, so callers test canCastSpell first.
		mana -= SpellTable.getManaCost(spell);

		SpellInfo data = SpellTable.find(spell);
		if (spell == SpellType.ICE_SPELL) {

			// Effect areas are squares twice the spell range across, centred on the cast point,
			// e.g. range 40 gives 80 by 80.
			float width = data.range * 2;
			float height = data.range * 2;

			ShotPart[] parts = {

			new SplashExplosion(1f / 9f, 1f, width, height, data.damage,
					SpriteSet.ICE_SPELL, data.effects, SoundEvent.ICE_SPELL) };

			new MultiShot(data.element, x, y, parts);

		} else if (spell == SpellType.AIR_SPELL) {

			ShotPart[] parts = { new LightningShot(data.damage, SpriteSet.AIR_SPELL,
					data.effects, SoundEvent.LIGHTNING) };

			// The lightning starts 15 units above the cast point and is aimed at the target
			// monster.
			new MultiShot(data.element, target, x, y + 15, parts, null);

		} else if (spell == SpellType.FIRE_SPELL) {

			float width = data.range * 2;
			float height = data.range * 2;

			ShotPart[] parts = { new AreaShot(width / 2, height / 2,
					SpriteSet.FIRE_SPELL_MAIN, new Vector2(x, y)), new SplashExplosion(
					0.1f, 0.5f, width, height, data.damage,
					SpriteSet.FIRE_SPELL_EXPLOSION, data.effects,
					SoundEvent.FIRE_SPELL) };

			// The fire shot starts half the area height, which is one range, above the point. The
			// area shot's half extents equal that range.
			new MultiShot(data.element, null, x, y + height / 2, parts, null);
		}
	}

	public final boolean hasGold(float cost) {

		return gold >= cost;
	}

	public final void addGold(float add) {

		gold += add;
	}

	public final void setTutorialStep(int number) {

		tutorialStep = number;
	}

	public final void addXp(float add) {

		xp += add;
	}

	/**
	 * Returns the saved wave, not the tutorial step.
	 */
	public final int getWave() {

		return saveData.wave;
	}

	public final float getSlotCost(TowerType rtype) {

		return findSlot(rtype).cost;
	}

	public final boolean canBuildTower(TowerType rtype) {

		// Compares against the slot's current, escalating cost, unlike canAffordTower, which uses
		// the type's fixed price.
		return gold >= findSlot(rtype).cost;
	}

	public final void buildTower(Tile context, TowerType rtype) {

		TowerSlot slot = findSlot(rtype);
		// Gold is taken without a check, so callers use canBuildTower first.
		gold -= slot.cost;
		TowerSprite createTower = TowerFactory.create(context, rtype);
		// The new tower's selling price is half the price actually paid, taken before the increase below.
		// For example, 100 gives 50.
		int sellingPrice = (int) slot.cost / 2;
		createTower.setSellingPrice(sellingPrice);
		// Raises the price for the next build of this type, e.g. 100 becomes 110.
		slot.cost += slot.costIncrease;
	}

	public final boolean canAffordTower(TowerType rtype) {

		// Uses the type's own gold price, not the slot cost.
		return gold >= rtype.gold;
	}

	public final void collect(TowerSprite tower) {

		// Refunds the tower's stored selling price, then calls finish() on it.
		gold += tower.getSellingPrice();
		tower.finish();
	}

	public static float getTowerCost(TowerType rtype) {

		return rtype.gold;
	}

	private static final int INI_GOLD = 300;

	private static final int INI_MANA = 75;
	private static final int INI_LIFE = 10;
	private static final int INI_MAX_MANA = 150;
	public final float applyBossBonus(CreatureType monster, float amount) {

		// Only creatures with typeId 19 or above get a bonus, 5% for each of the first two
		// achievements unlocked, e.g. 200 with both becomes 200 * 1.1 = 220.
		float factor = 0f;
		double bonusStep = 0.05;

		if (monster.typeId >= 19) {
			if (level.achievements[0].unlocked) {
				factor = (float) bonusStep;
			}

			if (level.achievements[1].unlocked) {
				factor += bonusStep;
			}
		}

		return amount * (1 + factor);
	}

	public static String SAVE_FILE = "licensing_new";

	public final void defeatBoss(CreatureType monster) {

		// The else-chain awards at most one achievement per call, and only on the first defeat of
		// that boss. Slots 4 and 5 belong to the dragon and the lich respectively.
		if (monster == CreatureType.BOSS1_HULK
				&& !level.achievements[0].unlocked) {
			level.achievements[0].unlocked = true;
			bossReward = level.achievements[0].achievement;
		}

		else {

			if (monster == CreatureType.BOSS2_DOG
					&& !level.achievements[1].unlocked) {
				level.achievements[1].unlocked = true;
				bossReward = level.achievements[1].achievement;
			}

			else {

				if (monster == CreatureType.BOSS3_BEHOLDER
						&& !level.achievements[2].unlocked) {
					level.achievements[2].unlocked = true;
					bossReward = level.achievements[2].achievement;
				}

				else {

					if (monster == CreatureType.BOSS4_KNIGHT
							&& !level.achievements[3].unlocked) {
						level.achievements[3].unlocked = true;
						// Achievements from the knight onward also add an ability to the save.
						level.addAbility(Upgrade.ATV_AIR);
						bossReward = level.achievements[3].achievement;
					}

					else {

						if (monster == CreatureType.BOSS5_LICH
								&& !level.achievements[5].unlocked) {
							level.achievements[5].unlocked = true;
							level.addAbility(Upgrade.ATV_ICE);
							bossReward = level.achievements[5].achievement;
						} else {
							if (monster == CreatureType.BOSS6_DRAGON
									&& !level.achievements[4].unlocked) {
								level.achievements[4].unlocked = true;
								level.addAbility(Upgrade.ATV_FIRE);
								bossReward = level.achievements[4].achievement;
							} else {
								if (monster == CreatureType.BOSS7_DEMON
										&& !level.achievements[7].unlocked) {
									level.achievements[7].unlocked = true;
									level.addAbility(Upgrade.ATV_AIR_ICE_FIRE);
									bossReward = level.achievements[7].achievement;
								}
							}

						}
					}
				}
			}
		}

		// Slot 6 is granted once slots 3, 4 and 5 are all unlocked, and its reward replaces any
		// set just above.
		if (level.achievements[3].unlocked && level.achievements[4].unlocked
				&& level.achievements[5].unlocked && !level.achievements[6].unlocked) {
			level.achievements[6].unlocked = true;
			bossReward = level.achievements[6].achievement;
		}

	}

	public final Victory getMedal() {

		// Full starting life gives gold, at least half gives silver, and anything less gives
		// bronze. With level.life 0 the start is 10, so 5 to 9 lives give silver; the half uses
		// integer division.
		return life == level.life + INI_LIFE ? Victory.GOLD
				: life >= (level.life + INI_LIFE) / 2 ? Victory.SILVER
						: Victory.BRONZE;
	}

	public final void writeSaveData() {

		// The GameSave records which level has a saved game before the wave file is written.
		level.setSavedGame(this.levelIndex);
		level.save();

		// Writes the WaveInfo as filled by snapshot or load, not the live fields, so snapshot must
		// come first for current values.
		WaveInfo save = saveData;
		TextFile file = new TextFile();
		file.open(save.name, FileMode.WRITE);
		// The line order is fixed. load ignores the keys and reads values purely by position, so
		// both methods must change together.
		file.writeLine(("xp=" + save.xp).getBytes());
		file.writeLine(("gold=" + save.gold).getBytes());
		file.writeLine(("mana=" + save.mana).getBytes());
		file.writeLine(("life=" + save.life).getBytes());
		file.writeLine(("wave=" + save.wave).getBytes());
		file.writeLine(("faseTutorial=" + save.tutorialStep).getBytes());
		file.writeLine(("level=" + save.level).getBytes());
		file.writeLine(("costFireTower=" + save.fireTowerCost).getBytes());
		file.writeLine(("costAirTower=" + save.airTowerCost).getBytes());
		file.writeLine(("costIceTower=" + save.iceTowerCost).getBytes());
		file.writeLine(("costWall=" + save.wallCost).getBytes());
		// The towers block holds five tab-indented lines per tower and ends with fim.
		file.writeLine("towers".getBytes());

		for (int i = 0; i < save.towers.size(); i++) {
			file.writeLine(("\tindice=" + save.towers.get(i).index).getBytes());
			file.writeLine(("\txp=" + save.towers.get(i).xp).getBytes());
			file.writeLine(("\tsellingPrice=" + save.towers.get(i).sellingPrice)
					.getBytes());
			file.writeLine(("\tl=" + save.towers.get(i).row).getBytes());
			file.writeLine(("\tc=" + save.towers.get(i).column).getBytes());
		}

		file.writeLine("fim".getBytes());
		file.writeLine("caminhos".getBytes());

		// Each path writes its flying flag as 1 or 0, then its tiles as row,column pairs joined by
		// colons, e.g. 2,3:2,4.
		for (int i = 0; i < save.paths.length; i++) {
			file.writeLine(("\tvoador=" + (save.paths[i].locked ? 1 : 0))
					.getBytes());
			file.write("\tcoordenadas=".getBytes());

			for (int j = 0; j < save.paths[i].path.size(); j++) {

				file.write(
						(String.valueOf(save.paths[i].path.get(j).row)
								+ ",").getBytes());

				file.write(String
						.valueOf(save.paths[i].path.get(j).column)
						.getBytes());

				// The last pair ends the line, and earlier ones get a colon separator.
				if (j == save.paths[i].path.size() - 1) {
					file.writeLine("".getBytes());
				} else {

					file.write(":".getBytes());
				}
			}
		}

		file.writeLine("fim".getBytes());
		file.close();
	}

	public final void load(GameLevel level) {

		// Reads the file in the order writeSaveData wrote it, taking each value after the '='.
		WaveInfo save = this.saveData;
		TextFile file = new TextFile();
		file.open(save.name, FileMode.READ);

		String lines[] = file.readLine().split("=");
		save.xp = Float.valueOf(lines[1]);
		lines = file.readLine().split("=");
		save.gold = Float.valueOf(lines[1]);
		lines = file.readLine().split("=");

		save.mana = Float.valueOf(lines[1]);
		lines = file.readLine().split("=");
		save.life = Integer.valueOf(lines[1]);
		lines = file.readLine().split("=");
		save.wave = Integer.valueOf(lines[1]);
		lines = file.readLine().split("=");
		save.tutorialStep = Integer.valueOf(lines[1]);
		lines = file.readLine().split("=");
		save.level = Integer.valueOf(lines[1]);

		// With a null level only the first seven values are read, and tower costs, towers and
		// paths keep their previous values in saveData.
		if (level != null) {

			lines = file.readLine().split("=");
			save.fireTowerCost = Float.valueOf(lines[1]);
			lines = file.readLine().split("=");
			save.airTowerCost = Float.valueOf(lines[1]);
			lines = file.readLine().split("=");
			save.iceTowerCost = Float.valueOf(lines[1]);
			lines = file.readLine().split("=");
			save.wallCost = Float.valueOf(lines[1]);
			// Skips the towers header.
			file.readLine();

			save.towers = new Vector<TowerRecord>();
			String line;
			// Each tower takes five lines, and reading stops at the first fim.
			while (!(line = file.readLine()).equals("fim")) {

				lines = line.split("=");
				int type = Integer.valueOf(lines[1]);

				lines = file.readLine().split("=");
				float xp = Float.valueOf(lines[1]);

				lines = file.readLine().split("=");
				int sellingPrice = Integer.valueOf(lines[1]);

				lines = file.readLine().split("=");
				int l = Integer.valueOf(lines[1]);

				lines = file.readLine().split("=");
				int c = Integer.valueOf(lines[1]);

				save.towers.add(new TowerRecord(save, type, xp, sellingPrice, l,
						c));
			}

			Vector<PathFinder> finders = new Vector<PathFinder>();
			// Skips the caminhos header.
			file.readLine();
			while (!(line = file.readLine()).equals("fim")) {

				lines = line.split("=");
				boolean fly = Integer.valueOf(lines[1]) == 1;
				lines = file.readLine().split("=");
				String[] coords = lines[1].split(":");
				Vector<Tile> coord = new Vector<Tile>();
				for (int i = 0; i < coords.length; i++) {
					String[] linha = coords[i].split(",");
					int l = Integer.valueOf(linha[0]);
					int c = Integer.valueOf(linha[1]);
					// Coordinates map to the level's existing grid tiles, and a PathFinder is
					// rebuilt from them with its flying flag.
					coord.add(level.grid[l][c]);
				}

				PathFinder finder = new PathFinder(level.grid, coord, fly);
				finders.add(finder);
			}
			level.setPaths(finders);
			file.close();
		} else {
			file.close();
		}

		// Copies the loaded values into the live session, including the four slot costs in fire,
		// air, ice, wall order.
		gold = save.gold;
		mana = save.mana;
		xp = save.xp;
		life = save.life;
		tutorialStep = save.tutorialStep;

		float firecost = save.fireTowerCost;
		float aircost = save.airTowerCost;
		float icecost = save.iceTowerCost;
		float wallcost = save.wallCost;

		towerSlots[0].cost = firecost;
		towerSlots[1].cost = aircost;
		towerSlots[2].cost = icecost;
		towerSlots[3].cost = wallcost;

		for (int i = 0; i < save.towers.size(); i++) {
			// Recreates each tower on its saved tile by type index and marks the tile occupied.
			Tile c = level.grid[save.towers.get(i).row][save.towers.get(i).column];
			int index = save.towers.get(i).index;
			int sellingPrice = save.towers.get(i).sellingPrice;
			float xp = save.towers.get(i).xp;

			// XP is applied before the selling price, matching the order saved in snapshot.
			TowerSprite createdTower = TowerFactory.createById(c, index);
			c.occupied = true;
			createdTower.addXp(xp);
			createdTower.setSellingPrice(sellingPrice);
		}
	}

	public final void snapshot(Vector towers, int wave,
			PathFinder[] paths) {

		WaveInfo save = this.saveData;

		// Copies live state into saveData without writing it, and writeSaveData persists it.
		save.mana = this.mana;
		save.gold = this.gold;
		save.life = this.life;
		save.wave = wave;
		save.tutorialStep = tutorialStep;

		save.xp = this.xp;
		save.airTowerCost = getSlotCost(TowerType.AIR_TOWER0);
		save.fireTowerCost = getSlotCost(TowerType.FIRE_TOWER0);
		save.iceTowerCost = getSlotCost(TowerType.ICE_TOWER0);
		save.wallCost = getSlotCost(TowerType.WALL);

		save.towers.clear();

		for (int i = 0; i < towers.size(); i++) {
			// The tower type's ordinal is stored as its index, which load passes to
			// TowerFactory.createById.
			save.towers.add(new TowerRecord(save,
					((TowerSprite) towers.get(i)).towerType.ordinal(),
					((TowerSprite) towers.get(i)).getXp(),
					((TowerSprite) towers.get(i)).getSellingPrice(),
					((TowerSprite) towers.get(i)).context.row,
					((TowerSprite) towers.get(i)).context.column));
		}

		// Each path is stored as a new PathFinder built from the live one.
		save.paths = new PathFinder[paths.length];

		for (int i = 0; i < paths.length; i++) {
			save.paths[i] = new PathFinder(paths[i]);
		}
	}

	public final boolean completeWave(int level, boolean boss) {

		Victory result = Victory.NO_VICTORY;
		boolean lastLevel = false;

		// Only a boss wave earns a medal and may unlock the next stage. Past maxLevel it reports
		// the last level instead.
		if (boss) {
			result = getMedal();
			if (!(level + 1 > maxLevel)) {
				int stage = level + 1;
				boolean alreadyUnlocked = false;
				for (int i = 0; i < this.level.stages.size(); i++) {
					if (this.level.stages.get(i).level == stage) {
						alreadyUnlocked = true;
						break;
					}
				}

				// Adds the next stage once, with NO_VICTORY, if it is not already listed.
				if (!alreadyUnlocked) {
					this.level.addStage(stage, Victory.NO_VICTORY);
				}
			} else {
				lastLevel = true;
			}
		}

		// Any mid-level save is cleared whatever the outcome.
		this.level.clearSavedGame();

		// Earned xp grows by the medal bonus, e.g. 100 xp with gold adds 115.
		this.level.xp += xp * (1 + getTierBonus(result));

		GameSave game = this.level;
		float score = xp;
		for (int i = 0; i < game.stages.size(); i++) {

			if (game.stages.get(i).level == level) {
				// The stored victory is replaced only by a result with a lower code, and the score
				// only by a higher one.
				if (result.code < game.stages.get(i).victory.code) {
					game.stages.get(i).victory = result;
				}
				if (score > game.stages.get(i).score) {
					game.stages.get(i).score = score;
				}
			}
		}

		// Each level gained adds 3 points, e.g. moving from level 2 to 4 adds 6.
		int newLevel = PointsTracker.indexOfThreshold(this.level.xp);
		if (newLevel != this.level.level) {
			this.level.acumulatedPoints += (newLevel - this.level.level) * 3;
			this.level.level = newLevel;
			changed = true;
		}

		this.level.save();

		// True when a boss wave finished the highest level allowed.
		return lastLevel;
	}

	// Stamp file line: the current date string and the time in millis times 13.
	public static void saveGame() {
		// Unlocks the next stage in every stored save, then writes the stamp file that
		// isSaveExpired checks.
		GameSave[] saves = null;
		saves = GameSave.loadAll();
		for (int i = 0; i < saves.length; i++) {
			saves[i].unlockNextStage();
		}
		TextFile file = new TextFile(SAVE_FILE, FileMode.WRITE);
		Calendar instance = Calendar.getInstance();
		long timeInMillis = instance.getTimeInMillis();
		// Date text and number are joined by #, which isSaveExpired splits on.
		file.writeText(instance.getTime().toString() + "#" + (13 * timeInMillis));
		file.close();
	}

	public static boolean isSaveExpired() {
		// Not expired only when the file exists and the date rebuilt from the stored number
		// divided by 13 matches the stored date text. Any other case counts as expired.
		if (TextFile.exists(SAVE_FILE)) {
			TextFile file = new TextFile(SAVE_FILE, FileMode.READ);
			String[] lines = file.readLine().split("#");
			file.close();
			Calendar instance = Calendar.getInstance();
			instance.setTimeInMillis(Long.valueOf(lines[1]) / 13);
			if (instance.getTime().toString().compareTo(lines[0]) == 0)
				return false;
		}
		return true;
	}
}

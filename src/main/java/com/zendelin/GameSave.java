/*
 * Keeps one player's progress (faction tier, stats, ability levels, per-stage results and
 * achievement flags) and reads or writes it as a line-based key=value text file found through
 * SavePaths. create registers a new name and builds a fresh save, and loadAll rebuilds one save
 * per registered name. The mutators change only memory until save() rewrites the whole file. The
 * reading constructor and save() must keep the same line order, because fields are read by
 * position and only the text after '=' is used.
 */
package com.zendelin;

import com.zendelin.upgrade.Upgrade;
import java.util.Vector;
import storage.FileMode;
import storage.TextFile;

public final class GameSave 
{
	public int type;
	public FactionTier factionTier;
	public int level;
	public float xp;
	public int acumulatedPoints;
	public float gold;
	public float mana;
	public int life;
	
	/**
	 * Looked up by index with a linear scan; setAbilityLevel keeps one entry per index, but
	 * addAbility appends without checking.
	 */
	Vector<AbilityLevel> abilities;
	/**
	 * One LevelResult per unlocked stage, in unlock order; its size drives next-stage unlocking in
	 * the loading constructor and in unlockNextStage.
	 */
	Vector<LevelResult> stages;
	
	public AchievementState[] achievements;
	public boolean totalVictory = false;
	
	public String name;
	String fileName;
	public String gameName;
	
	/**
	 * -1 means no saved game; any other value is kept as an opaque code and written to the file.
	 */
	private int savedGame = -1;
	
	/**
	 * Expects name to be registered in SavePaths; paths[0] is the save file to read and paths[1]
	 * the game name.
	 */
	public GameSave(String name)
	{		
		int i;
		
		String paths[] = SavePaths.getPaths(name);
		this.name = name;
		fileName = paths[0];
		gameName = paths[1];
		TextFile nr = new TextFile();
		nr.open(fileName, FileMode.READ);
		// Each header value is the text after the first '=' of its line, read in exactly the order
		// save() writes them.
		type = Integer.valueOf(nr.readLine().split("=")[1]).intValue();
		factionTier = FactionTier.fromGrade(type);
		level = Integer.valueOf(nr.readLine().split("=")[1]).intValue();
		xp = Float.valueOf(nr.readLine().split("=")[1]).floatValue();
		acumulatedPoints = Integer.valueOf(nr.readLine().split("=")[1]).intValue();
		gold = Float.valueOf(nr.readLine().split("=")[1]).floatValue();
		mana = Float.valueOf(nr.readLine().split("=")[1]).floatValue();
		life = Integer.valueOf(nr.readLine().split("=")[1]).intValue();
		savedGame = Integer.valueOf(nr.readLine().split("=")[1]).intValue();
		// Only the exact value S counts as true; anything else, including N, gives false.
		totalVictory = nr.readLine().split("=")[1].compareTo("S")==0;
		// Skips the section header; the abilities follow as index and level line pairs until a fim
		// line.
		nr.readLine();//Abilities
		abilities = new Vector();
		while(true)
		{
			String value = nr.readLine();
			if(value.compareTo("fim") == 0)
			{
				break;
			}
			// The level is read from the line after the index line, so each ability consumes two
			// lines.
			abilities.add(new AbilityLevel(this, 
					Integer.valueOf(value.split("=")[1]).intValue(), 
					Integer.valueOf(nr.readLine().split("=")[1]).intValue()));
		}
		
		// Skips the stage header; stages follow as id, status-code and score line triples, also
		// closed by fim.
		nr.readLine();//Fases
		stages = new Vector();
		while(true)
		{
			String value = nr.readLine();
			if(value.compareTo("fim") == 0)
			{
				break;
			}
			
			LevelResult cr= new LevelResult();
			cr.level = Integer.valueOf(value.split("=")[1]).intValue();
			// The status line holds a numeric code, which LevelResult.fromCode maps back to a
			// Victory.
			cr.victory = LevelResult.fromCode(Integer.valueOf(nr.readLine().split("=")[1]).intValue());
			cr.score = Float.valueOf(nr.readLine().split("=")[1]).floatValue();
			
			stages.add(cr);
		}
		
		Achievement[] achs = Achievement.values();
		
		achievements = new AchievementState[achs.length];
		
		// Achievements are matched to Achievement.values() by position, so reordering that enum
		// remaps saved flags; an achievement past the end of the file starts locked.
		for(i = 0; i < achievements.length; i++)
		{
			String value = nr.readLine();
			if(value != null && value.compareTo("fim") == 0)
			{
				break;
			}
			achievements[i] = new AchievementState();
			achievements[i].achievement = achs[i];
			achievements[i].unlocked = value != null && value.split("=")[1].compareTo("S") == 0;
		}
		
		nr.close();
		
		//Final verifications
		
		if(stages.size() < 13) //Unlocked one level
		{
			// Runs only with fewer than 13 stages. If the last stage was won (neither BLOCKED nor
			// NO_VICTORY), the stage after it is appended as NO_VICTORY and the file is rewritten
			// at once. Example: stages 1 to 3 with stage 3 won gain stage 4.
			Victory lastVictory = ((LevelResult)stages.get(stages.size() -1)).victory;
			if(lastVictory == Victory.BLOCKED || lastVictory == Victory.NO_VICTORY)
			{
				return;
			}
			
			addStage(((LevelResult)stages.get(stages.size() -1)).level+1, Victory.NO_VICTORY);
			this.save();
		}
		
	}
	
	/**
	 * Builds a fresh save with zeroed stats, only stage 1 unlocked as NO_VICTORY and every
	 * achievement locked. AIR, ICE and FIRE factions get their level-1 starting ability; other
	 * factions start with none. The file is written at once, so it exists on disk before create
	 * returns.
	 */
	private GameSave(String name, String fileName, String gameName, int type)
	{
		this.fileName = fileName;
		this.gameName = gameName;
		this.name = name;
		this.type = type;
		factionTier = FactionTier.fromGrade(type);
		level = 0;
		xp = 0;
		acumulatedPoints = 0;
		gold = 0;
		mana = 0;
		life = 0;
		savedGame = -1;
		totalVictory = false;
		abilities = new Vector();
		stages = new Vector();
		addStage(1, Victory.NO_VICTORY);
		Achievement[] achs = Achievement.values();
		
		achievements = new AchievementState[achs.length];
		
		for(int i = 0; i < achievements.length; i++)
		{
			achievements[i] = new AchievementState();
			achievements[i].achievement = achs[i];
			achievements[i].unlocked = false;
		}
		
		if(factionTier.faction == Faction.AIR)
		{
			addAbility(Upgrade.AIR);
		}
		else if(factionTier.faction == Faction.ICE)
		{
			addAbility(Upgrade.ICE);
		}
		else if(factionTier.faction == Faction.FIRE)
		{
			addAbility(Upgrade.FIRE);
		}
		
		this.save();
	}
	
	/**
	 * addPath returns name:file:game, for example Ana:general3:game3, or null when the name is
	 * already registered, so a duplicate name yields null here.
	 */
	public static GameSave create(String name, FactionTier tier)
	{
		String nomes = SavePaths.addPath(name);
		if(nomes != null)
		{
			String nms[] = nomes.split(":");
			return new GameSave(nms[0], nms[1], nms[2], tier.grade);	
		}
		else
		{
			return null;
		}
	}

	/**
	 * Builds one save per registered name, in index-file order; each load may rewrite its own file
	 * when it unlocks a stage.
	 */
	public static GameSave[] loadAll()
	{
		String[] nomes = SavePaths.listNames();
		GameSave[] saves = new GameSave[nomes.length];
		for(int i = 0; i < nomes.length; i++)
		{
			saves[i] = new GameSave(nomes[i]);
		}
		return saves;
	}
	
	/**
	 * Returns the level of the first entry with this index, or 0 when the ability was never added.
	 */
	public final int getAbilityLevel(int index)
	{
		for(int i = 0; i < abilities.size(); i++)
		{
			if(((AbilityLevel)abilities.get(i)).index == index)
				return ((AbilityLevel)abilities.get(i)).level;
		}
		return 0;
	}

	/**
	 * Returns NO_VICTORY until maxLevel stages exist. Otherwise it keeps the Victory with the
	 * highest code among the first maxLevel stages, starting from GOLD, so the result is GOLD only
	 * if no stage has a higher code.
	 */
	public final Victory getOverallStatus()
	{
		if(stages.size() < GameSession.maxLevel)
		{
			return Victory.NO_VICTORY;
		}
		
		Victory status = Victory.GOLD;
		
		for(int i = 0; i < GameSession.maxLevel; i++)
		{
			Victory vic = ((LevelResult)this.stages.get(i)).victory;
			if(vic.code > status.code)
			{
				status = vic;
			}
		}
		
		return status;
	}
	
	/**
	 * Updates the first entry with this index or appends a new one, so repeated calls never add
	 * duplicates.
	 */
	public final void setAbilityLevel(int index, int level)
	{
		for(int i = 0; i < abilities.size(); i++)
		{
			if(((AbilityLevel)abilities.get(i)).index == index)
			{
				((AbilityLevel)abilities.get(i)).level = level;
				return;
			}
		}
		abilities.add(new AbilityLevel(this, index, level));
	}

	/**
	 * Appends without checking for an existing entry with the same level; getStageStatus then sees
	 * only the first one.
	 */
	public final void addStage(int index, Victory status) {
		stages.add(new LevelResult(index, status));
	}
	
	/**
	 * Adds the upgrade at level 1 even if its id is already present; lookups then return the
	 * earlier entry.
	 */
	public final void addAbility(Upgrade u)
	{
		abilities.add(new AbilityLevel(this, u.id, 1));
	}
	
	/**
	 * Returns the status of the first stage whose level equals index, or BLOCKED when that stage
	 * is not unlocked.
	 */
	public final Victory getStageStatus(int index)
	{
		
		for(int i = 0; i < stages.size(); i++)
		{
			if(index == ((LevelResult)stages.get(i)).level)
			{
				return ((LevelResult)stages.get(i)).victory;
			}
		}
		
		return Victory.BLOCKED;
	}
	
	/**
	 * Acts only when exactly 13 stages exist, a case the loading constructor leaves alone. If the
	 * last stage was won, the stage after it is appended and the file is rewritten; with 14 or
	 * more stages nothing changes.
	 */
	public final void unlockNextStage()
	{
		if(stages.size() < 13)
		{
			return;
		}
		if(stages.size() == 13)
		{
			Victory lastVictory = ((LevelResult)stages.get(stages.size() -1)).victory;
			if(lastVictory == Victory.BLOCKED || lastVictory == Victory.NO_VICTORY)
			{
				return;
			}
			
			addStage(((LevelResult)stages.get(stages.size() -1)).level+1, Victory.NO_VICTORY);
			this.save();
		}
	}
	
	/**
	 * Returns the highest stage level present, or 0 when there are no stages.
	 */
	public final int getMaxStageId()
	{
		int max = 0;
		for(int i = 0; i < stages.size(); i++)
		{
			if(max < ((LevelResult)stages.get(i)).level)
				max = ((LevelResult)stages.get(i)).level;
		}
		return max;
	}
	
	/**
	 * Changes memory only; call save() to persist the new code.
	 */
	public final void setSavedGame(int code)
	{
		this.savedGame = code;
	}

	/**
	 * Rewrites the whole file in the order the reading constructor expects. Floats go through
	 * String.valueOf, for example 0.0, which Float.valueOf reads back.
	 */
	public final void save() 
	{
		int i;
		TextFile nr = new TextFile();
		nr.open(fileName, FileMode.WRITE);
		nr.writeLine(("tipo="+String.valueOf(type)).getBytes());
		nr.writeLine(("level="+String.valueOf(level)).getBytes());
		nr.writeLine(("xp="+String.valueOf(xp)).getBytes());
		nr.writeLine(("ptsAcumulados="+String.valueOf(acumulatedPoints)).getBytes());
		nr.writeLine(("gold="+String.valueOf(gold)).getBytes());
		nr.writeLine(("mana="+String.valueOf(mana)).getBytes());
		nr.writeLine(("life="+String.valueOf(life)).getBytes());
		nr.writeLine("savedGame="+String.valueOf(savedGame));
		nr.writeLine("viuTotalVictory="+(totalVictory?"S":"N"));
		nr.writeLine("abilities".getBytes());
		for(i = 0; i < abilities.size(); i++)
		{
			nr.writeLine(("\tindice="+String.valueOf(((AbilityLevel)abilities.get(i)).index)).getBytes());
			nr.writeLine(("\tlevel="+String.valueOf(((AbilityLevel)abilities.get(i)).level)).getBytes());
		}
		nr.writeLine("fim".getBytes());
		nr.writeLine("Fases".getBytes());
		for(i = 0; i < stages.size(); i++)
		{
			nr.writeLine(("\tid="+String.valueOf(((LevelResult)stages.get(i)).level)).getBytes());
			nr.writeLine(("\tstatus="+String.valueOf(((LevelResult)stages.get(i)).victory.code)).getBytes());
			nr.writeLine(("\tpontuacao="+String.valueOf(((LevelResult)stages.get(i)).score)).getBytes());
		}
		
		nr.writeLine("fim".getBytes());
		
		// Achievements are written as ACV<i>=S or N in enum order with no closing fim, so the
		// reader stops at end of file.
		for(i = 0; i < achievements.length; i++)
		{
			nr.writeLine("ACV"+String.valueOf(i)+"="+ (achievements[i].unlocked ? "S" : "N"));	
		}
		
		nr.close();
		
	}

	public final boolean hasSavedGame() {
		
		return savedGame != -1;
	}

	public final void clearSavedGame() {
		savedGame = -1;
	}
	
	public final int getSavedGame()
	{
		return savedGame;
	}
	
}

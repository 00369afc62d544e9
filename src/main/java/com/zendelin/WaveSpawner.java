/*
 * Reads a level's spawn script and releases its monsters as time passes. load fills a list of
 * named, timed spawns and creates every monster of every wave up front, each with a start delay.
 * Both lists are measured from the timer set by startTimer. pollNext hands out the named spawns
 * one at a time, and releaseWaiting starts the monsters whose delay has passed.
 */
package com.zendelin;

import assets.TextReader;
import com.game.creature.CreatureSpawn;
import com.game.creature.CreatureState;
import com.game.creature.Monster;
import com.util.MathUtil;

import java.util.Vector;

public final class WaveSpawner
{
	public Vector waves;
	public int totalWaves;
	public Vector enemies = new Vector();
	/**
	 * Checked only by pollNext, so paused does not stop releaseWaiting.
	 */
	boolean paused = false;
	
	private long timer;
	private Vector pending;
	
	public final void startTimer()
	{
		timer = GameLevel.elapsedTime();
	}
	
	public final void load(TextReader reader, GameLevel level)
	{
		CreatureSpawn wave;
		int difficulty,creatureType;
		float delay,minSpacing,maxSpacing,spacing;
		String[] params;
		SpawnEntry enemy;
		ScheduledSpawn entry;
		
		totalWaves = reader.readInt();
		
		reader.readLine();//jumpline
		
		// Each line before "fim" is an enemy name, a time and a count. Entries should be in time
		// order, because pollNext checks only the first.
		while( !reader.matchesLine("fim"))
		{
			if( pending == null)
				pending= new Vector<ScheduledSpawn>();
			
			entry = new ScheduledSpawn();
			entry.enemyName = reader.readValue(); //type
			entry.time = reader.readFloat(); //time delay
			entry.count = reader.readInt();     //count
			
			pending.add(entry);
		}
		
		reader.readLine();//jump 'fim'
		reader.readLine();
		
		//read waves
		
		waves = new Vector<CreatureSpawn>();
		
		while( !reader.matchesLine("fim")) //creation of a Waves object
		{
			wave = new CreatureSpawn();
			
			difficulty = reader.readInt(); //difficulty
			
			try{
				// An unreadable count is treated as 0, so the wave is recorded without monsters.
				wave.count = reader.readInt();     //count
			}
			catch( Exception e)
			{
				wave.count = 0;
				e.printStackTrace();
			}
			
			
			// The spacing is either one number or a "min-max" range.
			params = reader.readValue().split("-"); //interval
			minSpacing = Float.valueOf(params[0]);
			
			creatureType = reader.readInt(); //creature type
			delay = reader.readFloat(); //time delay
			
			waves.add(wave);
			
			spacing = minSpacing;
			
			// The first monster starts at the wave's delay, and each later one after one more
			// spacing. For example, delay 5 with spacing 2 and count 3 gives 5, 7 and 9.
			for(int i=0; i < wave.count; i++)
			{
				enemy = new SpawnEntry(this, delay, Monster.create(creatureType, difficulty, level.session.level) );
				
				if( i==0)
					wave.creature = enemy.enemy.config;
				
				enemies.add(enemy);
				
				if( params.length == 2) //interval
				{
					maxSpacing = Float.valueOf(params[1]);
					
					// With a range, a new spacing is drawn for each monster, in hundredths of a
					// second above the minimum.
					spacing = MathUtil.randomIndex( (int) ((maxSpacing - minSpacing) * 100)) / 100f + minSpacing;
				}
				
				delay += spacing;
			}
		}
		
		reader.readLine();  //jump 'fim'
	}
	
	public final ScheduledSpawn pollNext()
	{	
		if( paused)
			return null;
		
		// Releases at most one entry per call. Later entries that are due wait for later calls.
		if( pending != null && pending.size() > 0 && 
				GameLevel.secondsSince(timer) >= ((ScheduledSpawn) pending.get(0)).time)
		{
			ScheduledSpawn spawn = (ScheduledSpawn) pending.get(0);
			
			pending.remove(0);
			
			return spawn;
		}
		else
			return null;
	}
	
	public final boolean releaseWaiting()
	{
		float elapsed = GameLevel.secondsSince(timer);
		
		if( enemies.size() == 0)
			return false;
		
		//iterate through enemy possibilities
		
		for(int i=0; i < enemies.size(); i++)
			if( (((SpawnEntry)enemies.get(i)).delay <= elapsed)
					&& ((SpawnEntry)enemies.get(i)).enemy.state == CreatureState.WAITING)
				((SpawnEntry)enemies.get(i)).enemy.start();
					
		return true;
	}
}

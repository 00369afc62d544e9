package com.zendelin;

import com.util.PathFinder;

import java.util.Vector;

/**
 * Per-wave stats. Spawns start empty, while enemyTypes is left null.
 */
public final class WaveInfo
{
	String name;
	int lives;
	int gold;
	int count;
	float health;
	float speed;
	float armor;
	
	float startDelay;
	float spacing;
	
	float bonus;
	float reward;
	
	int index;
	
	public WaveInfo(int index, String name)
	{
		this.name = name;
		
		this.index = index;
	
		this.spawns = new Vector();
	}
	
	Vector<TowerRecord> spawns;

	PathFinder[] enemyTypes;
}

package com.zendelin;

import com.util.PathFinder;

import java.util.Vector;

/**
 * Per-wave stats. Towers start empty, while paths is left null.
 */
public final class WaveInfo
{
	String name;
	int wave;
	int tutorialStep;
	int life;
	float fireTowerCost;
	float xp;
	float airTowerCost;
	
	float gold;
	float mana;
	
	float iceTowerCost;
	float wallCost;
	
	int level;
	
	public WaveInfo(int level, String name)
	{
		this.name = name;
		
		this.level = level;
	
		this.towers = new Vector();
	}
	
	Vector<TowerRecord> towers;

	PathFinder[] paths;
}

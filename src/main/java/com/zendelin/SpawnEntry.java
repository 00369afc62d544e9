package com.zendelin;

import com.game.creature.Monster;

/**
 * One monster waiting to be released, paired with the delay in seconds, counted from the spawner's
 * timer start, at which release becomes due.
 */
public final class SpawnEntry
{
	final WaveSpawner spawner;
	
	float delay; //delay in seconds
	Monster enemy;
	
	public SpawnEntry(WaveSpawner spawner, float delay, Monster enemy)
	{	
		this.spawner = spawner;
		this.delay = delay;
		this.enemy = enemy;
	}
}

package com.zendelin;

/**
 * One timed spawn request read by WaveSpawner: a named enemy, a count, and a time in seconds from
 * the timer start.
 */
public final class ScheduledSpawn
{
	public float time; //in seconds	
	public String enemyName;
	public int count;
}

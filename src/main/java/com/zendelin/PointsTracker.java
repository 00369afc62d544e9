/*
 * Shares a monster's experience among the upgraded towers that targeted it, and maps experience
 * values onto a fixed ladder of level thresholds. The static threshold table is built on first use
 * and shared by all trackers. Each tracker holds its own list of targeting towers, each added
 * once.
 */
package com.zendelin;

import com.game.creature.Monster;
import com.game.player.Tower;

import java.util.Vector;

public final class PointsTracker
{	
	public static int[] thresholds = null;
	
	Vector tracked;
	private Monster monster;
	
	public PointsTracker(Monster selected)
	{
		tracked = new Vector<TrackedTarget>();
		
		monster = selected;
	}
	
	public static float getThreshold(int index)
	{
		if( thresholds == null)
			buildThresholds();
		
		// An index of -1 yields 0, the base of the first level, and an index past the table yields
		// -1. Other negative indexes are not handled.
		if( index >= thresholds.length)
			return -1;
		else if( index == -1)
			return 0;
		else
			return thresholds[index];
	}
	
	public static int indexOfThreshold(float value)
	{
		if( thresholds == null)
			buildThresholds();
		
		
		// Returns the first threshold above the value. For example, 20000 gives 2 because it is
		// below 26000, and a value of at least the last threshold gives 46.
		for(int i=0; i < thresholds.length; i++)
			if( value < thresholds[i])
				return i;
		
		return thresholds.length;
	}
	
	private static void buildThresholds()
	{		
		thresholds = new int[46];
		thresholds[0] = 10000;
		thresholds[1] = 15000;
		
		for(int i=2; i < thresholds.length; i++)
			thresholds[i] = thresholds[i-1] + ((thresholds[i-1] - thresholds[i-2]) + 6000);
	}
	
	public final void updateTracked()
	{
		for(int i=0; i < tracked.size(); i++)
			( (TrackedTarget) tracked.get(i)).target.addXp( (monster.xp * ((monster.maxHealth - monster.health) / monster.maxHealth) / tracked.size()));
	}
	
	public final void track(Tower tower)
	{
		// Towers without upgrades never get a share.
		if(tower.hasNoUpgrades())
			return;
		
		
		int index = -1;
		
		for(int i=0; i < tracked.size(); i++)
			if( ( (TrackedTarget) tracked.get(i)).target == tower)
			{
				index = i;
				break;
			}
		
		if( index == -1) 
			tracked.add(new TrackedTarget(this, tower));
	}
}

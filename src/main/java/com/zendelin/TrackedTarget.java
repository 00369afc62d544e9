package com.zendelin;

import com.game.player.Tower;

/**
 * Links a tower to the PointsTracker that records it as having targeted its monster.
 */
final class TrackedTarget
{	
	final PointsTracker owner;
	
	Tower target;
	
	public TrackedTarget(PointsTracker tracker, Tower target)
	{
		this.owner = tracker;
		this.target = target;
	}
}

/*
 * Holds one buildable tower type's current cost, per-build increase and owning GameSession.
 */
package com.zendelin;

import com.game.player.TowerType;

final class TowerSlot {

	final GameSession owner;
	TowerType type;
	float cost;
	float costIncrease;

	public TowerSlot(GameSession owner, TowerType type, float cost,
			float costIncrease) {

		this.owner = owner;
		this.type = type;
		this.cost = cost;
		this.costIncrease = costIncrease;
	}
}

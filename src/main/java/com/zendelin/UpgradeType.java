/*
 * General attributes an upgrade can change, each handled in GameSession's constructor.
 */
package com.zendelin;

public enum UpgradeType {
	GOLD, MAX_MANA, WALL_COST, MANA_GROWTH
}

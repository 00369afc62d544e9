/*
 * Names the tower stats an upgrade can scale through TowerFactory.upgradeAll.
 */
package com.game.player;

public enum TowerAttribute {
	DAMAGE, CADENCIA, GOLD, RANGE, EXPLOSION_AREA, XP_NEXT_LEVEL;
}

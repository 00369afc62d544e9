/*
 * Draggable spell, tower and wall kinds, with NO_ELEMENT for none.
 */
package com.dorsator;

public enum ElementType {

	NO_ELEMENT(),
	ICE_SPELL(),
	AIR_SPELL(),
	FIRE_SPELL(),
	FIRE_TOWER(),
	AIR_TOWER(),
	ICE_TOWER(),
	WALL();

	private ElementType() {

	}

}

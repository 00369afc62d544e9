/*
 * Names three factions plus NO_CIV and stores each one's display title.
 */
package com.zendelin;

public enum Faction {
	ICE("Frozen Bards"), AIR("Unbound"), FIRE("Dragonkin"), NO_CIV("");

	public String title;

	Faction(String title) {
		this.title = title;
	}
}

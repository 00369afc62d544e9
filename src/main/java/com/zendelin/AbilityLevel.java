/*
 * Holds one saved ability entry: its index, its level and the GameSave that owns it.
 */
package com.zendelin;

public final class AbilityLevel 
{
	public int index;
	public int level;
	
	final GameSave owner;

	public AbilityLevel(GameSave owner, int index, int level) {
		this.owner = owner;
		this.index = index;
		this.level = level;
	}
}

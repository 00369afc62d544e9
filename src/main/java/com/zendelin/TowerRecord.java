package com.zendelin;

/**
 * One tower of a saved battle: its TowerType ordinal, XP, selling price and tile.
 */
public final class TowerRecord 
{
	/**
	 * The wave record this tower belongs to; fixed at construction.
	 */
	final WaveInfo owner;
	
	/**
	 * Ordinal of TowerType, so reordering its constants changes which tower a saved record
	 * restores.
	 */
	int index;
	float xp;
	int sellingPrice;
	int row;
	int column;

	TowerRecord(WaveInfo owner, int index, float xp, int sellingPrice, int row, int column) {
		this.owner = owner;
		this.index = index;
		this.xp = xp;
		this.sellingPrice = sellingPrice;
		this.row = row;
		this.column = column;
	}
}

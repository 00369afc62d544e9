/*
 * Lists the tile kinds, each with an int value matching its declaration order from 0 to 6.
 */
package com.zendelin;

public enum TileKind
{
	REGULAR(0),
	ANTI_CONSTRUCTION(1),
	SLOW(2),
	INVALID(3),
	ANTI_SPELL(4),
	ENTRANCE(5),
	EXIT(6);
	
	public int value;
	
	private TileKind(int value)
	{
		this.value = value;
	}
}

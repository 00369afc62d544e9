/*
 * Records one level's outcome: its id, victory tier and a score that the two-argument constructor
 * starts at zero.
 */
package com.zendelin;

public final class LevelResult
{
	/**
	 * The level id
	 */
	public int level;
	Victory victory;
	
	float score;

	public LevelResult() {
		
	}

	public LevelResult(int _level, Victory _victory)
	{
		this.level = _level;
		this.victory = _victory;
		this.score = 0;
	}
	
	public static Victory fromCode(int code) {
		Victory [] values = Victory.values();
		for(int i = 0; i < values.length; i++) {
			if(values[i].code == code)
				return values[i];
		}
		// Unmatched codes, such as 7, yield null.
		return null;
	}
}

/*
 * Ranks level outcomes, each with a numeric code used for lookup and a display label.
 */
package com.zendelin;

public enum Victory {
	GOLD(0, "GOLD"), 
	SILVER(1, "SILVER"), 
	BRONZE(2, "BRONZE"), 
	NO_VICTORY(3, "No victory"), 
	BLOCKED(4, "Blocked");
	
	// the display label
	public String label;
	public int code;

	Victory(int code, String label) {
		this.label = label;
		this.code = code;
	}
}

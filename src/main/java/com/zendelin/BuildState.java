/*
 * Build state per tile: tryBuild trusts CAN_BUILD or CANT_BUILD, and INVALID makes it recheck the
 * paths.
 */
package com.zendelin;

public enum BuildState {
	INVALID, CAN_BUILD, CANT_BUILD
}

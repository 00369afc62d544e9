/*
 * Kinds of game element; levels add and remove each element under its kind.
 */
package com.zendelin;

public enum EntityKind {	TOWER,
							CREATURE,
							SHOT
}

/*
 * Creature layers; creaturesOnLayer treats ALL and NONE alike, as every creature.
 */
package com.zendelin;

public enum Layer {
	AIR, GROUND, ALL, NONE
}

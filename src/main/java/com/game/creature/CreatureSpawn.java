/*
 * Pairs a creature type with an integer count.
 */
package com.game.creature;

public final class CreatureSpawn {
   public CreatureType creature;
   public int count;
}

/*
 * Names creature stats; Monster.reduceStat handles all except HP, XP and GOLD.
 */
package com.game.creature;

public enum Stat {
    HP, SPEED, XP, GOLD, MANA, DEFENSE, FIRE_RESISTENCE, AIR_RESISTENCE, ICE_RESISTENCE, SPELL_RESISTENCE
}

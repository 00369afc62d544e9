/*
 * Four creature states: alive, dead, gone and waiting.
 */
package com.game.creature;

public enum CreatureState {
   ALIVE,
   DEAD,
   GONE,
   WAITING;
}

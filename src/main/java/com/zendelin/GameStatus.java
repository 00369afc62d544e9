/*
 * Result of one GameLevel.update frame: won, lost, paused or still running.
 */
package com.zendelin;

public enum GameStatus { WON, LOST, PAUSED, GOING }

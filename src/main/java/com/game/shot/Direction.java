/*
 * The four directions used to orient fire area shots.
 */
package com.game.shot;

public enum Direction {
    LEFT, RIGHT, UP, DOWN
}

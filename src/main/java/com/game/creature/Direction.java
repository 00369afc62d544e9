/*
 * Four directions, each with an angle: LEFT 0, UP 90, RIGHT 180, DOWN 270.
 */
package com.game.creature;

public enum Direction {
   UP(90),
   DOWN(270),
   RIGHT(180),
   LEFT(0);

   public int angle;


   Direction(int angle) {
      this.angle = angle;
   }
}

/*
 * Base for creature abilities: attach records the owner, and subclasses supply update and copy.
 */
package com.game.creature;

public abstract class Ability {

   public String description;
   public Monster owner;

   public void detach() {
   }

   public void attach(Monster owner) {
      this.owner = owner;
   }

   public abstract void update();

   public abstract Ability copy();

   public void prepare() {
   }
}

/*
 * An ability that only sets its owner's flying flag on attach; update is empty and copy returns a
 * fresh instance.
 */
package com.game.creature;

public final class Flying extends Ability {


   public Flying() {
      this.description = "Flying";
   }

   @Override
   public final void attach(Monster owner) {
      super.attach(owner);
      owner.flying = true;
   }

   @Override
   public final void update() {
   }

   @Override
   public final Ability copy() {
      return new Flying();
   }
}

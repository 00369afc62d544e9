/*
 * Sets the owner's immune flag on attach; the description is assigned only there, so a fresh copy
 * has none until it is attached.
 */
package com.game.creature;

public final class SpellImmunity extends Ability {

   @Override
   public final void attach(Monster owner) {
      super.attach(owner);
      this.owner.immune = true;
      this.description = "Spell Immunity";
   }

   @Override
   public final void update() {
   }

   @Override
   public final Ability copy() {
      return new SpellImmunity();
   }
}

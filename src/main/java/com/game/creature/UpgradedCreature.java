/*
 * Builds a Monster and then adjusts it from save achievements. Achievements 2 and 6, while still
 * locked, add Invisibility(20) and SpellImmunity. Achievements 3, 4 and 5, once unlocked, zero
 * air, ice and fire resistance, both current and base.
 */
package com.game.creature;

import com.zendelin.GameSave;

import java.util.Vector;

public final class UpgradedCreature extends Monster {

   protected UpgradedCreature(CreatureType type, int level, GameSave save) {
      super(type, level);
      Vector abilities = new Vector();
      if (!save.achievements[2].unlocked) {
         abilities.add(new Invisibility(20.0F));
      }

      if (save.achievements[3].unlocked) {
         // Each unlocked achievement zeroes one resistance and its base value.
         this.airResistance = 0.0F;
         this.baseAirResistance = 0.0F;
      }

      if (save.achievements[4].unlocked) {
         this.iceResistance = 0.0F;
         this.baseIceResistance = 0.0F;
      }

      if (save.achievements[5].unlocked) {
         this.fireResistance = 0.0F;
         this.baseFireResistance = 0.0F;
      }

      if (!save.achievements[6].unlocked) {
         abilities.add(new SpellImmunity());
      }

      if (abilities.size() > 0) {
         Ability[] array = new Ability[abilities.size()];

         for(int i = 0; i < abilities.size(); ++i) {
            array[i] = (Ability)abilities.get(i);
         }

         // Assigns to the shared CreatureType constant, so this list replaces that type's
         // abilities for every later reader, not just this creature; with nothing to add, the
         // array becomes empty.
         type.abilities = array;
      } else {
         type.abilities = new Ability[0];
      }

   }
}

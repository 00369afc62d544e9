/*
 * A mass heal paid for with the owner's mana. On update, when mana is at least minHealth and any
 * monster within radius is below half health, it deducts minHealth, sets every monster in range to
 * full health, plays the heal sound and restarts a square effect around the owner. The effect is
 * created only in attach, so attach has to run before update or detach.
 */
package com.game.creature;

import assets.SoundEvent;
import assets.SpriteSet;
import com.zendelin.Layer;
import com.zendelin.RenderLayer;
import com.zendelin.TimedEffect;

import java.util.Vector;

public final class Healing extends Ability {

   TimedEffect effect;
   long lastCastTime = -1L;
   float minHealth;
   float radius;


   public Healing(final float minHealth, final float radius) {
      this.minHealth = minHealth;
      this.radius = radius;
      this.description = "Healing";
   }

   @Override
   public final void detach() {
      this.effect.finish();
   }

   @Override
   public final void attach(Monster creature) {
      super.attach(creature);
      // The square is twice the radius wide and offset by the radius, so it is centred on the
      // owner; radius 25 gives a 50 by 50 box spanning x−25 to x+25.
      this.effect = new TimedEffect(SpriteSet.HEAL_EFFECT, RenderLayer.ELEMENT_BATCH, this.owner.position().x - radius, this.owner.position().y - radius, this.radius * 2, this.radius * 2, 0.2F, 0.6F);
   }

   @Override
   public final void update() {
      int found;
      if(this.effect.isActive()) {
         this.effect.setPosition(this.owner.position().x - this.radius, this.owner.position().y - this.radius);
      }

      if(!(this.owner.mana < this.minHealth)) {
         Vector creatures = Monster.elementManager.creaturesInRange(this.owner.position().x, this.owner.position().y, this.radius, Layer.ALL);
         found = 0;

         // heal only when some creature in range is below half health
         for(int i = 0; i < creatures.size(); ++i) {
            Monster c = (Monster)creatures.get(i);
            // Ratio test: with maxHealth 300, health 149 qualifies and 150 does not.
            if(c.health / c.maxHealth < 0.5F) {
               found = 1;
            }
         }

         if(found == 1) {
            this.effect.start();
            this.effect.setPosition(this.owner.position().x - this.radius, this.owner.position().y - this.radius);
            this.owner.mana -= this.minHealth;

            for(int i = 0; i < creatures.size(); ++i) {
               Monster c = (Monster)creatures.get(i);
               // Every monster in range is restored, including those already above half health.
               c.health = c.maxHealth;
            }

            SoundEvent.HEAL.play();
         }

      }
   }

   @Override
   public final Ability copy() {
      return new Healing(this.minHealth, this.radius);
   }
}

package com.game.creature;

import com.zendelin.GameLevel;
import com.util.MathUtil;

public final class Invisibility extends Ability {

   /**
    * Not read by the code shown here.
    */
   long lastTime = -1L;
   float duration;
   long startTime;


   public Invisibility(float duration) {
      this.duration = duration;
      this.description = "Invisibility";
   }

   @Override
   public final void attach(Monster owner) {
      super.attach(owner);
      this.owner.detectable = false;
      // Duration is measured from the moment of attaching.
      this.startTime = GameLevel.elapsedTime();
   }

   @Override
   public final void update() {
      // MathUtil.toSeconds turns the elapsed time into seconds, the unit of duration. Once
      // that time passes, the owner stays visible for good.
      if (MathUtil.toSeconds(GameLevel.elapsedTime() - this.startTime) < this.duration) {
         this.owner.alpha = 0.4f;
         this.owner.detectable = false;
      } else {
         this.owner.alpha = 1.0F;
         this.owner.detectable = true;
      }

   }

   @Override
   public final Ability copy() {
      return new Invisibility(this.duration);
   }
}

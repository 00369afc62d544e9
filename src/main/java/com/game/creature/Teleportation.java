/*
 * A two-step teleport along the owner's waypoint path. prepare arms it, recording the start time
 * and starting the effect, when mana exceeds manaCost, health is at most 75% of max, no teleport
 * is pending and the owner is not on either of the last two waypoints. While the effect is still
 * active, update waits more than delay seconds, then deducts manaCost, advances waypointIndex by
 * pathSteps, moves the owner to that waypoint and clears the pending time. attach creates the
 * effect and must come first.
 */
package com.game.creature;

import assets.SoundEvent;
import assets.SpriteSet;
import com.zendelin.GameLevel;
import com.zendelin.RenderLayer;
import com.zendelin.TimedEffect;
import com.util.MathUtil;

public final class Teleportation extends Ability {

   TimedEffect effect;
   float delay = 0.6F;
   long lastTeleportTime = -1L;
   int pathSteps;
   float manaCost;

   public Teleportation(int pathSteps, float manaCost) {
      this.pathSteps = pathSteps;
      this.manaCost = manaCost;
      this.description = "Teleportation";
   }

   @Override
   public final void detach() {
      this.effect.finish();
   }

   @Override
   public final void attach(Monster creature) {
      super.attach(creature);
      this.effect = new TimedEffect(SpriteSet.TELEPORT_EFFECT, RenderLayer.ELEMENT_BATCH, this.owner.position().x - creature.size / 2.0F, this.owner.position().y - creature.size / 2.0F, creature.size, creature.size, 0.2F, 1.2F);
   }

   @Override
   public final void update() {
      if(this.effect.isActive()) {
         this.effect.setPosition(this.owner.position().x - this.owner.size / 2.0F, this.owner.position().y - this.owner.size / 2.0F);
         // lastTeleportTime −1 means nothing is armed; the elapsed time is converted to seconds
         // before it is compared with delay.
         if(MathUtil.toSeconds(GameLevel.elapsedTime() - this.lastTeleportTime) > this.delay && this.lastTeleportTime != -1L) {
            SoundEvent.TELEPORT.play();
            this.owner.mana -= this.manaCost;
            Monster monster = this.owner;
            monster.waypointIndex += this.pathSteps;
            // Clamp example: with 20 waypoints, index 15 and pathSteps 9, the index reaches 24 and
            // becomes 18, the same size−2 bound at which prepare refuses to arm.
            if(monster.waypointIndex >= monster.path.path.size()) {
               monster.waypointIndex = monster.path.path.size() - 2;
            }

            this.owner.setCenterPosition(this.owner.currentWaypoint().position.x, this.owner.currentWaypoint().position.y, 0.0F);
            this.lastTeleportTime = -1L;
         }
      }

   }

   @Override
   public final Ability copy() {
      return new Teleportation(this.pathSteps, this.manaCost);
   }

   @Override
   public final void prepare() {
      if(this.owner.mana > this.manaCost) {
         Monster monster = this.owner;
         // With maxHealth 400, arming needs health of 300 or less.
         if((monster.waypointIndex >= monster.path.path.size() - 2?1:0) == 0 && this.lastTeleportTime == -1L && !this.effect.isActive() && this.owner.health <= this.owner.maxHealth * 0.75F) {
            this.lastTeleportTime = GameLevel.elapsedTime();
            this.effect.setPosition(this.owner.position().x - this.owner.size / 2.0F, this.owner.position().y - this.owner.size / 2.0F);
            this.effect.start();
         }
      }

   }
}

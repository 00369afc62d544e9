package com.game.shot;

import assets.SoundEvent;
import assets.SpriteSet;
import com.game.creature.Monster;

import java.util.Vector;

/**
 * <p>
 * An Explosion is a ShotPart that stays in place and damages, once,
 * every creature its graphic covers.
 */
public class Explosion extends ShotPart {
    /**
     * Whether the damage of the current activation has been dealt.
     */
    private boolean exploded;

    public Explosion(float frameDuration, float lifetime, float width, float height, SpriteSet effectType, SoundEvent soundEffect) {
        super(frameDuration, lifetime, width, height, 0, effectType, true, soundEffect);
    }

    @Override
    public void activate() {
        super.activate();
        // Cleared on each activation so a reused part explodes again.
        this.exploded = false;
    }

    /**
     * Deals the damage on the first call after activation, when the part has been placed.
     * It never finishes by itself; the shot moves on when the lifetime runs out.
     */
    @Override
    public boolean isFinished() {
        if (!exploded) {
            exploded = true;
            // Only creatures inside the graphic's rectangle that pass the target filter are hit.
            Vector targets = world.creaturesInRectangle(bounds.x, bounds.y, width, height, targetFilter);
            for (int i = 0; i < targets.size(); ++i) {
                Monster t = (Monster) targets.get(i);
                // Creatures already dead are skipped.
                if (t.isAlive()) {
                    // Overridable, so subclasses can change what a hit does.
                    applyDamage(t);
                }
            }
        }
        return false;
    }

    /**
     * Damages a creature with the owner's damage and effects.
     */
    protected void applyDamage(Monster t) {
        t.takeDamage(owner.damage, element, owner);
    }
}

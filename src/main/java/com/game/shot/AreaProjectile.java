package com.game.shot;

import assets.SoundEvent;
import assets.SpriteSet;
import com.game.creature.Monster;

import java.util.Vector;

/**
 * <p>
 * An AreaProjectile is a burst around its tower that damages, once per
 * activation, every creature within the tower's range.
 */
public final class AreaProjectile extends ShotPart {
    /**
     * Whether the damage of the current activation has been dealt.
     */
    private boolean fired;

    /**
     * Frames are shown for 0.1 seconds and the burst lasts 0.5 seconds.
     */
    public AreaProjectile(SpriteSet effectType, SoundEvent soundEffect) {
        // The 1 by 1 size is replaced on each activation by twice the owner's range.
        super(0.1f, 0.5f, 1, 1, 0, effectType, true, soundEffect);
    }

    @Override
    public void activate() {
        super.activate();
        // the graphic covers the owner's range
        this.width = owner.range * 2;
        this.height = owner.range * 2;
        // Cleared on each activation so a reused burst deals damage again.
        this.fired = false;
    }

    @Override
    public boolean isFinished() {
        // Damage is dealt on the first call only. It returns false so the burst runs its full
        // lifetime.
        if (!fired) {
            fired = true;
            Vector targets = findTargets();
            for (int i = 0; i < targets.size(); ++i) {
                ((Monster) targets.get(i)).takeDamage(owner.damage, element, owner);
            }
        }
        return false;
    }
}

package com.game.shot;

import assets.SoundEvent;
import assets.SpriteSet;
import com.badlogic.gdx.math.Vector2;

import java.util.Vector;

/**
 * <p>
 * A LightningShot is a bolt that stands over its target and strikes it
 * once, with a fixed damage and the given effects.
 */
public final class LightningShot extends ShotPart {
    /**
     * damage applied by the bolt.
     */
    private float damage;

    /**
     * effects applied by the bolt.
     */
    private Vector effects;

    /**
     * Whether the target has been struck in the current activation.
     */
    private boolean struck;

    /**
     * Frames are shown for 0.1 seconds and the bolt lasts 0.5 seconds.
     * It is 7.5 wide and 30 high, so its lower end is on the target.
     */
    public LightningShot(float damage, SpriteSet effectType, Vector effects, SoundEvent soundEffect) {
        super(0.1f, 0.5f, 7.5f, 30, 0, effectType, true, soundEffect);
        this.damage = damage;
        this.effects = effects;
    }

    @Override
    public void activate() {
        super.activate();
        // Cleared on each activation so a reused bolt strikes again.
        this.struck = false;
    }

    @Override
    public boolean isFinished() {
        if (target != null) {
            Vector2 position = target.position();
            // Moved each call to follow the target, raised half its height, 15, so its lower end
            // sits on it.
            setPosition(new Vector2(position.x, position.y + this.height / 2));
            // Strikes once per activation. Later calls only follow the target.
            if (!struck) {
                struck = true;
                // Uses the bolt's own damage and effects, not the owner's.
                target.takeDamage(damage, element, effects);
            }
        }
        return false;
    }
}

package com.game.shot;

import assets.SoundEvent;
import assets.SpriteSet;
import com.game.creature.Monster;

import java.util.Vector;

/**
 * <p>
 * A SplashExplosion is a special kind of {@link Explosion} that applies a fixed
 * damage to the creatures it affects, passing along a vector of hit entities.
 */
public final class SplashExplosion extends Explosion {
    /**
     * damage to apply to the entities.
     */
    float damage;

    /**
     * vector of entities hit by the explosion.
     */
    Vector hits;

    /**
     * Creates a SplashExplosion.
     *
     * @param frameDuration duration of frames within this explosion.
     * @param duration      duration of this explosion.
     * @param width         width of this explosion.
     * @param height        height of this explosion.
     * @param damage        damage applied by this explosion.
     * @param frame         graphic used by this explosion.
     * @param hits          Vector of entities hit by the explosion.
     * @param soundEffect   sound played by this explosion.
     */
    public SplashExplosion(float frameDuration, float duration, float width, float height, float damage, SpriteSet frame, Vector hits, SoundEvent soundEffect) {
        // Frames, duration, size and sound go to Explosion; only damage and hits are kept here.
        super(frameDuration, duration, width, height, frame, soundEffect);
        this.damage = damage;
        this.hits = hits;
    }

    @Override
    protected final void applyDamage(Monster t) {
        // Uses this fixed damage instead of the tower's, and passes the shared hits vector on.
        t.takeDamage(damage, element, hits);
    }

}

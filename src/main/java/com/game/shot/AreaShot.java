package com.game.shot;

import assets.SpriteSet;
import com.badlogic.gdx.math.Vector2;

import java.util.Vector;

/**
 * <p>
 * An AreaShot is a projectile that is finished once it reaches a given
 * point, and then damages its target.
 */
public final class AreaShot extends Projectile {

    private Vector2 point;

    private Vector hits;

    /**
     * Constructs an AreaShot.
     * Frames are shown for 0.1 seconds, the shot lasts 0.5 seconds
     * and its speed is set to 30.
     *
     * @param width  width of the image.
     * @param height height of the image.
     * @param point  location of the effect.
     */
    public AreaShot(float width, float height, SpriteSet frame, Vector2 point) {
        // Frames last 0.1 s, the shot lasts 0.5 s, and its speed is 30.
        super(0.1f, 0.5f, width, height, 30, frame, false);
        this.point = point;
        this.hits = null;
    }

    @Override
    public final boolean isFinished() {
        // Finishes on timeout or on reaching the point, whichever comes first.
        return super.isFinished() ? true : hasReached(point, getCenter());
    }

    @Override
    protected final void spawnEffect() {
        // hits is always null here; owner and target must be set before this runs.
        target.takeDamage(owner.damage, element, hits);
    }
}

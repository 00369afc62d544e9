package com.game.shot;

import assets.SoundEvent;
import assets.SpriteSet;
import com.badlogic.gdx.math.Vector2;
import com.zendelin.GameLevel;

/**
 * <p>
 * A Projectile is a ShotPart that flies toward its target and is
 * finished once it reaches it, damaging the target if enabled.
 * Without a target it falls straight down.
 */
public class Projectile extends ShotPart {
    /**
     * Game time of the last move.
     */
    private long lastTime;

    public Projectile(float frameDuration, float lifetime, float width, float height, float speed,
                      SpriteSet effectType, boolean enabled) {
        super(frameDuration, lifetime, width, height, speed, effectType, enabled);
    }

    public Projectile(float frameDuration, float lifetime, float width, float height, float speed,
                      SpriteSet effectType, boolean enabled, SoundEvent soundEffect) {
        super(frameDuration, lifetime, width, height, speed, effectType, enabled, soundEffect);
    }

    @Override
    public void activate() {
        super.activate();
        // Starts the clock at activation so the first step covers no time spent inactive.
        this.lastTime = GameLevel.elapsedTime();
    }

    /**
     * Moves by speed times the seconds since the last call, turned toward the target.
     * On reaching the target the effect is spawned when enabled.
     */
    @Override
    public boolean isFinished() {
        // Example: speed 50 and 0.1 seconds since the last move give a step of 5.
        float step = this.speed * GameLevel.secondsSince(this.lastTime);
        this.lastTime = GameLevel.elapsedTime();
        Vector2 center = getCenter();

        // Without a target it drops by the step each call and never finishes.
        if (target == null) {
            center.y -= step;
            setPosition(center);
            return false;
        }

        Vector2 destination = target.position();
        float dx = destination.x - center.x;
        float dy = destination.y - center.y;
        float distance = (float) Math.sqrt(dx * dx + dy * dy);

        // A step that would overshoot snaps onto the target. This also covers distance 0, which
        // would divide by zero below.
        if (step >= distance) {
            setPosition(destination);
        } else if (step > 0) {
            // Moves by step along the unit direction. Example: dx 30, dy 40, distance 50 and step
            // 5 move it by (3, 4).
            center.add(dx * step / distance, dy * step / distance);
            setPosition(center);
            // range is the rotation of the graphic, in degrees
            this.range = (float) Math.toDegrees(Math.atan2(dy, dx));
        }

        // Reads the center again after the move.
        if (hasReached(destination, getCenter())) {
            if (enabled) {
                spawnEffect();
            }
            return true;
        }
        return false;
    }

    /**
     * Damages the target with the owner's damage and effects.
     */
    protected void spawnEffect() {
        // Called only after reaching a target, so target is not null here.
        target.takeDamage(owner.damage, element, owner);
    }

    /**
     * Returns true when the two points are less than one unit apart.
     */
    protected final boolean hasReached(Vector2 point, Vector2 position) {
        return point.dst(position) < 1;
    }
}

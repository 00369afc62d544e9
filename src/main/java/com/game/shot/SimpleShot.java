package com.game.shot;

import assets.SoundEvent;
import assets.SpriteSet;
import com.badlogic.gdx.math.Vector2;
import com.game.creature.Monster;
import com.game.player.Tower;
import com.zendelin.GameLevel;

/**
 * <p>
 * A SimpleShot is a beam from a fixed point to its target. While it has a
 * target it damages it at the rate of fire of its owner.
 */
public final class SimpleShot extends BaseShot {
    /**
     * Time each frame of the beam is shown, in seconds.
     */
    private static final float FRAME_TIME = 0.1f;

    /**
     * Thickness of the beam.
     */
    private static final float THICKNESS = 2;

    /**
     * Point the beam starts from.
     */
    private float originX, originY;

    public SimpleShot(SpellElement element, float x, float y, SpriteSet effectType, Tower owner, SoundEvent listener) {
        super(element, x, y, owner, listener);
        this.originX = x;
        this.originY = y;
        this.effectType = effectType;

        init();
        unregister();
        // hidden until a target is set
        reset();
    }

    @Override
    public final void setTarget(Monster target) {
        // reset() cleared the frame time
        this.frameDuration = FRAME_TIME;
        super.setTarget(target);
    }

    @Override
    public final void updateLogic() {
        // Nothing is stretched or damaged while the target is missing or dead.
        if (isActive() && target != null && target.isAlive()) {
            // stretch the beam from its origin to the target
            Vector2 destination = target.position();
            float dx = destination.x - originX;
            float dy = destination.y - originY;
            // Example: origin (0, 0) and target (30, 40) give a beam 50 long and 2 thick, centred
            // at (15, 20).
            setSize((float) Math.sqrt(dx * dx + dy * dy), THICKNESS);
            setCenterPosition(originX + dx / 2, originY + dy / 2, (float) Math.toDegrees(Math.atan2(dy, dx)));

            // Damages only when the owner's fire rate allows. Moving timestamp to now makes the
            // next hit wait a full period.
            if (owner.isReady(timestamp)) {
                timestamp = GameLevel.elapsedTime();
                target.takeDamage(owner.damage, element, owner);
            }
        }
    }
}

package com.game.shot;

import assets.SoundEvent;
import assets.SpriteSet;
import com.game.creature.Monster;
import com.game.player.Tower;
import com.zendelin.GameLevel;
import com.zendelin.Tile;

import java.util.Vector;

/**
 * <p>
 * A FireAreaShot is a ray of fire going out from one side of its tower.
 * While it is cast it damages every creature it covers at the rate of
 * fire of its owner.
 */
public final class FireAreaShot extends BaseShot {
    /**
     * Time each frame of the ray is shown, in seconds.
     */
    private static final float FRAME_TIME = 0.25f;

    /**
     * Side of the tower the ray goes out from.
     */
    private Direction direction;

    /**
     * Corner on the tower side given at construction.
     */
    private float originX, originY;

    public FireAreaShot(SpellElement element, float x, float y, float width, float height, Tile center,
                        SpriteSet effectType, Direction direction, Tower owner, SoundEvent listener) {
        super(effectType, element, 0, x, y, width, height, owner, listener);
        this.direction = direction;
        // The first corner is kept so that castTo always places left and down rays from it without
        // drift.
        this.originX = x;
        this.originY = y;
    }

    public final Direction getDirection() {
        return direction;
    }

    /**
     * Sets the length of the ray, shown only when it is longer than 0.
     * Left and down rays grow away from the tower, so their corner moves.
     *
     * @return true if the ray is cast.
     */
    public final boolean castTo(float length) {
        if (direction == Direction.LEFT || direction == Direction.RIGHT) {
            setSize(length, height);
            // Example: a LEFT ray of length 3 from originX 10 starts at 7, so its tower edge stays
            // at 10.
            if (direction == Direction.LEFT) {
                setPosition(originX - length, originY);
            }
        } else {
            setSize(width, length);
            if (direction == Direction.DOWN) {
                setPosition(originX, originY - length);
            }
        }

        if (length > 0) {
            // Started only once, so repeated casts neither restart the animation nor replay the
            // sound.
            if (!isActive()) {
                startTimed(FRAME_TIME, -1);
                listener.play();
            }
        } else if (isActive()) {
            // A length of 0 or less hides a ray that is cast.
            reset();
        }
        return length > 0;
    }

    @Override
    public final void updateLogic() {
        // Hits only when the owner's fire rate allows. Moving timestamp to now makes the next hit
        // wait a full period.
        if (isActive() && owner.isReady(timestamp)) {
            timestamp = GameLevel.elapsedTime();
            // Uses the size and position left by the last castTo.
            Vector targets = elementManager.creaturesInRectangle(x, y, width, height, owner.filter);
            for (int i = 0; i < targets.size(); ++i) {
                Monster t = (Monster) targets.get(i);
                if (t.isAlive()) {
                    t.takeDamage(owner.damage, element, owner);
                }
            }
        }
    }
}

package com.game.shot;

import com.badlogic.gdx.math.Vector2;
import com.game.creature.Monster;
import com.game.player.Tower;
import com.zendelin.GameLevel;

import java.util.Vector;

/**
 * The {@code MultiShot} class is composed of multiple ShotParts.
 * The damage and special effects are executed by each ShotPart
 * as the target of this shot is chased.
 */
public final class MultiShot extends BaseShot {
    /**
     * Array of ShotParts that make up this shot.
     * The array is ordered in the sequence in which these
     * ShotParts are executed.
     */
    protected ShotPart[] parts;
    /**
     * Index of the current ShotPart executing this shot.
     */
    private int partIndex;
    /**
     * Flag signaling if this shot finishes after its last part.
     * Otherwise the last part is kept once all parts have run.
     */
    protected boolean loops = true;

    /**
     * Creates a multishot without a target.
     *
     * @param x     x component of the shot's position.
     * @param y     y component of the shot's position.
     * @param parts parts that make up this multipart shot.
     */
    public MultiShot(SpellElement element, float x, float y, ShotPart[] parts) {
        // Position arguments are taken as a centre; the first part's size turns them into the
        // lower-left corner, so parts must not be empty.
        super(element, null, x - parts[0].width / 2, y - parts[0].height / 2, 9990, parts[0].width, parts[0].height, null);
        setParts(parts);
        init();

        unregister();
        // advance also runs in start(), so the first part is activated, and its sound played,
        // again on start.
        advance(true);
    }

    /**
     * Creates a multishot that seeks a target.
     * The target of all the parts will be specified by the given target.
     *
     * @param targetX x component of the shot's position.
     * @param targetY y component of the shot's position.
     * @param parts   parts that make up this multipart shot.
     * @param owner   tower that owns this shot.
     */
    public MultiShot(SpellElement element, Monster target, float targetX, float targetY,
                     ShotPart[] parts, Tower owner) {
        super(element, target, targetX - parts[0].width / 2, targetY - parts[0].height / 2,
                parts[0].width, parts[0].height, owner);
        setParts(parts);
        init();

        unregister();
        advance(true);
    }

    /**
     * Creates a multishot that seeks a target and keeps its last part
     * instead of finishing.
     * The target of all the parts will be specified by the given target.
     *
     * @param targetX x component of the shot's position.
     * @param targetY y component of the shot's position.
     * @param parts   parts that make up this multipart shot.
     * @param owner   tower that owns this shot.
     */
    public MultiShot(SpellElement element, Monster target, float targetX, float targetY,
                     ShotPart[] parts, Tower owner, @SuppressWarnings("unused") byte ignoreByte) {
        super(element, target, targetX - parts[0].width / 2,
                targetY - parts[0].height / 2, 10000, parts[0].width, parts[0].height, owner);
        setParts(parts);
        init();
        unregister();
        // Set after setParts; this constructor does not call advance, so no part is active until
        // start().
        this.loops = false;
    }

    /**
     * Sets the {@link #partIndex} to the next part.
     * The new part is activated and the {@link #frames},
     * {@link #frameDuration} and {@link #lifetime} are set
     * to values of the activated part.
     *
     * @param reset if true, the first part is activated.
     */
    private void advance(boolean reset) {
        // reset=false moves on from the current part; true starts again from the first part.
        if (reset == false) {
            this.parts[partIndex].deactivate();
            ++partIndex;
        } else {
            partIndex = 0;
        }

        // Clears timing before the next part starts or the shot stops.
        reset();

        if (partIndex == parts.length) {
            if (loops) {
                finish();
            } else {
                // Non-finishing shots step back and keep the last part, timing reset, instead of
                // going past the array.
                --partIndex;
                reset();
            }
        } else {
            this.parts[partIndex].activate();
            this.frames = this.parts[partIndex].frames;
            // These fields hold frameDuration and lifetime, despite their names.
            this.frameDuration = this.parts[partIndex].posX;
            this.lifetime = this.parts[partIndex].posY;
            // The new part starts where the previous part ended, so the parts follow on smoothly.
            this.parts[partIndex].setPosition(reset ? getCenter() : this.parts[partIndex - 1].getCenter());
            setSize(this.parts[partIndex].width, this.parts[partIndex].height);
            super.startTimed(frameDuration, lifetime);
        }
    }

    /**
     * Sets the parts in this MultiPartEffect.
     *
     * @param parts the parts in this MultiPartEffect.
     */
    private void setParts(ShotPart[] parts) {
        this.parts = parts;
        for (int i = 0; i < parts.length; ++i) {
            // Parts are attached with this shot's element manager, owner and element; owner may be
            // null for the targetless constructor.
            parts[i].attach(elementManager, owner, element);
        }
    }

    @Override
    public final void start() {
        advance(true);
    }

    @Override
    public final void update() {
        // startTime -1 means timing is stopped, as after reset(), so nothing advances.
        if (startTime != -1) {
            float seconds = GameLevel.secondsSince(this.startTime);

            if (this.lifetime != -1 && seconds > this.lifetime) {
                advance(false);
            } else {
                // At 0.125 s per frame, 0.3 s gives frame 2, wrapped by the frame count.
                this.frameIndex = (int) (seconds / this.frameDuration);
                this.frameIndex %= this.frames.length;
            }
        }
    }

    @Override
    public final void reloadFrames() {
        for (int i = 0; i < parts.length; ++i) {
            parts[i].frames = loadFrames(parts[i].effectType);
        }

        this.frames = parts[partIndex].frames;
        this.frameIndex = 0;
    }

    @Override
    public final void updateLogic() {
        if (isActive() ) {
            // A dead target ends the shot; a null target keeps the parts running.
            if( target != null && target.isAlive() == false ) {
                finish();
            } else {
                // The active part is given the current target every tick before its finish check.
                parts[partIndex].target = target;

                if (parts[partIndex].isFinished()) {
                    advance(false);
                } else {
                    setCenterPosition(
                            parts[partIndex].getCenter().x,
                            parts[partIndex].getCenter().y,
                            parts[partIndex].range
                    );
                }
            }
        }
    }

    /**
     * Moves the shot and its current part so that they are centred on the
     * given point, turned by the given angle in degrees.
     */
    public final void setPositionAndAngle(float x, float y, float angle) {
        parts[partIndex].setPosition(new Vector2(x, y));
        parts[partIndex].range = angle;
        setCenterPosition(x, y, angle);
    }

    public final int getPartIndex() {
        return this.partIndex;
    }

    /**
     * Finds targets in range.
     *
     * @return the Vector with targets in range of the current active part.
     */
    public final Vector getTargets() {
        // Depends on the part being attached with a world and an owner.
        return parts[partIndex].findTargets();
    }
}

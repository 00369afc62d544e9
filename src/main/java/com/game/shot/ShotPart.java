package com.game.shot;

import assets.SoundEvent;
import assets.SpriteSet;
import com.badlogic.gdx.math.Vector2;
import com.game.creature.Monster;
import com.game.player.Tower;
import com.zendelin.GameLevel;
import com.zendelin.Layer;

import java.util.Vector;

/**
 * <p>
 * The ShotPart class represents a single portion of a shot.
 *
 */
public class ShotPart {
    /**
     * Filled by MultiShot.reloadFrames; null until then, so advance copies a null frames array if
     * run before a reload.
     */
    com.badlogic.gdx.graphics.g2d.Sprite[] frames;
    /**
     * Read by MultiShot when re-centering; nothing here assigns it, so it stays 0 unless a
     * subclass sets it.
     */
    float range;

    protected GameLevel world;
    protected Tower         owner;
    public    SpellElement element;

    private boolean        active     = false;
    public  Monster        target     = null;

    protected boolean          enabled         = true;
    protected Layer     targetFilter   = Layer.ALL;
    protected SoundEvent soundEffect = null;

    float    posX;
    float    posY;
    float    width;
    float    height;
    float    speed;
    SpriteSet effectType;
    protected Vector2 bounds;


    /**
     * @param frameDuration duration that each frame of this part is displayed.
     * @param lifetime      time this part lasts, or -1.
     * @param width         of the graphic of this part.
     * @param height        of the graphic of this part.
     * @param speed         speed of this part.
     * @param effectType    graphic of this part.
     * @param enabled       whether this part is enabled.
     */
    public ShotPart(float frameDuration, float lifetime, float width, float height, float speed,
                    SpriteSet effectType, boolean enabled) {
        // posX and posY hold the frame duration and lifetime, not a position; MultiShot.advance
        // reads them as such.
        this.posX = frameDuration;
        // A lifetime of -1 means the part never expires by time.
        this.posY = lifetime;
        this.width = width;
        this.height = height;
        this.speed = speed;
        this.effectType = effectType;
        // bounds is the actual position of the part's lower-left corner.
        this.bounds = new Vector2();
        this.enabled = enabled;
    }

    public ShotPart(float frameDuration, float lifetime, float width, float height, float speed,
                    SpriteSet effectType, boolean enabled, SoundEvent soundEffect) {
        this.posX = frameDuration;
        this.posY = lifetime;
        this.width = width;
        this.height = height;
        this.speed = speed;
        this.effectType = effectType;
        this.bounds = new Vector2();
        this.enabled = enabled;
        this.soundEffect = soundEffect;
    }

    public void deactivate() {
        this.active = false;
    }

    /**
     * Attaches the ShotPart to a GameLevel.
     *
     * @param world GameLevel where the ShotPart will be attached to.
     */
    public final void attach(GameLevel world, Tower owner, SpellElement element) {
        // Must run before findTargets, which reads world and owner.
        this.world = world;
        this.owner = owner;
        this.element = element;

        // With a null owner the filter stays Layer.ALL, though findTargets would still need an
        // owner.
        if (owner != null) {
            targetFilter = owner.filter;
        }
    }

    /**
     * Centers the graphic of this ShotPart on the given point.
     *
     * @param point new center of this part's graphic
     */
    public final void setPosition(Vector2 point) {
        // center the effect on the given point.
        this.bounds.x = point.x - (this.width / 2);
        // For width 4 and point (10,10) the corner lands at x=8.
        this.bounds.y = point.y - (this.height / 2);
    }

    /**
     * Returns true when this ShotPart is finished with its task.
     *
     * @return true when this ShotPart is finished with its task.
     */
    public boolean isFinished() {
        // The base part never finishes by itself; MultiShot then moves on only when the lifetime
        // runs out.
        return false;
    }

    /**
     * Activates the ShotPart.
     */
    public void activate() {
        this.active = true;

        if (soundEffect != null) {
            this.soundEffect.play();
        }
    }

    /**
     * Returns the center of this part's graphic.
     *
     * @return the center of this part's graphic.
     */
    public final Vector2 getCenter() {
        // Returns a new vector each call, so callers may keep or change it freely.
        return new Vector2(
                bounds.x + (this.width / 2),
                bounds.y + (this.height / 2)
        );
    }

    /**
     * Finds and returns all monsters that are within range of the shot.
     * The range of the shot will be the range of the {@link #owner Tower}.
     *
     * @return a Vector of monsters.
     */
    @SuppressWarnings("rawtypes")
    protected final Vector findTargets() {
        // Range is measured from the owning tower's centre, not from the shot.
        return world.creaturesInRange(owner.context.position.x, owner.context.position.y, owner.range, targetFilter);
    }
}

/*
 * Holds the state that tower shots share: the owning tower, the spell element, the target monster,
 * the speed, the sprite set and the sound. Subclasses choose one of four constructors. start()
 * runs the timed animation over the inherited lifetime, setTarget() restarts it and plays the
 * sound, and finish() pauses that sound.
 */
package com.game.shot;

import assets.SoundEvent;
import assets.SpriteSet;
import com.game.creature.Monster;
import com.game.player.Tower;
import com.zendelin.EntityKind;
import com.zendelin.GameElement;
import com.zendelin.RenderLayer;

/**
 * The {@code BaseShot} class is a special effect used by a {@link Tower}.
 */
public abstract class BaseShot extends GameElement {
    /**
     * Only the first two constructors set this; the other two leave it null, which is why finish()
     * checks it.
     */
    protected SoundEvent listener;
    protected    float         speed;
    protected SpriteSet effectType;
    protected Tower         owner;

    protected SpellElement element;
    public    Monster      target;

    /**
     * Constructs an Effect.
     *
     * @param speed speed used when moving the shot.
     */
    public BaseShot(SpriteSet effectType, SpellElement element, float speed, float posX, float posY, float width, float height, Tower owner, SoundEvent listener) {
        super(RenderLayer.ELEMENT_BATCH, EntityKind.SHOT, posX, posY, 9990, width, height, effectType);
        this.listener = listener;

        // Starts at zero; subclasses that override start() pass their own frame timing instead.
        this.frameDuration = 0;
        this.speed = speed;
        this.effectType = effectType;
        this.owner = owner;
        this.element = element;


        // init() is called only after every field above is assigned, and unregister() follows it,
        // in the same order MultiShot's constructors use.
        init();
        unregister();
    }


    public BaseShot(SpellElement element, float x, float y, Tower owner, SoundEvent listener) {
        super(RenderLayer.ELEMENT_BATCH, EntityKind.SHOT, x, y, -1, 1, 2);
        this.listener = listener;

        this.owner = owner;
        this.element = element;
    }

    public BaseShot(SpellElement element, Monster target, float posX, float posY, float depth, float width, float height, Tower owner) {
        super(RenderLayer.ELEMENT_BATCH, EntityKind.SHOT, posX, posY, depth, width, height);
        this.target = target;
        this.owner = owner;
        this.element = element;
    }


    public BaseShot(SpellElement element, Monster target, float posX, float posY, float width, float height, Tower owner) {
        super(RenderLayer.ELEMENT_BATCH, EntityKind.SHOT, posX, posY, -1, width, height);
        this.target = target;
        this.owner = owner;
        this.element = element;
    }

    @Override
    public void start() {
        startTimed(frameDuration, lifetime);
    }

    public void setTarget( Monster target ) {
        this.target = target;

        // Restarts the animation with a lifetime of -1, the value MultiShot.update treats as
        // having no time limit.
        startTimed(frameDuration, -1);

        listener.play();
    }

    @Override
    public void reloadFrames() {
        // Reloads from the sprite set that the first constructor stores, and resets the index so
        // it stays inside the new frame array.
        frames = loadFrames(effectType);
        frameIndex = 0;
    }

    @Override
    public final void finish() {
        super.finish();
        if (listener != null) {
            listener.pause();
        }
    }

    public final void clearTarget() {
        target = null;
        reset();
    }
}

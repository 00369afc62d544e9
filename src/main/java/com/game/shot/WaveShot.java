package com.game.shot;

import assets.SoundEvent;
import assets.SpriteSet;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.game.creature.Monster;
import com.game.player.Tower;
import com.zendelin.GameLevel;
import com.util.MathUtil;

import java.util.Vector;

/**
 * <p>
 * A WaveShot is a shot that moves in a single direction from one end
 * of a level to the other.
 */
public final class WaveShot extends BaseShot {
    /**
     * Position of this BaseShot.
     */
    private Vector2 position;

    /**
     * Targets hit by this shot.
     */
    private Vector hitTargets;

    /**
     * Area of this shot.
     */
    public Rectangle area;

    /**
     * Starting point of this WaveShot.
     */
    private Vector2 startPoint;

    /**
     * Ending point of this WaveShot.
     */
    private Vector2 endPoint;

    /**
     * frameScale is the total animation time; frameStep shares it evenly over the frames.
     */
    private float frameScale;
    private float frameStep;
    private float shotSize;

    /**
     * Constructs a WaveShot.
     *
     * @param shotSpriteColor sprite set of this movingShot's graphic.
     * @param x         x component of starting position.
     * @param y         y component of starting position.
     * @param width     of the wave starting area.
     * @param height    of the wave starting area.
     * @param size      of the moving shot's graphic.
     * @param startPoint starting point of this WaveShot.
     * @param endPoint   ending point of this WaveShot.
     * @param owner     owner of this moving shot.
     */
    public WaveShot(SpriteSet shotSpriteColor, SpellElement element, float x, float y, float width, float height, float size,
                    Vector2 startPoint, Vector2 endPoint, Tower owner) {

        // Speed is the larger of width and height, so the wave crosses its area in about one
        // second.
        super(shotSpriteColor, element, ((width > height) ? width : height) / 1.0f, x, y, size, size, owner, SoundEvent.SWORD_TOWER);
        this.area = new Rectangle(x, y, width, height);
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.frameScale = 1;
        // Needs frames loaded by the base constructor; with 4 frames the step is 0.25 s.
        this.frameStep = this.frameScale / this.frames.length;

        this.shotSize = size;
        reset();
    }

    @Override
    public final void start() {
        super.startTimed(this.frameStep, this.frameScale);
        // The listener is always set here, since the base constructor given one is used.
        listener.play();

        // Each tick moves the wave by the time since this timestamp.
        this.timestamp = GameLevel.elapsedTime();
        this.position = new Vector2(this.startPoint);
        this.hitTargets = new Vector();
    }

    @Override
    public final void draw(com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
        super.draw(batch);
    }

    @Override
    public final void reloadFrames() {
        super.reloadFrames();
    }

    @Override
    public final void updateLogic() {
        if (isActive()) {
            //compute velocity.
            Vector2 end = this.endPoint;
            Vector2 pos = this.position;

            float dx = end.x - pos.x;
            float dy = end.y - pos.y;
            // A distance of zero gives an infinite multiplier, so start and end must differ.
            float destination = (float) Math.sqrt(Math.pow(dx, 2) + Math.pow(dy, 2));

            float multiplier = this.speed / destination;

            long now = GameLevel.elapsedTime();
            float seconds = GameLevel.secondsSince(this.timestamp);
            // A step longer than the distance left stops at the end point instead of passing it.
            if (multiplier * seconds > 1)
                seconds = 1 / multiplier;
            pos.add(
                    dx * multiplier * seconds,
                    dy * multiplier * seconds
            );

            this.timestamp = now;

            // Within 1 unit of the end the wave stops; otherwise its square graphic is centred on
            // pos.
            if (MathUtil.distance(end.x, end.y, pos.x, pos.y) < 1) {
                reset();
            } else {
                this.x = pos.x - (this.shotSize / 2);
                this.y = pos.y - (this.shotSize / 2);
            }

            Vector targets = this.elementManager.creaturesOnLayer(owner.filter, true);

            for (int i = 0; i < targets.size(); ++i) {
                Monster t = (Monster) targets.get(i);
                // Damage uses the whole fixed area, not the moving graphic, so everything in the
                // lane is hit.
                if (t.overlaps(this.area.x, this.area.x + this.area.width, this.area.y, this.area.y + this.area.height)) {
                    // Each monster takes damage from a wave only once; hitTargets is cleared in
                    // start().
                    if (this.hitTargets.contains(t) == false) {
                        t.takeDamage(owner.damage, element, owner);
                        hitTargets.add(t);
                    }
                }

            }
        }
    }
}

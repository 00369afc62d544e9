/*
 * Models one enemy creature walking a path of tiles. It is built from a CreatureType found by
 * typeId, set up in start, and then advanced by updateLogic (effects and movement) and update
 * (abilities, health and mana bars, status icons). Damage goes through takeDamage, which applies
 * elemental resistance, the boss bonus and defense; checkDeath then pays out gold and xp and
 * switches to a death animation. reduceStat lowers working stats as fractions of their base
 * values, and resetStats restores them. A creature ends either by passing the last waypoint (GONE)
 * or by fading out after death, and in both cases it removes itself from its path.
 */
package com.game.creature;

import assets.SoundEvent;
import assets.SpriteSet;
import com.zendelin.EntityKind;
import com.zendelin.GameElement;
import com.zendelin.GameLevel;
import com.zendelin.GameSave;
import com.zendelin.GoldPopup;
import com.zendelin.PointsTracker;
import com.zendelin.RenderLayer;
import com.zendelin.Tile;
import com.zendelin.TileKind;
import com.zendelin.TowerSprite;
import com.zendelin.effect.EffectCategory;
import com.zendelin.effect.EffectFactory;
import com.zendelin.effect.EffectManager;
import com.zendelin.effect.EffectSpec;
import com.zendelin.effect.EffectType;
import com.zendelin.effect.EffectVisual;
import com.game.player.Tower;
import com.game.shot.SpellElement;
import com.util.MathUtil;
import com.util.PathFinder;

import java.util.Vector;

public class Monster extends GameElement {
    // Counts defended hits, split by whether the defense value was exactly 10
    static int PARTIAL_DEFENSE_HIT, FULL_DEFENSE_HIT;

    public CreatureType config;
    /**
     * maxHealth can rise at runtime through GrowingAbility; the health bar is drawn as
     * health/maxHealth of size.
     */
    public float maxHealth, health, maxMana, mana, manaRegen, size, hitRadius;
    /**
     * Base values from the config; the working resistances below are reset to these and lowered in
     * fractions of them.
     */
    protected float baseFireResistance, baseAirResistance, baseIceResistance;
    float baseSpellResistance;
    /**
     * defenseStep keeps the config defense, so defense can be lowered by reduceStat and restored
     * by resetStats.
     */
    public float xp, gold, defense, defenseStep;

    protected com.badlogic.gdx.graphics.g2d.Sprite[] frontFrames, leftFrames, rightFrames, backFrames, deadFrames;

    public PathFinder path, wavePathOriginal;

    private float baseSpeed, speed, scale;
    protected float fireResistance, airResistance, iceResistance;
    float spellResistance;
    TowerSprite shadow = null, greenBar, redBar, blueBar, redBar2;

    public boolean detectable = true;

    public boolean flying, immune = false;

    public CreatureState state;

    private EffectManager effectManager;
    private PointsTracker animator;
    Ability abilities[];

    private EffectVisual statusEffects[];

    /**
     * slowFactor is the speed at which a dead flyer falls toward its shadow; reachDistance is how
     * close counts as arriving at a waypoint.
     */
    private float slowFactor = 6, reachDistance = 1;

    // Set while a dead flying creature is still falling onto its shadow
    private boolean dying = false;

    /**
     * slot chooses which path start requests from elementManager; waypointIndex indexes path.path
     * and is only ever incremented.
     */
    public int slot, waypointIndex = 0;

    /**
     * Fractions of width and height, taken from the config, that position() adds to x and y to get
     * the creature's reference point.
     */
    private com.badlogic.gdx.math.Vector2 anchor;

    /**
     * deathTime drives the fade-out in checkDeath.
     */
    long deathTime = 0;
    GoldPopup deathText;

    /**
     * Copies the config stats, then fills the working stats. The config's spawnMinDelay supplies
     * the starting mana and spawnMaxDelay supplies the regeneration per second. A spawnMinDelay of
     * zero gives maxMana 0, which turns off the mana bars and regeneration; any other value gives
     * maxMana 100. size and hitRadius come from the config's damage and attackCooldown fields.
     */
    protected Monster(CreatureType _config, int _slot) {
        super(RenderLayer.VARIABLE_Z_BATCH, EntityKind.CREATURE, 0, 0, -5000, _config.damage, _config.damage);
        config = _config;
        scale = config.scale;
        layout = _config.sprite;
        xp = _config.xp;
        gold = _config.gold;
        defense = _config.defense;
        defenseStep = _config.defense;
        effectManager = new EffectManager(this);
        animator = new PointsTracker(this);
        baseSpeed = _config.speed;
        maxHealth = _config.health;
        health = maxHealth;
        baseFireResistance = _config.fireResistance;
        baseAirResistance = _config.airResistance;
        baseIceResistance = _config.iceResistance;
        baseSpellResistance = _config.magicResistance;

        if (_config.spawnMinDelay == 0) {
            maxMana = _config.spawnMinDelay;
        } else {
            maxMana = 100;
        }
        mana = _config.spawnMinDelay;
        manaRegen = _config.spawnMaxDelay;

        // resetStats must come after the base fields and defenseStep are set, because it copies
        // them into the working fields.
        resetStats();
        visible = false;
        size = _config.damage;
        hitRadius = _config.attackCooldown;
        slot = _slot;
        state = CreatureState.WAITING;
        anchor = _config.size;

    }

    /**
     * Searches the CreatureType values in order for a matching typeId. BOSS7_DEMON gets an
     * UpgradedCreature built with the save data, and every other type gets a plain Monster.
     * Returns null when no type matches. The result is not started, and start must run before
     * update or updateLogic, which rely on the abilities, bars and path that start creates.
     */
    public static Monster create(int _slot, int _creatureType, GameSave _prefs) {
        CreatureType creature = null;
        Monster monster = null;
        CreatureType config[] = CreatureType.values();

        for (int i = 0; i < config.length; i++) {
            if (config[i].typeId == _creatureType) {
                creature = config[i];
                if (creature == CreatureType.BOSS7_DEMON)
                    monster = new UpgradedCreature(creature, _slot, _prefs);
                else
                    monster = new Monster(creature, _slot);
                break;
            }
        }
        return monster;
    }

    /**
     * UP maps to frontFrames and DOWN to backFrames; any other value leaves frames unchanged.
     */
    private void selectFrames(Direction direction) {
        if (direction == Direction.UP)
            frames = frontFrames;
        else if (direction == Direction.DOWN)
            frames = backFrames;
        else if (direction == Direction.RIGHT)
            frames = rightFrames;
        else if (direction == Direction.LEFT)
            frames = leftFrames;
    }

    /**
     * Steps the creature toward _waypoint at _speed units per second, scaled by the time since
     * timestamp. Within reachDistance, a null tile ends a dead flyer's fall; otherwise the
     * creature advances to the next waypoint, turns its sprite, and retargets to it. Passing the
     * last waypoint marks it GONE and finishes it.
     */
    private void moveToward(Tile currentWaypoint, com.badlogic.gdx.math.Vector2 _waypoint, float _speed) {

        float
                x = _waypoint.x,
                y = _waypoint.y,
                dx,
                dy,
                length,
                factor,
                delta;
        boolean end = false;
        if (MathUtil.distance(_waypoint.x, _waypoint.y, position().x, position().y) < reachDistance) {
            if (currentWaypoint == null) {
                // A null tile means the dead flyer has reached its shadow: it shows the dead
                // frame, drops the shadow and clears dying, so checkDeath starts the fade.
                frames = deadFrames;
                if (shadow != null)
                    shadow.finish();
                dying = false;
                frameIndex = 0;

            } else {
                waypointIndex++;

                // Example: with 5 tiles, arriving at index 4 makes waypointIndex 5, which is past
                // the end, so the creature leaves the map.
                if (waypointIndex > path.path.size() - 1) {
                    state = CreatureState.GONE;
                    animator.updateTracked();
                    finish();
                    end = true;
                } else {
                    Tile nextWaypoint = currentWaypoint();
                    // Tile columns and rows are compared to choose the facing for the next leg.
                    if (nextWaypoint.column < currentWaypoint.column) {
                        selectFrames(Direction.LEFT);
                    } else if (nextWaypoint.column > currentWaypoint.column) {
                        selectFrames(Direction.RIGHT);
                    } else if (nextWaypoint.row > currentWaypoint.row) {
                        selectFrames(Direction.UP);
                    } else if (nextWaypoint.row < currentWaypoint.row) {
                        selectFrames(Direction.DOWN);
                    }
                }


                if (end) return;
            }
            // Steering toward the new current waypoint in this same step keeps the creature from
            // stalling on the tile it just reached.
            x = currentWaypoint().position.x;
            y = currentWaypoint().position.y;
        }

        dx = x - position().x;
        dy = y - position().y;

        // Example: offset (3, 4) gives length 5; at speed 10 the factor is 2, and over 0.5 s the
        // step is (3, 4).
        length = (float) Math.sqrt(Math.pow(dx, 2) + Math.pow(dy, 2));

        factor = _speed / length;


        delta = GameLevel.secondsSince(timestamp);
        _waypoint = getPosition();
        _waypoint.add(dx * factor * delta, dy * factor * delta);
        // timestamp is refreshed on every step, so the next delta covers only the time since this
        // move.
        timestamp = GameLevel.elapsedTime();
        setPosition(_waypoint.x, _waypoint.y);

        // Ground creatures copy their y into angle, and update copies angle onto the bars each
        // frame.
        if (!flying)
            angle = _waypoint.y;
    }

    /**
     * Detaches every ability (for HasteAbility this finishes its visual); runs on death and in
     * finish.
     */
    private void updateAbilities() {
        for (int i = 0; i < this.abilities.length; i++) {
            abilities[i].detach();
        }
    }

    /**
     * Returns true only while the creature is not dead and its health is above zero, and callers
     * skip their own work on false. On the first call with health at or below zero, it pays gold
     * and xp, stops the bars and abilities, shows a gold popup, plays the death sound, reports the
     * boss and marks the creature DEAD. Later calls either continue a flyer's fall or fade the
     * creature out.
     */
    private boolean checkDeath() {
        if (state == CreatureState.DEAD) {
            if (dying) {
                moveToward(null, shadow.getCenter(), slowFactor);
                return false;
            }
            // The fade takes 2.5 s: 1 s after death alpha is 0.6. At 0 the creature leaves its
            // path and super.finish runs, so bars and abilities already stopped at death are not
            // stopped a second time.
            alpha = 1 - MathUtil.toSeconds(GameLevel.elapsedTime() - deathTime) / 2.5f;
            if (alpha <= 0) {
                path.removeMonster(this);
                super.finish();
            }
            return false;
        }

        // State becomes DEAD inside this block, and the DEAD check above returns first, so the
        // payout happens once even if more hits arrive.
        if (health <= 0) {

            resources.addGold(gold);
            resources.addXp(xp);

            animator.updateTracked();

            updateBars();
            updateAbilities();

            // The popup shows the config's gold cut to a whole number, so 12.7 shows as $12.
            deathText = new GoldPopup(x, y + height, "$" + ((int) config.gold));
            deathText.start();
            deathTime = GameLevel.elapsedTime();

            state = CreatureState.DEAD;
            SoundEvent.MONSTER_DEATH.play();

            resources.defeatBoss(config);

            // Flyers keep their walking frames while they fall toward the shadow; moveToward sets
            // the dead frame when they land.
            if (flying) {
                dying = true;
                return false;
            }

            frames = deadFrames;
            frameIndex = 0;

            return false;

        }

        return true;
    }

    /**
     * Finishes the bar sprites and stops every status icon. The blue bar and second red bar exist
     * only when maxMana is not zero, as in start.
     */
    private void updateBars() {
        greenBar.finish();
        redBar.finish();
        if (maxMana != 0) {
            blueBar.finish();
            redBar2.finish();
        }
        for (int i = 0; i < statusEffects.length; i++) {
            statusEffects[i].stop();
        }
    }

    /**
     * Applies the resistance for the damage type, the boss bonus and, if asked, defense. It then
     * removes the result from health and returns the amount actually taken. Spell types add
     * spellResistance to the element's resistance, capped at 1, and any unlisted type gets no
     * resistance. Example: 40 spell-fire damage with fire 0.3, spell 0.2 and no boss change gives
     * 40 × 0.5 = 20; with defense 5 it becomes 15.
     */
    public final float takeDamage(float _amount, SpellElement _type, boolean _addDefense) {

        float resistence = 0;

        if (_type == SpellElement.FIRE) {
            resistence = fireResistance;
        } else if (_type == SpellElement.ICE) {
            resistence = iceResistance;
        } else if (_type == SpellElement.AIR) {
            resistence = airResistance;
        } else if (_type == SpellElement.SPELL_ICE) {
            if (iceResistance + spellResistance < 1) {
                resistence = iceResistance + spellResistance;
            } else {
                resistence = 1;
            }
        } else if (_type == SpellElement.SPELL_FIRE) {
            if (fireResistance + spellResistance < 1) {
                resistence = fireResistance + spellResistance;
            } else {
                resistence = 1;
            }
        } else if (_type == SpellElement.SPELL_AIR) {
            if (airResistance + spellResistance < 1) {
                resistence = airResistance + spellResistance;
            } else {
                resistence = 1;
            }
        }

        float newAmount = (1 - resistence) * (resources.applyBossBonus(config, _amount));

        if (_addDefense) {
            newAmount -= defense;

            if (defense != 10) {
                PARTIAL_DEFENSE_HIT++;
            } else {
                FULL_DEFENSE_HIT++;
            }

        }

        // Damage reduced below zero by defense still deals one point
        if (newAmount < 0)
            newAmount = 1;

        // Capping at the remaining health makes the return value the health actually lost; 30
        // damage against 12 health returns 12.
        if (newAmount > health)
            newAmount = health;
        health -= newAmount;
        // Checking here makes the payout happen on the very hit that brings health to zero.
        checkDeath();
        return newAmount;
    }

    /**
     * Gives this instance its own copy of each ability from the config and attaches it here, so
     * instances do not share ability state such as a cooldown. It then builds the shadow for
     * flyers, the status icons, path registration, the start position, the sprite and the health
     * and mana bars.
     */
    @Override
    public final void start() {

        int numAbilities;
        Ability temp[] = null;
        if (config.abilities != null) {
            numAbilities = config.abilities.length;
            temp = new Ability[numAbilities];
            for (int i = 0; i < numAbilities; i++) {
                temp[i] = config.abilities[i].copy();
                temp[i].attach(this);
            }
        }

        abilities = temp;

        init();

        if (flying) {
            float shadWidth = size / 2;
            // The shadow keeps a 32:19 shape at half the creature's size; size 40 gives 20 by
            // 11.875.
            float shadHeight = 19 * shadWidth / 32;
            shadow = new TowerSprite(SpriteSet.SHADOW, RenderLayer.ELEMENT_BATCH, anchor.x - shadWidth / 2, anchor.y - shadHeight / 2 - 5, -4900, shadWidth, shadHeight);
            shadow.visible = true;
        }

        // This order sets the icon order: each icon that update reports as shown pushes the later
        // ones 1.6 further left.
        statusEffects = new EffectVisual[]{
                new EffectVisual(EffectCategory.DOT),
                new EffectVisual(EffectCategory.STUN),
                new EffectVisual(EffectCategory.SLOW),
                new EffectVisual(EffectCategory.LOWER_RESISTENCE)
        };

        // The path depends on slot and on whether the creature flies. The creature registers with
        // the path here and is removed again in finish or at the end of the fade.
        wavePathOriginal = elementManager.getPath(slot, flying);
        path = wavePathOriginal;
        path.addMonster(this);

        // Centres a square of side size on the path origin.
        setPosition(path.getOrigin().x - size / 2, path.getOrigin().y - size / 2);
        super.initSprite(scale, -1);
        // Starting timestamp now keeps the first move's delta from being measured from an earlier
        // time.
        timestamp = GameLevel.elapsedTime();
        state = CreatureState.ALIVE;

        RenderLayer batch;

        // Flyers draw their bars on the element batch and ground creatures on the variable-Z
        // batch.
        if (flying) {
            batch = RenderLayer.ELEMENT_BATCH;
        } else {
            batch = RenderLayer.VARIABLE_Z_BATCH;
        }

        greenBar = new TowerSprite(SpriteSet.GREEN_BAR, batch, x + width / 2 - size / 2, height - .6f, angle, size, 0.6f);
        redBar = new TowerSprite(SpriteSet.RED_BAR, batch, x + width / 2 - size / 2, height - .6f, angle, size, 0.6f);
        if (maxMana != 0) {
            blueBar = new TowerSprite(SpriteSet.BLUE_BAR, batch, x + width / 2 - size / 2, height, angle, size, 0.6f);
            redBar2 = new TowerSprite(SpriteSet.RED_BAR2, batch, x + width / 2 - size / 2, height, angle, size, 0.6f);
        }

        unregister();
    }

    /**
     * For tower hits, each ability's prepare runs first, then the damage with defense. If the
     * creature survives, one effect is added for each entry in the tower's targetList, at that
     * entry's level, with the tower as source.
     */
    public final void takeDamage(float _amount, SpellElement _type, Tower _tower) {
        for (int i = 0; i < abilities.length; i++) {
            abilities[i].prepare();
        }

        takeDamage(_amount, _type, true);

        if (state != CreatureState.DEAD && _tower != null && _tower.targetList != null)
            for (int i = 0; i < _tower.targetList.size(); i++) {
                effectManager.add(EffectFactory.create(((EffectSpec) _tower.targetList.get(i)).type, ((EffectSpec) _tower.targetList.get(i)).level, _tower));
            }

    }

    /**
     * While immune, the hit and its effects are ignored entirely. Unlike the tower overload,
     * effects are added without checking whether the hit killed the creature, and with no source
     * tower.
     */
    public final void takeDamage(float _amount, SpellElement _type, Vector<EffectSpec> _targets) {

        if (immune)
            return;

        takeDamage(_amount, _type, true);

        if (_targets != null) {
            for (int i = 0; i < _targets.size(); i++) {
                effectManager.add(EffectFactory.create(_targets.get(i).type, _targets.get(i).level, null));
            }
        }

    }

    /**
     * Lowers a working stat by percentage of its base value, clamped at zero. Example: base speed
     * 2 with 0.25 takes off 0.5, and four such calls reach 0. MANA uses maxMana as its base and
     * DEFENSE uses defenseStep. HP, XP and GOLD fall through with no change. resetStats restores
     * everything here except mana.
     */
    public final void reduceStat(Stat _stat, float percentage) {

        if (_stat == Stat.SPEED) {
            speed -= baseSpeed * percentage;
            if (speed < 0) {
                speed = 0;
            }
            return;
        }


        if (_stat == Stat.MANA) {
            mana -= maxMana * percentage;
            if (mana < 0) {
                mana = 0;
            }
            return;
        }

        if (_stat == Stat.FIRE_RESISTENCE) {
            fireResistance -= baseFireResistance * percentage;
            if (fireResistance < 0) {
                fireResistance = 0;
            }
            return;
        }

        if (_stat == Stat.DEFENSE) {
            defense -= defenseStep * percentage;
            if (defense < 0) {
                defense = 0;
            }
            return;
        }

        if (_stat == Stat.AIR_RESISTENCE) {
            airResistance -= baseAirResistance * percentage;
            if (airResistance < 0) {
                airResistance = 0;
            }
            return;
        }

        if (_stat == Stat.ICE_RESISTENCE) {
            iceResistance -= baseIceResistance * percentage;
            if (iceResistance < 0) {
                iceResistance = 0;
            }
            return;
        }

        if (_stat == Stat.SPELL_RESISTENCE) {
            spellResistance -= baseSpellResistance * percentage;
            if (spellResistance < 0) {
                spellResistance = 0;
            }
            return;
        }

    }

    public final void applyEffect(EffectType _type) {
        effectManager.add(EffectFactory.create(_type, 5, null));
    }

    /**
     * Towers registered here are handled by updateTracked when the creature dies or leaves the
     * path.
     */
    public final void trackTower(Tower tower) {
        animator.track(tower);
    }

    /**
     * Subtracting half the hit radius widens the reach: with range 10 and hitRadius 4, a creature
     * 11.9 away still counts.
     */
    public final boolean isNear(float _x, float _y, float _range) {
        com.badlogic.gdx.math.Vector2 pos = position();

        return MathUtil.distance(_x, _y, pos.x, pos.y) - hitRadius / 2 < _range;
    }

    public final boolean hasEffect(EffectCategory _category) {
        return effectManager.hasEffect(_category);
    }

    /**
     * Does nothing once dead. Otherwise it runs each ability and sizes the health bars so green
     * and red split size by health/maxHealth. For creatures with mana, it regenerates manaRegen
     * per second and redraws the mana bars, then lays out the status icons.
     */
    @Override
    public final void update() {

        if (!checkDeath())
            return;

        super.update();

        for (int i = 0; i < this.abilities.length; i++) {
            abilities[i].update();
        }

        float _x = x + width / 2 - size / 2;
        float _y = y + height / 2 - size / 2 + size + 1.6f;

        // Example: size 20 with 30 of 120 health gives a green width of 5, and a red width of 15
        // starting where the green ends.
        float temp = size * health / maxHealth;
        greenBar.setBoundsAndAngle(_x, _y, temp, greenBar.height, greenBar.rotation);
        greenBar.angle = angle;
        redBar.setBoundsAndAngle(greenBar.x + temp, _y, size - temp, redBar.height, redBar.rotation);
        redBar.angle = angle;
        if (maxMana != 0) {
            // A lastManaTime of 0 marks the first update, which starts the clock without adding
            // mana.
            if (lastManaTime != 0) {
                mana += manaRegen * GameLevel.secondsSince(lastManaTime);
            }
            lastManaTime = GameLevel.elapsedTime();
            // The cap of 100 matches the only non-zero maxMana that the constructor sets.
            if (mana >= 100) {
                mana = 100;
            }
            temp = size * mana / maxMana;
            blueBar.setBoundsAndAngle(_x, _y + blueBar.height * 2, temp, blueBar.height, blueBar.rotation);
            blueBar.angle = angle;
            redBar2.setBoundsAndAngle(blueBar.x + temp, _y + redBar2.height * 2, size - temp, redBar2.height, redBar2.rotation);
            redBar2.angle = angle;
        }

        // Icons start from the top-right corner of the size square and are laid out leftward.
        _x = x + width / 2 - size / 2;
        _x += size;
        _y = y + height / 2 - size / 2;
        _y += size;
        int step = 0;

        for (int i = 0; i < statusEffects.length; i++) {
            // When updateVisual returns true, step grows, moving each later icon 1.6 further left.
            if (statusEffects[i].updateVisual(effectManager.hasEffect(statusEffects[i].category), _x - (step + 1) * 1.6f, _y, angle))
                step++;
        }

    }

    public final boolean isAlive() {

        return (state == CreatureState.ALIVE);
    }

    /**
     * Tests the anchor point from position(), not the sprite bounds.
     */
    public final boolean isInRectangle(float _xMin, float _xMax, float _yMin, float _yMax) {
        return new com.badlogic.gdx.math.Rectangle(_xMin, _yMin, _xMax - _xMin, _yMax - _yMin).contains(position().x, position().y);
    }

    /**
     * Builds a new vector on each call; anchor (0.5, 0) on a 20-wide sprite at x 100 gives x 110.
     */
    public final com.badlogic.gdx.math.Vector2 position() {
        return new com.badlogic.gdx.math.Vector2(x + anchor.x * width, y + anchor.y * height);
    }

    private long lastManaTime = 0;

    /**
     * Uses the config's preset frames when present and otherwise loads them from layout. It slices
     * groups of 7 at offsets 0, 7, 14 and 21 for front, back, left and right, plus 1 dead frame at
     * 28, and starts facing right.
     */
    @Override
    public final void reloadFrames() {

        com.badlogic.gdx.graphics.g2d.Sprite temp[] = null;
        if (config.frames != null) {
            temp = config.frames;
        } else {
            temp = loadFrames(layout);
        }

        frontFrames = subArray(0, 7, temp);
        backFrames = subArray(7, 7, temp);
        leftFrames = subArray(14, 7, temp);
        rightFrames = subArray(21, 7, temp);
        deadFrames = subArray(28, 1, temp);
        frames = rightFrames;

    }

    /**
     * Reached when the creature walks off the end of its path; removes it from the path, drops the
     * shadow, and stops the bars and abilities.
     */
    @Override
    public final void finish() {
        super.finish();
        path.removeMonster(this);
        if (shadow != null)
            shadow.finish();
        updateBars();
        updateAbilities();
    }

    /**
     * Does nothing once dead. Effects update before the move, and ground creatures move at half
     * speed on SLOW tiles. The shadow is kept horizontally centred under the anchor and 5 below
     * the sprite's y.
     */
    @Override
    public final void updateLogic() {
        if (!checkDeath())
            return;
        effectManager.update();

        Tile currentWaypoint = currentWaypoint();
        com.badlogic.gdx.math.Vector2 waypoint = currentWaypoint.position;
        com.badlogic.gdx.math.Vector2 pos = position();

        // A null tile, off the grid, falls through to normal speed.
        if (elementManager.tileAtPixel(pos.x, pos.y) != null && elementManager.tileAtPixel(pos.x, pos.y).type == TileKind.SLOW
                && !flying) {
            moveToward(currentWaypoint, waypoint, speed * 0.5f);
        } else {
            moveToward(currentWaypoint, waypoint, speed);
        }

        // After death the shadow stays where it was, as the target for the falling flyer.
        if (shadow != null && state != CreatureState.DEAD) {
            float _x, _y;

            _x = pos.x - shadow.width / 2;
            _y = y - 5;
            shadow.setPosition(_x, _y);
        }
    }

    @Override
    public final com.badlogic.gdx.math.Vector2 getCenter() {
        return super.getCenter();
    }

    /**
     * Restores speed, the resistances and defense to the config base; health and mana are left as
     * they are.
     */
    public final void resetStats() {
        speed = baseSpeed;
        fireResistance = baseFireResistance;
        airResistance = baseAirResistance;
        iceResistance = baseIceResistance;
        spellResistance = baseSpellResistance;
        defense = defenseStep;
    }

    public final Tile currentWaypoint() {
        return (Tile) path.path.get(waypointIndex);
    }
}

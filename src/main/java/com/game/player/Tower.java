/*
 * Runs one placed tower: it copies its stats from a TowerType when built, picks and shoots at
 * monsters on each logic tick, and handles XP, training and upgrades. Placing it adds move points
 * to grid tiles within its range, weighted by distance through damageAt and rangeFactor, and
 * finish subtracts the same amounts, so range and level must not change between the two.
 * updateLogic drives combat: it queries creatures in range, findTarget keeps or replaces
 * currentTarget, and spawnEffect fires through ShotFactory once the cadence allows. XP changes and
 * every update refresh two upgrade icons, whose visibility also answers canUpgrade. upgrade
 * replaces this tower with a new one from TowerFactory, carrying over its XP and selling price.
 */
package com.game.player;

import assets.SpriteSet;
import assets.SpriteSheet;
import com.badlogic.gdx.math.Vector2;
import com.game.creature.Monster;
import com.game.shot.ShotFactory;
import com.game.shot.ShotType;
import com.zendelin.Faction;
import com.zendelin.GameLevel;
import com.zendelin.GameSession;
import com.zendelin.Layer;
import com.zendelin.RenderLayer;
import com.zendelin.Tile;
import com.util.MathUtil;

import java.util.Vector;

public class Tower extends TowerSprite {
    /**
     * The float stats are copies taken from the TowerType in init, so a later change to the type's
     * fields doesn't reach them; xp starts at 0.
     */
    public float range, attackRate, damage, gold, xp;

    public Vector targetList;
    protected Monster currentTarget;
    protected ShotType shotEffect;
    TowerType[] upgrades;
    /**
     * Point shots start from in spawnEffect; init sets it from getCenter() and the Vector2
     * constructors then move it.
     */
    protected Vector2 center;
    protected com.zendelin.TowerSprite baseSprite;
    protected boolean active;
    protected int level;
    protected Faction element;
    protected com.zendelin.TowerSprite upIcon, upIconRed;
    com.zendelin.TowerSprite rangeOverlay;
    public TowerType stats;
    public Layer filter;

    public Tower(Tile par, TowerType towerBase) {
        super(towerBase, par, towerBase.upgradeFactor, towerBase.iconImage);
        init(towerBase);
    }

    /**
     * The float level is only passed to the superclass; the level field is still taken from the
     * type in init.
     */
    public Tower(Tile par, TowerType towerBase, float level) {
        super(towerBase, par, towerBase.upgradeFactor, towerBase.iconImage, level);
        init(towerBase);
    }

    public Tower(Tile par, TowerType towerBase, Vector2 center) {
        super(towerBase, par, towerBase.upgradeFactor, towerBase.iconImage);
        frameDuration = 0.1f;
        init(towerBase);
        // The relative center is scaled by the sprite size and shifted so 0.5 lands on the tile
        // position. For a 10 by 10 sprite, (0.5, 0.859375) gives x = position.x and y = position.y
        // + 3.59375.
        this.center.x = center.x * width + par.position.x - width / 2;
        this.center.y = center.y * height + par.position.y - height / 2;
        start();
    }

    /**
     * Same placement as the previous constructor, but frameDuration is left as the superclass set
     * it and start() is not called.
     */
    public Tower(Tile par, TowerType towerBase, Vector2 center, byte marker) {
        super(towerBase, par, towerBase.upgradeFactor, towerBase.iconImage);
        init(towerBase);
        this.center.x = center.x * width + par.position.x - width / 2;
        this.center.y = center.y * height + par.position.y - height / 2;
    }

    // Weight of a point by its distance to a ring of the given radius; always 1 when the radius is 0.
    private static float rangeFactor(Vector2 center, Vector2 target, float radius) {
        // With radius 10: distance 6 is below 7.5 and gives 0, distance 8 gives 0.5, distance 11
        // gives 1, and distance 13 or more gives 0.
        float factor = 1;
        if (radius != 0) {
            if (MathUtil.distance(center.x, center.y, target.x, target.y) < radius - 2.5f) {
                factor = 0;
            } else if (MathUtil.distance(center.x, center.y, target.x, target.y) < radius) {
                factor = 0.5f;
            } else if (MathUtil.distance(center.x, center.y, target.x, target.y) < radius + 2.5f) {
                factor = 1;
            } else {
                factor = 0;
            }
        }
        return factor;
    }

    /**
     * Copies the type's values, builds the icon and base sprites around the tile position, then
     * applies the tile boost; this runs before the constructors adjust center, which relies on
     * center already existing.
     */
    private void init(TowerType towerBase) {
        stats = towerBase;
        active = true;
        damage = towerBase.damage;
        shotEffect = towerBase.shotType;
        range = towerBase.range;
        attackRate = towerBase.cadence;
        upgrades = towerBase.upgrades;
        gold = towerBase.gold;
        targetList = towerBase.effects;
        element = towerBase.element;
        level = towerBase.level;
        filter = towerBase.targetType;
        center = new Vector2(getCenter());
        upIconRed = new com.zendelin.TowerSprite(SpriteSet.ICONE_UP_RED, layer, context.position.x + 5f - 4, context.position.y + 5f - 2, 4, 4);
        upIconRed.visible = false;
        upIcon = new com.zendelin.TowerSprite(SpriteSet.ICONE_UP, layer, context.position.x + 5f - 4, context.position.y + 5f - 2, 4, 4);
        upIcon.visible = false;
        baseSprite = new com.zendelin.TowerSprite(SpriteSet.WALL_TORRE, layer, context.position.x - 5f,
                context.position.y - 5f, context.position.y - 5f + 0.01f, 10f);
        // Placing the tower adds its move-point bonus to nearby tiles; finish undoes it with
        // boostTilesBy(-1), so both must use the same range and level.
        boostTilesBy(1);
    }

    /**
     * Weight of a tile for the move-point boost: 2 well inside the range, 1 near its edge, 0.5
     * just past it, 0 beyond, times the splash ring weight. With range 25 and splashRadius 0,
     * distances 10, 24, 26 and 30 give 2, 1, 0.5 and 0.
     */
    private float damageAt(Vector2 center, Vector2 target) {
        if (MathUtil.distance(center.x, center.y, target.x, target.y) < range - 2.5f) {
            return 2 * rangeFactor(center, target, stats.splashRadius);
        } else if (MathUtil.distance(center.x, center.y, target.x, target.y) < range) {
            return 1 * rangeFactor(center, target, stats.splashRadius);
        } else if (MathUtil.distance(center.x, center.y, target.x, target.y) < range + 2.5f) {
            return 0.5f * rangeFactor(center, target, stats.splashRadius);
        } else {
            return 0;
        }
    }

    /**
     * Angle in degrees of the vector c minus targetCenter; atan alone covers only -90 to 90, so
     * both cases with a negative xDiff add 180. For xDiff -1 and yDiff 1, atan gives -45 and the
     * result is 135; a zero xDiff gives plus or minus 90 through the infinite ratio.
     */
    protected static float angleBetween(Vector2 c, Vector2 targetCenter) {
        float xDiff = c.x - targetCenter.x;
        float yDiff = c.y - targetCenter.y;
        float ang = (float) Math.atan(yDiff / xDiff);

        if (yDiff < 0 && xDiff < 0) {
            ang += Math.PI;
        } else if (xDiff < 0) {
            ang += Math.PI;
        }
        return (float) (ang * (180 / Math.PI));
    }

    public final void boostTiles(int amount) {
        // number of tiles the range reaches from the tower's tile
        int start = (int) ((range - 5f) / 10f);
        // The reach is (range - 5) / 10 rounded half up: range 25 gives 2 tiles and a 5-tile span,
        // range 30 gives 25 / 10 = 2 with remainder 5, so 3 tiles and a 7-tile span.
        if ((range - 5f) % 10f >= 5f) {
            start++;
        }
        int xIni = context.column - start, yIni = context.row - start, size = start * 2 + 1;
        Tile[][] grid = elementManager.grid;

        // Unlike boostTilesBy, only the tower's column and row get points, a cross instead of a
        // square; the tower's own tile lies on both lines, so both loops add to it. The grid is
        // indexed as grid[row][column].
        for (int x = yIni; x < yIni + size && x >= 0 && x < grid.length; x++) {
            int moveBoost = (int) ((level + 1) * amount * damageAt(grid[x][context.column].position, context.position));
            Tile tile = grid[x][context.column];
            tile.addMovePoints(moveBoost);
        }
        for (int x = xIni; x < xIni + size && x >= 0 && x < grid[context.row].length; x++) {
            int moveBoost = (int) ((level + 1) * amount * damageAt(grid[context.row][x].position, context.position));
            Tile tile = grid[context.row][x];
            tile.addMovePoints(moveBoost);
        }
    }

    protected final void updateIcons() {
        if (hasNoUpgrades()) {
            return;
        }
        // Upgrade icons stay hidden until the XP reaches the next level's. After that, the red icon shows
        // when the first upgrade can't be afforded.
        if (xp >= towerType.nextLevelXp) {
            // Only the first upgrade's cost decides which icon shows.
            if (resources.canAffordTower(upgrades[0])) {
                upIcon.visible = true;
                upIconRed.visible = false;
            } else {
                upIconRed.visible = true;
                upIcon.visible = false;
            }
        } else {
            upIcon.visible = false;
            upIconRed.visible = false;
        }
    }

    @Override
    public final void addXp(float amount) {
        xp += amount;
        updateIcons();
    }

    public void boostTilesBy(int amount) {
        // number of tiles the range reaches from the tower's tile
        int start = (int) ((range - 5f) / 10f);
        if ((range - 5f) % 10f >= 5f) {
            start++;
        }
        int xIni = context.column - start, yIni = context.row - start, size = start * 2 + 1;
        Tile[][] grid = elementManager.grid;
        for (int x = Math.max(yIni, 0); x < yIni + size && x < grid.length; x++) {
            for (int y = Math.max(xIni, 0); y < xIni + size && y < grid[x].length; y++) {
                // The product is cast to int, so fractions are dropped. At level 0, a weight of
                // 0.5 adds nothing.
                int offset = (int) ((level + 1) * amount * damageAt(grid[x][y].position, context.position));
                grid[x][y].addMovePoints(offset);
            }
        }
    }

    protected void onAttack(Vector2 currentTarget, Vector2 center) {
    }

    public final boolean isReady(long enlapsed) {
        // With an attackRate of 2, half a second must pass since the last shot; a rate of 0 makes
        // the float division infinite, so the tower is never ready.
        return GameLevel.secondsSince(enlapsed) >= 1 / attackRate;
    }

    /**
     * Every creature passed in is told about this tower before targeting. The result is true when
     * currentTarget holds a live monster in range afterwards; an empty list leaves it null and
     * returns false.
     */
    protected boolean findTarget(Vector targets) {
        boolean targetFound = false;
        Vector2 position = context.position;
        notifyTargets(targets);
        // A live target still in range is kept, so the tower doesn't switch targets while the
        // current one stays valid.
        if (!(currentTarget != null && currentTarget.isAlive() && currentTarget.isNear(position.x, position.y, range))) {
            currentTarget = null;
            Vector targetsInRange = new Vector();
            for (int x = 0; x < targets.size(); x++) {
                if (((Monster) targets.get(x)).isNear(position.x, position.y, range) && ((Monster) targets.get(x)).isAlive()) {
                    targetsInRange.add((Monster) targets.get(x));
                }
            }
            if (targetsInRange.size() > 0) {
                // When a new target is needed, one of the live monsters in range is chosen at
                // random, not the nearest.
                currentTarget = (Monster) targetsInRange.get(MathUtil.randomIndex(targetsInRange.size()));
                targetFound = true;
            }
        } else {
            targetFound = true;
        }
        return targetFound;
    }

    @Override
    public void update() {
        super.update();
        updateIcons();
    }

    protected final void notifyTargets(Vector targetList) {
        for (int x = 0; x < targetList.size(); x++) {
            ((Monster) targetList.get(x)).trackTower(this);
        }
    }

    @Override
    public final boolean isUpgradable(int upgrade) {
        return resources.canAffordTower(upgrades[upgrade]);
    }

    /**
     * Returns the new tower, or null with nothing changed when the gold is below the upgrade's
     * cost.
     */
    public final TowerSprite upgrade(int upgrade) {
        float goldSpent = GameSession.getTowerCost(upgrades[upgrade]);
        Tower newTowerSprite = null;
        if (!(resources.gold < goldSpent)) {
            resources.addGold(-goldSpent);
            // This tower is finished before the new one is built, so its tile boost is removed
            // before the new tower's init adds its own for its range and level.
            finish();
            newTowerSprite = (Tower) TowerFactory.create(context, upgrades[upgrade]);
            // The new selling price adds half of the new type's gold value to this tower's selling price.
            newTowerSprite.setSellingPrice((int) (getSellingPrice() + newTowerSprite.gold / 2));
            // Passing the XP on keeps the upgrade progress running instead of
            // restarting it.
            newTowerSprite.addXp(xp);
        }
        return newTowerSprite;
    }

    @Override
    public void finish() {
        super.finish();
        baseSprite.finish();
        // The range overlay only exists once onUpgrade has been called.
        if (rangeOverlay != null)
            rangeOverlay.finish();
        upIcon.finish();
        upIconRed.finish();
        boostTilesBy(-1);
    }

    @Override
    public void updateLogic() {
        if (active) {
            // Nothing happens while inactive; toggleActive flips this flag.
            Vector targets = elementManager.creaturesInRange(context.position.x, context.position.y, range, filter);
            Vector2 centerPos = getCenter();
            long time = GameLevel.elapsedTime();
            if (findTarget(targets)) {
                // The onAttack hook runs on every tick with a target, while shots are limited by
                // isReady; the timestamp moves only when a shot is fired.
                onAttack(currentTarget.position(), centerPos);
                if (isReady(timestamp)) {
                    spawnEffect();
                    timestamp = time;
                }
            }
        }
    }

    public void spawnEffect() {
        // Relies on currentTarget being set, which updateLogic ensures by calling this only after
        // findTarget returns true.
        ShotFactory.createShot(currentTarget, shotEffect, center.x, center.y, this);
    }

    @Override
    public void deselect() {
        if (rangeOverlay != null) {
            rangeOverlay.visible = false;
        }
    }

    @Override
    public final float getXp() {
        return xp;
    }

    @Override
    public final void onUpgrade() {
        if (rangeOverlay == null) {
            // The overlay is built on first use as a square of side range * 2 around the tile
            // position and is reused afterwards.
            rangeOverlay = new com.zendelin.TowerSprite(SpriteSheet.rangeFor(range, stats.splashRadius, false, false), RenderLayer.ELEMENT_BATCH,
                    context.position.x - range, context.position.y - range, 9990f, range * 2);
        }
        rangeOverlay.visible = true;
    }

    @Override
    public final TowerType[] getTargetTypes() {
        // Returns the upgrades array itself, shared with the TowerType, not a copy.
        return upgrades;
    }

    @Override
    public final boolean canTrain() {
        return xp < stats.nextLevelXp;
    }

    @Override
    public final float getTrainingPrice() {
        // Linear progress from levelXp up to nextLevelXp. At 0 the full amount for the type's level
        // is returned; at 1 it returns 0.
        float normalized = (xp - stats.levelXp) / (stats.nextLevelXp - stats.levelXp);
        // The base price is 150 plus 100 per level. With levelXp 100, nextLevelXp 200 and xp 150
        // at level 1, normalized is 0.5 and the price is 250 - 125 = 125.
        if (stats.level == 0) {
            return 150 - normalized * 150;
        } else if (stats.level == 1) {
            return 250 - normalized * 250;
        } else if (stats.level == 2) {
            return 350 - normalized * 350;
        } else if (stats.level == 3) {
            return 450 - normalized * 450;
        }
        // A value of -1 means the level is above 3, and canAffordTraining treats it as unavailable.
        return -1;
    }

    @Override
    public final boolean canUpgrade() {
        // Reflects the last updateIcons call; with no upgrades both icons stay hidden, so this is
        // false.
        return upIcon.visible || upIconRed.visible;
    }

    @Override
    public final boolean canAffordTraining() {
        float price = getTrainingPrice();
        if (price == -1) {
            return false;
        }
        return resources.hasGold(price);
    }

    public final void toggleActive() {
        // While inactive, updateLogic does no targeting or shooting.
        active = !active;
    }

    public final void train() {
        // The price is read before xp is raised; read afterwards, normalized would be 1 and the
        // price 0.
        resources.addGold(-getTrainingPrice());
        // Moves the XP to the next level's amount, so the addXp call below passes 0 and
        // only refreshes the icons.
        xp = stats.nextLevelXp;
        addXp(stats.nextLevelXp - xp);
    }

    public final boolean hasNoUpgrades() {
        // Both a null and an empty upgrade list count as no upgrades, which stops updateIcons
        // before it indexes upgrades[0].
        return upgrades == null || upgrades.length == 0;
    }
}

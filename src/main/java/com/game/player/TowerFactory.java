/*
 * Builds the concrete tower object for a TowerType and applies bulk changes to groups of types.
 * create compares the type against a fixed list of constants and picks a tower class, passing it
 * per-type data such as a relative center point or paths of twelve points; a type not in the list
 * yields null. createById looks the type up by enum ordinal and then defers to create, and
 * Tower.upgrade uses create to build its replacement. The element arrays group types for
 * upgradeAll and applyEffects, which act on the enum constants themselves, so every tower built
 * from a changed type afterwards starts from the changed values.
 */
package com.game.player;

import com.badlogic.gdx.math.Vector2;
import com.zendelin.Tile;
import com.zendelin.effect.EffectSpec;

import static com.game.player.TowerType.*;

public final class TowerFactory {

    /**
     * Three arrays of ten types each, grouped by the FIRE, AIR and ICE name prefixes; WALL is in
     * none of them.
     */
    public static TowerType[] fireTowers = {FIRE_TOWER0, FIRE_TOWER1, FIRE_TOWER2, FIRE_TOWER3, FIRE_TOWER4,
            FIRE_MELT_TOWER1, FIRE_MELT_TOWER2, FIRE_MELT_TOWER3, FIRE_AREA_TOWER1,
            FIRE_AREA_TOWER2}, airTowers = {AIR_TOWER0, AIR_TOWER1, AIR_TOWER2, AIR_TOWER3, AIR_TOWER4, AIR_SWORD_TOWER1
            , AIR_SWORD_TOWER2, AIR_SWORD_TOWER3, AIR_AREA_TOWER1, AIR_AREA_TOWER2}, iceTowers = {ICE_TOWER0,
            ICE_TOWER1, ICE_TOWER2, ICE_TOWER3, ICE_TOWER4, ICE_CRYSTAL_TOWER2, ICE_CRYSTAL_TOWER3,
            ICE_MELT_TOWER1, ICE_MELT_TOWER2, ICE_MELT_TOWER3};

    /**
     * Applies the same attribute change to each type in the array, so the change is shared by
     * every tower of those types built from then on; Tower copies its float stats at construction,
     * so existing towers keep their copies.
     */
    public static void upgradeAll(TowerType[] types, TowerAttribute attribute, float value) {
        for (int x = 0; x < types.length; x++) {
            types[x].applyUpgrade(attribute, value);
        }
    }

    /**
     * Adds the same effect specs to each type in the array, one type at a time in array order.
     */
    public static void applyEffects(TowerType[] types, EffectSpec[] effect) {
        for (int x = 0; x < types.length; x++) {
            types[x].addEffects(effect);
        }
    }

    /**
     * Scans all enum values for the one whose ordinal equals id; ordinals are unique, so at most
     * one matches.
     */
    public static TowerSprite createById(Tile context, int id) {
        final TowerType base[] = TowerType.values();
        TowerType val = null;
        for (int x = 0; x < base.length; x++) {
            if (base[x].ordinal() == id) {
                val = base[x];
            }
        }
        // An id outside the enum leaves val null, and create then matches no branch and returns
        // null.
        return create(context, val);
    }

    /**
     * Each branch compares by identity against one enum constant, so a null type or one not listed
     * falls through and returns null. Tower.upgrade casts the result to Tower, so an upgrade type
     * must map to a Tower subclass here.
     */
    public static TowerSprite create(Tile context, TowerType type) {
        TowerSprite sprite = null;
        // Walls get their own class and no placement or path data.
        if (type == WALL) {
            sprite = new Wall(context, type);
        } else if (type == AIR_TOWER0) {
            // AIR_TOWER0 has its own two inline paths of twelve points each, unlike the higher air
            // levels, which share getAirPath.
            Vector2[] path = {new Vector2(0.375f, 0.6770833f), new Vector2(0.40625f, 0.6458333f),
                    new Vector2(0.4375f, 0.6041667f),
                    new Vector2(0.515625f, 0.6041667f), new Vector2(0.578125f, 0.6145833f),
                    new Vector2(0.625f, 0.6458333f),
                    new Vector2(0.640625f, 0.6770833f), new Vector2(0.625f, 0.7083333f),
                    new Vector2(0.578125f, 0.7395833f),
                    new Vector2(0.515625f, 0.7604167f), new Vector2(0.453125f, 0.7395833f),
                    new Vector2(0.40625f, 0.7083333f)};
            Vector2[] path2 = {new Vector2(0.9375f, 0.6666667f),
                    new Vector2(0.84375f, 0.7916667f), new Vector2(0.703125f, 0.875f),
                    new Vector2(0.53125f, 0.9166667f),
                    new Vector2(0.296875f, 0.8854167f), new Vector2(0.171875f, 0.8125f),
                    new Vector2(0.109375f, 0.6770833f),
                    new Vector2(0.15625f, 0.5416667f), new Vector2(0.296875f, 0.46875f),
                    new Vector2(0.515625f, 0.42708334f),
                    new Vector2(0.734375f, 0.46875f), new Vector2(0.890625f, 0.5520833f)};
            sprite = new RotatingTower(context, type, path, path2);
        } else if (type == AIR_TOWER1) {
            // Levels 1 to 4 of the air tower use the same paths; getAirPath builds new arrays on
            // each call, so no two towers hold the same Vector2 objects.
            Vector2[][] path = getAirPath();
            sprite = new RotatingTower(context, type, path[0], path[1]);
        } else if (type == AIR_TOWER2) {
            Vector2[][] path = getAirPath();
            sprite = new RotatingTower(context, type, path[0], path[1]);
        } else if (type == AIR_TOWER3) {
            Vector2[][] path = getAirPath();
            sprite = new RotatingTower(context, type, path[0], path[1]);
        } else if (type == AIR_TOWER4) {
            Vector2[][] path = getAirPath();
            sprite = new RotatingTower(context, type, path[0], path[1]);
        } else if (type == AIR_SWORD_TOWER1) {
            // All three sword levels use WaveTower with only the tile and type.
            sprite = new WaveTower(context, type);
        } else if (type == AIR_SWORD_TOWER2) {
            sprite = new WaveTower(context, type);
        } else if (type == AIR_SWORD_TOWER3) {
            sprite = new WaveTower(context, type);
        } else if (type == AIR_AREA_TOWER1) {
            // Both area levels use BurstTower with only the tile and type.
            sprite = new BurstTower(context, type);
        } else if (type == AIR_AREA_TOWER2) {
            sprite = new BurstTower(context, type);
        } else if (type == FIRE_TOWER0) {
            // FIRE_TOWER0 uses the byte overload, which places the center but neither changes
            // frameDuration nor calls start().
            sprite = new Tower(context, type, new Vector2(0.5f, 0.859375f), (byte) 0);
        } else if (type == FIRE_TOWER1) {
            // FIRE_TOWER1 uses the constructor that sets frameDuration to 0.1 and calls start()
            // after placing the center.
            sprite = new Tower(context, type, new Vector2(0.5f, 0.859375f));
        } else if (type == FIRE_TOWER2) {
            // FIRE_TOWER2 passes a single inline path of twelve points to AngleTower.
            Vector2[] path = {new Vector2(0.9764706f, 0.6796875f), new Vector2(0.90588236f, 0.82421875f),
                    new Vector2(0.7411765f, 0.9140625f),
                    new Vector2(0.5058824f, 0.94921875f), new Vector2(0.27058825f, 0.9140625f),
                    new Vector2(0.11176471f, 0.82421875f),
                    new Vector2(0.03529412f, 0.6796875f), new Vector2(0.09411765f, 0.5390625f),
                    new Vector2(0.2647059f, 0.43359375f),
                    new Vector2(0.5117647f, 0.39453125f), new Vector2(0.7588235f, 0.44140625f),
                    new Vector2(0.91764706f, 0.54296875f)};
            sprite = new AngleTower(context, type, path);
        } else if (type == FIRE_TOWER3) {
            // Levels 3 and 4 of the fire tower share getFirePath and pass both of its paths to
            // OffsetTower.
            Vector2[][] path = getFirePath();
            sprite = new OffsetTower(context, type, path[0], path[1]);
        } else if (type == FIRE_TOWER4) {
            Vector2[][] path = getFirePath();
            sprite = new OffsetTower(context, type, path[0], path[1]);
        } else if (type == FIRE_AREA_TOWER1) {
            // Both fire area levels use CrossTower with only the tile and type.
            sprite = new CrossTower(context, type);
        } else if (type == FIRE_AREA_TOWER2) {
            sprite = new CrossTower(context, type);
        } else if (type == FIRE_MELT_TOWER1) {
            // All three levels pass the same center point and the two numbers 0.2f and 0.4f
            // unchanged.
            sprite = new SingleTargetTower(context, type, new Vector2(0.484375f, 0.7265625f),
                    0.2f, 0.4f);
        } else if (type == FIRE_MELT_TOWER2) {
            sprite = new SingleTargetTower(context, type, new Vector2(0.484375f, 0.7265625f),
                    0.2f, 0.4f);
        } else if (type == FIRE_MELT_TOWER3) {
            sprite = new SingleTargetTower(context, type, new Vector2(0.484375f, 0.7265625f),
                    0.2f, 0.4f);
        } else if (type == ICE_TOWER0) {
            // All five ice levels use FirstTargetTower with the same relative center.
            sprite = new FirstTargetTower(context, type, new Vector2(0.5f, 0.87890625f));
        } else if (type == ICE_TOWER1) {
            sprite = new FirstTargetTower(context, type, new Vector2(0.5f, 0.87890625f));
        } else if (type == ICE_TOWER2) {
            sprite = new FirstTargetTower(context, type, new Vector2(0.5f, 0.87890625f));
        } else if (type == ICE_TOWER3) {
            sprite = new FirstTargetTower(context, type, new Vector2(0.5f, 0.87890625f));
        } else if (type == ICE_TOWER4) {
            sprite = new FirstTargetTower(context, type, new Vector2(0.5f, 0.87890625f));
        } else if (type == ICE_CRYSTAL_TOWER2) {
            // Crystal levels 2 and 3 use IceShotTower; there is no level-1 crystal branch, so such
            // a type would return null.
            sprite = new IceShotTower(context, type);
        } else if (type == ICE_CRYSTAL_TOWER3) {
            sprite = new IceShotTower(context, type);
        } else if (type == ICE_MELT_TOWER1) {
            // All three ice melt levels use PrioritizedTower with the same relative center.
            sprite = new PrioritizedTower(context, type, new Vector2(0.5f, 0.7f));
        } else if (type == ICE_MELT_TOWER2) {
            sprite = new PrioritizedTower(context, type, new Vector2(0.5f, 0.7f));
        } else if (type == ICE_MELT_TOWER3) {
            sprite = new PrioritizedTower(context, type, new Vector2(0.5f, 0.7f));
        }
        // Still null here when no branch matched.
        return sprite;
    }

    /**
     * Two paths of twelve points each, built fresh on every call; a few coordinates lie at 0 or
     * above 1, so the values are not limited to the unit square.
     */
    private static Vector2[][] getFirePath() {
        return new Vector2[][]{{new Vector2(1.1352941f, 0.66015625f), new Vector2(0.84705883f, 0.8984375f),
                new Vector2(0.87647057f, 0.87890625f),
                new Vector2(0.3647059f, 0.95703125f), new Vector2(0.14705883f, 0.8828125f),
                new Vector2(0.01764706f, 1.1484375f),
                new Vector2(0.01764706f, 0.7734375f), new Vector2(0f, 0.60546875f),
                new Vector2(0.11764706f, 0.46875f),
                new Vector2(0.34705883f, 0.37890625f), new Vector2(0.62352943f, 0.37890625f),
                new Vector2(0.85882354f, 0.453125f)},
                {new Vector2(0.88235295f, 0.66015625f), new Vector2(0.9941176f, 0.7421875f),
                        new Vector2(0.61764705f, 0.96484375f),
                        new Vector2(0.65882355f, 0.95703125f), new Vector2(0.4f, 0.96484375f),
                        new Vector2(0.16470589f, 0.90625f),
                        new Vector2(0.01764706f, 0.59765625f),
                        new Vector2(0.14705883f, 0.453125f), new Vector2(0.3647059f, 0.6171875f),
                        new Vector2(0.64117646f, 0.37890625f),
                        new Vector2(0.88235295f, 0.47265625f), new Vector2(0.9941176f, 0.60546875f)}};
    }

    /**
     * Two paths of twelve points each, built fresh on every call; the first stays in a narrow band
     * near the middle and the second spans nearly the whole width.
     */
    private static Vector2[][] getAirPath() {
        return new Vector2[][]{{new Vector2(0.484375f, 0.7532467f),
                new Vector2(0.4609375f, 0.74458873f),
                new Vector2(0.453125f, 0.7316017f), new Vector2(0.4609375f, 0.74025977f),
                new Vector2(0.484375f, 0.6796537f),
                new Vector2(0.5078125f, 0.6796537f), new Vector2(0.546875f, 0.6753247f),
                new Vector2(0.609375f, 0.6883117f),
                new Vector2(0.609375f, 0.7012987f), new Vector2(0.609375f, 0.72727275f),
                new Vector2(0.5859375f, 0.7316017f),
                new Vector2(0.5546875f, 0.75757575f)},
                {new Vector2(0.9921875f, 0.6969697f), new Vector2(0.9140625f, 0.8181818f),
                        new Vector2(0.765625f, 0.8917749f),
                        new Vector2(0.546875f, 0.93073595f), new Vector2(0.328125f, 0.9134199f),
                        new Vector2(0.15625f, 0.83549786f),
                        new Vector2(0.0703125f, 0.7316017f), new Vector2(0.1171875f, 0.6060606f),
                        new Vector2(0.28125f, 0.5194805f),
                        new Vector2(0.4921875f, 0.47619048f),
                        new Vector2(0.734375f, 0.5064935f),
                        new Vector2(0.9140625f, 0.58441556f)}};
    }
}

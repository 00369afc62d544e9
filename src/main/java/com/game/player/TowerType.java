/*
 * Defines each tower type as an enum constant that holds its base stats (range, cadence, damage,
 * gold, XP marks, explosion area), effect specs, target layer, shot type, sprites and the types it
 * can upgrade into. All three constructors go through initialize, which writes each stat to both a
 * base field and a current field. resetAll copies the base values back and builds a fresh effects
 * vector, so it must run before addEffects or describeEffects, because effects is null until then.
 * applyUpgrade then raises the current stats by fractions of the base ones. Enum constants are
 * single shared instances, so these current values are global state for every tower of a type.
 */
package com.game.player;

import com.zendelin.Faction;
import com.zendelin.Layer;
import com.zendelin.effect.EffectSpec;
import com.zendelin.effect.EffectType;
import assets.SpriteSet;
import assets.TowerKind;
import com.game.shot.ShotType;
import com.game.shot.SpellElement;

import java.util.Vector;

/**
 * Each constant names its upgrade targets, so those targets must be declared above it; Java
 * rejects a simple-name reference to a later constant inside an enum constant's arguments.
 */
public enum TowerType
{
	/**
	 * With zero range, cadence and damage, a null shot type and null upgrades, the wall carries
	 * only a gold value of 20, and its projectile stays null.
	 */
	WALL(Faction.NO_CIV, 1, 1.0F, 0, 0, 0.0F, 0.0F, 0.0F, 20.0F, null, Layer.NONE, null, null, SpriteSet.WALL_SIMPLE, null, null), 
	/**
	 * Every constant whose next level's XP is -1 also has null upgrades, so -1 ends each chain. In
	 * most chains a tier's level XP equals the next-level XP of the tier below it, as with 8150
	 * here and in AIR_AREA_TOWER1.
	 */
	AIR_AREA_TOWER2(Faction.AIR, 4, 0.7F, -1, 8150, 20.0F, 0.3F, 110.0F, 400.0F, null, Layer.GROUND, null, ShotType.AIR_AREA_SHOT, SpriteSet.GREEK_AREA_TOWER2, SpriteSet.SINGLE_AIR_AREA_TOWER_2, TowerKind.COLOSSUS_TOWER_2),
	AIR_AREA_TOWER1(Faction.AIR, 3, 0.7F, 8150, 5350, 20.0F, 0.3F, 75.0F, 300.0F, null, Layer.GROUND, new TowerType[] { AIR_AREA_TOWER2 }, ShotType.AIR_AREA_SHOT, SpriteSet.GREEK_AREA_TOWER1, SpriteSet.SINGLE_AIR_AREA_TOWER_1, TowerKind.COLOSSUS_TOWER_1), 
	/**
	 * The stun spec rises to level 1 only at this last sword tier; describeEffects would show it
	 * as 2 if STUN has a tower kind.
	 */
	AIR_SWORD_TOWER3(Faction.AIR, 4, 1.3F, -1, 8200, 15.0F, 0.5F, 210.0F, 400.0F, new EffectSpec[] { new EffectSpec(EffectType.STUN, 1) }, Layer.GROUND, null, ShotType.AIR_WAVE_SHOT0, SpriteSet.GREEK_SWORD_TOWER3, SpriteSet.SINGLE_AIR_SOWORD_TOWER_3, TowerKind.CENTURION_TOWER_3), 
	AIR_SWORD_TOWER2(Faction.AIR, 3, 1.3F, 8050, 5350, 15.0F, 0.5F, 140.0F, 300.0F, new EffectSpec[] { new EffectSpec(EffectType.STUN, 0) }, Layer.GROUND, new TowerType[] { AIR_SWORD_TOWER3 }, ShotType.AIR_WAVE_SHOT0, SpriteSet.GREEK_SWORD_TOWER2, SpriteSet.SINGLE_AIR_SOWORD_TOWER_2, TowerKind.CENTURION_TOWER_2), 
	/**
	 * With two upgrade targets this is a branch point: the sword line continues to
	 * AIR_SWORD_TOWER2, and the area line starts at AIR_AREA_TOWER1.
	 */
	AIR_SWORD_TOWER1(Faction.AIR, 2, 1.3F, 5350, 2900, 15.0F, 0.5F, 75.0F, 200.0F, new EffectSpec[] { new EffectSpec(EffectType.STUN, 0) }, Layer.GROUND, new TowerType[] { AIR_SWORD_TOWER2, AIR_AREA_TOWER1 }, ShotType.AIR_WAVE_SHOT0, SpriteSet.GREEK_SWORD_TOWER1, SpriteSet.SINGLE_AIR_SOWORD_TOWER_1, TowerKind.CENTURION_TOWER_1), 
	/**
	 * This constant uses the splash-radius constructor, so its argument order differs: next level's
	 * XP, this level's XP, range, splash radius, cadence, damage, gold. Its upgrade factor is fixed at 0.8 and
	 * it gets no base effects.
	 */
	AIR_TOWER4(Faction.AIR, 4, -1, 11100, 70.0F, 35.0F, 1.5F, 45.0F, 400.0F, Layer.ALL, null, ShotType.AIR_SHOT, SpriteSet.GREEK_TOWER4, SpriteSet.SINGLE_AIR_TOWER_4, TowerKind.GUARDIAN_TOWER_4), 
	/**
	 * Fifteen arguments with an int in third place select the splash-radius constructor, so 62 is
	 * the range and 35 the splash radius here.
	 */
	AIR_TOWER3(Faction.AIR, 3, 11100, 6500, 62.0F, 35.0F, 1.0F, 45.0F, 300.0F, Layer.ALL, new TowerType[] { AIR_TOWER4 }, ShotType.AIR_SHOT, SpriteSet.GREEK_TOWER3, SpriteSet.SINGLE_AIR_TOWER_3, TowerKind.GUARDIAN_TOWER_3), 
	AIR_TOWER2(Faction.AIR, 2, 6500, 2900, 50.0F, 30.0F, 1.0F, 35.0F, 200.0F, Layer.ALL, new TowerType[] { AIR_TOWER3 }, ShotType.AIR_SHOT, SpriteSet.GREEK_TOWER2, SpriteSet.SINGLE_AIR_TOWER_2, TowerKind.GUARDIAN_TOWER_2), 
	/**
	 * Sixteen arguments with a float upgrade factor select the general constructor, so AIR_TOWER1
	 * and AIR_TOWER0 keep a splash radius of 0, unlike the higher guardian tiers.
	 */
	AIR_TOWER1(Faction.AIR, 1, 0.8F, 2900, 1050, 30.0F, 1.0F, 25.0F, 100.0F, null, Layer.ALL, new TowerType[] { 
		AIR_TOWER2, AIR_SWORD_TOWER1 }, ShotType.AIR_SHOT, SpriteSet.GREEK_TOWER1, SpriteSet.SINGLE_AIR_TOWER_1, TowerKind.GUARDIAN_TOWER_1), 
	AIR_TOWER0(Faction.AIR, 0, 0.8F, 1050, 0, 25.0F, 1.0F, 20.0F, 100.0F, null, Layer.ALL, new TowerType[] { AIR_TOWER1 }, ShotType.AIR_SHOT, SpriteSet.GREEK_TOWER0, SpriteSet.SINGLE_AIR_TOWER_0, TowerKind.GUARDIAN_TOWER_0), 
	FIRE_AREA_TOWER2(Faction.FIRE, 4, 1.1F, -1, 8400, 25.0F, 0.5F, 55.0F, 400.0F, null, Layer.GROUND, null, ShotType.FIRE_AREA, SpriteSet.FIRE_AREA_TOWER2, SpriteSet.SINGLE_FIRE_AREA_TOWER_2, TowerKind.FLAME_WALL_TOWER_2), 
	FIRE_AREA_TOWER1(Faction.FIRE, 3, 1.1F, 8400, 5500, 25.0F, 0.5F, 38.0F, 300.0F, null, Layer.GROUND, new TowerType[] { FIRE_AREA_TOWER2 }, ShotType.FIRE_AREA, SpriteSet.FIRE_AREA_TOWER1, SpriteSet.SINGLE_FIRE_AREA_TOWER_1, TowerKind.FLAME_WALL_TOWER_1), 
	/**
	 * The LOWER_RESISTENCE spec level climbs from 0 to 2 across the three melt tiers.
	 */
	FIRE_MELT_TOWER3(Faction.FIRE, 4, 0.8F, -1, 8200, 25.0F, 1.0F, 60.0F, 400.0F, new EffectSpec[] { new EffectSpec(
	EffectType.LOWER_RESISTENCE, 2) }, Layer.GROUND, null, ShotType.FIRE_MELT_SHOT, SpriteSet.FIRE_MELT_TOWER3, SpriteSet.SINGLE_FIRE_MELT_TOWER_3, TowerKind.MOLDEN_TOWER_3), 
	FIRE_MELT_TOWER2(Faction.FIRE, 3, 0.8F, 8300, 5400, 25.0F, 1.0F, 45.0F, 300.0F, new EffectSpec[] { new EffectSpec(
	EffectType.LOWER_RESISTENCE, 1) }, Layer.GROUND, new TowerType[] { FIRE_MELT_TOWER3 }, ShotType.FIRE_MELT_SHOT, SpriteSet.FIRE_MELT_TOWER2, SpriteSet.SINGLE_FIRE_MELT_TOWER_2, TowerKind.MOLDEN_TOWER_2), 
	FIRE_MELT_TOWER1(Faction.FIRE, 2, 0.8F, 5400, 2800, 25.0F, 1.0F, 30.0F, 200.0F, new EffectSpec[] { new EffectSpec(
	EffectType.LOWER_RESISTENCE, 0) }, Layer.GROUND, new TowerType[] { FIRE_MELT_TOWER2 }, ShotType.FIRE_MELT_SHOT, SpriteSet.FIRE_MELT_TOWER1, SpriteSet.SINGLE_FIRE_MELT_TOWER_1, TowerKind.MOLDEN_TOWER_1), 
	/**
	 * This constant uses the fixed-stat constructor; level, the XP of the next level and of this one, range, cadence,
	 * damage, gold and a 4.0 explosion area all come from that constructor, not from this line.
	 */
	FIRE_TOWER4(Faction.FIRE, Layer.ALL, ShotType.FIRE_EXPLOSION, SpriteSet.FIRE_DRAGON_TOWER3, SpriteSet.SINGLE_FIRE_TOWER_4, TowerKind.DRAGON_TOWER3), 
	/**
	 * Its next level's XP of 8500 matches the level XP that the fixed-stat constructor gives
	 * FIRE_TOWER4.
	 */
	FIRE_TOWER3(Faction.FIRE, 3, 0.8F, 8500, 5500, 30.0F, 0.85F, 45.0F, 300.0F, null, Layer.ALL, new TowerType[] { FIRE_TOWER4 }, ShotType.FIRE, SpriteSet.FIRE_DRAGON_TOWER2, SpriteSet.SINGLE_FIRE_TOWER_3, TowerKind.DRAGON_TOWER2), 
	FIRE_TOWER2(Faction.FIRE, 2, 0.8F, 5500, 2800, 30.0F, 1.3F, 40.0F, 200.0F, null, Layer.ALL, new TowerType[] { 
		FIRE_TOWER3, FIRE_AREA_TOWER1 }, ShotType.FIRE, SpriteSet.FIRE_DRAGON_TOWER1, SpriteSet.SINGLE_FIRE_TOWER_2, TowerKind.DRAGON_TOWER1), 
	/**
	 * Branches into the dragon line and the melt line; the shot type changes from FIRE_ARROW to
	 * FIRE at tier 2.
	 */
	FIRE_TOWER1(Faction.FIRE, 1, 0.8F, 2800, 1000, 25.0F, 1.25F, 26.0F, 100.0F, null, Layer.ALL, new TowerType[] { 
		FIRE_TOWER2, FIRE_MELT_TOWER1 }, ShotType.FIRE_ARROW, SpriteSet.FIRE_TOWER1, SpriteSet.SINGLE_FIRE_TOWER_1, TowerKind.FIRE_TOWER), 
	FIRE_TOWER0(Faction.FIRE, 0, 0.8F, 1000, 0, 20.0F, 1.25F, 20.0F, 100.0F, null, Layer.ALL, new TowerType[] { FIRE_TOWER1 }, ShotType.FIRE_ARROW, SpriteSet.FIRE_TOWER0, SpriteSet.SINGLE_FIRE_TOWER_0, TowerKind.FIRE_TOWER0), 
	/**
	 * Ice constants pass the same sprite as both icon and upgrade image.
	 */
	ICE_CRYSTAL_TOWER3(Faction.ICE, 4, 1.0F, -1, 9150, 30.0F, 0.8F, 60.0F, 400.0F, null, Layer.ALL, null, ShotType.ICE_FAST_SHOT1, SpriteSet.MAGIC_CRYSTAL_TOWER3, SpriteSet.MAGIC_CRYSTAL_TOWER3, TowerKind.BOREALIS_TOWER_2), 
	ICE_CRYSTAL_TOWER2(Faction.ICE, 3, 1.0F, 9150, 5850, 30.0F, 0.8F, 40.0F, 300.0F, null, Layer.ALL, new TowerType[] { ICE_CRYSTAL_TOWER3 }, ShotType.ICE_FAST_SHOT1, SpriteSet.MAGIC_CRYSTAL_TOWER2, SpriteSet.MAGIC_CRYSTAL_TOWER2, TowerKind.BOREALIS_TOWER_1), 
	ICE_MELT_TOWER3(Faction.ICE, 4, 1.0F, -1, 8200, 20.0F, 1.0F, 60.0F, 400.0F, new EffectSpec[] { new EffectSpec(
	EffectType.MANA_DRAIN, 2) }, Layer.GROUND, null, ShotType.ICE_MELT_SHOT, SpriteSet.MAGIC_MOVING_TOWER3, SpriteSet.MAGIC_MOVING_TOWER3, TowerKind.RUNE_TOWER_3), 
	ICE_MELT_TOWER2(Faction.ICE, 3, 1.0F, 8200, 5400, 20.0F, 1.0F, 50.0F, 300.0F, new EffectSpec[] { new EffectSpec(
	EffectType.MANA_DRAIN, 1) }, Layer.GROUND, new TowerType[] { ICE_MELT_TOWER3 }, ShotType.ICE_MELT_SHOT, SpriteSet.MAGIC_MOVING_TOWER2, SpriteSet.MAGIC_MOVING_TOWER2, TowerKind.RUNE_TOWER_2), 
	ICE_MELT_TOWER1(Faction.ICE, 2, 1.0F, 5400, 2900, 20.0F, 1.0F, 35.0F, 200.0F, new EffectSpec[] { new EffectSpec(
	EffectType.MANA_DRAIN, 0) }, Layer.GROUND, new TowerType[] { ICE_MELT_TOWER2 }, ShotType.ICE_MELT_SHOT, SpriteSet.MAGIC_MOVING_TOWER1, SpriteSet.MAGIC_MOVING_TOWER1, TowerKind.RUNE_TOWER_1), 
	ICE_TOWER4(Faction.ICE, 4, 1.0F, -1, 9150, 20.0F, 1.0F, 52.0F, 400.0F, new EffectSpec[] { new EffectSpec(EffectType.SLOW, 4) }, Layer.GROUND, null, ShotType.ICE_SHOT, SpriteSet.MAGIC_TOWER4, SpriteSet.MAGIC_TOWER4, TowerKind.FROZEN_TOWER_4), 
	ICE_TOWER3(Faction.ICE, 3, 1.0F, 9150, 5850, 20.0F, 1.0F, 45.0F, 300.0F, new EffectSpec[] { new EffectSpec(EffectType.SLOW, 3) }, Layer.GROUND, new TowerType[] { ICE_TOWER4 }, ShotType.ICE_SHOT, SpriteSet.MAGIC_TOWER3, SpriteSet.MAGIC_TOWER3, TowerKind.FROZEN_TOWER_3), 
	ICE_TOWER2(Faction.ICE, 2, 1.0F, 5850, 2900, 20.0F, 1.0F, 35.0F, 200.0F, new EffectSpec[] { new EffectSpec(EffectType.SLOW, 2) }, Layer.GROUND, new TowerType[] { 
		ICE_TOWER3, ICE_CRYSTAL_TOWER2 }, ShotType.ICE_SHOT, SpriteSet.MAGIC_TOWER2, SpriteSet.MAGIC_TOWER2, TowerKind.FROZEN_TOWER_2), 
	ICE_TOWER1(Faction.ICE, 1, 1.0F, 2900, 1000, 20.0F, 1.0F, 21.0F, 100.0F, new EffectSpec[] { new EffectSpec(EffectType.SLOW, 1) }, Layer.GROUND, new TowerType[] { 
		ICE_TOWER2, ICE_MELT_TOWER1 }, ShotType.ICE_SHOT, SpriteSet.MAGIC_TOWER1, SpriteSet.MAGIC_TOWER1, TowerKind.FROZEN_TOWER_1), 
	/**
	 * The SLOW spec level starts at 0 here and rises by one per tier to 4 in ICE_TOWER4.
	 */
	ICE_TOWER0(Faction.ICE, 0, 1.0F, 1000, 0, 20.0F, 1.0F, 17.0F, 100.0F, new EffectSpec[] { new EffectSpec(EffectType.SLOW, 0) }, Layer.GROUND, new TowerType[] { ICE_TOWER1 }, ShotType.ICE_SHOT, SpriteSet.MAGIC_TOWER0, SpriteSet.MAGIC_TOWER0, TowerKind.FROZEN_TOWER_0);
	
	/**
	 * Current stats, raised by applyUpgrade and put back to the base values by resetAll. Because
	 * they live on the shared enum constant, one change reaches every tower of this type.
	 */
	public float range;
	public float cadence;
	public float damage;
	public float gold;
	
	/**
	 * Base values are written once in initialize and are not changed anywhere else in this code;
	 * applyUpgrade computes its increments from them.
	 */
	public int baseNextLevelXp;
	public int baseLevelXp;
	public float baseRange;
	public float baseCadence;
	public float baseDamage;
	public float baseGold;
	public float baseExplosionArea;
	public int nextLevelXp;
	public int levelXp;
	/**
	 * Taken from the shot type's element, and left null when the shot type is null.
	 */
	public SpellElement projectile;
	public TowerKind towerModel;
	public SpriteSet iconImage;
	public SpriteSet upgradeImage;
	/**
	 * effects is null until resetAll creates it; baseEffects stays null for constants built
	 * without effect specs.
	 */
	Vector effects;
	Vector baseEffects;
	/**
	 * The splash-radius and fixed-stat constructors force this to 0.8.
	 */
	float upgradeFactor;
	TowerType[] upgrades;
	ShotType shotType;
	Faction element;
	/**
	 * Field initializers run before the constructor body, so this 0 is written first and the value
	 * from initialize survives. The same order lets the splash-radius constructor set splashRadius
	 * after initialize returns.
	 */
	public float explosionArea = 0.0F;
	public Layer targetType;
	int level;
	public float splashRadius = 0.0F;
	
	/**
	 * Passes an explosion area of 0 to initialize.
	 */
	private TowerType(Faction element_, int level_, float upgradeFactor_, int nextLevelXp_, int levelXp_, float range_, float cadence_, float damage_, float gold_, EffectSpec[] spec, Layer targetType_, TowerType[] upgrades_, ShotType shotType_, SpriteSet iconImage_, SpriteSet upgradeImage_, TowerKind towerModel_)
	{
		initialize(element_, level_, upgradeFactor_, nextLevelXp_, levelXp_, range_, cadence_, damage_, gold_, 0.0F, spec, targetType_, upgrades_, shotType_, iconImage_, upgradeImage_, towerModel_);
	}

	private TowerType(Faction element_, int level_, int nextLevelXp_, int levelXp_, float range_, float splashRadius_, float cadence_, float damage_, float gold_, Layer targetType_, TowerType[] upgrades_, ShotType shotType_, SpriteSet iconImage_, SpriteSet upgradeImage_, TowerKind towerModel_)
	{
		// The null spec leaves baseEffects null; resetAll then gives such towers an empty effects
		// vector.
		initialize(element_, level_, 0.8F, nextLevelXp_, levelXp_, range_, cadence_, damage_, gold_, 0.0F, null, targetType_, upgrades_, shotType_, iconImage_, upgradeImage_, towerModel_);
		// splashRadius has no base copy, so neither resetAll nor applyUpgrade changes it after
		// this point.
		splashRadius = splashRadius_;
	}

	// Top-level tower with fixed stats and an explosion area
	private TowerType(Faction element_, Layer targetType_, ShotType shotType_, SpriteSet iconImage_, SpriteSet upgradeImage_, TowerKind towerModel_) {
		// Level 4 and a next level's XP of -1, matching the other top-tier constants, with no upgrade
		// targets.
		initialize(element_, 4, 0.8F, -1, 8500, 30.0F, 0.85F, 55.0F, 400.0F, 4.0F, null, targetType_, null, shotType_, iconImage_, upgradeImage_, towerModel_);
	}

	/**
	 * Chained assignments give each base field and its current field the same starting value, so
	 * the current stats are valid even before the first resetAll.
	 */
	private void initialize(Faction element_, int level_, float upgradeFactor_, int nextLevelXp_, int levelXp_, float range_, float cadence_, float damage_, float gold_, float explosionArea_, EffectSpec[] spec, Layer targetType_, TowerType[] upgrades_, ShotType shotType_, SpriteSet iconImage_, SpriteSet upgradeImage_, TowerKind towerModel_) {
		level = level_;
		upgradeFactor = upgradeFactor_;
		towerModel = towerModel_;
		upgradeImage = upgradeImage_;

		baseNextLevelXp = (nextLevelXp = nextLevelXp_);
		baseLevelXp = (this.levelXp = levelXp_);
		baseRange = (this.range = range_);
		baseExplosionArea = (this.explosionArea = explosionArea_);
		baseCadence = (this.cadence = cadence_);
		baseDamage = (this.damage = damage_);
		baseGold = (gold = gold_);
		if (shotType_ != null) {
			projectile = shotType_.element;
		}
		if (spec != null) {
			// Copies the specs into a new vector, so later changes to the array passed in do not
			// reach baseEffects.
			baseEffects = new Vector();
			for (int i = 0; i < spec.length; i++) {
				baseEffects.add(spec[i]);
			}
		}
		upgrades = upgrades_;
		shotType = shotType_;
		iconImage = iconImage_;

		element = element_;
		targetType = targetType_;
	}

	// Restores every tower's current stats and effects from its base values
	public static void resetAll() {
		TowerType[] all_ = values();

		for (int i = 0; i < all_.length; i++) {
			TowerType tower = all_[i];
			if (tower.baseEffects != null) {
				// A copy rather than the base vector itself: addEffects appends to the copy, so
				// baseEffects keeps the constructor's specs across resets.
				tower.effects = new Vector(tower.baseEffects);
			} else {
				tower.effects = new Vector();
			}

			// Discards every upgrade applied since the last reset; for example, a damage raised to
			// 26 from a base of 20 goes back to 20.
			tower.range = tower.baseRange;
			tower.cadence = tower.baseCadence;
			tower.damage = tower.baseDamage;
			tower.gold = tower.baseGold;
			tower.nextLevelXp = tower.baseNextLevelXp;
			tower.levelXp = tower.baseLevelXp;
			tower.explosionArea = tower.baseExplosionArea;
		}
	}
	
	/**
	 * Returns the stored vector itself, which is null for constants built without effect specs.
	 */
	public final Vector getBaseEffects() {
		return baseEffects;
	}

	/**
	 * Increments come from the base value, not the current one, so repeated calls grow linearly.
	 * For example, base damage 20 with perLevel_ 0.1 gives 22, 24 and 26 over three calls rather
	 * than compounding. An attribute matching none of the checks changes nothing.
	 */
	public final void applyUpgrade(TowerAttribute attribute, float perLevel_) {
		if (attribute == TowerAttribute.CADENCIA) {
			cadence += baseCadence * perLevel_;
		}
		if (attribute == TowerAttribute.DAMAGE) {
			damage += baseDamage * perLevel_;
		}
		if (attribute == TowerAttribute.GOLD) {
			gold += baseGold * perLevel_;
		}
		if (attribute == TowerAttribute.RANGE) {
			range += baseRange * perLevel_;
		}
		// Only a nonzero base explosion area can grow. FIRE_TOWER4's 4.0 at 0.25 adds 1.0 per
		// call, while every other constant stays at 0.
		if (attribute == TowerAttribute.EXPLOSION_AREA) {
			explosionArea += baseExplosionArea * perLevel_;
		}
		// The two XP marks are truncated to int on each call. Example: a base of 1050 at 0.05
		// adds 52 per call, not 52.5. A tower whose next level's XP is -1 moves further below zero.
		if (attribute == TowerAttribute.XP_NEXT_LEVEL) {
			nextLevelXp = ((int)(nextLevelXp + baseNextLevelXp * perLevel_));
			// The current level's XP shifts too. For example, AIR_TOWER1 at 0.1 goes from 2900 to
			// 3190 next-level XP and from 1050 to 1155 level XP.
			levelXp = ((int)(levelXp + baseLevelXp * perLevel_));
		}
	}

	/**
	 * Appends in array order with no duplicate check, so adding the same spec twice lists it
	 * twice. Needs resetAll first, and the additions last only until the next resetAll.
	 */
	public final void addEffects(EffectSpec[] moreEffects_) {
		for (int i = 0; i < moreEffects_.length; i++) {
			effects.add(moreEffects_[i]);
		}
	}
	
	// Builds "<label> <level>" entries for effects that have a tower kind
	public final Vector describeEffects() {
		Vector vector = new Vector();

		for (int i = 0; i < effects.size(); i++) {
			// Specs whose type has no tower kind are skipped. The level is shown one higher than
			// stored, so a SLOW spec at level 0 yields its label followed by 1.
			if (((EffectSpec)effects.get(i)).type.towerKind != null) {
				vector.add(new StringBuilder()
				.append(((EffectSpec)effects.get(i)).type.towerKind.label).append(" ")
				.append(((EffectSpec)effects.get(i)).level + 1)
				.toString());
			}
		}

		return vector;
	}
}

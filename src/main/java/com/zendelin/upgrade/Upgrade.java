/*
 * Defines each tree bonus as a constant and records what it changes and how much per point. Each
 * of the six constructors fills only the fields its kind uses and sets kind to match, leaving the
 * others null or zero. UpgradeLevel later reads kind to decide where the value goes. byId finds a
 * constant from its stored number, and createEffects turns the effect list into specs for one
 * level.
 */
package com.zendelin.upgrade;

import com.zendelin.Faction;
import com.zendelin.SpellType;
import com.zendelin.StatType;
import com.zendelin.UpgradeType;
import com.zendelin.effect.EffectSpec;
import com.zendelin.effect.EffectType;
import com.zendelin.effect.ModifierKind;
import com.game.player.TowerAttribute;
import com.game.player.TowerFactory;
import com.game.player.TowerType;

/**
 * Constants 1 to 27 form three trees of nine (fire, air, ice) with required levels 0, 4, 4, 12,
 * 12, 20, 20, 28, 28; constants 28 to 34 are faction-wide bonuses with required level 0.
 */
public enum Upgrade {
	//fire tree
	METALURGY(1,       UpgradeType.GOLD, 25f, 0, 
			"Metalurgy", "Increases starting gold by 25 per point allocated.", Faction.FIRE),
	/**
	 * Built by the StatType constructor, so kind is SPELL_ATTRIBUTE and the value adds up per
	 * point: three points give -0.12 for the listed spell.
	 */
	INNERBURN(2,       StatType.MANA_COST, -0.04f, 4, new SpellType[]{SpellType.FIRE_SPELL},
			"Innerburn", "Reduces Meteor spell mana cost by 4 per point allocated.", Faction.FIRE),
	/**
	 * Built by the single-EffectType constructor: kind EFFECT_ATRIBUTE with no tower or spell
	 * list, so the modifier goes to the effect type itself.
	 */
	MOLTEN_POWER(3,   EffectType.LOWER_RESISTENCE, ModifierKind.INITIAL_VALUE, 0.02f, 4,
			"Molten Power", "Increases Molten Tower resistance and defence reduction by 2% per point allocated.", Faction.FIRE),
	IMPLOSION(4,       StatType.DAMAGE, 0.175f, 12, new SpellType[]{SpellType.FIRE_SPELL},
			"Implosion", "Increases Meteor spell damage by 35.", Faction.FIRE),
	/**
	 * The tower list comes from TowerFactory's fire group, so its members are decided there.
	 */
	FOUNDRY(5,         TowerAttribute.GOLD, -0.04f, 12, TowerFactory.fireTowers,
			"Foundry", "Reduces all Fire Towers upgrades gold cost by 4% per point allocated.", Faction.FIRE),
	MIND_SPARK(6,  TowerAttribute.XP_NEXT_LEVEL, -0.04f, 20, TowerFactory.fireTowers,
			"Mind Spark", "Reduces all Fire towers XP required for upgrading by 4% per point allocated.", Faction.FIRE),
	FIRE_BLAST(7,    TowerAttribute.EXPLOSION_AREA, 0.12f, 20, new TowerType[]{TowerType.FIRE_TOWER4},
			"Fire Blast", "Increases the area of explosion of the Dragon Tower shot by 12% per point allocated.", Faction.FIRE),
	/**
	 * Effect-list constructor with a tower list, giving kind TOWER_EFFECT; createEffects builds
	 * one spec per listed EffectType.
	 */
	BURN(8,           new EffectType[]{EffectType.DOT}, 28, new TowerType[]{TowerType.FIRE_AREA_TOWER1, TowerType.FIRE_AREA_TOWER2},
			"Burn", "Lava Tower damage causes enemies to burn for an additional 1"
					+ " for 12 seconds per point allocated.", Faction.FIRE),
	/**
	 * Same shape as BURN, but the spell list selects the SPELL_EFFECT constructor instead.
	 */
	MELTING_RAIN(9, new EffectType[]{EffectType.LOWER_RESISTENCE_SPELL}, 28, new SpellType[]{SpellType.FIRE_SPELL},
			"Melting Rain", "Meteor spell also reduces target's resistance in 10% per point allocated for 6 seconds.", Faction.FIRE),
	
	//air tree
	CONSTRUCTION(10,   UpgradeType.WALL_COST, -0.05f, 0,
			"Construction", "Reduces wall gold cost by 5% per point allocated.", Faction.AIR),
	ASPIRATION(11,     StatType.MANA_COST, -0.04f, 4, new SpellType[]{SpellType.AIR_SPELL}, 
			"Aspiration", "Reduces Lightning spell cost by 4 per point allocated.", Faction.AIR),
    SHOCK_ARROWS(12,      new EffectType[]{EffectType.STUN_FLY}, 4, new TowerType[]{TowerType.AIR_TOWER0, TowerType.AIR_TOWER1, TowerType.AIR_TOWER2, TowerType.AIR_TOWER3, TowerType.AIR_TOWER4},
    		"Shock Arrows", "Arrows from Guardian towers have a 5% chance to stun flying targets per point allocated.", Faction.AIR),
	OVERLOD(13,           StatType.DAMAGE, 0.10f, 12, new SpellType[]{SpellType.AIR_SPELL},
			"Overload", "Increases Lighting spell damage by 50 per point allocated.", Faction.AIR),
	MAGNETISM(14,       TowerAttribute.GOLD, -0.04f, 12, TowerFactory.airTowers,
			"Magnetism", "Reduces Air towers upgrades gold cost by 4% per point allocated.", Faction.AIR),
	WIND_OF_CHANGES(15, TowerAttribute.XP_NEXT_LEVEL, -0.04f, 20, TowerFactory.airTowers,
			"Wind of Changes", "Reduces all Air towers XP required for upgrading by 4% per point allocated.", Faction.AIR),
	SHOCKING_BLOW(16,   EffectType.STUN, ModifierKind.CHANCE, 0.01f, 20,
			"Shocking Blow", "Sword blows from Centurion Tower have a 1% chance to stun its targets per point allocated.", Faction.AIR),
    EARTHING(17,        TowerAttribute.DAMAGE, 0.05f, 28, new TowerType[]{TowerType.AIR_AREA_TOWER1, TowerType.AIR_AREA_TOWER2},
    		"Earthing", "Increases Colossus Tower damage by 5% per point allocated.", Faction.AIR),
	ELECTROCUTION(18,   new EffectType[]{EffectType.STUN_SPELL}, 28, new SpellType[]{SpellType.AIR_SPELL},
			"Electrocution", "Lightning spell stuns its target for 0.5 seconds per point allocated.", Faction.AIR),
	
    //ice tree
	INSPIRATION(19,   UpgradeType.MAX_MANA, 25f, 0,
			"Inspiration", "Increases maximum mana by 25 and initial mana by 10 per point allocated.", Faction.ICE),
	COLD_VERSE(20,         StatType.MANA_COST, -0.04f, 4, new SpellType[]{SpellType.ICE_SPELL}, 
			"Cold Verse", "Reduces Frost Circle spell mana cost by 4 per point allocated.", Faction.ICE),
    RUNIC_WORDS(21,        new EffectType[]{EffectType.MANA_DRAIN_SKILL}, 4, new TowerType[]{TowerType.ICE_MELT_TOWER1, TowerType.ICE_MELT_TOWER2},
    		"Runic Words", "Increases Rune Tower mana drain by 5 per point allocated.", Faction.ICE),
	FREEZING_CHORDS(22,    new EffectType[]{EffectType.SLOW_SPELL2}, 12, new SpellType[]{SpellType.ICE_SPELL},
			"Freezing Chords", "Increases Frost Circle spell slow effect by 8% per point allocated.", Faction.ICE),
	RALLY_SONG(23,      TowerAttribute.GOLD, -0.04f, 12, TowerFactory.iceTowers,
			"Rally Song", "Reduces Frost towers gold cost by 4% per point allocated.", Faction.ICE),
	ARCANE_KNOWLEDGE(24,  TowerAttribute.XP_NEXT_LEVEL, -0.04f, 20, TowerFactory.iceTowers,
			"Arcane Knowledge", "Reduces all Frost towers XP required for upgrading by 4% per point allocated.", Faction.ICE),
	CHORUS_OF_MAGIC(25,   UpgradeType.MANA_GROWTH, 0.08f, 20,
			"Chorus of Magic", "Increases mana regeneration by 8% per point allocated.", Faction.ICE),
	FREEZING_AURORA(26, new EffectType[]{EffectType.SLOW_SKILL}, 28, new TowerType[]{TowerType.ICE_CRYSTAL_TOWER2, TowerType.ICE_CRYSTAL_TOWER3},
			"Freezing Borealis", "Borealis Tower slows enemies by 10% per point allocated", Faction.ICE),
	GLACIALIZATION(27, new EffectType[]{EffectType.MANA_DRAIN_SPELL}, 28, new SpellType[]{SpellType.ICE_SPELL},
			"Glacialization", "Frost circle spell drains 15% mana per point allocated.", Faction.ICE),
	
	
	/**
	 * Entries 28 to 33 reuse the TowerAttribute constructor at required level 0 for one faction's
	 * towers each.
	 */
	AIR(28,  TowerAttribute.XP_NEXT_LEVEL, -0.1f, 0, TowerFactory.airTowers,
			"Air", "Air", Faction.AIR),
	ICE(29,  TowerAttribute.XP_NEXT_LEVEL, -0.1f, 0, TowerFactory.iceTowers,
			"Ice", "Ice", Faction.ICE),
	FIRE(30,  TowerAttribute.XP_NEXT_LEVEL, -0.1f, 0, TowerFactory.fireTowers,
			"Fire", "Fire", Faction.FIRE),
	ATV_AIR(31,  TowerAttribute.DAMAGE, 0.05f, 0, TowerFactory.airTowers, 
			"Air", "Air", Faction.AIR),
	ATV_ICE(32,  TowerAttribute.DAMAGE, 0.05f, 0, TowerFactory.iceTowers,
			"Ice", "Ice", Faction.ICE),
	ATV_FIRE(33,  TowerAttribute.DAMAGE, 0.05f, 0, TowerFactory.fireTowers,
			"Fire", "Fire", Faction.FIRE),
	/**
	 * Covers every TowerType through values() and carries faction FIRE.
	 */
	ATV_AIR_ICE_FIRE(34,  TowerAttribute.DAMAGE, 0.10f, 0, TowerType.values(), "All", "All", Faction.FIRE);
	
	
	/**
	 * Stored number that byId searches for; the constants use 1 to 34, each once.
	 */
	public int id;
    /**
     * Set by whichever constructor runs, never passed in; it tells which of the fields below are
     * filled.
     */
    public UpgradeKind kind;  	
    public String name, description;
    public EffectType[] effectTypes;
    /**
     * Single effect used by EFFECT_ATRIBUTE; the two effect-list kinds use effectTypes instead.
     */
    public EffectType effectType;
    public UpgradeType generalAttribute;
    /**
     * Towers touched by the two tower kinds; null for spell, single-effect and general kinds.
     */
    public TowerType[] towers;
 	public TowerAttribute towerAttribute;
 	public ModifierKind effect;
 	/**
 	 * Required level stored per constant; the values in the list are 0, 4, 12, 20 and 28.
 	 */
 	public int requiredLevel;
 	/**
 	 * Spells touched by the two spell kinds; null otherwise.
 	 */
 	public SpellType[] spells;
 	public StatType attribute;
 	/**
 	 * Amount per allocated point; UpgradeLevel multiplies it by the point count. It stays 0 for
 	 * the effect-list kinds.
 	 */
 	public float value;
 	public Faction faction;
 	
 
 	/**
 	 * TOWER_ATTRIBUTE: one tower stat scaled for the listed tower types.
 	 */
 	private Upgrade(int id, TowerAttribute attribute, float value, int level, TowerType[] towers, String name, String description, Faction faction){
 		this.id = id;
 		this.towerAttribute = attribute;
 		this.value = value;
 		this.towers = towers;
 		this.requiredLevel = level;
 		this.kind = UpgradeKind.TOWER_ATTRIBUTE;
 		this.name = name;
 		this.description = description;
 		this.faction = faction;
 	}
 	
 	/**
 	 * TOWER_EFFECT: an effect list for the listed towers; value stays 0.
 	 */
 	private Upgrade(int id,  EffectType[] types, int level, TowerType[] towers, String name, String description, Faction faction){
 		this.effectTypes = types;
 		this.id = id;
 		this.towers = towers;
 		this.requiredLevel = level;
 		this.kind = UpgradeKind.TOWER_EFFECT;
 		this.name = name;
 		this.description = description;
 		this.faction = faction;
 	}
 	
 	private Upgrade(int id, EffectType type, ModifierKind effect, float value, int level, String name, String description, Faction faction){
 		this.id = id;
 		this.effect = effect;
 		this.value = value;
 		this.requiredLevel = level;
 	    this.kind = UpgradeKind.EFFECT_ATRIBUTE;
 		this.name = name;
 		this.description = description;
 		this.faction = faction;
 		this.effectType = type;
 	}
 	
 	/**
 	 * SPELL_ATTRIBUTE: one spell stat and its value for the listed spells.
 	 */
 	private Upgrade(int id, StatType attribute, float value, int level, SpellType[] types, String name, String description, Faction faction){
 		this.id = id;
 		this.attribute = attribute;
 		this.value = value;
 		this.spells = types;
 		this.requiredLevel = level;
 		this.kind = UpgradeKind.SPELL_ATTRIBUTE;
 		this.name = name;
 		this.description = description;
 		this.faction = faction;
 	}
 	
 	
 	/**
 	 * SPELL_EFFECT: an effect list added to the listed spells.
 	 */
 	private Upgrade(int id, EffectType[] types, int level, SpellType[] spellTypes, String name, String description, Faction faction){
 		this.effectTypes = types;
 		this.id = id;
 		this.spells = spellTypes;
 		this.requiredLevel = level;
 		this.kind = UpgradeKind.SPELL_EFFECT;
 		this.name = name;
 		this.description = description;
 		this.faction = faction;
 	}
 	
 	/**
 	 * GENERAL_ATRIBUTE: an attribute and value with no tower or spell list.
 	 */
 	private Upgrade(int id, UpgradeType attribute, float value, int level, String name, String description, Faction faction){
 		this.id = id;
 		this.generalAttribute = attribute;
 		this.value = value;
 		this.requiredLevel = level;
 		this.kind = UpgradeKind.GENERAL_ATRIBUTE;
 		this.name = name;
 		this.description = description;
 		this.faction = faction;
 	}
 	
 	
 	/**
 	 * Linear scan over all constants that returns null when no id matches, so callers must handle
 	 * null for unknown numbers.
 	 */
 	public static Upgrade byId(int id){
 		for(int i = 0; i < Upgrade.values().length; i++){
 			if(id == Upgrade.values()[i].id) return Upgrade.values()[i];
 		}
 		return null;
 	}
 	
 	/**
 	 * Requires effectTypes, which only the TOWER_EFFECT and SPELL_EFFECT constructors set; other
 	 * kinds leave it null. Every spec gets the same level.
 	 */
 	public final EffectSpec[] createEffects(int level){
 		EffectSpec[] effects = new EffectSpec[effectTypes.length];
 		for(int i = 0; i < effectTypes.length; i++){
 			effects[i] = new EffectSpec(effectTypes[i], level);			
 		}
 		return effects;
 	}

}

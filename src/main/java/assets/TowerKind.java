/*
 * Maps each tower, effect and element constant to the text in its public label field, which the
 * constructor stores as given. Label numbers start at 1 while some constant suffixes start at 0,
 * so FIRE_TOWER0 reads "Fire Tower 1" and FROZEN_TOWER_4 reads "Frozen Tower 5"; the MOLDEN
 * constants are labelled "Molten", so shown text should come from label.
 */
package assets;

/**
 * Labels for towers, effects and elements 
 *
 */
public enum TowerKind{
	WAVE("WAVE - "),BARR("/"), FIRE_TOWER0("Fire Tower 1"), FIRE_TOWER("Fire Tower 2"),  DRAGON_TOWER1("Dragon Tower 1"),  DRAGON_TOWER2("Dragon Tower 2"),  DRAGON_TOWER3("Dragon Tower 3"), FLAME_WALL_TOWER_1("Flamewall Tower 1"), FLAME_WALL_TOWER_2("Flamewall Tower 2"),
	MOLDEN_TOWER_1("Molten Tower 1"), MOLDEN_TOWER_2("Molten Tower 2"), MOLDEN_TOWER_3("Molten Tower 3"),
	FROZEN_TOWER_0("Frozen Tower 1"), FROZEN_TOWER_1("Frozen Tower 2"), FROZEN_TOWER_2("Frozen Tower 3"), FROZEN_TOWER_3("Frozen Tower 4"), FROZEN_TOWER_4("Frozen Tower 5"), RUNE_TOWER_1("Rune Tower 1"), RUNE_TOWER_2("Rune Tower 2"), RUNE_TOWER_3("Rune Tower 3"), BOREALIS_TOWER_1("Borealis Tower 1"), BOREALIS_TOWER_2("Borealis Tower 2"), 
	GUARDIAN_TOWER_0("Guardian Tower 1"), GUARDIAN_TOWER_1("Guardian Tower 2"), GUARDIAN_TOWER_2("Guardian Tower 3"), GUARDIAN_TOWER_3("Guardian Tower 4"), GUARDIAN_TOWER_4("Guardian Tower 5"),  CENTURION_TOWER_1("Centurion Tower 1"), CENTURION_TOWER_2("Centurion Tower 2"), CENTURION_TOWER_3("Centurion Tower 3"),
	COLOSSUS_TOWER_1("Colossus Tower 1"), COLOSSUS_TOWER_2("Colossus Tower 2"),
	BURN("Burn"), MANA_DRAIN("Mana Drain"), MELT_PROTECTION("Melt Protection"), SLOW("Slow"), SPEED("Speed"), STUN("Stun"), STUN_FLY("Stun on flying creatures"), FIRE("Fire"), ICE("Ice"), AIR("Air"); 
	
	public String label;
	 TowerKind(String label){
		this.label = label;
	 }
	
}

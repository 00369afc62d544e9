/*
 * Gives each faction a tier entry that bundles its faction, a summary and a description text, a
 * numeric grade, and small and large icons. Entries are looked up by grade through fromGrade,
 * which scans the constants in declaration order.
 */
package com.zendelin;

import assets.ImageAsset;

public enum FactionTier {

	ICE_1(
			Faction.ICE,
			"Special: Frozen Bards gain access to the highest tier of Frost Skills. In addition, Frozen Towers they command gain +10% experience bonus.",
			"Description: Frozen Bards live reclusively in their glacial Island of Isenstar. "
					+ "They are a race of wise poets from an ancient tradition of arcane scholars. "
					+ "Masters of sound and cold, they use powerful magic to stagger their enemies, "
					+ "drain their power and smite them with the overwhelming sound of their words.",
			0, ImageAsset.GENERAL_ICE1, ImageAsset.GENERAL_ICE1_LARGE),

	AIR_1(
			Faction.AIR,
			"Special: Unbound gain access to the highest tier of Wind Skills. In addition, Wind Towers they command gain +10% experience bonus.",
			"Description: The air that moves, nourishes and lives in everything is seen as a goal of perfection by this people. "
					+ "The wind cannot be mastered, neither can these men of strength and resolve that aspire power above all earthly "
					+ "weaknesses, unbound, vassals only to their own will.",
			1, ImageAsset.GENERAL_AIR1, ImageAsset.GENERAL_AIR1_LARGE),

	FIRE_1(
			Faction.FIRE,
			"Special: Dragonkin gain access to the highest tier of Fire Skills. In addition, Fire Towers they command gain +10% experience bonus",
			"Description: Dragonkin believe themselves to be descendants of the ancient dragons. In their burning foundries of gold they "
					+ "have mastered the art of flame and metal. Anyone who trespasses the volcanic regions of Horin will have to "
					+ "face their unyielding trial of ancient fire.", 2,
			ImageAsset.GENERAL_FIRE1, ImageAsset.GENERAL_FIRE1_LARGE),

	;

	public Faction faction;
	public String summary;
	public String description;
	public ImageAsset iconSmall;
	public ImageAsset iconLarge;
	/**
	 * Numeric key for fromGrade. The three entries use 0, 1 and 2, so each grade maps to exactly
	 * one entry.
	 */
	public int grade;

	/**
	 * Fields are public and set once here. The grade comes before the icons in the parameter list,
	 * matching the argument order of each constant.
	 */
	private FactionTier(Faction faction, String summary, String description,
			int grade, ImageAsset iconSmall, ImageAsset iconLarge) {

		this.grade = grade;
		this.summary = summary;
		this.faction = faction;
		this.description = description;
		this.iconSmall = iconSmall;
		this.iconLarge = iconLarge;
	}

	/**
	 * Linear scan that returns the first constant whose grade matches, or null when none does. For
	 * example, grade 1 gives AIR_1 and grade 3 gives null, so callers must handle null.
	 */
	public static FactionTier fromGrade(int grade) {

		FactionTier values[] = FactionTier.values();
		for (int i = 0; i < values.length; i++) {
			if (values[i].grade == grade) {
				return values[i];
			}
		}
		return null;
	}
}

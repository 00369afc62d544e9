/*
 * Lists the game's achievements as enum constants. Each holds a title, an unlock condition, one or
 * more reward notes and an image asset, passed to the constructor in that order.
 */
package com.zendelin;

import assets.ImageAsset;

public enum Achievement {
	ATV1("The Incredible", "Slay the Underhulk in Winreach", new String[]{"Towers have + 5 % against Bosses."}, ImageAsset.ATV1),
	ATV2("Here, Doggie", "Slay the Hellhound in Everplains", new String[]{"Towers gain +5% against Bosses."}, ImageAsset.ATV2),
	ATV3("The Eye", "Slay the Beholder in Firehills", new String[]{ "Underlord loses its Invisibility Ability." }, ImageAsset.ATV3),
	ATV4("Dead General", "Slay Kalimor in Farflame", new String[]{ "The Underlord loses its Resistance to Air", "Air Towers deal +5% damage." }, ImageAsset.ATV4),
	ATV6("Dark Clouds", "Slay the Cloud Serpent in Isenbowl", new String[]{ "The Underlord loses its Resistance to Fire", "Fire Towers deal +5% damage." }, ImageAsset.ATV5),
	ATV5("Alliance Broken", "Slay the Regent in Redile", new String[]{ "The Underlord loses its Resistance to Ice", "Frost Towers deal +5% damage." }, ImageAsset.ATV6),
	ATV7("Hero","Slay the Cloud Serpent, the Regent and Kalimor", new String[]{ " Underlord loses its Spell Immunity."},ImageAsset.ATV7),
	ATV8("Rule the lord","Slay the Underlord", new String[]{ "All Towers gain +10% damage."},ImageAsset.ATV8),
	ATV9("Golden Emperor","Obtain a Gold Victory in every Stage", new String[]{ "The perfect Ending."},ImageAsset.ATV9);
	
	/**
	 * The unlock condition shown for the achievement. The constructor takes the title first, so
	 * argument order differs from field order.
	 */
	public String description;
	/**
	 * Reward lines, one string each. The array passed in is stored as is, so changing its elements
	 * changes the constant everywhere.
	 */
	public String[] notes;
	public String title;
	public ImageAsset image;
	
	private Achievement(String title, String description, String[] notes, ImageAsset image)
	{
		this.description = description;
		this.notes = notes;
		this.title = title;
		this.image = image;
	}
}

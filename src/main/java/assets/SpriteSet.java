/*
 * Catalogues the sprites the game draws as enum constants, each wrapping one or more SpriteSheet
 * descriptors that name an image path, a format, an orientation and a set of pixel numbers.
 * Callers ask a constant for getRegions, which calls buildRegions on first use; that asks every
 * sheet to build its frames and copies them, sheet by sheet, into one flat TextureRegion array
 * cached on the constant. Because each enum constant is a single instance, that cache and the
 * preload flag are shared by every user of the constant. The offset and size getters look only at
 * the first sheet, and constants built with the extra byte argument carry preload set to false.
 */
package assets;

/**
 * Constants are grouped by use: towers, shots, level gates, interface, creatures, effects, final
 * screens and single tower pictures. Many constants name the same image path and differ only in
 * their numbers, so moving art inside one image means editing every constant that names that path.
 * ordinal() follows declaration order, so inserting a constant shifts the ordinal of every
 * constant after it.
 */
public enum SpriteSet {

	/**
	 * FIRE_AREA_TOWER1 through FIRE_TOWER1 all read towers/fireTower, each as a single horizontal
	 * sheet, and all use the one-argument constructor, so preload stays true for them.
	 */
	FIRE_AREA_TOWER1(new SpriteSheet[] { new SpriteSheet(0, 0, 128, 128, 4,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "towers/fireTower") }),
	/**
	 * Identical to FIRE_AREA_TOWER1 except for the first number, 512, which equals 4 × 128, the
	 * fifth argument times the third argument of the entry above.
	 */
	FIRE_AREA_TOWER2(new SpriteSheet[] { new SpriteSheet(512, 0, 128, 128, 4,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "towers/fireTower") }),
	/**
	 * FIRE_DRAGON_TOWER1 to FIRE_DRAGON_TOWER3 differ only in the second number, 128, 256 and 384,
	 * each step equal to their shared fourth argument of 128.
	 */
	FIRE_DRAGON_TOWER1(new SpriteSheet[] { new SpriteSheet(0, 128, 85, 128, 12,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "towers/fireTower") }),
	/**
	 * Second stage of the dragon tower: one row of 128 below FIRE_DRAGON_TOWER1 in the second
	 * number, with every other argument unchanged.
	 */
	FIRE_DRAGON_TOWER2(new SpriteSheet[] { new SpriteSheet(0, 256, 85, 128, 12,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "towers/fireTower") }),
	/**
	 * Third stage of the dragon tower: second number 384, the last of the three rows stepped by
	 * 128.
	 */
	FIRE_DRAGON_TOWER3(new SpriteSheet[] { new SpriteSheet(0, 384, 85, 128, 12,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "towers/fireTower") }),
	/**
	 * The three FIRE_MELT_TOWER entries share the second number 512 and chain in the first: 0,
	 * then 180 = 2 × 90 (this entry's count times width arguments), then 450 = 180 + 3 × 90.
	 */
	FIRE_MELT_TOWER1(new SpriteSheet[] { new SpriteSheet(0, 512, 90, 128, 2,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "towers/fireTower") }),
	/**
	 * Starts at 180, where FIRE_MELT_TOWER1's two 90-wide steps end.
	 */
	FIRE_MELT_TOWER2(new SpriteSheet[] { new SpriteSheet(180, 512, 90, 128, 3,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "towers/fireTower") }),
	/**
	 * Starts at 450, which is 180 plus this entry's 3 × 90, so the three melt entries sit end to
	 * end.
	 */
	FIRE_MELT_TOWER3(new SpriteSheet[] { new SpriteSheet(450, 512, 90, 128, 3,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "towers/fireTower") }),
	/**
	 * FIRE_TOWER0 and FIRE_TOWER1 share the second number 640; FIRE_TOWER1 starts at 86, which is
	 * 1 × 86 from FIRE_TOWER0's single 86-wide step.
	 */
	FIRE_TOWER0(new SpriteSheet[] { new SpriteSheet(0, 640, 86, 128, 1,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "towers/fireTower") }),

	/**
	 * Four steps of 86 starting right after FIRE_TOWER0 on the same row.
	 */
	FIRE_TOWER1(new SpriteSheet[] { new SpriteSheet(86, 640, 86, 128, 4,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "towers/fireTower") }),


	/******************** GREEK TOWERS **********************/
	GREEK_TOWER1(new SpriteSheet[] { new SpriteSheet(0, 0, 64, 116, 12,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "towers/air1") }),
	/**
	 * GREEK_TOWER1 to GREEK_TOWER3 read towers/air1 with second numbers 0, 116 and 232, each step
	 * equal to the shared fourth argument of 116.
	 */
	GREEK_TOWER2(new SpriteSheet[] { new SpriteSheet(0, 116, 64, 116, 12,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "towers/air1") }),
	/**
	 * Third row of the Greek tower, at 232 = 2 × 116.
	 */
	GREEK_TOWER3(new SpriteSheet[] { new SpriteSheet(0, 232, 64, 116, 12,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "towers/air1") }),
	/**
	 * Three sheets at first number 768, which is 12 × 64 from the rows above, stacked at 0, 116
	 * and 232; getRegions concatenates them in that order, while getOffsetY and the size getters
	 * report only the first sheet.
	 */
	GREEK_TOWER4(new SpriteSheet[] { new SpriteSheet(768, 0, 64, 116, 4,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "towers/air1"),
			new SpriteSheet(768, 116, 64, 116, 4,
					Orientation.HORIZONTAL,
					ImageFormat.PNG, "towers/air1"),
			new SpriteSheet(768, 232, 64, 116, 4,
					Orientation.HORIZONTAL,
					ImageFormat.PNG, "towers/air1") }),
			
			
	/**
	 * GREEK_AREA_TOWER1 and GREEK_AREA_TOWER2 share the row at 348, right below the three 116-high
	 * rows (3 × 116 = 348), and are 158 high, taller than the Greek towers above.
	 */
	GREEK_AREA_TOWER1(new SpriteSheet[] { new SpriteSheet(0, 348, 56, 158, 7,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "towers/air1") }),
	
	/**
	 * Starts at 392, which is 7 × 56 from GREEK_AREA_TOWER1, so the two area stages sit side by
	 * side.
	 */
	GREEK_AREA_TOWER2(new SpriteSheet[] { new SpriteSheet(392, 348, 56, 158, 7,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "towers/air1") }),

	/**
	 * Four sheets on towers/airSword at (0,0), (798,0), (0,150), (798,150), where 798 = 7 × 114;
	 * getRegions joins them in array order, so the two sheets of one row are followed by the two
	 * sheets of the next.
	 */
	GREEK_SWORD_TOWER1(new SpriteSheet[] {
			new SpriteSheet(0, 0, 114, 150, 7,
					Orientation.HORIZONTAL,
					ImageFormat.PNG, "towers/airSword"),
			new SpriteSheet(798, 0, 114, 150, 7,
					Orientation.HORIZONTAL,
					ImageFormat.PNG, "towers/airSword"),
			new SpriteSheet(0, 150, 114, 150, 7,
					Orientation.HORIZONTAL,
					ImageFormat.PNG, "towers/airSword"),
			new SpriteSheet(798, 150, 114, 150, 7,
					Orientation.HORIZONTAL,
					ImageFormat.PNG, "towers/airSword")
	}),

	/**
	 * Same layout as GREEK_SWORD_TOWER1 shifted down by 300, which is two rows of 150.
	 */
	GREEK_SWORD_TOWER2(new SpriteSheet[] {
			new SpriteSheet(0, 300, 114, 150, 7,
					Orientation.HORIZONTAL,
					ImageFormat.PNG, "towers/airSword"),
			new SpriteSheet(798, 300, 114, 150, 7,
					Orientation.HORIZONTAL,
					ImageFormat.PNG, "towers/airSword"),
			new SpriteSheet(0, 450, 114, 150, 7,
					Orientation.HORIZONTAL,
					ImageFormat.PNG, "towers/airSword"),
			new SpriteSheet(798, 450, 114, 150, 7,
					Orientation.HORIZONTAL,
					ImageFormat.PNG, "towers/airSword")
	}),

	/**
	 * Same layout again, shifted by another 300 to start at 600.
	 */
	GREEK_SWORD_TOWER3(new SpriteSheet[] {
			new SpriteSheet(0, 600, 114, 150, 7,
					Orientation.HORIZONTAL,
					ImageFormat.PNG, "towers/airSword"),
			new SpriteSheet(798, 600, 114, 150, 7,
					Orientation.HORIZONTAL,
					ImageFormat.PNG, "towers/airSword"),
			new SpriteSheet(0, 750, 114, 150, 7,
					Orientation.HORIZONTAL,
					ImageFormat.PNG, "towers/airSword"),
			new SpriteSheet(798, 750, 114, 150, 7,
					Orientation.HORIZONTAL,
					ImageFormat.PNG, "towers/airSword")
	}),
	
	/**
	 * The only tower entry with vertical sheets; its two sheets sit at 1596 = 2 × 798 and 1660 =
	 * 1596 + 64, to the right of the sword tower rows on the same image.
	 */
	GREEK_TOWER0(new SpriteSheet[] {
			new SpriteSheet(1596, 0, 64, 96, 6,
					Orientation.VERTICAL,
					ImageFormat.PNG, "towers/airSword"),
			new SpriteSheet(1660, 0, 64, 96, 6,
					Orientation.VERTICAL,
					ImageFormat.PNG, "towers/airSword")
	
	}),

	/**
	 * MAGIC_TOWER0 to MAGIC_TOWER4 are single frames on towers/iceTower whose first numbers (318,
	 * 418, 214, 112, 10) do not rise with the stage number, so each stage must be looked up by its
	 * own constant.
	 */
	MAGIC_TOWER0(new SpriteSheet[] { new SpriteSheet(318, 0, 80, 112, 1,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "towers/iceTower") }),
	/**
	 * One frame at 418 on the same 112-high row as MAGIC_TOWER0.
	 */
	MAGIC_TOWER1(new SpriteSheet[] { new SpriteSheet(418, 0, 80, 112, 1,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "towers/iceTower") }),
	/**
	 * One frame at 214, left of MAGIC_TOWER0 on the shared row.
	 */
	MAGIC_TOWER2(new SpriteSheet[] { new SpriteSheet(214, 0, 80, 112, 1,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "towers/iceTower") }),
	/**
	 * One frame at 112 on the shared row.
	 */
	MAGIC_TOWER3(new SpriteSheet[] { new SpriteSheet(112, 0, 80, 112, 1,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "towers/iceTower") }),
	/**
	 * One frame at 10, the leftmost of the five magic tower stages.
	 */
	MAGIC_TOWER4(new SpriteSheet[] { new SpriteSheet(10, 0, 80, 112, 1,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "towers/iceTower") }),
	/**
	 * MAGIC_CRYSTAL_TOWER2 and MAGIC_CRYSTAL_TOWER3 read towers/boreal; stage 2 starts at 80 and
	 * stage 3 at 0, one 80-wide step apart.
	 */
	MAGIC_CRYSTAL_TOWER2(new SpriteSheet[] { new SpriteSheet(80, 0, 80, 94, 1,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "towers/boreal") }),
	/**
	 * The leftmost crystal stage on towers/boreal, at 0.
	 */
	MAGIC_CRYSTAL_TOWER3(new SpriteSheet[] { new SpriteSheet(0, 0, 80, 94, 1,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "towers/boreal") }),

	/**
	 * MAGIC_MOVING_TOWER1 to MAGIC_MOVING_TOWER3 read towers/iceMelt with heights 97, 104 and 185,
	 * so getHeight returns a different value for each stage.
	 */
	MAGIC_MOVING_TOWER1(new SpriteSheet[] { new SpriteSheet(2, 107, 80, 97, 1,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "towers/iceMelt") }),

	/**
	 * Four frames starting at first number 1 on the top row of towers/iceMelt.
	 */
	MAGIC_MOVING_TOWER2(new SpriteSheet[] { new SpriteSheet(1, 0, 80, 104, 4,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "towers/iceMelt") }),
	/**
	 * The tallest moving tower stage, 84 wide and 185 high, starting at second number 228.
	 */
	MAGIC_MOVING_TOWER3(new SpriteSheet[] { new SpriteSheet(-2, 228, 84, 185, 4,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "towers/iceMelt") }),

	/**
	 * The four WALL_SIMPLE sheets use a SpriteSheet constructor that takes only two numbers, so
	 * their width, height and count come from that constructor rather than from arguments here;
	 * getWidth and getHeight for WALL_SIMPLE depend on it.
	 */
	WALL_SIMPLE(new SpriteSheet[]{
			new SpriteSheet(0, 5, 
					Orientation.HORIZONTAL,
					ImageFormat.PNG, "towers/wall"),
			new SpriteSheet(98, 5, 
					Orientation.HORIZONTAL,
					ImageFormat.PNG, "towers/wall"),
			new SpriteSheet(206, 5, 
					Orientation.HORIZONTAL,
					ImageFormat.PNG, "towers/wall"),

			new SpriteSheet(304, 1, 
					Orientation.HORIZONTAL,
					ImageFormat.PNG, "towers/wall")

	}),

	/**
	 * WALL_TORRE through WALL_UP_RIGHT are single frames on towers/wall2, laid out in rows whose
	 * second numbers are 0, 85 and 162.
	 */
	WALL_TORRE(new SpriteSheet[] { new SpriteSheet(0, 0, 64, 82, 1,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "towers/wall2") }), 	
	/**
	 * The only wall piece 64 high; its neighbors on the row at 0 are 82 and 75 high.
	 */
	WALL_PEQUENO(new SpriteSheet[] { new SpriteSheet(67, 0, 64, 64, 1,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "towers/wall2") }), 
	/**
	 * Third piece on the first wall2 row, at 133.
	 */
	WALL_UP_LEFT(new SpriteSheet[] { new SpriteSheet(133, 0, 64, 75, 1,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "towers/wall2") }), 

	/**
	 * WALL_RIGHT, WALL_UP, WALL_DOWN and WALL_LEFT share the row at 85 and are 64 × 75 each.
	 */
	WALL_RIGHT(new SpriteSheet[] { new SpriteSheet(0, 85, 64, 75, 1,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "towers/wall2") }), 
	/**
	 * Second piece on the row at 85, at 67.
	 */
	WALL_UP(new SpriteSheet[] { new SpriteSheet(67, 85, 64, 75, 1,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "towers/wall2") }), 
	/**
	 * Third piece on the row at 85, at 133.
	 */
	WALL_DOWN(new SpriteSheet[] { new SpriteSheet(133, 85, 64, 75, 1,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "towers/wall2") }), 
	/**
	 * Fourth piece on the row at 85, at 200.
	 */
	WALL_LEFT(new SpriteSheet[] { new SpriteSheet(200, 85, 64, 75, 1,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "towers/wall2") }), 

	/**
	 * The two SMALL corner pieces are 75 wide while WALL_UP_RIGHT on the same row is 64, so code
	 * that assumes one wall width must read getWidth per constant.
	 */
	WALL_UP_RIGHT_SMALL(new SpriteSheet[] { new SpriteSheet(0, 162, 75, 75, 1,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "towers/wall2") }), 
	/**
	 * Starts at 80 on the row at 162, just after WALL_UP_RIGHT_SMALL's 75 pixels.
	 */
	WALL_UP_LEFT_SMALL(new SpriteSheet[] { new SpriteSheet(80, 162, 75, 75, 1,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "towers/wall2") }), 
	/**
	 * Starts at 155, which is 80 + 75, where WALL_UP_LEFT_SMALL ends.
	 */
	WALL_UP_RIGHT(new SpriteSheet[] { new SpriteSheet(155, 162, 64, 75, 1,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "towers/wall2") }), 
	/********************** SHOTS *************************/

	SHOT_AREA_FIRE0(new SpriteSheet[] { new SpriteSheet(0, 0, 32, 4, 2,
			Orientation.VERTICAL,
			ImageFormat.PNG, "shots/shotFire") }),
	/**
	 * The 0 and 180 shots are vertical sheets of 32 × 4 while the 90 and 270 shots are horizontal
	 * sheets of 4 × 32, so width, height and orientation swap together between the two pairs.
	 */
	SHOT_AREA_FIRE180(new SpriteSheet[] { new SpriteSheet(0, 8, 32, 4, 2,
			Orientation.VERTICAL,
			ImageFormat.PNG, "shots/shotFire") }),
	/**
	 * Horizontal 4 × 32 sheet at 32 on shots/shotFire, the 90 counterpart of the 32 × 4 shots
	 * above.
	 */
	SHOT_AREA_FIRE90(new SpriteSheet[] { new SpriteSheet(32, 0, 4, 32, 2,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "shots/shotFire") }),
	/**
	 * Same size and count as SHOT_AREA_FIRE90, starting 8 further right at 40.
	 */
	SHOT_AREA_FIRE270(new SpriteSheet[] { new SpriteSheet(40, 0, 4, 32, 2,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "shots/shotFire") }),
	/**
	 * CASCATA_FRONTAL and CASCATA_LATERAL also read shots/shotFire with small sizes of 3 × 16 and
	 * 4 × 9.
	 */
	CASCATA_FRONTAL(new SpriteSheet[] { new SpriteSheet(0, 16, 3, 16, 2,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "shots/shotFire") }),
	/**
	 * Lateral variant, 4 × 9, at (11, 18) on shots/shotFire.
	 */
	CASCATA_LATERAL(new SpriteSheet[] { new SpriteSheet(11, 18, 4, 9, 2,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "shots/shotFire") }),
	/**
	 * Same 32 × 8 size and count as ICE_MELT_SHOT, which reads shots/shotIce instead.
	 */
	MELT_SHOT(new SpriteSheet[] { new SpriteSheet(0, 32, 32, 8, 2,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "shots/shotFire") }),
	/**
	 * Six frames of 21 × 21 at second number 43 on shots/shotFire.
	 */
	FIRE_EXPLOSION(new SpriteSheet[] { new SpriteSheet(0, 43, 21, 21, 6,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "shots/shotFire") }),
	/**
	 * FIRE and FIRE_ARROW share the first number 99 and the 8 × 4 size; FIRE sits at second number
	 * 7 with two frames, FIRE_ARROW at 0 with one.
	 */
	FIRE(new SpriteSheet[] { new SpriteSheet(99, 7, 8, 4, 2,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "shots/shotFire") }),
	/**
	 * Single-frame counterpart of FIRE, four rows higher at second number 0.
	 */
	FIRE_ARROW(new SpriteSheet[] { new SpriteSheet(99, 0, 8, 4, 1,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "shots/shotFire") }),

	/**
	 * The only entry reading shots/airAreaShot, with five 102 × 102 frames.
	 */
	AIR_AREA_SHOT(new SpriteSheet[] { new SpriteSheet(0, 0, 102, 102, 5,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "shots/airAreaShot") }),

	/**
	 * AIR_EXPLOSION and AIR_SHOT both start at (0, 0) on shots/shotAir but with different sizes
	 * and orientations.
	 */
	AIR_EXPLOSION(new SpriteSheet[] { new SpriteSheet(0, 0, 32, 32, 4,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "shots/shotAir") }),
	/**
	 * Vertical sheet of three 4 × 4 frames at (0, 0), shared with AIR_EXPLOSION's origin.
	 */
	AIR_SHOT(new SpriteSheet[] { new SpriteSheet(0, 0, 4, 4, 3,
			Orientation.VERTICAL,
			ImageFormat.PNG, "shots/shotAir") }),
	/**
	 * Starts at second number 12, which is 3 × 4, just past AIR_SHOT's three vertical frames.
	 */
	AIR_SHOT_INRO(new SpriteSheet[] { new SpriteSheet(0, 12, 4, 4, 1,
			Orientation.VERTICAL,
			ImageFormat.PNG, "shots/shotAir") }),

	/**
	 * The four AIR_WAVE_SHOT entries share shots/shotAir and a 32 × 32 size: 180 and 270 sit on
	 * the row at 64, 0 and 90 on the row at 96, and each pair is split at 128 = 4 × 32.
	 */
	AIR_WAVE_SHOT180(new SpriteSheet[] { new SpriteSheet(0, 64, 32, 32, 4,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "shots/shotAir") }),
	/**
	 * Right half of the row at 64, starting at 128.
	 */
	AIR_WAVE_SHOT270(new SpriteSheet[] { new SpriteSheet(128, 64, 32, 32, 4,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "shots/shotAir") }),
	
	
	/**
	 * Left half of the row at 96, starting at 0.
	 */
	AIR_WAVE_SHOT0(new SpriteSheet[] { new SpriteSheet(0, 96, 32, 32, 4,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "shots/shotAir") }),
	/**
	 * Right half of the row at 96, starting at 128.
	 */
	AIR_WAVE_SHOT90(new SpriteSheet[] { new SpriteSheet(128, 96, 32, 32, 4,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "shots/shotAir") }),
	
	
	
	/**
	 * ICE_SHOT and the ICE_FAST_SHOT entries read shots/shotIce; the three fast shots share 32 × 8
	 * and sit at second numbers 8, 16 and 24.
	 */
	ICE_SHOT(new SpriteSheet[] { new SpriteSheet(0, 0, 12, 4, 2,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "shots/shotIce") }),
	/**
	 * Same 32 × 8 size and count as MELT_SHOT, at 32 on shots/shotIce.
	 */
	ICE_MELT_SHOT(new SpriteSheet[] { new SpriteSheet(32, 0, 32, 8, 2,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "shots/shotIce") }),
	/**
	 * First fast shot row, at 8 on shots/shotIce.
	 */
	ICE_FAST_SHOT1(new SpriteSheet[] { new SpriteSheet(0, 8, 32, 8, 3,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "shots/shotIce") }),
	/**
	 * Second fast shot row, at 16.
	 */
	ICE_FAST_SHOT2(new SpriteSheet[] { new SpriteSheet(0, 16, 32, 8, 3,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "shots/shotIce") }),
	/**
	 * Third fast shot row, at 24.
	 */
	ICE_FAST_SHOT3(new SpriteSheet[] { new SpriteSheet(0, 24, 32, 8, 3,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "shots/shotIce") }),

	/**
	 * Two sheets with 5 and 4 frames, one row of 102 apart; getRegions returns the first sheet's
	 * frames before the second's.
	 */
	ICE_SPELL(new SpriteSheet[] {

			new SpriteSheet(0, 0, 102, 102, 5,
					Orientation.HORIZONTAL,
					ImageFormat.PNG, "shots/iceSpell"),
			new SpriteSheet(0, 102, 102, 102, 4,
					Orientation.HORIZONTAL,
					ImageFormat.PNG, "shots/iceSpell")

	}),

	
	/**
	 * Five frames of 32 × 128, the only entry reading shots/airSpell.
	 */
	AIR_SPELL(new SpriteSheet[] { new SpriteSheet(0, 0, 32, 128, 5,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "shots/airSpell") }),

	/**
	 * FIRE_SPELL_MAIN and FIRE_SPELL_EXPLOSION share shots/fireSpell; the explosion starts at 512
	 * and uses 128 × 128 sizes against the main spell's 64 × 64.
	 */
	FIRE_SPELL_MAIN(new SpriteSheet[] { new SpriteSheet(0, 0, 64, 64, 4,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "shots/fireSpell") }),
	
	/**
	 * Six 128 × 128 frames starting at 512 on shots/fireSpell.
	 */
	FIRE_SPELL_EXPLOSION(new SpriteSheet[] { new SpriteSheet(512, 0, 128, 128, 6,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "shots/fireSpell") }),

	/**
	 * Level gate and spawn entries all use the byte constructor, so preload is false; the SAIDA
	 * entries read GIF files and the ENTRADA entries PNG files.
	 */
	SAIDA_LATERAL(new SpriteSheet[] { new SpriteSheet(0, 0, 128, 128, 1,
			Orientation.VERTICAL,
			ImageFormat.GIF, "levels/gateside") }, (byte) 0),
	/**
	 * SAIDA_FRONTAL and SAIDA_TRASEIRA have identical numbers and differ only in the image path.
	 */
	SAIDA_FRONTAL(new SpriteSheet[] { new SpriteSheet(0, 88, 128, 168, 1,
			Orientation.VERTICAL,
			ImageFormat.GIF, "levels/gatefront") }, (byte) 0),
	/**
	 * Same numbers as SAIDA_FRONTAL, reading levels/gateback instead.
	 */
	SAIDA_TRASEIRA(new SpriteSheet[] { new SpriteSheet(0, 88, 128, 168, 1,
			Orientation.VERTICAL,
			ImageFormat.GIF, "levels/gateback") }, (byte) 0), 

	/**
	 * ENTRADA_ESQUERDA and ENTRADA_DIREITA share the same numbers and differ only in their image
	 * paths.
	 */
	ENTRADA_ESQUERDA(new SpriteSheet[] { new SpriteSheet(0, 0, 128, 128, 1,
			Orientation.VERTICAL,
			ImageFormat.PNG, "levels/spawnleft") }, (byte) 0),	

	/**
	 * Same numbers as ENTRADA_ESQUERDA, reading levels/spawnside.
	 */
	ENTRADA_DIREITA(new SpriteSheet[] { new SpriteSheet(0, 0, 128, 128, 1,
			Orientation.VERTICAL,
			ImageFormat.PNG, "levels/spawnside") }, (byte) 0),
	/**
	 * Starts at second number 56 and is 200 high, taller than the side spawns.
	 */
	ENTRADA_FRONTAL(new SpriteSheet[] { new SpriteSheet(0, 56, 128, 200, 1,
			Orientation.VERTICAL,
			ImageFormat.PNG, "levels/spawnFronte") }, (byte) 0),
	/**
	 * The smallest spawn picture, 64 × 107 starting at second number 21.
	 */
	ENTRADA_TRASEIRA(new SpriteSheet[] { new SpriteSheet(0, 21, 64, 107, 1,
			Orientation.VERTICAL,
			ImageFormat.PNG, "levels/spawnback2") }, (byte) 0),

	/*************************** INTERFACE **************************/
	PANEL_UPGRADE(new SpriteSheet[] { new SpriteSheet(0, 0, 310, 256, 1,
			Orientation.VERTICAL,
			ImageFormat.JPG, "interface/panelUpgrade") }),
	/**
	 * Single 256 × 128 PNG; unlike PANEL_UPGRADE it is not a JPG.
	 */
	PANEL_SOMBRA(new SpriteSheet[] { new SpriteSheet(0, 0, 256, 128, 1,
			Orientation.VERTICAL,
			ImageFormat.PNG, "interface/Sombra") }),

	/**
	 * The picture entries read JPG files; among them only PICTURE_GENERAL_UNDEAD uses the byte
	 * constructor.
	 */
	PICTURE_ADVISOR(new SpriteSheet[] { new SpriteSheet(0, 0, 128, 128, 1,
			Orientation.HORIZONTAL,
			ImageFormat.JPG, "interface/advisor") }),

	/**
	 * Single 128 × 128 JPG, keeps preload true.
	 */
	PICTURE_UNDERLOARD(new SpriteSheet[] { new SpriteSheet(0, 0, 128, 128, 1,
			Orientation.HORIZONTAL,
			ImageFormat.JPG, "interface/Underlord") }),

	/**
	 * The only picture entry at 256 × 256 and the only one with preload false.
	 */
	PICTURE_GENERAL_UNDEAD(new SpriteSheet[] { new SpriteSheet(0, 0, 256, 256, 1,
			Orientation.HORIZONTAL,
			ImageFormat.JPG, "interface/KalimorDead") }, (byte) 0),
	/**
	 * Single 128 × 128 JPG, keeps preload true.
	 */
	PICTURE_GENERAL(new SpriteSheet[] { new SpriteSheet(0, 0, 128, 128, 1,
			Orientation.HORIZONTAL,
			ImageFormat.JPG, "interface/Kalimor") }),
		
	/**
	 * BT_MAIN through BT_SHARE use the byte constructor; BT_SELL_TOWER and the tower menu buttons
	 * below use the one-argument constructor and keep preload true.
	 */
	BT_MAIN(new SpriteSheet[] { new SpriteSheet(0, 0, 192, 64, 1,
			Orientation.VERTICAL,
			ImageFormat.PNG, "interface/Buttons/b_proceed") }, (byte) 0),	
	
	/**
	 * Same 192 × 64 single frame as BT_MAIN, on its own file.
	 */
	BT_SKIP(new SpriteSheet[] { new SpriteSheet( 0, 0, 192, 64,1,
		    Orientation.VERTICAL,
			ImageFormat.PNG, "interface/Buttons/b_skip") }, (byte) 0),	
			
	/**
	 * Same 192 × 64 size, reading interface/Buttons/b_close512.
	 */
	BT_CLOSE(new SpriteSheet[] { new SpriteSheet(0, 0, 192, 64, 1,
			Orientation.VERTICAL,
			ImageFormat.PNG, "interface/Buttons/b_close512") }, (byte) 0),	
			
	//REPLAY****************
	
	BT_REPLAY(new SpriteSheet[] { new SpriteSheet(0, 0, 192, 64, 1,
			Orientation.VERTICAL,
			ImageFormat.PNG, "interface/Buttons/b_replay2") }, (byte) 0),
	
	/**
	 * Same 192 × 64 size, preload false.
	 */
	BT_ENDING(new SpriteSheet[] { new SpriteSheet(0, 0, 192, 64, 1,
			Orientation.VERTICAL,
			ImageFormat.PNG, "interface/Buttons/b_ending") }, (byte) 0),		

	/**
	 * 150 × 50, smaller than the other 192 × 64 buttons in this group.
	 */
	BT_SHARE(new SpriteSheet[] { new SpriteSheet(0, 0, 150, 50, 1,
					Orientation.VERTICAL,
					ImageFormat.PNG, "interface/Buttons/b_share2") }, (byte) 0),

	/**
	 * Single 64 × 64 frame, keeps preload true.
	 */
	BT_SELL_TOWER(new SpriteSheet[] { new SpriteSheet( 0, 0, 64, 64,1,
		    Orientation.VERTICAL,
			ImageFormat.PNG, "interface/sell") }),
	
	/**
	 * Two frames side by side on one horizontal sheet, so getRegions returns two regions for the
	 * two button states on that image.
	 */
	BT_UPGRADE_OR_NOT_TOWER(new SpriteSheet[] { new SpriteSheet( 0, 0, 64, 64,2,
		    Orientation.HORIZONTAL,
			ImageFormat.PNG, "interface/btUpgrade") }),
	
	/*************************** TOWER INTERFACE ****************************/
	
   BT_CLOSE_MENU_TOWER(new SpriteSheet[] { new SpriteSheet( 0, 0, 64, 64,1,
		    Orientation.VERTICAL,
			ImageFormat.PNG, "interface/b_closeX") }),
     
   /**
    * Two horizontal frames like BT_UPGRADE_OR_NOT_TOWER, on interface/btOnOff.
    */
   BT_ON_OFF_TOWER(new SpriteSheet[] { new SpriteSheet( 0, 0, 64, 64,2,
		    Orientation.HORIZONTAL,
			ImageFormat.PNG, "interface/btOnOff") }),		

	/**
	 * Two horizontal 64 × 64 frames on interface/Train.
	 */
	BT_TRAIN(new SpriteSheet[] { new SpriteSheet(0, 0, 64, 64, 2,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "interface/Train") }),

	/**
	 * ZOOM_BAR and ZOOM_BAR_BUTTON use the byte constructor; the bar is only 16 × 2.
	 */
	ZOOM_BAR(new SpriteSheet[] { new SpriteSheet(0, 0, 16, 2, 1,
			Orientation.VERTICAL,
			ImageFormat.PNG, "interface/zoombar") }, (byte) 0),
	/**
	 * 32 × 64 handle, preload false.
	 */
	ZOOM_BAR_BUTTON(new SpriteSheet[] { new SpriteSheet(0, 0, 32, 64, 1,
			Orientation.VERTICAL,
			ImageFormat.PNG, "interface/barHandle") }, (byte) 0),
	/**
	 * QUADRANTE_IMPEDIDO and QUADRANTE share the 120 × 120 size, as do the four RANGE_QUAD entries
	 * below, so swapping between them keeps the same getWidth and getHeight.
	 */
	QUADRANTE_IMPEDIDO(new SpriteSheet[] { new SpriteSheet(0, 0, 120, 120, 1,
			Orientation.VERTICAL,
			ImageFormat.PNG,
			"interface/rangeSquareRed") }),
	/**
	 * Same 120 × 120 size as QUADRANTE_IMPEDIDO, on its own file.
	 */
	QUADRANTE(new SpriteSheet[] { new SpriteSheet(0, 0, 120, 120, 1,
			Orientation.VERTICAL,
			ImageFormat.PNG, "interface/RangeSquare") }),
	/**
	 * 128 × 128 single frame on interface/rangeWhite.
	 */
	RANGE_TOWER(new SpriteSheet[] { new SpriteSheet(0, 0, 128, 128, 1,
			Orientation.VERTICAL,
			ImageFormat.PNG, "interface/rangeWhite") }),
													
			/**
			 * The three MIN_RANGE entries share 256 × 256 and differ only in their image paths.
			 */
			MIN_RANGE_50(new SpriteSheet[] { new SpriteSheet(0, 0, 256, 256, 1,
			Orientation.VERTICAL,
			ImageFormat.PNG, "interface/rangeRed50") }),
			
	/**
	 * Same numbers as MIN_RANGE_50, reading interface/rangeRed62.
	 */
	MIN_RANGE_62(new SpriteSheet[] { new SpriteSheet(0, 0, 256, 256, 1,
					Orientation.VERTICAL,
					ImageFormat.PNG, "interface/rangeRed62") }),		
	
	/**
	 * Same numbers as MIN_RANGE_50, reading interface/rangeRed70.
	 */
	MIN_RANGE_70(new SpriteSheet[] { new SpriteSheet(0, 0, 256, 256, 1,
					Orientation.VERTICAL,
					ImageFormat.PNG, "interface/rangeRed70") }),				

	/**
	 * The four RANGE_QUAD entries have identical numbers and differ only in their image paths.
	 */
	RANGE_QUAD_20(new SpriteSheet[] { new SpriteSheet(0, 0, 120, 120, 1,
					Orientation.VERTICAL,
					ImageFormat.PNG, "interface/RangeSquare20") }),
		
	/**
	 * Same numbers as RANGE_QUAD_20, reading interface/RangeSquare25.
	 */
	RANGE_QUAD_25(new SpriteSheet[] { new SpriteSheet(0, 0, 120, 120, 1,
							Orientation.VERTICAL,
							ImageFormat.PNG, "interface/RangeSquare25") }),
	/**
	 * Same numbers as RANGE_QUAD_20, reading interface/RangeSquareRed20.
	 */
	RANGE_QUAD_20_RED(new SpriteSheet[] { new SpriteSheet(0, 0, 120, 120, 1,
							Orientation.VERTICAL,
							ImageFormat.PNG, "interface/RangeSquareRed20") }),
	/**
	 * Same numbers as RANGE_QUAD_20, reading interface/RangeSquareRed25.
	 */
	RANGE_QUAD_25_RED(new SpriteSheet[] { new SpriteSheet(0, 0, 120, 120, 1,
									Orientation.VERTICAL,
									ImageFormat.PNG, "interface/RangeSquareRed25") }),

	/**
	 * COIN and HEART are vertical single frames while MANA is horizontal; with one frame each, all
	 * three return one region.
	 */
	COIN(new SpriteSheet[] { new SpriteSheet(0, 0, 64, 64, 1,
			Orientation.VERTICAL,
			ImageFormat.PNG, "interface/coin") }),

	/**
	 * Same 64 × 64 single frame as COIN.
	 */
	HEART(new SpriteSheet[] { new SpriteSheet(0, 0, 64, 64, 1,
			Orientation.VERTICAL,
			ImageFormat.PNG, "interface/heart") }),

	/**
	 * Same 64 × 64 single frame, declared horizontal.
	 */
	MANA(new SpriteSheet[] { new SpriteSheet(0, 0, 64, 64, 1,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "interface/mana") }),

	/**
	 * PAUSE_BUTTON has two 128 × 64 frames and PLAY_BUTTON three, so their region arrays differ in
	 * length.
	 */
	PAUSE_BUTTON(new SpriteSheet[] { new SpriteSheet(0, 0, 128, 64, 2,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "interface/pauseButton") }),	

	/**
	 * Three horizontal 128 × 64 frames on interface/playButton.
	 */
	PLAY_BUTTON(new SpriteSheet[] { new SpriteSheet(0, 0, 128, 64, 3,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "interface/playButton") }),

	/**
	 * The seven ICONE entries from here to ICONE_ICE_SPELL cut an 80 × 80 grid out of
	 * interface/iconeAirWall: columns at 0, 80 and 160 and rows at 0, 80 and 160.
	 */
	ICONE_AIR_TOWER(new SpriteSheet[] { new SpriteSheet(0, 0, 80, 80, 1,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "interface/iconeAirWall") }),

	/**
	 * Column 80, row 0 of the icon grid.
	 */
	ICONE_AIR_SPELL(new SpriteSheet[] { new SpriteSheet(80, 0, 80, 80, 1,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "interface/iconeAirWall") }),

	/**
	 * Column 160, row 0; the only icon in the third column.
	 */
	ICONE_WALL(new SpriteSheet[] { new SpriteSheet(160, 0, 80, 80, 1,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "interface/iconeAirWall") }),

	/**
	 * Column 0, row 80.
	 */
	ICONE_FIRE_TOWER(new SpriteSheet[] { new SpriteSheet(0, 80, 80, 80, 1,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "interface/iconeAirWall") }),

	/**
	 * Column 80, row 80.
	 */
	ICONE_FIRE_SPELL(new SpriteSheet[] { new SpriteSheet(80, 80, 80, 80, 1,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "interface/iconeAirWall") }),

	/**
	 * Column 0, row 160.
	 */
	ICONE_ICE_TOWER(new SpriteSheet[] { new SpriteSheet(0, 160, 80, 80, 1,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "interface/iconeAirWall") }),

	/**
	 * Column 80, row 160, the last cell of the grid used here.
	 */
	ICONE_ICE_SPELL(new SpriteSheet[] { new SpriteSheet(80, 160, 80, 80, 1,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "interface/iconeAirWall") }),

	/**
	 * Single 64 × 64 frame on interface/close.
	 */
	ICONE_ANUL(new SpriteSheet[] { new SpriteSheet(0, 0, 64, 64, 1,
			Orientation.VERTICAL,
			ImageFormat.PNG, "interface/close") }),

	/**
	 * ICONE_UP and ICONE_UP_RED share 32 × 32 and differ only in their image paths under towers.
	 */
	ICONE_UP(new SpriteSheet[] { new SpriteSheet(0, 0, 32, 32, 1,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "towers/iconeUp") }),
			
		 /**
		  * Same 32 × 32 frame on towers/iconeUpRed.
		  */
		 ICONE_UP_RED(new SpriteSheet[] { new SpriteSheet(0, 0, 32, 32, 1,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "towers/iconeUpRed") }),					

	/**
	 * The three MOVING spell icons share 64 × 64 single frames and differ only in their image
	 * paths.
	 */
	MOVING_FIRE_SPELL(new SpriteSheet[] { new SpriteSheet(0, 0, 64, 64, 1,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "interface/spelliconsfire") }),

	/**
	 * Same numbers as MOVING_FIRE_SPELL, reading interface/spelliconsgreek.
	 */
	MOVING_AIR_SPELL(new SpriteSheet[] { new SpriteSheet(0, 0, 64, 64, 1,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "interface/spelliconsgreek") }),

	/**
	 * Same numbers as MOVING_FIRE_SPELL, reading interface/spelliconsfrost.
	 */
	MOVING_ICE_SPELL(new SpriteSheet[] { new SpriteSheet(0, 0, 64, 64, 1,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "interface/spelliconsfrost") }),
	/***************************** TELA FINAL **************************/
	VICTORY_PANEL(new SpriteSheet[] { new SpriteSheet(0, 0, 512, 128, 1,
			Orientation.VERTICAL,
			ImageFormat.PNG, "interface/Victory") }, (byte) 0),
	/**
	 * VICTORY_PANEL and DEFEAT_PANEL share 512 × 128 and both use the byte constructor.
	 */
	DEFEAT_PANEL(new SpriteSheet[] { new SpriteSheet(0, 0, 512, 128, 1,
			Orientation.VERTICAL,
			ImageFormat.PNG, "interface/Defeat") }, (byte) 0),
	/**
	 * The medal, medal shine and skull entries all use the byte constructor; the shines are 128 ×
	 * 128 and the medals and skull 256 × 256.
	 */
	GOLD_MEDAL_SHINE(new SpriteSheet[] { new SpriteSheet(0, 0, 128, 128, 1,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "interface/MedalGoldShine") },
			(byte) 0),
	/**
	 * Same 128 × 128 size as GOLD_MEDAL_SHINE, reading interface/MedalSilverShine.
	 */
	SILVER_MEDAL_SHINE(new SpriteSheet[] { new SpriteSheet(0, 0, 128, 128,
			1, Orientation.HORIZONTAL,
			ImageFormat.PNG,
			"interface/MedalSilverShine") }, (byte) 0),
	/**
	 * 256 × 256 single frame, preload false.
	 */
	GOLD_MEDAL(new SpriteSheet[] { new SpriteSheet(0, 0, 256, 256, 1,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "interface/MedalGold") },
			(byte) 0),
	/**
	 * Same numbers as GOLD_MEDAL, reading interface/MedalSilver.
	 */
	SILVER_MEDAL(new SpriteSheet[] { new SpriteSheet(0, 0, 256, 256, 1,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "interface/MedalSilver") },
			(byte) 0),
	/**
	 * Same numbers as GOLD_MEDAL, reading interface/MedalBronze.
	 */
	BRONZE_MEDAL(new SpriteSheet[] { new SpriteSheet(0, 0, 256, 256, 1,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "interface/MedalBronze") },
			(byte) 0),
	/**
	 * Same numbers as the medals, reading interface/Skull.
	 */
	SKULL(new SpriteSheet[] { new SpriteSheet(0, 0, 256, 256, 1,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "interface/Skull") }, (byte) 0),

	/*************************** CREATURES *****************************/
	
	 ZOMBIE(new SpriteSheet[] { //Zombie

				new SpriteSheet(0, 0, 64, 64, 7,
				Orientation.HORIZONTAL,
				ImageFormat.PNG, "creatures/zombie"),

			new SpriteSheet(0, 64, 64, 64, 7,
				Orientation.HORIZONTAL,
				ImageFormat.PNG, "creatures/zombie"),
		
		new SpriteSheet(0, 128, 64, 64, 7,
				Orientation.HORIZONTAL,
				ImageFormat.PNG, "creatures/zombie"),	 

		new SpriteSheet(0, 192, 64, 64, 8,
		    Orientation.HORIZONTAL,
		    ImageFormat.PNG, "creatures/zombie")      				
		        }, (byte) 0),

	/**
	 * Each creature constant from ZOMBIE to UNDERLORD has four sheets on one image path, stacked
	 * at second numbers 0, h, 2h and 3h where h is its frame height (64, 112 or 128), with 7, 7, 7
	 * and 8 frames, and all use the byte constructor.
	 */
	ARMORED(new SpriteSheet[] { //Armored
               
        new SpriteSheet(0, 0, 64, 64, 7,
		Orientation.HORIZONTAL,
		ImageFormat.PNG, "creatures/armored"),

       	new SpriteSheet(0, 64, 64, 64, 7,
		Orientation.HORIZONTAL,
		ImageFormat.PNG, "creatures/armored"),
        	
        new SpriteSheet(0, 128, 64, 64, 7,
		Orientation.HORIZONTAL,
		ImageFormat.PNG, "creatures/armored"),	

        new SpriteSheet(0, 192, 64, 64, 8,
   		    Orientation.HORIZONTAL,
   		    ImageFormat.PNG, "creatures/armored")      				
                }, (byte) 0),


	/**
	 * Same four-row layout as ARMORED, reading creatures/armoredRed.
	 */
	ARMORED_RED(new SpriteSheet[] { //red armored
                        
                new SpriteSheet(0, 0, 64, 64, 7,
		Orientation.HORIZONTAL,
		ImageFormat.PNG, "creatures/armoredRed"),

               	new SpriteSheet(0, 64, 64, 64, 7,
        		Orientation.HORIZONTAL,
        		ImageFormat.PNG, "creatures/armoredRed"),
                       	
                new SpriteSheet(0, 128, 64, 64, 7,
        		Orientation.HORIZONTAL,
        		ImageFormat.PNG, "creatures/armoredRed"),	

                new SpriteSheet(0, 192, 64, 64, 8,
           		    Orientation.HORIZONTAL,
           		    ImageFormat.PNG, "creatures/armoredRed")      		    		
                        }, (byte) 0),

	/**
	 * Same 64-pixel four-row layout; DRAGON_FLY is also the constant buildRegions compares
	 * against, yet it ends up with the same summed regionCount as the others.
	 */
	DRAGON_FLY(new SpriteSheet[] { //Dragon firefly

				new SpriteSheet(0, 0, 64, 64, 7,
				Orientation.HORIZONTAL,
				ImageFormat.PNG, "creatures/dragonFly"),

				new SpriteSheet(0, 64, 64, 64, 7,
				Orientation.HORIZONTAL,
				ImageFormat.PNG, "creatures/dragonFly"),
		
				new SpriteSheet(0, 128, 64, 64, 7,
				Orientation.HORIZONTAL,
				ImageFormat.PNG, "creatures/dragonFly"),	 

				new SpriteSheet(0, 192, 64, 64, 8,
		 				Orientation.HORIZONTAL,
		 				ImageFormat.PNG, "creatures/dragonFly")  
                        }, (byte) 0),


	/**
	 * Same 64-pixel four-row layout on creatures/dog.
	 */
	DOG(new SpriteSheet[] { //Dog

				new SpriteSheet(0, 0, 64, 64, 7,
				Orientation.HORIZONTAL,
				ImageFormat.PNG, "creatures/dog"),

				new SpriteSheet(0, 64, 64, 64, 7,
				Orientation.HORIZONTAL,
				ImageFormat.PNG, "creatures/dog"),
		
				new SpriteSheet(0, 128, 64, 64, 7,
				Orientation.HORIZONTAL,
				ImageFormat.PNG, "creatures/dog"),	 

				new SpriteSheet(0, 192, 64, 64, 8,
		 				Orientation.HORIZONTAL,
		 				ImageFormat.PNG, "creatures/dog")  		 				    
                        }, (byte) 0),

	/********** NORMAL WALKERS **********/
	HULK(new SpriteSheet[] { //hulk

				new SpriteSheet(0, 0, 128, 128, 7,
				Orientation.HORIZONTAL,
				ImageFormat.PNG, "creatures/hulk"),

				new SpriteSheet(0, 128, 128, 128, 7,
				Orientation.HORIZONTAL,
				ImageFormat.PNG, "creatures/hulk"),

				new SpriteSheet(0, 256, 128, 128, 7,
				Orientation.HORIZONTAL,
				ImageFormat.PNG, "creatures/hulk"),	
				

				new SpriteSheet(0, 384, 128, 128, 8,
				 			Orientation.HORIZONTAL,
				 			ImageFormat.PNG, "creatures/hulk")               			    	
                        }, (byte) 0),

	/**
	 * Same 64-pixel four-row layout on creatures/Ghost.
	 */
	GHOST(new SpriteSheet[] { //ghost

					new SpriteSheet(0, 0, 64, 64, 7,
					Orientation.HORIZONTAL,
					ImageFormat.PNG, "creatures/Ghost"),

					new SpriteSheet(0, 64, 64, 64, 7,
					Orientation.HORIZONTAL,
					ImageFormat.PNG, "creatures/Ghost"),

					new SpriteSheet(0, 128, 64, 64, 7,
					Orientation.HORIZONTAL,
					ImageFormat.PNG, "creatures/Ghost"),
			
					new SpriteSheet(0, 192, 64, 64, 8,
					 			Orientation.HORIZONTAL,
					 			ImageFormat.PNG, "creatures/Ghost")                   			    	
                        }, (byte) 0),
	

	/**
	 * Same 64-pixel four-row layout on creatures/Skeleton.
	 */
	SKELETON(new SpriteSheet[] { //skeleton

					new SpriteSheet(0, 0, 64, 64, 7,
					Orientation.HORIZONTAL,
					ImageFormat.PNG, "creatures/Skeleton"),

					new SpriteSheet(0, 64, 64, 64, 7,
					Orientation.HORIZONTAL,
					ImageFormat.PNG, "creatures/Skeleton"),

					new SpriteSheet(0, 128, 64, 64, 7,
					Orientation.HORIZONTAL,
					ImageFormat.PNG, "creatures/Skeleton"),
			
					new SpriteSheet(0, 192, 64, 64, 8,
					 			Orientation.HORIZONTAL,
					 			ImageFormat.PNG, "creatures/Skeleton")                     			    	
                        }, (byte) 0),	
	

	/**
	 * 128-pixel rows at 0, 128, 256 and 384.
	 */
	BEHOLDER(new SpriteSheet[] { //beholder

				new SpriteSheet(0, 0, 128, 128, 7,
				Orientation.HORIZONTAL,
				ImageFormat.PNG, "creatures/Beholder"),

				new SpriteSheet(0, 128, 128, 128, 7,
				Orientation.HORIZONTAL,
				ImageFormat.PNG, "creatures/Beholder"),

				new SpriteSheet(0, 256, 128, 128, 7,
				Orientation.HORIZONTAL,
				ImageFormat.PNG, "creatures/Beholder"),	 

				new SpriteSheet(0, 384, 128, 128, 8,
				 			Orientation.HORIZONTAL,
				 			ImageFormat.PNG, "creatures/Beholder")
			
                        }, (byte) 0),
	

	/**
	 * 128-pixel rows at 0, 128, 256 and 384 on creatures/Lich.
	 */
	LICH(new SpriteSheet[] {  // lich

				new SpriteSheet(0, 0, 128, 128, 7,
				Orientation.HORIZONTAL,
				ImageFormat.PNG, "creatures/Lich"),

				new SpriteSheet(0, 128, 128, 128, 7,
				Orientation.HORIZONTAL,
				ImageFormat.PNG, "creatures/Lich"),

				new SpriteSheet(0, 256, 128, 128, 7,
				Orientation.HORIZONTAL,
				ImageFormat.PNG, "creatures/Lich"),	 
				
				
				new SpriteSheet(0, 384, 128, 128, 8,
				 			Orientation.HORIZONTAL,
				 			ImageFormat.PNG, "creatures/Lich")                  			    
                        }, (byte) 0),

	/**
	 * 64-pixel rows, half the size of BEHOLDER's 128-pixel rows.
	 */
	BHOLDER_SMALL(new SpriteSheet[] {  // beholder small

				new SpriteSheet(0, 0, 64, 64, 7,
				Orientation.HORIZONTAL,
				ImageFormat.PNG, "creatures/beholderSmall"),

				new SpriteSheet(0, 64, 64, 64, 7,
				Orientation.HORIZONTAL,
				ImageFormat.PNG, "creatures/beholderSmall"),

				new SpriteSheet(0, 128, 64, 64, 7,
				Orientation.HORIZONTAL,
				ImageFormat.PNG, "creatures/beholderSmall"),
				
				new SpriteSheet(0, 192, 64, 64, 8,
				 			Orientation.HORIZONTAL,
				 			ImageFormat.PNG, "creatures/beholderSmall")					                   
                        }, (byte) 0),
	/********** SNAKE **********/
	SNAKE(new SpriteSheet[] { //snake


				new SpriteSheet(0, 0, 112, 112, 7,
				Orientation.HORIZONTAL,
				ImageFormat.PNG, "creatures/snake"),

				new SpriteSheet(0, 112, 112, 112, 7,
				Orientation.HORIZONTAL,
				ImageFormat.PNG, "creatures/snake"),

				new SpriteSheet(0, 224, 112, 112, 7,
				Orientation.HORIZONTAL,
				ImageFormat.PNG, "creatures/snake"),	 

				new SpriteSheet(0, 336, 112, 112, 8,
				 			Orientation.HORIZONTAL,
				 			ImageFormat.PNG, "creatures/snake")			
			
                        }, (byte) 0),

	/**
	 * Same 112-pixel rows as SNAKE, on creatures/stoneSnake.
	 */
	STONE_SNAKE(new SpriteSheet[] { //snake

				new SpriteSheet(0, 0, 112, 112, 7,
				Orientation.HORIZONTAL,
				ImageFormat.PNG, "creatures/stoneSnake"),

				new SpriteSheet(0, 112, 112, 112, 7,
				Orientation.HORIZONTAL,
				ImageFormat.PNG, "creatures/stoneSnake"),

				new SpriteSheet(0, 224, 112, 112, 7,
				Orientation.HORIZONTAL,
				ImageFormat.PNG, "creatures/stoneSnake"),	 

				new SpriteSheet(0, 336, 112, 112, 8,
				 			Orientation.HORIZONTAL,
				 			ImageFormat.PNG, "creatures/stoneSnake")
			
                        }, (byte) 0),
	
	/**
	 * Same 64-pixel four-row layout on creatures/iceZombie.
	 */
	ICE_ZOMBIE(new SpriteSheet[] { //Ice zombie

				new SpriteSheet(0, 0, 64, 64, 7,
				Orientation.HORIZONTAL,
				ImageFormat.PNG, "creatures/iceZombie"),

				new SpriteSheet(0, 64, 64, 64, 7,
				Orientation.HORIZONTAL,
				ImageFormat.PNG, "creatures/iceZombie"),

				new SpriteSheet(0, 128, 64, 64, 7,
				Orientation.HORIZONTAL,
				ImageFormat.PNG, "creatures/iceZombie"),	 
				

				new SpriteSheet(0, 192, 64, 64, 8,
				 			Orientation.HORIZONTAL,
				 			ImageFormat.PNG, "creatures/iceZombie")                  		    
                        }, (byte) 0),
	
	
	
	/**
	 * 112-pixel rows at 0, 112, 224 and 336.
	 */
	ELEMENTAL_SKELETEON(new SpriteSheet[] { //Air Skeleton
				new SpriteSheet( 0, 0, 112, 112,7,
				Orientation.HORIZONTAL,
				ImageFormat.PNG, "creatures/skeletonAir"),

				new SpriteSheet( 0, 112, 112, 112,7,
				Orientation.HORIZONTAL,
				ImageFormat.PNG, "creatures/skeletonAir"),

				new SpriteSheet( 0, 224, 112, 112,7,
				Orientation.HORIZONTAL,
				ImageFormat.PNG, "creatures/skeletonAir"),
				

				new SpriteSheet( 0, 336, 112, 112,8,
				 			Orientation.HORIZONTAL,
				 			ImageFormat.PNG, "creatures/skeletonAir")                    		    
                        }, (byte) 0),

	
	
		/**
		 * 112-pixel rows at 0, 112, 224 and 336 on creatures/death.
		 */
		DEATH(new SpriteSheet[] { //Death
	
					new SpriteSheet( 0, 0, 112, 112,7,
					Orientation.HORIZONTAL,
					ImageFormat.PNG, "creatures/death"),

					new SpriteSheet( 0, 112, 112, 112,7,
					Orientation.HORIZONTAL,
					ImageFormat.PNG, "creatures/death"),

					new SpriteSheet( 0, 224, 112, 112,7,
					Orientation.HORIZONTAL,
					ImageFormat.PNG, "creatures/death"),	 

					new SpriteSheet( 0, 336, 112, 112,8,
					 			Orientation.HORIZONTAL,
					 			ImageFormat.PNG, "creatures/death")            
			
                        }, (byte) 0),
		

   /**
    * 128-pixel rows at 0, 128, 256 and 384 on creatures/demon.
    */
   DEMON(new SpriteSheet[] { //Demon

				new SpriteSheet( 0, 0, 128, 128,7,
				Orientation.HORIZONTAL,
				ImageFormat.PNG, "creatures/demon"),

				new SpriteSheet( 0, 128, 128, 128,7,
				Orientation.HORIZONTAL,
				ImageFormat.PNG, "creatures/demon"),

				new SpriteSheet( 0, 256, 128, 128,7,
				Orientation.HORIZONTAL,
				ImageFormat.PNG, "creatures/demon"),	 

				new SpriteSheet( 0, 384, 128, 128,8,
				 			Orientation.HORIZONTAL,
				 			ImageFormat.PNG, "creatures/demon")
                        }, (byte) 0),
   /********** FIRE DOG **********/
	   FIRE_DOG(new SpriteSheet[] {

	   		     new SpriteSheet( 0, 0, 64, 64,7,
		 			Orientation.HORIZONTAL,
		 			ImageFormat.PNG, "creatures/fireDog"),

	 				new SpriteSheet( 0, 64, 64, 64,7,
		 			Orientation.HORIZONTAL,
		 			ImageFormat.PNG, "creatures/fireDog"),

	 			    new SpriteSheet( 0, 128, 64, 64,7,
					Orientation.HORIZONTAL,
					ImageFormat.PNG, "creatures/fireDog"),
				
					new SpriteSheet( 0, 192, 64, 64,8,
					Orientation.HORIZONTAL,
					ImageFormat.PNG, "creatures/fireDog")		   			   
		   },  (byte) 0),

	/**
	 * 128-pixel rows on creatures/dragonBoss.
	 */
	DRAGON_BOSS(new SpriteSheet[] { 

				new SpriteSheet( 0, 0, 128, 128,7,
				Orientation.HORIZONTAL,
				ImageFormat.PNG, "creatures/dragonBoss"),

				new SpriteSheet( 0, 128, 128, 128,7,
				Orientation.HORIZONTAL,
				ImageFormat.PNG, "creatures/dragonBoss"),

				new SpriteSheet( 0, 256, 128, 128,7,
				Orientation.HORIZONTAL,
				ImageFormat.PNG, "creatures/dragonBoss"),	 

				new SpriteSheet( 0, 384, 128, 128,8,
				 			Orientation.HORIZONTAL,
				 			ImageFormat.PNG, "creatures/dragonBoss")                  			    
                        }, (byte) 0),

	
	/********** BOSS ************/

	ARMORED_BOSS(new SpriteSheet[] {
					new SpriteSheet( 0, 0, 64, 64,7,
					Orientation.HORIZONTAL,
					ImageFormat.PNG, "creatures/armoredBoss"),

					new SpriteSheet( 0, 64, 64, 64,7,
					Orientation.HORIZONTAL,
					ImageFormat.PNG, "creatures/armoredBoss"),

					new SpriteSheet( 0, 128, 64, 64,7,
					Orientation.HORIZONTAL,
					ImageFormat.PNG, "creatures/armoredBoss"),
					
					new SpriteSheet( 0, 192, 64, 64,8,
					Orientation.HORIZONTAL,
					ImageFormat.PNG, "creatures/armoredBoss")
                        }, (byte) 0),
	
	/**
	 * Same 64-pixel rows as DOG, on creatures/dogBoss.
	 */
	DOG_BOSS(new SpriteSheet[] {

					new SpriteSheet( 0, 0, 64, 64,7,
					Orientation.HORIZONTAL,
					ImageFormat.PNG, "creatures/dogBoss"),

					new SpriteSheet( 0, 64, 64, 64,7,
					Orientation.HORIZONTAL,
					ImageFormat.PNG, "creatures/dogBoss"),

					new SpriteSheet( 0, 128, 64, 64,7,
					Orientation.HORIZONTAL,
					ImageFormat.PNG, "creatures/dogBoss"),
					
				    new SpriteSheet( 0, 192, 64, 64,8,
					Orientation.HORIZONTAL,
					ImageFormat.PNG, "creatures/dogBoss")
                        }, (byte) 0),

	/**
	 * 112-pixel rows on creatures/batman.
	 */
	BATMAN(new SpriteSheet[] {
		
					new SpriteSheet( 0, 0, 112, 112,7,
					Orientation.HORIZONTAL,
					ImageFormat.PNG, "creatures/batman"),

					new SpriteSheet( 0, 112, 112, 112,7,
					Orientation.HORIZONTAL,
					ImageFormat.PNG, "creatures/batman"),

					new SpriteSheet( 0, 224, 112, 112,7,
					Orientation.HORIZONTAL,
					ImageFormat.PNG, "creatures/batman"),	 

					new SpriteSheet( 0, 336, 112, 112,8,
					 			Orientation.HORIZONTAL,
					 			ImageFormat.PNG, "creatures/batman")
                        }, (byte) 0),

	
	/**
	 * 128-pixel rows, the same size as HULK, on creatures/hulkBoss.
	 */
	HULK_BOSS(new SpriteSheet[] {

					new SpriteSheet( 0, 0, 128, 128,7,
					Orientation.HORIZONTAL,
					ImageFormat.PNG, "creatures/hulkBoss"),

					new SpriteSheet( 0, 128, 128, 128,7,
					Orientation.HORIZONTAL,
					ImageFormat.PNG, "creatures/hulkBoss"),
					
					new SpriteSheet( 0, 256, 128, 128,7,
					Orientation.HORIZONTAL,
					ImageFormat.PNG, "creatures/hulkBoss"),	 
					
					new SpriteSheet( 0, 384, 128, 128,8,
					Orientation.HORIZONTAL,
					ImageFormat.PNG, "creatures/hulkBoss")
					
                        }, (byte) 0),
	
	
	/**
	 * Last creature constant: 128-pixel rows on creatures/underlord.
	 */
	UNDERLORD(new SpriteSheet[] {
 
		            new SpriteSheet( 0, 0, 128, 128,7,
		            Orientation.HORIZONTAL,
		            ImageFormat.PNG, "creatures/underlord"),

		            new SpriteSheet( 0, 128, 128, 128,7,
		                Orientation.HORIZONTAL,
		                ImageFormat.PNG, "creatures/underlord"),
					
			        new SpriteSheet( 0, 256, 128, 128,7,
				    Orientation.HORIZONTAL,
				    ImageFormat.PNG, "creatures/underlord"),						        
						 
					new SpriteSheet( 0, 384, 128, 128,8,
					Orientation.HORIZONTAL,
					ImageFormat.PNG, "creatures/underlord")
                        }, (byte) 0),


	/********* EFFECT ***********/
	BOOST_EFFECT(new SpriteSheet[] {

				new SpriteSheet(0, 0, 64, 64, 5,
						Orientation.HORIZONTAL,
						ImageFormat.PNG, "creatures/boostEffect")
		}),

	/**
	 * HEAL_EFFECT and TELEPORT_EFFECT use the byte constructor while BOOST_EFFECT above does not,
	 * so only BOOST_EFFECT keeps preload true among the three animated effects.
	 */
	HEAL_EFFECT(new SpriteSheet[] {

				new SpriteSheet(0, 0, 64, 64, 3,
						Orientation.HORIZONTAL,
						ImageFormat.PNG, "creatures/healEffect")
		}, (byte) 0),

	/**
	 * Three 64 × 64 frames, preload false.
	 */
	TELEPORT_EFFECT(new SpriteSheet[] {

						new SpriteSheet(0, 0, 64, 64, 3,
								Orientation.HORIZONTAL,
								ImageFormat.PNG, "creatures/teleportEffect")
		}, (byte) 0),

	/**
	 * SLOW_EFFECT, STUN_EFFECT, DOT_EFFECT and LOWER_RESISTENCE_EFFECT are single 32 × 32 icons
	 * that differ only in their image paths.
	 */
	SLOW_EFFECT(new SpriteSheet[] {
							new SpriteSheet(0, 0, 32, 32, 1,
									Orientation.HORIZONTAL,
									ImageFormat.PNG,  "creatures/IconEffectFrost")
			}),

	/**
	 * Same 32 × 32 single frame, reading creatures/IconEffectGreek.
	 */
	STUN_EFFECT(new SpriteSheet[] {
							new SpriteSheet(0, 0, 32, 32, 1,
									Orientation.HORIZONTAL,
									ImageFormat.PNG,  "creatures/IconEffectGreek")
			}),
	
	/**
	 * Same 32 × 32 single frame, reading creatures/IconEffectFire.
	 */
	DOT_EFFECT(new SpriteSheet[] {
							new SpriteSheet(0, 0, 32, 32, 1,
									Orientation.HORIZONTAL,
									ImageFormat.PNG,  "creatures/IconEffectFire")
			}),

	/**
	 * Same 32 × 32 single frame, reading creatures/IconEffectResist.
	 */
	LOWER_RESISTENCE_EFFECT(new SpriteSheet[] {
							new SpriteSheet(0, 0, 32, 32, 1,
									Orientation.HORIZONTAL,
									ImageFormat.PNG,  "creatures/IconEffectResist")
			}),	

   /**
    * Single 32 × 19 frame on creatures/sombra.
    */
   SHADOW (new SpriteSheet[] { new SpriteSheet( 0, 0, 32, 19,1,
			Orientation.HORIZONTAL,
			ImageFormat.PNG, "creatures/sombra") }),

	/**
	 * BLUE_BAR and RED_BAR2 both read creatures/blueBar as 1 × 1 frames and differ only in the
	 * first number, 0 against 1; GREEN_BAR and RED_BAR pair up the same way on creatures/greenBar.
	 */
	BLUE_BAR(new SpriteSheet[] { new SpriteSheet( 0, 0, 1, 1,1,
			Orientation.HORIZONTAL,
			ImageFormat.GIF, "creatures/blueBar") }), 
	
   /**
    * Shares creatures/blueBar with BLUE_BAR, at first number 1.
    */
   RED_BAR2(new SpriteSheet[] { new SpriteSheet( 1, 0, 1, 1,1,
		   Orientation.HORIZONTAL,
		   ImageFormat.GIF, "creatures/blueBar") }),

	/**
	 * Same 1 × 1 frame at 0 on creatures/greenBar.
	 */
	GREEN_BAR(new SpriteSheet[] { new SpriteSheet( 0, 0, 1, 1,1,
			Orientation.HORIZONTAL,
			ImageFormat.GIF, "creatures/greenBar") }),
	
   /**
    * Shares creatures/greenBar with GREEN_BAR, at first number 1.
    */
   RED_BAR(new SpriteSheet[] { new SpriteSheet( 1, 0, 1, 1,1,
		   Orientation.HORIZONTAL,
		   ImageFormat.GIF, "creatures/greenBar") }), 

	/**
	 * Single 64 × 64 frame on creatures/selectedTarget, starting at first number 1.
	 */
	SPELL_TARGET(new SpriteSheet[] { new SpriteSheet(1, 0, 64, 64, 1,
			Orientation.HORIZONTAL,
			ImageFormat.PNG,
			"creatures/selectedTarget") }),
			
   /**
    * Single 128 × 128 frame on interface/seta, preload false.
    */
   SETA_TURORIAL(new SpriteSheet[] { new SpriteSheet(1, 0, 128, 128, 1,
			Orientation.HORIZONTAL,
			ImageFormat.PNG,
			"interface/seta") }, (byte) 0),

	/**
	 * The nine TELA_FINAL entries are 2048 × 1024 JPG single frames, the largest in the enum, and
	 * all use the byte constructor; they differ only in their image paths.
	 */
	TELA_FINAL_GOLD_AIR(new SpriteSheet[] { new SpriteSheet(1, 0, 2048, 1024, 1,
			Orientation.HORIZONTAL,
			ImageFormat.JPG,
			"interface/EndAirGold") }, (byte) 0),

	/**
	 * Same numbers as TELA_FINAL_GOLD_AIR, reading interface/EndAirBronze.
	 */
	TELA_FINAL_BRONZE_AIR(new SpriteSheet[] { new SpriteSheet(1, 0, 2048, 1024, 1,
					Orientation.HORIZONTAL,
					ImageFormat.JPG,
					"interface/EndAirBronze") }, (byte) 0),

	/**
	 * Same numbers, reading interface/EndAirSilver.
	 */
	TELA_FINAL_SILVER_AIR(new SpriteSheet[] { new SpriteSheet(1, 0, 2048, 1024, 1,
								Orientation.HORIZONTAL,
							    ImageFormat.JPG,
							    "interface/EndAirSilver") }, (byte) 0),
	
	/**
	 * Same numbers, reading interface/EndFireGold.
	 */
	TELA_FINAL_GOLD_FIRE(new SpriteSheet[] { new SpriteSheet(1, 0, 2048, 1024, 1,
							Orientation.HORIZONTAL,
							ImageFormat.JPG,
							"interface/EndFireGold") }, (byte) 0),
			
   /**
    * Same numbers, reading interface/EndFireSilver.
    */
   TELA_FINAL_SILVER_FIRE(new SpriteSheet[] { new SpriteSheet(1, 0, 2048, 1024, 1,
							Orientation.HORIZONTAL,
						    ImageFormat.JPG,
						    "interface/EndFireSilver") }, (byte) 0),
						    
   /**
    * Same numbers, reading interface/EndFireBronze.
    */
   TELA_FINAL_BRONZE_FIRE(new SpriteSheet[] { new SpriteSheet(1, 0, 2048, 1024, 1,
									Orientation.HORIZONTAL,
									ImageFormat.JPG,
									"interface/EndFireBronze") }, (byte) 0),			
   /**
    * Same numbers, reading interface/EndFrostGold.
    */
   TELA_FINAL_GOLD_ICE(new SpriteSheet[] { new SpriteSheet(1, 0, 2048, 1024, 1,
							Orientation.HORIZONTAL,
							ImageFormat.JPG,
							"interface/EndFrostGold") }, (byte) 0),
			
	/**
	 * Same numbers, reading interface/EndFrostSilver.
	 */
	TELA_FINAL_SILVER_ICE(new SpriteSheet[] { new SpriteSheet(1, 0, 2048, 1024, 1,
							Orientation.HORIZONTAL,
							ImageFormat.JPG,
							"interface/EndFrostSilver") }, (byte) 0),
	/**
	 * Same numbers, reading interface/EndFrostBronze.
	 */
	TELA_FINAL_BRONZE_ICE(new SpriteSheet[] { new SpriteSheet(1, 0, 2048, 1024, 1,
									Orientation.HORIZONTAL,
									ImageFormat.JPG,
									"interface/EndFrostBronze") }, (byte) 0),
									

	/**
	 * The SINGLE_FIRE entries are one-frame cuts of towers/fireFinal512 on columns 100 apart;
	 * stages 1 to 4 sit on the row at 304 with first numbers falling from 300 to 0.
	 */
	SINGLE_FIRE_TOWER_0(new SpriteSheet[] { new SpriteSheet(300, 161, 100, 103, 1,
			    Orientation.HORIZONTAL,
			    ImageFormat.PNG, "towers/fireFinal512") }),
		
	/**
	 * Row 304, column 300.
	 */
	SINGLE_FIRE_TOWER_1(new SpriteSheet[] { new SpriteSheet(300, 304, 100, 103, 1,
					    Orientation.HORIZONTAL,
					    ImageFormat.PNG, "towers/fireFinal512") }),
			
   /**
    * Row 304, column 200.
    */
   SINGLE_FIRE_TOWER_2(new SpriteSheet[] { new SpriteSheet(200, 304, 100, 103, 1,
					Orientation.HORIZONTAL,
					ImageFormat.PNG, "towers/fireFinal512") }),			
			
   /**
    * Row 304, column 100.
    */
   SINGLE_FIRE_TOWER_3(new SpriteSheet[] { new SpriteSheet(100, 304, 100, 103, 1,
					Orientation.HORIZONTAL,
					ImageFormat.PNG, "towers/fireFinal512") }),

   /**
    * Row 304, column 0, the last of the four stages.
    */
   SINGLE_FIRE_TOWER_4(new SpriteSheet[] { new SpriteSheet(0, 304, 100, 103, 1,
					Orientation.HORIZONTAL,
					ImageFormat.PNG, "towers/fireFinal512") }),

   /**
    * The melt stages use the row at 161 with height 105, two more than the 103 of the plain fire
    * stages.
    */
   SINGLE_FIRE_MELT_TOWER_1(new SpriteSheet[] { new SpriteSheet(200, 161, 100, 105, 1,
							Orientation.HORIZONTAL,
							ImageFormat.PNG, "towers/fireFinal512") }),
	/**
	 * Row 161, column 100.
	 */
	SINGLE_FIRE_MELT_TOWER_2(new SpriteSheet[] { new SpriteSheet(100, 161, 100, 105, 1,
							Orientation.HORIZONTAL,
							ImageFormat.PNG, "towers/fireFinal512") }),
   /**
    * Row 161, column 0.
    */
   SINGLE_FIRE_MELT_TOWER_3(new SpriteSheet[] { new SpriteSheet(0, 161, 100, 105, 1,
							Orientation.HORIZONTAL,
							ImageFormat.PNG, "towers/fireFinal512") }),

   /**
    * The area stages sit on the row at 28, at columns 100 and 0.
    */
   SINGLE_FIRE_AREA_TOWER_1(new SpriteSheet[] { new SpriteSheet(100, 28, 100, 105, 1,
						Orientation.HORIZONTAL,
						ImageFormat.PNG, "towers/fireFinal512") }),
					
   /**
    * Row 28, column 0.
    */
   SINGLE_FIRE_AREA_TOWER_2(new SpriteSheet[] { new SpriteSheet(0, 28, 100, 105, 1,
						Orientation.HORIZONTAL,
						ImageFormat.PNG, "towers/fireFinal512") }),					
					
						
	/**
	 * The SINGLE_AIR entries cut towers/airFinal512 on 62-wide columns; SINGLE_AIR_TOWER_0 sits at
	 * 186 = 3 × 62 on the top row, and stages 1 to 4 sit on the row at 102 with height 90.
	 */
	SINGLE_AIR_TOWER_0(new SpriteSheet[] { new SpriteSheet(186, 0, 62, 101, 1,
					Orientation.HORIZONTAL,
					ImageFormat.PNG,"towers/airFinal512") }),

    /**
     * Row 102, column 186, 90 high.
     */
    SINGLE_AIR_TOWER_1(new SpriteSheet[] { new SpriteSheet(186, 102, 62, 90, 1,
							Orientation.HORIZONTAL,
							ImageFormat.PNG,"towers/airFinal512") }),

	/**
	 * Row 102, column 124.
	 */
	SINGLE_AIR_TOWER_2(new SpriteSheet[] { new SpriteSheet(124, 102, 62, 90, 1,
					Orientation.HORIZONTAL,
					ImageFormat.PNG,"towers/airFinal512") }),

    /**
     * Row 102, column 62.
     */
    SINGLE_AIR_TOWER_3(new SpriteSheet[] { new SpriteSheet(62, 102, 62, 90, 1,
					Orientation.HORIZONTAL,
					ImageFormat.PNG, "towers/airFinal512") }),

	/**
	 * Row 102, column 0.
	 */
	SINGLE_AIR_TOWER_4(new SpriteSheet[] { new SpriteSheet(0, 102, 62, 90, 1,
					Orientation.HORIZONTAL,
					ImageFormat.PNG, "towers/airFinal512") }),


	/**
	 * Sword stages share the top row at columns 124, 62 and 0, with the third one 102 high against
	 * 101 for the others.
	 */
	SINGLE_AIR_SOWORD_TOWER_1(new SpriteSheet[] { new SpriteSheet(124, 0, 62, 101, 1,
							Orientation.HORIZONTAL,
							ImageFormat.PNG, "towers/airFinal512") }),
						
	/**
	 * Top row, column 62.
	 */
	SINGLE_AIR_SOWORD_TOWER_2(new SpriteSheet[] { new SpriteSheet(62, 0, 62, 101, 1,
							Orientation.HORIZONTAL,
							ImageFormat.PNG, "towers/airFinal512") }),
						
   /**
    * Top row, column 0, one pixel taller than the other sword stages.
    */
   SINGLE_AIR_SOWORD_TOWER_3(new SpriteSheet[] { new SpriteSheet(0, 0, 62, 102, 1,
					Orientation.HORIZONTAL,
					ImageFormat.PNG, "towers/airFinal512") }),						

   /**
    * The area stages are 54 wide at 302 and 248, where 248 = 4 × 62 and 302 = 248 + 54.
    */
   SINGLE_AIR_AREA_TOWER_1(new SpriteSheet[] { new SpriteSheet(302, 0, 54, 102, 1,
					Orientation.HORIZONTAL,
					ImageFormat.PNG, "towers/airFinal512") }),
					
   /**
    * Last constant; the semicolon ends the constant list, so new constants must go before it.
    */
   SINGLE_AIR_AREA_TOWER_2(new SpriteSheet[] { new SpriteSheet(248, 0, 54, 102, 1,
							Orientation.HORIZONTAL,
							ImageFormat.PNG, "towers/airFinal512") });



	/**
	 * Flat frame array for all sheets of this constant, null until buildRegions runs; since the
	 * constant is a single instance, every caller of getRegions shares this one array.
	 */
	com.badlogic.gdx.graphics.g2d.TextureRegion[] regions;

	/**
	 * Sum of frameCount over all sheets, set by buildRegions and used as the length of regions.
	 */
	private int regionCount;

	/**
	 * True by default; within this enum only the byte constructor clears it, and nothing here
	 * reads it.
	 */
	boolean preload = true;

	/**
	 * The descriptors passed to the constructor; every constant passes its own array literal, so
	 * no two constants share an array.
	 */
	SpriteSheet[] sheets;

	/**
	 * The array is kept as passed, not copied. getSheets hands out the same array.
	 */
	SpriteSet(SpriteSheet sheets[]) {
		// Stored as given; only a later write to this field would change it.
		this.sheets = sheets;
	}

	// The byte argument only selects this constructor, which disables preloading.
	SpriteSet(SpriteSheet sheets[], byte noPreload) {
		this.sheets = sheets;
		this.preload = false;
	}

	/**
	 * These getters read only the first sheet. Entries with several sheets (for example
	 * GREEK_SWORD_TOWER1 or ZOMBIE) give the first sheet's origin and size. An entry with an empty
	 * sheets array would throw here.
	 */
	public final int getOffsetX() {
		return sheets[0].x;
	}

	public final int getOffsetY() {
		return sheets[0].y;
	}

	public final int getWidth() {
		return sheets[0].frameWidth;
	}

	public final int getHeight() {
		return sheets[0].frameHeight;
	}

	/**
	 * Can be called directly to rebuild: each call runs buildFrames on every sheet again and
	 * replaces regions with a new array, while arrays handed out earlier keep their old contents.
	 */
	public final void buildRegions() {
		
		if(this == SpriteSet.DRAGON_FLY)
		{
			regionCount = 0;
			
		}
		// regionCount is reset to 0 before summing for every constant, DRAGON_FLY included, so a
		// second call does not add onto the previous total.
		regionCount = 0;
		for (int i = 0; i < sheets.length; i++)
			regionCount += sheets[i].frameCount;
		// The length comes from frameCount while the copy below uses frames.length, so each
		// sheet's frames must hold frameCount entries; more would run past the end and throw
		// ArrayIndexOutOfBoundsException, fewer would leave trailing nulls.
		regions = new com.badlogic.gdx.graphics.g2d.TextureRegion[regionCount];

		int c = 0;
		for (int s = 0; s < sheets.length; s++) {
			// buildFrames must run before frames is read on the next line, otherwise the copy
			// would see whatever frames held before.
			sheets[s].buildFrames();
			// Regions are laid out sheet by sheet in the order of the sheets array, so the index c
			// keeps running across sheets. For ZOMBIE the sheets hold 7, 7, 7 and 8 frames:
			// indices 0-6, 7-13, 14-20 and 21-28, 29 regions in all.
			for (int i = 0; i < sheets[s].frames.length; i++, c++)
				regions[c] = sheets[s].frames[i];
		}
	}

	/**
	 * Changes made through the returned array do not reach regions until buildRegions runs again,
	 * since regions are copied out of the sheets only there.
	 */
	public final SpriteSheet[] getSheets() {
		return sheets;
	}

	/**
	 * Builds lazily on the first call and afterwards returns the same cached array to every
	 * caller; an entry whose sheets sum to zero frames gets a zero-length array, which is not null
	 * and so is not rebuilt.
	 */
	public final com.badlogic.gdx.graphics.g2d.TextureRegion[] getRegions() {
		// Only a null field triggers the build, so after the first successful call buildRegions
		// runs again only if someone calls it directly.
		if (regions == null) {
			buildRegions();
		}
		return regions;
	}
}

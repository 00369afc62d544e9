package assets;

import game.render.FontFile;

/**
 * Fonts of the battle screen: a face from FontFile and an ARGB colour.
 */
public enum FontType {
	/**
	 * CELTIC_GOLDEN and REGULAR_GOLDEN use the same argb as FontColor.GOLDEN_DEGRADE.
	 */
	CELTIC_GOLDEN(FontFile.CELTIC_HAND, 0xFFE8B830), CELTIC_BLACK_RED(FontFile.CELTIC_HAND, 0xFF600000),
	REGULAR_GOLDEN(FontFile.ANTQUABI, 0xFFE8B830), REGULAR_GRAY(FontFile.ANTQUABI, 0xFFB0B0B0), REGULAR(FontFile.ANTQUABI, 0xFFFFFFFF);
	
	public FontFile file;
	public int argb;
	FontType(FontFile file, int argb){
		this.file = file;
		this.argb = argb;
	}
}

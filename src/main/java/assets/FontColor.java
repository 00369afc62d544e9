package assets;

/**
 * Text colours of the battle screen, as ARGB values.
 */
public enum FontColor {
	WHITE(0xFFFFFFFF), RED(0xFFD01010), GOLDEN_DEGRADE(0xFFE8B830);
	
	/**
	 * The alpha sits in the top byte; TextRenderer.setColor keeps the paint's current alpha
	 * instead.
	 */
	public int argb;
	FontColor(int argb){
		this.argb = argb;
	}
}

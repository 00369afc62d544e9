package assets;

/**
 * Direction in which sprite sheet frames are laid out 
 *
 */
public enum Orientation { 
	/**
	 * Selects whether buildFrames steps along x or y.
	 */
	HORIZONTAL, VERTICAL 
}

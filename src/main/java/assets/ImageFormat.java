package assets;

/**
 * Static image asset file format definitions 
 *
 */
public enum ImageFormat {
		/**
		 * Order unused by the shown code; SpriteSheet maps each value to its file extension.
		 */
		GIF, PNG, JPG;
}

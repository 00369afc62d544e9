package assets;

/**
 * Represents an image source and its texture 
 *
 */
public final class ImageSource {
	/**
	 * Null until filled in elsewhere; the constructor only stores the path.
	 */
	com.badlogic.gdx.graphics.Texture texture;
	String path;
	
	public ImageSource(String path){
		this.path = path;
	}
		
	
}

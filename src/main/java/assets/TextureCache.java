package assets;

import android.graphics.BitmapFactory;

import audio.MusicPlayer;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/**
 * Textures of the battle screen, loaded once per asset path and kept until disposeAll.
 */
public final class TextureCache {
	private static final HashMap<String, ImageSource> loaded = new HashMap<String, ImageSource>();
	
	/**
	 * Reads the image size from the asset at path (e.g. "data/towers/air1.png") on first use.
	 */
	public static com.badlogic.gdx.graphics.Texture getTexture(String path){
		ImageSource source = loaded.get(path);
		if (source == null){
			source = new ImageSource(path);
			BitmapFactory.Options bounds = new BitmapFactory.Options();
			// Only the header is decoded to get outWidth and outHeight; no pixels are loaded.
			bounds.inJustDecodeBounds = true;
			try {
				InputStream in = MusicPlayer.getAssets().open(path);
				BitmapFactory.decodeStream(in, null, bounds);
				in.close();
			} catch (IOException e) {
				// A missing or unreadable asset fails with its path in the message.
				throw new RuntimeException("Cannot load texture " + path, e);
			}
			source.texture = new com.badlogic.gdx.graphics.Texture(bounds.outWidth, bounds.outHeight);
			// Keyed by the exact path string; after disposeAll the next request loads the asset
			// again.
			loaded.put(path, source);
		}
		return source.texture;
	}
	
	public static void disposeAll(){
		for (ImageSource source : loaded.values())
			source.texture.dispose();
		loaded.clear();
	}
}

/*
 * Cuts a texture into a row or column of equally sized animation frames, and offers static helpers
 * that choose a range sprite set, cut a level background and rebuild preloaded sprite sets. A
 * caller fills in the geometry through a constructor or the public fields, then calls buildFrames
 * to fill frames. Every texture comes from TextureCache.getTexture with the sheet's full path.
 * releaseLoaded clears the region arrays of all SpriteSet values, rebuilds those marked preload
 * and reports progress to the listener it is given.
 */
package assets;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.util.SelectionListener;

/**
 * A sprite sheet data to help build frames 
 */
public final class SpriteSheet {
	private static ImageSource[] cache = null;
	
	public int x;
	public int y;
	public int frameCount;
	public int frameWidth;
	public String path;
	public int frameHeight;
	public Orientation orientation;
	public TextureRegion[] frames;
	public int spacingX = 0, spacingY = 0;
	
	public SpriteSheet(int x, int y, int frameWidth, int frameHeight, int frameCount, Orientation orientation, ImageFormat imageFormat, String imagePath){
		this.x = x;
		this.y = y;
		this.frameCount = frameCount;
		this.frameWidth = frameWidth;
		// The full path is data/ plus imagePath plus an extension; for example imagePath
		// "towers/x" with PNG gives "data/towers/x.png". Any format other than GIF or PNG gets
		// ".jpg".
		this.path = "data/" + imagePath + (imageFormat == ImageFormat.GIF ? ".gif" : (imageFormat == ImageFormat.PNG ? ".png" : ".jpg") );
		this.frameHeight = frameHeight;
		this.orientation = orientation;
	}
	
	/**
	 * A fixed layout: frames start at x 0, are 80 by 94, and have a 4-pixel gap between columns.
	 */
	public SpriteSheet(int y, int frameCount, Orientation orientation, ImageFormat imageFormat, String imagePath){
		this.x = 0;
		this.y = y;
		this.frameCount = frameCount;
		this.frameWidth = 80;
		this.path = "data/" + imagePath + (imageFormat == ImageFormat.GIF ? ".gif" : (imageFormat == ImageFormat.PNG ? ".png" : ".jpg") );
		this.frameHeight = 94;
		this.orientation = orientation;
		this.spacingX = 4;
		this.spacingY = 0;
	}
	
	/**
	 * Each call replaces frames with a new array. A frameCount of 0 gives an empty array, and a
	 * negative one throws NegativeArraySizeException.
	 */
	public final void buildFrames(){
		
		this.frames = new TextureRegion[frameCount];
		
		if (this.orientation == Orientation.HORIZONTAL){
			
			int x = this.x;
			
			for (int c = 0; c < frameCount; c += 1){
				frames[c] = new TextureRegion(TextureCache.getTexture(path), x, this.y, frameWidth, frameHeight);
				
				// Steps past the frame and its gap; with x 0, width 80 and spacing 4 the frames
				// start at 0, 84 and 168.
				x += frameWidth + this.spacingX;
			}
			
		} else {
			int y = this.y;
			
			for (int c = 0; c < frameCount; c += 1){
				frames[c] = new TextureRegion(TextureCache.getTexture(path), this.x, y, frameWidth, frameHeight);
				
				y += frameHeight + this.spacingY;
			}
		}
		
	}
	
	/**
	 * The tests run in order and compare floats for exact equality. A zero range with supportTile
	 * wins first; otherwise a non-zero minRange only matches ranges 50, 62 or 70. For example
	 * range 25, minRange 0, supportTile and impedido gives RANGE_QUAD_25_RED, and any case left
	 * unmatched falls through to RANGE_TOWER.
	 */
	public final static SpriteSet rangeFor(float range, float minRange, boolean supportTile, boolean impedido){
		if (range == 0 && supportTile && !impedido){
			return SpriteSet.QUADRANTE;
		} else if (range == 0 && supportTile && impedido){
			return SpriteSet.QUADRANTE_IMPEDIDO;
		} else if (minRange != 0){
			if (range == 50)
				return SpriteSet.MIN_RANGE_50;
			else if (range == 62)
				return SpriteSet.MIN_RANGE_62;
			else if (range == 70)
				return SpriteSet.MIN_RANGE_70;
		} else {
			if (supportTile){
				if (range == 20)
					return (impedido ? SpriteSet.RANGE_QUAD_20_RED : SpriteSet.RANGE_QUAD_20);
				else if (range == 25)
					return (impedido ? SpriteSet.RANGE_QUAD_25_RED : SpriteSet.RANGE_QUAD_25);
			} 
		}
		return SpriteSet.RANGE_TOWER;
	}
	
	public final static TextureRegion levelBackground(int levelIndex, int width, int height){
		// Level 3, for example, reads data/levels/lv3/background.jpg.
		String path = "data/levels/lv" + String.valueOf(levelIndex) + "/background.jpg";
		// The region is taken from the texture's top-left corner at the size asked for.
		return new TextureRegion(TextureCache.getTexture(path), 0, 0, width, height);
	}
	
	public final static void releaseLoaded(SelectionListener listener){
		
		int i = 0, reportStep = 0, progress = 0;
		
		final SpriteSet[] sets = SpriteSet.values();
		cache = null;			
		// With fewer than nine sets reportStep is zero and the modulo throws; with nine per step
		// progress advances by about ten per ninth.
		reportStep = sets.length / 9;
		
		for (i = 0; i < sets.length; i += 1){
			// Every set loses its regions, but only sets marked preload are rebuilt in this loop.
			sets[i].regions = null;
			
				if (sets[i].preload){
					sets[i].buildRegions();
					
					// report progress in steps of 10
					if (i % reportStep == 0){
						listener.onIndexChanged(progress);
						progress += 10;
					}
				}
			}		
	}
	

}

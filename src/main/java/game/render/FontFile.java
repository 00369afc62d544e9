/*
 * Pairs each bundled font with the asset path that loadFontTypeface opens for it.
 */
package game.render;

public enum FontFile {

	ANTQUABI("data/interface/font/font.ttf"),
	
	TUMACH("data/interface/font/tuamach_.ttf"),
	
	CELTIC_HAND("data/interface/font/celtichd.ttf");
	
	public String path;
	
	private FontFile(String path){
		this.path = path;
	}
}

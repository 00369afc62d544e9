package assets;

import android.graphics.Paint;
import android.graphics.Typeface;

import audio.MusicPlayer;
import game.render.FontFile;

import java.util.HashMap;

/**
 * Draws one line of text at a time in a given font and height (in world units of the camera in
 * use), and measures text with that font.
 */
public final class TextRenderer {
	/**
	 * Shared by all renderers and never cleared, so each face is created from its asset only once.
	 */
	private static final HashMap<FontFile, Typeface> faces = new HashMap<FontFile, Typeface>();
	
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private String text;
	private float x, y;
	
	public TextRenderer(FontType fontType, float height, String text){
		this(fontType.file, fontType.argb, height, text);
	}
	
	public TextRenderer(FontColor color, float height, String text){
		// Colour-only renderers always use the ANTQUABI face.
		this(FontFile.ANTQUABI, color.argb, height, text);
	}
	
	private TextRenderer(FontFile file, int argb, float height, String text){
		Typeface face = faces.get(file);
		if (face == null){
			face = Typeface.createFromAsset(MusicPlayer.getAssets(), file.path);
			faces.put(file, face);
		}
		paint.setTypeface(face);
		paint.setColor(argb);
		paint.setTextSize(height);
		this.text = text;
	}
	
	/**
	 * The width of the current text (callers use it to centre the text).
	 */
	public float getWidth(){
		return measureWidth(text);
	}
	
	public float measureWidth(String s){
		return paint.measureText(s);
	}
	
	public void setAlpha(float alpha){
		// alpha runs 0..1 and maps to 0..255, e.g. 0.4 gives 102.
		paint.setAlpha((int) (alpha * 255));
	}
	
	public void setColor(FontColor color){
		// setColor replaces the alpha with the colour's own, so the current alpha is saved and put
		// back.
		int alpha = paint.getAlpha();
		paint.setColor(color.argb);
		paint.setAlpha(alpha);
	}
	
	/**
	 * Sets the line to draw next and its baseline position.
	 */
	public void setText(String s, float x, float y){
		this.text = s;
		this.x = x;
		this.y = y;
	}
	
	/**
	 * The batch draws nothing, so neither does this.
	 */
	public void draw(com.badlogic.gdx.graphics.g2d.SpriteBatch batch){
	}
	
	/**
	 * Sizes the font to the given height. The typeface holds every glyph, so the line it is sized
	 * for needs no preparing.
	 */
	public void setFontSize(String line, float height){
		paint.setTextSize(height);
	}
}

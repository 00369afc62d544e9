package game.render;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.zendelin.GameSave;
import storage.FileMode;
import storage.TextFile;

/**
 * Static hand-off state shared between screens; only the selected level is written to storage.
 */
public final class TempParams {

	private static Bitmap bitmap = null;
	
	private static int selectedIndex = -1;
	
	private static GameSave selectedGeneral = null;
	
	private static Rect rect = null;	
	
	private static boolean dirty;

	public static void setSelectedIndex(int selectedIndex) {
		TempParams.selectedIndex = selectedIndex;
	}

	public static void setBitmap(Bitmap bitmap) {
		TempParams.bitmap = bitmap;
	}

	public static void setRect(Rect rect) {
		TempParams.rect = rect;
	}

	/**
	 * Persists the choice so it survives a restart; null is stored as "none".
	 */
	public static void setSelectedGeneral(GameSave selectedGeneral) {
		TempParams.selectedGeneral = selectedGeneral;
		if(selectedGeneral == null)
			saveTempParam("none");
		else
			saveTempParam(TempParams.selectedGeneral.name);
	}	

	private static void saveTempParam(String name) {
		TextFile tempParam = new TextFile();
		tempParam.open("tempParam",FileMode.WRITE);
		// Stored as a single "general=<name>" line that restoreSelectedGeneral splits on "=".
		tempParam.writeLine("general=" + name);
		tempParam.close();
	}
	
	/**
	 * Returns false when no general was saved. A missing file is first created with "none". A
	 * general's name containing "=" would be cut at the first one.
	 */
	public static boolean restoreSelectedGeneral() {
		if(!TextFile.exists("tempParam")){
			saveTempParam("none");
		}	
		TextFile tempParam = new TextFile();
		tempParam.open("tempParam",FileMode.READ);
		String str = tempParam.readLine().split("=")[1];
		tempParam.close();
		boolean ret = true;
		if(str.compareTo("none")!=0){
			// Re-saves the same name, since setSelectedGeneral always writes the file.
			setSelectedGeneral(new GameSave(str));
		}else{
			ret = false;
		}
		
		return ret;
	}
	
	/**
	 * Hands over the bitmap once; a second call returns null until it is set again.
	 */
	public static Bitmap takeBitmap() {
		Bitmap ref = bitmap;
		bitmap = null;
		return ref;
	}	
	
	public static GameSave getSelectedGeneral() {
		return selectedGeneral;
	}

	public static int getSelectedIndex() {
		return selectedIndex;
	}
	
	/**
	 * Reads and clears the flag, so each markDirty is reported once.
	 */
	public static boolean consumeDirty(){
		boolean ref = dirty;
		dirty = false;
		return ref;
	}

	public static void markDirty() {
		dirty = true;
	}

	public static Rect getRect() {
		return rect;
	}
	
}

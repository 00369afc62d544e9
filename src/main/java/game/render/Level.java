/*
 * Describes one world-map level: its number, text, victory data and a touch square scaled from a
 * fixed table of 2048-pixel map positions. It also reads a level's two text strings from its asset
 * data file.
 */
package game.render;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;

import assets.TextReader;
import com.zendelin.Victory;

public final class Level
{
	public Rect bounds;
	public String label, subtitle;
	public Victory victory;
	public int number;
	int scale;

	public Level(int n, Victory victory, String label, String subtitle, int size, int scale)
	{
		number = n;
		this.label = label;
		this.subtitle = subtitle;
		// n is one-based; the table entry is copied so scaling never alters the shared
		// levelBounds.
		bounds = new Rect(levelBounds[n - 1]);

		// Map positions are on a 2048 px map. With scale 1024, level 2 at (660, 212) lands at
		// (330, 106), and the box is a size × size square.
		Point p = new Point((int) (bounds.left / 2048F * scale), (int) (bounds.top / 2048F * scale));
		this.scale = scale;
		bounds.left = p.x;
		bounds.top = p.y;

		// Only the top-left corner comes from the table; its zero right and bottom are overwritten
		// here.
		bounds.right = bounds.left + size;
		bounds.bottom = bounds.top + size;

		this.victory = victory;
	}

	public static int scaleValue(int value)
	{
		// Maps a 2048-based coordinate onto a 0–100 range, e.g. 1024 becomes 50.
		return (int) (value * 100 / 2048F);
	}

	public static String[] loadLevelStrings(int levelNumber, Context context, String file)
	{
		// The file parameter only fills the XXXX placeholder in the second string; the path
		// depends on levelNumber alone.
		TextReader txt = new AssetFile("data/levels/lv" + String.valueOf(levelNumber) + "/data", context);
		String[] ans = new String[2];

		ans[0] = txt.readStringValue();
		ans[1] = txt.readStringValue();

		ans[1] = ans[1].replace("XXXX", file);
		return ans;
	}

	// level icon positions on a 2048px map
	public static Rect[] levelBounds = { 
			new Rect(62, 104, 0, 0),
			new Rect(660, 212, 0, 0),
			new Rect(870, 228, 0, 0),
			new Rect(1144, 152, 0, 0),
			new Rect(1590, 110, 0, 0),
			new Rect(1184, 540, 0, 0),
			new Rect(930, 554, 0, 0),
			new Rect(552, 378, 0, 0),
			new Rect(304, 512, 0, 0),
			new Rect(432, 882, 0, 0),
			new Rect(650, 1000, 0, 0),
			new Rect(1200, 992, 0, 0),
			new Rect(1514, 700, 0, 0),
			new Rect(1504, 1105, 0, 0),
			new Rect(1400, 1400, 0, 0),
			new Rect(1152, 1646, 0, 0),
			new Rect(880, 1554, 0, 0),
			new Rect(418, 1100, 0, 0),
			new Rect(108, 1075, 0, 0),
			new Rect(92, 1550, 0, 0)};

}

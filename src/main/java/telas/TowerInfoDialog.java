/*
 * Builds and shows a full-screen translucent dialog describing one tower type. A centred panel
 * holds the tower picture and labels for name, damage, range, cadence, gold, targets, effects and
 * projectile. Every position inside the panel is given in the units of a 310x256 image and scaled
 * to the panel's pixel size. The constructor lays everything out and calls show itself, so
 * creating the object is enough to display it. A touch on the outer layout dismisses the dialog
 * through TowerInfoTouchListener.
 */
package telas;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Vector;

import assets.ImageAsset;
import com.zendelin.Layer;
import com.zendelin.effect.EffectSpec;
import com.game.player.TowerType;
import game.render.AssetUtils;
import game.render.FontHelper;

public final class TowerInfoDialog extends Dialog {


public TowerInfoDialog(Activity activity, TowerType type, Bitmap towerBitmap) {
	super(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

	DisplayMetrics metrics = new DisplayMetrics();
	WindowManager window = activity.getWindowManager();

	Display display = window.getDefaultDisplay();
	display.getMetrics(metrics);

	RelativeLayout parent = new RelativeLayout(getContext());
	parent.setLayoutParams(new FrameLayout.LayoutParams(metrics.widthPixels, metrics.heightPixels));


	setContentView(parent);

	parent.setOnTouchListener( new TowerInfoTouchListener(this));

	int width = metrics.widthPixels / 2;
	// Keeps the panel at the 310:256 aspect ratio of its background image; on a 1280-pixel-wide
	// screen, width 640 gives height (int)(640 / 1.2109375) = 528.
	int height  = (int)(width / (310f/256f));



	RelativeLayout child = new RelativeLayout(getContext());
	RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width,height);
	// Centres the panel by putting its top-left corner at half of the leftover width and height.
	params.setMargins((metrics.widthPixels - width) / 2, (metrics.heightPixels - height) / 2, 0, 0);
	parent.addView(child, params);
	// The background is cropped to the 310x256 region at the image origin, which is the same
	// coordinate space fillTowerInfo scales from.
	child.setBackgroundDrawable(AssetUtils.loadCroppedDrawable(ImageAsset.PANEL_TOWER_DATA,activity, 0, 0, 310, 256) );

	fillTowerInfo(width, height, activity, child, type, towerBitmap);

	show();
}


// positions are given in the 310x256 panel image and scaled to the dialog size
private void fillTowerInfo(int width, int height, Activity activity, RelativeLayout child, TowerType type, Bitmap towerBitmap) {

	// Each label row is 34 of the 256 units tall and its text is 80% of that; for height 528 this
	// gives labelHeight 70 and textSize 56.
	int labelHeight = height * 34 / 256;
	int textSize  = (int) (labelHeight * 0.8);

	// The title spans the panel width minus an 8-unit margin on each side.
	addLabel(width * 8 / 310, height * 8 / 256, (width * (310 - 8*2) / 310), labelHeight, textSize, type.towerModel.label, child, activity);

	ImageView tower = new ImageView(activity.getBaseContext());
	tower.setImageBitmap(towerBitmap);

	// The tower image fills a 100x114-unit box at offset (9, 46).
	RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams( (int)(width * (100) / 310f) , (int)(height * 114 / 256f) );
	params.setMargins(width * 9 / 310, height * 46 / 256, 0, 0);
	child.addView(tower, params);

	// info damage range cadence
	addLabel(width * 111 / 310 , height * 80 / 256, width * 64 / 310, labelHeight, textSize, String.valueOf((int)type.damage), child, activity);
	// The stat columns start 65 units apart (111, 176, 241) and are 64 wide each; damage and range
	// are cast to int before display, cadence is not.
	addLabel(width * 176 / 310 , height * 80 / 256, width * 64 / 310, labelHeight, textSize, String.valueOf((int)type.range), child, activity);
	addLabel(width * 241 / 310 , height * 80 / 256, width * 64 / 310, labelHeight, textSize, String.valueOf(type.cadence), child, activity);

	// gold
	addLabel(width * 111 / 310 , height * 117 / 256, width * 188 / 310, height * 48 / 256, textSize, "$" + String.valueOf(type.gold) , child, activity);


	// The description has a line for the targeted layer and then one line per base effect, each
	// ending in CRLF; any target type other than AIR or ALL is shown as ground.
	String description;

	Vector<EffectSpec> effects = type.getBaseEffects();

	if (type.targetType == Layer.AIR)
		description = "Hits:Air\r\n";
	else if(type.targetType == Layer.ALL)
			description = "Hits:Ground,Air\r\n";
	else
		description = "Hits:Ground\r\n";

	// A null effects vector leaves only the targets line.
	if (effects != null)
	for (int i = 0 ; i < effects.size() ; i++) {

		EffectSpec effect = effects.get(i);

		description += effect.type.towerKind.label + "\r\n";

	}


	// description
	addLabel(width * 111 / 310 , height * 167 / 256, width * 188 / 310, height * 84 / 256, (int) (textSize * 0.8f), String.valueOf(description), child, activity);

	// The bottom-left cell, beside the description, shows the projectile.
	addLabel(width * 8 / 310 , height * 167 / 256, width * 104 / 310, height * 84 / 256, textSize, String.valueOf(type.projectile), child, activity);

}

/**
 * Creates a centred TextView sized in raw pixels at (x, y) inside the panel, styles it with the
 * title font helper and adds it; the callers here ignore the returned view.
 */
private TextView addLabel(int x, int y, int width, int height, int textSize, String label, RelativeLayout child, Activity activity) {

	TextView description = new TextView(getContext());
	description.setText(label);
	description.setGravity(Gravity.CENTER);
		// COMPLEX_UNIT_PX makes textSize a pixel count, so it matches the pixel-based layout
		// instead of being scaled by screen density.
		description.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
	FontHelper.styleTitle(description,activity);

	RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
	params.setMargins(x , y ,0 ,0);

	child.addView(description, params);
	return description;
}

}

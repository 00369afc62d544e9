/*
 * Shows a non-cancelable full-screen dialog that lists wave spawners as rows inside a framed
 * scroll view. Each row holds the spawner's total wave count and, for each wave, a creature icon
 * button followed by its count. Icons are decoded once per creature type id and kept in iconCache
 * for as long as the dialog exists. Tapping an icon opens UnitInfoDialog through
 * UnitClickListener. Back hides the dialog and calls resumeLevel on the activity.
 */
package telas;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Vector;

import assets.ImageAsset;
import com.zendelin.WaveSpawner;
import com.game.creature.CreatureSpawn;
import game.render.AssetUtils;
import game.render.FontFile;
import game.render.FontHelper;

public final class UnitListDialog extends Dialog {

	/**
	 * Holds IconEntry objects; findIcon searches it linearly.
	 */
	Vector iconCache = new Vector();

	TowerActivity activity;


	public UnitListDialog(TowerActivity activity, Vector unitList) {

		super(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

		setCancelable(false);
		this.activity = activity;


		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager window = activity.getWindowManager();
		Display display = window.getDefaultDisplay();

		display.getMetrics(metrics);

		// The panel is square, each side 4/5 of the screen height; for a 1000-pixel height both
		// values are 1000 - 200 = 800.
		int width = metrics.heightPixels - metrics.heightPixels *  1/5;
		int height = metrics.heightPixels - metrics.heightPixels *  1/5;

		RelativeLayout parent = new RelativeLayout(getContext());

		setContentView(parent);
		parent.setBackgroundColor(Color.TRANSPARENT);

		ScrollView scroll = new ScrollView(getContext());
		parent.addView(scroll);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
		// The panel is centred horizontally, and its top sits at 1/10 of the screen height, so the
		// 4/5-high panel leaves equal space above and below.
		params.setMargins(( metrics.widthPixels - width ) / 2, metrics.heightPixels *  1/10 , 0, 0);

		scroll.setLayoutParams(params);

		// The frame is drawn over the same rectangle that the scroll view occupies.
		FontHelper.drawFrame(parent,  ( metrics.widthPixels - width ) / 2, metrics.heightPixels *  1/10, width, height, this.activity);

		RelativeLayout child = new RelativeLayout(activity.getBaseContext());
    	child.setGravity(Gravity.CENTER);

		FrameLayout.LayoutParams childParams = new FrameLayout.LayoutParams(width, height);
		childParams.setMargins(0, 0,0,0);

		scroll.addView(child, childParams);

		// Icons start 1/8 of the panel width in, leaving room for the wave-count label at the
		// row's left edge.
		int unitX = width *  1/8;
		int last = 0;

		// Each row is a fifth of the panel height and is placed below the last by its top margin;
		// the cast requires every element to be a WaveSpawner.
		for (int i = 0 ; i < unitList.size() ; ++i) {

			addUnitRow((WaveSpawner)unitList.get(i), unitX, last, width, height / 5, child);
			last += height / 5;
		}

	}

	/**
	 * Returns the first cached entry with the given type id, or null when none matches.
	 */
	private IconEntry findIcon(int id) {

		for (int i = 0 ; i < iconCache.size() ; i++)
			if (id == ((IconEntry)iconCache.get(i)).typeId)
				return (IconEntry)iconCache.get(i);

		return null;
	}


	private void addUnitRow(WaveSpawner spawner, int x, int y, int width, int height, RelativeLayout parent) {
		RelativeLayout.LayoutParams params;

		int waveCount = spawner.waves.size();

		int separation  = height / 8;
		int imageWidth  = (height -  separation * 2);
		// Reserves two icon widths per wave (the icon plus its count label) and splits what is
		// left to the right of x into waveCount + 1 equal gaps. For example, row height 160 gives
		// separation 20 and imageWidth 120; with width 800, x 100 and 2 waves, border = (800 - 100
		// - 480) / 3 = 73.
		int border 		= (width - x - imageWidth * 2 *  waveCount) / (waveCount + 1);

		RelativeLayout newUnit = new RelativeLayout(getContext());
		newUnit.setBackgroundDrawable(AssetUtils.toDrawable(ImageAsset.BACK_GROUND_WAVE, activity));
		params = new RelativeLayout.LayoutParams(width, height);
		params.setMargins(0 , y ,0 ,0);
		parent.addView(newUnit, params);

		TextView description = new TextView(getContext());
		description.setText(String.valueOf(spawner.totalWaves));


		description.setGravity(Gravity.CENTER);

		// The text is 3/5 of the icon width, in pixels.
		description.setTextSize(TypedValue.COMPLEX_UNIT_PX, imageWidth * 3/5 );
		FontHelper.styleTitle(description,activity);

		params = new RelativeLayout.LayoutParams(imageWidth, imageWidth);
		// The wave-count label sits at the row's left edge, lowered by separation to line up with
		// the icons.
		params.setMargins(0 , + separation,0 ,0);

		newUnit.addView(description, params);
		description.setTypeface(AssetUtils.loadFontTypeface(FontFile.CELTIC_HAND, activity) );


		// Each pass moves x on by one gap, places the icon there and its count label right after
		// it, then moves x past both by two icon widths.
		for (int i = 0 ;  i < waveCount ; i++) {

			x += border;
			CreatureSpawn spawn = (CreatureSpawn)spawner.waves.get(i);

			Button button = new Button(getContext());

			String creaturePath  = AssetUtils.getWaveCreaturePath( spawn.creature.typeId );
			// Reuses the cached bitmap for this type id; otherwise the bitmap is decoded from the
			// asset path and cached, so repeated creatures share one decode.
			IconEntry entry = findIcon( spawn.creature.typeId);

			if (entry == null) {
				entry = new IconEntry();
				entry.typeId = spawn.creature.typeId;
				entry.bitmap = AssetUtils.decodeAssetBitmap(creaturePath, activity);

				iconCache.add(entry);
			}


			button.setBackgroundDrawable(new BitmapDrawable(activity.getResources(),  entry.bitmap) );

			params = new RelativeLayout.LayoutParams(imageWidth, imageWidth);
			params.setMargins( x , + separation,0 ,0);

			newUnit.addView(button, params);


			button.setOnClickListener( new UnitClickListener(this, spawn.creature));

			description = new TextView(getContext());
			description.setText("x" + String.valueOf (spawn.count));

			description.setGravity(Gravity.LEFT);
			description.setTextSize(TypedValue.COMPLEX_UNIT_PX, imageWidth * 3/5);
			FontHelper.styleTitle(description,activity);

			params = new RelativeLayout.LayoutParams(imageWidth,  imageWidth * 3/5);
			// Centres the 3/5-high count label vertically within the icon's box, counting
			// separation as the box's top.
			params.setMargins(x  + imageWidth , (imageWidth - imageWidth * 3/5) / 2 + + separation, 0 ,0);
			newUnit.addView(description, params);
			description.setTypeface(AssetUtils.loadFontTypeface(FontFile.CELTIC_HAND, activity));


			x += imageWidth * 2 ;

		}
	}

	@Override
	public final void onBackPressed() {
		// With cancelable turned off, the base Dialog's onBackPressed does not cancel, so the
		// dialog is hidden here and the level resumed.
		super.onBackPressed();
		hide();
		activity.resumeLevel();
	}
}

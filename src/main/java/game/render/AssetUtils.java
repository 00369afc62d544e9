/*
 * Loads fonts and bitmaps from the app's assets and wraps bitmaps as drawables that can be scaled,
 * cropped or filtered; it also tears down view trees. Every bitmap loader goes through
 * decodeAssetBitmap, which opens the asset stream, decodes it and closes it. Failures are printed
 * and returned as null, not thrown.
 */
package game.render;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import assets.ImageAsset;

import java.io.IOException;
import java.io.InputStream;

public final class AssetUtils {

	/**
	 * Returns null when the font cannot be created, since every exception is caught and only
	 * printed.
	 */
	public static Typeface loadFontTypeface(FontFile fontFile, Activity activity) {
		Typeface typeface = null;
		try {
			typeface = Typeface.createFromAsset(activity.getAssets(), fontFile.path);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return typeface;
	}

	public static BitmapDrawable loadScaledDrawable(ImageAsset imageAsset, Activity activity, int size_w, int size_h) {
		InputStream ims = null;
		BitmapDrawable bd = null;
		AssetManager assetManager = activity.getAssets();
		try {
			ims = assetManager.open(imageAsset.path);
			Bitmap b = BitmapFactory.decodeStream(ims);
			ims.close();
			// The final true turns on bilinear filtering for the resize.
			Bitmap c = Bitmap.createScaledBitmap(b, size_w, size_h, true);
			// A scaled copy is a separate bitmap, so the full-size original can be recycled at
			// once to cut peak memory; at the same size the platform hands back the original.
			if (c != b)
				b.recycle();

			bd = new BitmapDrawable(activity.getResources(), c);

			return bd;
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Reached only when opening or reading the asset throws an IOException.
		return null;
	}

	public static BitmapDrawable loadCroppedDrawable(ImageAsset imageAsset, Activity activity, int x_offset, int y_offset, int size_w, int size_h) {

		Bitmap b = loadBitmap(imageAsset, activity);
		// The crop must lie inside the decoded image, or the platform throws. For example, a 100
		// by 100 image allows x_offset 20 with size_w 80 but not 81.
		Bitmap c = Bitmap.createBitmap(b, x_offset, y_offset, size_w, size_h);
		// The source is recycled only when the crop is a new bitmap; a crop of the whole image is
		// the source itself.
		if (c != b)
			b.recycle();
		return new BitmapDrawable(activity.getResources(), c);
	}

	public static Drawable loadFilteredDrawable(ImageAsset imageAsset, Activity activity) {
		BitmapDrawable ret = new BitmapDrawable(activity.getResources(), decodeAssetBitmap(imageAsset.path, activity));
		// Filtering smooths the bitmap when the drawable is drawn at a size other than its own.
		ret.setFilterBitmap(true);
		return ret;
	}

	public static Drawable loadAssetDrawable(String path, Activity activity) {
		return new BitmapDrawable(activity.getResources(), decodeAssetBitmap(path, activity));
	}

	public static String getWaveCreaturePath(int code) {
		// For example, code 7 gives "data/creatures/wavecreatures/c7.png".
		return "data/creatures/wavecreatures/" + "c" + code + ".png";
	}

	public static void forceGc() {
		// Both calls only ask the runtime to collect; neither makes sure a collection runs.
		Runtime.getRuntime().gc();
		System.gc();
	}

	public static void removeChildViews(View view) {

		// Each subtree is emptied depth-first before its parent drops it, so no detached group
		// still holds children.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				removeChildViews(((ViewGroup) view).getChildAt(i));
			}
			((ViewGroup) view).removeAllViews();
		}
	}

	public static Bitmap loadBitmap(ImageAsset imageAsset, Activity activity) {
		return decodeAssetBitmap(imageAsset.path, activity);
	}

	/**
	 * Returns null when the asset cannot be opened.
	 */
	public static Bitmap decodeAssetBitmap(String path, Activity activity) {
		Bitmap ret = null;
		InputStream ims = null;
		AssetManager assetManager = activity.getAssets();
		try {
			ims = assetManager.open(path);
			ret = BitmapFactory.decodeStream(ims);
			ims.close();

		} catch (IOException e) {
			e.printStackTrace();
		}
		return ret;
	}

	public static void releaseView(View view) {
		if (view.getBackground() != null) {
			// Clearing the callback stops the background drawable from holding a reference back to
			// this view.
			view.getBackground().setCallback(null);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				releaseView(((ViewGroup) view).getChildAt(i));
			}
			((ViewGroup) view).removeAllViews();
		}
		// Because this line is inside the recursive method, it runs for every view visited, not
		// only for the root.
		AssetUtils.forceGc();
	}

	public static BitmapDrawable toDrawable(ImageAsset imageAsset, Activity activity) {
		return new BitmapDrawable(activity.getResources(), loadBitmap(imageAsset, activity));
	}
}

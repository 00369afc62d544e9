/*
 * Builds menu widgets by adding views to a RelativeLayout at absolute pixel margins: a framed
 * experience bar for the selected save, four frame corners, and a shared white-with-shadow or gray
 * text style. It also opens the system share chooser with a store link appended. Each draw method
 * creates new views on every call, so calling one twice stacks duplicates.
 */
package game.render;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import assets.ImageAsset;
import com.zendelin.GameSave;
import com.zendelin.PointsTracker;

public final class FontHelper
{
	public static void drawXpBar(int x, int y, int parentWidth, int height, int textSize, RelativeLayout layout, Activity activity)
	{
		// The bar is twelve heights wide but capped to fit the parent with x of margin on both
		// sides; e.g. height 40 wants 480, but parentWidth 400 and x 20 cap it at 360.
		int width = height * 12;
		if ( width > parentWidth - x * 2 )
			width = parentWidth - x * 2;

		int emptyWidth = width;
		float padding = 0.049479168f;
		// The fill area trims padding × width from each side so the bars sit inside the frame art;
		// width 360 trims 17.8 per side, leaving 324.
		emptyWidth = (int) (emptyWidth - padding * width * 2f);

		GameSave save = TempParams.getSelectedGeneral();
		// Progress is measured from the previous level's threshold: with thresholds 100 and 200
		// and xp 150, half of 324 gives an xpWidth of 162.
		float min = PointsTracker.getThreshold(save.level - 1);
		float max = PointsTracker.getThreshold(save.level);

		int xpWidth = (int) (emptyWidth * (save.xp - min) / (max - min));

		// A max threshold of -1 marks the top level, where the bar is drawn full and the text
		// reads MAX.
		if ( max == -1 )
			xpWidth = emptyWidth;

		int textStart = (int) (x + padding * width);

		// The filled and red parts are added only when they have positive width, so an empty or
		// full bar adds a single image.
		if ( xpWidth > 0 )
		{
			// draw xp left side
			ImageView xpBar = new ImageView(activity);
			xpBar.setBackgroundDrawable(AssetUtils.toDrawable(ImageAsset.XP_BAR, activity));
			LayoutParams xpParams = new LayoutParams(xpWidth, height);
			xpParams.setMargins(textStart, y, 0, 0);
			layout.addView(xpBar, xpParams);
		}

		if ( (emptyWidth - xpWidth) > 0 )
		{
			// draw xp right side
			ImageView xpBar = new ImageView(activity);
			xpBar.setBackgroundDrawable(AssetUtils.toDrawable(ImageAsset.RED_BAR, activity));
			LayoutParams xpParams = new LayoutParams((emptyWidth - xpWidth), height);
			xpParams.setMargins(xpWidth + textStart, y, 0, 0);
			layout.addView(xpBar, xpParams);
		}

		// The text view is added after the bars so its frame background is drawn over them,
		// spanning the full untrimmed width from x.
		TextView myTextView = new TextView(activity);
		LayoutParams lp = new LayoutParams(width, height);
		lp.setMargins(x, y, 0, 0);
		layout.addView(myTextView, lp);

		// sets the xp bar text
		if ( max == -1 )
			myTextView.setText("XP: MAX");
		else
			myTextView.setText("XP: " + String.valueOf((int) save.xp) + " / " + String.valueOf((int) max));

		myTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		myTextView.setGravity(Gravity.CENTER);

		// load font and background
		myTextView.setBackgroundDrawable(AssetUtils.toDrawable(ImageAsset.FRAME_XP_BAR, activity));
		FontHelper.styleTitle(myTextView, activity);
	}

	public static void shareText(Activity act, String message)
	{
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		// Uri.parse only wraps the string here; the concatenation turns it back into text.
		message += "\nCheck it out at Google Play - " + Uri.parse("https://play.google.com/store/apps/details?id=com.selrarix.towerdemo");
		sendIntent.putExtra(Intent.EXTRA_TEXT, message);
		sendIntent.setType("text/plain");
		act.startActivity(Intent.createChooser(sendIntent, "Share"));
	}

	// draws the four corner pieces of a frame
	public static void drawFrame(RelativeLayout r, int x, int y, int parentWidth, int height, Activity activity)
	{
		// Corners are squares one eighth of the parent width, e.g. 100 px for 800, placed flush
		// with each edge of the x, y, parentWidth, height box.
		int size = parentWidth / 8;

		// top left
		ImageView corner = new ImageView(activity.getBaseContext());
		LayoutParams cornerParams = new LayoutParams(size, size);
		r.addView(corner);
		corner.setBackgroundDrawable(AssetUtils.toDrawable(ImageAsset.QUINA_UL, activity));
		cornerParams.setMargins(x, y, 0, 0);
		corner.setLayoutParams(cornerParams);

		// top right
		corner = new ImageView(activity.getBaseContext());
		cornerParams = new LayoutParams(size, size);
		r.addView(corner);
		corner.setBackgroundDrawable(AssetUtils.toDrawable(ImageAsset.QUINA_UR, activity));
		cornerParams.setMargins(x + parentWidth - size, y, 0, 0);
		corner.setLayoutParams(cornerParams);

		// down right
		corner = new ImageView(activity.getBaseContext());
		cornerParams = new LayoutParams(size, size);
		r.addView(corner);
		corner.setBackgroundDrawable(AssetUtils.toDrawable(ImageAsset.QUINA_DR, activity));
		cornerParams.setMargins(x + parentWidth - size, y + height - size, 0, 0);
		corner.setLayoutParams(cornerParams);

		// down left
		corner = new ImageView(activity.getBaseContext());
		cornerParams = new LayoutParams(size, size);
		r.addView(corner);
		corner.setBackgroundDrawable(AssetUtils.toDrawable(ImageAsset.QUINA_DL, activity));
		cornerParams.setMargins(x, y + height - size, 0, 0);
		corner.setLayoutParams(cornerParams);
	}

	/**
	 * Style a title TextView to be the one used across the application.
	 * 
	 * @param view
	 *            : the TextView
	 * @param activity
	 *            : the activity carrying the view
	 */
	public static void styleTitle(TextView view, Activity activity)
	{
		view.setTypeface(AssetUtils.loadFontTypeface(FontFile.CELTIC_HAND, activity));
		view.setTextColor(Color.rgb(255, 255, 255));
		// A two-pixel black shadow with no offset gives the white text an outline.
		view.setShadowLayer(2, 0, 0, Color.rgb(0, 0, 0));
	}

	public static void styleDisabledText(TextView label, Activity activity)
	{
		label.setTypeface(AssetUtils.loadFontTypeface(FontFile.CELTIC_HAND, activity));
		// Same font as styleTitle, but gray and without a shadow layer.
		label.setTextColor(Color.rgb(85, 85, 85));
	}
}

/*
 * Shows a cancelable full-screen volume dialog with three rows, one each for the sound, game-music
 * and music channels of VolumeSettings. Each row has a label, a minus button, a 20-step progress
 * bar, a plus button and a mute button. The row listeners read battleMusic to choose which music
 * track to replay after a change. A touch on the outer layout dismisses the dialog.
 * DismissForwarder then saves the settings and passes the dismiss on to the listener given here.
 */
package telas;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import assets.ImageAsset;
import assets.VolumeSettings;
import game.render.AssetUtils;
import game.render.FontHelper;

public final class VolumeDialog extends Dialog {

/**
 * Selects the track to replay after each volume change: battle music when true, main music
 * otherwise.
 */
boolean battleMusic;
Activity activity;
/**
 * May be null; in that case DismissForwarder only saves the settings.
 */
DialogInterface.OnDismissListener dismissListener;

public VolumeDialog(Activity activity, DialogInterface.OnDismissListener dismiss, boolean battleMusic) {

	super(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

	this.battleMusic  = battleMusic;
	this.dismissListener = dismiss;
	this.activity = activity;

	setCancelable(true);
	DisplayMetrics metrics = new DisplayMetrics();
	WindowManager window = activity.getWindowManager();

	Display display = window.getDefaultDisplay();
	display.getMetrics(metrics);

	RelativeLayout parent = new RelativeLayout(getContext());
	parent.setLayoutParams(new FrameLayout.LayoutParams(metrics.widthPixels, metrics.heightPixels));
	setContentView(parent);

	int width = metrics.widthPixels;
	int height = metrics.heightPixels;

	// The panel is 4/5 of each screen dimension, with left and top at 1/10 of it, so it sits
	// centred.
	int childWidth = width * 4 / 5;
	int childHeight = height * 4 / 5;
	int top  	   = height *  1/10;
	int left 	   = width  *  1/10;


	// This layout gets the same centred size and margins as the panel and holds only the frame; it is
	// passed to drawFrame.
	RelativeLayout frameLayout = new RelativeLayout(getContext());
	RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(childWidth,childHeight);

	// These margins equal left and top apart from integer rounding, so the frame lines up with the
	// panel.
	params.setMargins( (width - childWidth) / 2, (height - childHeight) / 2, 0, 0);
	frameLayout.setLayoutParams(params);
	frameLayout.setBackgroundColor(Color.TRANSPARENT);

	RelativeLayout child = new RelativeLayout(getContext());

	params = new RelativeLayout.LayoutParams(childWidth, childHeight);
	params.setMargins(left, top, 0, 0);
	parent.addView(child, params);

	parent.setOnTouchListener(new VolumeDismissTouchListener(this));
	child.setBackgroundDrawable( AssetUtils.loadFilteredDrawable(ImageAsset.BACK_GROUND_COM_QUINA, activity));

	int rowHeight = childHeight / 10;

	// iconSize is the width of every row: panel height minus four row heights, divided by three,
	// taken at 2/3, then scaled by 7.5. For childHeight 800: rowHeight 80, (800 - 320) / 3 = 160,
	// then 106, then 795, because the compound assignment narrows 795.0 back to int.
	int iconSize = (childHeight - rowHeight * 2 - rowHeight * 2) / 3;
	iconSize  = (iconSize * 2 ) / 3;
	iconSize *= 7.5f;

	// Centres the rows horizontally in the panel.
	int iconLeft = (childWidth - iconSize) / 2;

	// Rows are stacked using the height each call returns plus spacing. With iconSize 795 and
	// rowHeight 80, each call returns 159, so the rows start at 80, 319 and 558.
	int rowTop = addVolumeRow("Sound Volume", child, iconLeft, rowHeight, iconSize, VolumeSettings.SOUNDS ) + (rowHeight * 2);
	rowTop += addVolumeRow("Game Music Volume", child, iconLeft, rowTop, iconSize, VolumeSettings.GAME_MUSIC) + (rowHeight);
	addVolumeRow("Music volume", child, iconLeft, rowTop, iconSize, VolumeSettings.MUSIC) ;


	// The frame layout is added after the rows, so RelativeLayout draws the frame on top of them.
	parent.addView(frameLayout);

	FontHelper.drawFrame(frameLayout, 0, 0, childWidth, childHeight, activity);
	// The dismiss listener and show come last, so the constructor both builds and displays the
	// dialog.
	setOnDismissListener(new DismissForwarder(this));
	show();

}

/**
 * Lays out one channel row at (x, y): a label half a button tall, and below it a minus button, a
 * progress bar three buttons wide, a plus button and a mute button. Returns width * 3 / 15, which
 * equals the half-button label plus the button row; for width 795, size is 106 and the result 159
 * = 53 + 106.
 */
private int addVolumeRow(String label, RelativeLayout parent, int x, int y, int width, VolumeSettings channel) {

	int size = width * 2 / 15;
	int height = width * 3 / 15;

	RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, size / 2);
	params.setMargins(x , y ,0 ,0);

	TextView description = new TextView(getContext());
	description.setGravity(Gravity.LEFT);
	description.setText(label);
	description.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)((size/2) * 0.9f));
	FontHelper.styleTitle(description,activity);
	parent.addView(description,params);

	y += (size / 2);

	params = new RelativeLayout.LayoutParams(size,  size);
	params.setMargins(x , y ,0 ,0);
	Button decButton = new Button(getContext());
	decButton.setBackgroundDrawable( AssetUtils.toDrawable(ImageAsset.BUTTON_LESS_LEVEL, activity) );
	parent.addView(decButton, params);

	x += size;

	params = new RelativeLayout.LayoutParams(size * 3,  size);
	params.setMargins(x , y ,0 ,0);

	ProgressBar bar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
	bar.setMax(20);
	// The bar shows volume in twentieths; for example, a volume of 0.5 gives progress 10, and the
	// cast truncates any fraction.
	bar.setProgress((int)(channel.volume * 20));
	parent.addView(bar, params);

	decButton.setOnClickListener(new VolumeDownListener(this, channel ,bar));

	x += size * 3;
	params = new RelativeLayout.LayoutParams(size ,  size);
	params.setMargins(x , y ,0 ,0);

	Button incButton = new Button(getContext());
	incButton.setBackgroundDrawable( AssetUtils.toDrawable(ImageAsset.BUTTON_PLUS_LEVEL, activity) );
	incButton.setOnClickListener( new VolumeUpListener(this,channel, bar) );

	parent.addView(incButton, params);

	params = new RelativeLayout.LayoutParams(size * 3,  size);
	// The mute button starts 1.5 button widths past the plus button's left edge, leaving a
	// half-button gap, and is three buttons wide.
	params.setMargins((int)(x + size * 1.5f) , y ,0 ,0);

	Button muteButton = new Button(getContext());
	muteButton.setBackgroundDrawable( AssetUtils.toDrawable(ImageAsset.BUTTON_MUTE, activity) );
	muteButton.setOnClickListener(new MuteClickListener(this, channel, bar));

	parent.addView(muteButton, params);

	return height;
}

}

/*
 * Builds the create-general screen in code on a RelativeLayout, placing every view by absolute
 * margins computed from the display size: the tier icon at top left, the name field beside it,
 * description, faction and summary labels, and create and cancel buttons. The name field's
 * listeners filter input, show the keyboard, clear placeholder text and swap the create button's
 * image, and create validates the name and starts the game. The dialog shows itself at the end of
 * the constructor.
 */
package telas;

import android.app.Dialog;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.TextKeyListener;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import assets.ImageAsset;
import com.zendelin.FactionTier;
import game.render.AssetUtils;
import game.render.FontFile;
import game.render.FontHelper;
import game.render.LayoutMargin;

public final class CreateGeneralDialog extends Dialog{
	
	//Required to show popups
	DisplayMetrics metrics;
	
	MyActivity activity;
	FactionTier tier;
	EditText nameField;
	EditText nameEdit;
	//used to repaint...
	Button createButton;	
	int buttonWidth;
	int buttonHeight;
	
	public CreateGeneralDialog(MyActivity activity, FactionTier tier){
		//request no title...
		super(activity,android.R.style.Theme_NoTitleBar_Fullscreen);
		this.tier = tier;
		this.activity = activity;
		RelativeLayout menu = new RelativeLayout(activity.getBaseContext());		
		
		setContentView(menu);
		setCancelable(true);
		metrics = new DisplayMetrics();	
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		// Outer margins are 1/30 of the width and 1/20 of the height, and size is two fifths of
		// the height between them; a 1280x720 display gives x=42, y=36 and size=(720-72)*2/5=259.
		int x = metrics.widthPixels/30;
		int y = metrics.heightPixels/20;
		int width = metrics.widthPixels - x*2;
		int size = (metrics.heightPixels-(y*2))*2/5;
		
		//Icon
		ImageView iconPic = new ImageView(getContext());
		iconPic.setBackgroundDrawable(AssetUtils.toDrawable(tier.iconSmall,activity));
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(size, size);
		lp.setMargins(x, y, 0, 0);
		menu.addView(iconPic, lp);
		
		// Everything right of the icon starts one icon width further in and is that much narrower;
		// the name field is a third of the icon tall, with text a sixth of it.
		x += size;
		width -= size;
		int height = size/3;
		int textSize = size/6;
		
		//Name input
		nameEdit = nameField = new EditText(getContext());
		nameField.setGravity(Gravity.CENTER);
		lp = new RelativeLayout.LayoutParams(width,height);		
		lp.setMargins(x, y, 0, 0);
		nameField.setLayoutParams(lp);		
		nameField.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize );
		nameField.setMaxLines(1);
		nameField.setTypeface(AssetUtils.loadFontTypeface(FontFile.CELTIC_HAND, this.activity));
		
		// A character inserted first at the start of the field must be a letter, and any other
		// must be a letter, digit or space.
		nameField.setFilters(new InputFilter[]{new NameInputFilter(this)});
		nameField.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_FLAG_CAP_WORDS);
		nameField.setHint("Enter general name");
		nameField.setTextColor(Color.RED);
		nameField.setOnFocusChangeListener(new NameFocusListener(this));
		nameField.setOnKeyListener(new NameKeyListener(this));
		nameField.setOnClickListener(new NameClickListener(this));
		menu.addView(nameEdit);
		
		//Description
		menu.addView(addLabel(tier.description,x,y+height,width,size,size/8));
		
		//Faction
		menu.addView(addLabel(tier.faction.title,(x = metrics.widthPixels/30),(y=metrics.heightPixels/20)+size,size,size/2,size/5));
		
		//summary
		menu.addView(addLabel(tier.summary,x+size,y+size+height,width-x,size-height,size/8));
		
		//OK
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);			
		buttonHeight = (int)(metrics.heightPixels*LayoutMargin.H_BTS.fraction);
		buttonWidth = 3*buttonHeight;
		// x is the top margin plus half the icon size and the cancel button mirrors it from the
		// right edge; with the numbers above, x = 36+129 = 165 and y = 259*2+42 = 560.
		x=y+size/2;
		y=size+size+this.metrics.widthPixels/30; 
		
		createButton = new Button(getContext());								
		// Only the image looks disabled: clicks still reach CreateGeneralClickListener, which
		// rejects an empty name, and NameKeyListener swaps the image when Enter is pressed.
		createButton.setBackgroundDrawable(AssetUtils.toDrawable(ImageAsset.BUTTON_CREATE_DISABLE, this.activity));
		lp = new RelativeLayout.LayoutParams(buttonWidth,buttonHeight);
		lp.setMargins(x,y,0,0);
		menu.addView(createButton, lp);
		createButton.setOnClickListener(new CreateGeneralClickListener(this));
		
		//Cancel
		Button cancelButton = new Button(getContext());								
		cancelButton.setBackgroundDrawable(AssetUtils.toDrawable(ImageAsset.BUTTON_CANCEL, this.activity));
		lp = new RelativeLayout.LayoutParams(buttonWidth,buttonHeight);
		lp.setMargins(metrics.widthPixels-x-buttonWidth,y,0,0);
		menu.addView(cancelButton, lp);
		cancelButton.setOnClickListener(new CancelCreateListener(this));
		
		show();
	}
	
	/**
	 * Makes a centered, title-styled label with its text size in pixels, sized w by h at margin
	 * (x, y); the caller adds it to the layout.
	 */
	private TextView addLabel(String text, int x, int y, int w, int h, int size){
		TextView label = new TextView(getContext());
		label.setText(text);
		label.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w, h);
		lp.setMargins(x, y,0,0);
		label.setLayoutParams(lp);	
		label.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		FontHelper.styleTitle(label, activity);
		label.setKeyListener(new TextKeyListener(TextKeyListener.Capitalize.NONE, false));
		return label;				
	}	
}

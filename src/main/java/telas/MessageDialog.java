/*
 * Styled message dialog with two forms, each shown from its constructor. The timed notice is
 * closed by a Timer running DismissTask after a given number of seconds. The OK/cancel prompt runs
 * the caller's listener and then dismisses through ConfirmClickListener, while cancel only
 * dismisses. In the prompt, every layout size comes from the width and height passed in.
 */
package telas;

import android.app.Activity;
import android.app.Dialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Timer;

import assets.ImageAsset;
import game.render.AssetUtils;
import game.render.FontFile;
import game.render.FontHelper;

public final class MessageDialog extends Dialog {

	/**
	 * Set to null by the timed form; DismissTask checks it before closing.
	 */
	DismissHandler callback;
	/**
	 * Created only by the timed constructor, so it stays null in the prompt form.
	 */
	Timer timer;
	
	//mostra a mensagem e fecha sozinho depois de duration segundos
	public MessageDialog(Activity activity, String message, int fontSize, float duration) {
		
		super(activity);
		
		// Must come before setContentView, since Dialog takes window features only before content
		// is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);	
		
        LinearLayout layout = new LinearLayout(activity.getBaseContext());
        setContentView(layout);
        setCancelable(true);
               
        TextView textView = new TextView(getContext());
        textView.setText(message);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);

        FontHelper.styleTitle(textView, activity);
        layout.addView(textView);
        // Set after styleTitle, so this typeface replaces any set earlier.
        textView.setTypeface(AssetUtils.loadFontTypeface(FontFile.CELTIC_HAND, activity));
        
        // Shown before the timer is armed, so the delay counts from display.
        this.show();
        
        callback = null;
        
        timer = new Timer();
        // duration is in seconds: 5f becomes 5000 ms, and the cast drops fractions of a
        // millisecond.
        timer.schedule(new DismissTask(MessageDialog.this), (long)(1000 * duration));
        
	}
	
	//dialogo com botoes ok e cancelar
	public MessageDialog(Activity activity, String message, int width, int height, int fontSize, View.OnClickListener onConfirm) {
		
		super(activity);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);	
		
        RelativeLayout layout = new RelativeLayout(activity.getBaseContext());
        setContentView(layout);
        layout.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        setCancelable(true);
               
        TextView textView = new TextView(getContext());
        textView.setText(message);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);        

        FontHelper.styleTitle(textView, activity);
        RelativeLayout.LayoutParams textLayout = new RelativeLayout.LayoutParams(width, height / 2);
        textLayout.setMargins(0, 0, 0, 0);
        layout.addView(textView, textLayout);
        textView.setTypeface(AssetUtils.loadFontTypeface(FontFile.CELTIC_HAND, activity));
        
        // With height 400, the text takes the top 200, buttons are 80 px tall and 240 wide, and
        // margin is 100. Both buttons therefore sit 300 px from the top.
        int buttonHeight = 2 * (height / 2) / 5;
        int margin = height / 2 / 2;
        
        //ok
        Button okbutton = new Button(getContext());
        okbutton.setBackgroundDrawable(AssetUtils.loadFilteredDrawable(ImageAsset.BUTTON_COMFIRM, activity));
        
        RelativeLayout.LayoutParams okLayout = new RelativeLayout.LayoutParams(3 * buttonHeight, buttonHeight);
        okLayout.setMargins(width / 10, margin + height / 2, 0, 0);
        layout.addView(okbutton, okLayout);	        
        okbutton.setOnClickListener(new ConfirmClickListener(MessageDialog.this, onConfirm));
        
        //cancel
        Button cancelButton = new Button(getContext());
        cancelButton.setBackgroundDrawable(AssetUtils.loadFilteredDrawable(ImageAsset.BUTTON_CANCEL, activity));
        
        RelativeLayout.LayoutParams cancelLayout = new RelativeLayout.LayoutParams(3 * buttonHeight, buttonHeight);
        // Mirrors OK from the right edge: width 600 puts OK's left at 60 and cancel's at 600 - 60
        // - 240 = 300.
        cancelLayout.setMargins(width - width / 10 - 3 * buttonHeight, margin + height / 2, 0, 0);
        layout.addView(cancelButton, cancelLayout);	        
        cancelButton.setOnClickListener(new DismissClickListener(MessageDialog.this));
        
        // Shown only after both buttons are added and wired.
        this.show();
        
	}
}

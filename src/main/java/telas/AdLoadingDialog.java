/*
 * Shows a full-screen translucent dialog with a banner ad and a message, which the user cannot
 * back out of until showContinue reveals the continue and skip buttons. Screens call showIfDue on
 * resume. It builds the dialog only on every third call while the save is expired, and the dialog
 * shows itself at the end of its constructor. The constructor starts the ad load and a countdown
 * task, and dismiss tears down the banner and marks the dialog finished.
 */
package telas;

import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.zendelin.GameSession;
import game.render.AdManager;
import game.render.DrawableIds;
import game.render.FontHelper;
import game.render.LayoutIds;
import game.render.ViewIds;

public final class AdLoadingDialog extends Dialog{

	TextView messageView;
	Button continueButton;
	Button skipButton;
	MyInAppBillingActivity root;
	
	boolean adsReady = false;
	private AdManager adController;
	
	/**
	 * Static, so every screen that calls showIfDue shares one count: the every-third-call rhythm
	 * runs across screens, not per screen.
	 */
	private static int updateCounter = 0;
	
	private boolean dismissed = false;
	
	private AdLoadingDialog(MyInAppBillingActivity activity) {
		//request no tittle...
		super(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		root = activity;
		setContentView(LayoutIds.layoutId);
		adsReady = false;
		// Back cannot close the dialog until showContinue makes it cancelable.
		setCancelable(false);
		messageView = (TextView)findViewById(ViewIds.messageView);
		FontHelper.styleTitle(messageView, root);		
		DisplayMetrics metrics = new DisplayMetrics();	
		root.getWindowManager().getDefaultDisplay().getMetrics(metrics);				
		// Text size scales with screen height; a 720-pixel-tall display gives 720/7 = 102.
		messageView.setTextSize(metrics.heightPixels/7);		
		continueButton = (Button)findViewById(ViewIds.continueButton);
		continueButton.setEnabled(false);
		continueButton.setVisibility(View.INVISIBLE);
		continueButton.setOnClickListener(new DismissOnClickListener(this));
		skipButton = (Button)findViewById(ViewIds.skipButton);
		skipButton.setVisibility(View.INVISIBLE);
		skipButton.setOnClickListener(new SkipAdsClickListener(this));
		AdView adview = (AdView)findViewById(ViewIds.adView);
		adController =  new AdManager(adview,new AdDismissListener(this));
		adController.loadAdIfDue();
		new CountdownTask(this,activity).execute(new String[0]);
		// Because of this call, the dialog that showIfDue returns is already on screen.
		show();
	}
	
	//Shows the dialog on every third call while GameSession.isSaveExpired() holds,
	//otherwise returns null.
	public final static AdLoadingDialog showIfDue(MyInAppBillingActivity root){
		AdLoadingDialog dialog = null;
		if(GameSession.isSaveExpired()){
			// With the counter at 0 a dialog is built, at 1 and 2 none is, and at 3 one is built
			// again; the counter only advances while the save is expired.
			if(updateCounter%3 == 0){				
				dialog = new AdLoadingDialog(root);		
			}
			updateCounter++;
		}
		return dialog;
	}
	
	//Lets the user leave: shows the buttons and hides the message
	static void showContinue(AdLoadingDialog dialog){
		dialog.setCancelable(true);
		dialog.continueButton.setEnabled(true);
		dialog.continueButton.setVisibility(View.VISIBLE);
		dialog.skipButton.setVisibility(View.VISIBLE);
		dialog.messageView.setVisibility(View.INVISIBLE);
		dialog.adsReady = true;
		dialog.continueButton.setBackgroundResource(DrawableIds.buttonContinue);
	}
	
	@Override
	public final void dismiss(){
		super.dismiss();
		if(adController!=null)
			adController.destroyBanner();
		dismissed = true;
		adsReady = true;
	}
}

/*
 * Builds the pause menu in code for a TowerActivity: five equal buttons stacked in a shaded panel
 * centered on screen, all sharing one click listener. The activity creates it once in onCreate and
 * then shows and hides it repeatedly, so the button and back paths hide it and resume the level
 * rather than recreate it.
 */
package telas;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.widget.Button;
import android.widget.RelativeLayout;

import assets.ImageAsset;
import game.render.AssetUtils;

public final class PauseMenuDialog extends Dialog{
	boolean isShowing = false;
	Button showWaveButton;
	Button resumeButton;
	Button replayButton;
	Button mainButton;
	Button settingsButton;
	TowerActivity tower;	
	
	public PauseMenuDialog(TowerActivity root) {
		super(root,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		RelativeLayout menu = new RelativeLayout(root.getBaseContext());
		RelativeLayout panel = new RelativeLayout(root.getBaseContext());
		setContentView(menu);		
		setCancelable(true);
		tower = root;
		DisplayMetrics metrics = new DisplayMetrics();	
		root.getWindowManager().getDefaultDisplay().getMetrics(metrics);		
		
		// The panel spans eight ninths of the screen height, split into five buttons and six
		// margins of a fifteenth each; a 720-pixel height gives height 640, margin 42 and
		// buttonHeight (640-252)/5 = 77.
		int height = metrics.heightPixels*8/9;
		int margin = height/15;
		int buttonHeight = (height-margin*6)/5;
		// Buttons are three heights wide and the panel adds two thirds of that width, so 77 gives
		// 231-wide buttons in a 231+154 = 385 panel; the x offset (385-231)/2 = 77 centers each
		// button.
		int menuWidth= (buttonHeight*3+(buttonHeight*3)*2/3);
		PauseMenuClickListener clickListener = new PauseMenuClickListener(this);
		resumeButton = addMenuButton(ImageAsset.BUTTON_RESUME,(menuWidth-buttonHeight*3)/2,(margin),buttonHeight*3,buttonHeight,panel, clickListener);
		replayButton = addMenuButton(ImageAsset.BUTTON_REPLAY,(menuWidth-buttonHeight*3)/2,(margin+(buttonHeight+margin)*1),buttonHeight*3,buttonHeight,panel,clickListener);
		showWaveButton = addMenuButton(ImageAsset.BUTTON_SHOWWAVE,(menuWidth-buttonHeight*3)/2,(margin+(buttonHeight+margin)*2),buttonHeight*3,buttonHeight,panel, clickListener);
		settingsButton = addMenuButton(ImageAsset.BUTTON_SETTINGS,(menuWidth-buttonHeight*3)/2,(margin+(buttonHeight+margin)*3),buttonHeight*3,buttonHeight,panel, clickListener);
		mainButton = addMenuButton(ImageAsset.BUTTON_MAIN,(menuWidth-buttonHeight*3)/2,(margin+(buttonHeight+margin)*4),buttonHeight*3,buttonHeight,panel,clickListener);
		
		// The panel ends one margin below the fifth button: margin plus buttonHeight plus that
		// button's top offset.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(menuWidth, margin+buttonHeight+(margin+(buttonHeight+margin)*4));
		Drawable d = AssetUtils.loadFilteredDrawable(ImageAsset.SOMBRA_TEXT_BOX, tower);
		panel.setBackgroundDrawable(d);
		// Leftover height is split evenly above and below; with 720 pixels the panel starts
		// (720-640)/2 = 40 from the top.
		lp.setMargins((metrics.widthPixels-menuWidth)/2, (metrics.heightPixels-height)/2, 0,0);
		menu.addView(panel, lp);
	}

	private Button addMenuButton(ImageAsset res, int x, int y, int w, int h, RelativeLayout add, PauseMenuClickListener listener){
		Button b = new Button(tower.getBaseContext());
		
	    Drawable d =AssetUtils.toDrawable(res,tower);
	 
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams( w,h );
		b.setBackgroundDrawable(d);
		lp.setMargins(x, y, 0, 0);
		add.addView(b,lp);
		b.setOnClickListener(listener);
		return b;
	}

	@Override
	public final void onBackPressed() {
		super.onBackPressed();
    	hide();
    	tower.resumeLevel();
	}	
}

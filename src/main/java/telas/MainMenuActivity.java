/*
 * Main menu screen built in code. onCreate measures the display and sizes a background. It places
 * a right-aligned column of six image buttons and a square full-version button, then hands the
 * column to a MenuAnimator. onResume refreshes the screen on each return: the full-version button
 * shows only when GameSession reports the save expired. Resume and load are enabled only when a
 * general is selected or saves exist, and the column slides out unless hideMenu asked to skip that
 * once.
 */
package telas;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import assets.ImageAsset;
import assets.SoundEvent;

import com.zendelin.GameSave;
import com.zendelin.GameSession;

import game.render.AssetUtils;
import game.render.LayoutMargin;
import game.render.MenuAnimator;
import game.render.TempParams;

import storage.TextFile;

public class MainMenuActivity extends MyInAppBillingActivity
{
	Intent intent;
	DisplayMetrics displayMetrics;
	RelativeLayout rootLayout;
	Bitmap backgroundBitmap;
	MenuAnimator backgroundAnimator;
	ImageButton newGameButton;
	ImageButton loadGameButton;
	ImageButton resumeButton;
	ImageButton settingsButton;
	ImageButton creditsButton;
	boolean animationEnabled = true;
	
	
	
	/**
	 * Adds an image button of the given size to bg, offset marginTop from its top; all six menu
	 * buttons share the one click listener passed in.
	 */
	private ImageButton createMenuButton(ImageAsset img, int marginTop, int width, int height, RelativeLayout bg, MenuItemClickListener click)
	{
		ImageButton b = new ImageButton(getBaseContext());
		RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(width, height);
		b.setBackgroundDrawable(AssetUtils.toDrawable(img, this));
		p.setMargins(0, marginTop, 0, 0);
		bg.addView(b, p);
		b.setOnClickListener(click);
		return b;
	}
	
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		SoundEvent.unloadAll();
		resumed = false;
	}
	
	/**
	 * Skips the next slide-in: the menu stays in place while the purchase screen covers it.
	 */
	void hideMenu()
	{
		animationEnabled = false;
	}
	
	

	@Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    TextFile.setContext(this.getBaseContext());
    rootLayout = new RelativeLayout(this.getBaseContext());
    setContentView(rootLayout);
    TempParams.restoreSelectedGeneral();
    displayMetrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    
    // Sizes come from screen-height fractions. Example: heightPixels 1000 with fractions 0.02 and
    // 0.1 gives buttonSpace 20 and buttonHeight 100, so buttons are 300 wide.
    int buttonSpace = (int) (displayMetrics.heightPixels * LayoutMargin.DISTANCIA_SUPERIOR_BTS.fraction);
    int buttonHeight = (int) (displayMetrics.heightPixels * LayoutMargin.H_BTS.fraction);
    int buttonWidth = buttonHeight * 3;
    // The column's right edge sits the MARGEM_DIREITA_BTS fraction of the screen width in from the
    // right edge.
    int buttonsLeft = (int) (displayMetrics.widthPixels - displayMetrics.widthPixels * LayoutMargin.MARGEM_DIREITA_BTS.fraction - buttonWidth);
    // Centres six buttons and five gaps vertically: with the numbers above the column is 700 tall
    // and starts at (1000 - 600 - 100) / 2 = 150. The factor 6 matches the six createMenuButton
    // calls below.
    int buttonTop = (displayMetrics.heightPixels - buttonHeight * 6 - buttonSpace * 5) / 2;
    
    backgroundBitmap = AssetUtils.loadBitmap(ImageAsset.MAIN_BACKGROUND, this);

    rootLayout.setBackgroundDrawable(new BitmapDrawable(getResources(), backgroundBitmap));
    // Keeps the bitmap's aspect ratio at full screen height, e.g. an 800x600 image on a
    // 1000-pixel-high screen gives width 1333.
    int backgroundWidth = (displayMetrics.heightPixels * backgroundBitmap.getWidth()) / backgroundBitmap.getHeight();
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(backgroundWidth, displayMetrics.heightPixels);
    rootLayout.setLayoutParams(layoutParams);

    MenuItemClickListener menuClickListener = new MenuItemClickListener(this);
    RelativeLayout buttonListLayout = new RelativeLayout(getBaseContext());
    RelativeLayout.LayoutParams buttonListParams = new RelativeLayout.LayoutParams(buttonWidth, displayMetrics.heightPixels);
    buttonListParams.setMargins(buttonsLeft, 0, 0, 0);
    rootLayout.addView(buttonListLayout, buttonListParams);
    
    
    
    int fullSizeX = (int) (buttonHeight * 2.5);
    int fullY = (displayMetrics.heightPixels  - fullSizeX) / 2;
    // Places the square full-version button left of the column, leaving the same gap the column
    // keeps from the right edge, and centres it vertically; buttonHeight 100 makes it 250 square.
    int fullX = (int) (buttonsLeft - displayMetrics.widthPixels * LayoutMargin.MARGEM_DIREITA_BTS.fraction - fullSizeX);
    ImageButton fullButton = new ImageButton(getBaseContext());
    RelativeLayout.LayoutParams fullParams = new RelativeLayout.LayoutParams(fullSizeX, fullSizeX);
    fullButton.setBackgroundDrawable(AssetUtils.toDrawable(ImageAsset.BUTTON_FULL_VERSION_SQUARE, this));
    fullParams.setMargins(fullX, fullY, 0, 0);
    rootLayout.addView(fullButton, fullParams);
    fullButton.setOnClickListener(new MainMenuClickListener(this));
    // Stored in the inherited field so onResume and the purchase code in MyInAppBillingActivity
    // can show or hide it.
    fullVersionButton = fullButton;
    resumeButton = createMenuButton(ImageAsset.BUTTON_RESUME, buttonTop, buttonWidth, buttonHeight, buttonListLayout, menuClickListener);
    // Each step moves down one button height plus one gap.
    buttonTop += buttonHeight + buttonSpace;
    newGameButton = createMenuButton(ImageAsset.BUTTON_NEWGAME, buttonTop, buttonWidth, buttonHeight, buttonListLayout, menuClickListener);
    buttonTop += buttonHeight + buttonSpace;
    loadGameButton = createMenuButton(ImageAsset.BUTTON_LOADGAME, buttonTop, buttonWidth, buttonHeight, buttonListLayout, menuClickListener);
    buttonTop += buttonHeight + buttonSpace;
    settingsButton = createMenuButton(ImageAsset.BUTTON_SETTINGS, buttonTop, buttonWidth, buttonHeight, buttonListLayout, menuClickListener);
    buttonTop += buttonHeight + buttonSpace;
    creditsButton = createMenuButton(ImageAsset.BUTTON_CREDITIS, buttonTop, buttonWidth, buttonHeight, buttonListLayout, menuClickListener);
    buttonTop += buttonHeight + buttonSpace;
    createMenuButton(ImageAsset.BUTTON_HELP, buttonTop, buttonWidth, buttonHeight, buttonListLayout, menuClickListener);
   
    backgroundAnimator = new MenuAnimator(buttonListLayout, this, 1);
  }

  protected void onDestroy()
  {
    super.onDestroy();
  }
  
  @Override
  protected void onResume()
  {
  	super.onResume();
	  // Offer the full version only while GameSession reports the save expired.
	  if (GameSession.isSaveExpired())
	  {
		  fullVersionButton.setClickable(true);
		  fullVersionButton.setVisibility(View.VISIBLE);
	  }
	  else
	  {
		  fullVersionButton.setClickable(false);
		  fullVersionButton.setVisibility(View.INVISIBLE);
	  }
  	// Resume is greyed out with the disabled image when no general is selected; the background is
  	// set in both branches on every resume, so it follows the current state.
  	if (TempParams.getSelectedGeneral() == null)
      {
  	  resumeButton.setEnabled(false);
  	  resumeButton.setClickable(false);
  	resumeButton.setBackgroundDrawable(AssetUtils.loadFilteredDrawable(ImageAsset.BUTTON_RESUME_DISABLED2, this));
      }
  	else
  	{
  	  resumeButton.setEnabled(true);
  	  resumeButton.setClickable(true);
  	  resumeButton.setBackgroundDrawable(AssetUtils.loadFilteredDrawable(ImageAsset.BUTTON_RESUME, this));
  	}
  	// Load is likewise disabled when GameSave.loadAll returns no saves.
  	if (GameSave.loadAll().length <= 0)
  	{
  		loadGameButton.setEnabled(false);
  		loadGameButton.setClickable(false);
  		loadGameButton.setBackgroundDrawable(AssetUtils.loadFilteredDrawable(ImageAsset.BUTTON_LOAD_GAME_DISABLED2, this));
  	}
  	else
  	{

  		loadGameButton.setEnabled(true);
  		loadGameButton.setClickable(true);
  		loadGameButton.setBackgroundDrawable(AssetUtils.loadFilteredDrawable(ImageAsset.BUTTON_LOADGAME, this));
  	}
    // hideMenu's flag suppresses exactly one slideOut and is re-armed here, so the following
    // resume animates again.
    if (!animationEnabled)
    {
      animationEnabled = true;
    } 
    else
    {
      backgroundAnimator.slideOut(); 
    } 
  }
}

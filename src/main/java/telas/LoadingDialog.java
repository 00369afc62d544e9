/*
 * Full-screen loading screen shown over the level map. A map view fills the background, and a
 * centred box holds the level title, description and a progress bar. The constructor takes the map
 * window and bitmap passed through TempParams and clears the rect. Without them it loads the map
 * and centres on the selected level. Callers feed setProgress, and at 100 or more it posts
 * AddStartButton to the UI thread instead. The static helpers size and clamp map windows and are
 * shared with the map screens.
 */
package telas;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import assets.ImageAsset;
import assets.SoundEvent;
import game.render.AssetUtils;
import game.render.FadeTextView;
import game.render.FontHelper;
import game.render.LayoutMargin;
import game.render.Level;
import game.render.TempParams;

//tela de loading sobre o mapa do nivel, com titulo, descricao e barra de progresso
public final class LoadingDialog extends Dialog {

	/**ultimo dialogo de loading criado*/
	private static LoadingDialog instance = null;
	
	Activity activity;
	Bitmap backgroundBitmap;
	
	RelativeLayout root;
	
	/**
	 * Horizontal bar, filled only by setProgress while the value stays below 100.
	 */
	ProgressBar progressBar;
	LinearLayout textBox;
	
	private FadeTextView title;
	private FadeTextView message;
	
	/**
	 * Vertical padding unit, a fortieth of screen height, also used around the progress bar.
	 */
	int padding;
	private int sidePadding;
	
	int barHeight;
	
	/**
	 * Private: showNew builds the dialog, shows it and keeps it in instance.
	 */
	private LoadingDialog(Activity activity) { 
		
		super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen); 
	
		SoundEvent.loadBatch(3);
		
		this.activity = activity;
		
		this.root = new RelativeLayout(getContext());
		this.setContentView(this.root);
		
		// The back key cannot close it; it stays until code calls dismiss, which runs the listener
		// set below.
		setCancelable(false);

		// Set in the constructor, so any dismissal runs the recycle listener.
		setOnDismissListener(new BitmapRecycleListener(this, (byte) 0));
				
		DisplayMetrics metrics = new DisplayMetrics();
		// Real screen size in pixels; every size below is a fraction of it.
		getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		RelativeLayout.LayoutParams fullLayout = new RelativeLayout.LayoutParams(metrics.widthPixels, metrics.heightPixels);
		
		Rect usedRect = TempParams.getRect();
		// Cleared right after reading, so a later dialog centres on its level unless a new rect is
		// set.
		TempParams.setRect(null);
		
		Bitmap usedMap = TempParams.takeBitmap();
				
		// The caller may pass no bitmap, so the full map is loaded from assets.
		if(usedMap == null) {
			usedMap =  AssetUtils.loadBitmap(ImageAsset.MAP_LEVELS, this.activity);
		}
		
		//sem rect salvo, centraliza no nivel selecionado
		if(usedRect == null) {
			// Level numbers start at 1, so level n uses levelBounds[n - 1]; a selected index of 0
			// would read index -1 and throw.
			Rect selection = Level.levelBounds[TempParams.getSelectedIndex() - 1];

			float div = LoadingDialog.computeScale(metrics);		
	    	int smallWidth = (int)(usedMap.getWidth() / div);
			usedRect = new Rect(0, 0, smallWidth, metrics.heightPixels * smallWidth / metrics.widthPixels);
	    	// Centres the new window on the level's centre, kept inside the map bitmap.
	    	LoadingDialog.centerRect(selection.centerX(),
	    			selection.centerY(), usedRect, usedMap.getWidth(), usedMap.getHeight());
	    }
		
        // Added first, so the map sits behind the text box; the usedRect part of the map is
        // stretched over the whole screen.
        this.root.addView(new BitmapView(LoadingDialog.this, this.activity, usedMap, usedRect,
        		new Rect(0, 0, metrics.widthPixels, metrics.heightPixels)), fullLayout);				
        
		// The text width is five sixths of the screen and the reference height two thirds:
		// 1280x720 gives 1066 and 480.
		int width = 5 * metrics.widthPixels / 6;
		int height = 2 * metrics.heightPixels / 3;
		
        LinearLayout subroot = new LinearLayout(getContext());
        // subroot fills root, and its centre gravity places the text box in the middle of the
        // screen.
        LinearLayout.LayoutParams subRootLayout = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.FILL_PARENT);
        subroot.setGravity(Gravity.CENTER);
        subroot.setOrientation(LinearLayout.VERTICAL);
        this.root.addView(subroot, subRootLayout);
                        		
        this.textBox = new LinearLayout(getContext());
        LinearLayout.LayoutParams boxLayout = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        this.textBox.setGravity(Gravity.CENTER);
        this.textBox.setOrientation(LinearLayout.VERTICAL);
        this.textBox.setBackgroundDrawable(AssetUtils.loadFilteredDrawable(ImageAsset.SOMBRA_TEXT_BOX, this.activity));
        subroot.addView(this.textBox, boxLayout);				
		
		// On a 720 px tall screen, padding is 18 and sidePadding 24; the title gets double padding
		// on top, the message double at the bottom.
		this.padding = metrics.heightPixels / 40;
		this.sidePadding = metrics.heightPixels / 30;
		
		this.title = new FadeTextView(getContext());
		this.title.setPadding(this.sidePadding, 2 * this.padding, this.sidePadding, this.padding);

		RelativeLayout.LayoutParams titleLayout = new RelativeLayout.LayoutParams(width, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		
		int selectedIndex = TempParams.getSelectedIndex();
		
		// Requires a selected general; if getSelectedGeneral() is null this line throws.
		String[] descriptions = Level.loadLevelStrings(selectedIndex, activity, TempParams.getSelectedGeneral().name);						
				
		// Index 0 is the title and index 1 the description shown below it.
		this.title.setText(descriptions[0]);
		
		FontHelper.styleTitle(this.title, this.activity);
		
		this.title.setBackgroundColor(android.graphics.Color.TRANSPARENT);
		// The title is height/11 px and the message height/13: with height 480 that gives 43 and
		// 36.
		this.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, height / 11);
		this.title.setGravity(Gravity.CENTER);
		
		this.textBox.addView(this.title, titleLayout);		
		
		this.message = new FadeTextView(getContext());
		
		RelativeLayout.LayoutParams messageLayout = new RelativeLayout.LayoutParams(width, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		this.message.setText(descriptions[1]);
		
		FontHelper.styleTitle(this.message, this.activity);
		
		this.message.setTextSize(TypedValue.COMPLEX_UNIT_PX, height / 13);
		this.message.setGravity(Gravity.CENTER);		
		this.message.setPadding(this.sidePadding, 0, this.sidePadding, 2 * this.padding);
		
		this.textBox.addView(this.message, messageLayout);
		
		// The bar's height is a fixed fraction of screen height, taken from LayoutMargin.H_BTS.
		this.barHeight = (int)(LayoutMargin.H_BTS.fraction * metrics.heightPixels);
		
        this.progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
                
	    // Half the screen width.
	    RelativeLayout.LayoutParams barLayout = new RelativeLayout.LayoutParams(metrics.widthPixels / 2, this.barHeight);		    
		this.progressBar.setProgress(0);
		this.progressBar.setPadding(0, this.padding, 0, this.padding);
        this.textBox.addView(this.progressBar, barLayout);					        
	}
    
	/**
	 * Divisor for the map width: 1280/width of 2.5 or more, meaning screens up to 512 px wide,
	 * gives 2.5; anything wider gives 1. For example, 480 px gives fraction 2.67 and div 2.5, and
	 * 720 px gives 1.78 and div 1.
	 */
	public static float computeScale(DisplayMetrics metrics) {
		
		//razao entre a largura de referencia (1280) e a largura da tela
		float fraction = 1280.0F / metrics.widthPixels;
				
		//divisor da largura do mapa: 2.5 em telas estreitas, senao 1
		float div = 1;
		
		if(fraction >= 1 && fraction >= 2.5) {
			div = (2.5f);
		} else {
			div = (1);
		}
		return div;
	}	

	public static LoadingDialog showNew(Activity activity) { 
		
		// Replaces any dialog kept earlier; that one is not dismissed here.
		instance = new LoadingDialog(activity);
		instance.show();   
		
		return instance; 
	}
	
	//construido p scrollar o mapa sem cortar a borda nos limites
	public static void clampRect(int newLeft, int newTop, int newRight, int newBottom, Rect result, int boundWidth, int boundHeight) {
		
		// Moves result to the proposed position while keeping its current size inside
		// 0..boundWidth and 0..boundHeight. On each axis a negative start is pinned to 0 first,
		// then an overflowing end is pinned to the bound. The end check runs last, so a window
		// larger than the bound gets a negative start. Example: width 800, bound 2000, newLeft
		// 1500 gives right 2300, pinned to 2000 with left 1200.
		int left, right, top, bottom;
		
		if(newLeft < 0) { 
			left = 0;
			right = result.right - result.left;
		} else {
			left = newLeft;
			right = newRight;
		}
		
		if(right > boundWidth) {
			right = boundWidth;
			left = right - (result.right - result.left);
		}					
		
		if(newTop < 0) {
			top = 0;
			bottom = result.bottom - result.top;
		} else {
			top = newTop; 
			bottom = newBottom;
		}
		
		if(bottom > boundHeight) {
			bottom = boundHeight;
			top = bottom - (result.bottom - result.top);
		}
		
		// Writes into the caller's rect in place, so mapRect and similar fields change directly.
		result.set(left, top, right, bottom);
	}
	
	//centraliza o rect no ponto, sem sair dos limites do mapa
	public static void centerRect(int centerX, int centerY, Rect result, int boundWidth, int boundHeight) {

		// Integer halves: width 800 centred at x 1000 gives 600 to 1400 before clamping.
		int newLeft = centerX - (result.right - result.left) / 2;
		int newRight = centerX + (result.right - result.left) / 2;
		
		int newTop = centerY - (result.bottom - result.top) / 2;
		int newBottom = centerY + (result.bottom - result.top) / 2;
		
		clampRect(newLeft, newTop, newRight, newBottom, result, boundWidth, boundHeight);
	}

	/**
	 * Values below 100 only move the bar. 100 or more posts AddStartButton to the UI thread
	 * instead, so the bar itself is never set to 100 here.
	 */
	public final void setProgress(int progressStatus) {
		
		if(progressStatus >= 100) {									
			this.activity.runOnUiThread(new AddStartButton(this));						
		} else {
			this.progressBar.setProgress(progressStatus);
		}					
	}
	
	/**
	 * Restarts both fades on any focus change, gained or lost.
	 */
	@Override
	public final void onWindowFocusChanged(boolean hasFocus) {
		
		super.onWindowFocusChanged(hasFocus);
		
		this.message.startFadeIn();
		this.title.startFadeIn();		
	}
}

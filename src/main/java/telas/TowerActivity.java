/*
 * Hosts a libGDX game level in an Android activity and connects it to the pause menu, the loading
 * dialog and the unit list. onCreate shows the loading dialog, builds a ScreenWrapper for the
 * selected general and level, and embeds its view; progress arrives through onIndexChanged until
 * it reaches 100. Back pauses the game and shows the pause menu, whose buttons call the exit,
 * replay, unit info and resume methods here. onPause updates the wrapper and closes every open
 * dialog.
 */
package telas;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import assets.SoundEvent;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.util.ScreenWrapper;
import com.util.SelectionListener;
import game.render.AssetUtils;
import game.render.TempParams;

import java.util.Vector;

@SuppressWarnings("deprecation")
public class TowerActivity extends AndroidApplication implements SelectionListener{
    private PauseMenuDialog pauseMenu;
    private ScreenWrapper screenWrapper;
	/**
	 * True from onCreate until progress reaches 100; back is ignored meanwhile.
	 */
	private boolean isLoading;
	private LoadingDialog loadingDialog;
	private UnitListDialog unitInfo;
	
	@Override
	public final void onIndexChanged(int value) {
		// The dialog is null after onPause, so later progress only updates the loading flag.
		if(loadingDialog!=null)
			loadingDialog.setProgress(value);
		if(value>=100)
			isLoading = false;
	}
	@Override
	public final void onValueChanged(String text) {
		// Text from the game is queued through MyActivity rather than shown here.
		MyActivity.queueMessage(text);
	}
    
    //This function is called by pause menu listener to leave the game.
    public final void exitGame(){
    	com.badlogic.gdx.Gdx.app.exit();
    }
    
    //This function is called by pause menu listener, should show current units info
    public final void showTowerInfo(){
    	Vector items = screenWrapper.getItems();
    	// The unit list dialog is built on first use from the wrapper's items and reused on later
    	// calls.
    	if(unitInfo==null)
    		unitInfo = new UnitListDialog(this,items);
    	unitInfo.show();
    }
    
    //This function is called by pause menu listener, should select current level again
    public final void replayLevel(){
    	screenWrapper.requestDispose();    	
    }
    
    //This function is called by pause menu listener, should resume game.
    public final void resumeLevel(){
    	screenWrapper.requestResume();
    }
   
    @Override
    public void onBackPressed() {
    	// While loading, back does nothing, so the pause menu cannot appear over the loading
    	// dialog.
    	if(!isLoading){
	    	screenWrapper.saveAndPause();
	    	pauseMenu.show();
    	}
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {    
		super.onCreate(savedInstanceState);
        SoundEvent.loadAll();       
		isLoading = true;
		loadingDialog = LoadingDialog.showNew(this);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Requested before setContentView below, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        // Whether the device supports multitouch is passed to the ScreenWrapper.
        boolean multitouch =  getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH);
        // Unless the dirty flag was set, the saved game of the selected general is cleared, so the
        // level starts fresh.
        if(!TempParams.consumeDirty())
        	TempParams.getSelectedGeneral().clearSavedGame();
		screenWrapper = new ScreenWrapper(TempParams.getSelectedIndex(), TempParams.getSelectedGeneral(), this,multitouch); 
		
		RelativeLayout contentLayout = new RelativeLayout(this);
    	FrameLayout.LayoutParams contentLayoutParam = new FrameLayout.LayoutParams(
		FrameLayout.LayoutParams.MATCH_PARENT,
		FrameLayout.LayoutParams.MATCH_PARENT);
		contentLayout.setLayoutParams(contentLayoutParam);
		
		View view = initializeForView(screenWrapper);
		contentLayout.addView(view);
		setContentView(contentLayout);
        unitInfo = null;
        pauseMenu = new PauseMenuDialog(this);
	}
		
	@Override
	public void onDestroy(){
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		if(screenWrapper != null)
			screenWrapper.update();
		if(pauseMenu != null)
			pauseMenu.dismiss();
		// The reference is dropped after dismissal, so onIndexChanged stops updating a closed
		// dialog.
		if(loadingDialog!=null){
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		if(unitInfo !=null)
			unitInfo.dismiss(); 
		AssetUtils.forceGc();
		// The superclass pause runs last, after the game state is updated and the dialogs are
		// closed.
		super.onPause();
	}

	@Override
	public void onResume(){
		super.onResume();
	}
}

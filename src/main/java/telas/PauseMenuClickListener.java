/*
 * Compares the clicked view with the pause dialog's buttons. Each branch hides the menu, keeping
 * it for reuse, then asks the tower activity to exit, replay, show unit info or resume, or opens
 * the volume dialog.
 */
package telas;

import android.view.View;

public final class PauseMenuClickListener implements View.OnClickListener{
	final PauseMenuDialog dialog;

	public PauseMenuClickListener(final PauseMenuDialog dialog){
		this.dialog = dialog;
	}

	public final void onClick(View arg0) {
			if(arg0==dialog.mainButton){
				dialog.hide();
				dialog.tower.exitGame();
			}else if(arg0==dialog.replayButton){
				dialog.hide();
				dialog.tower.replayLevel();
			}else if(arg0==dialog.showWaveButton){
				dialog.hide();
				dialog.tower.showTowerInfo();
			}else if(arg0==dialog.resumeButton){
				dialog.hide();
				dialog.tower.resumeLevel();
			}else if(arg0==dialog.settingsButton){
				dialog.hide();
				// The level stays paused until the volume dialog closes and PauseDismissListener
				// resumes it.
				new VolumeDialog(dialog.tower, new PauseDismissListener(dialog),true);
			}
	}
}

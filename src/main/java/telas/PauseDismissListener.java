/*
 * Resumes the level when the volume dialog opened from the pause menu is dismissed.
 */
package telas;

import android.content.DialogInterface;

final class PauseDismissListener implements DialogInterface.OnDismissListener{
	final PauseMenuDialog dialog;

	PauseDismissListener(final PauseMenuDialog dialog) {
		this.dialog = dialog;
	}

	public final void onDismiss(DialogInterface arg0) {
		dialog.tower.resumeLevel();										
	}
}

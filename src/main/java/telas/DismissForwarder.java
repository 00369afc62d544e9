package telas;

import android.content.DialogInterface;

import assets.VolumeSettings;

/**
 * Saves the volumes, then forwards the dismiss to the listener given to VolumeDialog; does not
 * forward when that listener is null.
 */
final class DismissForwarder implements DialogInterface.OnDismissListener {

	final VolumeDialog owner;
	DismissForwarder(VolumeDialog owner) {
		this.owner = owner;
	}

	public final void onDismiss(DialogInterface theDialog) {
		VolumeSettings.saveSettings();

		if (owner.dismissListener != null)
			owner.dismissListener.onDismiss(theDialog);
	}
}

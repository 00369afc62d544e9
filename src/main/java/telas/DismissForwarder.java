package telas;

import android.content.DialogInterface;

/**
 * Forwards the dismiss to the listener given to VolumeDialog; does nothing when that listener is
 * null.
 */
final class DismissForwarder implements DialogInterface.OnDismissListener {

	final VolumeDialog owner;
	DismissForwarder(VolumeDialog owner) {
		this.owner = owner;
	}

	public final void onDismiss(DialogInterface theDialog) {

		if (owner.dismissListener != null)
			owner.dismissListener.onDismiss(theDialog);
	}
}

/*
 * Wraps the caller's confirm action for the dialog's OK button: a click first runs that listener,
 * then dismisses the dialog.
 */
package telas;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {

	public ConfirmClickListener(MessageDialog dialog, View.OnClickListener onConfirm) {
		
		this.dialog = dialog;
		this.listener = onConfirm;
		
	}

	@Override
	public final void onClick(View v) {			
		listener.onClick(v);
		dialog.dismiss();
	}

	View.OnClickListener listener;
	final MessageDialog dialog;
}

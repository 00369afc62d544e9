/*
 * Cancel-button handler that only dismisses its MessageDialog, running no action.
 */
package telas;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {

	DismissClickListener(MessageDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {			
		dialog.dismiss();
	}

	final MessageDialog dialog;
}

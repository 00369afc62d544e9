/*
 * Closes the create-general dialog without creating anything when its cancel button is pressed.
 */
package telas;

import android.view.View;

final class CancelCreateListener implements View.OnClickListener{
	final CreateGeneralDialog dialog;

	CancelCreateListener(final CreateGeneralDialog dialog){
		this.dialog = dialog;
	}

	public final void onClick(View v) {
		dialog.dismiss();
	}
}

/*
 * Handles a tap on the start button by posting a runnable that dismisses the loading dialog to the
 * activity's UI thread.
 */
package telas;

import android.view.View;

final class StartButtonClickListener implements View.OnClickListener {

    final AddStartButton adder;

    StartButtonClickListener(AddStartButton adder) {
        super();
        this.adder = adder;
    }

    @Override
    public final void onClick(final View v) {
        adder.dialog.activity.runOnUiThread(new DismissDialogTask(this));
    }

}

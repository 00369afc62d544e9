/*
 * Click handler that only dismisses the ad loading dialog; unlike the skip button, it calls
 * nothing on the root.
 */
package telas;

import android.view.View;

final class DismissOnClickListener implements View.OnClickListener {

    final AdLoadingDialog dialog;

    DismissOnClickListener(AdLoadingDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }

}

/*
 * Calls the root's purchaseAllLevels and then dismisses the ad loading dialog, in that order.
 */
package telas;

import android.view.View;

final class SkipAdsClickListener implements View.OnClickListener {

    final AdLoadingDialog dialog;

    SkipAdsClickListener(AdLoadingDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.root.purchaseAllLevels();
        dialog.dismiss();
    }

}

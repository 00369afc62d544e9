package telas;

import android.view.View;

/**
 * Purchases all levels through the dialog's owner, then closes the dialog.
 */
final class ConfirmClickListener2 implements View.OnClickListener {

    final AdLoadingDialog dialog;

    ConfirmClickListener2(AdLoadingDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.root.purchaseAllLevels();
        // Closed after the purchase call, not before.
        dialog.dismiss();
    }

}

/*
 * When the loading dialog is dismissed, recycles its background bitmap, nulls that field and
 * releases the dialog's root view; the byte constructor argument is unused.
 */
package telas;

import android.content.DialogInterface;
import game.render.AssetUtils;

final class BitmapRecycleListener implements DialogInterface.OnDismissListener {

    final LoadingDialog dialog;

    private BitmapRecycleListener(LoadingDialog dialog) {
        super();
        this.dialog = dialog;
    }

    BitmapRecycleListener(LoadingDialog dialog, byte ignored) {
        this(dialog);
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        this.dialog.backgroundBitmap.recycle();
        this.dialog.backgroundBitmap = null;
        AssetUtils.releaseView(this.dialog.root);
    }

}

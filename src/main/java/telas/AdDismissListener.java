/*
 * Dismisses the ad loading dialog when an ad fails to load, after the base listener's own
 * handling; the two single-letter overrides do nothing.
 */
package telas;

final class AdDismissListener extends com.google.android.gms.ads.AdListener {

    final AdLoadingDialog dialog;

    AdDismissListener(AdLoadingDialog dialog) {
        super();

        this.dialog = dialog;
    }

    @Override
    public final void a() {}

    @Override
    public final void onAdFailedToLoad(int x) {
        super.onAdFailedToLoad(x);
        dialog.dismiss();
    }

    @Override
    public final void b() {}

}

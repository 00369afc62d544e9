/*
 * Hides the skill dialog without writing its working points back; only the OK listener commits
 * them.
 */
package telas;

import android.view.View;

final class CancelListener implements View.OnClickListener {

    final SkillDialog dialog;

    CancelListener(SkillDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.hide();
    }

}

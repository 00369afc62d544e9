/*
 * Hides the skill dialog from the close button, which is shown instead of OK and cancel for
 * restricted slots.
 */
package telas;

import android.view.View;

final class CloseListener implements View.OnClickListener {

    final SkillDialog dialog;

    CloseListener(SkillDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.hide();
    }

}

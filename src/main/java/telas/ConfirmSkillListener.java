/*
 * Commits the dialog's working values. The allocated points become the slot's pending count, and
 * the slot label shows saved plus pending. The screen's available points are then updated, and the
 * dialog hides.
 */
package telas;

import android.view.View;

final class ConfirmSkillListener implements View.OnClickListener {

    final SkillDialog dialog;

    ConfirmSkillListener(SkillDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.slot.pendingCount = dialog.allocatedPoints;
        dialog.slot.label.setText(String.valueOf(dialog.slot.pendingCount
                + dialog.slot.count));
        dialog.skills.setAvailablePoints(dialog.availablePoints);
        dialog.hide();
    }

}

/*
 * Returns one allocated point to the dialog's available pool, then shows saved plus allocated. At
 * zero allocated the tap does nothing, so a saved level cannot be lowered here.
 */
package telas;

import android.view.View;

final class DecreaseLevelListener implements View.OnClickListener {

    final SkillDialog dialog;

    DecreaseLevelListener(SkillDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (dialog.allocatedPoints != 0) {
            dialog.allocatedPoints -= 1;
            dialog.availablePoints += 1;
            dialog.pointsCountText.setText(String.valueOf(dialog.slot.count
                    + dialog.allocatedPoints));
        }
    }

}

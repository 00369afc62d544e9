/*
 * Moves one point from the dialog's available pool into its allocated count, then shows saved
 * level plus allocated. Taps stop once no points remain or that total reaches 6. For example, a
 * saved level of 4 allows at most 2 allocated points.
 */
package telas;

import android.view.View;

final class IncreaseLevelListener implements View.OnClickListener {

    final SkillDialog dialog;

    IncreaseLevelListener(SkillDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Limited by the dialog's working count of points left.
        if (dialog.availablePoints > 0
                && dialog.allocatedPoints + dialog.slot.count < 6) {
            dialog.allocatedPoints += 1;
            dialog.availablePoints -= 1;
            dialog.pointsCountText.setText(String.valueOf(dialog.slot.count
                    + dialog.allocatedPoints));
        }
    }

}

/*
 * Dismisses the unit info dialog on any touch event and returns false, leaving the event
 * unhandled; the byte constructor argument is unused.
 */
package telas;

import android.view.MotionEvent;
import android.view.View;

final class DismissTouchListener implements View.OnTouchListener {

    final UnitInfoDialog dialog;

    private DismissTouchListener(UnitInfoDialog dialog) {
        super();
        this.dialog = dialog;
    }

    DismissTouchListener(UnitInfoDialog dialog, byte ignored) {
        this(dialog);
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        dialog.dismiss();
        return false;
    }

};

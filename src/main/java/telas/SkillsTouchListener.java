/*
 * Hit-tests a touch against the skill slots in ice, then air, then fire order, and stops at the
 * first slot that handles it. Move events are skipped, so dragging scrolls without selecting, and
 * false is returned in every case so the scroll view still receives the event.
 */
package telas;

import android.view.MotionEvent;
import android.view.View;
import game.render.SkillSlot;

final class SkillsTouchListener implements View.OnTouchListener {

    final SkillsScrollView scrollView;

    SkillsTouchListener(SkillsScrollView scrollView) {
        super();
        this.scrollView = scrollView;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE)
            return false;
        int offX = scrollView.getScrollX();
        int offY = scrollView.getScrollY();
        // Adds the scroll offset to get content coordinates; a touch at x 100 after scrolling 500
        // pixels tests x 600.
        int x = (int) event.getX() + offX;
        int y = (int) event.getY() + offY;
        for (int i = 0; i < SkillSlot.iceSlots.length; ++i) {
            if (SkillSlot.iceSlots[i].handleTouch(x, y))
                return false;
        }
        for (int i = 0; i < SkillSlot.airSlots.length; ++i) {
            if (SkillSlot.airSlots[i].handleTouch(x, y))
                return false;
        }
        for (int i = 0; i < SkillSlot.fireSlots.length; ++i) {
            if (SkillSlot.fireSlots[i].handleTouch(x, y))
                return false;
        }
        return false;
    }

};

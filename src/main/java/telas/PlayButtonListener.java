/*
 * Shares a fixed line of text through FontHelper, then calls the menu's static ignoreNextBackPress
 * and skipNextSlideIn hooks in that order.
 */
package telas;

import android.view.View;
import game.render.FontHelper;

final class PlayButtonListener implements View.OnClickListener {

    final TelaMenuGeneral menu;

    PlayButtonListener(TelaMenuGeneral menu) {
        super();
        this.menu = menu;
    }

    @Override
    public final void onClick(View v) {
        FontHelper.shareText(menu, "Playing Heroic Tower Defense.");
        TelaMenuGeneral.ignoreNextBackPress();
        TelaMenuGeneral.skipNextSlideIn(menu);
    }

}

/*
 * Records the achievements screen as the menu's pending launch intent, clears the menu's resumed
 * flag, then starts the menu's glow-hide and slide-out step.
 */
package telas;

import android.content.Intent;
import android.view.View;

final class AchievementsButtonListener implements View.OnClickListener {

    final TelaMenuGeneral menu;

    AchievementsButtonListener(TelaMenuGeneral menu) {
        super();
        this.menu = menu;
    }

    @Override
    public final void onClick(View v) {
        menu.launchIntent = new Intent(menu.getBaseContext(), TelaAchievements.class);
        menu.resumed = false;
        TelaMenuGeneral.hideGlowAndSlideOut(menu);
    }

}

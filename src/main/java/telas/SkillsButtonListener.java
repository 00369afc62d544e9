/*
 * Opens the skills screen: it stores that screen as the menu's pending intent, clears the resumed
 * flag, and starts the glow-hide and slide-out.
 */
package telas;

import android.content.Intent;
import android.view.View;

final class SkillsButtonListener implements View.OnClickListener {

    final TelaMenuGeneral menu;

    SkillsButtonListener(TelaMenuGeneral menu) {
        super();
        this.menu = menu;
    }

    @Override
    public final void onClick(View v) {
        menu.launchIntent = new Intent(menu.getBaseContext(), TelaSkills.class);
        menu.resumed = false;
        TelaMenuGeneral.hideGlowAndSlideOut(menu);
    }

}

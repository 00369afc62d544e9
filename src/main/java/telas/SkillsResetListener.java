/*
 * Forwards a click on the reset button to TelaSkills' static resetPoints for this screen.
 */
package telas;

import android.view.View;

final class SkillsResetListener implements View.OnClickListener {

    final TelaSkills skills;

    SkillsResetListener(TelaSkills skills) {
        super();
        this.skills = skills;
    }

    @Override
    public final void onClick(View v) {
        TelaSkills.resetPoints(skills);
    }

}

package telas;

import android.view.View;

/**
 * Reset button; passes the press to the skills screen.
 */
final class SkillsResetListener implements View.OnClickListener {

    final TelaSkills skills;

    SkillsResetListener(TelaSkills skills1) {
        super();
        skills = skills1;
    }

    @Override
    public final void onClick(View v) {
        TelaSkills.resetPoints(skills);
    }

}

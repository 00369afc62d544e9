/*
 * Commits the skills screen. In each of the three groups, every slot with pending points has its
 * ability level set to saved plus pending, and its pending count is zeroed. The general's unspent
 * points, the label and the save are then updated, and the screen slides back to the general menu.
 */
package telas;

import android.content.Intent;
import android.view.View;

final class SkillsConfirmListener implements View.OnClickListener {

    final TelaSkills skills;

    SkillsConfirmListener(TelaSkills skills) {
        super();
        this.skills = skills;
    }

    @Override
    public final void onClick(View v) {
        skills.resumed = false;
        for (int i = 0; i < skills.skillsPrimary.length; ++i) {
            if (skills.skillsPrimary[i].pendingCount > 0) {
                // For example, saved 2 with 3 pending stores level 5; slots with no pending points
                // keep their stored level.
                skills.general.setAbilityLevel(skills.skillsPrimary[i].skillData.id,
                        skills.skillsPrimary[i].pendingCount + skills.skillsPrimary[i].count);
                skills.skillsPrimary[i].pendingCount = 0;
            }
        }
        for (int i = 0; i < skills.skillsSecondary.length; ++i) {
            if (skills.skillsSecondary[i].pendingCount > 0) {
                skills.general.setAbilityLevel(skills.skillsSecondary[i].skillData.id,
                        skills.skillsSecondary[i].pendingCount + skills.skillsSecondary[i].count);
                skills.skillsSecondary[i].pendingCount = 0;
            }
        }
        for (int i = 0; i < skills.skillsTertiary.length; ++i) {
            if (skills.skillsTertiary[i].pendingCount > 0) {
                skills.general.setAbilityLevel(skills.skillsTertiary[i].skillData.id,
                        skills.skillsTertiary[i].pendingCount + skills.skillsTertiary[i].count);
                skills.skillsTertiary[i].pendingCount = 0;
            }
        }
        // The screen's available points already exclude every confirmed allocation, so they become
        // the general's unspent total.
        skills.general.acumulatedPoints = skills.availablePoints;
        skills.pointsLabel.setText("Available pts: " + String.valueOf(skills.availablePoints));
        skills.general.save();
        skills.nextIntent = new Intent(skills.getBaseContext(), TelaMenuGeneral.class);
        // If a general menu is already in the task, the activities above it are closed instead of
        // a second copy being stacked.
        skills.nextIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        skills.skillController.setNextIntent(skills.nextIntent);
        skills.skillController.slideOutThenLaunch();
    }

}

/*
 * Horizontally scrolling skill tree for the selected general. The background image takes the full
 * screen height, with its width scaled to keep the image's ratio. Slots for the general's faction
 * are placed on it, each slot's count is loaded from the general's save, and group totals then set
 * slot visibility. Taps reach the slots through SkillsTouchListener.
 */
package telas;

import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import assets.ImageAsset;
import com.zendelin.GameSave;
import game.render.AssetUtils;
import game.render.SkillSlot;
import game.render.TempParams;

final class SkillsScrollView extends HorizontalScrollView {

    final TelaSkills skills;

    int height;

    int width;

    @SuppressWarnings("deprecation")
    public SkillsScrollView(TelaSkills skills) {
        super(skills.getBaseContext());
        this.skills = skills;
        setOnTouchListener(new SkillsTouchListener(this));
        height = skills.metrics.heightPixels;
        // For example, a 2000 by 800 image on a 1080-pixel-high screen gives a width of 2000 *
        // 1080 / 800 = 2700.
        width = (ImageAsset.ABILITIES_BACKGROUND.width * height) / ImageAsset.ABILITIES_BACKGROUND.height;
        RelativeLayout internalBuild = new RelativeLayout(skills.getBaseContext());
        // An image taller than the screen is loaded already scaled to the computed size; a smaller
        // one loads unscaled and fills the layout as its background.
        if (ImageAsset.ABILITIES_BACKGROUND.height > skills.metrics.heightPixels) {
            internalBuild.setBackgroundDrawable(AssetUtils.loadScaledDrawable(ImageAsset.ABILITIES_BACKGROUND,
                    skills, width, height));
        } else {
            internalBuild.setBackgroundDrawable(AssetUtils.toDrawable(ImageAsset.ABILITIES_BACKGROUND, skills));
        }
        addView(internalBuild, new FrameLayout.LayoutParams(width, height));
        GameSave general = TempParams.getSelectedGeneral();

        // Builds nodes for the selected general's type into static arrays that the screen then
        // shares.
        SkillSlot.createSlots(width, height, skills, internalBuild, general.factionTier.faction);
        // The mapping is fixed whatever the faction: primary is ice, secondary is air and tertiary
        // is fire.
        skills.skillsPrimary = SkillSlot.iceSlots;
        skills.skillsSecondary = SkillSlot.airSlots;
        skills.skillsTertiary = SkillSlot.fireSlots;
        for (int i = 0; i < skills.skillsPrimary.length; ++i) {
            skills.skillsPrimary[i].setCount(
                    general.getAbilityLevel(skills.skillsPrimary[i].skillData.id));
        }
        for (int i = 0; i < skills.skillsSecondary.length; ++i) {
            skills.skillsSecondary[i].setCount(
                    general.getAbilityLevel(skills.skillsSecondary[i].skillData.id));
        }
        for (int i = 0; i < skills.skillsTertiary.length; ++i) {
            skills.skillsTertiary[i].setCount(
                    general.getAbilityLevel(skills.skillsTertiary[i].skillData.id));
        }
        // Runs after all three loops, so the totals include every loaded level.
        int[] totals = SkillSlot.countTotals();
        SkillSlot.updateVisibility(totals[0], totals[1], totals[2]);
    }

}

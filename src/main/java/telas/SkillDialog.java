/*
 * One reused dialog for viewing a skill slot and allocating points to it. showForSkill builds it
 * once, then copies the screen's available points and the slot's pending count into working
 * fields, which the plus and minus listeners change. Only the OK listener writes those values
 * back; cancel and close just hide the dialog. Slots with alpha 255 get the editing controls, and
 * other slots get a red restriction message and a close button.
 */
package telas;

import android.app.Dialog;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import assets.ImageAsset;
import game.render.AssetUtils;
import game.render.FontHelper;
import game.render.SkillSlot;

public final class SkillDialog extends Dialog {

    /**
     * Kept across calls so that reopening only rebinds data; hiding keeps it, and only
     * dismissSkillInfo clears it.
     */
    private static SkillDialog instance = null;

    TextView requirementText;

    TextView pointsText;

    TextView pointsCountText;

    TextView nameText;

    Button closeButton;

    Button cancelButton;

    Button okButton;

    Button plusButton;

    Button lessButton;

    TelaSkills skills;

    SkillSlot slot;

    /**
     * Working copy of the screen's unspent points, moved by the plus and minus listeners and
     * written back only by OK.
     */
    int availablePoints;

    /**
     * Working pending points for the current slot, counted on top of its saved level in
     * slot.count.
     */
    int allocatedPoints;

    @SuppressWarnings("deprecation")
    private SkillDialog(TelaSkills skills, SkillSlot slot) {
        super(skills, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.slot = slot;
        this.skills = skills;
        // Copies are taken so that the screen and the slot stay unchanged until OK is pressed.
        availablePoints = skills.availablePoints;
        allocatedPoints = slot.pendingCount;
        DisplayMetrics metrics = new DisplayMetrics();
        skills.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        /**
         * Logical screen: 3:2 (width:height)
         */
        int height = (int) (metrics.heightPixels * 7 / 10.0F);
        // On a 1080-pixel-high screen, height is 756 and width is 1134.
        int width = 3 * height / 2;
        RelativeLayout internalBuild = new RelativeLayout(skills.getBaseContext());
        internalBuild.setGravity(Gravity.CENTER);
        internalBuild.setLayoutParams(new android.widget.FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setContentView(internalBuild);
        RelativeLayout box = new RelativeLayout(skills.getBaseContext());
        box.setBackgroundDrawable(AssetUtils.loadFilteredDrawable(
                ImageAsset.BACK_GROUND_COM_QUINA, skills));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        params.gravity = Gravity.CENTER;
        box.setLayoutParams(params);
        internalBuild.addView(box);
        setCancelable(true);
        FontHelper.drawFrame(internalBuild, 0, 0, width, height, skills);
        // Every later size derives from textHeight, a third of the width. A width of 1134 gives
        // textHeight 378, smallSize 94, bigSize 62, smallSpace 47 and logicalWidth 1040.
        int textHeight = width * 1 / 3;
        int smallSize = textHeight / 4;
        int bigSize = 2 * smallSize / 3;
        int smallSpace = textHeight / 8;
        int logicalWidth = width - smallSpace * 2;
        // The name takes one row at the top, and the description takes three rows below it; both
        // are inset by smallSpace on the left.
        nameText = addTextView(slot.skillData.name, smallSpace, smallSize / 5, logicalWidth,
                smallSize, bigSize, box);
        pointsText = addTextView(slot.skillData.description, smallSpace, smallSize + smallSize / 5,
                logicalWidth, smallSize * 3, bigSize, box);
        // Bottom-row buttons: with textHeight 378 and height 756, okHeight is 113, okWidth 339,
        // okLeft 189, bottomSizeH 37 and okTop 756 - 113 - 37 = 606.
        int bottomSizeH = height / 20;
        int okWidth = 3 * ((textHeight / 2) * 3 / 5);
        int okHeight = (textHeight / 2) * 3 / 5;
        int okLeft = textHeight / 2;
        int okTop = height - okHeight - bottomSizeH;
        int leftImageSize = textHeight / 2;
        int rightImageSize = leftImageSize;
        int centerCoord = leftImageSize;
        // The count box, whose side is leftImageSize, is centred, with minus and plus half a box
        // away on each side. Sizes of 189 give centralLeft 472, minus at 189 and plus at 755.
        int centralLeft = (width - centerCoord) / 2;
        int interButtonSpace = centerCoord / 2;
        plusButton = addButton(centralLeft + centerCoord + interButtonSpace,
                textHeight * 1, leftImageSize, rightImageSize, box,
                ImageAsset.BUTTON_PLUS_LEVEL);
        plusButton.setOnClickListener(new IncreaseLevelListener(this));
        lessButton = addButton(centralLeft - leftImageSize - interButtonSpace,
                textHeight * 1, leftImageSize, rightImageSize, box, ImageAsset.BUTTON_LESS_LEVEL);
        lessButton.setOnClickListener(new DecreaseLevelListener(this));
        // OK sits okLeft from the left edge and cancel mirrors it from the right; close is centred
        // on the same row.
        okButton = addButton(okLeft, okTop, okWidth, okHeight, box, ImageAsset.BUTTON_OK);
        okButton.setOnClickListener(new ConfirmSkillListener(this));
        cancelButton = addButton(width - okLeft - okWidth, okTop, okWidth, okHeight, box,
                ImageAsset.BUTTON_CANCEL);
        cancelButton.setOnClickListener(new CancelListener(this));
        closeButton = addButton((width - okWidth) / 2, okTop, okWidth, okHeight, box,
                ImageAsset.BUTTON_CANCEL);
        closeButton.setOnClickListener(new CloseListener(this));
        pointsCountText = addTextView(String.valueOf(slot.count + slot.pendingCount),
                centralLeft, textHeight, centerCoord, centerCoord, centerCoord * 4 / 5, box);
        // Built with the requirement message; showForSkill may replace it with the disabled-slot
        // text.
        requirementText = addTextView("Requires " + String.valueOf(slot.skillData.requiredLevel)
                + " points spent on " + slot.skillData.faction.title + "'s abilities.", 0, textHeight,
                width, textHeight / 2, textHeight / 5, box);
        requirementText.setTextColor(Color.RED);
        // This visibility is provisional: showForSkill sets every control, plus and minus
        // included, right after the first construction.
        if (slot.alpha == 255.0F) {
            closeButton.setVisibility(View.INVISIBLE);
            requirementText.setVisibility(View.INVISIBLE);
        } else {
            cancelButton.setVisibility(View.INVISIBLE);
            okButton.setVisibility(View.INVISIBLE);
            pointsCountText.setVisibility(View.INVISIBLE);
        }
        show();
    }

    /**
     * Places a button with the asset as its background at an absolute offset, using top-left
     * margins inside the relative layout.
     */
    private Button addButton(int offX, int offY, int width, int height, RelativeLayout internalBuild,
            ImageAsset asset) {
        Button returnValue = new Button(getContext());
        returnValue.setBackgroundDrawable(AssetUtils.loadFilteredDrawable(asset, skills));
        RelativeLayout.LayoutParams okParams = new RelativeLayout.LayoutParams(width, height);
        okParams.setMargins(offX, offY, 0, 0);
        internalBuild.addView(returnValue, okParams);
        return returnValue;
    }

    /**
     * Adds centred text sized in raw pixels and styled by FontHelper, positioned by top-left
     * margins like addButton.
     */
    private TextView addTextView(String text, int offX, int offY, int width, int height,
            int fontSize, RelativeLayout internalBuild) {
        TextView returnValue = new TextView(getContext());
        returnValue.setText(text);
        returnValue.setGravity(Gravity.CENTER);
        returnValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        FontHelper.styleTitle(returnValue, skills);
        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(width, height);
        labelParams.setMargins(offX, offY, 0, 0);
        internalBuild.addView(returnValue, labelParams);
        return returnValue;
    }

    public static SkillDialog showForSkill(TelaSkills skills, SkillSlot slot) {
        if (instance == null)
            instance = new SkillDialog(skills, slot);
        else {
            // Reuse path: rebinds the slot, recopies the working values and refreshes the name and
            // description, which the constructor already set on first creation.
            instance.slot = slot;
            instance.availablePoints = skills.availablePoints;
            instance.allocatedPoints = slot.pendingCount;
            instance.nameText.setText(slot.skillData.name);
            instance.pointsText.setText(slot.skillData.description);
        }
        if (slot.alpha == 255.0F) {
            // The count is reset to saved plus pending, because a cancelled edit can leave an
            // unconfirmed total showing.
            instance.pointsCountText.setText(String
                    .valueOf(slot.count + slot.pendingCount));
            instance.closeButton.setVisibility(View.INVISIBLE);
            instance.cancelButton.setVisibility(View.VISIBLE);
            instance.okButton.setVisibility(View.VISIBLE);
            instance.pointsCountText.setVisibility(View.VISIBLE);
            instance.requirementText.setVisibility(View.INVISIBLE);
            instance.lessButton.setVisibility(View.VISIBLE);
            instance.plusButton.setVisibility(View.VISIBLE);
        } else {
            // A disabled slot shows its own message instead of the level requirement.
            if (slot.disabled)
                instance.requirementText.setText("Not allowed for this general");
            else
                instance.requirementText.setText("Requires "
                        + String.valueOf(slot.skillData.requiredLevel) + " points spent on "
                        + slot.skillData.faction.title + "'s abilities.");
            instance.requirementText.setTextColor(Color.RED);
            instance.pointsCountText.setVisibility(View.VISIBLE);
            instance.closeButton.setVisibility(View.VISIBLE);
            instance.cancelButton.setVisibility(View.INVISIBLE);
            instance.okButton.setVisibility(View.INVISIBLE);
            instance.lessButton.setVisibility(View.INVISIBLE);
            instance.plusButton.setVisibility(View.INVISIBLE);
            instance.pointsCountText.setVisibility(View.INVISIBLE);
            instance.requirementText.setVisibility(View.VISIBLE);
        }
        // Also reshows a dialog that OK, cancel or close hid earlier.
        instance.show();
        return instance;
    }

    /**
     * Dismisses and forgets the shared dialog so that the next showForSkill builds one bound to
     * the current screen; with no dialog it does nothing.
     */
    public static void dismissSkillInfo() {
        if (instance != null) {
            instance.dismiss();
            instance = null;
        }
    }

}

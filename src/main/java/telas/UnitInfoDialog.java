/*
 * Full-screen translucent dialog that describes one creature type: its picture, name, defence, hp,
 * speed, xp, gold and abilities text, inside a framed 5:4 box centred on the screen. Every
 * position is computed once in the constructor from the screen height, and labels are placed with
 * top-left margins. The constructor shows the dialog itself, and touches on both the outer layer
 * and the box dismiss it.
 */
package telas;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import assets.ImageAsset;
import com.game.creature.CreatureType;
import game.render.AssetUtils;
import game.render.FontFile;
import game.render.FontHelper;

public final class UnitInfoDialog extends Dialog {

    Activity activity;

    @SuppressWarnings("deprecation")
    public UnitInfoDialog(Activity activity, CreatureType unit) {
        super(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        /**
         * Logical area: proportion: 5:4 (width:heigth);
         */
        this.activity = activity;
        // On a 1080-pixel-high screen the box starts at 864 by 1080, innerPad is 43, and removing
        // two pads leaves 778 by 994.
        int innerHeight = 4 * metrics.heightPixels / 5;
        int innerWidth = 5 * innerHeight / 4;
        int innerPad = innerHeight / 20;
        innerHeight -= innerPad * 2;
        innerWidth -= innerPad * 2;
        // Continuing that example: the picture is 389, label width 596, row height 97, each
        // half-width stat cell 298 and the font size 48 pixels.
        int imageSize = innerHeight / 2;
        int labelWidth = 3 * innerWidth / 5;
        int rowHeight = imageSize / 4;
        int statsValueWidth = labelWidth / 2;
        int smallFontSize = rowHeight / 2;
        RelativeLayout internalLayout = new RelativeLayout(getContext());
        this.setContentView(internalLayout);
        internalLayout.setBackgroundColor(Color.TRANSPARENT);
        internalLayout.setOnTouchListener(new DismissTouchListener(this, (byte) 0));
        RelativeLayout printArea = new RelativeLayout(getContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(innerWidth, innerHeight);
        // Margins centre the padded box; on a 1920 by 1080 screen with a 994 by 778 box they are
        // 463 and 151.
        params.setMargins((metrics.widthPixels - innerWidth) / 2,
                (metrics.heightPixels - innerHeight) / 2, 0, 0);
        printArea.setBackgroundDrawable(AssetUtils.toDrawable(
                ImageAsset.BACK_GROUND_COM_QUINA, this.activity));
        internalLayout.addView(printArea, params);
        printArea.setOnTouchListener(new DismissTouchListener(this, (byte) 0));
        ImageView view = new ImageView(getContext());
        view.setBackgroundDrawable(AssetUtils.loadAssetDrawable(
                AssetUtils.getWaveCreaturePath(unit.typeId), this.activity));
        RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(imageSize, imageSize);
        imgParams.setMargins(innerPad, innerPad, 0, 0);
        printArea.addView(view, imgParams);
        // To the right of the picture, the name and defence use the full label width on rows 0 and
        // 1, while hp/speed and xp/gold share rows 2 and 3 at half width.
        addLabel(unit.displayName, innerPad + imageSize, innerPad, labelWidth,
                rowHeight, smallFontSize, printArea);
        // Stats are cast to int before display, so any fractional part is dropped.
        addLabel("Defence: " + String.valueOf((int) unit.defense),
                innerPad + imageSize, innerPad + rowHeight, labelWidth, rowHeight,
                smallFontSize, printArea);
        addLabel("Hp: " + String.valueOf((int) unit.health),
                innerPad + imageSize, innerPad + rowHeight * 2, statsValueWidth,
                rowHeight, smallFontSize, printArea);
        addLabel("Speed: " + String.valueOf((int) unit.speed), innerPad
                + imageSize + statsValueWidth, innerPad + rowHeight * 2, statsValueWidth,
                rowHeight, smallFontSize, printArea);
        addLabel("Xp: " + String.valueOf((int) unit.xp), innerPad + imageSize,
                innerPad + rowHeight * 3, statsValueWidth, rowHeight, smallFontSize,
                printArea);
        addLabel("Gold: " + String.valueOf((int) unit.gold), innerPad
                + imageSize + statsValueWidth, innerPad + rowHeight * 3, statsValueWidth,
                rowHeight, smallFontSize, printArea);
        // The abilities text starts one pad below the picture, spans the picture plus the label
        // width, and is two thirds of the picture tall minus two pads.
        addLabel("Abilities: " + unit.describe(), innerPad, imageSize
                + innerPad + innerPad, labelWidth + imageSize,
                (2 * imageSize) / 3 - innerPad * 2, smallFontSize, printArea);
        // The frame is drawn on the outer layout around the same centred rectangle, after the box
        // has been added.
        FontHelper.drawFrame(internalLayout, (metrics.widthPixels - innerWidth) / 2,
                (metrics.heightPixels - innerHeight) / 2, innerWidth, innerHeight, this.activity);
        this.show();
    }

    /**
     * Left-aligned label with a pixel font size, placed in the box by top-left margins.
     */
    private TextView addLabel(String text, int offX, int offY, int width, int height,
            int fontSize, RelativeLayout printArea) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.LEFT);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        FontHelper.styleTitle(view, activity);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.setMargins(offX, offY, 0, 0);
        printArea.addView(view, params);
        // setTypeface runs after styleTitle, so the Celtic hand font replaces any typeface that
        // styleTitle set.
        view.setTypeface(AssetUtils.loadFontTypeface(FontFile.CELTIC_HAND, activity));
        return view;
    }

}

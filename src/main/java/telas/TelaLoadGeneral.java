/*
 * Builds a scrolling list with one row per save returned by GameSave.loadAll. Each row shows the
 * faction icon, name, class and level, plus a delete button. Rows are sized so about three fit in
 * the four fifths of the screen left between the scroll view's top and bottom padding. The row
 * index i is set as the id of the icon, the delete button and the row, and is also passed to the
 * delete listener, so these views and rows[i] line up with records[i].
 */
package telas;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import assets.ImageAsset;
import com.zendelin.GameSave;
import game.render.AssetUtils;
import game.render.FontHelper;

public class TelaLoadGeneral extends MyActivity {
    /**
     * Parallel to records: rows[i] holds the view for records[i], and rowCount is set to the same
     * length after the loop.
     */
    RelativeLayout[] rows;
    LinearLayout listLayout;
    int rowCount = 0;
    GameSave[] records;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.records = GameSave.loadAll();
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        ScrollView content = new ScrollView(getBaseContext());
        // A tenth of the height as top and bottom padding leaves four fifths of the screen for the
        // rows, which totalHeight divides into thirds.
        content.setPadding(0, metrics.heightPixels / 10, 0, metrics.heightPixels / 10);
        setContentView(content);
        int totalWidth = (metrics.widthPixels * 4) / 5;
        // Worked example on a 1000 x 1200 screen: totalWidth is 800 and totalHeight 320, so
        // iconMargin is 26, iconSize 268 and textWidth 800 - 318 - 320 = 162. The delete button is
        // then 318 x 106, at left 482 and top 107.
        int totalHeight = ((metrics.heightPixels * 4) / 5) / 3;
        this.listLayout = new LinearLayout(getBaseContext());
        this.listLayout.setGravity(Gravity.CENTER);
        this.listLayout.setOrientation(LinearLayout.VERTICAL);
        content.addView(this.listLayout);
        this.rows = new RelativeLayout[this.records.length];
        for (int i = 0; i < this.records.length; i++) {
            GameSave save = this.records[i];
            RelativeLayout row = new RelativeLayout(this);
            int iconMargin = totalHeight / 12;
            int iconSize = totalHeight - (iconMargin * 2);
            ImageView icon = new ImageView(this);
            icon.setBackgroundDrawable(AssetUtils.toDrawable(save.factionTier.iconSmall, this));
            icon.setId(i);
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
            iconParams.setMargins(iconMargin, iconMargin, 0, 0);
            row.addView(icon, iconParams);
            // Text width is what remains after two things: the delete button's width (three times
            // totalHeight/3) and a square of totalHeight reserved for the icon. The labels start
            // at x = totalHeight, just past that square.
            int textWidth = (totalWidth - ((totalHeight / 3) * 3)) - totalHeight;
            int textHalf = iconSize / 2;

            // The three labels start at the top of the icon, a third of the way down and two
            // thirds down. Each box is half the icon's height, so the boxes overlap, while the
            // text, a quarter of the icon high, does not.
            TextView nameText = createLabel("Name: " + save.name, iconSize / 4);
            RelativeLayout.LayoutParams nameParams = new RelativeLayout.LayoutParams(textWidth, textHalf);
            nameParams.setMargins(totalHeight, iconMargin, 0, 0);
            row.addView(nameText, nameParams);

            TextView classText = createLabel("Class: " + save.factionTier.faction.title, iconSize / 4);
            RelativeLayout.LayoutParams classParams = new RelativeLayout.LayoutParams(textWidth, textHalf);
            classParams.setMargins(totalHeight, iconMargin + (iconSize / 3), 0, 0);
            row.addView(classText, classParams);

            TextView levelText = createLabel("Level: " + String.valueOf(save.level), iconSize / 4);
            RelativeLayout.LayoutParams levelParams = new RelativeLayout.LayoutParams(textWidth, textHalf);
            levelParams.setMargins(totalHeight, iconMargin + ((iconSize * 2) / 3), 0, 0);
            row.addView(levelText, levelParams);

            Button deleteBtn = new Button(this);
            deleteBtn.setBackgroundDrawable(AssetUtils.toDrawable(ImageAsset.BUTTON_DELETE, this));
            int delSize = totalHeight / 3;
            int delWidth = delSize * 3;
            RelativeLayout.LayoutParams delParams = new RelativeLayout.LayoutParams(delWidth, delSize);
            // The button's left edge comes right after the text column, and its top margin centres
            // it vertically in the row.
            delParams.setMargins(textWidth + totalHeight, (totalHeight - delSize) / 2, 0, 0);
            row.addView(deleteBtn, delParams);
            deleteBtn.setOnClickListener(new DeleteClickListener(this, this, (totalWidth * 3) / 4, totalHeight * 2, totalHeight / 4, i));
            deleteBtn.setId(i);

            row.setOnClickListener(new GeneralSelectListener(this, (byte) 0));
            row.setId(i);
            RelativeLayout.LayoutParams rowParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, totalHeight);
            row.setId(i);
            this.listLayout.addView(row, rowParams);
            this.rows[i] = row;
        }
        // With no saves the loop never runs, the list stays empty and rowCount is 0.
        this.rowCount = this.records.length;
    }

    /**
     * Text size is given in raw pixels, so labels scale with the computed row height
     * rather than the font setting.
     */
    private TextView createLabel(String text, int textHeight) {
        TextView label = new TextView(this);
        label.setText(text);
        label.setGravity(Gravity.LEFT);
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textHeight);
        FontHelper.styleTitle(label, this);
        return label;
    }
}

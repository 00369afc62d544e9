/*
 * Shows a map of stage markers for the selected general, lets a touch select a stage and starts it
 * through the play button. buildLevels fills levels from the save, one Level per stage up to
 * getMaxStageId. onCreate relies on levels, mapRect and mapBitmap being ready once the map view
 * exists, then preselects the last stage. mapRect is a window into the map bitmap in map
 * coordinates and viewRect the on-screen area; scaleToView, scalePoint and selectLevelAt convert
 * between them by the ratio of their widths. Unless the screen was left with the back key,
 * onDestroy hands mapBitmap to TempParams.
 */
package telas;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import assets.ImageAsset;
import com.zendelin.GameSave;
import game.render.AssetUtils;
import game.render.LayoutIds;
import game.render.LayoutMargin;
import game.render.Level;
import game.render.TempParams;
import game.render.ViewIds;

public class TelaLoadLevel extends MyInAppBillingActivity {
    RelativeLayout root;
    Bitmap flagBitmap;
    Bitmap skullBitmap;
    Bitmap bronzeBitmap;
    Bitmap markBitmap;
    Bitmap goldBitmap;
    Bitmap silverBitmap;
    Bitmap mapBitmap;
    DisplayMetrics metrics;
    Paint paint;
    Rect mapRect;
    Rect viewRect;
    Rect selectionRect;
    Rect flagRect;
    Rect markRect;
    LevelMapView canvasView;
    Level[] levels;
    Level selectedLevel;
    /**
     * Set only by onBackPressed; it decides whether onDestroy hands the bitmap on.
     */
    private boolean finished = false;
    /**
     * Holds whatever AdLoadingDialog.showIfDue returned on the last resume, possibly null.
     */
    private AdLoadingDialog dialog = null;
    int screenWidth;
    private Button playButton;

    private void centerSelection(Rect levelRect) {
        // Keeps the selection's size and moves it so it is centred horizontally on the level, with
        // the lower edge of its first 108/128 a quarter of the way down the level's bounds.
        // Example: a selection 128 high over a level at top 200 that is 64 high gives bitmapHeight
        // 108, top 200 + 16 - 108 = 108 and bottom 236.
        int width = this.selectionRect.right - this.selectionRect.left;
        int bitmapHeight = (int) ((this.selectionRect.bottom - this.selectionRect.top) * 108 / 128.0f);
        int height = this.selectionRect.bottom - this.selectionRect.top;
        this.selectionRect.left = levelRect.centerX() - (width / 2);
        this.selectionRect.top = (levelRect.top + ((int) ((32 * (levelRect.bottom - levelRect.top)) / 128.0f))) - bitmapHeight;
        this.selectionRect.right = this.selectionRect.left + width;
        this.selectionRect.bottom = this.selectionRect.top + height;
    }

    static void buildLevels(TelaLoadLevel screen, int size, int mapWidth) {
        GameSave save = TempParams.getSelectedGeneral();
        // Stages are numbered from 1, so slot i holds stage i + 1. Its status comes from the save
        // and its two strings from loadLevelStrings.
        screen.levels = new Level[save.getMaxStageId()];
        for (int i = 0; i < screen.levels.length; i++) {
            String[] texts = Level.loadLevelStrings(i + 1, screen.getBaseContext(), TempParams.getSelectedGeneral().name);
            screen.levels[i] = new Level(i + 1, save.getStageStatus(i + 1), texts[0], texts[1], size, mapWidth);
        }
    }

    // Maps a touch in view coordinates onto the map and selects the level found there.
    static boolean selectLevelAt(TelaLoadLevel screen, int touchX, int touchY) {
        boolean selected = false;
        // Converts view pixels to map coordinates. With mapRect at left 100 and 400 wide in an
        // 800-wide view, the scale is 0.5 and a touch at x 200 maps to 200.
        float scaleX = (float) (screen.mapRect.right - screen.mapRect.left) / (screen.viewRect.right - screen.viewRect.left);
        float scaleY = (float) (screen.mapRect.right - screen.mapRect.left) / (screen.viewRect.right - screen.viewRect.left);
        Point point = new Point((int) (scaleX * touchX + screen.mapRect.left), (int) (scaleY * touchY + screen.mapRect.top));
        int x = point.x;
        int y = point.y;
        // The first level whose bounds contain the point wins. If none does, the selection is left
        // as it was and false is returned.
        for (int i = 0; i < screen.levels.length; i++) {
            if (screen.levels[i].bounds.contains(x, y)) {
                screen.centerSelection(screen.levels[i].bounds);
                screen.selectedLevel = screen.levels[i];
                screen.canvasView.invalidate();
                selected = true;
                break;
            }
        }
        return selected;
    }

    public final int scaleToView(int value) {
        // Converts map units to view pixels by the width ratio: a map window 400 wide shown 800
        // wide turns 10 into 20.
        return (int) ((((float) (this.viewRect.right - this.viewRect.left)) / (this.mapRect.right - this.mapRect.left)) * value);
    }

    public final Point scalePoint(int x, int y) {
        float scale = ((float) (this.viewRect.right - this.viewRect.left)) / (this.mapRect.right - this.mapRect.left);
        float scale2 = ((float) (this.viewRect.right - this.viewRect.left)) / (this.mapRect.right - this.mapRect.left);
        return new Point((int) (x * scale), (int) (y * scale2));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.mainScreen);
        this.root = (RelativeLayout) findViewById(ViewIds.rootLayout);
        this.metrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(this.metrics);
        int screenWidth = this.metrics.widthPixels;
        int screenHeight = this.metrics.heightPixels;
        this.screenWidth = this.metrics.widthPixels;
        this.canvasView = new LevelMapView(this, this, screenWidth, screenHeight);
        FrameLayout.LayoutParams canvasParams = new FrameLayout.LayoutParams(screenWidth, screenHeight);
        this.canvasView.setLayoutParams(canvasParams);
        this.root.addView(this.canvasView);
        // Reads levels, mapRect and mapBitmap, so these must already be set by the time this
        // runs, through the map view built just above or earlier.
        LoadingDialog.centerRect(this.levels[this.levels.length - 1].bounds.centerX(), this.levels[this.levels.length - 1].bounds.centerY(), this.mapRect, this.mapBitmap.getWidth(), this.mapBitmap.getHeight());
        this.selectedLevel = this.levels[this.levels.length - 1];
        centerSelection(this.levels[this.levels.length - 1].bounds);
        this.playButton = new Button(getBaseContext());
        // The play button is three button heights wide and centred horizontally, with its bottom
        // 5% of the screen height above the bottom edge. With a screen height of 1000 and
        // buttonHeight 100, its top margin is 850.
        int buttonHeight = (int) (LayoutMargin.H_BTS.fraction * this.metrics.heightPixels);
        RelativeLayout.LayoutParams playParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        playParams.width = buttonHeight * 3;
        playParams.height = buttonHeight;
        playParams.leftMargin = (this.metrics.widthPixels - (buttonHeight * 3)) / 2;
        playParams.topMargin = (this.metrics.heightPixels - buttonHeight) - ((int) (this.metrics.heightPixels * 0.05f));
        this.playButton.setBackgroundDrawable(AssetUtils.toDrawable(ImageAsset.BUTTON_PLAY, this));
        this.playButton.setOnClickListener(new LevelStartClickListener(this));
        this.root.addView(this.playButton, playParams);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!this.finished) {
            TempParams.setBitmap(this.mapBitmap);
        }
    }

    @Override
    public void onBackPressed() {
        // Set before calling super, so the destruction that follows does not pass the bitmap on.
        this.finished = true;
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismissed on pause because the field keeps the dialog shown at the last resume; it is
        // null when none was shown.
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.dialog = AdLoadingDialog.showIfDue(this);
    }
}

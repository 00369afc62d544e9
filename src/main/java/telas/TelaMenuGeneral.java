/*
 * Main menu for the general chosen in TempParams. It sets a background from the faction's large
 * icon, a column of five image buttons on the right, and an info panel on the left. The panel
 * holds name, class and level, an experience bar redrawn on each resume, a summary and a scrolling
 * description. The button column slides in on every resume unless skipNextSlideIn was called, and
 * slides out on back or through hideGlowAndSlideOut, where the listener attached to the slide-out
 * takes over at its end. On resume the screen either opens TelaFimParcial or asks AdLoadingDialog
 * whether to show, never both.
 */
package telas;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import assets.ImageAsset;
import assets.SoundEvent;
import com.zendelin.GameSave;
import com.zendelin.GameSession;
import com.zendelin.Victory;
import game.render.AssetUtils;
import game.render.FontHelper;
import game.render.LayoutIds;
import game.render.LayoutMargin;
import game.render.TempParams;
import game.render.ViewIds;

public class TelaMenuGeneral extends MyInAppBillingActivity {
    ImageButton playButton;
    ImageButton skillsButton;
    ImageButton featsButton;
    RelativeLayout menuLayout;
    RelativeLayout root;
    Bitmap background;
    ImageButton shareButton;
    ImageButton resumeButton;
    Intent launchIntent;
    ImageView fadeOverlay = null;
    ImageView shineView = null;
    private AdLoadingDialog dialog = null;
    RelativeLayout infoPanel;
    RelativeLayout statsPanel;
    TextView levelText;
    /**
     * Geometry of the experience bar, computed once in onCreate and reused each time onResume
     * redraws the bar.
     */
    int labelMargin;
    int statsTop;
    int statsWidth;
    int statsHeight;
    int statsRadius;
    ImageView glowView;
    // When set, the next back press is swallowed.
    static boolean ignoreNextBack = false;
    /**
     * Static, so it keeps counting across instances of this screen. It rises only on resumes where
     * the general has a victory and the save is expired.
     */
    private static long victoryResumeCount = 0;
    /**
     * Cleared by skipNextSlideIn and set back by the next onResume, so only one slide-in is
     * skipped.
     */
    boolean slideInOnResume = true;

    /**
     * Pulses alpha from 0.2 to 1 every 700 ms, reversing each cycle and repeating forever until
     * cleared.
     */
    static AlphaAnimation startPulse(ImageView glow) {
        AlphaAnimation alpha = new AlphaAnimation(0.2f, 1.0f);
        alpha.setDuration(700);
        alpha.setFillAfter(true);
        alpha.setRepeatMode(Animation.REVERSE);
        alpha.setRepeatCount(Animation.INFINITE);
        glow.startAnimation(alpha);
        return alpha;
    }

    /**
     * Offsets are fractions of the view's own size. True slides in from one width to the
     * right; false slides out the same way. Fill-after keeps the end position.
     */
    static TranslateAnimation slideAnimation(Animation.AnimationListener listener, boolean direction) {
        TranslateAnimation translate;
        if (direction) {
            translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        } else {
            translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        }
        // A null listener is allowed; onResume passes null and attaches its own listener
        // afterwards.
        if (listener != null) {
            translate.setAnimationListener(listener);
        }
        translate.setDuration(600);
        translate.setFillAfter(true);
        return translate;
    }

    /**
     * Returns the Button typed as a TextView so callers such as levelText can change its text
     * later; the text size is in raw pixels.
     */
    private TextView addTextButton(RelativeLayout layout, int margin, int top, int width, int height, int textHeight, String text) {
        Button textButton = new Button(getBaseContext());
        // A height of -1 means wrap content.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT : height);
        params.setMargins(margin, top, 0, 0);
        layout.addView(textButton, params);
        textButton.setText(text);
        textButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textHeight);
        // Top and left, so text starts at the corner of the transparent button.
        textButton.setGravity(Gravity.TOP | Gravity.LEFT);
        FontHelper.styleTitle(textButton, this);
        // A transparent background makes the button read as a plain label.
        textButton.setBackgroundColor(Color.TRANSPARENT);
        return textButton;
    }

    private ImageButton addImageButton(ImageAsset drawable, int margin, int top, int width, int height, RelativeLayout layout) {
        ImageButton button = new ImageButton(getBaseContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        button.setBackgroundDrawable(AssetUtils.toDrawable(drawable, this));
        // Only the left and top margins are set, so each view is placed absolutely from the
        // parent's top-left corner.
        layoutParams.setMargins(margin, top, 0, 0);
        layout.addView(button, layoutParams);
        return button;
    }

    static void hideGlowAndSlideOut(TelaMenuGeneral menu) {
        // The pulse repeats forever, so it is cleared before the glow is hidden.
        menu.glowView.clearAnimation();
        menu.glowView.setVisibility(View.INVISIBLE);
        ActivityStartAnimationListener listener = new ActivityStartAnimationListener(menu);
        // The slide-out gets a listener built from the menu alone, whereas onBackPressed uses the
        // two-argument listener.
        menu.menuLayout.startAnimation(slideAnimation(listener, false));
    }

    static void skipNextSlideIn(TelaMenuGeneral menu) {
        menu.slideInOnResume = false;
    }

    static void ignoreNextBackPress() {
        ignoreNextBack = true;
    }

    public final void hasPurchasedAllLevels() {
        // Calls the platform's back handling directly, skipping both the ignoreNextBack check and
        // the slide-out in onBackPressed.
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Swallows exactly one press and clears the flag, so the next press slides out as usual.
        if (ignoreNextBack) {
            ignoreNextBack = false;
            return;
        }
        // Same slide-out as slideAnimation with false. super.onBackPressed is not called here, so
        // leaving the screen is up to the listener when the animation ends.
        TranslateAnimation translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        translate.setAnimationListener(new ActivityStartAnimationListener(this, this));
        translate.setDuration(600);
        translate.setFillAfter(true);
        this.menuLayout.startAnimation(translate);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.mainScreen);
        this.root = (RelativeLayout) findViewById(ViewIds.rootLayout);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        GameSave general = TempParams.getSelectedGeneral();
        this.background = AssetUtils.loadBitmap(general.factionTier.iconLarge, this);
        this.root.setBackgroundDrawable(new BitmapDrawable(getResources(), this.background));
        // The root width keeps the background's aspect ratio at full screen height: a 1024 x 512
        // image on a 720-high screen gives a root 1440 wide.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((this.background.getWidth() * metrics.heightPixels) / this.background.getHeight(), metrics.heightPixels);
        this.root.setLayoutParams(lp);
        int buttonSpacing = (int) (LayoutMargin.DISTANCIA_SUPERIOR_BTS.fraction * metrics.heightPixels);
        int buttonHeight = (int) (LayoutMargin.H_BTS.fraction * metrics.heightPixels);
        // Centres five buttons and four gaps vertically. With a height of 720, buttons 80 high and
        // gaps of 20, the first top is (720 - 400 - 80) / 2 = 120, and the tops are 120, 220, 320,
        // 420 and 520.
        int firstButtonTop = ((metrics.heightPixels - (5 * buttonHeight)) - (4 * buttonSpacing)) / 2;
        int margin = (int) (LayoutMargin.MARGEM_DIREITA_BTS.fraction * metrics.widthPixels);
        this.menuLayout = new RelativeLayout(getBaseContext());
        int layoutWidth = (int) ((buttonHeight * 3) + (2.0f * (LayoutMargin.MARGEM_DIREITA_BTS.fraction * metrics.widthPixels)));
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(layoutWidth, metrics.heightPixels);
        // Pushes the column against the right edge; its width is three button heights plus the
        // side margin on each side.
        lp2.setMargins(metrics.widthPixels - layoutWidth, 0, 0, 0);
        this.root.addView(this.menuLayout, lp2);
        this.resumeButton = addImageButton(ImageAsset.BUTTON_RESUME, margin, firstButtonTop, buttonHeight * 3, buttonHeight, this.menuLayout);
        this.resumeButton.setOnClickListener(new TowerButtonListener(this));
        this.playButton = addImageButton(ImageAsset.BUTTON_PLAY, margin, firstButtonTop + (buttonSpacing + buttonHeight), buttonHeight * 3, buttonHeight, this.menuLayout);
        this.playButton.setOnClickListener(new LoadLevelButtonListener(this));
        ImageAsset skillsImg = ImageAsset.BUTTON_SKILLS;
        int skillsTop = firstButtonTop + ((buttonSpacing + buttonHeight) * 2);
        int btnW = buttonHeight * 3;
        // The glow extends btnW/7 past each side of the skills button, so a 240 x 80 button gets
        // an offset of 34 and a 308 x 148 glow. It is added before the button so it draws beneath
        // it, and it stays hidden until something shows it.
        int glowOffset = btnW / 7;
        this.glowView = new ImageView(getBaseContext());
        RelativeLayout.LayoutParams glowLp = new RelativeLayout.LayoutParams((glowOffset * 2) + btnW, (glowOffset * 2) + buttonHeight);
        this.glowView.setBackgroundDrawable(AssetUtils.toDrawable(ImageAsset.BUTTON_BRILHO, this));
        glowLp.setMargins(margin - glowOffset, skillsTop - glowOffset, 0, 0);
        this.menuLayout.addView(this.glowView, glowLp);
        this.glowView.setVisibility(View.INVISIBLE);
        this.skillsButton = addImageButton(skillsImg, margin, skillsTop, btnW, buttonHeight, this.menuLayout);
        int featsTop = skillsTop + (buttonSpacing + buttonHeight);
        this.skillsButton.setOnClickListener(new SkillsButtonListener(this));
        this.featsButton = addImageButton(ImageAsset.BUTTON_FEATS, margin, featsTop, btnW, buttonHeight, this.menuLayout);
        this.featsButton.setOnClickListener(new AchievementsButtonListener(this));
        this.shareButton = addImageButton(ImageAsset.BUTTON_SHARE, margin, featsTop + (buttonSpacing + buttonHeight), btnW, buttonHeight, this.menuLayout);
        this.shareButton.setOnClickListener(new PlayButtonListener(this));
        int padding = metrics.widthPixels / 25;
        int rowHeight = metrics.heightPixels / 22;
        int gap = rowHeight / 2;
        // This is the same width the button column leaves free, so the info panel fills the screen
        // to its left.
        int infoWidth = (int) ((((float) metrics.widthPixels) - btnW) - (2.0f * (metrics.widthPixels * LayoutMargin.MARGEM_DIREITA_BTS.fraction)));
        this.infoPanel = new RelativeLayout(getBaseContext());
        RelativeLayout.LayoutParams panelLp = new RelativeLayout.LayoutParams(infoWidth, metrics.heightPixels);
        this.root.addView(this.infoPanel, panelLp);
        // statsPanel holds only the experience bar; onResume empties and redraws it.
        this.statsPanel = new RelativeLayout(getBaseContext());
        RelativeLayout.LayoutParams statsLp = new RelativeLayout.LayoutParams(infoWidth, metrics.heightPixels);
        this.statsPanel.setBackgroundColor(Color.TRANSPARENT);
        this.infoPanel.addView(this.statsPanel, statsLp);
        this.infoPanel.setBackgroundDrawable(AssetUtils.loadCroppedDrawable(ImageAsset.SOMBRA_TEXT_BOX, this, 2, 4, 252, 120));
        // Rows are a 22nd of the screen height, with half-row gaps. On an 880-high screen (row 40,
        // gap 20) the name, class and level tops fall at 40, 100 and 160. The bar starts at 252,
        // the summary at 340 and the description box at 560.
        addTextButton(this.infoPanel, padding, rowHeight, infoWidth - (padding * 2), -1, rowHeight, "Name: " + general.name);
        addTextButton(this.infoPanel, padding, rowHeight + gap + rowHeight, infoWidth - (padding * 2), -1, rowHeight, "Class: " + general.factionTier.faction.title);
        this.levelText = addTextButton(this.infoPanel, padding, (gap * 2) + rowHeight + (rowHeight * 2), infoWidth - (padding * 2), -1, rowHeight, "Level: " + String.valueOf(general.level));
        this.labelMargin = padding;
        // The bar starts 6.3 rows down: 1.3 rows plus four half-row gaps plus three rows.
        // statsRadius is 0.6 of its two-row height.
        this.statsTop = (int) (rowHeight * 1.3f + (gap * 4) + (rowHeight * 3));
        this.statsWidth = infoWidth - (padding * 2);
        this.statsHeight = rowHeight * 2;
        this.statsRadius = (int) (this.statsHeight * 0.6f);
        addTextButton(this.infoPanel, padding, (gap * 5) + rowHeight + (rowHeight * 5), infoWidth - (padding * 2), rowHeight * 5, rowHeight, general.factionTier.summary);
        // The longer details text scrolls inside its own box.
        int detailsTop = (gap * 6) + rowHeight + (rowHeight * 10);
        int detailsWidth = infoWidth - (padding * 2);
        int detailsHeight = rowHeight * 9;
        String details = general.factionTier.description;
        ScrollView detailsScroll = new ScrollView(getBaseContext());
        RelativeLayout.LayoutParams scrollLp = new RelativeLayout.LayoutParams(detailsWidth, detailsHeight == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT : detailsHeight);
        scrollLp.setMargins(padding, detailsTop, 0, 0);
        this.infoPanel.addView(detailsScroll, scrollLp);
        Button detailsButton = new Button(getBaseContext());
        RelativeLayout.LayoutParams detailsLp = new RelativeLayout.LayoutParams(detailsWidth, detailsHeight == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT : detailsHeight);
        detailsLp.setMargins(0, 0, 0, 0);
        detailsScroll.addView(detailsButton, detailsLp);
        detailsButton.setText(details);
        detailsButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, rowHeight);
        detailsButton.setGravity(Gravity.TOP | Gravity.LEFT);
        FontHelper.styleTitle(detailsButton, this);
        detailsButton.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        SoundEvent.loadBatch(3);
        boolean needsAd = false;
        // Resume is enabled only when the general has a saved game, and each state loads its own
        // filtered image.
        if (!TempParams.getSelectedGeneral().hasSavedGame()) {
            this.resumeButton.setEnabled(false);
            this.resumeButton.setClickable(false);
            this.resumeButton.setBackgroundDrawable(AssetUtils.loadFilteredDrawable(ImageAsset.BUTTON_RESUME_DISABLED2, this));
        } else {
            this.resumeButton.setEnabled(true);
            this.resumeButton.setClickable(true);
            this.resumeButton.setBackgroundDrawable(AssetUtils.loadFilteredDrawable(ImageAsset.BUTTON_RESUME, this));
        }
        // The level is read again from TempParams because the label set in onCreate is not updated
        // anywhere else in this class.
        this.levelText.setText("Level: " + String.valueOf(TempParams.getSelectedGeneral().level));
        // Clearing first keeps repeated resumes from stacking bars on top of each other.
        this.statsPanel.removeAllViews();
        FontHelper.drawXpBar(this.labelMargin, this.statsTop, this.statsWidth, this.statsHeight, this.statsRadius, this.statsPanel, this);
        // The slide-in runs with an AnimationEndListener attached for its end.
        if (this.slideInOnResume) {
            Animation anim = slideAnimation(null, true);
            anim.setAnimationListener(new AnimationEndListener(this, (byte) 0));
            this.menuLayout.startAnimation(anim);
        } else {
            this.slideInOnResume = true;
        }
        if (TempParams.getSelectedGeneral().getOverallStatus() != Victory.NO_VICTORY && GameSession.isSaveExpired()) {
            // Every fifth qualifying resume shows the partial-end screen instead of the dialog.
            if (victoryResumeCount % 5 == 0 && GameSession.isSaveExpired()) {
                resumed = false;
                startActivity(new Intent(getBaseContext(), TelaFimParcial.class));
                // Records that TelaFimParcial was opened, which skips the ad dialog on this
                // resume.
                needsAd = true;
            }
            // Incremented after the check, so qualifying resumes number 1, 6, 11 and so on open
            // TelaFimParcial.
            victoryResumeCount++;
        }
        if (!needsAd) {
            this.dialog = AdLoadingDialog.showIfDue(this);
        }
    }
}

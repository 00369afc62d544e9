/*
 * Builds a credits screen in code, without an XML layout. onCreate reads the display size and
 * fills the window with a root RelativeLayout. It places a panel over the central four-fifths of
 * the screen, with a background image. createLabel builds each centred, styled label, and onCreate
 * stacks the labels down the panel by adding to a running top margin, putting each role heading
 * directly above the names for it. A transparent layout of the same size is added to the root
 * last, and FontHelper.drawFrame is given that layout with the panel's width and height.
 */
package telas;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import assets.ImageAsset;
import game.render.AssetUtils;
import game.render.FontHelper;

public class TelaCredtis extends MyActivity {

    /**
     * The text size is set in raw pixels, so heightText is the font height while height is the
     * label's box height; every call here passes the same value for both. The label is placed only
     * by its top margin, with no rule tying it to the other labels. Its params are
     * RelativeLayout.LayoutParams, so its parent must be a RelativeLayout.
     */
    private TextView createLabel(
            String text,
            int topMargin,
            int width,
            int height,
            int heightText
    ) {
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, heightText);
        FontHelper.styleTitle(textView, this);

        RelativeLayout.LayoutParams textViewLayoutParams = new RelativeLayout.LayoutParams(width, height);
        textViewLayoutParams.setMargins(0, topMargin, 0, 0);
        textView.setLayoutParams(textViewLayoutParams);

        return textView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // STEP 1: get the SCREEN_WIDHT
        DisplayMetrics displaymetrics = new DisplayMetrics();
        // The metrics are in pixels and cover the whole display, and every size below is a
        // fraction of them.
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        // STEP 2: set the defauld layout to blackScreen
        RelativeLayout root = new RelativeLayout (getBaseContext());

        // FrameLayout params are used because setContentView places the root inside the window's
        // content frame, which is a FrameLayout.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                displaymetrics.widthPixels, displaymetrics.heightPixels
        );
        root.setLayoutParams(layoutParams);
        setContentView(root);

        // STEP 4: create a layout relative
        int heightContendLayout = displaymetrics.heightPixels * 4/5;
        // The multiplication comes before the division, so no precision is lost early. For
        // example, a 1920x1080 screen gives a 1536x864 panel, with one-tenth margins of 192 and
        // 108.
        int widthContendLayout = displaymetrics.widthPixels * 4/5;
        int topMargin = displaymetrics.heightPixels * 1/10;
        int widthMargin = displaymetrics.widthPixels * 1/10;
        RelativeLayout relativeLayout = new RelativeLayout (getBaseContext());
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams
                (widthContendLayout, heightContendLayout);
        // This centring margin is half the leftover space, for example (1920-1536)/2 = 192.
        relativeLayoutParams.setMargins(
                (displaymetrics.widthPixels - widthContendLayout)/2,
                (displaymetrics.heightPixels- heightContendLayout)/2,
                0, 0
        );
        relativeLayout.setLayoutParams(relativeLayoutParams);
        relativeLayout.setBackgroundColor(Color.TRANSPARENT);

        RelativeLayout relativeLayoutClip = new RelativeLayout (getBaseContext());
        RelativeLayout.LayoutParams relativeLayoutClipParams = new RelativeLayout.LayoutParams
                (widthContendLayout, heightContendLayout);
        relativeLayoutClipParams.setMargins(
                (displaymetrics.widthPixels - widthContendLayout)/2,
                (displaymetrics.heightPixels- heightContendLayout)/2,
                0, 0
        );
        // These one-tenth margins replace the values set just above, so they are the ones the
        // panel actually uses.
        relativeLayoutClipParams.setMargins(widthMargin, topMargin, 0, 0);
        root.addView(relativeLayoutClip, relativeLayoutClipParams);

        Drawable d = AssetUtils.loadFilteredDrawable(
                ImageAsset.BACK_GROUND_COM_QUINA, TelaCredtis.this
        );
        relativeLayoutClip.setBackgroundDrawable(d);

        // STEP5: ADICIONAR AS LEGENDA
        int textWidth = widthContendLayout;
        // This works out the font height. With a panel height of 864, the gap is 86, 864/12*3 is
        // 216, topPanel is 864-216-172 = 476, and heightText is 59. The eight rows (8*59 = 472)
        // plus four gaps (4*86 = 344) end at 816, which is inside the panel.
        int topMarginDefault = heightContendLayout/10;
        int topPanel = heightContendLayout - (heightContendLayout/12)*3 - topMarginDefault*2;
        int heightText = topPanel/8;
        int topMarginText = topMarginDefault;

        relativeLayoutClip.addView(
                createLabel(
                        "Art:",
                        topMarginText,
                        textWidth, heightText, heightText
                )
        );
        // A name line sits directly under its heading, with no gap between them.
        topMarginText = topMarginText + heightText;
        relativeLayoutClip.addView(
                createLabel(
                        "Carlos Menezes",
                        topMarginText,
                        textWidth, heightText, heightText
                )
        );
        // After each name line an extra topMarginDefault is added, which separates one role's
        // block from the next.
        topMarginText = topMarginText + heightText + topMarginDefault;
        relativeLayoutClip.addView(
                createLabel(
                        "Design:",
                        topMarginText,
                        textWidth, heightText, heightText
                )
        );
        topMarginText = topMarginText + heightText;
        relativeLayoutClip.addView(
                createLabel(
                        "Carlos Menezes and Rafael Duarte",
                        topMarginText,
                        textWidth, heightText, heightText
                )
        );
        topMarginText = topMarginText + heightText + topMarginDefault;
        relativeLayoutClip.addView(
                createLabel(
                        "Programming:",
                        topMarginText,
                        textWidth, heightText, heightText
                )
        );
        topMarginText = topMarginText + heightText;
        relativeLayoutClip.addView(
                createLabel(
                        "Rafael Duarte",
                        topMarginText,
                        textWidth, heightText, heightText
                )
        );
        topMarginText = topMarginText + heightText + topMarginDefault;
        relativeLayoutClip.addView(
                createLabel(
                        "Sound and Music:",
                        topMarginText,
                        textWidth, heightText, heightText
                )
        );
        topMarginText = topMarginText + heightText;
        relativeLayoutClip.addView(
                createLabel(
                        "Rafael Duarte",
                        topMarginText,
                        textWidth, heightText, heightText
                )
        );

        // STEP6: ADCIONAR ALL VIEWS
        root.addView(relativeLayout);

        // relativeLayout is added to root after the panel, so it is drawn on top of it. drawFrame
        // gets coordinates local to that layout, starting at 0,0, and the full panel size.
        FontHelper.drawFrame(relativeLayout,0,0,widthContendLayout, heightContendLayout, this);
    }
}

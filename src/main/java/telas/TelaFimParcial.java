/*
 * Shows the screen reached after the free levels, which offers a purchase along with buttons to
 * rate the game and to give feedback. onCreate crops a background bitmap to the screen's aspect
 * ratio. Inside a centred, shadowed panel it lays out a message and a horizontal row of three
 * buttons: the full-version button is built inline and takes half the row, and createButton builds
 * the two thumb buttons. Each click listener receives this activity. proceed starts
 * purchaseAllLevels from the inherited billing activity, and onActivityResult closes the screen
 * when request code 2017 returns RESULT_OK.
 */
package telas;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import assets.ImageAsset;
import game.render.AssetUtils;
import game.render.FontHelper;
import game.render.LayoutMargin;

public class TelaFimParcial extends MyInAppBillingActivity {

    /**
     * The button is square, with each side equal to the screen height times the H_BTS fraction. It
     * sits inside a transparent wrapper of repWidth by repHeight, aligned right and vertically
     * centred. Each call appends one wrapper to linearLayout, so the call order sets the
     * left-to-right order. The button is returned so the caller can attach a listener.
     */
    private Button createButton(int repWidth, int repHeight, LinearLayout linearLayout, ImageAsset index) {
        Button toggle = new Button(getBaseContext());
        Drawable d = AssetUtils.loadFilteredDrawable(index, TelaFimParcial.this);
        toggle.setBackgroundDrawable(d);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        int mBitmaptWidth = (int) ((displaymetrics.heightPixels) * LayoutMargin.H_BTS.fraction);

        LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams
                (mBitmaptWidth, mBitmaptWidth);

        LinearLayout linearLayoutRep = new LinearLayout(getBaseContext());
        linearLayoutRep.addView(toggle, linearLayoutParam);

        LinearLayout.LayoutParams paramsRepress = new LinearLayout.LayoutParams
                (repWidth, repHeight);
        linearLayoutRep.setBackgroundColor(Color.TRANSPARENT);
        linearLayoutRep.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        linearLayout.addView(linearLayoutRep, paramsRepress);

        return toggle;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other request code, or any result other than OK, leaves this screen open.
        if (requestCode == 2017 && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    /**
     * Full version button: starts the purchase of all levels.
     */
    final void proceed() {
        // purchaseAllLevels comes from the parent billing activity, and this method adds nothing
        // to it.
        purchaseAllLevels();
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // STEP 1: get the SCREEN_WIDHT
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        int heightLayout = displaymetrics.heightPixels * 4/5;
        int widthLayout = displaymetrics.widthPixels * 4/5;

        // STEP 2: set the defauld layout to blackScreen
        LinearLayout fraOverLevels = new LinearLayout (getBaseContext());
        setContentView(fraOverLevels);

        Bitmap mB = AssetUtils.loadBitmap(
                ImageAsset.BACKGROUND_BUY_GAME, TelaFimParcial.this
        );
        int result;

        // crop the background horizontally to the screen's aspect ratio
        result = (mB.getHeight() * displaymetrics.widthPixels) /  displaymetrics.heightPixels;
        // A screen wider than the image keeps the image's whole width.
        if (result > mB.getWidth())
            result = mB.getWidth();

        // Half of the excess width is dropped on each side so the crop stays centred.
        int tempTORemove = (mB.getWidth() - result)/2;

        // A wide image is cut to the screen's aspect ratio. For example, a 2000x1000 image on a
        // 1280x800 screen gives result = 1000*1280/800 = 1600, so 200 pixels are dropped on each
        // side. A narrow image is kept whole: a 1000x800 image on a 1920x1080 screen gives 1422,
        // which is capped at 1000, so the offset is 0.
        Bitmap imageBitmap = Bitmap.createBitmap(
                mB, // source (old) bitmap
                tempTORemove, 0,// x, y
                result, mB.getHeight() // width, height

        );
        // The source bitmap is released once the cropped copy exists; a crop of the whole image is
        // the source itself and stays.
        if (imageBitmap != mB)
            mB.recycle();

        Resources res = getResources();
        // The Resources are passed so that the drawable uses the display's density, not the
        // default.
        BitmapDrawable b = new BitmapDrawable(res, imageBitmap);
        fraOverLevels.setBackgroundDrawable(b);

        // STEP 2.1: set the GRAVITY CENTER
        fraOverLevels.setGravity(Gravity.CENTER);
        fraOverLevels.setOrientation(LinearLayout.VERTICAL);
        fraOverLevels.setLayoutParams
                (new FrameLayout.LayoutParams(
                        displaymetrics.widthPixels , displaymetrics.heightPixels));
        setContentView(fraOverLevels);

        // STEP 2: create a layout Linear [-1]
        LinearLayout linearlayoutLevel = new LinearLayout(getBaseContext());
        linearlayoutLevel.setGravity(Gravity.CENTER);
        linearlayoutLevel.setOrientation(LinearLayout.VERTICAL);
        // The outer layout is 1.1 times the panel width, and its centre gravity keeps the narrower
        // panel in the middle.
        FrameLayout.LayoutParams linearParams = new FrameLayout.LayoutParams
                ((int) (widthLayout*1.1f), heightLayout);
        linearlayoutLevel.setLayoutParams(linearParams);
        fraOverLevels.addView(linearlayoutLevel);

        // STEP 3: create a layout Linear [0]
        LinearLayout linearlayout = new LinearLayout(getBaseContext());
        linearlayout.setGravity(Gravity.CENTER);
        linearlayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams linearParams2 = new LinearLayout.LayoutParams
                (widthLayout, heightLayout);
        linearlayout.setLayoutParams(linearParams2);

        Drawable d3 = AssetUtils.loadFilteredDrawable(
                ImageAsset.SOMBRA_TEXT_BOX,
                TelaFimParcial.this
        );
        linearlayout.setBackgroundDrawable(d3);
        linearlayoutLevel.addView(linearlayout);

        // The text gets three-quarters of the panel height and the button row gets the last
        // quarter. For example, a panel height of 864 gives a 648-pixel text area, a 61-pixel font
        // (864/14) and a 216-pixel button row.
        int presetHeight = heightLayout *3/4;
        int heightText = heightLayout/14;

        // STEP5: ADICIONAR AS LEGENDA
        TextView mLevelText = new TextView (getBaseContext());
        mLevelText.setText("Congratulations! You have finished the Heroic Defence's free levels." +
                " Tap the 'Get Full Version' button to unlock the 7 remaining levels and get rid of the ads." +
                " If you enjoyed the game, we would ask you take the time to Rate our game tapping the 'Thumbs Up' button." +
                " If you have complaint or feedback talk to us by tapping the 'Thumbs Down' button.");

        mLevelText.setGravity(Gravity.CENTER);
        mLevelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, heightText);
        LinearLayout.LayoutParams paramsText = new LinearLayout.LayoutParams
                (widthLayout, presetHeight);
        FontHelper.styleTitle(mLevelText, TelaFimParcial.this);
        linearlayout.addView(mLevelText, paramsText);

        LinearLayout linearLayoutMenu = new LinearLayout(getBaseContext());
        LinearLayout.LayoutParams linearMenuParam = new LinearLayout.LayoutParams
                (widthLayout, heightLayout*1/4);

        linearMenuParam.gravity = Gravity.CENTER;

        linearLayoutMenu.setLayoutParams(linearMenuParam);
        linearLayoutMenu.setOrientation(LinearLayout.HORIZONTAL);
        linearlayout.addView(linearLayoutMenu);

        int repWidth = widthLayout/2;
        int repHeight =  heightLayout*1/4;
        // Unlike the thumb buttons, the full-version button is built inline because its shape and
        // alignment differ.
        ImageAsset index = ImageAsset.BUTTON_FULL_VERSION_MENU_GENERAL;
        Button toggle = new Button(getBaseContext());
        Drawable d = AssetUtils.loadFilteredDrawable(index,
                TelaFimParcial.this);
        toggle.setBackgroundDrawable(d);

        DisplayMetrics displaymetrics2 = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics2);

        int mBitmaptWidth = (int) ((displaymetrics2.heightPixels) * LayoutMargin.H_BTS.fraction);
        // Multiplying by 320/64 makes the button five times wider than its height, which stays at
        // the H_BTS fraction of the screen height.
        mBitmaptWidth = mBitmaptWidth * 320/64;

        LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams
                (mBitmaptWidth, (int) (displaymetrics2.heightPixels*LayoutMargin.H_BTS.fraction));

        LinearLayout linearLayoutRep = new LinearLayout(getBaseContext());
        linearLayoutRep.addView(toggle, linearLayoutParam);

        LinearLayout.LayoutParams paramsRepress = new LinearLayout.LayoutParams
                (repWidth, repHeight);
        linearLayoutRep.setBackgroundColor(Color.TRANSPARENT);
        // This wrapper aligns its button to the left, while the wrappers from createButton align
        // theirs to the right.
        linearLayoutRep.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        linearLayoutMenu.addView(linearLayoutRep, paramsRepress);
        // LISTENER

        toggle.setOnClickListener(new EndClickListener(this));

        // The three wrappers together span the whole row: widthLayout/2 plus two of widthLayout/4,
        // for example 768 + 384 + 384 = 1536. The thumbs-up button is created first, so it sits to
        // the left of thumbs-down.
        createButton(widthLayout/4, repHeight, linearLayoutMenu, ImageAsset.BUTTON_JOIA_UP).
                setOnClickListener(new JoiaUpClickListener(this));

        createButton(widthLayout/4, repHeight, linearLayoutMenu, ImageAsset.BUTTON_JOIA_DOWN).
                setOnClickListener(new JoiaDownClickListener(this));
    }

}

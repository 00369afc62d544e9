/*
 * Shows the story intro: a map preview over the top-left square of the display, with a centred,
 * shadowed box on top of it that holds a title, the story text and a start button. onCreate builds
 * the views and sizes the text from the screen height. onResume fades both texts in each time the
 * screen comes back, and the start button passes control to StartClickListener.
 */
package telas;

import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import assets.ImageAsset;
import game.render.AssetUtils;
import game.render.FadeTextView;
import game.render.FontHelper;
import game.render.LayoutMargin;

public class TelaInicialJogo extends MyActivity{
    /**
     * Both texts are kept as fields so onResume can start their fades.
     */
    FadeTextView introText;
    FadeTextView descriptionText;
    RelativeLayout root;

    private Button startButton;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        root = new RelativeLayout(getBaseContext());
        DisplayMetrics metrics = new DisplayMetrics();

        getWindow().getWindowManager()
                   .getDefaultDisplay()
                   .getMetrics(metrics);

        // The root is sized widthPixels on both sides, matching the square map preview added
        // below.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
            metrics.widthPixels, metrics.widthPixels);
        root.setLayoutParams(params);

        setContentView(root);

        //Acrescenta o MapPreviewView na tela.
        RelativeLayout.LayoutParams layoutParams = 
                            new RelativeLayout.LayoutParams(
                                         metrics.widthPixels, 
                                         metrics.widthPixels);
        // Added first, so the text box added later is drawn over the preview.
        root.addView(new MapPreviewView(this, this, metrics), layoutParams);

        //Seta o tamanho da caixa de texto, 
        // para que fique proporcional em todos os tamanhos de tela
        int screenWidth = metrics.widthPixels;
        // Leaves one sixteenth of the width on each side: 800 px gives 800 - 2 × 50 = 700.
        int textViewWidth = screenWidth - (screenWidth/16 * 2);
        // Text sizes scale with five sixths of the height; 480 px gives 400.
        int textBoxHeight = metrics.heightPixels * 5/6;
        // screenWidth equals widthPixels, so this works out to 0 and the box gets no extra left
        // offset.
        int textViewMargin = (metrics.widthPixels - screenWidth)/2;

        //Cria uma linear layout que centraliza a caixa de texto.
        LinearLayout wrapperLinearLayout;
        wrapperLinearLayout = new LinearLayout(getBaseContext());
        LinearLayout.LayoutParams wrapperParams = new LinearLayout.LayoutParams(
                                                LinearLayout.LayoutParams.MATCH_PARENT,
                                                LinearLayout.LayoutParams.MATCH_PARENT);

        // The full-size wrapper centres the shadowed box both ways over the preview.
        wrapperLinearLayout.setGravity(Gravity.CENTER);
        wrapperLinearLayout.setOrientation(LinearLayout.VERTICAL);
        
        root.addView(wrapperLinearLayout, wrapperParams);

        //Cria a linear layout central com o fundo sombreado
        LinearLayout linearLayout;
        linearLayout = new LinearLayout(getBaseContext());
        // Wrap content lets the box take the size of its texts and button, and the shadow
        // background stretches to fit it.
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT);

        linearLayoutParams.setMargins(textViewMargin, 0, 0, 0);

        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundDrawable(
            AssetUtils.loadFilteredDrawable(ImageAsset.SOMBRA_TEXT_BOX, this));
        wrapperLinearLayout.addView(linearLayout, linearLayoutParams);

        //Cria o titulo com gravidade centralizada
        int textViewPadding = metrics.heightPixels/40;
        int textViewSidePadding = metrics.heightPixels/30;
        introText = new FadeTextView(getBaseContext());
        introText.setPadding(textViewSidePadding,
                textViewPadding * 2,
                textViewSidePadding,
                textViewPadding);
        RelativeLayout.LayoutParams textViewParams = new RelativeLayout
            .LayoutParams(
                      textViewWidth,
                      RelativeLayout.LayoutParams.WRAP_CONTENT);

        // Index 0 is the title and index 1 the story body.
        String stringText[] = {new String("Intro:"), 
                new String("A crazy Druid reunited ancient artefacts and damaged the") 
                .concat(" invisible walls between the lands of Horin and the Underpassage,")
                .concat(" a dark, demonic world in between realities, causing an invasion")
                .concat(" from alien hellish creatures.")
                .concat("The Three peoples of the Realms are now forced to settle their differences")
                .concat(" and fight side by side against a common, terrible threat.")
                .concat("Only their powers combined stand a chance against the invasion our world")
                .concat(" is about to face, thus, an Alliance has been formed and")
                .concat(" a Regent has been chosen to lead it from the Capital city of Kradan.")
                .concat("You are a young General and must prove your valour while defending as much")
                .concat(" as you can of our beloved Horin. If our resistance is strong enough,")
                .concat(" we might exhaust the Underbreach long enough for the Perpetual Fabric")
                .concat(" to Heal.")};

        introText.setText(stringText[0]);

        FontHelper.styleTitle(introText, this);
        introText.setBackgroundColor(Color.TRANSPARENT);
        // Title size is textBoxHeight/16, which is 25 px in the example; the body below uses /19,
        // about 21 px.
        introText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textBoxHeight/16);
        introText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        linearLayout.addView(introText, textViewParams);

        //descriptionText
        descriptionText = new FadeTextView(getBaseContext());
        RelativeLayout.LayoutParams introTextParams = new RelativeLayout
            .LayoutParams(
                      textViewWidth,
                      RelativeLayout.LayoutParams.WRAP_CONTENT);

        descriptionText.setText(stringText[1]);
        FontHelper.styleTitle(descriptionText, this);
        descriptionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textBoxHeight/(19));
        descriptionText.setGravity(Gravity.CENTER_HORIZONTAL | 
                Gravity.CENTER_VERTICAL);
        // No top padding, so the body sits right under the title's bottom padding.
        descriptionText.setPadding(textViewSidePadding,
                0,
                textViewSidePadding,
                textViewPadding);
        linearLayout.addView(descriptionText, introTextParams);

        int textHeight = metrics.heightPixels;

        //START Button
        startButton = new Button(getBaseContext());
        // Uses the same height fraction as the help tabs, and the button below gets the same
        // three-to-one width.
        int buttonHeight = (int)(metrics.heightPixels 
                               *LayoutMargin.H_BTS.fraction);
        startButton.setBackgroundDrawable(
            AssetUtils.toDrawable(ImageAsset.BUTTON_START, this));

        RelativeLayout.LayoutParams startBtnParams = 
                                    new RelativeLayout.LayoutParams(
                                         buttonHeight*3,
                                         buttonHeight);
        // The left margin centres the button across the screen width, and the top margin equals
        // textBoxHeight.
        startBtnParams.setMargins((metrics.widthPixels-buttonHeight*3)/2, 
                                  textBoxHeight, 
                                  0, 0);
        startButton.setOnClickListener(new StartClickListener(this));
        startButton.setPadding(textViewSidePadding,
                textViewPadding,
                textViewSidePadding,
                textViewPadding * 2);
        // Added inside the shadowed box, below the story text.
        linearLayout.addView(startButton, startBtnParams);
    }

    //! Inicia o fade in dos textos.
    @Override
    public void onResume(){
        // Runs on every resume, so both texts fade in again whenever the screen returns.
        super.onResume();
        descriptionText.startFadeIn();
        introText.startFadeIn();
    }
}

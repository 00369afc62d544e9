/*
 * Opening splash: it prepares storage, music and sound settings, then fades a centred logo in on a
 * black screen and hands the end of that fade to ForgeAnimationListener.
 */
package telas;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import assets.ImageAsset;
import assets.SoundEvent;
import assets.VolumeSettings;
import audio.MusicPlayer;
import storage.TextFile;
import game.render.AssetUtils;

public class TelaInnerforge extends Activity { // tela de abertura com o logo
    ImageView logoView;
    protected final float logoDelay = 4.0f;

    static AlphaAnimation createFadeOut(){
        // Goes from fully visible to invisible over two seconds; fillAfter keeps the view hidden
        // once it ends.
        AlphaAnimation animation = new AlphaAnimation(1, 0);

        animation.setDuration(2000);
        animation.setFillAfter(true);

        return animation;
    }

    //! Carrega as configuracoes de volume.
    //! Atribui o fundo preto e a animacao fade in do logo.
    @Override
    public void onCreate(Bundle savedInstanceState){ // permite salvar estados anteriores
        super.onCreate(savedInstanceState);
        // The storage context is set before any of the loaders below run.
        TextFile.setContext(this.getBaseContext());

        MusicPlayer.setAssets(getAssets());
        // Settings are loaded before the sound batch and the volume update that follow.
        VolumeSettings.loadSettings();
        SoundEvent.loadBatch(1);
        SoundEvent.updateVolumes();

        RelativeLayout layout = new RelativeLayout(getBaseContext());
        setContentView(layout);
        layout.setBackgroundColor(Color.rgb(0, 0, 0));

        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = getWindowManager();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
            metrics.widthPixels, metrics.heightPixels);
        layout.setLayoutParams(params);

        // The logo is three quarters of the screen height with one eighth above it, and its width
        // keeps a 265:512 ratio. Multiplying before dividing limits integer truncation to one
        // step: 480 px gives margin 60, height 360 and width 186, so an 800 px screen puts its
        // left edge at 307.
        int logoMargin = metrics.heightPixels/8;
        int logoHeight = metrics.heightPixels - 2 * logoMargin;
        int logoWidth  = logoHeight * 265/512;
        int logoLeft   = (metrics.widthPixels - logoWidth)/2;

        logoView = new ImageView(getBaseContext());
        RelativeLayout.LayoutParams logoParams;
        logoParams = new RelativeLayout.LayoutParams(logoWidth, logoHeight);

        logoParams.setMargins(logoLeft, logoMargin, 0, 0);
        logoView.setBackgroundDrawable(
            AssetUtils.loadFilteredDrawable(ImageAsset.INNER_FORGE_LOGO, this));

        AlphaAnimation fadeInAnim = new AlphaAnimation(0, 1);
        fadeInAnim.setDuration(2000);
        // ForgeAnimationListener is handed the end of the two-second fade-in.
        fadeInAnim.setAnimationListener(new ForgeAnimationListener(this, (byte) 0));
        logoView.startAnimation(fadeInAnim);

        layout.addView(logoView, logoParams);
    }
}

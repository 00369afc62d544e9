/*
 * Shows text that fades in over one second and, when asked, fades out over one second.
 */
package game.render;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

public final class FadeTextView extends TextView {

	AlphaAnimation fadeIn;
	
	AlphaAnimation fadeOut;
	
	public FadeTextView(Context context) {
		super(context);
		fadeIn = new AlphaAnimation(0.0f,1.0f);
		fadeIn.setDuration(1000);
		// This only attaches the fade-in; it does not play until startFadeIn starts it.
		this.setAnimation(fadeIn);
	}

	public final void startFadeIn() {
		fadeIn.start();
	}
	
	public final void startFadeOut(Animation.AnimationListener animationListener) {
		fadeOut = new AlphaAnimation(1.0f,0.0f);
		fadeOut.setDuration(1000);
		// Keeps the view transparent after the fade ends, instead of returning it to opaque.
		fadeOut.setFillAfter(true);
		this.startAnimation(fadeOut);
		fadeOut.setAnimationListener(animationListener);
	}		
}

/*
 * Slides a whole menu layout horizontally with 600 ms translate animations and, through
 * SlideEndListener, can start a queued intent or finish the activity once a slide completes.
 */
package game.render;

import android.app.Activity;
import android.content.Intent;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

public final class MenuAnimator
{

	private RelativeLayout layout;
	private Activity activity;
	private int shift; // slide distance, relative to the layout's own width

	public MenuAnimator(RelativeLayout r, Activity activity, int shift)
	{
		layout = r;
		this.activity = activity;
		this.shift = shift;
	}

	/**
	 * RELATIVE_TO_SELF values are multiples of the layout's own width. The offset is 1.3 × shift
	 * widths, so shift 1 slides 1.3 widths.
	 */
	private TranslateAnimation createSlide(Animation.AnimationListener listener, boolean toRight)
	{
		TranslateAnimation slide;
		int factor = 13;
		// toRight moves from the resting place out to the offset; otherwise the layout starts at
		// the offset and returns to rest.
		if ( toRight )
			slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, factor / 10F * shift, Animation.RELATIVE_TO_SELF, 0,
					Animation.RELATIVE_TO_SELF, 0);
		else
			slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, factor / 10F * shift, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
					Animation.RELATIVE_TO_SELF, 0);

		if ( listener != null )
			slide.setAnimationListener(listener);

		slide.setDuration(600);

		// Fill-after keeps the layout at its end position; without it the view snaps back when the
		// animation stops.
		slide.setFillAfter(true);
		return slide;
	}

	public final void slideOut()
	{
		TranslateAnimation slide = createSlide(null, false);

		layout.startAnimation(slide);
	}

	/**
	 * Read and cleared by SlideEndListener when the slide ends; if it is not set by then, the
	 * activity is finished instead.
	 */
	Intent nextActivity;

	public final void setNextIntent(Intent intent)
	{
		nextActivity = intent;
	}

	public final void slideIn(Animation.AnimationListener listener)
	{
		TranslateAnimation slide = createSlide(listener, true);
		layout.startAnimation(slide);
	}

	public final void slideOutThenLaunch()
	{
		SlideEndListener listener = new SlideEndListener(this, activity);
		TranslateAnimation slide = createSlide(listener, true);
		layout.startAnimation(slide);
	}

}

/*
 * Ends a MenuAnimator slide: if an intent is queued, it is started and cleared so it launches only
 * once; otherwise a non-null activity is finished. Start and repeat events are ignored.
 */
package game.render;

import android.app.Activity;
import android.view.animation.Animation;

public final class SlideEndListener implements Animation.AnimationListener
{
	final MenuAnimator owner;
	Activity activity;

	public SlideEndListener(MenuAnimator anim, Activity activity)
	{
		owner = anim;
		this.activity = activity;
	}

	@Override
	public final void onAnimationEnd(Animation animation)
	{
		if ( owner.nextActivity != null )
		{
			activity.startActivity(owner.nextActivity);
			owner.nextActivity = null;

		}
		else if ( activity != null )
			activity.finish();

	}

	@Override
	public final void onAnimationRepeat(Animation animation)
	{
	}

	@Override
	public final void onAnimationStart(Animation animation)
	{
	}
}

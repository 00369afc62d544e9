/*
 * Does nothing on any animation event. StartClickListener attaches it to the intro text fade,
 * while the description fade's listener opens the menu.
 */
package telas;

import android.view.animation.Animation;

final class EmptyAnimationListener implements Animation.AnimationListener {
	
	EmptyAnimationListener(StartClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onAnimationEnd(Animation animation) {}

	@Override
	public final void onAnimationRepeat(Animation animation) {}

	@Override
	public final void onAnimationStart(Animation animation) {}
	
	final StartClickListener owner;
}

/*
 * Opens the volume dialog once the background slide-in started by the settings button ends, with a
 * listener that slides the background back out when the dialog closes.
 */
package telas;

import android.view.animation.Animation;

final class MenuAnimationListener implements Animation.AnimationListener{
	final MenuItemClickListener parent;

	MenuAnimationListener(final MenuItemClickListener parent){
		this.parent = parent;
	}

	public final void onAnimationEnd(Animation a) {
		new VolumeDialog(parent.activity, new MenuDismissListener(parent),false);
	}

	public final void onAnimationRepeat(Animation animation) {}

	public final void onAnimationStart(Animation animation) {}
}

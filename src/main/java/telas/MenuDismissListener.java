/*
 * Slides the main menu background back out when the settings volume dialog is dismissed, reversing
 * the slide-in that opened it.
 */
package telas;

import android.content.DialogInterface;

final class MenuDismissListener implements DialogInterface.OnDismissListener{
	final MenuItemClickListener parent;

	MenuDismissListener(final MenuItemClickListener parent) {
		this.parent = parent;
	}

	public final void onDismiss(DialogInterface arg0) {
		parent.activity.backgroundAnimator.slideOut();
	}
}

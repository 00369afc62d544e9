/*
 * Dismisses the volume dialog when a touch reaches the outer layout; it returns false, so the
 * touch is not consumed.
 */
package telas;

import android.view.MotionEvent;
import android.view.View;

final class VolumeDismissTouchListener implements View.OnTouchListener {

	final VolumeDialog owner;
	VolumeDismissTouchListener(VolumeDialog owner) {
		this.owner = owner;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		owner.dismiss();
		return false;
	}
}

/*
 * Dismisses the tower info dialog when a touch reaches the outer layout; it returns false, so the
 * touch is not consumed.
 */
package telas;

import android.view.MotionEvent;
import android.view.View;

final class TowerInfoTouchListener implements View.OnTouchListener {

	final TowerInfoDialog owner;
	TowerInfoTouchListener(TowerInfoDialog owner) {
		this.owner = owner;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		owner.dismiss();
		return false;
	}
}

/*
 * Each tap opens a new UnitInfoDialog for this icon's creature type, using the list dialog's
 * activity.
 */
package telas;

import android.view.View;

import com.game.creature.CreatureType;

final class UnitClickListener implements View.OnClickListener {

	final UnitListDialog owner;
	CreatureType unit;

	public UnitClickListener(UnitListDialog owner, CreatureType unit) {
		this.owner = owner;
		this.unit = unit;
	}

	public final void onClick(View v) {
		new UnitInfoDialog(owner.activity, unit);
	}
}

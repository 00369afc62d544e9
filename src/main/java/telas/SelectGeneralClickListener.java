package telas;

import android.view.View;

import com.game.creature.CreatureType;

/**
 * Opens the info dialog for the creature bound when this listener was created; the clicked view is
 * ignored.
 */
final class SelectGeneralClickListener implements View.OnClickListener {

	public SelectGeneralClickListener(TelaHelp dialog, CreatureType item) {
		this.dialog = dialog;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {			
		UnitInfoDialog infoDialog = new UnitInfoDialog(this.dialog, this.item);
	}

	CreatureType item;
	final TelaHelp dialog;
}

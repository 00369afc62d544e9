/*
 * Each click opens a new UnitInfoDialog on the help screen for the creature type fixed at
 * construction.
 */
package telas;

import android.view.View;

import com.game.creature.CreatureType;

final class SelectGeneralClickListener implements View.OnClickListener {

	public SelectGeneralClickListener(TelaHelp help, CreatureType creature) {
		this.help = help;
		this.creature = creature;
	}

	@Override
	public final void onClick(View v) {			
		new UnitInfoDialog(this.help, this.creature);
	}

	CreatureType creature;
	final TelaHelp help;
}

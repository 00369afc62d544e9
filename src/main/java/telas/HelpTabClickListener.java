package telas;

import android.view.View;

/**
 * Sets the help section by comparing the clicked view with each tab button, then redraws the
 * screen.
 */
final class HelpTabClickListener implements View.OnClickListener {

	private HelpTabClickListener(TelaHelp dialog) {
		this.dialog = dialog;
	}

	HelpTabClickListener(TelaHelp dialog, byte unused) {
		this(dialog);
	}

	@Override
	public final void onClick(View v) {
		
		// Cleared first, so the screen treats the next redraw as a fresh section change.
		this.dialog.resumed = false;
		
		if(v == this.dialog.howToPlayButton) {
			this.dialog.selectedSection = HelpTab.HOWTOPLAY;
		} else if(v == this.dialog.towersButton) {
			this.dialog.selectedSection = HelpTab.TOWERS;
		} else if(v == this.dialog.spellsButton) {
			this.dialog.selectedSection = HelpTab.SPELLS;
		} else if(v == this.dialog.generalButton) {
			this.dialog.selectedSection = HelpTab.GENERAL;
		} else if(v == this.dialog.terrainButton) {
			this.dialog.selectedSection = HelpTab.TERRAIN;
		} else if(v == this.dialog.creaturesButton) {
			// A view that matches no tab leaves the old section in place.
			this.dialog.selectedSection = HelpTab.CREATURES;
		}
		
		TelaHelp.hidePreviousSection(this.dialog);
	}
	
	final TelaHelp dialog;
}

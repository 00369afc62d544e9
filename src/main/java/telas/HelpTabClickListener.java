/*
 * Tab handler for the help screen. It compares the clicked view by identity with the six tab
 * buttons and stores the matching section in selectedSection. Only then does it call
 * hidePreviousSection.
 */
package telas;

import android.view.View;

final class HelpTabClickListener implements View.OnClickListener {

	private HelpTabClickListener(TelaHelp help) {
		this.help = help;
	}

	HelpTabClickListener(TelaHelp help, byte unused) {
		this(help);
	}

	@Override
	public final void onClick(View v) {
		
		// Cleared on every click, whether or not a tab matched.
		this.help.resumed = false;
		
		if(v == this.help.howToPlayButton) {
			this.help.selectedSection = HelpTab.HOWTOPLAY;
		} else if(v == this.help.towersButton) {
			this.help.selectedSection = HelpTab.TOWERS;
		} else if(v == this.help.spellsButton) {
			this.help.selectedSection = HelpTab.SPELLS;
		} else if(v == this.help.generalButton) {
			this.help.selectedSection = HelpTab.GENERAL;
		} else if(v == this.help.terrainButton) {
			this.help.selectedSection = HelpTab.TERRAIN;
		} else if(v == this.help.creaturesButton) {
			// A view that matches no tab leaves the old section in place.
			this.help.selectedSection = HelpTab.CREATURES;
		}
		
		TelaHelp.hidePreviousSection(this.help);
	}
	
	final TelaHelp help;
}

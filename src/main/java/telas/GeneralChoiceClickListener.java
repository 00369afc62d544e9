package telas;

import android.view.View;

import com.zendelin.FactionTier;

/**
 * Maps a faction button to the general creation dialog, using the button's view id as the
 * FactionTier ordinal.
 */
final class GeneralChoiceClickListener implements View.OnClickListener {

	public GeneralChoiceClickListener(TelaCreateGeneral screen, MyActivity activity) {
		this.screen = screen;
		//esta activity eh usada pra chamar o dialogo com essa referencia
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {			
		
		// The view id must equal the ordinal; any other id does nothing.
		if(v.getId() == FactionTier.AIR_1.ordinal()) {
    		// Creating the dialog is enough to show it.
    		new CreateGeneralDialog(this.activity, FactionTier.AIR_1);
    	} else if(v.getId() == FactionTier.ICE_1.ordinal()) {
    		new CreateGeneralDialog(this.activity, FactionTier.ICE_1);
    	} else if(v.getId() == FactionTier.FIRE_1.ordinal()) {
    		new CreateGeneralDialog(this.activity, FactionTier.FIRE_1);
    	}
	}
	
	MyActivity activity;

	final TelaCreateGeneral screen;
}

package telas;

import android.content.Intent;
import android.view.View;

import game.render.TempParams;

/**
 * Makes the general in the clicked row the selected one and opens the general menu.
 */
final class GeneralSelectListener implements View.OnClickListener {

	private GeneralSelectListener(TelaLoadGeneral general) {
		this.general = general;
	}

	GeneralSelectListener(TelaLoadGeneral general, byte unused) {
		this(general);
	}

	@Override
	public final void onClick(View v) {
		
		this.general.resumed = false;
		
		//o general da linha clicada passa a ser o selecionado
		TempParams.setSelectedGeneral(this.general.records[v.getId()]);
		
		Intent intent = new Intent(this.general.getBaseContext(), TelaMenuGeneral.class);	        	
    	this.general.startActivity(intent);				
	}
	
	final TelaLoadGeneral general;
}

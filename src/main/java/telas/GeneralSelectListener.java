/*
 * Row click handler on the load screen. It sets the clicked general as the selection in
 * TempParams, then opens TelaMenuGeneral. The view id is the row's index into records.
 */
package telas;

import android.content.Intent;
import android.view.View;

import game.render.TempParams;

final class GeneralSelectListener implements View.OnClickListener {

	private GeneralSelectListener(TelaLoadGeneral screen) {
		this.screen = screen;
	}

	GeneralSelectListener(TelaLoadGeneral screen, byte unused) {
		this(screen);
	}

	@Override
	public final void onClick(View v) {
		
		this.screen.resumed = false;
		
		//o general da linha clicada passa a ser o selecionado
		TempParams.setSelectedGeneral(this.screen.records[v.getId()]);
		
		// The selection is stored before the activity starts, so the menu screen can read it from
		// TempParams.
		Intent intent = new Intent(this.screen.getBaseContext(), TelaMenuGeneral.class);	        	
    	this.screen.startActivity(intent);				
	}
	
	final TelaLoadGeneral screen;
}

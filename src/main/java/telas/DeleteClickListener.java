/*
 * Handles a general's delete button by opening an OK/cancel MessageDialog that names the general.
 * The delete itself is left to a DeleteConfirmListener for the stored position, so nothing is
 * removed unless the user confirms.
 */
package telas;

import android.app.Activity;
import android.view.View;

final class DeleteClickListener implements View.OnClickListener {

	public DeleteClickListener(TelaLoadGeneral screen, Activity activity, int width, int height, int fontSize, int index) {
		this.screen = screen;
		this.activity = activity;
		
		this.width = width;
		this.height = height;
		this.textSize = fontSize;
		this.position = index;
	}

	@Override
	public final void onClick(View v) {
		
		//o id da view guarda o index do general que esta naquela linha
		new MessageDialog(activity, "Are you sure you want to delete general " + this.screen.records[v.getId()].name + "?",
				this.width, this.height, this.textSize, new DeleteConfirmListener(this.screen, this.position));				
	}
	
	/**
	 * The sizes pass straight through to the dialog; position indexes the screen's rows and
	 * records.
	 */
	int width, height, textSize, position;
	Activity activity;

	final TelaLoadGeneral screen;
}

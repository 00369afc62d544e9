/*
 * When the name field is clicked while it holds the exact text "Enter general name", the text is
 * cleared and turned black; any other text is left alone.
 */
package telas;

import android.graphics.Color;
import android.view.View;

final class NameClickListener implements View.OnClickListener{
	final CreateGeneralDialog dialog;

	NameClickListener(final CreateGeneralDialog dialog){
		this.dialog = dialog;
	}

	public final void onClick(View view) {
		if(dialog.nameField.getText().toString().compareTo("Enter general name")==0){
			dialog.nameField.setText("");
			dialog.nameField.setTextColor(Color.BLACK);					
		}
	}
}

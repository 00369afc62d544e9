/*
 * Forces the soft keyboard up for the name field whenever it gains focus; losing focus does
 * nothing here, and NameKeyListener hides the keyboard on Enter.
 */
package telas;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class NameFocusListener implements View.OnFocusChangeListener{
	final CreateGeneralDialog dialog;

	NameFocusListener(final CreateGeneralDialog dialog){
		this.dialog = dialog;
	}

	public final void onFocusChange(View view, boolean hasFocus) {			
		if(hasFocus){
			InputMethodManager imm = (InputMethodManager)dialog.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(dialog.nameField, InputMethodManager.SHOW_FORCED);					
		}			
	}
}

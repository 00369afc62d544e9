/*
 * On the Enter key, hides the soft keyboard and sets the create button's image to enabled if the
 * name field has text, or disabled if it is empty.
 */
package telas;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import assets.ImageAsset;
import game.render.AssetUtils;

final class NameKeyListener implements View.OnKeyListener{
	final CreateGeneralDialog dialog;

	NameKeyListener(final CreateGeneralDialog dialog){
		this.dialog = dialog;
	}

	public final boolean onKey(View view, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_ENTER) {
			InputMethodManager imm = (InputMethodManager)dialog.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(dialog.nameField.getWindowToken(), 0);
			if(dialog.nameField.getText().toString().compareTo("")!=0)
				dialog.createButton.setBackgroundDrawable(AssetUtils.toDrawable(ImageAsset.BUTTON_CREATE,dialog.activity));
			else
				dialog.createButton.setBackgroundDrawable(AssetUtils.toDrawable(ImageAsset.BUTTON_CREATE_DISABLE,dialog.activity));
		}
		// Returning false leaves the key to the field's normal handling, so Enter is not consumed.
		return false;
	}
}

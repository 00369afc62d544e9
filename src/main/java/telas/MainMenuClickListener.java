package telas;

import android.view.View;

final class MainMenuClickListener implements View.OnClickListener{
	final MainMenuActivity activity;

	MainMenuClickListener(final MainMenuActivity activity){
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.hideMenu();
		// Starts the purchase of all levels.
		activity.purchaseAllLevels();
	}
}

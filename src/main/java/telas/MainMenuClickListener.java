package telas;

import android.view.View;

final class MainMenuClickListener implements View.OnClickListener{
	final MainMenuActivity activity;

	MainMenuClickListener(final MainMenuActivity activity){
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.hideMenu();
		// Starts the purchase of all levels. When no buy screen opens, the menu was never covered,
		// so the next resume slides it in as usual.
		if (!activity.purchaseAllLevels())
			activity.animationEnabled = true;
	}
}

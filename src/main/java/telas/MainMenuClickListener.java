package telas;

import android.view.View;

final class MainMenuClickListener implements View.OnClickListener{
	final MainMenuActivity activity;

	MainMenuClickListener(final MainMenuActivity activity){
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.hideMenu();
		// Calls a synthetic accessor into MainMenuActivity, so its name depends on how that class
		// was built.
		MainMenuActivity.access$500(activity);
	}
}

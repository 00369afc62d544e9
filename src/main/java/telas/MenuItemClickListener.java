/*
 * Routes main menu clicks: each screen button stores a target intent on the activity, and the
 * background animator then slides out and launches it.
 */
package telas;

import android.content.Intent;
import android.view.View;

final class MenuItemClickListener implements View.OnClickListener{
	final MainMenuActivity activity;

	MenuItemClickListener(MainMenuActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.resumed = false;
		if(v==activity.newGameButton)
			activity.intent = new Intent(activity.getBaseContext(),TelaCreateGeneral.class);
		else if(v==activity.loadGameButton)
			activity.intent = new Intent(activity.getBaseContext(),TelaLoadGeneral.class);
		else if(v==activity.resumeButton)
			activity.intent = new Intent(activity.getBaseContext(),TelaMenuGeneral.class);
		else if(v==activity.creditsButton)
			activity.intent = new Intent(activity.getBaseContext(),TelaCredtis.class);
		else if(v==activity.settingsButton){
			// Settings opens no screen: the background slides in and the volume dialog appears
			// when that animation ends, so the method returns before any launch.
			activity.backgroundAnimator.slideIn(new MenuAnimationListener(this));
			return;
		}else
			activity.intent = new Intent(activity.getBaseContext(),TelaHelp.class);
		// A view not matched above falls through to the help screen, so the intent is always set
		// when this line runs.
		activity.backgroundAnimator.setNextIntent(activity.intent);
		activity.backgroundAnimator.slideOutThenLaunch();
	}
}

/*
 * Start-button handler for the selected level. Above level 13 with an expired save, it shows
 * "LEVEL NOT LICENSED" for five seconds. Otherwise it passes the map window and level number
 * through TempParams and opens TowerActivity.
 */
package telas;

import android.content.Intent;
import android.view.View;

import com.zendelin.GameSession;
import game.render.TempParams;

final class LevelStartClickListener implements View.OnClickListener {

	LevelStartClickListener(TelaLoadLevel level) {
		this.level = level;
	}

	@Override
	public final void onClick(View v) {
		
		if((this.level.selectedLevel.number > 13) && GameSession.isSaveExpired()) {
			// The font is a twentieth of the screen width: 1280 px gives 64.
			new MessageDialog(this.level, "LEVEL NOT LICENSED", this.level.screenWidth / 20, 5f);
		} else {
			Intent intent = new Intent (this.level.getBaseContext(), TowerActivity.class);				
			// LoadingDialog reads and clears this rect, so the loading screen opens on the same
			// map window.
			TempParams.setRect(this.level.mapRect);
			TempParams.setSelectedIndex(this.level.selectedLevel.number);
			this.level.startActivity(intent);			
		}
	}
	
	final TelaLoadLevel level;
}

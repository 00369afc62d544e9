package telas;

import android.view.MotionEvent;
import android.view.View;

import com.zendelin.Faction;
import game.render.TowerCell;

/**
 * Opens the tower info dialog for whichever grid cell contains the touch point.
 */
final class TouchSelectListener implements View.OnTouchListener {

	public TouchSelectListener(TelaHelp dialog, Faction grid) {
		this.dialog = dialog;
		this.grid = grid;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		
		int x = (int)event.getX();
		int y = (int)event.getY();
		
		TowerCell selected = TowerCell.findCellAt(grid, x, y);
		
		if(selected != null && event.getAction() == MotionEvent.ACTION_DOWN) {
			TowerInfoDialog tdialog = new TowerInfoDialog(this.dialog, selected.towerType, selected.getSprite(this.dialog)); 
		}
		
		// Only the touch going down opens a dialog, so one tap opens one.
		return false;
	}
	
	Faction grid;
	final TelaHelp dialog;
}

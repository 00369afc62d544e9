package telas;

import android.view.MotionEvent;
import android.view.View;

import com.zendelin.Faction;
import game.render.TowerCell;

/**
 * Opens the tower info dialog for whichever cell of the faction's tower tree contains the touch point.
 */
final class TouchSelectListener implements View.OnTouchListener {

	public TouchSelectListener(TelaHelp help, Faction faction) {
		this.help = help;
		this.faction = faction;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		
		int x = (int)event.getX();
		int y = (int)event.getY();
		
		TowerCell selected = TowerCell.findCellAt(faction, x, y);
		
		if(selected != null && event.getAction() == MotionEvent.ACTION_DOWN) {
			new TowerInfoDialog(this.help, selected.towerType, selected.getSprite(this.help)); 
		}
		
		// Only the touch going down opens a dialog, so one tap opens one.
		return false;
	}
	
	Faction faction;
	final TelaHelp help;
}

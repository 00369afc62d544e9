/*
 * Drag-to-scroll handler for the level map. A press that selects no level starts a drag. Each move
 * shifts mapRect by the finger's travel, clamped to the map bitmap, and redraws. Release or cancel
 * ends the drag, and lastPoint is null whenever no drag is active.
 */
package telas;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

final class MapTouchListener implements View.OnTouchListener {

	private MapTouchListener(TelaLoadLevel screen) {
		this.screen = screen;
		this.lastPoint = null;
	}

	MapTouchListener(TelaLoadLevel screen, byte unused) {
		this(screen);
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
						
		int action = event.getAction();
										
		int x = (int)event.getX();
		int y = (int)event.getY();					
		
		switch(action) {
		case MotionEvent.ACTION_DOWN:		
			// When the press lands on a level, lastPoint stays null, so the moves that follow do
			// not scroll.
			if(!TelaLoadLevel.selectLevelAt(this.screen, x, y)) {
				this.lastPoint = new Point(x , y);
			}
			break;
			
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			this.lastPoint = null;
			break;
			
		case MotionEvent.ACTION_MOVE:
			if(this.lastPoint != null) {
				// The window moves against the finger: dragging 30 px right gives dx = -30, so the
				// window's left drops by 30 and more of the map's left side shows.
				int dx = this.lastPoint.x - x;
				int dy = this.lastPoint.y - y;
				
				int newLeft = this.screen.mapRect.left + dx;
				int newRight = this.screen.mapRect.right + dx;
				int newTop = this.screen.mapRect.top + dy;
				int newBottom = this.screen.mapRect.bottom + dy;
				
				LoadingDialog.clampRect(newLeft, newTop, newRight, newBottom,
						this.screen.mapRect, this.screen.mapBitmap.getWidth(), this.screen.mapBitmap.getHeight());
					
				// Resetting the anchor on each move makes dx the travel since the previous event,
				// not since the press.
				this.lastPoint = new Point(x, y);				
				this.screen.canvasView.invalidate();
			}
			break;
		}
		
		// Consumes every event, so the view keeps getting the moves and the release after the
		// press.
		return true;
	}
	
	final TelaLoadLevel screen;
	
	private Point lastPoint;
}

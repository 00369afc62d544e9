package telas;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

/**
 * Drag-to-pan for the level map. A drag only counts if it began outside the current selection.
 */
final class MapTouchListener implements View.OnTouchListener {

	private MapTouchListener(TelaLoadLevel level) {
		this.level = level;
		this.lastPoint = null;
	}

	MapTouchListener(TelaLoadLevel level, byte unused) {
		this(level);
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
						
		int action = event.getAction();
										
		int x = (int)event.getX();
		int y = (int)event.getY();					
		
		switch(action) {
		case MotionEvent.ACTION_DOWN:		
			if(!TelaLoadLevel.selectLevelAt(this.level, x, y)) {
				this.lastPoint = new Point(x , y);
			}
			break;
			
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			this.lastPoint = null;
			break;
			
		case MotionEvent.ACTION_MOVE:
			if(this.lastPoint != null) {
				// Finger motion is subtracted, so the map moves with the finger.
				int dx = this.lastPoint.x - x;
				int dy = this.lastPoint.y - y;
				
				int newLeft = this.level.mapRect.left + dx;
				int newRight = this.level.mapRect.right + dx;
				int newTop = this.level.mapRect.top + dy;
				int newBottom = this.level.mapRect.bottom + dy;
				
				// clampRect writes the new position into mapRect while keeping it inside the
				// bitmap.
				LoadingDialog.clampRect(newLeft, newTop, newRight, newBottom,
						this.level.mapRect, this.level.mapBitmap.getWidth(), this.level.mapBitmap.getHeight());
					
				// The reference point moves each step, so each pan uses only the motion since the
				// last event.
				this.lastPoint = new Point(x, y);				
				this.level.canvasView.invalidate();
			}
			break;
		}
		
		// Always consumes the event, or no ACTION_MOVE or ACTION_UP would follow the ACTION_DOWN.
		return true;
	}
	
	final TelaLoadLevel level;
	
	private Point lastPoint;
}

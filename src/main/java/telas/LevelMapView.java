/*
 * Draws the scrollable level map. A window of the map bitmap, held in mapRect, is stretched over
 * the view, with the flag over the selection and a medal or skull on each level. The constructor
 * loads every bitmap and builds the rects and levels on the shared TelaLoadLevel. MapTouchListener
 * later moves mapRect while dragging, and onDraw reads that state on each redraw.
 */
package telas;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import assets.ImageAsset;
import com.zendelin.Victory;
import game.render.AssetUtils;
import game.render.Level;

final class LevelMapView extends View {

	public LevelMapView(TelaLoadLevel screen, Activity activity, int width, int height) {
		super(activity.getBaseContext());
		
		this.screen = screen;
		
		this.setOnTouchListener(new MapTouchListener(this.screen, (byte) 0));
		
		this.screen.paint = new Paint();
		
		this.screen.mapBitmap = AssetUtils.loadBitmap(ImageAsset.MAP_LEVELS, activity);
		// Side of the square selection rect, scaled from the map bitmap's width.
		int selectionSize = Level.scaleValue(this.screen.mapBitmap.getWidth());
		
		this.screen.flagBitmap = AssetUtils.loadBitmap(ImageAsset.RED_FLAG_MAP, activity);
		this.screen.bronzeBitmap = AssetUtils.loadBitmap(ImageAsset.BRONZE_MEDAL, activity);
		this.screen.silverBitmap = AssetUtils.loadBitmap(ImageAsset.SILVER_MEDAL, activity);
		this.screen.goldBitmap = AssetUtils.loadBitmap(ImageAsset.GOLDEN_MEDAL, activity);
		this.screen.skullBitmap = AssetUtils.loadBitmap(ImageAsset.SKULL, activity);
				
		float div = LoadingDialog.computeScale(this.screen.metrics);		
		// Source window width in map pixels: a 2000 px map gives 800 on screens 512 px wide or
		// less (div 2.5), and 2000 otherwise.
		int smallWidth = (int)(this.screen.mapBitmap.getWidth() / div);							
				
		// The window keeps the screen's aspect ratio. With smallWidth 800 on a 480x320 screen,
		// height = 320*800/480 = 533; multiplying first avoids truncating the ratio to an integer.
		this.screen.mapRect = new Rect(0, 0,	smallWidth,	this.screen.metrics.heightPixels * smallWidth / this.screen.metrics.widthPixels);					
		this.screen.selectionRect = new Rect(0, 0, selectionSize, selectionSize);															
		
		this.screen.viewRect = new Rect(0, 0, width, height);
		this.screen.flagRect = new Rect(0, 0, this.screen.flagBitmap.getWidth(), this.screen.flagBitmap.getHeight());
		this.screen.markRect = new Rect(0, 0, this.screen.bronzeBitmap.getWidth(), this.screen.bronzeBitmap.getHeight());
						
		// Runs last because it takes the selection size and map width computed above.
		TelaLoadLevel.buildLevels(this.screen, selectionSize, this.screen.mapBitmap.getWidth());
	}
	
	/**
	 * Converts a rect in map coordinates to view coordinates. It takes the offset from the visible
	 * window's top-left corner and scales the offset and the size with the screen's helpers. A
	 * rect left of or above the window gets negative coordinates and lands partly or fully outside
	 * the view.
	 */
	private Rect scaleRect(Rect r) {
		
		int dx = r.left - this.screen.mapRect.left;
		int dy = r.top - this.screen.mapRect.top;			
		int width = r.right - r.left;
		int height = r.bottom - r.top;			
		
		Point scaledPoint = this.screen.scalePoint(dx, dy);
		int scaledWidth = this.screen.scaleToView(width);
		int scaledHeight = this.screen.scaleToView(height);
		
		return new Rect(scaledPoint.x, scaledPoint.y,
				scaledPoint.x + scaledWidth, scaledPoint.y + scaledHeight);
	}

	@Override
	protected final void onDraw(Canvas canvas) {
		
		super.onDraw(canvas);

		// Only the mapRect part of the map is drawn, stretched over the whole viewRect.
		canvas.drawBitmap(this.screen.mapBitmap, this.screen.mapRect, this.screen.viewRect, this.screen.paint);
		// The whole flag bitmap is stretched into the selection rect, whatever its own size.
		canvas.drawBitmap(this.screen.flagBitmap, this.screen.flagRect,
				scaleRect(this.screen.selectionRect), this.screen.paint);	

		// markBitmap carries over between levels, so a victory value outside the four cases reuses
		// the previous icon.
		for(int i = 0; i < this.screen.levels.length; ++i) {		
			
			if(this.screen.levels[i].victory == Victory.BRONZE) {
				this.screen.markBitmap = this.screen.bronzeBitmap;
			}
			
			if(this.screen.levels[i].victory == Victory.SILVER) {
				this.screen.markBitmap = this.screen.silverBitmap;
			}
			
			if(this.screen.levels[i].victory == Victory.GOLD) {
				this.screen.markBitmap = this.screen.goldBitmap;
			}
			
			if(this.screen.levels[i].victory == Victory.NO_VICTORY) {
				this.screen.markBitmap = this.screen.skullBitmap;
			}
			
			// Every mark uses markRect, taken from the bronze bitmap's size, as its source rect.
			canvas.drawBitmap(this.screen.markBitmap, this.screen.markRect,
					scaleRect(this.screen.levels[i].bounds), this.screen.paint);
		} 		
	}	

	final TelaLoadLevel screen;
}

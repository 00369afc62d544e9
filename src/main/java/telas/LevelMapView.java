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

/**
 * Level select map: the visible part of the map, the selection flag, and a medal or skull on each
 * level.
 */
final class LevelMapView extends View {

	public LevelMapView(TelaLoadLevel level, Activity activity, int width, int height) {
		super(activity.getBaseContext());
		
		this.level = level;
		
		this.setOnTouchListener(new MapTouchListener(this.level, (byte) 0));
		
		this.level.paint = new Paint();
		
		this.level.mapBitmap = AssetUtils.loadBitmap(ImageAsset.MAP_LEVELS, activity);
		// The selection square's size comes from the map width.
		int selectionSize = Level.scaleValue(this.level.mapBitmap.getWidth());
		
		this.level.flagBitmap = AssetUtils.loadBitmap(ImageAsset.RED_FLAG_MAP, activity);
		this.level.bronzeBitmap = AssetUtils.loadBitmap(ImageAsset.BRONZE_MEDAL, activity);
		this.level.silverBitmap = AssetUtils.loadBitmap(ImageAsset.SILVER_MEDAL, activity);
		this.level.goldBitmap = AssetUtils.loadBitmap(ImageAsset.GOLDEN_MEDAL, activity);
		this.level.skullBitmap = AssetUtils.loadBitmap(ImageAsset.SKULL, activity);
				
		float div = LoadingDialog.computeScale(this.level.metrics);		
		int smallWidth = (int)(this.level.mapBitmap.getWidth() / div);							
				
		// The visible window has the screen's aspect ratio and a width scaled down by
		// computeScale.
		this.level.mapRect = new Rect(0, 0,	smallWidth,	this.level.metrics.heightPixels * smallWidth / this.level.metrics.widthPixels);					
		this.level.selectionRect = new Rect(0, 0, selectionSize, selectionSize);															
		
		this.level.viewRect = new Rect(0, 0, width, height);
		this.level.flagRect = new Rect(0, 0, this.level.flagBitmap.getWidth(), this.level.flagBitmap.getHeight());
		this.level.markRect = new Rect(0, 0, this.level.bronzeBitmap.getWidth(), this.level.bronzeBitmap.getHeight());
						
		TelaLoadLevel.buildLevels(this.level, selectionSize, this.level.mapBitmap.getWidth());
	}
	
	/**
	 * Turns a rectangle in map pixels into view pixels relative to the visible window.
	 */
	private Rect scaleRect(Rect r) {
		
		int dx = r.left - this.level.mapRect.left;
		int dy = r.top - this.level.mapRect.top;			
		int width = r.right - r.left;
		int height = r.bottom - r.top;			
		
		Point scaledPoint = this.level.scalePoint(dx, dy);
		int scaledWidth = this.level.scaleToView(width);
		int scaledHeight = this.level.scaleToView(height);
		
		Rect result = new Rect(scaledPoint.x, scaledPoint.y,
				scaledPoint.x + scaledWidth, scaledPoint.y + scaledHeight);
		
		return result;
	}

	@Override
	protected final void onDraw(Canvas canvas) {
		
		super.onDraw(canvas);

		canvas.drawBitmap(this.level.mapBitmap, this.level.mapRect, this.level.viewRect, this.level.paint);
		canvas.drawBitmap(this.level.flagBitmap, this.level.flagRect,
				scaleRect(this.level.selectionRect), this.level.paint);	

		// markBitmap carries over between levels, so a victory value outside the four cases reuses
		// the previous icon.
		for(int i = 0; i < this.level.levels.length; ++i) {		
			
			if(this.level.levels[i].victory == Victory.BRONZE) {
				this.level.markBitmap = this.level.bronzeBitmap;
			}
			
			if(this.level.levels[i].victory == Victory.SILVER) {
				this.level.markBitmap = this.level.silverBitmap;
			}
			
			if(this.level.levels[i].victory == Victory.GOLD) {
				this.level.markBitmap = this.level.goldBitmap;
			}
			
			if(this.level.levels[i].victory == Victory.NO_VICTORY) {
				this.level.markBitmap = this.level.skullBitmap;
			}
			
			canvas.drawBitmap(this.level.markBitmap, this.level.markRect,
					scaleRect(this.level.levels[i].bounds), this.level.paint);
		} 		
	}	

	final TelaLoadLevel level;
}

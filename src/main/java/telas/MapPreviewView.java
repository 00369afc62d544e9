/*
 * Background for the start screen: draws the top-left window of the level map, stretched over the
 * full screen. The window is sized like the level screen's own window through computeScale. The
 * bitmap, rects and paint are built once in the constructor, and onDraw only draws.
 */
package telas;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

import assets.ImageAsset;
import game.render.AssetUtils;

final class MapPreviewView extends View {

	public MapPreviewView(TelaInicialJogo jogo, Activity activity, DisplayMetrics metrics) {
		super(activity.getBaseContext());
				
		this.jogo = jogo;

		this.mapImage = AssetUtils.loadBitmap(ImageAsset.MAP_LEVELS, jogo);
		
		float div = LoadingDialog.computeScale(metrics);		
		int smallWidth = (int)(this.mapImage.getWidth() / div);
		
		this.visibleRect = new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
		// The window height keeps the screen's aspect ratio: height = screen height × window width
		// / screen width.
		this.sourceRect = new Rect(0, 0, smallWidth, metrics.heightPixels * smallWidth / metrics.widthPixels);
		this.paint = new Paint();
	}	
	
	@Override
	protected final void onDraw(Canvas canvas) {
		
		super.onDraw(canvas);
		canvas.drawBitmap(this.mapImage, this.sourceRect, this.visibleRect, this.paint);
		
	}

	final TelaInicialJogo jogo;
	
	private Paint paint;
	private Bitmap mapImage;
	private Rect visibleRect, sourceRect;
}

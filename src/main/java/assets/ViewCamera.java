/*
 * Keeps the map camera and screen camera in static fields and sizes the layout values in
 * LayoutParam from the screen viewport, display size and density. init must run first, since
 * zoomBy, setZoom and clampPosition read both the camera and the LayoutParam values it sets. init
 * fits the map to the screen's aspect ratio and makes that the widest view; each zoom change then
 * recomputes the position limits with updateBounds before clampPosition moves the camera inside
 * them.
 */
package assets;

import static com.badlogic.gdx.Gdx.graphics;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.zendelin.GameLevel;

/**
 * Camera view over the level map, with zoom and position clamping 
 *
 */
public final class ViewCamera {

	public static OrthographicCamera camera, screen;
	
	public static float maxY, maxX, minY, minX;
	
	// REAL SIZES
	private static float mapWidth, mapHeight;
	
	public final static void init(OrthographicCamera screen, OrthographicCamera camera, GameLevel level){
		ViewCamera.camera = camera;
		ViewCamera.screen = screen;

		// For a viewport 800 high the panel is 360 high and 435.9375 wide; if the viewport is 1200
		// wide the width is capped at 400 and the height becomes 360 * 256 / 310, about 297.3.
		LayoutParam.PANEL_UPGRADE_H.value = (screen.viewportHeight / 2.0f) * 0.9f;		
		LayoutParam.PANEL_UPGRADE_W.value = LayoutParam.PANEL_UPGRADE_H.value * 1.2109375f;
		
		if (LayoutParam.PANEL_UPGRADE_W.value > (screen.viewportWidth / 3.0f)){
			LayoutParam.PANEL_UPGRADE_W.value = (screen.viewportWidth / 3.0f);
			LayoutParam.PANEL_UPGRADE_H.value = LayoutParam.PANEL_UPGRADE_H.value * 256 / 310.0f;
		}
		
		LayoutParam.MAX_W_MAP.value = level.widthPx;
		LayoutParam.MAX_H_MAP.value = level.heightPx;
		
		LayoutParam.X_ICONES_TOWER.value = screen.viewportWidth * 45.0f / 100.0f;
		
		LayoutParam.ESPACO_ICONES_SPELL.value = (screen.viewportWidth * 1.5f / 100.0f);
		LayoutParam.X_ICONES_SPELL.value = LayoutParam.ESPACO_ICONES_SPELL.value;
		LayoutParam.Y_ICONES_SPELL.value = LayoutParam.ESPACO_ICONES_SPELL.value;
		
		// GOLD ICONS AND LABEL
		
		final float density = graphics.getDensity();
		
		// With a viewport 800 wide and density 2, d is 10, then 5 after the division, giving a
		// label size of 800 / 30 and an icon size of 800 / (26 + 26 * 5 / 30).
		float d = (((screen.viewportWidth - 320) / 48.0f));
		
		if (d < 0){
			 d = 0;
		}
		
		d /= density;
		
		if (d > 20) d = 20;
		
		LayoutParam.SIZE_LABEL_GOLD.value = (screen.viewportWidth / (25.0f + d)); 
		LayoutParam.SIZE_ICONES_GOLD.value = (screen.viewportWidth / (26.0f + (26.0f * d / 30.0f)));
		
		final float width = level.widthPx;
		final float height = level.heightPx; 
		
		final float[] bounds = new float[2];
		bounds[0] = width;
		bounds[1] = height;
		// REAL SCREEN SIZE
		final float screenWidth = graphics.getWidth();
		final float screenHeight = graphics.getHeight();
		
		// Grows the map along one axis to match the screen's aspect ratio: a 2000 by 1000 map on a
		// 1600 by 900 screen gives bounds of 2000 by 1125. With equal ratios the bounds stay at
		// the map size.
		if (width / height > screenWidth / screenHeight){
			bounds[0] = width;
			bounds[1] = bounds[0] * screenHeight / screenWidth;
		} else if (width / height < screenWidth / screenHeight){
			bounds[0] = screenWidth * height / screenHeight;
			bounds[1] = height;
		}
		
		// Width comes from the fitted height times the screen's aspect ratio, so 1125 * 1600 / 900
		// gives 2000.
		camera.viewportWidth = bounds[1] * graphics.getWidth() / graphics.getHeight();
		camera.viewportHeight = bounds[1];
		camera.position.z = 0;

		// These become the zoomed-out limit that zoomBy and setZoom scale against.
		LayoutParam.VIEW_MAX_W.value = camera.viewportWidth;
		LayoutParam.VIEW_MAX_H.value = camera.viewportHeight;
		
		final float widthDp = graphics.getWidth() / graphics.getDensity();

		float cappedWidthDp = (widthDp > 1280) ? 1280 : widthDp;
		// At 1280 dp this is 70 + (1280 - 426.67) * 9 / 96, which is 80 more than the floor of 70.
		float limitMin = 70 + ((cappedWidthDp - (320 * 4 / 3.0f)) * 9.0f) / 96.0f;

		if (limitMin < 70){
			limitMin = 70;
		}
		
		LayoutParam.SIZE_ICONES_SPELL.value = (screen.viewportWidth / (8.5f + ((cappedWidthDp - (320)) * 9.0f) / (1920.0f)));
		LayoutParam.PANEL_TOWER.value = (screen.viewportWidth / (2f + (cappedWidthDp / 320.0f)));
		
		// Stored as a fraction of the widest view, so the narrowest view is limitMin world units
		// wide.
		LayoutParam.VIEW_MIN_W_PERCENT.value = (limitMin / LayoutParam.VIEW_MAX_W.value);

		// The intended map sizes
		mapWidth = level.widthPx; mapHeight = level.heightPx;

		// Viewport side
		updateBounds();
		
		clampPosition(LayoutParam.VIEW_MAX_W.value / 2.0f, LayoutParam.VIEW_MAX_H.value / 2.0f);
	}
	
	/**
	 * An axis is updated only when the viewport is at least as large as the map along it; the
	 * limits are then centred on the map and span exactly the viewport, so clamping pins the
	 * camera to the map centre. When the viewport is smaller, the earlier limits are left as they
	 * are.
	 */
	private final static void updateBounds(){
		
		if (camera.viewportWidth >= mapWidth){
			maxX = ((mapWidth / 2.0f) + (camera.viewportWidth / 2.0f));
			minX = ((mapWidth / 2.0f) - (camera.viewportWidth / 2.0f));
		}
		
		if (camera.viewportHeight >= mapHeight){
			maxY = ((mapHeight / 2.0f) + (camera.viewportHeight / 2.0f));
			minY = ((mapHeight / 2.0f) - (camera.viewportHeight / 2.0f));
		}
		
	}
		
	public final static void clampPosition(float x, float y){
		
		// The lower limit is tested first, so if the view is wider than maxX minus minX the left
		// edge is placed on minX; with the centred limits from updateBounds a 2000-wide view on a
		// 2000-wide map puts x at 1000.
		if (x - (camera.viewportWidth / 2.0f) >= minX){
			if (x + (camera.viewportWidth / 2.0f) >= maxX) x =  maxX - (camera.viewportWidth / 2.0f);
		} else {
			x = minX + (camera.viewportWidth / 2.0f);
		}
		
		if (y - (camera.viewportHeight / 2.0f) >= minY){
			if (y + (camera.viewportHeight / 2.0f) >= maxY) y =  maxY - (camera.viewportHeight / 2.0f);
		} else {
			y = minY + (camera.viewportHeight / 2.0f);
		}
		
		// Depth is kept unchanged; only x and y move.
		ViewCamera.camera.position.set(x, y, ViewCamera.camera.position.z);
		
	}
	
	/**
	 * A factor above 1 widens the view. The result is held between the widest view and that view
	 * times VIEW_MIN_W_PERCENT, and both axes are reset together at a limit so the aspect ratio
	 * holds.
	 */
	public final static void zoomBy(float factor){
		camera.viewportWidth *= factor;
		camera.viewportHeight *= factor;
		
		if (camera.viewportWidth > LayoutParam.VIEW_MAX_W.value){
			camera.viewportWidth = LayoutParam.VIEW_MAX_W.value;
			camera.viewportHeight = LayoutParam.VIEW_MAX_H.value;
		} else if (camera.viewportWidth < LayoutParam.VIEW_MAX_W.value * LayoutParam.VIEW_MIN_W_PERCENT.value){
			camera.viewportWidth = LayoutParam.VIEW_MAX_W.value * LayoutParam.VIEW_MIN_W_PERCENT.value;
			camera.viewportHeight = LayoutParam.VIEW_MAX_H.value * LayoutParam.VIEW_MIN_W_PERCENT.value;
		}
		
		// Viewport side
		updateBounds();
		clampPosition(camera.position.x, camera.position.y);
	}
	
	public final static void setZoom(float percentWidth){
		
		// Maps 0 to the narrowest view and 1 to the widest, in a straight line; with a minimum of
		// 0.075, 0.5 gives 0.5375.
		final float v = ( (1.0f -  LayoutParam.VIEW_MIN_W_PERCENT.value) * percentWidth ) + LayoutParam.VIEW_MIN_W_PERCENT.value;
		
		camera.viewportWidth = LayoutParam.VIEW_MAX_W.value * v;
		camera.viewportHeight = LayoutParam.VIEW_MAX_H.value * v;
		
		// Viewport side
		updateBounds();
		clampPosition(camera.position.x, camera.position.y);
	}
}

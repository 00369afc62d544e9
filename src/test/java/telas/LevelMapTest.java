package telas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.widget.Button;

import com.selrarix.towerdemo.Battle;
import com.selrarix.towerdemo.Host;
import com.zendelin.FactionTier;
import com.zendelin.GameSave;
import com.zendelin.Victory;
import game.render.Level;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The level map: the levels the general has opened, each with its medal or skull; a level picked on the
 * map and Play open its battle.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelMapTest {

	/** No general stays selected for the next test's screens. */
	@After
	public void forget() {
		// The selected general is static, so it would otherwise still be set when the next test
		// opens its screens.
		game.render.TempParams.setSelectedGeneral(null);
	}

	@Test
	public void theMapShowsTheOpenedLevelsAndPlayOpensThePickedOne() {
		Host host = new Host();
		Battle battle = new Battle(host);
		// Stages 2 and 3 open three levels; level 1 has no stage of its own and still shows
		// NO_VICTORY.
		GameSave general = battle.newGeneral("Alice", FactionTier.AIR_1);
		general.addStage(2, Victory.GOLD);
		general.addStage(3, Victory.NO_VICTORY);
		general.save();
		TelaLoadLevel map = (TelaLoadLevel) host.start(new Intent(RuntimeEnvironment.getApplication(), TelaLoadLevel.class));
		assertEquals(3, map.levels.length);
		assertEquals(Victory.NO_VICTORY, map.levels[0].victory);
		assertEquals(Victory.GOLD, map.levels[1].victory);
		assertEquals(Victory.NO_VICTORY, map.levels[2].victory);
		// the map draws with a gold medal on level 2 and skulls on the others
		map.canvasView.draw(new Canvas(Bitmap.createBitmap(map.screenWidth, 480, Bitmap.Config.ARGB_8888)));
		// The last level drawn has no victory, so the mark left after drawing is the skull.
		assertSame(map.skullBitmap, map.markBitmap);
		// the finger picks level 2 where the map shows it
		Level two = map.levels[1];
		// The map is scaled to fit the view; a map 800 wide shown in 400 pixels gives a scale of
		// 0.5, halving every offset from the map's corner.
		float scale = (float) map.viewRect.width() / map.mapRect.width();
		float x = (two.bounds.centerX() - map.mapRect.left) * scale;
		float y = (two.bounds.centerY() - map.mapRect.top) * scale;
		// A full tap (down then up) is sent at the level's centre in view coordinates.
		map.canvasView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		map.canvasView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		assertSame(two, map.selectedLevel);
		Button play = Host.views(map.root, Button.class).get(0);
		play.performClick();
		assertTrue(host.follow() instanceof TowerActivity);
		// The battle drives the activity the host started; it runs 200 steps before the level is
		// read back.
		battle.activity = (TowerActivity) host.top();
		battle.run(200);
		assertEquals(2, Battle.level().levelNumber);
	}
}

/*
 * Launches the splash through Host and lets seven seconds pass, with Host.follow starting the
 * Activity the splash asks for and closing the finished splash, then counts the menu's shown image
 * buttons.
 */
package com.selrarix.towerdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import telas.MainMenuActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashLeadsToTheMainMenuWithItsButtons() {
		Host host = new Host();
		MainActivity splash = host.launch();
		Activity menu = host.idle(7000);
		assertEquals(MainMenuActivity.class, menu.getClass());
		assertTrue(splash.isFinishing());
		List<ImageButton> shown = Host.shown(menu.getWindow().getDecorView(), ImageButton.class);
		// six menu items and the full-version button, with no general saved yet: New enabled, Resume and Load not
		assertEquals(7, shown.size());
		// Seven shown minus the disabled Resume and Load gives five.
		long enabled = shown.stream().filter(View::isEnabled).count();
		assertEquals(5, enabled);
	}
}

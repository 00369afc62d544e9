package com.selrarix.towerdemo;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start (README: mvn test -Dtest=Launch): opens the launcher and plays the host until the
 * screens stop changing, drawing each screen reached to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	public void start() {
		Host host = new Host();
		Activity shown = host.launch();
		host.shoot(shown.getClass().getSimpleName());
		// At most five 3-second waits. A wait that leaves the same Activity on top draws nothing
		// new.
		for (int step = 0; step < 5; step++) {
			Activity next = host.idle(3000);
			if (next == shown)
				continue;
			shown = next;
			host.shoot(shown.getClass().getSimpleName());
			System.out.println("on screen: " + shown.getClass().getName());
		}
	}
}

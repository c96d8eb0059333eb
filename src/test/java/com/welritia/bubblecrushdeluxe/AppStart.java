package com.welritia.bubblecrushdeluxe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host: MainActivity from the manifest, with its Application, through
 * create, start and resume; prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() {
		// Host set-up comes first, so MediaPlayer.create returns a player while the main screen
		// starts.
		Host.setUp();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		System.out.println("gold " + Host.text(main, R.id.goldcoin) + ", silver " + Host.text(main, R.id.silvercoin)
				+ ", lives " + Host.text(main, R.id.life) + ", level " + Host.text(main, R.id.small_star));
	}
}

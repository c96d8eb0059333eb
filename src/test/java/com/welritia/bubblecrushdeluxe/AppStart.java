package com.welritia.bubblecrushdeluxe;

import android.widget.TextView;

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
		Host.setUp();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		System.out.println("gold " + text(main, R.id.goldcoin) + ", silver " + text(main, R.id.silvercoin)
				+ ", lives " + text(main, R.id.life) + ", level " + text(main, R.id.small_star));
	}

	static String text(MainActivity main, int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}
}

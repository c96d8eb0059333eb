/*
 * Checks TimeManager's countdown against Robolectric's system clock, which pass moves forward. The
 * remaining seconds fall as time passes, stop at zero, and leave out any span spent paused.
 */
package com.welritia.bubblecrushdeluxe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TimeManagerTest {

	static void pass(long millis) {
		ShadowSystemClock.advanceBy(Duration.ofMillis(millis));
	}

	@Test
	public void theCountdownSplitsTheRemainingTimeIntoDigits() {
		TimeManager clock = new TimeManager();
		clock.total = 75;
		clock.calculate();
		assertEquals(75, clock.rem);
		assertEquals(0, clock.m1);
		assertEquals(1, clock.m2);
		assertEquals(1, clock.s1);
		assertEquals(5, clock.s2);

		// 12345 ms is 12 whole seconds, so 75 falls to 62 and seconds reads 12.
		pass(12345);
		clock.calculate();
		assertEquals(62, clock.rem);
		assertEquals(12, clock.seconds);
		assertFalse(clock.over);

		pass(62 * 1000);
		clock.calculate();
		assertEquals(0, clock.rem);
		assertTrue(clock.over);
		// Time past the end keeps rem at 0 rather than letting it go negative.
		pass(5000);
		clock.calculate();
		assertEquals(0, clock.rem);
	}

	@Test
	public void aPauseKeepsItsSpanOutOfTheCountdown() {
		TimeManager clock = new TimeManager();
		clock.total = 60;
		pass(10 * 1000);
		clock.pause();
		assertEquals(50, clock.rem);
		// These 30 paused seconds must not count: rem stays 50 before and after resume, and only
		// the 5 s after it take rem to 45.
		pass(30 * 1000);
		clock.calculate();
		assertEquals(50, clock.rem);
		clock.resume();
		clock.calculate();
		assertEquals(50, clock.rem);
		pass(5 * 1000);
		clock.calculate();
		assertEquals(45, clock.rem);
		assertEquals(0.0, clock.pauseTime, 0);
	}
}

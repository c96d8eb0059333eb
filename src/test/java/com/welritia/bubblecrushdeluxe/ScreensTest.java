/*
 * Robolectric tests for the app's menu screens outside the game: unlocking a power, the power-up
 * and level-up rewards, buying packs, menu music on pause and resume, and interstitial ad
 * requests. Each test starts from Host.setUp and Host.startMain, then opens a screen with an
 * explicit Intent built by the helpers here. It clicks the screen's buttons and checks the views,
 * the values kept by PreferenceManager and the Intent the screen starts next. The billing stub
 * keeps its paid answer in a static field, so tearDown puts it back to unpaid before the next
 * test.
 */
package com.welritia.bubblecrushdeluxe;

import static com.welritia.bubblecrushdeluxe.Host.image;
import static com.welritia.bubblecrushdeluxe.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.android.vending.billing.InAppBilling;
import com.welritia.bclibgdx.C;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Before
	public void setUp() {
		Host.setUp();
		Host.startMain();
	}

	@After
	public void tearDown() {
		InAppBilling.answerPaid(false);
	}

	/**
	 * Builds an explicit ACTION_MAIN Intent that names the screen class in the app package and
	 * carries power as the "Power" int extra; the loops below use it for every screen type,
	 * whatever extra that screen reads.
	 */
	static Intent power(Class<? extends Activity> screen, int power) {
		return new Intent(Intent.ACTION_MAIN).setClassName("com.welritia.bubblecrushdeluxe", screen.getName())
				.putExtra("Power", power);
	}

	@Test
	public void unlockPowerShowsThePowerAndUnlocksItForGold() {
		// Worked case: 1000 gold less the 900 shown for power 103 leaves the 100 checked after the
		// click.
		PreferenceManager.putGoldCoin(1000);
		UnlockPower screen = Host.open(UnlockPower.class, power(UnlockPower.class, 103));
		assertEquals(R.drawable.bomb_25_big, image(screen, R.id.powericon));
		assertEquals("42", text(screen, R.id.level_no));
		assertEquals("900", text(screen, R.id.no_coin));

		screen.findViewById(R.id.unlockbtn).performClick();
		assertEquals(100, PreferenceManager.getGoldCoin());
		assertTrue(PreferenceManager.getBomb25Unlock());
		assertTrue(C.POWER_UNLOCK[1] && C.POWER_MARK[1]);
		Intent powerUp = Host.next(screen);
		assertEquals(PowerUp.class.getName(), powerUp.getComponent().getClassName());
		assertEquals(103, powerUp.getIntExtra("Power", 0));
		assertTrue(screen.isFinishing());

		UnlockPower closed = Host.open(UnlockPower.class, power(UnlockPower.class, 111));
		closed.findViewById(R.id.cross).performClick();
		assertTrue(closed.isFinishing());
	}

	@Test
	public void unlockChecksGoldAndTheBombAlsoTheLevel() {
		// 899 is one short of the 900 price, so the click must leave gold and the lock unchanged
		// and go to the Purchase screen with layout 2, which is the silver-coin offer below.
		PreferenceManager.putGoldCoin(899);
		UnlockPower screen = Host.open(UnlockPower.class, power(UnlockPower.class, 103));
		screen.findViewById(R.id.unlockbtn).performClick();
		assertFalse(PreferenceManager.getBomb25Unlock());
		assertEquals(899, PreferenceManager.getGoldCoin());
		Intent purchase = Host.next(screen);
		assertEquals(Purchase.class.getName(), purchase.getComponent().getClassName());
		assertEquals(2, purchase.getIntExtra("Layout", 0));

		PreferenceManager.putGoldCoin(0);
		// Power 102 stays locked with no gold until the stored level reaches 6; then it unlocks
		// and gold is still 0, so this power opens by level rather than by payment.
		screen = Host.open(UnlockPower.class, power(UnlockPower.class, 102));
		screen.findViewById(R.id.unlockbtn).performClick();
		assertFalse(PreferenceManager.getBombUnlock());

		PreferenceManager.putLevel(6);
		screen = Host.open(UnlockPower.class, power(UnlockPower.class, 102));
		screen.findViewById(R.id.unlockbtn).performClick();
		assertTrue(PreferenceManager.getBombUnlock());
		assertEquals(0, PreferenceManager.getGoldCoin());
	}

	@Test
	public void menuScreensPlayTheMusicAgainWhenTheyComeBack() {
		for (Class<? extends Activity> type : Arrays.asList(Help.class, UnlockPower.class, LevelUp.class)) {
			// setup drives the screen to resumed, so the music is playing before pause; the type
			// name in the assertion below tells which screen failed.
			ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, power(type, 104)).setup();
			screen.pause();
			assertFalse(Music_Manager.menuMusic.isPlaying());
			screen.resume();
			assertTrue(type.getSimpleName(), Music_Manager.menuMusic.isPlaying());
		}
	}

	@Test
	public void powerUpNamesTheRewardAndSharesToFacebook() {
		PowerUp screen = Host.open(PowerUp.class, power(PowerUp.class, 104));
		assertEquals(R.drawable.clearall_big, image(screen, R.id.pIcon));
		assertEquals("You have got free 3000 silver coin", text(screen, R.id.freeCoin));

		screen.findViewById(R.id.share).performClick();
		Uri feed = Host.next(screen).getData();
		assertEquals("www.facebook.com", feed.getHost());
		assertEquals("/dialog/feed", feed.getPath());
		assertEquals("I triggered the ClearAll Power in Bubble Crush game. This power will blast all bubbles.",
				feed.getQueryParameter("description"));
		assertEquals("https://play.google.com/store/apps/details?id=com.welritia.bubblecrushdeluxe",
				feed.getQueryParameter("link"));

		screen.findViewById(R.id.cross).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void levelUpShowsTheNewLevelAndSharesIt() {
		// A "level" extra of 11 is shown as 12, with tens digit one and ones digit two, and the
		// share text also names level 12.
		LevelUp screen = Host.open(LevelUp.class, new Intent().setClassName("com.welritia.bubblecrushdeluxe",
				LevelUp.class.getName()).putExtra("level", 11));
		assertEquals(R.drawable.one, image(screen, R.id.tens));
		assertEquals(R.drawable.two, image(screen, R.id.ones));

		screen.findViewById(R.id.share).performClick();
		String message = Host.next(screen).getData().getQueryParameter("description");
		assertTrue(message.startsWith("Completed level 12 in amazing Bubble Crush Deluxe game."));
		screen.findViewById(R.id.cross).performClick();
		assertTrue(screen.isFinishing());
	}

	static Purchase purchase(int layout) {
		return Host.open(Purchase.class, new Intent().setClassName("com.welritia.bubblecrushdeluxe",
				Purchase.class.getName()).putExtra("Layout", layout));
	}

	@Test
	public void purchaseOffersEachPackAndCreditsOnlyAPaidOne() {
		assertEquals("5 lives", text(purchase(1), R.id.offer));
		assertEquals("3000 silver coins", text(purchase(2), R.id.offer));
		Purchase gold = purchase(3);
		assertEquals("2000 gold coins", text(gold, R.id.offer));

		// Billing still answers unpaid here, so gold stays at 0, a toast says why, and the screen
		// stays open for another try.
		gold.findViewById(R.id.buy).performClick();
		assertEquals(0, PreferenceManager.getGoldCoin());
		assertEquals("The purchase was not paid.", ShadowToast.getTextOfLatestToast());
		assertFalse(gold.isFinishing());

		// Once billing answers paid, each pack credits its own reward: 2000 gold, lives to 16, and
		// 3000 silver.
		InAppBilling.answerPaid(true);
		gold.findViewById(R.id.buy).performClick();
		assertEquals(2000, PreferenceManager.getGoldCoin());
		assertTrue(gold.isFinishing());
		purchase(1).findViewById(R.id.buy).performClick();
		assertEquals(16, PreferenceManager.getLife());
		purchase(2).findViewById(R.id.buy).performClick();
		assertEquals(3000, PreferenceManager.getSilverCoin());

		Purchase closed = purchase(2);
		closed.findViewById(R.id.cross).performClick();
		assertTrue(closed.isFinishing());
	}

	/**
	 * Counts the log lines tagged "Ads" that ShadowLog has captured; each ad request is expected
	 * to log one, so any rise means at least one request.
	 */
	static int adRequests() {
		return ShadowLog.getLogsForTag("Ads").size();
	}

	@Test
	public void screensAskForInterstitialsAndNoneIsServed() {
		Class<?>[] screens = { Help.class, LevelUp.class, PauseActivity.class, PowerUp.class, UnlockPower.class };
		for (Class<?> type : screens) {
			// Each screen gets up to 40 openings and stops at the first new "Ads" log; a screen
			// that never asks in 40 openings fails the assertion after the loop.
			int before = adRequests();
			// each screen asks on a random share of its openings
			for (int i = 0; i < 40 && adRequests() == before; i++) {
				Activity screen = Host.open(type.asSubclass(Activity.class), power(type.asSubclass(Activity.class), 102));
				Host.idle(100);
				// No interstitial is served, so the screen must still be open after it asks.
				assertFalse(screen.isFinishing());
			}
			assertTrue(type.getSimpleName(), adRequests() > before);
		}
		int before = adRequests();
		for (int i = 0; i < 40 && adRequests() == before; i++)
			Host.startMain();
		assertTrue(adRequests() > before);

		// With no ad served, ShowAdActivity must already be finishing once setup returns.
		ShowAdActivity postApp = Robolectric.buildActivity(ShowAdActivity.class).setup().get();
		assertTrue(postApp.isFinishing());
	}
}

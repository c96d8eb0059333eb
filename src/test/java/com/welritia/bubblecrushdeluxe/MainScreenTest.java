/*
 * Tests the main screen as a new player meets it. It covers starting counts, sound, help, the
 * powers panel and its silver charges, starting a game, the lives timer, the rating prompt and the
 * quit dialog. Each test resets shared statics with Host.setUp, opens MainActivity and clicks its
 * real views. Screens it starts are opened by hand from the started intent, and their results are
 * passed back by hand.
 */
package com.welritia.bubblecrushdeluxe;

import static com.welritia.bubblecrushdeluxe.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.crashlytics.android.Crashlytics;
import com.welritia.bclibgdx.C;

import io.fabric.sdk.android.Fabric;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	@Before
	public void setUp() {
		Host.setUp();
	}

	static int background(Activity activity, int id) {
		// Returns the drawable resource a view's background was built from, to tell which icon a
		// toggle shows.
		return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
	}

	@Test
	public void startShowsTheNewPlayersCountsAndPlaysMenuMusic() {
		MainActivity main = Host.startMain().get();

		assertEquals("0", text(main, R.id.goldcoin));
		assertEquals("0", text(main, R.id.silvercoin));
		// A new install shows 11 lives, level 1 and no coins. The Counter preference already reads
		// 2 after this one start.
		assertEquals("11", text(main, R.id.life));
		assertEquals("1", text(main, R.id.small_star));
		assertEquals("0%", text(main, R.id.prog_per));
		assertEquals(2, RuntimeEnvironment.getApplication()
				.getSharedPreferences("myGamePreferences", Context.MODE_PRIVATE).getInt("Counter", 0));
		// Crash reporting is the first kit registered, and menu music is playing.
		assertTrue(Fabric.getKits()[0] instanceof Crashlytics);
		assertTrue(Music_Manager.menuMusic.isPlaying());
	}

	@Test
	public void soundButtonMutesAndUnmutes() {
		MainActivity main = Host.startMain().get();

		// Each click flips the stored mute flag, the icon and the music together.
		main.findViewById(R.id.sound).performClick();
		assertTrue(PreferenceManager.getMute());
		assertEquals(R.drawable.soundoff, background(main, R.id.sound));
		assertFalse(Music_Manager.menuMusic.isPlaying());

		main.findViewById(R.id.sound).performClick();
		assertFalse(PreferenceManager.getMute());
		assertEquals(R.drawable.sound_on, background(main, R.id.sound));
		assertTrue(Music_Manager.menuMusic.isPlaying());
	}

	@Test
	public void helpOpensAndItsCrossCloses() {
		MainActivity main = Host.startMain().get();

		main.findViewById(R.id.gethelp).performClick();
		Intent help = Host.next(main);
		assertEquals(Help.class.getName(), help.getComponent().getClassName());
		Help screen = Host.open(Help.class, help);
		screen.findViewById(R.id.cross).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void powerSelectionMarksUnmarksAndSendsOnward() {
		PreferenceManager.putSilverCoin(300);
		PreferenceManager.setBombUnlock(true);
		C.POWER_UNLOCK[0] = true;
		ActivityController<MainActivity> controller = Host.startMain();
		MainActivity main = controller.get();

		main.findViewById(R.id.play).performClick();
		assertEquals(View.VISIBLE, main.findViewById(R.id.powersSection).getVisibility());
		assertEquals(View.INVISIBLE, main.findViewById(R.id.welcomelayout).getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.bombpower_unlock_text).getVisibility());

		// Marking the bomb costs 250 silver, 300 down to 50, and checks its box. Clicking the
		// power itself unmarks it and refunds the 250.
		main.findViewById(R.id.bombpower_lock).performClick();
		assertTrue(C.POWER_MARK[0]);
		assertEquals(50, PreferenceManager.getSilverCoin());
		assertEquals("50", text(main, R.id.silvercoin));
		assertEquals(R.drawable.check, background(main, R.id.bombpower_lock));

		main.findViewById(R.id.bombpower).performClick();
		assertFalse(C.POWER_MARK[0]);
		assertEquals(300, PreferenceManager.getSilverCoin());
		assertEquals(R.drawable.uncheck, background(main, R.id.bombpower_lock));

		// With 100 silver, under 250, marking fails and opens Purchase for silver, Layout 2.
		PreferenceManager.putSilverCoin(100);
		main.findViewById(R.id.bombpower_lock).performClick();
		assertFalse(C.POWER_MARK[0]);
		Intent purchase = Host.next(main);
		assertEquals(Purchase.class.getName(), purchase.getComponent().getClassName());
		assertEquals(2, purchase.getIntExtra("Layout", 0));
		// back from the purchase screen, a paid mark stays
		PreferenceManager.putSilverCoin(300);
		main.findViewById(R.id.bombpower_lock).performClick();
		// A full pause, stop, restart and resume must keep the mark and the charged balance.
		controller.pause().stop().restart().resume();
		assertTrue(C.POWER_MARK[0]);
		assertEquals("50", text(main, R.id.silvercoin));

		// A locked power's box opens UnlockPower instead, with clear-all as power 104.
		main.findViewById(R.id.clearall_lock).performClick();
		Intent unlock = Host.next(main);
		assertEquals(UnlockPower.class.getName(), unlock.getComponent().getClassName());
		assertEquals(104, unlock.getIntExtra("Power", 0));

		main.findViewById(R.id.cross).performClick();
		assertEquals(View.VISIBLE, main.findViewById(R.id.welcomelayout).getVisibility());
		assertEquals(View.INVISIBLE, main.findViewById(R.id.powersSection).getVisibility());
	}

	@Test
	public void secondTapOnPlayTakesALifeAndStartsTheGame() {
		MainActivity main = Host.startMain().get();

		// The first tap only opens the powers panel. The second takes a life, 11 to 10, and starts
		// PlayingFrame.
		main.findViewById(R.id.play).performClick();
		assertNull(Host.next(main));
		main.findViewById(R.id.play).performClick();
		assertEquals(10, PreferenceManager.getLife());
		assertEquals("10", text(main, R.id.life));
		assertEquals(PlayingFrame.class.getName(), Host.next(main).getComponent().getClassName());
	}

	@Test
	public void withNoLivesPlayOpensThePurchaseOfLives() {
		// With no lives, the first tap opens Purchase for lives, Layout 1, and takes nothing.
		PreferenceManager.putLife(0);
		MainActivity main = Host.startMain().get();

		main.findViewById(R.id.play).performClick();
		Intent purchase = Host.next(main);
		assertEquals(Purchase.class.getName(), purchase.getComponent().getClassName());
		assertEquals(1, purchase.getIntExtra("Layout", 0));
		assertEquals(0, PreferenceManager.getLife());
	}

	@Test
	public void aNewLifeComesEveryFiveMinutesUpToFive() {
		PreferenceManager.putLife(3);
		// 300 stored seconds are the countdown to the next life, so after one idle second the
		// label reads 04 : 5 and a digit.
		PreferenceManager.putSeconds(300);
		MainActivity main = Host.startMain().get();

		Host.idle(1000);
		assertEquals(3, PreferenceManager.getLife());
		assertEquals(View.VISIBLE, main.findViewById(R.id.life_time).getVisibility());
		assertTrue(text(main, R.id.life_time).startsWith("New life in 04 : 5"));

		// Each five minutes adds a life, 3 to 4 to 5. At five the label hides and no more come,
		// even though a new install starts above five.
		Host.idle(300 * 1000);
		assertEquals(4, PreferenceManager.getLife());
		Host.idle(300 * 1000);
		assertEquals(5, PreferenceManager.getLife());
		assertEquals(View.INVISIBLE, main.findViewById(R.id.life_time).getVisibility());
		Host.idle(600 * 1000);
		assertEquals(5, PreferenceManager.getLife());
	}

	/**
	 * 65 idle seconds outlast the 60-second game clock before returning to the main screen.
	 */
	static void playAGameToTimeUp(ActivityController<MainActivity> main) {
		ActivityController<PlayingFrame> game = Host.startGame(main);
		Host.idle(65 * 1000);
		Host.backToMain(game, main);
	}

	@Test
	public void theFirstNewLifeOfAVisitCountsFromTheGameThatTookIt() {
		PreferenceManager.putLife(5);
		ActivityController<MainActivity> main = Host.startMain();
		// Two minutes at full lives start no countdown. The life the game takes starts a full five
		// minutes, so 290 s later it has not come and 305 s later it has.
		Host.idle(120 * 1000);
		playAGameToTimeUp(main);

		Host.idle(1000);
		assertEquals(4, PreferenceManager.getLife());
		assertTrue(text(main.get(), R.id.life_time).startsWith("New life in 04 : 5"));
		Host.idle(290 * 1000);
		assertEquals(4, PreferenceManager.getLife());
		Host.idle(15 * 1000);
		assertEquals(5, PreferenceManager.getLife());
	}

	@Test
	public void aRunningCountdownGoesOnAfterAGameAndStopsWithTheScreen() {
		PreferenceManager.putLife(4);
		// The stored 120 s keep counting through the game, which takes a life, 4 to 3. The label
		// reads under a minute afterwards, and the life comes back within 50 s.
		PreferenceManager.putSeconds(120);
		ActivityController<MainActivity> main = Host.startMain();
		playAGameToTimeUp(main);

		Host.idle(1000);
		assertEquals(3, PreferenceManager.getLife());
		assertTrue(text(main.get(), R.id.life_time).startsWith("New life in 00 : "));
		Host.idle(50 * 1000);
		assertEquals(4, PreferenceManager.getLife());

		// Once the main screen is destroyed its countdown stops, and ten minutes add nothing.
		main.pause().stop().destroy();
		Host.idle(600 * 1000);
		assertEquals(4, PreferenceManager.getLife());
	}

	@Test
	public void everyThirdOpeningAsksForARating() {
		// Only the third opening asks for a rating.
		Host.startMain();
		Host.startMain();
		MainActivity third = Host.startMain().get();

		Intent rate = Host.next(third);
		assertEquals(Rate.class.getName(), rate.getComponent().getClassName());
		Rate screen = Host.open(Rate.class, rate);
		// Rate opens the store page with ACTION_VIEW and closes. Its cross only closes.
		screen.findViewById(R.id.rate).performClick();
		Intent store = Host.next(screen);
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.welritia.bubblecrushdeluxe",
				store.getDataString());
		assertTrue(screen.isFinishing());

		Rate again = Host.open(Rate.class, rate);
		again.findViewById(R.id.cross).performClick();
		assertTrue(again.isFinishing());
		assertNull(Host.next(again));
	}

	@Test
	public void backAsksToQuitAndYesClosesTheApp() {
		ActivityController<MainActivity> controller = Host.startMain();
		MainActivity main = controller.get();

		// Back starts Quit for a result. No finishes Quit without RESULT_OK, so the main screen
		// stays.
		main.onBackPressed();
		Intent ask = shadowOf(main).getNextStartedActivityForResult().intent;
		Quit no = Host.open(Quit.class, ask);
		no.findViewById(R.id.no).performClick();
		assertTrue(no.isFinishing());
		shadowOf(main).receiveResult(ask, shadowOf(no).getResultCode(), null);
		assertFalse(main.isFinishing());

		Quit yes = Host.open(Quit.class, ask);
		yes.findViewById(R.id.yes).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(yes).getResultCode());
		// Yes returns RESULT_OK, on which the main screen finishes and releases the menu music to
		// its END state.
		shadowOf(main).receiveResult(ask, shadowOf(yes).getResultCode(), null);
		assertTrue(main.isFinishing());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(Music_Manager.menuMusic).getState());
	}
}

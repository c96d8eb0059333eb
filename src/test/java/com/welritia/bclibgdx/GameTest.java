/*
 * Plays whole games through the real screens. play() opens the main screen, taps play twice into
 * PlayingFrame, idles past the start and keeps the frame, its game view and the board. Host.idle
 * advances the main looper's clock, which runs the game timer and screen updates. The hint and
 * power cycles follow wall-clock time, so those tests sleep the thread.
 */
package com.welritia.bclibgdx;

import static com.welritia.bubblecrushdeluxe.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.welritia.bubblecrushdeluxe.Host;
import com.welritia.bubblecrushdeluxe.LevelUp;
import com.welritia.bubblecrushdeluxe.MainActivity;
import com.welritia.bubblecrushdeluxe.PauseActivity;
import com.welritia.bubblecrushdeluxe.PlayingFrame;
import com.welritia.bubblecrushdeluxe.PowerUp;
import com.welritia.bubblecrushdeluxe.PreferenceManager;
import com.welritia.bubblecrushdeluxe.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

	ActivityController<MainActivity> main;
	ActivityController<PlayingFrame> game;
	PlayingFrame frame;
	GameView view;
	ClassicArrayManager board;

	@Before
	public void setUp() {
		Host.setUp();
	}

	void play() {
		main = Host.startMain();
		game = Host.startGame(main);
		frame = game.get();
		view = Host.game(frame);
		board = view.manager;
	}

	void checkerboard() {
		ClassicArrayManagerTest.checkerboard(board);
	}

	int count(int code) {
		return ClassicArrayManagerTest.count(board, code);
	}

	/**
	 * Scans in row-major order and returns the first cell holding the code, or null when none
	 * does.
	 */
	int[] find(int code) {
		for (int i = 0; i < C.RAWS; i++)
			for (int j = 0; j < C.COLUMNS; j++)
				if (board.pos[i][j] == code)
					return new int[] { i, j };
		return null;
	}

	@Test
	public void theBoardTurnsInCountsDownAndClearsJoinedBubbles() throws Exception {
		play();
		assertTrue(view.isRotationOver);
		assertTrue(view.IsTouch);
		assertEquals(View.INVISIBLE, frame.findViewById(R.id.splash).getVisibility());
		int before = GameView.time;
		// startGame's five idle seconds leave the clock below 60. Each further idle second then
		// takes exactly one off.
		assertTrue(before < 60);
		Host.idle(2000);
		assertEquals(before - 2, GameView.time);
		assertEquals(String.valueOf(GameView.time), text(frame, R.id.timer));

		checkerboard();
		board.pos[0][0] = board.pos[0][1] = board.pos[0][2] = C.PINK;
		Host.tapCell(frame, 0, 1);
		assertEquals(C.NIL, board.pos[0][0]);
		assertEquals(C.NIL, board.pos[0][2]);
		assertEquals(300, ClassicArrayManager.score);
		assertEquals(25, ClassicArrayManager.TotalBonus);

		// After a second the cleared middle cell is refilled with a colour 0 to 4. Score and bonus
		// are shown zero-padded to seven and six digits.
		Host.idle(1000);
		assertTrue(board.pos[0][1] >= 0 && board.pos[0][1] <= 4);
		assertEquals("0000300", text(frame, R.id.score));
		assertEquals("000025", text(frame, R.id.bonus));

		// the match's new possibility may have joined bubbles anywhere: colour the board afresh
		checkerboard();
		Host.tapCell(frame, 4, 4);
		// A lone cell on the fresh checkerboard is a miss. It shows 20 plus its colour, then
		// reverts within half a second, and the cut takes TotalBonus from 25 to 0.
		assertEquals(20 + (4 + 4) % 2, board.pos[4][4]);
		assertEquals(0, ClassicArrayManager.TotalBonus);
		Host.idle(500);
		assertEquals((4 + 4) % 2, board.pos[4][4]);

		// the hint timer runs on wall-clock time
		board.pos[2][5] = board.pos[3][5] = board.pos[4][5] = C.PURPLE;
		Thread.sleep(2500);
		assertTrue(board.drawHint);
	}

	@Test
	public void aFullProgressBarSendsAStarThatFiresARowOrColumn() {
		play();
		checkerboard();
		board.pos[0][0] = board.pos[0][1] = board.pos[0][2] = C.PINK;
		// Widens the progress bar to 231 in 1280-wide units, scaled to the screen. One match of
		// three then completes it, and a star is placed within a second.
		view.sp.progressBar.setSize(231 * C.WIDTH / 1280, view.sp.progressBar.getHeight());
		Host.tapCell(frame, 0, 1);
		Host.idle(1000);
		int[] star = find(C.POWER_STAR);
		assertTrue(star != null);

		checkerboard();
		board.pos[star[0]][star[1]] = C.POWER_STAR;
		long score = ClassicArrayManager.score;
		Host.tapCell(frame, star[0], star[1]);
		int code = board.pos[star[0]][star[1]];
		assertTrue(code == 201 || code == 202);
		// 201 means the star fired its row and 202 its column. Each other cell in that line adds
		// 200.
		assertEquals(score + 200 * (code == 201 ? C.COLUMNS - 1 : C.RAWS - 1), ClassicArrayManager.score);
	}

	@Test
	public void markedPowersComeAndGoOnTheBoardAndFireWhenTapped() throws Exception {
		// 2250 silver pays exactly for the bomb and the colour bomb, as the balance of 0 shows.
		PreferenceManager.putSilverCoin(2250);
		PreferenceManager.setBombUnlock(true);
		PreferenceManager.setColorBombUnlock(true);
		C.POWER_UNLOCK[0] = C.POWER_UNLOCK[3] = true;
		main = Host.startMain();
		main.get().findViewById(R.id.play).performClick();
		main.get().findViewById(R.id.bombpower).performClick();
		main.get().findViewById(R.id.colorbomb).performClick();
		assertEquals(0, PreferenceManager.getSilverCoin());
		game = Host.startGame(main);
		frame = game.get();
		view = Host.game(frame);
		board = view.manager;

		// the power cycles run on wall-clock timers, one second apart: 4 s off, then 4 s on;
		// taps that miss keep the hint timer from running first
		checkerboard();
		// Thirteen taps half a second apart take about 6.5 s. That is past the first 4 s off and
		// into the on phase, when one bomb and one colour bomb are on the board.
		for (int i = 0; i < 13; i++) {
			Host.tapCell(frame, 0, 0);
			Thread.sleep(500);
		}
		assertEquals(1, count(C.POWER_BOMB));
		assertEquals(1, colorBombs());
		// Four more seconds end the on phase, and four after that bring the bomb back for tapping.
		Thread.sleep(4000);
		assertEquals(0, count(C.POWER_BOMB));
		assertEquals(0, colorBombs());
		Thread.sleep(4000);
		int[] bomb = find(C.POWER_BOMB);
		long score = ClassicArrayManager.score;
		Host.tapCell(frame, bomb[0], bomb[1]);
		assertEquals(204, board.pos[bomb[0]][bomb[1]]);
		int blasted = count(204);
		assertTrue(blasted >= 4);
		// The bomb scores 150 for each blasted cell other than itself. A second later the 204
		// marks are gone.
		assertEquals(score + 150 * (blasted - 1), ClassicArrayManager.score);
		Host.idle(1000);
		assertEquals(0, count(204));

		// once the game has closed, the cycles stop
		game.pause().stop().destroy();
		// After destroy, the colour-bomb count must hold for longer than a full off-and-on cycle.
		int colorBombs = colorBombs();
		Thread.sleep(4500);
		assertEquals(colorBombs, colorBombs());
	}

	int colorBombs() {
		int n = 0;
		// Colour bombs are coded 300 plus a colour from 0 to 4.
		for (int color = 0; color < 5; color++)
			n += count(300 + color);
		return n;
	}

	@Test
	public void powersThatPlayOutOverFramesFinishTheirWork() {
		play();
		checkerboard();
		board.pos[4][5] = C.POWER_COLORFILL;
		Host.tapCell(frame, 4, 5);
		Host.idle(1000);
		// colorFillY and colorFillX hold the fill's centre. Every cell up to two away, clipped at
		// the edges, must share its colour.
		int row = board.colorFillY, column = board.colorFillX, color = board.pos[row][column];
		for (int i = Math.max(row - 2, 0); i <= Math.min(row + 2, C.RAWS - 1); i++)
			for (int j = Math.max(column - 2, 0); j <= Math.min(column + 2, C.COLUMNS - 1); j++)
				assertEquals(color, board.pos[i][j]);

		board.pos[4][5] = C.POWER_TIME;
		Host.tapCell(frame, 4, 5);
		Host.idle(1000);
		// The time power lifts the timer's total to 65.
		assertEquals(65, GameView.tManager.total);

		checkerboard();
		long score = ClassicArrayManager.score;
		board.pos[4][5] = C.POWER_TPLUS;
		Host.tapCell(frame, 4, 5);
		// The row is blasted at the tap; the column follows within the second. Together they score
		// 150 for COLUMNS + RAWS cells.
		for (int j = 0; j < C.COLUMNS; j++)
			assertEquals(204, board.pos[4][j]);
		Host.idle(1000);
		assertEquals(score + 150 * (C.COLUMNS + C.RAWS), ClassicArrayManager.score);

		checkerboard();
		score = ClassicArrayManager.score;
		board.pos[0][0] = C.POWER_T;
		Host.tapCell(frame, 0, 0);
		// The plus scores at once, counting its crossing once.
		assertEquals(score + 150 * (C.COLUMNS + C.RAWS - 1), ClassicArrayManager.score);
		score = ClassicArrayManager.score;
		Host.idle(1000);
		// then the board's four edges, less what the plus still holds there
		long edges = 2 * C.COLUMNS + 2 * C.RAWS - 4;
		assertTrue(ClassicArrayManager.score - score >= 150 * (edges - 4));
		assertTrue(ClassicArrayManager.score - score <= 150 * edges);
	}

	@Test
	public void anUnlockedUnmarkedPowerIsOfferedAndBoughtWithSilver() {
		PreferenceManager.setBombUnlock(true);
		C.POWER_UNLOCK[0] = true;
		play();
		View popup = frame.findViewById(R.id.powerpopup);
		// a tick with too little silver offers nothing, and blocks no later offer
		Host.idle(8000);
		assertEquals(View.INVISIBLE, popup.getVisibility());
		PreferenceManager.putSilverCoin(1000);
		for (int i = 0; i < 20 && popup.getVisibility() != View.VISIBLE; i++)
			Host.idle(500);
		assertEquals(View.VISIBLE, popup.getVisibility());
		// The offer appears only on a tick where the clock is a multiple of 7, and the bomb is
		// priced at 250.
		assertEquals(0, GameView.time % 7);
		assertEquals("250", text(frame, R.id.powercoin));

		popup.performClick();
		// Tapping the popup takes 250 from 1000, hides it and places one bomb.
		assertEquals(750, PreferenceManager.getSilverCoin());
		assertEquals(View.INVISIBLE, popup.getVisibility());
		assertEquals(1, count(C.POWER_BOMB));
	}

	@Test
	public void theClockPopupBuysThirtySecondsForFiftyGold() {
		PreferenceManager.putGoldCoin(60);
		play();
		Host.idle((GameView.time - 8) * 1000);
		assertEquals(8, GameView.time);
		// The clock popup's spot in 1280 by 720 units, scaled to the screen. y counts from the
		// bottom, so it is flipped for the touch.
		float x = 0.72f * C.WIDTH + 90 * C.WIDTH / 1280;
		float y = 0.3f * C.HEIGHT + 95 * C.HEIGHT / 720;
		Host.tapScreen(frame, x, C.HEIGHT - y);
		// At 8 seconds left the tap takes 50 of 60 gold and adds 30 seconds, so 8 + 30 = 38.
		assertEquals(10, PreferenceManager.getGoldCoin());
		Host.idle(100);
		assertEquals(38, GameView.time);

		PreferenceManager.putGoldCoin(40);
		Host.idle(30 * 1000);
		Host.tapScreen(frame, x, C.HEIGHT - y);
		// With 40 gold, under the price of 50, the tap changes nothing.
		assertEquals(40, PreferenceManager.getGoldCoin());
	}

	@Test
	public void homeAndBackPauseTheClockAndPauseScreenAnswers() {
		play();
		frame.findViewById(R.id.home).performClick();
		assertTrue(GameView.tManager.isPause);
		// Home pauses the timer and starts PauseActivity for a result, which is read back from the
		// shadow.
		Intent pause = shadowOf(frame).getNextStartedActivityForResult().intent;
		assertEquals(PauseActivity.class.getName(), pause.getComponent().getClassName());
		int paused = GameView.time;
		game.pause();
		Host.idle(5000);

		// The started screen is not run automatically, so the test opens it from the same intent
		// and hands its result to the frame by hand.
		PauseActivity screen = Host.open(PauseActivity.class, pause);
		screen.findViewById(R.id.conti).performClick();
		shadowOf(frame).receiveResult(pause, shadowOf(screen).getResultCode(), null);
		game.resume();
		assertFalse(GameView.tManager.isPause);
		Host.idle(1000);
		// the five paused seconds are not counted
		assertTrue(GameView.time >= paused - 2);

		frame.onBackPressed();
		assertTrue(GameView.tManager.isPause);
		screen = Host.open(PauseActivity.class, pause);
		screen.onBackPressed();
		shadowOf(frame).receiveResult(pause, shadowOf(screen).getResultCode(), null);
		// Back on the pause screen resumes play, as continue does.
		assertFalse(GameView.tManager.isPause);

		frame.onBackPressed();
		screen = Host.open(PauseActivity.class, pause);
		screen.findViewById(R.id.restart).performClick();
		shadowOf(frame).receiveResult(pause, shadowOf(screen).getResultCode(), null);
		// Restart finishes this frame and starts a new PlayingFrame.
		assertTrue(frame.isFinishing());
		assertEquals(PlayingFrame.class.getName(), Host.next(frame).getComponent().getClassName());

		screen = Host.open(PauseActivity.class, pause);
		screen.findViewById(R.id.quit).performClick();
		// Quit answers RESULT_OK.
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
	}

	@Test
	public void timeUpEndsTheGameAndTheMainScreenCountsTheScore() {
		play();
		// A seven-digit score with all digits different, so each digit slot can be checked.
		ClassicArrayManager.score = 1234567;
		Host.idle(60 * 1000);
		assertTrue(GameView.tManager.over);
		// 60 idle seconds run the clock out and set over. Three more let the frame finish.
		Host.idle(3000);
		assertTrue(frame.isFinishing());

		Host.backToMain(game, main);
		MainActivity screen = main.get();
		assertEquals(View.VISIBLE, screen.findViewById(R.id.collectionbubble).getVisibility());
		int[] digits = { R.drawable.seven, R.drawable.six, R.drawable.five, R.drawable.four,
				R.drawable.three, R.drawable.two, R.drawable.one };
		int[] slots = { R.id.ones, R.id.tens, R.id.hunds, R.id.thous, R.id.tenthous, R.id.lacs, R.id.tenlacs };
		// The slots run from ones upward, so 1234567 shows 7 in ones through 1 in tenlacs.
		for (int i = 0; i < 7; i++)
			assertEquals(digits[i], Host.image(screen, slots[i]));
		// For this score the test expects 823 silver, 50 stars, level 5 at 84%, and a level-up
		// screen given level 1.
		assertEquals(823, PreferenceManager.getSilverCoin());
		Host.idle(2000);
		assertEquals("823", text(screen, R.id.silvercoinearn));
		assertEquals("50", text(screen, R.id.starearn));
		assertEquals(5, PreferenceManager.getLevel());
		assertEquals(84, PreferenceManager.getPercentage());
		assertEquals("84%", text(screen, R.id.prog_per));
		Intent levelUp = Host.next(screen);
		assertEquals(LevelUp.class.getName(), levelUp.getComponent().getClassName());
		assertEquals(1, levelUp.getIntExtra("level", 0));
	}

	@Test
	public void reachingAPowersLevelUnlocksItAndShowsPowerUp() {
		PreferenceManager.putLevel(18);
		PreferenceManager.putPercentage(99);
		play();
		ClassicArrayManager.score = 3000;
		Host.idle(65 * 1000);
		Host.backToMain(game, main);

		// From level 18 at 99%, this game reaches level 19, which unlocks the power at index 8.
		// PowerUp gets 110 as its Power extra, and the level-up screen follows.
		assertEquals(19, PreferenceManager.getLevel());
		assertTrue(PreferenceManager.getTplusUnlock());
		assertTrue(C.POWER_UNLOCK[8]);
		Intent powerUp = Host.next(main.get());
		assertEquals(PowerUp.class.getName(), powerUp.getComponent().getClassName());
		assertEquals(110, powerUp.getIntExtra("Power", 0));
		assertEquals(LevelUp.class.getName(), Host.next(main.get()).getComponent().getClassName());
		assertEquals(2 + 500, PreferenceManager.getSilverCoin());
	}
}

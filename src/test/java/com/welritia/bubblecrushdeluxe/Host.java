package com.welritia.bubblecrushdeluxe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.welritia.bclibgdx.C;
import com.welritia.bclibgdx.GameView;
import com.welritia.bclibgdx.SpriteManager;

import java.time.Duration;
import java.util.Arrays;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Host set-up that Robolectric needs and the app does not (media info for its MediaPlayer shadow,
 * so that MediaPlayer.create returns a player), and the player's hands: clicks, taps and the
 * clock, through the main looper.
 */
public class Host {

	public static void setUp() {
		// a day long, so that a looping track never comes round while a test runs
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(24 * 3600 * 1000, 0));
		// statics outlive one test's application; a new install starts with none of them set
		Arrays.fill(C.POWER_MARK, false);
		Arrays.fill(C.POWER_UNLOCK, false);
		C.isFromGameView = C.isFromLevelUp = C.isFromUnlockPower = false;
		C.INCREMENT = C.DECREMENT = false;
	}

	public static ActivityController<MainActivity> startMain() {
		// setup() takes the activity through create, start, resume and visible.
		return Robolectric.buildActivity(MainActivity.class).setup();
	}

	public static <T extends Activity> T open(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	public static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	public static void idle(long millis) {
		// This runs the main looper's posted work up to the given time. Thread.sleep does not move
		// this clock.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Taps play twice, as the player starts a game, and runs the board up to "go". */
	public static ActivityController<PlayingFrame> startGame(ActivityController<MainActivity> main) {
		main.get().findViewById(R.id.play).performClick();
		main.get().findViewById(R.id.play).performClick();
		// The second tap started PlayingFrame, and its intent is read back to build the game.
		Intent intent = next(main.get());
		// Main stops as it would under a new screen, so backToMain can restart the same instance.
		main.pause().stop();
		ActivityController<PlayingFrame> game = Robolectric.buildActivity(PlayingFrame.class, intent).setup();
		// Five seconds cover the board's turn-in and countdown before any tap.
		idle(5000);
		return game;
	}

	/** Closes a finished game and brings the main screen back, as Android does. */
	public static void backToMain(ActivityController<PlayingFrame> game, ActivityController<MainActivity> main) {
		game.pause().stop().destroy();
		// Restarting the same controller keeps the main screen's own state and timers.
		main.restart().resume();
	}

	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The drawable resource an image view shows. */
	public static int image(Activity activity, int id) {
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	public static GameView game(PlayingFrame frame) {
		return frame.gameView;
	}

	/** Taps the game view at a board cell's centre, in screen pixels. */
	public static void tapCell(PlayingFrame frame, int row, int column) {
		// The cell centre comes from the sprite margins, cut to whole pixels. Game y counts up
		// from the bottom, so it is flipped to screen y.
		float x = (int) (SpriteManager.leftMargin + column * SpriteManager.texWidth) + SpriteManager.texWidth / 2;
		float y = (int) (SpriteManager.bottomMargin + row * SpriteManager.texHeight) + SpriteManager.texHeight / 2;
		tapScreen(frame, x, C.HEIGHT - y);
	}

	public static void tapScreen(PlayingFrame frame, float x, float y) {
		// The game view is the first child of the gameview frame.
		View view = ((FrameLayout) frame.findViewById(R.id.gameview)).getChildAt(0);
		long now = SystemClock.uptimeMillis();
		// A down and an up at the same point and time make one tap.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
	}
}

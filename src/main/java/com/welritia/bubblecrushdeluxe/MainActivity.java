/*
 * Runs the game's menu screen: a welcome panel that turns into a power-selection panel, the life
 * and coin counters, and the tally shown after a game. On creation it binds the views, routes
 * every tap to one click handler and, while lives are four or fewer, starts a Handler loop that
 * counts down to the next free life. When a game returns (C.isFromGameView), onResume turns the
 * last score into silver coins, stars and level progress, may unlock one power by level, and plays
 * reward animations that chain through onAnimationEnd. Marking a power for the next game pays its
 * silver cost; the marks sit in C.POWER_MARK, which onResume clears after a game. Purchase,
 * unlock, level-up, help, rating and quit screens open as separate activities with fade
 * transitions.
 */
package com.welritia.bubblecrushdeluxe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.renvizo.android.RenvizoInterstitialAdView;
import com.welritia.bclibgdx.C;
import com.welritia.bclibgdx.ClassicArrayManager;
import com.welritia.bclibgdx.GameView;
import com.welritia.bclibgdx.SpriteManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Method;
import java.util.Random;

/**
 * Implements both listener interfaces itself, so every button and every reward animation reaches
 * the single onClick and onAnimationEnd below, which tell sources apart by identity.
 */
public class MainActivity extends Activity implements OnClickListener,
		AnimationListener {

	FrameLayout secondlayout, powersSection, welcomeSection,
			collectionBubble, starAnimation, silverAnimation;
	ImageButton play, cross, sound, getHelp;
	ImageView silverCoin_main, star_main;
	TextView silverCoin, goldCoin, lifeNo, earnStar, smallStar, timeUnlockText,
			earnSilverCoin, levelNo, progressPer, bombUnlockText,
			bomb25UnlockText, clearAllUnlockText, lifeTime;
	TextView plusUnlockText, tPlusUnlockText, colorFillUnlockText,
			colorBombUnlockText, tUnlockText, randomRemoveUnlockText;
	ImageView timeIcon;
	/**
	 * One button per power, indexed by the POWER_* constants; setClickListenner walks all ten, so
	 * findViewIds must fill each slot first.
	 */
	ImageButton Lock[] = new ImageButton[10];

	LinearLayout bombLockLayout, bomb25LockLayout, colorBombLockLayout,
			colorFillLockLayout, clearAllLockLayout, tLockLayout,
			tPlusLockLayout, timeLockLayout, plusLockLayout,
			randomRemoveLockLayout;

	/**
	 * Seven digit slots for the last game's score, index 0 holding the ones digit and index 6 the
	 * highest place.
	 */
	ImageView[] positions = new ImageView[7];
	/**
	 * Power indices 0 to 9, used in step across Lock, SilverCoin, C.POWER_UNLOCK and C.POWER_MARK;
	 * each must stay below 10 to fit Lock.
	 */
	int POWER_BOMB = 0;
	int POWER_BOMB_25 = 1;
	int POWER_CLEARALL = 2;
	int POWER_COLORBOMB = 3;
	int POWER_COLORFILL = 4;
	int POWER_PLUS = 5;
	int POWER_RANDOMREMOVE = 6;
	int POWER_TIME = 7;
	int POWER_TPLUS = 8;
	int POWER_T = 9;
	private InterstitialAd interstitial;
	SeekBar seekBar;
	/**
	 * Coins and stars earned by the last game, held here between allCalculation starting an
	 * animation and onAnimationEnd writing them into the labels.
	 */
	int scoin = 0, star;
	SpriteManager spriteManager;
	Animation slideLeft, scale_silver_coin, scale_star, scale_life;
	ImageView ProgressImage;

	/**
	 * lifeInSeconds is the full wait for one new life: 5 * 60 = 300 seconds.
	 */
	int percentagePro, lifeInSeconds = 5 * 60;
	TextView time;
	ImageView bomb, clearAll, colorFill, colorBomb, bomb25, plusPower,
			randomRemove, tPlus, tPower;

	// silver coin cost of each power, indexed by the POWER_* constants
	int[] SilverCoin = { 250, 1500, 3000, 2000, 1000, 500, 1500, 800, 500,
			2500 };

	Music_Manager music_Manager;

	/**
	 * Shows a long toast naming the screen's density bucket; densities other than the four listed
	 * fall through the switch and show nothing.
	 */
	public void setDensity() {

		int density = getResources().getDisplayMetrics().densityDpi;
		Context context = getApplicationContext();
		switch (density) {
		case DisplayMetrics.DENSITY_LOW:
			Toast.makeText(context, "LDPI", Toast.LENGTH_LONG).show();

			break;
		case DisplayMetrics.DENSITY_MEDIUM:
			Toast.makeText(context, "MDPI", Toast.LENGTH_LONG).show();
			break;
		case DisplayMetrics.DENSITY_HIGH:
			Toast.makeText(context, "HDPI", Toast.LENGTH_LONG).show();

			break;
		case DisplayMetrics.DENSITY_XHIGH:
			Toast.makeText(context, "XHDPI", Toast.LENGTH_LONG).show();

			break;

		}
	}

	public void setScreenSize() {
		// Masking screenLayout with SCREENLAYOUT_SIZE_MASK keeps only the size bits; any size
		// other than small, normal and large, such as extra-large, lands in default.
		int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		switch (screenSize) {
		case Configuration.SCREENLAYOUT_SIZE_LARGE:
			Toast.makeText(this, "Large screen", Toast.LENGTH_LONG).show();
			break;
		case Configuration.SCREENLAYOUT_SIZE_NORMAL:
			Toast.makeText(this, "Normal screen", Toast.LENGTH_LONG).show();
			break;
		case Configuration.SCREENLAYOUT_SIZE_SMALL:
			Toast.makeText(this, "Small screen", Toast.LENGTH_LONG).show();
			break;
		default:
			Toast.makeText(this,
					"Screen size is neither large, normal or small",
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Source of the draw that gates ad requests in loadAdvertisement.
	 */
	Random random = new Random();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.powerselection_play_screen);

		// The raw pixel size of the display is written into C.WIDTH and C.HEIGHT before any view
		// is bound.
		DisplayMetrics metrics = getApplicationContext().getResources()
				.getDisplayMetrics();
		C.WIDTH = metrics.widthPixels;
		C.HEIGHT = metrics.heightPixels;

		// All three scale animations report to this activity, so their ends drive the reward
		// sequence; coin and star load the same resource but are separate objects, which lets
		// onAnimationEnd tell them apart.
		scale_silver_coin = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.scale);
		scale_silver_coin.setAnimationListener(this);
		scale_star = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.scale);
		scale_star.setAnimationListener(this);

		scale_life = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.scale_life);
		scale_life.setAnimationListener(this);

		// Timer and handler exist before the views, but the runnable is posted only after
		// findViewIds has bound lifeTime, which every tick writes.
		timeManager = new TimeManager();
		setTimeHandler = new Handler();

		// Music_Manager is built once here with the application context; the rest of the class
		// calls its static methods.
		music_Manager = new Music_Manager(getApplicationContext());

		findViewIds();
		setClickListenner();
		// The ad counter grows by one on each creation; loadAdvertisement reads it back to decide
		// whether ads start.
		PreferenceManager.putad(PreferenceManager.getad() + 1);
		if (!PreferenceManager.FULL)
			loadAdvertisement();

		slideLeft = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.push_left_in);
		// Must run after findViewIds because it writes to the lock buttons, layouts and texts
		// bound there.
		setUnlockImages();
		if (PreferenceManager.getMute())
			sound.setBackgroundResource(R.drawable.soundoff);
		else
			sound.setBackgroundResource(R.drawable.sound_on);

		// With four or fewer lives the countdown resumes from the seconds onDestroy saved, first
		// tick in 100 ms; with five or more the timer is only paused.
		if (PreferenceManager.getLife() <= 4) {
			timeManager.total = PreferenceManager.getSeconds();
			setTimeHandler.postDelayed(runnable, 100);
		} else
			timeManager.pause();
		// Every third creation resets the visit counter to 0 and opens the rating screen over this
		// one.
		PreferenceManager
				.putScreenVisit(PreferenceManager.getScreenVisit() + 1);
		if (PreferenceManager.getScreenVisit() == 3) {
			PreferenceManager.putScreenVisit(0);
			Intent intent = new Intent(this, Rate.class);
			startActivity(intent);
			setActivityAnimation(this, R.anim.fade_in, R.anim.fade_out);
		}
	}

	/**
	 * Nothing is requested until the ad counter exceeds 5; after that random.nextInt(4) skips the
	 * request whenever it draws 2, so about three calls in four go ahead. A count of 6 with a draw
	 * of 1 calls initAdMob; a count of 5 never does.
	 */
	void loadAdvertisement() {

		int adcnt = PreferenceManager.getad();
		System.out.println("adcount:" + adcnt);
		int no = random.nextInt(4);

		if (adcnt > 5 && no != 2)
			initAdMob();
	}

	/**
	 * Redraws every power's button from the two flag arrays: an unlocked power shows check or
	 * uncheck by its mark, hides its lock layout and shows its unlock text, while a locked power
	 * shows the lock drawable. The ten blocks differ only in index and views.
	 */
	void setUnlockImages() {

		if (C.POWER_UNLOCK[POWER_BOMB]) {
			if (C.POWER_MARK[POWER_BOMB])
				Lock[POWER_BOMB].setBackgroundResource(R.drawable.check);
			else
				Lock[POWER_BOMB].setBackgroundResource(R.drawable.uncheck);
			bombLockLayout.setVisibility(LinearLayout.GONE);
			bombUnlockText.setVisibility(TextView.VISIBLE);
		} else
			Lock[POWER_BOMB].setBackgroundResource(R.drawable.selecter_lock);

		if (C.POWER_UNLOCK[POWER_BOMB_25]) {
			if (C.POWER_MARK[POWER_BOMB_25])
				Lock[POWER_BOMB_25].setBackgroundResource(R.drawable.check);
			else
				Lock[POWER_BOMB_25].setBackgroundResource(R.drawable.uncheck);
			bomb25LockLayout.setVisibility(LinearLayout.GONE);
			bomb25UnlockText.setVisibility(TextView.VISIBLE);
		} else
			Lock[POWER_BOMB_25].setBackgroundResource(R.drawable.selecter_lock);

		if (C.POWER_UNLOCK[POWER_CLEARALL]) {
			if (C.POWER_MARK[POWER_CLEARALL])
				Lock[POWER_CLEARALL].setBackgroundResource(R.drawable.check);
			else
				Lock[POWER_CLEARALL].setBackgroundResource(R.drawable.uncheck);
			clearAllLockLayout.setVisibility(LinearLayout.GONE);
			clearAllUnlockText.setVisibility(TextView.VISIBLE);
		} else
			Lock[POWER_CLEARALL].setBackgroundResource(R.drawable.selecter_lock);

		if (C.POWER_UNLOCK[POWER_COLORBOMB]) {
			if (C.POWER_MARK[POWER_COLORBOMB])
				Lock[POWER_COLORBOMB].setBackgroundResource(R.drawable.check);
			else
				Lock[POWER_COLORBOMB].setBackgroundResource(R.drawable.uncheck);
			colorBombLockLayout.setVisibility(LinearLayout.GONE);
			colorBombUnlockText.setVisibility(TextView.VISIBLE);
		} else
			Lock[POWER_COLORBOMB]
					.setBackgroundResource(R.drawable.selecter_lock);

		if (C.POWER_UNLOCK[POWER_COLORFILL]) {
			if (C.POWER_MARK[POWER_COLORFILL])
				Lock[POWER_COLORFILL].setBackgroundResource(R.drawable.check);
			else
				Lock[POWER_COLORFILL].setBackgroundResource(R.drawable.uncheck);
			colorFillLockLayout.setVisibility(LinearLayout.GONE);
			colorFillUnlockText.setVisibility(TextView.VISIBLE);
		} else
			Lock[POWER_COLORFILL]
					.setBackgroundResource(R.drawable.selecter_lock);

		if (C.POWER_UNLOCK[POWER_PLUS]) {
			if (C.POWER_MARK[POWER_PLUS])
				Lock[POWER_PLUS].setBackgroundResource(R.drawable.check);
			else
				Lock[POWER_PLUS].setBackgroundResource(R.drawable.uncheck);
			plusLockLayout.setVisibility(LinearLayout.GONE);
			plusUnlockText.setVisibility(TextView.VISIBLE);
		} else
			Lock[POWER_PLUS].setBackgroundResource(R.drawable.selecter_lock);

		if (C.POWER_UNLOCK[POWER_RANDOMREMOVE]) {
			if (C.POWER_MARK[POWER_RANDOMREMOVE])
				Lock[POWER_RANDOMREMOVE]
						.setBackgroundResource(R.drawable.check);
			else
				Lock[POWER_RANDOMREMOVE]
						.setBackgroundResource(R.drawable.uncheck);
			randomRemoveLockLayout.setVisibility(LinearLayout.GONE);
			randomRemoveUnlockText.setVisibility(TextView.VISIBLE);
		} else
			Lock[POWER_RANDOMREMOVE]
					.setBackgroundResource(R.drawable.selecter_lock);

		if (C.POWER_UNLOCK[POWER_TIME]) {
			if (C.POWER_MARK[POWER_TIME])
				Lock[POWER_TIME].setBackgroundResource(R.drawable.check);
			else
				Lock[POWER_TIME].setBackgroundResource(R.drawable.uncheck);
			timeLockLayout.setVisibility(LinearLayout.GONE);
			timeUnlockText.setVisibility(TextView.VISIBLE);
		} else
			Lock[POWER_TIME].setBackgroundResource(R.drawable.selecter_lock);

		if (C.POWER_UNLOCK[POWER_TPLUS]) {
			if (C.POWER_MARK[POWER_TPLUS])
				Lock[POWER_TPLUS].setBackgroundResource(R.drawable.check);
			else
				Lock[POWER_TPLUS].setBackgroundResource(R.drawable.uncheck);
			tPlusLockLayout.setVisibility(LinearLayout.GONE);
			tPlusUnlockText.setVisibility(TextView.VISIBLE);
		} else
			Lock[POWER_TPLUS].setBackgroundResource(R.drawable.selecter_lock);

		if (C.POWER_UNLOCK[POWER_T]) {
			if (C.POWER_MARK[POWER_T])
				Lock[POWER_T].setBackgroundResource(R.drawable.check);
			else
				Lock[POWER_T].setBackgroundResource(R.drawable.uncheck);
			tLockLayout.setVisibility(LinearLayout.GONE);
			tUnlockText.setVisibility(TextView.VISIBLE);
		} else
			Lock[POWER_T].setBackgroundResource(R.drawable.selecter_lock);

	}

	void findViewIds() {

		powersSection = (FrameLayout) findViewById(R.id.powersSection);
		welcomeSection = (FrameLayout) findViewById(R.id.welcomelayout);
		collectionBubble = (FrameLayout) findViewById(R.id.collectionbubble);
		starAnimation = (FrameLayout) findViewById(R.id.staranimation);
		silverAnimation = (FrameLayout) findViewById(R.id.silveranimation);
		secondlayout = (FrameLayout) findViewById(R.id.secondlayout);

		bombLockLayout = (LinearLayout) findViewById(R.id.bomb_lock_layout);
		bomb25LockLayout = (LinearLayout) findViewById(R.id.bomb25_lock_layout);
		plusLockLayout = (LinearLayout) findViewById(R.id.plus_lock_layout);
		tPlusLockLayout = (LinearLayout) findViewById(R.id.tPlus_lock_layout);
		timeLockLayout = (LinearLayout) findViewById(R.id.time_lock_layout);
		colorFillLockLayout = (LinearLayout) findViewById(R.id.colorfill_lock_layout);
		randomRemoveLockLayout = (LinearLayout) findViewById(R.id.randomRemove_lock_layout);
		colorBombLockLayout = (LinearLayout) findViewById(R.id.colorbomb_lock_layout);
		tLockLayout = (LinearLayout) findViewById(R.id.t_lock_layout);
		clearAllLockLayout = (LinearLayout) findViewById(R.id.clearAll_lock_layout);

		bombUnlockText = (TextView) findViewById(R.id.bombpower_unlock_text);
		bomb25UnlockText = (TextView) findViewById(R.id.bomb25_unlock_text);
		plusUnlockText = (TextView) findViewById(R.id.pluspower_unlock_text);
		tPlusUnlockText = (TextView) findViewById(R.id.tplus_unlock_text);
		timeUnlockText = (TextView) findViewById(R.id.time_unlock_text);
		colorFillUnlockText = (TextView) findViewById(R.id.colorfill_unlock_text);
		randomRemoveUnlockText = (TextView) findViewById(R.id.randomremove_unlock_text);
		colorBombUnlockText = (TextView) findViewById(R.id.colorbomb_unlock_text);
		tUnlockText = (TextView) findViewById(R.id.tpower_unlock_text);
		clearAllUnlockText = (TextView) findViewById(R.id.clearall_unlock_text);

		// levelNo and smallStar are both bound to R.id.small_star, so they name the same view; the
		// level number is written through levelNo.
		levelNo = (TextView) findViewById(R.id.small_star);
		progressPer = (TextView) findViewById(R.id.prog_per);
		earnStar = (TextView) findViewById(R.id.starearn);
		earnSilverCoin = (TextView) findViewById(R.id.silvercoinearn);
		lifeTime = (TextView) findViewById(R.id.life_time);
		smallStar = (TextView) findViewById(R.id.small_star);

		play = (ImageButton) findViewById(R.id.play);

		Lock[POWER_BOMB] = (ImageButton) findViewById(R.id.bombpower_lock);
		Lock[POWER_BOMB_25] = (ImageButton) findViewById(R.id.bomb25_lock);
		Lock[POWER_COLORBOMB] = (ImageButton) findViewById(R.id.colorbomb_lock);
		Lock[POWER_CLEARALL] = (ImageButton) findViewById(R.id.clearall_lock);
		Lock[POWER_COLORFILL] = (ImageButton) findViewById(R.id.colorfill_lock);
		Lock[POWER_PLUS] = (ImageButton) findViewById(R.id.pluspower_lock);
		Lock[POWER_RANDOMREMOVE] = (ImageButton) findViewById(R.id.randomremove_lock);
		Lock[POWER_TIME] = (ImageButton) findViewById(R.id.time_lock);
		Lock[POWER_TPLUS] = (ImageButton) findViewById(R.id.tplus_lock);
		Lock[POWER_T] = (ImageButton) findViewById(R.id.tpower_lock);

		cross = (ImageButton) findViewById(R.id.cross);
		sound = (ImageButton) findViewById(R.id.sound);
		getHelp = (ImageButton) findViewById(R.id.gethelp);

		bomb = (ImageView) findViewById(R.id.bombpower);
		bomb25 = (ImageView) findViewById(R.id.bomb25);
		colorBomb = (ImageView) findViewById(R.id.colorbomb);
		clearAll = (ImageView) findViewById(R.id.clearall);
		colorFill = (ImageView) findViewById(R.id.colorfill);
		plusPower = (ImageView) findViewById(R.id.pluspower);
		randomRemove = (ImageView) findViewById(R.id.randomremove);
		timeIcon = (ImageView) findViewById(R.id.time);
		tPlus = (ImageView) findViewById(R.id.tplus);
		tPower = (ImageView) findViewById(R.id.tpower);

		silverCoin_main = (ImageView) findViewById(R.id.silver_main);
		star_main = (ImageView) findViewById(R.id.star_main);

		// Slots run from least to most significant digit, the order in which allCalculation fills
		// them.
		positions[0] = (ImageView) findViewById(R.id.ones);
		positions[1] = (ImageView) findViewById(R.id.tens);
		positions[2] = (ImageView) findViewById(R.id.hunds);
		positions[3] = (ImageView) findViewById(R.id.thous);
		positions[4] = (ImageView) findViewById(R.id.tenthous);
		positions[5] = (ImageView) findViewById(R.id.lacs);
		positions[6] = (ImageView) findViewById(R.id.tenlacs);

		seekBar = (SeekBar) findViewById(R.id.seekBar1);
		// consume all touches so the progress bar cannot be dragged
		seekBar.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				return true;
			}
		});
		lifeNo = (TextView) findViewById(R.id.life);
		silverCoin = (TextView) findViewById(R.id.silvercoin);
		goldCoin = (TextView) findViewById(R.id.goldcoin);
	}

	/**
	 * Every listener is this activity, so onClick only sees the view reference and compares it
	 * against these fields.
	 */
	void setClickListenner() {
		play.setOnClickListener(this);
		for (int i = 0; i < Lock.length; i++)
			Lock[i].setOnClickListener(this);

		bomb.setOnClickListener(this);
		bomb25.setOnClickListener(this);
		colorBomb.setOnClickListener(this);
		clearAll.setOnClickListener(this);
		colorFill.setOnClickListener(this);
		plusPower.setOnClickListener(this);
		randomRemove.setOnClickListener(this);
		timeIcon.setOnClickListener(this);
		tPlus.setOnClickListener(this);
		tPower.setOnClickListener(this);
		cross.setOnClickListener(this);
		sound.setOnClickListener(this);
		getHelp.setOnClickListener(this);
		lifeNo.setOnClickListener(this);
		goldCoin.setOnClickListener(this);
		silverCoin.setOnClickListener(this);
	}

	/**
	 * Sends the power index shifted by 102, e.g. POWER_TIME (7) goes out as 109, whereas
	 * goToPowerUpScreen sends C.POWER_* values unshifted.
	 */
	void goToUnlockPower(int no) {
		Intent i = new Intent(MainActivity.this, UnlockPower.class);
		i.putExtra("Power", no + 102);
		startActivity(i);
		setActivityAnimation(this, R.anim.fade_in, R.anim.fade_out);
	}

	@Override
	public void onClick(View v) {

		// The click sound plays for every tapped view before any branch is chosen.
		Music_Manager.button();

		// Play works in two steps: the first tap swaps the welcome panel for the power panel, the
		// second spends a life and starts a game; with no lives left either tap opens the purchase
		// screen instead.
		if (v == play) {
			if (PreferenceManager.getLife() <= 0) {
				Intent i = new Intent(MainActivity.this, Purchase.class);
				i.putExtra("Layout", 1);
				startActivity(i);
				setActivityAnimation(this, R.anim.fade_in, R.anim.fade_out);
			} else {
				if (powersSection.getVisibility() == FrameLayout.VISIBLE) {
					// The life is deducted and the label updated before the game screen starts,
					// and GameView.time is set to 60 for it.
					PreferenceManager
							.putLife(PreferenceManager.getLife() - 1);
					lifeNo.setText(String.valueOf(PreferenceManager.getLife()));
					GameView.time = 60;
					Intent i = new Intent(MainActivity.this, PlayingFrame.class);
					startActivity(i);
					setActivityAnimation(this, R.anim.fade_in, R.anim.fade_out);

				} else {
					System.out.println("power section is invisible");
					welcomeSection.setVisibility(FrameLayout.INVISIBLE);
					powersSection.setVisibility(FrameLayout.VISIBLE);
					powersSection.startAnimation(slideLeft);
					getHelp.setVisibility(ImageButton.INVISIBLE);
					sound.setVisibility(ImageButton.INVISIBLE);
					secondlayout.postInvalidate();
				}
			}
		} else if (v == cross) {
			// Cross restores the welcome panel with its help and sound buttons; the collection
			// bubble reappears only while C.isFromGameView is still set, and that flag is cleared
			// here.
			welcomeSection.setVisibility(FrameLayout.VISIBLE);
			getHelp.setVisibility(ImageButton.VISIBLE);
			sound.setVisibility(ImageButton.VISIBLE);
			powersSection.setVisibility(FrameLayout.INVISIBLE);
			if (C.isFromGameView) {
				C.isFromGameView = false;
				collectionBubble.setVisibility(FrameLayout.VISIBLE);
			} else
				collectionBubble.setVisibility(FrameLayout.INVISIBLE);

			secondlayout.postInvalidate();

		} else if (v == lifeNo) {
			// The Layout extra picks the purchase screen's section: 1 for lives, as with play at
			// zero lives, 2 for silver coins and 3 for gold coins.
			Intent i = new Intent(MainActivity.this, Purchase.class);
			i.putExtra("Layout", 1);
			startActivity(i);
			setActivityAnimation(this, R.anim.fade_in, R.anim.fade_out);
		} else if (v == goldCoin) {
			Intent i = new Intent(MainActivity.this, Purchase.class);
			i.putExtra("Layout", 3);
			startActivity(i);
			setActivityAnimation(this, R.anim.fade_in, R.anim.fade_out);
		} else if (v == silverCoin) {
			Intent i = new Intent(MainActivity.this, Purchase.class);
			i.putExtra("Layout", 2);
			startActivity(i);
			setActivityAnimation(this, R.anim.fade_in, R.anim.fade_out);
		} else if (v == Lock[POWER_BOMB] || v == bomb) {
			if (C.POWER_UNLOCK[POWER_BOMB]) {
				putCheckUncheckSign(POWER_BOMB);
			} else
				goToUnlockPower(POWER_BOMB);
		} else if (v == Lock[POWER_BOMB_25] || v == bomb25) {
			if (C.POWER_UNLOCK[POWER_BOMB_25]) {
				putCheckUncheckSign(POWER_BOMB_25);
			} else
				goToUnlockPower(POWER_BOMB_25);
		} else if (v == Lock[POWER_CLEARALL] || v == clearAll) {
			if (C.POWER_UNLOCK[POWER_CLEARALL]) {
				putCheckUncheckSign(POWER_CLEARALL);
			} else
				goToUnlockPower(POWER_CLEARALL);
		} else if (v == Lock[POWER_COLORBOMB] || v == colorBomb) {
			if (C.POWER_UNLOCK[POWER_COLORBOMB]) {
				putCheckUncheckSign(POWER_COLORBOMB);
			} else
				goToUnlockPower(POWER_COLORBOMB);
		} else if (v == Lock[POWER_COLORFILL] || v == colorFill) {
			if (C.POWER_UNLOCK[POWER_COLORFILL]) {
				putCheckUncheckSign(POWER_COLORFILL);
			} else
				goToUnlockPower(POWER_COLORFILL);
		} else if (v == Lock[POWER_PLUS] || v == plusPower) {
			if (C.POWER_UNLOCK[POWER_PLUS]) {
				putCheckUncheckSign(POWER_PLUS);
			} else
				goToUnlockPower(POWER_PLUS);
		} else if (v == Lock[POWER_RANDOMREMOVE] || v == randomRemove) {
			if (C.POWER_UNLOCK[POWER_RANDOMREMOVE])
				putCheckUncheckSign(POWER_RANDOMREMOVE);
			else
				goToUnlockPower(POWER_RANDOMREMOVE);

		} else if (v == Lock[POWER_TIME] || v == timeIcon) {
			if (C.POWER_UNLOCK[POWER_TIME]) {
				putCheckUncheckSign(POWER_TIME);
			} else
				goToUnlockPower(POWER_TIME);
		} else if (v == Lock[POWER_TPLUS] || v == tPlus) {
			if (C.POWER_UNLOCK[POWER_TPLUS]) {
				putCheckUncheckSign(POWER_TPLUS);
			} else
				goToUnlockPower(POWER_TPLUS);
		} else if (v == Lock[POWER_T] || v == tPower) {
			if (C.POWER_UNLOCK[POWER_T]) {
				putCheckUncheckSign(POWER_T);
			} else
				goToUnlockPower(POWER_T);
		} else if (v == sound) {
			// The stored mute flag and Music_Manager.Mute are flipped together so they agree, then
			// the menu music starts or stops to match.
			if (PreferenceManager.getMute()) {
				PreferenceManager.setMute(false);
				Music_Manager.Mute = false;
				sound.setBackgroundResource(R.drawable.sound_on);
				Music_Manager.startMenuPlayer();
			} else {
				PreferenceManager.setMute(true);
				Music_Manager.Mute = true;
				sound.setBackgroundResource(R.drawable.soundoff);
				Music_Manager.stopMenuPlayer();

			}
		} else if (v == getHelp) {
			Intent intent = new Intent(this, Help.class);
			startActivity(intent);
			setActivityAnimation(this, R.anim.fade_in, R.anim.fade_out);

		}

	}

	/**
	 * Marking a power pays its SilverCoin cost and unmarking refunds the same amount, so two
	 * toggles leave the balance unchanged. Example: the bomb costs 250; with 300 coins marking
	 * leaves 50 and unmarking restores 300. With 200 coins the mark stays off and the silver-coin
	 * purchase screen opens. The counters are redrawn in every case.
	 */
	void putCheckUncheckSign(int no) {

		if (C.POWER_MARK[no]) {
			Lock[no].setBackgroundResource(R.drawable.uncheck);

			PreferenceManager.putSilverCoin(PreferenceManager.getSilverCoin()
					+ SilverCoin[no]);

			C.POWER_MARK[no] = false;
		} else {
			if (PreferenceManager.getSilverCoin() >= SilverCoin[no]) {
				PreferenceManager.putSilverCoin(PreferenceManager
						.getSilverCoin() - SilverCoin[no]);
				Lock[no].setBackgroundResource(R.drawable.check);
				C.POWER_MARK[no] = true;
			} else {
				Intent i = new Intent(MainActivity.this, Purchase.class);
				i.putExtra("Layout", 2);
				startActivity(i);

				setActivityAnimation(this, R.anim.fade_in, R.anim.fade_out);
			}
		}
		updateScore();
	}

	void updateScore() {
		goldCoin.setText(String.valueOf(PreferenceManager.getGoldCoin()));
		silverCoin.setText(String.valueOf(PreferenceManager.getSilverCoin()));

	}

	/**
	 * Maps a single digit 0 to 9 onto its drawable; any other value leaves the slot's image as it
	 * was.
	 */
	void setImage(long digit, ImageView position) {

		if (digit == 0)
			position.setImageResource(R.drawable.zero);
		else if (digit == 1)
			position.setImageResource(R.drawable.one);
		else if (digit == 2)
			position.setImageResource(R.drawable.two);
		else if (digit == 3)
			position.setImageResource(R.drawable.three);
		else if (digit == 4)
			position.setImageResource(R.drawable.four);
		else if (digit == 5)
			position.setImageResource(R.drawable.five);
		else if (digit == 6)
			position.setImageResource(R.drawable.six);
		else if (digit == 7)
			position.setImageResource(R.drawable.seven);
		else if (digit == 8)
			position.setImageResource(R.drawable.eight);
		else if (digit == 9)
			position.setImageResource(R.drawable.nine);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Menu music stops whenever the screen leaves the foreground; onResume starts it again
		// unless muted.
		Music_Manager.stopMenuPlayer();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removing the callbacks first stops the ticks, so the timer digits read below no longer
		// change.
		setTimeHandler.removeCallbacks(runnable);
		// The remaining time is rebuilt from the four digit fields by joining each pair as text
		// and parsing it: m1=0, m2=3, s1=2, s2=5 give "03" and "25", so 3 * 60 + 25 = 205 seconds,
		// which onCreate later loads as timeManager.total.
		String s = "" + timeManager.m1 + timeManager.m2;
		String t = "" + timeManager.s1 + timeManager.s2;
		int s1 = Integer.parseInt(s);
		int s2 = Integer.parseInt(t);
		int totalsecond = s1 * 60 + s2;
		PreferenceManager.putSeconds(totalsecond);
		System.out.println("total seconds is..." + totalsecond);
		System.gc();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Any warning sound left from the game is stopped before menu music is chosen by the
		// stored mute flag.
		Music_Manager.timeWarnStop();
		if (!PreferenceManager.getMute()) {
			Music_Manager.Mute = false;
			Music_Manager.startMenuPlayer();
		} else
			Music_Manager.Mute = true;

		getHelp.setVisibility(ImageButton.VISIBLE);
		sound.setVisibility(ImageButton.VISIBLE);
		// After a game or a level-up the screen opens on the welcome panel with the collection
		// bubble showing the earnings, and an ad may be tried.
		if (!C.isFromGameView && !C.isFromLevelUp)
			collectionBubble.setVisibility(FrameLayout.INVISIBLE);
		else {

			loadAdvertisement();
			C.isFromLevelUp = false;
			collectionBubble.setVisibility(FrameLayout.VISIBLE);
			welcomeSection.setVisibility(FrameLayout.VISIBLE);
			powersSection.setVisibility(FrameLayout.INVISIBLE);

			secondlayout.postInvalidate();
			// a running countdown goes on; a paused one starts at five minutes
			if (PreferenceManager.getLife() <= 4 && timeManager.isPause) {
				timeManager.resume();
				timeManager.total = lifeInSeconds;
				lifeTime.setVisibility(TextView.VISIBLE);
				setTimeHandler.postDelayed(runnable, 100);
			}
		}
		// marks stay until a game has used them
		if (C.isFromUnlockPower)
			C.isFromUnlockPower = false;
		else if (C.isFromGameView) {
			// Reached only when C.isFromUnlockPower was not set; every mark is cleared with no
			// refund, so the coins spent on marking stay spent.
			for (int i = 0; i < C.POWER_MARK.length; i++)
				C.POWER_MARK[i] = false;

		}
		// allCalculation runs before makePowerUnlockByLevel so the unlock check sees the level the
		// last score produced.
		if (C.isFromGameView) {
			C.isFromGameView = false;

			allCalculation();

			makePowerUnlockByLevel();
		}
		// All counters and the progress bar are redrawn from stored values on each resume, since
		// other screens may have changed lives, coins or level.
		goldCoin.setText(String.valueOf(PreferenceManager.getGoldCoin()));
		silverCoin.setText(String.valueOf(PreferenceManager.getSilverCoin()));

		levelNo.setText(String.valueOf(PreferenceManager.getLevel()));
		progressPer.setText(String.valueOf(PreferenceManager.getPercentage()
				+ "%"));

		lifeNo.setText(String.valueOf(PreferenceManager.getLife()));
		seekBar.setProgress(PreferenceManager.getPercentage());

		setUnlockImages();

	}

	/**
	 * Unlocks at most one power per call. Bands are tested from the highest down, so only the band
	 * holding the level counts: at level 45 only BOMB_25 (42 and up) is checked, and if it is
	 * already unlocked nothing happens. The bomb needs level exactly 6; other levels below 12
	 * unlock nothing. Each unlock sets the stored flag and C.POWER_UNLOCK, grants silver equal to
	 * that power's SilverCoin cost and opens the power-up screen.
	 */
	void makePowerUnlockByLevel() {
		if (PreferenceManager.getLevel() == 6) {
			if (!C.POWER_UNLOCK[POWER_BOMB]) {
				PreferenceManager.setBombUnlock(true);
				C.POWER_UNLOCK[POWER_BOMB] = true;
				PreferenceManager.putSilverCoin(PreferenceManager
						.getSilverCoin() + 250);
				goToPowerUpScreen(C.POWER_BOMB);
			}
		} else if (PreferenceManager.getLevel() >= 85) {
			if (!C.POWER_UNLOCK[POWER_CLEARALL]) {
				PreferenceManager.setClearAllUnlock(true);
				C.POWER_UNLOCK[POWER_CLEARALL] = true;
				PreferenceManager.putSilverCoin(PreferenceManager
						.getSilverCoin() + 3000);
				goToPowerUpScreen(C.POWER_CLEARALL);
			}
		} else if (PreferenceManager.getLevel() >= 70) {
			if (!C.POWER_UNLOCK[POWER_T]) {
				PreferenceManager.setTUnlock(true);
				C.POWER_UNLOCK[POWER_T] = true;
				PreferenceManager.putSilverCoin(PreferenceManager
						.getSilverCoin() + 2500);
				goToPowerUpScreen(C.POWER_T);

			}
		} else if (PreferenceManager.getLevel() >= 60) {
			if (!C.POWER_UNLOCK[POWER_COLORBOMB]) {
				PreferenceManager.setColorBombUnlock(true);
				C.POWER_UNLOCK[POWER_COLORBOMB] = true;
				PreferenceManager.putSilverCoin(PreferenceManager
						.getSilverCoin() + 2000);
				goToPowerUpScreen(C.POWER_COLORBOMB);

			}
		} else if (PreferenceManager.getLevel() >= 51) {
			if (!C.POWER_UNLOCK[POWER_RANDOMREMOVE]) {
				PreferenceManager.setRandomRemoveUnlock(true);
				C.POWER_UNLOCK[POWER_RANDOMREMOVE] = true;
				PreferenceManager.putSilverCoin(PreferenceManager
						.getSilverCoin() + 1500);
				goToPowerUpScreen(C.POWER_RANDOMREMOVE);

			}
		} else if (PreferenceManager.getLevel() >= 42) {
			if (!C.POWER_UNLOCK[POWER_BOMB_25]) {
				PreferenceManager.setBomb25Unlock(true);
				C.POWER_UNLOCK[POWER_BOMB_25] = true;
				PreferenceManager.putSilverCoin(PreferenceManager
						.getSilverCoin() + 1500);
				goToPowerUpScreen(C.POWER_BOMB_25);
			}
		} else if (PreferenceManager.getLevel() >= 34) {
			if (!C.POWER_UNLOCK[POWER_COLORFILL]) {
				PreferenceManager.setColorFillUnlock(true);
				C.POWER_UNLOCK[POWER_COLORFILL] = true;
				PreferenceManager.putSilverCoin(PreferenceManager
						.getSilverCoin() + 1000);
				goToPowerUpScreen(C.POWER_COLORFILL);
			}
		} else if (PreferenceManager.getLevel() >= 26) {
			if (!C.POWER_UNLOCK[POWER_TIME]) {
				PreferenceManager.setTimeUnlock(true);
				C.POWER_UNLOCK[POWER_TIME] = true;
				PreferenceManager.putSilverCoin(PreferenceManager
						.getSilverCoin() + 800);
				goToPowerUpScreen(C.POWER_TIME);

			}
		} else if (PreferenceManager.getLevel() >= 19) {
			if (!C.POWER_UNLOCK[POWER_TPLUS]) {
				PreferenceManager.setTplusUnlock(true);
				C.POWER_UNLOCK[POWER_TPLUS] = true;
				PreferenceManager.putSilverCoin(PreferenceManager
						.getSilverCoin() + 500);
				goToPowerUpScreen(C.POWER_TPLUS);

			}
		} else if (PreferenceManager.getLevel() >= 12) {
			if (!C.POWER_UNLOCK[POWER_PLUS]) {
				PreferenceManager.setPlusUnlock(true);
				C.POWER_UNLOCK[POWER_PLUS] = true;
				PreferenceManager.putSilverCoin(PreferenceManager
						.getSilverCoin() + 500);
				goToPowerUpScreen(C.POWER_PLUS);
			}
		}
	}

	/**
	 * Passes the C.POWER_* value as it is, unlike goToUnlockPower.
	 */
	void goToPowerUpScreen(int power) {
		Intent intent = new Intent(MainActivity.this, PowerUp.class);
		intent.putExtra("Power", power);
		startActivity(intent);
		setActivityAnimation(this, R.anim.fade_in, R.anim.fade_out);
	}

	/**
	 * Turns the last game's score plus bonus into rewards. The XP divisor grows by a step chosen
	 * by level band, 50 for levels 1 to 10 up to 175 from 51, and that step is also the star count
	 * shown. Silver coins are total / 1500 and progress points are total / divisor; points past
	 * 100 roll into whole levels.
	 */
	void allCalculation() {
		long xpCounter = PreferenceManager.getxpCounter();
		int tempXp = 0;
		int level = PreferenceManager.getLevel();
		if (level >= 1 && level <= 10) {
			xpCounter = xpCounter + 50;
			tempXp += 50;
		} else if (level >= 11 && level <= 20) {
			xpCounter = xpCounter + 75;
			tempXp += 75;
		} else if (level >= 21 && level <= 30) {
			xpCounter = xpCounter + 100;
			tempXp += 100;
		} else if (level >= 31 && level <= 40) {
			xpCounter = xpCounter + 125;
			tempXp += 125;
		} else if (level >= 41 && level <= 50) {
			xpCounter = xpCounter + 150;
			tempXp += 150;
		} else if (level >= 51) {
			xpCounter = xpCounter + 175;
			tempXp += 175;
		}

		// Example: score 4000 plus bonus 300 gives 4300, and 4300 / 1500 = 2 coins.
		long totalScore = ClassicArrayManager.score
				+ ClassicArrayManager.TotalBonus;
		long coin = totalScore / 1500;

		PreferenceManager.putSilverCoin(PreferenceManager.getSilverCoin()
				+ coin);

		// Integer division: a divisor of 1075 turns 4300 into 4 points. With stored progress 98,
		// 98 + 4 = 102 gives newLevel 1 and progress 2.
		int percentage = (int) (totalScore / xpCounter);
		percentagePro = percentage;
		int newLevel = (PreferenceManager.getPercentage() + percentage) / 100;
		int progress = (PreferenceManager.getPercentage() + percentage) % 100;
		// The level-up screen opens only when at least one level was gained and the result stays
		// at or below 99, and it is passed the level before the gain; the new level is written
		// either way.
		if ((PreferenceManager.getLevel() < (PreferenceManager.getLevel() + newLevel))
				&& (PreferenceManager.getLevel() + newLevel) <= 99) {

			Intent i = new Intent(MainActivity.this, LevelUp.class);
			i.putExtra("level", PreferenceManager.getLevel());
			startActivity(i);
			setActivityAnimation(this, R.anim.fade_in, R.anim.fade_out);

		}
		PreferenceManager.putLevel(PreferenceManager.getLevel() + newLevel);
		PreferenceManager.putPercentage(progress);
		// The game's score fields are reset only after being read above, so a second call without
		// a new game earns nothing.
		ClassicArrayManager.score = 0;
		ClassicArrayManager.TotalBonus = 0;
		ClassicArrayManager.bonus = 15;

		// Digits are peeled off by dividing by 1, 10, 100 and so on: 4300 has length 4, filling
		// slots 0 to 3 with 0, 0, 3, 4 and the other three with 0. Scores of eight or more digits
		// hide all seven slots instead.
		int length = String.valueOf(totalScore).length();
		int temp = 1;
		long digit;
		System.out
				.println("total score is.." + String.valueOf(totalScore + ""));
		System.out.println("length is..." + length);

		// show the score digit by digit, right-aligned in the seven slots
		if (length <= 7) {
			for (int i = 0; i < length; i++) {
				digit = (totalScore / temp) % 10;

				System.out.println("digit is..." + digit);
				setImage(digit, positions[i]);
				temp *= 10;
			}

			for (int i = length; i < 7; i++)
				setImage(0, positions[i]);
		} else {
			for (int i = 0; i < 7; i++)
				positions[i].setVisibility(View.INVISIBLE);
		}

		// With coins earned the silver icon animates first and its end starts the star; with none
		// the coin label reads 00 and the star animation and collection sound start at once.
		scoin = (int) coin;
		star = tempXp;
		if (coin > 0)
			silverCoin_main.startAnimation(scale_silver_coin);
		else {
			earnSilverCoin.setText("00");
			earnStar.startAnimation(scale_star);
			Music_Manager.collection();
		}

	}

	/**
	 * Back opens the quit screen for a result under request code 1 instead of closing this one.
	 */
	@Override
	public void onBackPressed() {
		Intent intent = new Intent(MainActivity.this, Quit.class);
		startActivityForResult(intent, 1);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1) {
			// Only an OK result from the quit screen closes the menu and releases the music
			// player.
			if (resultCode == RESULT_OK) {
				finish();
				Music_Manager.release();
			}
		}

	}

	/**
	 * Looks up overridePendingTransition by reflection and applies the given pair to the activity;
	 * any exception from lookup or call is swallowed, so the screen switches without the custom
	 * transition.
	 */
	public static void setActivityAnimation(Activity act, int in, int out) {
		try {
			Method method = Activity.class.getMethod(
					"overridePendingTransition",
					new Class[] { int.class, int.class });
			method.invoke(act, in, out);
		} catch (Exception e) {

		}
	}

	/**
	 * Drives the reward sequence: the silver coin's end writes the coin count, plays the sound and
	 * starts the star; the star's end writes the star count; the life's end shows the new life
	 * total. Animations are compared with equals, so each must stay a distinct object.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {

		if (animation.equals(scale_silver_coin)) {
			earnSilverCoin.setText(String.valueOf(scoin));
			Music_Manager.collection();
			star_main.startAnimation(scale_star);
		} else if (animation.equals(scale_star)) {
			earnStar.setText(String.valueOf(star));
			Music_Manager.collection();
		} else if (animation.equals(scale_life)) {
			lifeNo.setText(String.valueOf(PreferenceManager.getLife()));
			Music_Manager.collection();
		}

		secondlayout.postInvalidate();
		silverAnimation.postInvalidate();
		starAnimation.postInvalidate();

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	/**
	 * Shared by onCreate, onResume, onDestroy and the runnable; timeManager is replaced, not
	 * reset, when a countdown completes.
	 */
	Handler setTimeHandler;
	TimeManager timeManager;
	String timerValue;
	// ticks the new-life countdown and grants a life whenever it runs out
	Runnable runnable = new Runnable() {

		@Override
		public void run() {
			// a fresh TimeManager reads rem 0 until it has calculated once
			timeManager.calculate();
			timerValue = "New life in " + timeManager.m1
					+ timeManager.m2 + " : " + timeManager.s1
					+ timeManager.s2;
			lifeTime.setText(timerValue);

			// Once the countdown has run out, a fresh TimeManager takes over with the full 300
			// seconds, a life is added and the life animation starts, whose end updates the label.
			if (timeManager.rem <= 0) {

				timeManager = new TimeManager();
				timeManager.total = lifeInSeconds;
				timeManager.over = false;
				timerValue = "New life in 00:00";
				lifeTime.setText(timerValue);

				PreferenceManager.putLife(PreferenceManager.getLife() + 1);
				lifeNo.startAnimation(scale_life);

				System.out.println("life increased//");
			}

			// Ticks repeat every 100 ms while lives stay at four or fewer; reaching five stores
			// the full 300 seconds, pauses the timer and hides the label, ending the loop. With 4
			// lives, a finished countdown raises them to 5 and stops.
			if (PreferenceManager.getLife() <= 4) {
				lifeTime.setVisibility(TextView.VISIBLE);
				setTimeHandler.postDelayed(this, 100);
			} else {
				PreferenceManager.putSeconds(lifeInSeconds);
				timeManager.pause();
				lifeTime.setVisibility(TextView.INVISIBLE);
			}

		}
	};

	RenvizoInterstitialAdView mAdViewInt;
	private InterstitialAd mInterstitial;
	String ad_id = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

	/**
	 * Builds a new interstitial on each call, requests an ad and shows it as soon as the listener
	 * reports it loaded; a failure only reaches the listener's own handler.
	 */
	void initAdMob() {

		// Create the interstitial.

		mInterstitial = new InterstitialAd(this);
		mInterstitial.setAdUnitId(ad_id);

		// Create ad request.
		AdRequest adRequest = new AdRequest.Builder().build();

		// Begin loading your interstitial.
		mInterstitial.loadAd(adRequest);
		mInterstitial.setAdListener(new ToastAdListener(this) {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				if (mInterstitial.isLoaded())
					mInterstitial.show();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
			}

		});
	}

}

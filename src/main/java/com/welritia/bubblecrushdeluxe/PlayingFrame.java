/*
 * Hosts the game board and its on-screen display: onCreate inflates the layout, embeds the libGDX
 * GameView in the gameview container, resets the shared ClassicArrayManager score and bonus, and
 * collects the power ids that are unlocked but not marked. The public static handler receives
 * numbered messages, and its callback updates the score, bonus and timer text, hides the splash,
 * or finishes the activity. On timer ticks it may offer one of the collected powers in a popup,
 * and tapping the popup deducts the shown price from silver coins and asks GameView for the power.
 * Home and back both pause the game timer and open PauseActivity, whose result code decides
 * whether to quit, resume or restart.
 */
package com.welritia.bubblecrushdeluxe;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.welritia.bclibgdx.C;
import com.welritia.bclibgdx.ClassicArrayManager;
import com.welritia.bclibgdx.GameView;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Random;

public class PlayingFrame extends AndroidApplication implements
		View.OnClickListener, Animation.AnimationListener {
	GameView gameView;
	TextView timer, score, bonus, powerCoin;
	FrameLayout splash,powerpopup, score_bonus, clock, main; 
	FrameLayout play_board_container;
	ImageView powerIcon;
	View view;
	Button home;
	/**
	 * Public and static; this class only ever sets it to true, on each resume.
	 */
	public static boolean isLayoutVisible = true;
	/**
	 * Public and static, so it is reachable without a reference to the activity; each onCreate
	 * replaces it through initHandler.
	 */
	public static Handler handler;
	Animation fallingDown, fallinUp;
	ProgressDialog progressBar;
	

	Random random;
	boolean isDisplayed = false;
	/**
	 * Silver-coin prices for the powers offered in the in-game popup; the chosen price is written
	 * into powerCoin and parsed back from it on click.
	 */
	int POWER_BOMB_COIN = 250;
	int POWER_BOMB_25_COIN = 150;
	int POWER_CLEARALL_COIN = 300;
	int POWER_COLORBOMB_COIN = 200;
	int POWER_COLORFILL_COIN = 100;
	int POWER_PLUS_COIN = 50;
	int POWER_RANDOMREMOVE_COIN = 150;
	int POWER_TPLUS_COIN = 50;
	int POWER_T_COIN = 250;

	/**
	 * Holds a slot in UnlockUncheckPowerList, not a power id, for the last power drawn for the
	 * popup.
	 */
	public static int offeredPowerIndex;
	/**
	 * Rebuilt empty on each onCreate and filled by addUnlockUncheckPower; while it is empty, no
	 * popup offer is ever made.
	 */
	public static ArrayList<Integer> UnlockUncheckPowerList;
	/**
	 * Counts timer messages while the popup is visible above 10 seconds; at 500 the popup is
	 * hidden and the count starts again.
	 */
	int timerPopUpCnt =0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.playingview);
		C.isFromGameView = true;
		UnlockUncheckPowerList = new ArrayList<Integer>();
		UnlockUncheckPowerList.clear();
		// Indeterminate loading dialog that stays up until handler message 2 dismisses it along
		// with the splash.
		progressBar = ProgressDialog.show(this, "", "Loading...", true);
		random = new Random();
		findViews();
		setListners();
		initScreen();
		initHandler();
		fallingDown = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.falling);
		fallinUp = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.fallingup);
		// Entrance animations for the clock and the score panel; no listener is attached to them
		// here.
		clock.startAnimation(fallinUp);
		score_bonus.startAnimation(fallingDown);
		// Reset the shared score state for a new game: the bonus starts at 15 while the running
		// total starts at 0.
		ClassicArrayManager.score = 0;
		ClassicArrayManager.bonus = 15;
		ClassicArrayManager.TotalBonus = 0;
		System.out.println("playing fraem called....");
		
		// Runs after the list is created above, so offers reflect the unlock flags as they are
		// when the game starts.
		addUnlockUncheckPower();
	}

	
	/**
	 * Adds each slot that C.POWER_UNLOCK sets and C.POWER_MARK does not; for example, if only
	 * slots 0 and 3 are unlocked and neither is marked, the list becomes [102, 105].
	 */
	void addUnlockUncheckPower(){

		// power ids start at 102, matching the index in C.POWER_UNLOCK
		for(int i = 0; i < C.POWER_UNLOCK.length ; i++){
			if(C.POWER_UNLOCK[i] && !C.POWER_MARK[i]){
				UnlockUncheckPowerList.add(i+102);
				System.out.println("addded power is ..."+(i+102));
			}
		}
	}
	/**
	 * Creates the libGDX GameView with GLES 2.0 turned off, wraps it in an Android view, and
	 * appends it as the last child of the container, so a FrameLayout draws it above the children
	 * declared in the layout.
	 */
	private void initScreen() {
		gameView = new GameView();
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.useGL20 = false;
		view = initializeForView(gameView, cfg);
		play_board_container = (FrameLayout) findViewById(R.id.gameview);
		play_board_container.addView(view, play_board_container.getChildCount());

	}

	/**
	 * Calls overridePendingTransition through reflection; if the method is absent or the call
	 * throws, the exception is swallowed and the default transition is used.
	 */
	public static void setActivityAnimation(Activity activity, int anim_in,
			int anim_out) {
		try {
			Method overridePendingTransition = Activity.class.getMethod(
					"overridePendingTransition", new Class[] { int.class,
							int.class });
			overridePendingTransition.invoke(activity, anim_in, anim_out);
		} catch (Exception e) {
			;
		}
	}

	void findViews() {
		timer = (TextView) findViewById(R.id.timer);
		score = (TextView) findViewById(R.id.score);
		bonus = (TextView) findViewById(R.id.bonus);
		powerCoin = (TextView) findViewById(R.id.powercoin);
		powerIcon = (ImageView) findViewById(R.id.powericon);
		splash = (FrameLayout) findViewById(R.id.splash);
		powerpopup = (FrameLayout) findViewById(R.id.powerpopup);
		home = (Button) findViewById(R.id.home);
		clock = (FrameLayout) findViewById(R.id.clock);
		score_bonus = (FrameLayout) findViewById(R.id.score_bonus);
		main=(FrameLayout)findViewById(R.id.mainlayout);
	}

	void setListners() {
		powerpopup.setOnClickListener(this);
		home.setOnClickListener(this);
		// The popup starts hidden; only the offer logic in the timer message makes it visible.
		powerpopup.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onClick(View v) {
		Music_Manager.button();
		// The timer is paused and home is disabled until onResume or message 1 enables it again,
		// so a quick second tap cannot start a second pause screen.
		if (v == home) {
			GameView.tManager.pause();
			home.setEnabled(false);
			Intent i = new Intent(PlayingFrame.this, PauseActivity.class);
			startActivityForResult(i, 100);
			setActivityAnimation(PlayingFrame.this, R.anim.fade_in,
					R.anim.fade_out);
		}
		else if(v == powerpopup){
			
			// The price is read back from the popup's own text, which the offer code set to digits
			// only; the balance was checked when the offer was shown.
			int coin = Integer.parseInt((String) powerCoin.getText());

			PreferenceManager.putSilverCoin(PreferenceManager.getSilverCoin() - coin);
			powerpopup.setVisibility(View.INVISIBLE);
			gameView.getPopUpPower();
			// Clearing the flag lets a later tick that is a multiple of 7 make a new offer.
			isDisplayed =false;
		}
	}

	@Override
	protected void onResume() {

		super.onResume();
		Music_Manager.startPlaying();
		home.setEnabled(true);
		isLayoutVisible = true;
		// Restarts the low-time warning sound, which onPause stopped, when the game returns with
		// 10 seconds or less left.
		if (GameView.time <= 10) {
			Music_Manager.timeWarnPlaying();
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		Music_Manager.stopPlaying();
		Music_Manager.timeWarnStop();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 100 is the pause screen: RESULT_OK quits, RESULT_FIRST_USER resumes the timer,
		// and 2 restarts by finishing and relaunching with the same intent; any other code leaves
		// the timer paused.
		if (requestCode == 100) {
			if (resultCode == RESULT_OK) {
				finish();
			} else if (resultCode == RESULT_FIRST_USER) {
				GameView.tManager.resume();
			} 
			else if (resultCode == 2) {
				Intent intent = getIntent();
				finish();
				startActivity(intent);
				setActivityAnimation(PlayingFrame.this, R.anim.fade_in,
						R.anim.fade_out);
			}
		}

	}


	// message codes: 1 enable home, 2 hide splash, 3 update score, 4 finish, 5 timer tick
	public void initHandler() {
		handler = new Handler(new Handler.Callback() {

			@Override
			public boolean handleMessage(Message msg) {
				if (msg.what == 1) {
					home.setEnabled(true);
				}  else if (msg.what == 2) {
					splash.setVisibility(View.INVISIBLE);
					if (progressBar != null) {
						progressBar.dismiss();
					}
				} else if (msg.what == 3) {
					// Zero-pads to seven digits: a score of 1234 is formatted as "   1234" and
					// becomes "0001234"; longer values are shown without padding.
					String scr = "" + ClassicArrayManager.score;
					if (scr.length() <= 7) {
						score.setText(String.format("%7s", scr).replace(" ",
								"0"));
					} else {
						score.setText(scr);
					}

					String bns = "" + ClassicArrayManager.TotalBonus;
					if (bns.length() <= 6) {
						// Same padding at six digits: a total of 42 shows as "000042".
						bonus.setText(String.format("%6s", bns).replace(" ", "0"));
					} else {
						bonus.setText(bns);
					}
				}
				else if (msg.what == 4) {
					finish();
				} else if(msg.what == 5){

					
					String time = String.valueOf(GameView.time);
					// Pads the seconds to two digits, so 5 shows as "05".
					timer.setText(String.format("%2s", time).replace(" ", "0"));
					// At 10 seconds or less any visible offer is withdrawn, and since the block
					// below needs more than 10 seconds, no new offer is made.
					if(Integer.valueOf(time) <= 10){
						if(powerpopup.getVisibility()==View.VISIBLE){
							powerpopup.setVisibility(View.INVISIBLE);
							isDisplayed =false;
						}
					}
					if(UnlockUncheckPowerList.size() > 0){
						if(GameView.time > 10){
							if(powerpopup.getVisibility()==View.VISIBLE){
								timerPopUpCnt++;
								
								if(timerPopUpCnt ==500){
									timerPopUpCnt = 0;
									powerpopup.setVisibility(View.INVISIBLE);
									isDisplayed =false;
								}
							}
						
							// Offers at most one power at a time, on ticks that are multiples of 7
							// above 10 seconds. isDisplayed stays set only while the popup shows,
							// so a power the player cannot afford leaves later ticks free to offer.
							if((Integer.valueOf(time)%7) == 0 && !isDisplayed){

								// A random slot is drawn: with three powers listed, nextInt(3)
								// gives 0, 1 or 2. If the player cannot afford that power, nothing
								// is shown and the next eligible tick draws again.
								offeredPowerIndex = random.nextInt(UnlockUncheckPowerList.size());
							
								// Each branch sets the icon and price and shows the popup only
								// when the silver-coin balance covers that power's price.
								if(UnlockUncheckPowerList.get(offeredPowerIndex) == C.POWER_BOMB){
								
									if(PreferenceManager.getSilverCoin()>= POWER_BOMB_COIN){

										powerIcon.setImageResource(R.drawable.ss_bomb);
										powerCoin.setText(""+POWER_BOMB_COIN);
										powerpopup.setVisibility(View.VISIBLE);
									}
								
								}
								else if(UnlockUncheckPowerList.get(offeredPowerIndex) == C.POWER_BOMB_25){
								
									if(PreferenceManager.getSilverCoin()>=POWER_BOMB_25_COIN){

										powerIcon.setImageResource(R.drawable.ss_bombtf);
										powerCoin.setText(""+POWER_BOMB_25_COIN);
										powerpopup.setVisibility(View.VISIBLE);

									}
								
								}
								else if(UnlockUncheckPowerList.get(offeredPowerIndex) == C.POWER_CLEARALL){
								
									if(PreferenceManager.getSilverCoin()>=POWER_CLEARALL_COIN){

										powerIcon.setImageResource(R.drawable.ss_clearall);
										powerCoin.setText(""+POWER_CLEARALL_COIN);
										powerpopup.setVisibility(View.VISIBLE);

									}
								
								}
								else if(UnlockUncheckPowerList.get(offeredPowerIndex) == C.POWER_COLORBOMB){
								
									if(PreferenceManager.getSilverCoin()>=POWER_COLORBOMB_COIN){

										powerIcon.setImageResource(R.drawable.ss_colorbomb);
										powerCoin.setText(""+POWER_COLORBOMB_COIN);
										powerpopup.setVisibility(View.VISIBLE);

									}
								
								}
								else if(UnlockUncheckPowerList.get(offeredPowerIndex) == C.POWER_COLORFILL){
								
									if(PreferenceManager.getSilverCoin()>=POWER_COLORFILL_COIN){

										powerIcon.setImageResource(R.drawable.ss_colorfill);
										powerCoin.setText(""+POWER_COLORFILL_COIN);
										powerpopup.setVisibility(View.VISIBLE);

									}
								}
								else if(UnlockUncheckPowerList.get(offeredPowerIndex) == C.POWER_PLUS){
								
									if(PreferenceManager.getSilverCoin()>=POWER_PLUS_COIN){

										powerIcon.setImageResource(R.drawable.ss_plus);
										powerCoin.setText(""+POWER_PLUS_COIN);
										powerpopup.setVisibility(View.VISIBLE);

									}
								}
								else if(UnlockUncheckPowerList.get(offeredPowerIndex) == C.POWER_RANDOMREMOVE){
								
									if(PreferenceManager.getSilverCoin()>=POWER_RANDOMREMOVE_COIN){

										powerIcon.setImageResource(R.drawable.ss_random);
										powerCoin.setText(""+POWER_RANDOMREMOVE_COIN);
										powerpopup.setVisibility(View.VISIBLE);

									}
								}
								else if(UnlockUncheckPowerList.get(offeredPowerIndex) == C.POWER_TPLUS){
								
									if(PreferenceManager.getSilverCoin()>=POWER_TPLUS_COIN){

										powerIcon.setImageResource(R.drawable.ss_tplus);
										powerCoin.setText(""+POWER_TPLUS_COIN);
										powerpopup.setVisibility(View.VISIBLE);

									}
								}
								else if(UnlockUncheckPowerList.get(offeredPowerIndex) == C.POWER_T){
								
									if(PreferenceManager.getSilverCoin()>=POWER_T_COIN){

										powerIcon.setImageResource(R.drawable.ss_t);
										powerCoin.setText(""+POWER_T_COIN);
										powerpopup.setVisibility(View.VISIBLE);

									}
								}
								// Derived from visibility, so a pick that is unaffordable or has
								// no matching branch leaves the flag false.
								isDisplayed = powerpopup.getVisibility()==View.VISIBLE;
							}
						
						}
						
					}
				}
				// Returning false lets the Handler run its own handleMessage as well, which does
				// nothing for a plain Handler.
				return false;
			}
		});
	}

	@Override
	public void onBackPressed() {
		
		// Same pause flow as the home button, but without the button sound.
		home.setEnabled(false);

		GameView.tManager.pause();
		Intent i = new Intent(PlayingFrame.this, PauseActivity.class);
		startActivityForResult(i, 100);
		setActivityAnimation(PlayingFrame.this, R.anim.fade_in,
				R.anim.fade_out);

	}

	@Override
	protected void onDestroy() {
		
		super.onDestroy();
		Music_Manager.timeWarnStop();
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		
	}


	@Override
	public void onAnimationRepeat(Animation animation) {
		// Only this listener callback does work; the start and end callbacks are empty.
		main.postInvalidate();
	}


	@Override
	public void onAnimationStart(Animation animation) {
		
	}

}

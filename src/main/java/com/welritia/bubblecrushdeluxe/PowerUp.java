/*
 * Shows a screen for a power id passed in the Power extra. setPowerIcon chooses the power's name,
 * description and large icon, and the SilverCoin table gives the amount named in the free-coin
 * text. The cross button and back both close the screen, while share posts a message built from
 * the name and description through FacebookManager. About half the time an AdMob interstitial is
 * requested and shown once it loads. Menu music starts on resume and stops on pause.
 */
package com.welritia.bubblecrushdeluxe;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import facebook.FacebookManager;

import java.util.Random;

public class PowerUp extends Activity implements View.OnClickListener {

	ImageButton cross, share;
	ImageView powerIcon;
	TextView freeCoin;
	/**
	 * Power id read from the intent; subtracting 102 turns it into a SilverCoin index.
	 */
	int Power ;
	String powerName;
	String powerDescription;
	String APP_ID = "YOUR_FACEBOOK_APP_ID";
	FacebookManager fb_mngr;
	/**
	 * Power ids 102 to 111, in the same order as the SilverCoin entries.
	 */
	short POWER_BOMB = 102;
	short POWER_BOMB_25 = 103;
	short POWER_CLEARALL = 104;
	short POWER_COLORBOMB = 105;
	short POWER_COLORFILL = 106;
	short POWER_PLUS = 107;
	short POWER_RANDOMREMOVE = 108;
	short POWER_TIME = 109;
	short POWER_TPLUS = 110;
	short POWER_T = 111;
	/**
	 * Ten amounts, one per id in order: id 105 gives index 3, which is 2000.
	 */
	int[] SilverCoin = {250,1500,3000,2000,1000,500,1500,800,500,2500,};
	
	String ad_id = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
	private InterstitialAd mInterstitial;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.powerup);
		// Defaults to 0 when the extra is missing, which gives index -102 in the SilverCoin lookup
		// below and throws; callers must pass an id from 102 to 111.
		Power = getIntent().getIntExtra("Power", 0);
		fb_mngr = new FacebookManager(APP_ID, getBaseContext(), this);
		findViewIds();
		setClickListener();
		// Must run before any share click, because the message is built from powerName and
		// powerDescription.
		setPowerIcon();
		loadAdvertisement();
		// For Power 103 this reads SilverCoin[1], so the text names 1500 coins.
		freeCoin.setText("You have got free "+SilverCoin[Power - 102]+" silver coin");
		
	}

	@Override
	protected void onPause() {
		super.onPause();
		Music_Manager.stopMenuPlayer();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Music_Manager.startMenuPlayer();
	}
	/**
	 * Sets the fields only when the id matches; any other id leaves powerName and powerDescription
	 * null and keeps the layout's own icon.
	 */
	void setPowerIcon(){
		
		if (Power == POWER_BOMB) {
			powerName = "Bomb Blast Power";
			powerDescription = " This power will blast nine bubbles.";
			powerIcon.setImageResource(R.drawable.bomb_big);
		}
		else if (Power == POWER_BOMB_25) {
			powerName = "Extra Bomb Blast Power";
			powerDescription = " This power will blast twentyfive bubbles.";
			powerIcon.setImageResource(R.drawable.bomb_25_big);
		}
		else if (Power == POWER_CLEARALL) {
			powerName = "ClearAll Power";
			powerDescription = " This power will blast all bubbles.";
			powerIcon.setImageResource(R.drawable.clearall_big);
		}
		else if (Power == POWER_COLORBOMB) {
			powerName = "ColorBomb Power";
			powerDescription = " This power will blast all same color bubbles.";
			powerIcon.setImageResource(R.drawable.colorbomb_big);
		}
		else if (Power == POWER_COLORFILL) {
			powerName = "ColorFill Power";
			powerDescription = " This power will convert 25 bubbles to same color.";
			powerIcon.setImageResource(R.drawable.colorfill_big);
		}
		else if (Power == POWER_PLUS) {
			powerName = "Plus Blast Power";
			powerDescription = " This power will clear bubbles in plus shape from center.";
			powerIcon.setImageResource(R.drawable.plus_big);
		}
		else if (Power == POWER_RANDOMREMOVE) {
			powerName = "Random Blast Power";
			powerDescription = " This power will blast random bubbles from board.";
			powerIcon.setImageResource(R.drawable.random_big);
		}
		else if (Power == POWER_TIME) {
			powerName = "Timer Power";
			powerDescription = " This power will add 5 seconds in time.";
			powerIcon.setImageResource(R.drawable.time_big);
		}
		else if (Power == POWER_TPLUS) {
			powerName = "TPlus Blast Power";
			powerDescription = " This power will blast bubbles in T-shape..";
			powerIcon.setImageResource(R.drawable.tplus_big);
		}
		else if (Power == POWER_T) {
			powerName = "TBlast Power";
			powerDescription = " This power will blast bubbles in plus and square shape.";
			powerIcon.setImageResource(R.drawable.t_big);
		}
		
	}
	void findViewIds() {
		cross = (ImageButton) findViewById(R.id.cross);
		powerIcon = (ImageView) findViewById(R.id.pIcon);
		freeCoin = (TextView) findViewById(R.id.freeCoin);
		share = (ImageButton) findViewById(R.id.share);
	}

	void setClickListener() {
		cross.setOnClickListener(this);
		share.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Music_Manager.button();
		if (v == cross) {
			finish();
		} else if (v == share) {
			System.out.println("facebook clicked");
			// Each description begins with a space, so it follows the full stop after "game".
			String message = "I triggered the " + powerName
					+ " in Bubble Crush game." + powerDescription;
			String Url = "https://play.google.com/store/apps/details?id=com.welritia.bubblecrushdeluxe";
			String UrlTitle = "BubbleCrushDeluxe";
			String ImageUrl = "http://media.example/appsicon/bubblecrushdeluxe.png";
			fb_mngr.FBPost(message, Url, UrlTitle, ImageUrl);
		}
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	void loadAdvertisement() {

		// show the interstitial about half of the time
		Random r = new Random();
		int i = r.nextInt(2);
		if (i == 1) {			
			initAdMob();
		} 
	}
	
	void initAdMob(){
		// The ad is requested first and the listener attached after. onAdLoaded shows it only
		// while the activity is not finishing, so closing the screen before the load completes
		// keeps it hidden.
		mInterstitial = new InterstitialAd(this);
		mInterstitial.setAdUnitId(ad_id);
		mInterstitial.loadAd(new AdRequest.Builder().build());
	
		mInterstitial.setAdListener(new ToastAdListener(this){
			@Override
		    public void onAdLoaded() {
				super.onAdLoaded();
				if (mInterstitial.isLoaded() && !isFinishing()) {
				      mInterstitial.show();
				}
			}
			@Override
		    public void onAdFailedToLoad(int errorCode) {
		    super.onAdFailedToLoad(errorCode);
	
			}
		});
	
	
	}
}

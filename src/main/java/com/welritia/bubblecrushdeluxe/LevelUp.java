/*
 * Congratulates the player on a finished level. It reads a level value from the launching intent,
 * shows value plus one as two digit images, offers a share button and may show a full-screen ad.
 * onCreate sets the static C.isFromLevelUp flag before anything else. The number is split by
 * setOnesImages and setTensImages, and each digit goes through setImage, which maps 0–9 to
 * drawables. As in Help, the menu track pauses and resumes with the activity through
 * Music_Manager.
 */
package com.welritia.bubblecrushdeluxe;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.renvizo.android.RenvizoInterstitialAdView;
import com.welritia.bclibgdx.C;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import facebook.FacebookManager;

import java.util.Random;

public class LevelUp extends Activity implements View.OnClickListener{

	ImageButton cross;
	ImageView ones, tens;
	ImageButton share;
	int level;
	FacebookManager fb_mngr;
	String APP_ID = "YOUR_FACEBOOK_APP_ID";
	RenvizoInterstitialAdView mAdViewInt;
	private InterstitialAd mInterstitial;
	String ad_id = "YOUR_ADMOB_AD_UNIT_ID";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.levelup);
		C.isFromLevelUp = true;
		// The shown number is the extra plus one, so an extra of 4 shows 5 and a missing extra,
		// defaulting to 0, shows 1.
		level = (getIntent().getIntExtra("level", 0)+1);
		// Built on every onCreate from the app id, base context and this activity; the share
		// branch in onClick depends on it.
		fb_mngr = new FacebookManager(APP_ID, getBaseContext(), this);
		findViewIds();
		setClickListener();
		// Below 10 the tens image is set to zero directly, so 7 shows as "0" then "7". From 10 up
		// both digits are computed, so 23 shows tens 2 and ones 3.
		if(level < 10){
			tens.setImageResource(R.drawable.zero);
			setOnesImages();
		}else{
			setOnesImages();
			setTensImages();
		}
		loadAdvertisement();
	}
	
	void findViewIds(){
		cross = (ImageButton)findViewById(R.id.cross);
		ones = (ImageView)findViewById(R.id.ones);
		tens = (ImageView)findViewById(R.id.tens);
		share = (ImageButton)findViewById(R.id.share);
	}
	
	void setClickListener(){
		cross.setOnClickListener(this);
		share.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		
		Music_Manager.button();
		if(v == cross){
			finish();
		}else if(v == share){
			System.out.println("facebook clicked");
			// The post text carries the displayed level, i.e. the extra plus one, not the raw
			// extra.
			String message = "Completed level "+level+" in amazing Bubble Crush Deluxe game. "+
					"Bubble Crush Deluxe is a puzzle game with exciting animations, sound and pure Glamour!"+
					" Well designed background and user interface.";
			String Url = "https://play.google.com/store/apps/details?id=com.welritia.bubblecrushdeluxe";
			String UrlTitle = "BubbleCrushDeluxe";
			String ImageUrl = "http://images.example/appsicon/bubblecrushdeluxe.png";
			// Message, store link, link title and image address go to the manager created in
			// onCreate.
			fb_mngr.FBPost(message, Url, UrlTitle, ImageUrl);
		}
		
	}
	
	void setTensImages(){
		// Only two digits are shown. For 123: 123 / 10 = 12, and 12 % 10 = 2, so the tens image
		// shows 2 and the hundreds digit is dropped.
		int templevel = level / 10;
		int digit = templevel % 10;
		setImage(digit, tens);
	}
	
	void setOnesImages(){
		int digit = level % 10;
		setImage(digit, ones);
	}
	
	/**
	 * A digit outside 0–9 matches no branch and leaves the image as it was. The % 10 callers keep
	 * the digit in range for non-negative levels, but a negative level gives a negative remainder.
	 */
	void setImage(int digit, ImageView position){
		if(digit == 0)
			position.setImageResource(R.drawable.zero);
		else if(digit == 1)
			position.setImageResource(R.drawable.one);
		else if(digit == 2)
			position.setImageResource(R.drawable.two);	
		else if(digit == 3)
			position.setImageResource(R.drawable.three);
		else if(digit == 4)
			position.setImageResource(R.drawable.four);
		else if(digit == 5)
			position.setImageResource(R.drawable.five);
		else if(digit == 6)
			position.setImageResource(R.drawable.six);
		else if(digit == 7)
			position.setImageResource(R.drawable.seven);
		else if(digit == 8)
			position.setImageResource(R.drawable.eight);
		else if(digit == 9)
			position.setImageResource(R.drawable.nine);	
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
	
	@Override
	public void onBackPressed() { 
		super.onBackPressed();
		finish();
	}
	
	// Shows an interstitial on roughly three out of four openings
	void loadAdvertisement() {
		Random r = new Random();
		int val = r.nextInt(4);
		// Same draw as in Help: only a 2 out of 0–3 skips the ad.
		if(val != 2){
			initAdMob();
		}
	}
	
	void initAdMob() {
		mInterstitial = new InterstitialAd(this);
		mInterstitial.setAdUnitId(ad_id);
		mInterstitial.loadAd(new AdRequest.Builder().build());
		mInterstitial.setAdListener(new ToastAdListener(this) {
			@Override
			public void onAdLoaded() {	super.onAdLoaded();
			// isFinishing keeps the ad from showing once the player has already closed this
			// screen.
			if (mInterstitial.isLoaded() && !isFinishing()) {
				mInterstitial.show();
			}
			}	
			public void onAdFailedToLoad(int errorCode) {	super.onAdFailedToLoad(errorCode);		}	
		});
	}	
}

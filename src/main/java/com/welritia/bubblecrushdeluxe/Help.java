/*
 * Shows the help screen with a single close button, plays the menu track only while the screen is
 * in the foreground, and may show a full-screen ad on opening. onCreate inflates the layout, binds
 * the button, registers this activity as its click listener and then starts the ad step, in that
 * order, because the listener needs the bound button. The click sound and the pausing and resuming
 * of the menu track come from Music_Manager's static methods.
 */
package com.welritia.bubblecrushdeluxe;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.renvizo.android.RenvizoInterstitialAdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class Help extends Activity implements View.OnClickListener{

	ImageButton cross;
	RenvizoInterstitialAdView mAdViewInt;
	private InterstitialAd mInterstitial;
	String ad_id = "YOUR_ADMOB_AD_UNIT_ID";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
		findViewIds();
		setClickListener();
		loadAdvertisement();
	}
	
	void findViewIds(){
		cross = (ImageButton)findViewById(R.id.cross);
	}
	
	void setClickListener(){
		cross.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		
		// The click sound plays before the view check, so it sounds for every click this listener
		// receives.
		Music_Manager.button();
		if(v == cross){
			finish();
		}
		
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
		// nextInt(4) gives 0, 1, 2 or 3 with equal chance, and only 2 skips the ad.
		int val = r.nextInt(4);
		if(val != 2){
			initAdMob();
		}
	}
	
	void initAdMob() {
		mInterstitial = new InterstitialAd(this);
		mInterstitial.setAdUnitId(ad_id);
		mInterstitial.loadAd(new AdRequest.Builder().build());
		// Showing waits for onAdLoaded, and the isFinishing check keeps an ad from appearing over
		// a screen the user has already closed while the request was pending.
		mInterstitial.setAdListener(new ToastAdListener(this) {
			@Override
			public void onAdLoaded() {	super.onAdLoaded();
			if (mInterstitial.isLoaded() && !isFinishing()) {
				mInterstitial.show();
			}
			}	
			public void onAdFailedToLoad(int errorCode) {	super.onAdFailedToLoad(errorCode);		}	
		});
	}	
}

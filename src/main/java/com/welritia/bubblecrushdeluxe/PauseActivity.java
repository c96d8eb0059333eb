package com.welritia.bubblecrushdeluxe;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class PauseActivity extends Activity implements View.OnClickListener{

	Button conti,restart,quit;
	private InterstitialAd mInterstitial;
	/**
	 * Passed to setAdUnitId as this screen's ad unit.
	 */
	String ad_id = "YOUR_ADMOB_PUBLISHER_ID";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pausescreen);
		
		conti = (Button) findViewById(R.id.conti);
		restart = (Button) findViewById(R.id.restart);
		quit = (Button) findViewById(R.id.quit);
		conti.setOnClickListener(this);
		restart.setOnClickListener(this);
		quit.setOnClickListener(this);
		
		loadAdvertisement();
	}
	
	@Override
	public void onBackPressed() { 
		// The back key continues the game, as the continue button does.
		setResult(Activity.RESULT_FIRST_USER, getIntent());
		super.onBackPressed();
		finish();
	}
	
	@Override
	public void onClick(View v) {
		
		Music_Manager.button();
		// Result codes: 1 = continue, 2 = restart, RESULT_OK = quit
		if(v== conti){
			// The launching intent is returned as the result data, so the caller gets back its own
			// extras.
			// RESULT_FIRST_USER equals 1. Restart uses 2 and quit uses RESULT_OK (-1), so all
			// three codes stay distinct for the caller.
			setResult(Activity.RESULT_FIRST_USER, getIntent());
			finish();
		}else if(v== restart){
			// Literal 2 must match what the caller checks for restart.
			setResult(2, getIntent());
			finish();
		}else if(v== quit){
			setResult(Activity.RESULT_OK, getIntent());
			finish();
		}
	}
	
	// Shows an interstitial on roughly half of the pauses
	void loadAdvertisement() {
		Random r = new Random();
		// nextInt(2) yields 0 or 1. Only 1 loads an ad.
		int val = r.nextInt(2);
		if(val == 1)
			initAdMob();
	}
	
	void initAdMob() {
		mInterstitial = new InterstitialAd(this);
		mInterstitial.setAdUnitId(ad_id);
		mInterstitial.loadAd(new AdRequest.Builder().build());
		// The ad appears over the pause menu only after loading completes. Buttons stay usable
		// while it loads.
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

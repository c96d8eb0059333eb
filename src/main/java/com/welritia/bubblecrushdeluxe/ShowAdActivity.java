/*
 * Shows a full-screen ad. onCreate sets up the layout's RenvizoPostAppAdView with the app key,
 * test mode, a close-button delay of 5, a user profile and a listener, then starts and shows ads.
 * The screen finishes itself as soon as it is paused.
 */
package com.welritia.bubblecrushdeluxe;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;

import com.renvizo.android.RenvizoPostAppAdView;

public class ShowAdActivity extends Activity {
	RenvizoSampleAppAdListner mAdListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_ad);
		String appKey = "YOUR_RENVIZO_APP_KEY";
		RenvizoPostAppAdView mAdViewInt = (RenvizoPostAppAdView) findViewById(R.id.adview2);
		// init gets the key and this activity first, so every setter, startAds and show below act
		// on a view that is already initialised.
		mAdViewInt.init(appKey, this);
		mAdViewInt.setTestMode();
		mAdViewInt.setDelayCloseButtonTime(5);
		mAdViewInt.setUserProfile(new RenvizoSampleAppUserProfile());
		mAdListener = new RenvizoSampleAppAdListner(this);
		setListener(mAdListener);
		mAdViewInt.setAdListener(mAdListener);
		mAdViewInt.startAds();
		mAdViewInt.show();
	}

	@Override
	protected void onResume() {
		Log.d("ShowAdActivity", "onResume");
		super.onResume();

	}

	@Override
	protected void onPause() {
		Log.d("ShowAdActivity", "onPause");
		// Finishing on pause means leaving the ad, for example with the Home button, closes it
		// rather than keeping it on the back stack.
		finish();

		super.onPause();
	}

	@Override
	public void onStop() {
		Log.d("ShowAdActivity", "onStop");
		super.onStop();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	public void setListener(RenvizoSampleAppAdListner adqListener) {
		mAdListener = adqListener;
	}
}

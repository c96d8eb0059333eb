/*
 * Receives ad callbacks for each ad view type and writes each one to the log. Only the post-app
 * view's no-ad, failed and interstitial-closed callbacks do more: each finishes the ShowAdActivity
 * passed to the one-argument constructor. That screen therefore closes when a post-app ad is
 * closed, is missing or fails, while a completed post-app request only logs and leaves it open.
 * The overloads for interstitial, in-app, pre-app, level-changer and the generic view type do
 * nothing but log.
 */
package com.welritia.bubblecrushdeluxe;

import android.util.Log;

import com.renvizo.android.RenviZoAdListener;
import com.renvizo.android.RenviZoAdView;
import com.renvizo.android.RenvizoInAppAdView;
import com.renvizo.android.RenvizoInterstitialAdView;
import com.renvizo.android.RenvizoLevelChangerAppAdView;
import com.renvizo.android.RenvizoPostAppAdView;
import com.renvizo.android.RenvizoPreAppAdView;

public class RenvizoSampleAppAdListner implements RenviZoAdListener {
	private static final String	TAG	= "RenvizoSampleAddTestApp";
	/**
	 * Used only by the interstitial view's closed callback; every other callback logs under TAG.
	 */
	private static final String	TAGI	= "RenvizoSampleAddTestAppInt";
	private ShowAdActivity showAd;
	/**
	 * Leaves showAd null, yet the three post-app callbacks call finish on it, so post-app views
	 * need the other constructor.
	 */
	public RenvizoSampleAppAdListner() {}
	
	public RenvizoSampleAppAdListner(Object act) {
		// The cast fails at construction if act is not a ShowAdActivity, not later inside a
		// callback.
		showAd = (ShowAdActivity)act;
	}

	@Override
	public void adRequestCompleted(final RenviZoAdView adView) {
		Log.d(TAG, "adRequestCompleted");
	}

	@Override
	public void adRequestFailed(final RenviZoAdView adView) {
		Log.d(TAG, "adRequestFailed");
	}

	@Override
	public void adRequestCompletedNoAd(final RenviZoAdView adView) {
		Log.d(TAG, "adRequestCompletedNoAd");
	}

	@Override
	public void onInterstitialClosed(final RenviZoAdView adView) {
		Log.d(TAG, "RenviZoAdView: onInterstitialClosed");

	}

	@Override
	public void adRequestCompleted(final RenvizoInterstitialAdView adView) {
		Log.d(TAG, "adRequestCompleted");
	}

	@Override
	public void adRequestCompleted(final RenvizoInAppAdView adView) {
		Log.d(TAG, "adRequestCompleted");
	}

	@Override
	public void adRequestCompleted(final RenvizoPreAppAdView adView) {
		Log.d(TAG, "adRequestCompleted");
	}

	@Override
	public void adRequestCompleted(final RenvizoPostAppAdView adView) {
		Log.d(TAG, "adRequestCompleted");
	}

	@Override
	public void adRequestCompleted(final RenvizoLevelChangerAppAdView adView) {
		Log.d(TAG, "adRequestCompleted");
		
	}

	@Override
	public void adRequestCompletedNoAd(final RenvizoInterstitialAdView adView) {
		Log.d(TAG, "adRequestCompletedNoAd");
	}

	@Override
	public void adRequestCompletedNoAd(final RenvizoInAppAdView adView) {
		Log.d(TAG, "adRequestCompletedNoAd");
	}

	@Override
	public void adRequestCompletedNoAd(final RenvizoPreAppAdView adView) {
		Log.d(TAG, "adRequestCompletedNoAd");
	}

	@Override
	public void adRequestCompletedNoAd(final RenvizoPostAppAdView adView) {
		Log.d(TAG, "adRequestCompletedNoAd");
		// With no post-app ad to show, the hosting screen ends at once.
		showAd.finish();
	}

	@Override
	public void adRequestCompletedNoAd(RenvizoLevelChangerAppAdView adView) {
		Log.d(TAG, "adRequestCompletedNoAd");
		
	}

	@Override
	public void adRequestFailed(RenvizoInterstitialAdView adView) {
		Log.d(TAG, "adRequestFailed");
	}

	@Override
	public void adRequestFailed(RenvizoInAppAdView adView) {
		Log.d(TAG, "adRequestFailed");
	}

	@Override
	public void adRequestFailed(RenvizoPreAppAdView adView) {
		Log.d(TAG, "adRequestFailed");
	}

	@Override
	public void adRequestFailed(RenvizoPostAppAdView adView) {
		Log.d(TAG, "adRequestFailed");
		// A failed post-app request also ends the hosting screen, so a failed request cannot leave
		// that screen open.
		showAd.finish();
	}

	@Override
	public void adRequestFailed(RenvizoLevelChangerAppAdView adView) {
		Log.d(TAG, "adRequestFailed");
	}

	@Override
	public void onInterstitialClosed(RenvizoInterstitialAdView adView) {
		Log.d(TAGI, "RenvizoInterstitialAdView: onInterstitialClosed");
	}

	@Override
	public void onInterstitialClosed(RenvizoInAppAdView adView) {
		Log.d(TAG, "RenvizoInAppAdView: onInterstitialClosed");
	}

	@Override
	public void onInterstitialClosed(RenvizoPreAppAdView adView) {
		Log.d(TAG, "RenvizoPreAppAdView: onInterstitialClosed");
	}

	@Override
	public void onInterstitialClosed(RenvizoPostAppAdView adView) {
		Log.d(TAG, "RenvizoPostAppAdView: onInterstitialClosed");
		// After the user closes a post-app ad, its hosting screen ends too.
		showAd.finish();
	}

	@Override
	public void onInterstitialClosed(RenvizoLevelChangerAppAdView adView) {
		Log.d(TAG, "RenvizoLevelChangerAppAdView: onInterstitialClosed");
		
	}
}

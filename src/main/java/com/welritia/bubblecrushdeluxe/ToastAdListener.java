/*
 * Ad listener whose callbacks take no action; UnlockPower subclasses it and overrides onAdLoaded
 * to show its interstitial.
 */
package com.welritia.bubblecrushdeluxe;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class ToastAdListener extends AdListener {
	private Context mContext;

	public ToastAdListener(Context context) {
		this.mContext = context;
	}

	@Override
	public void onAdLoaded() {
		
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		// Each known error code reaches an empty case and any other code matches none, so a failed
		// load is simply ignored.
		switch (errorCode) {
		case AdRequest.ERROR_CODE_INTERNAL_ERROR:

			break;
		case AdRequest.ERROR_CODE_INVALID_REQUEST:

			break;
		case AdRequest.ERROR_CODE_NETWORK_ERROR:

			break;
		case AdRequest.ERROR_CODE_NO_FILL:

			break;
		}
	}

	@Override
	public void onAdOpened() {
		
	}

	@Override
	public void onAdClosed() {
		
	}

	@Override
	public void onAdLeftApplication() {
	}
}

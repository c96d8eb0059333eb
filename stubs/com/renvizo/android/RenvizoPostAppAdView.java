// Stand-in for the Renvizo ad SDK's post-app ad view: no ad server can be reached here, so
// startAds tells its listener that the request completed with no ad.
package com.renvizo.android;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RenvizoPostAppAdView extends View {

    private RenviZoAdListener listener;

    public RenvizoPostAppAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(String appKey, Activity activity) {
    }

    public void setTestMode() {
    }

    public void setDelayCloseButtonTime(int seconds) {
    }

    public void setUserProfile(RenviZoUserProfile profile) {
    }

    public void setAdListener(RenviZoAdListener listener) {
        this.listener = listener;
    }

    public void startAds() {
        if (listener != null)
            listener.adRequestCompletedNoAd(this);
    }

    public void show() {
    }
}

// Stand-in for the Renvizo ad SDK's listener: the callbacks the app's listener overrides.
package com.renvizo.android;

public interface RenviZoAdListener {

    void adRequestCompleted(RenviZoAdView adView);
    void adRequestCompleted(RenvizoInterstitialAdView adView);
    void adRequestCompleted(RenvizoInAppAdView adView);
    void adRequestCompleted(RenvizoPreAppAdView adView);
    void adRequestCompleted(RenvizoPostAppAdView adView);
    void adRequestCompleted(RenvizoLevelChangerAppAdView adView);

    void adRequestFailed(RenviZoAdView adView);
    void adRequestFailed(RenvizoInterstitialAdView adView);
    void adRequestFailed(RenvizoInAppAdView adView);
    void adRequestFailed(RenvizoPreAppAdView adView);
    void adRequestFailed(RenvizoPostAppAdView adView);
    void adRequestFailed(RenvizoLevelChangerAppAdView adView);

    void adRequestCompletedNoAd(RenviZoAdView adView);
    void adRequestCompletedNoAd(RenvizoInterstitialAdView adView);
    void adRequestCompletedNoAd(RenvizoInAppAdView adView);
    void adRequestCompletedNoAd(RenvizoPreAppAdView adView);
    void adRequestCompletedNoAd(RenvizoPostAppAdView adView);
    void adRequestCompletedNoAd(RenvizoLevelChangerAppAdView adView);

    void onInterstitialClosed(RenviZoAdView adView);
    void onInterstitialClosed(RenvizoInterstitialAdView adView);
    void onInterstitialClosed(RenvizoInAppAdView adView);
    void onInterstitialClosed(RenvizoPreAppAdView adView);
    void onInterstitialClosed(RenvizoPostAppAdView adView);
    void onInterstitialClosed(RenvizoLevelChangerAppAdView adView);
}

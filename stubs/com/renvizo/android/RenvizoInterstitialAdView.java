// Stand-in for the Renvizo ad SDK's RenvizoInterstitialAdView: only named by the app's listener and fields.
package com.renvizo.android;

public class RenvizoInterstitialAdView {
}

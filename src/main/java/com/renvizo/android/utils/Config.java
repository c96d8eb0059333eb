/*
 * Fixed settings for the ads code: log tag, debug flag, SDK version string and server URL.
 */
package com.renvizo.android.utils;

public class Config {

    public static final String ADQTAG = "RenvizoAdsSDK";
    public static final boolean DEBUG = true;
    public static final String SDK_VERSION = "AdqAndroid2.4";
    public static final String SERVER_URL = "http://appad.renvizo.com/mapp";
}

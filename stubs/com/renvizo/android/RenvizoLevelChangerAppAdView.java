// Stand-in for the Renvizo ad SDK's RenvizoLevelChangerAppAdView: only named by the app's listener and fields.
package com.renvizo.android;

public class RenvizoLevelChangerAppAdView {
}

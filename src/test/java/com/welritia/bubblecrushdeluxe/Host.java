package com.welritia.bubblecrushdeluxe;

import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Host set-up that Robolectric needs and the app does not: media info for its MediaPlayer shadow,
 * so that MediaPlayer.create returns a player.
 */
public class Host {

	public static void setUp() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
	}
}

/*
 * Keeps the game's audio in static fields so any screen can call the static methods without
 * holding an instance. There are three looping MediaPlayer tracks (menu, play, time warning) and
 * short effects loaded into one SoundPool. The constructor must run before any static method,
 * because it creates the players and the pool and fills the sound ids. Every start and effect
 * method checks the static Mute flag first, but the stop methods do not, so pausing works whether
 * or not sound is muted. release frees the pool and the three players.
 */
package com.welritia.bubblecrushdeluxe;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

public class Music_Manager {
	
	private static SoundPool spool;
	private static int[] soundID = new int[3];
	
	static Boolean Mute = false;
	
	Context mcontext;
	public static MediaPlayer menuMusic, playMusic, timeWarning;
	
	
	/**
	 * Each holds the id returned by SoundPool.load in the constructor, and each play method passes
	 * its id back to the same pool.
	 */
	static int btnPress;
	static int bomb25,checkMark,clearAll,coinReached,collection,readyGo,timeOver,
			colorBomb,slice,colorFill,random,cross,rawColumn,tMix,tPower,reachBlock, crash, long_crash;
	
	Music_Manager(Context contxt) {
		// All three tracks loop until paused.
		menuMusic = MediaPlayer.create(contxt, R.raw.menuscreensound);
		menuMusic.setLooping(true);
		playMusic = MediaPlayer.create(contxt, R.raw.playscreensound);
		playMusic.setLooping(true);
		timeWarning = MediaPlayer.create(contxt, R.raw.secremaining);
		timeWarning.setLooping(true);
		
		// The pool plays at most three effects at once. Starting a fourth makes the pool stop an
		// existing stream, chosen by priority, and every play call here uses priority 1.
		spool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
		bomb25 = spool.load(contxt, R.raw.bombtf, 1);
		btnPress = spool.load(contxt, R.raw.buttonpress, 1);
		checkMark = spool.load(contxt, R.raw.checkmark, 1);
		clearAll = spool.load(contxt, R.raw.clearall, 1);
		coinReached = spool.load(contxt, R.raw.coinreached, 1);
		collection = spool.load(contxt, R.raw.collection, 1);
		colorBomb = spool.load(contxt, R.raw.colorbomb, 1);
		colorFill = spool.load(contxt, R.raw.colorfill, 1);
		cross = spool.load(contxt, R.raw.cross, 1);
		random = spool.load(contxt, R.raw.random, 1);
		rawColumn = spool.load(contxt, R.raw.rawcolumn, 1);
		reachBlock = spool.load(contxt, R.raw.reachblock, 1);
		readyGo = spool.load(contxt, R.raw.readygo, 1);
		slice = spool.load(contxt, R.raw.slice, 1);
		timeOver = spool.load(contxt, R.raw.timeover, 1);
		tMix = spool.load(contxt, R.raw.tmix, 1);
		tPower = spool.load(contxt, R.raw.tpower, 1);
		crash = spool.load(contxt, R.raw.crash, 1);
		// long_crash is loaded from the slice9 resource, so it and slice are separate sounds.
		long_crash = spool.load(contxt, R.raw.slice9, 1);
	}

	/**
	 * start after pause resumes from the paused position, so leaving and returning to a menu
	 * screen continues the track instead of restarting it.
	 */
	public static void startMenuPlayer() {
		if(!Mute){
			if(menuMusic != null)
				menuMusic.start();
		}	
	}					

	/**
	 * pause, not stop, keeps the player prepared so a later start can run without preparing it
	 * again. With no Mute check, the track can always be paused.
	 */
	public static void stopMenuPlayer() {
		if(menuMusic != null)
			menuMusic.pause();
	}
	
	public static void startPlaying() {
		if(!Mute){
			if(playMusic != null)
				playMusic.start();
		}	
	}					

	public static void stopPlaying() {
		if(playMusic != null)
			playMusic.pause();
	}
	
	public static void timeWarnPlaying() {
		if(!Mute){
			if(timeWarning != null)
				timeWarning.start();
		}	
	}					

	public static void timeWarnStop() {
		if(timeWarning != null){
			// The isPlaying check skips pausing a warning track that is not running.
			if(timeWarning.isPlaying())
				timeWarning.pause();
		}			
	}
	
	public static void bomb() {
		// Loop 0 plays the effect once, and rate 1f is normal speed. All effect methods use the
		// same arguments and differ only in the id.
		if(!Mute)
			spool.play(bomb25, 100, 100, 1, 0, 1f);
	}
	
	public static void button() {
		if(!Mute)
			spool.play(btnPress, 100, 100, 1, 0, 1f);
	}
	
	public static void checkMark() {
		if(!Mute)
			spool.play(checkMark, 100, 100, 1, 0, 1f);
	}
	public static void clearAll() {
		if(!Mute)
			spool.play(clearAll, 100, 100, 1, 0, 1f);
	}
	public static void coinReached() {
		if(!Mute)
			spool.play(coinReached, 100, 100, 1, 0, 1f);
	}
	public static void collection() {
		if(!Mute)
			spool.play(collection, 100, 100, 1, 0, 1f);
	}
	public static void colorBomb() {
		if(!Mute)
			spool.play(colorBomb, 100, 100, 1, 0, 1f);
	}
	public static void colorFill() {
		if(!Mute)
			spool.play(colorFill, 100, 100, 1, 0, 1f);
	}
	public static void cross() {
		if(!Mute)
			spool.play(cross, 100, 100, 1, 0, 1f);
	}
	public static void random() {
		if(!Mute)
			spool.play(random, 100, 100, 1, 0, 1f);
	}
	public static void rawColumn() {
		if(!Mute)
			spool.play(rawColumn, 100, 100, 1, 0, 1f);
	}
	
	public static void reachBlock() {
		if(!Mute)
			spool.play(reachBlock, 100, 100, 1, 0, 1f);
	}
	
	public static void readyGo() {
		if(!Mute)
			spool.play(readyGo, 100, 100, 1, 0, 1f);
	}
	
	public static void slice() {
		if(!Mute)
			spool.play(slice, 100, 100, 1, 0, 1f);
	}
	
	public static void timeOver() {
		if(!Mute)
			spool.play(timeOver, 100, 100, 1, 0, 1f);
	}

	public static void tMix() {
		if(!Mute)
			spool.play(tMix, 100, 100, 1, 0, 1f);
	}
	
	/**
	 * Plays the tPower id; the method name differs from the field it uses.
	 */
	public static void tshape() {
		if(!Mute)
			spool.play(tPower, 100, 100, 1, 0, 1f);
	}
	
	public static void play_crash() {
		if(!Mute)
			spool.play(crash, 100, 100, 1, 0, 1f);
	}
	
	public static void play_longest_chain() {
		if(!Mute)
			spool.play(long_crash, 100, 100, 1, 0, 1f);
	}
	/**
	 * After this call the pool and the three players are unusable, and the statics still refer to
	 * them until the constructor runs again.
	 */
	public static void release(){
		// If the constructor has not run, spool is null here, so the first line throws before any
		// player is released.
		spool.release();
		playMusic.release();
		menuMusic.release();
		timeWarning.release();
	
	}
}

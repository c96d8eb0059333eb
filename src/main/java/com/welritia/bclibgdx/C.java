/*
 * Holds game-wide constants and mutable state as statics: grid size, ball size, colour and
 * power-up codes, and flags for each power. POWER_UNLOCK is read from saved preferences once, when
 * the class is first initialized, so it is a snapshot and does not follow later preference changes
 * by itself.
 */
package com.welritia.bclibgdx;

import com.welritia.bubblecrushdeluxe.PreferenceManager;

public class C
{
	/**
	 * Negative markers, kept apart from the colour codes 0 to 4.
	 */
	public static int NIL=-1;
	public static int EMPTY=-2;
	/**
	 * These start at zero and nothing here sets them.
	 */
	public static float HEIGHT=0.0f;
	public static float WIDTH=0.0f;
	public static int RAWS=9;
	public static int COLUMNS=11;
	public static float BALLSIZE;
	public static  final int POWER_STAR=101;
	public static  final int POWER_BOMB=102;
	public static  final int POWER_BOMB_25=103;
	public static  final int POWER_CLEARALL=104;
	public static  final int POWER_COLORBOMB=105;
	public static  final int POWER_COLORFILL=106;
	public static  final int POWER_PLUS=107;
	public static  final int POWER_RANDOMREMOVE=108;
	public static  final int POWER_TIME=109;
	public static  final int POWER_TPLUS=110;
	public static  final int POWER_T=111;
	static final int POWER_BOMB_ANIMATION=204;
	static final int POWER_COLORBOMB_ANIMATION=207;
	static final int RED_COLORBOMB=304;
	static final int GREEN_COLORBOMB=301;
	static final int BLUE_COLORBOMB=300;
	static final int PINK_COLORBOMB=302;
	static final int PURPLE_COLORBOMB=303;
	static final int DISCHARGE_COLUMN_ANIMATION=202;
	static final int DISCHARGE_RAW_ANIMATION=201;
	
	
	/**
	 * Ball colours run from 0 to 4; PRESSED is 20, outside that range.
	 */
	static final int GREEN=1;
	static final int BLUE=0;
	static final int PINK=2;
	static final int RED=4;
	static final int PURPLE=3;
	static final int PRESSED=20;
	/**
	 * Ten flags, one for each entry of POWER_UNLOCK.
	 */
	public static boolean[] POWER_MARK={false,false,false,false,false,false,false,false,false,false};
	/**
	 * Entries follow the order of the codes POWER_BOMB (102) through POWER_T (111), so a code maps
	 * to index code minus 102; POWER_STAR has no entry.
	 */
	public static boolean[] POWER_UNLOCK=
			{
				PreferenceManager.getBombUnlock(),
				PreferenceManager.getBomb25Unlock(),
				PreferenceManager.getClearAllUnlock(),
				PreferenceManager.getColorBombUnlock(),
				PreferenceManager.getColorFillUnlock(),
				PreferenceManager.getPlusUnlock(),
				PreferenceManager.getRandomRemoveUnlock(),
				PreferenceManager.getTimeUnlock(),
				PreferenceManager.getTplusUnlock(),
				PreferenceManager.getTUnlock()//Read from data
			};
	
	public static float bottom=6f;
	public static boolean INCREMENT=false;
	public static boolean DECREMENT=false;
	public static int top=5;
	public static  boolean isFromUnlockPower = false;
	public static boolean isFromGameView= false;
	public static boolean isFromLevelUp = false;
	
	public static final String renvizo_add_id = "YOUR_RENVIZO_AD_ID";
	
}

/*
 * Keeps the game's saved settings and progress in one private SharedPreferences file and exposes
 * them through pairs of static getters and setters. This Application subclass opens that file in
 * onCreate. It stores the file and a single shared editor in static fields, then bumps a launch
 * counter. Every accessor below uses those fields, so none may be called before onCreate has run.
 * Each setter writes one key and commits at once, and each getter supplies a default for keys
 * never written, while the plain static fields hold session values that are never saved.
 */
package com.welritia.bubblecrushdeluxe;

import android.app.Application;
import android.content.SharedPreferences;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

public class PreferenceManager extends Application {

    /**
     * These in-memory fields are not written to preferences, so they return to these initial
     * values whenever the process starts again.
     */
    static int gamemode = 0;
    static SharedPreferences.Editor prefEditor;
    static SharedPreferences preferences;
    static Boolean FULL = false;
    static int cardStyle = 1;
    static int background = 3;

    public static long tempScore = 0;


    public static String timeString;

    static int counter;


    @Override
    public void onCreate() {

        super.onCreate();
        // Crash reporting is started before the preference work, so a failure in the steps below
        // can be reported.
        Fabric.with(this, new Crashlytics());
        timeString = "";

        // Both static fields stay null until here, so any accessor called before this point throws
        // a NullPointerException.
        preferences = getSharedPreferences("myGamePreferences", MODE_PRIVATE);
        prefEditor = preferences.edit();
        // Launch counter: with no saved value the default 1 is read and then incremented, so the
        // first launch stores 2, the second 3, and so on.
        counter = preferences.getInt("Counter", 1);
        counter++;
        prefEditor.putInt("Counter", counter);
        // commit writes synchronously during startup and returns whether the write succeeded, a
        // result not checked here.
        prefEditor.commit();
    }

    public static int remainingtime = 0;

    public static void putLevel(int Level) {
        // Every setter shares the one editor and commits right away, so no edit is left pending
        // for a later setter to flush along with its own.
        prefEditor.putInt("Level", Level);
        prefEditor.commit();
    }

    public static int getLevel() {
        return preferences.getInt("Level", 1);
    }

    public static void putxpCounter(int XP) {
        // The int argument is widened and stored as a long, so this key must be read with getLong,
        // as getxpCounter does; reading it with getInt would throw ClassCastException.
        prefEditor.putLong("Xp", XP);
        prefEditor.commit();
    }

    public static long getxpCounter() {
        // Returns 2500 until an XP value has been saved.
        return preferences.getLong("Xp", 2500);
    }

    public static void putPercentage(int per) {
        prefEditor.putInt("Percentage", per);
        prefEditor.commit();
    }

    public static int getPercentage() {
        return preferences.getInt("Percentage", 0);
    }

    public static void putGoldCoin(long GoldCoin) {
        prefEditor.putLong("GoldCoin", GoldCoin);
        prefEditor.commit();
    }

    public static long getGoldCoin() {
        return preferences.getLong("GoldCoin", 0);
    }

    public static void putSilverCoin(long SilverCoin) {
        prefEditor.putLong("SilverCoin", SilverCoin);
        prefEditor.commit();
    }

    public static long getSilverCoin() {
        return preferences.getLong("SilverCoin", 0);
    }

    public static void setBombUnlock(boolean BombUnlock) {
        prefEditor.putBoolean("BombUnlock", BombUnlock);
        prefEditor.commit();
    }

    /**
     * Each unlock getter defaults to false, so every item reads as locked until its setter has
     * stored true.
     */
    public static boolean getBombUnlock() {
        return preferences.getBoolean("BombUnlock", false);
    }

    public static void setBomb25Unlock(boolean Bomb25) {
        prefEditor.putBoolean("Bomb25Unlock", Bomb25);
        prefEditor.commit();
    }

    public static boolean getBomb25Unlock() {
        return preferences.getBoolean("Bomb25Unlock", false);
    }

    public static void setClearAllUnlock(boolean ClearAllUnlock) {
        prefEditor.putBoolean("ClearAllUnlock", ClearAllUnlock);
        prefEditor.commit();
    }

    public static boolean getClearAllUnlock() {
        return preferences.getBoolean("ClearAllUnlock", false);
    }

    public static void setColorBombUnlock(boolean ColorBombUnlock) {
        prefEditor.putBoolean("ColorBombUnlock", ColorBombUnlock);
        prefEditor.commit();
    }

    public static boolean getColorBombUnlock() {
        return preferences.getBoolean("ColorBombUnlock", false);
    }

    public static void setColorFillUnlock(boolean ColorFillUnlock) {
        prefEditor.putBoolean("ColorFillUnlock", ColorFillUnlock);
        prefEditor.commit();
    }

    public static boolean getColorFillUnlock() {
        return preferences.getBoolean("ColorFillUnlock", false);
    }

    public static void setPlusUnlock(boolean PlusUnlock) {
        prefEditor.putBoolean("PlusUnlock", PlusUnlock);
        prefEditor.commit();
    }

    public static boolean getPlusUnlock() {
        return preferences.getBoolean("PlusUnlock", false);
    }

    public static void setRandomRemoveUnlock(boolean RandomRemoveUnlock) {
        prefEditor.putBoolean("RandomRemoveUnlock", RandomRemoveUnlock);
        prefEditor.commit();
    }

    public static boolean getRandomRemoveUnlock() {
        return preferences.getBoolean("RandomRemoveUnlock", false);
    }

    public static void setTimeUnlock(boolean TimeUnlock) {
        prefEditor.putBoolean("TimeUnlock", TimeUnlock);
        prefEditor.commit();
    }

    public static boolean getTimeUnlock() {
        return preferences.getBoolean("TimeUnlock", false);
    }

    public static void setTplusUnlock(boolean TplusUnlock) {
        prefEditor.putBoolean("TplusUnlock", TplusUnlock);
        prefEditor.commit();
    }

    public static boolean getTplusUnlock() {
        return preferences.getBoolean("TplusUnlock", false);
    }

    public static void setTUnlock(boolean TUnlock) {
        prefEditor.putBoolean("TUnlock", TUnlock);
        prefEditor.commit();
    }

    public static boolean getTUnlock() {
        return preferences.getBoolean("TUnlock", false);
    }

    public static void setMute(boolean Mute) {
        // Stored under the key "MUTE"; with no saved value getMute returns false, meaning not
        // muted.
        prefEditor.putBoolean("MUTE", Mute);
        prefEditor.commit();
    }

    public static boolean getMute() {
        return preferences.getBoolean("MUTE", false);
    }

    public static void putLife(int Life) {
        prefEditor.putInt("Life", Life);
        prefEditor.commit();
    }

    public static int getLife() {
        // A fresh install reads 11 here until putLife stores a value.
        return preferences.getInt("Life", 11);
    }



    public static void putSeconds(int Sec) {
        prefEditor.putInt("Seconds", Sec);
        prefEditor.commit();
    }

    public static int getSeconds() {
        // Yields 420 seconds, seven minutes, until putSeconds stores a value.
        return preferences.getInt("Seconds", 420);
    }

    public static void putScreenVisit(int rate) {
        // The value is kept under the key "Rate" and read back by getScreenVisit, which returns 0
        // if nothing was stored.
        prefEditor.putInt("Rate", rate);
        prefEditor.commit();
    }

    public static int getScreenVisit() {
        return preferences.getInt("Rate", 0);
    }

    public static void putad(int ad) {
        prefEditor.putInt("ad", ad);
        prefEditor.commit();
    }

    public static int getad() {
        // Returns 0 until putad has stored a value.
        return preferences.getInt("ad", 0);
    }
}

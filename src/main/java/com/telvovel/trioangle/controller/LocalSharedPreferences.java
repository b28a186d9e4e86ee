/*
 * Wraps one private SharedPreferences file named treer, opened lazily and cached in a field, with
 * typed getters that supply fixed defaults and setters that pass this wrapper to CommonUtils for
 * the write. Several getters and setters are plain aliases that route to the same read or write.
 */
package com.telvovel.trioangle.controller;

import android.content.Context;
import android.content.SharedPreferences;

import app.prefs.CommonUtils;

public class LocalSharedPreferences {

    public SharedPreferences preferences;
    public Context context;

    /**
     * A null context skips opening here, but any later read then fails in getPreferences.
     */
    public LocalSharedPreferences(Context context) {
        this.context = context;
        // Kotlin callers read the field directly, so it is opened here rather than on first get.
        if (context != null) getPreferences();
    }

    public SharedPreferences getSharedPreferences() {
        return getPreferences();
    }

    public String getString(String key) {
        return getString2(key);
    }

    public Boolean getBoolean(String key) {
        return getBoolean2(key);
    }

    public int getInt(String key) {
        return getInt2(key);
    }

    /**
     * Reads the guestcounts key, falling back to the caller's default rather than null.
     */
    public String getGuestCounts(String defaultValue) {
        return getPreferences().getString("guestcounts", defaultValue);
    }

    /**
     * Opens the file once and reuses it; later calls return the cached object.
     */
    public SharedPreferences getPreferences() {
        if (preferences == null)
            preferences = context.getSharedPreferences("treer", Context.MODE_PRIVATE);

        return preferences;
    }

    /**
     * Missing keys give null here, getBoolean2 gives false and getInt2 gives 0, so a stored 0 or
     * false can't be told from an absent key.
     */
    public String getString2(String key){
        return getPreferences().getString(key,null);
    }

    public Boolean getBoolean2(String key){
        return getPreferences().getBoolean(key,false);
    }

    public int getInt2(String key){
        return getPreferences().getInt(key,0);
    }

    public void putInt(String key, int value) {
        CommonUtils.savePreferenceInt(this,key, value);
    }

    public void putString(String key, String value) {
        CommonUtils.savePreferenceString(this,key, value);
    }

    public void putBoolean(String key, boolean value) {
        CommonUtils.savePreferenceBoolean(this,key, value);
    }

    public void saveValue(String key, String value) {
        putString(key, value);
    }

    public void saveString(String key, String value) {
        putString(key, value);
    }

    public void savePreferenceString(String key, String value) {
        putString(key, value);
    }

    public void savePreferenceInt(String key, int value) {
        putInt(key, value);
    }

    public void savePreferenceBoolean(String key, boolean value) {
        putBoolean(key, value);
    }
}

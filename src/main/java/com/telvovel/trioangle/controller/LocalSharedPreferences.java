package com.telvovel.trioangle.controller;

import android.content.Context;
import android.content.SharedPreferences;

import app.prefs.CommonUtils;

/**
 * Wrapper over the private preference file "treer": reads go to it directly, writes go through
 * CommonUtils.
 */
public class LocalSharedPreferences {

    public SharedPreferences preferences;
    public Context context;

    public LocalSharedPreferences(Context context) {
        this.context = context;
    }

    /**
     * Opened on first use and cached for the life of this wrapper.
     */
    public SharedPreferences getPreferences() {
        if (preferences == null)
            preferences = context.getSharedPreferences("treer", Context.MODE_PRIVATE);

        return preferences;
    }

    /**
     * Missing keys give null here, false from getBoolean2 and 0 from getInt2.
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
}

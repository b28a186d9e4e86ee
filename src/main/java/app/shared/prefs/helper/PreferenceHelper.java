package app.shared.prefs.helper;

import android.content.SharedPreferences;

import com.telvovel.trioangle.controller.LocalSharedPreferences;

/**
 * Writes one string into the app's shared preferences. A null value is stored as null, which
 * readers treat as "not set" (getString returns its default).
 */
public final class PreferenceHelper {

    private PreferenceHelper() {
    }

    public static void savePreference(LocalSharedPreferences preferences, String key, String value) {
        SharedPreferences.Editor editor = preferences.getPreferences().edit();
        editor.putString(key, value);
        editor.apply();
    }
}

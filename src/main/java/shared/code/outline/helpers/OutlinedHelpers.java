package shared.code.outline.helpers;

import android.content.SharedPreferences;
import android.widget.EditText;

import com.telvovel.trioangle.controller.LocalSharedPreferences;

/**
 * Small string and preference steps shared by several screens (called from
 * OtpScreenActivity_ViewBinding).
 */
public final class OutlinedHelpers {

    private OutlinedHelpers() {
    }

    /** The field's text with surrounding spaces removed. */
    public static String readText(EditText editText) {
        return editText.getText().toString().trim();
    }

    /** Stores one string preference. */
    public static void putPreference(LocalSharedPreferences preferences, String key, String value) {
        SharedPreferences.Editor editor = preferences.getPreferences().edit();
        editor.putString(key, value);
        editor.apply();
    }

    /** Appends the number and then the text, e.g. (sb, 880, "") gives "880". */
    public static String concatToString(StringBuilder builder, int number, String text) {
        return builder.append(number).append(text).toString();
    }

    /** Appends both texts. */
    public static String concatStringToString(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}

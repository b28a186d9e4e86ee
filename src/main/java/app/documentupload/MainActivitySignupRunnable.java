/*
 * Builds the sign-up request for MainActivity and sends it only when the activity reports a
 * network connection. With no connection it does nothing. Most fields come from stored
 * preferences, the timezone comes from the device and the password comes from a field on the
 * activity. The reply goes to a RequestCallback built with code 142.
 */
package app.documentupload;

import app.prefs.CommonUtils;

import com.telvovel.trioangle.MainActivity;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.util.RequestCallback;

import java.util.LinkedHashMap;
import java.util.TimeZone;

public final class MainActivitySignupRunnable implements Runnable {

    public final MainActivity activity;

    public MainActivitySignupRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;

        if (activity.isNetworkConnected) {
            ApiService apiService = activity.apiService;

            // A LinkedHashMap keeps the parameters in insertion order.
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            // Each addPreferenceToMap call pairs a preference key with a request key; here
            // firstname is sent as first_name.
            CommonUtils.addPreferenceToMap(activity.localPreferences, "firstname", null, params, "first_name");
            CommonUtils.addPreferenceToMap(activity.localPreferences, "lastname", null, params, "last_name");
            params.put("email", activity.localPreferences.getPreferences().getString("email", null));
            // The device's default zone ID, such as Europe/London.
            params.put("timezone", TimeZone.getDefault().getID());
            CommonUtils.addPreferenceToMap(activity.localPreferences, "DOB", null, params, "dob");
            // The password is kept in memory only, never in the preferences.
            params.put("password", activity.signupPasswordText);
            CommonUtils.addPreferenceToMap(activity.localPreferences, "profilepicture", null, params, "profile_pic");
            CommonUtils.addPreferenceToMap(activity.localPreferences, "languageCode", null, params, "language");
            CommonUtils.addPreferenceToMap(activity.localPreferences, "authType", null, params, "auth_type");
            CommonUtils.addPreferenceToMap(activity.localPreferences, "authId", null, params, "auth_id");

            // The call is handed to a RequestCallback tagged with code 142 and the activity.
            apiService.signup(params).enqueue(new RequestCallback(142, activity));
        }
    }

}

/*
 * Builds the sign-up request for MainFragment and sends it only when the fragment reports internet
 * access; otherwise nothing happens. Profile fields come from the session preferences, the
 * timezone from the device and the password from a field on the fragment. The call goes to
 * CommonUtils.enqueueRequest with code 142.
 */
package app.documentupload;

import app.prefs.CommonUtils;

import com.telvovel.trioangle.MainFragment;
import com.telvovel.trioangle.interfaces.ApiService;

import java.util.LinkedHashMap;

public final class MainFragmentSignupRunnable implements Runnable {
    public final MainFragment fragment;
    public MainFragmentSignupRunnable(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        MainFragment mainFragment = this.fragment;

        if (this.fragment.isInternetAvailable) {
            ApiService apiService = mainFragment.apiService;

            // Insertion order is kept, so parameters appear in the order they are added.
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            // Each call pairs a preference key with a request key; here lastname on the next line
            // maps to last_name.
            CommonUtils.addPreferenceToMap(mainFragment.sessionManager, "firstname", null, params, "first_name");
            CommonUtils.addPreferenceToMap(mainFragment.sessionManager, "lastname", null, params, "last_name");
            params.put("email", mainFragment.sessionManager.getPreferences().getString("email", null));
            // Uses the device's default zone ID, such as Asia/Tokyo.
            params.put("timezone", java.util.TimeZone.getDefault().getID());
            CommonUtils.addPreferenceToMap(mainFragment.sessionManager, "DOB", null, params, "dob");
            // The password is kept in memory only, never in the preferences.
            params.put("password", mainFragment.signupPasswordText);
            CommonUtils.addPreferenceToMap(mainFragment.sessionManager, "profilepicture", null, params, "profile_pic");
            CommonUtils.addPreferenceToMap(mainFragment.sessionManager, "languageCode", null, params, "language");
            CommonUtils.addPreferenceToMap(mainFragment.sessionManager, "authType", null, params, "auth_type");
            CommonUtils.addPreferenceToMap(mainFragment.sessionManager, "authId", null, params, "auth_id");
            // Code 142 and the fragment go with the call to enqueueRequest.
            CommonUtils.enqueueRequest(142, mainFragment, apiService.signup(params));
        }
    }
}

/*
 * Result callback for HomeActivity that expects a Boolean result. When that result is false, it
 * shows the notification_alert message through the activity's shared alert dialog and
 * CommonMethods.
 */
package app.travel.listeners;

import androidx.activity.result.ActivityResultCallback;

import com.jatra.users.R;
import com.telvovel.trioangle.travelling.HomeActivity;

public final class HomeActivityResultCallback implements ActivityResultCallback {
    public final HomeActivity activity;

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        HomeActivity homeActivity = activity;
        // The cast and unboxing need a non-null Boolean. A result of any other type throws
        // ClassCastException.
        Boolean bool = (Boolean) obj;
        if (!bool.booleanValue()) {
            homeActivity.commonMethods.showAlert(homeActivity, homeActivity.alertDialog, homeActivity.getResources().getString(R.string.notification_alert));
        }
    }

    public HomeActivityResultCallback(HomeActivity activity) {
        this.activity = activity;
    }
}

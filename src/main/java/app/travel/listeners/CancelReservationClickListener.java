package app.travel.listeners;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;

import com.jatra.users.R;
import com.telvovel.trioangle.travelling.CancelReservationActivity;
import com.telvovel.trioangle.util.CommonMethods;
import com.telvovel.trioangle.util.RequestCallback;

/**
 * Sends the cancel, decline or preapprove request that fits userType, tripStatus and multipleFlag.
 */
public final class CancelReservationClickListener implements android.view.View.OnClickListener {
    public final CancelReservationActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CancelReservationActivity activity = this.activity;
        // The reason is stored before the connectivity check, so it is kept even when offline.
        activity.reason = activity.reasonInput.getText().toString();
        // "connectivity" is the Context.CONNECTIVITY_SERVICE name. A null manager or null network
        // list counts as offline.
        ConnectivityManager conManager = (ConnectivityManager) activity.getSystemService("connectivity");
        NetworkInfo[] netInfo = null;
        if (conManager != null) {
            netInfo = conManager.getAllNetworkInfo();
        }
        boolean isConnected = false;
        if (netInfo != null) {
            for (int i = 0; i < netInfo.length; i++) {
                if (netInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                    isConnected = true;
                    break;
                }
            }
        }
        activity.connected = isConnected;
        if (activity.connected) {
            // The dialog is shown only if it is not already up, so repeated taps do not stack it.
            if (!activity.progressDialog.isShowing()) {
                activity.progressDialog.show();
            }
            // When userType is 0, status names match ignoring case, with a space or an underscore.
            // A status outside these lists sends no request.
            if (activity.userType == 0) {
                if (activity.tripStatus.equalsIgnoreCase("Pending Trips") || activity.tripStatus.equalsIgnoreCase("Pending_Trips")) {
                    // The access token is read fresh for each call and is null if it was never
                    // saved.
                    activity.apiService.guestCancelPending(activity.localPreferences.getPreferences().getString("access_token", null), activity.reservationId, activity.requestId, activity.reason).enqueue(new RequestCallback(activity));
                } else if (activity.tripStatus.equalsIgnoreCase("Current Trips") || activity.tripStatus.equalsIgnoreCase("Current_Trips") || activity.tripStatus.equalsIgnoreCase("Upcoming Trips") || activity.tripStatus.equalsIgnoreCase("Upcoming_Trips")) {
                    if (activity.multipleFlag.equals("1")) {
                        activity.apiService.guestCancelMultipleReservation(activity.localPreferences.getPreferences().getString("access_token", null), activity.reservationId, activity.requestId, activity.reason).enqueue(new RequestCallback(activity));
                    } else {
                        activity.apiService.guestCancelReservation(activity.localPreferences.getPreferences().getString("access_token", null), activity.reservationId, activity.requestId, activity.reason).enqueue(new RequestCallback(activity));
                    }
                }
            } else if (activity.tripStatus.equals("Pending") || activity.tripStatus.equals("Inquiry")) {
                // userType drops to 0 unless keepUserType is set. Later clicks then take the
                // userType 0 branch.
                if (!activity.keepUserType) {
                    activity.userType = 0;
                }
                if (activity.tripStatus.equals("Inquiry")) {
                    // Inquiry goes to preapprove with a fixed "9" argument in place of requestId.
                    activity.apiService.preapprove(activity.localPreferences.getPreferences().getString("access_token", null), activity.reservationId, "9", activity.reason).enqueue(new RequestCallback(activity));
                } else {
                    activity.apiService.decline(activity.localPreferences.getPreferences().getString("access_token", null), activity.reservationId, activity.requestId, activity.reason).enqueue(new RequestCallback(activity));
                }
            } else if (activity.multipleFlag.equals("1")) {
                activity.apiService.hostCancelMultipleReservation(activity.localPreferences.getPreferences().getString("access_token", null), activity.reservationId, activity.requestId, activity.reason).enqueue(new RequestCallback(activity));
            } else {
                activity.apiService.hostCancelReservation(activity.localPreferences.getPreferences().getString("access_token", null), activity.reservationId, activity.requestId, activity.reason).enqueue(new RequestCallback(activity));
            }
        } else {
            CommonMethods commonMethods = activity.commonMethods;
            String interneterror = activity.getResources().getString(R.string.interneterror);
            EditText editText = activity.reasonInput;
            // The offline message is shown against reasonInput.
            commonMethods.showMessage(interneterror, "", false, 2, editText, editText, activity.getResources(), activity);
        }
    }

    public CancelReservationClickListener(CancelReservationActivity activity) {
        this.activity = activity;
    }
}

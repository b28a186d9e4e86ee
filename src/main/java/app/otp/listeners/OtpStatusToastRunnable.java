/*
 * Holds an OTP screen activity and a JsonResponse, and when run shows the response's status
 * message as a short toast over that activity.
 */
package app.otp.listeners;

import android.widget.Toast;

import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.otp.OtpScreenActivity;

public final class OtpStatusToastRunnable implements Runnable {
    public final OtpScreenActivity activity;
    public final JsonResponse response;

    @Override // java.lang.Runnable
    public final void run() {
        OtpScreenActivity activity = this.activity;
        JsonResponse jsonResponse = this.response;
        // A duration of 0 is Toast.LENGTH_SHORT. Because getStatusMsg is called here, response
        // must not be null.
        Toast.makeText(activity, jsonResponse.getStatusMsg(), 0).show();
    }

    public OtpStatusToastRunnable(OtpScreenActivity activity, JsonResponse response) {
        this.activity = activity;
        this.response = response;
    }
}

/*
 * Failure callback for a Google Play services task that only prints the exception's stack trace;
 * one stateless instance is shared.
 */
package app.host.listeners;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnFailureListener;

public final class SetAddressFailureListener implements OnFailureListener {
    public static final SetAddressFailureListener INSTANCE = new SetAddressFailureListener();

    @Override
    public final void onFailure(Exception exc) {
        if (exc instanceof ApiException) {
            ApiException apiException = (ApiException) exc;
        }
        exc.printStackTrace();
    }
}

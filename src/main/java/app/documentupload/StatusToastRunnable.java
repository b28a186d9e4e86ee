/*
 * Runnable that shows the status message of a JsonResponse as a short toast in the DocumentUpload
 * screen's context.
 */
package app.documentupload;

import android.widget.Toast;

import com.telvovel.trioangle.model.JsonResponse;

/**
 * Shows a toast if the status message in the response is not empty.
 */
public final class StatusToastRunnable implements Runnable {

    public final com.telvovel.trioangle.DocumentUpload documentUpload;
    public final JsonResponse response;
    public StatusToastRunnable(com.telvovel.trioangle.DocumentUpload documentUpload, JsonResponse response) {
        this.documentUpload = documentUpload;
        this.response = response;
    }

    @Override
    public final void run() {
        com.telvovel.trioangle.DocumentUpload documentUpload = this.documentUpload;
        JsonResponse response = this.response;

        // TextUtils.isEmpty is true for both null and zero-length text, so a missing message shows
        // nothing.
        if (!android.text.TextUtils.isEmpty(response.getStatusMsg())) {
            // A duration of 0 is Toast.LENGTH_SHORT.
            android.widget.Toast toast = Toast.makeText(documentUpload.context, response.getStatusMsg(), 0);
            toast.show();
        }
    }
}

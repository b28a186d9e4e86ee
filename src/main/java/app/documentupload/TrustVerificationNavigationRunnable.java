/*
 * Runnable that moves from the document upload screen to TrustVerification. It marks the source
 * page on the intent, starts the screen with a right-slide animation and finishes the upload
 * screen so the back button does not return to it.
 */
package app.documentupload;

import android.content.Intent;

import com.telvovel.trioangle.profile.TrustVerification;

/**
 * Navigates to the Trust and Verification Page.
 */
public final class TrustVerificationNavigationRunnable implements Runnable {
    public final com.telvovel.trioangle.DocumentUpload documentUpload;
    public TrustVerificationNavigationRunnable(com.telvovel.trioangle.DocumentUpload documentUpload) {
        this.documentUpload = documentUpload;
    }

    @Override
    public final void run() {
        com.telvovel.trioangle.DocumentUpload documentUpload = this.documentUpload;

        Intent intent = (new Intent(documentUpload.getApplicationContext(), TrustVerification.class));
        // The lastPage extra names DocumentUpload as the origin.
        intent.putExtra("lastPage", "DocumentUpload");
        documentUpload.startActivity(intent, android.app.ActivityOptions.makeCustomAnimation(documentUpload.getApplicationContext(), com.jatra.users.R.anim.trans_right_in, com.jatra.users.R.anim.trans_right_out).toBundle());
        // Closing happens after the launch so the new screen takes over.
        documentUpload.finish();
    }
}

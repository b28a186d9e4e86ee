/*
 * Runnable that leaves the document upload screen for HomeActivity. It starts the activity with a
 * right-slide transition, then finishes the current screen so it no longer sits in the back stack.
 */
package app.documentupload;

import android.content.Intent;

import com.telvovel.trioangle.travelling.HomeActivity;

/**
 * Navigates to the Home Page.
 */
public final class HomeNavigationRunnable implements Runnable {
    public final com.telvovel.trioangle.DocumentUpload documentUpload;
    public HomeNavigationRunnable(com.telvovel.trioangle.DocumentUpload documentUpload) {
        this.documentUpload = documentUpload;
    }

    @Override
    public final void run() {
        com.telvovel.trioangle.DocumentUpload documentUpload = this.documentUpload;

        Intent intent = (new Intent(documentUpload.getApplicationContext(), HomeActivity.class));
        // Marks DocumentUpload as the page the navigation came from.
        intent.putExtra("lastPage", "DocumentUpload");
        documentUpload.startActivity(intent, android.app.ActivityOptions.makeCustomAnimation(documentUpload.getApplicationContext(), com.jatra.users.R.anim.trans_right_in, com.jatra.users.R.anim.trans_right_out).toBundle());
        // Called after startActivity so the new screen is already launched when this one closes.
        documentUpload.finish();
    }
}

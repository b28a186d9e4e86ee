/*
 * Runnable that moves from the document upload screen to HomeActivity. It tags the intent with the
 * source page, starts it with a right-slide animation and finishes the upload screen.
 */
package app.documentupload;

import android.content.Intent;

import com.telvovel.trioangle.travelling.HomeActivity;

/**
 * Navigates to the Home Page.
 */
public final class HomeNavigationRunnable3 implements Runnable {
    public final com.telvovel.trioangle.DocumentUpload documentUpload;
    public HomeNavigationRunnable3(com.telvovel.trioangle.DocumentUpload documentUpload) {
        this.documentUpload = documentUpload;
    }

    @Override
    public final void run() {
        com.telvovel.trioangle.DocumentUpload documentUpload = this.documentUpload;

        Intent intent = (new Intent(documentUpload.getApplicationContext(), HomeActivity.class));
        // The value DocumentUpload identifies the screen that started the navigation.
        intent.putExtra("lastPage", "DocumentUpload");
        documentUpload.startActivity(intent, android.app.ActivityOptions.makeCustomAnimation(documentUpload.getApplicationContext(), com.jatra.users.R.anim.trans_right_in, com.jatra.users.R.anim.trans_right_out).toBundle());
        // Closing the upload screen after the launch keeps it out of the back stack.
        documentUpload.finish();
    }
}

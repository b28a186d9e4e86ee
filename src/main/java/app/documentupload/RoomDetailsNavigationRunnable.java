/*
 * Runnable that leaves the document upload screen for Room_details. It starts that screen with a
 * right-slide transition, then finishes the upload screen so it is removed from the back stack.
 */
package app.documentupload;

import android.content.Intent;

import com.telvovel.trioangle.travelling.Room_details;

/**
 * Navigates to the Room Details Page.
 */
public final class RoomDetailsNavigationRunnable implements Runnable {
    public final com.telvovel.trioangle.DocumentUpload documentUpload;
    public RoomDetailsNavigationRunnable(com.telvovel.trioangle.DocumentUpload documentUpload) {
        this.documentUpload = documentUpload;
    }

    @Override
    public final void run() {
        com.telvovel.trioangle.DocumentUpload documentUpload = this.documentUpload;

        Intent intent = (new Intent(documentUpload.getApplicationContext(), Room_details.class));
        // Marks DocumentUpload as the page the navigation came from.
        intent.putExtra("lastPage", "DocumentUpload");
        documentUpload.startActivity(intent, android.app.ActivityOptions.makeCustomAnimation(documentUpload.getApplicationContext(), com.jatra.users.R.anim.trans_right_in, com.jatra.users.R.anim.trans_right_out).toBundle());
        // Runs after the launch so the room details screen replaces this one.
        documentUpload.finish();
    }
}

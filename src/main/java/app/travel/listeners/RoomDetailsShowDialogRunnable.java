/*
 * When run, shows the Room_details loading dialog, checking isShowing first so that a dialog
 * already on screen is left as it is.
 */
package app.travel.listeners;

import com.telvovel.trioangle.travelling.Room_details;

public final class RoomDetailsShowDialogRunnable implements Runnable {
    public final Room_details roomDetails;

    @Override // java.lang.Runnable
    public final void run() {
        Room_details room_details = roomDetails;
        if (!room_details.loadingDialog.isShowing()) {
            room_details.loadingDialog.show();
        }
    }

    public RoomDetailsShowDialogRunnable(Room_details roomDetails) {
        this.roomDetails = roomDetails;
    }
}

/*
 * Shows the "select beds type" message through the activity's commonMethods helper, passing the
 * activity's LL view, its resources and the activity itself.
 */
package host.multiroom.bedsetup;

import com.jatra.users.R;
import com.telvovel.trioangle.host.multiplerooms.rooms.LYS_Rooms_Beds1;

public final class BedsTypeSetupRunnable implements Runnable {
    public final LYS_Rooms_Beds1 activity;

    @Override
    public final void run() {
        LYS_Rooms_Beds1 roomsBedsActivity = this.activity;
        roomsBedsActivity.commonMethods.showMessage(roomsBedsActivity.getResources().getString(R.string.select_beds_type), "", false, 2, roomsBedsActivity.LL, roomsBedsActivity.getResources(), roomsBedsActivity);
    }

    public BedsTypeSetupRunnable(LYS_Rooms_Beds1 activity) {
        this.activity = activity;
    }
}

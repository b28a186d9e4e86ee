/*
 * Requests the blocked-date calendar for the room and sub-room ids saved under "selectedroomid"
 * and "SubRoomId", the keys MultipleRoomClickListener also writes.
 */
package host.calendar.click;

import android.util.Log;

import app.prefs.CommonUtils;

import com.telvovel.trioangle.host.tabs.HostCalenderFragment;
import com.telvovel.trioangle.util.RequestCallback;

public final class CalendarSubRoomSelectedRunnable implements Runnable {
    public final HostCalenderFragment fragment;

    @Override
    public final void run() {
        this.fragment.selectedRoomId = this.fragment.prefs.getPreferences().getString("selectedroomid", null);
        this.fragment.subRoomId = this.fragment.prefs.getPreferences().getString("SubRoomId", null);
        // Both ids are read again from preferences on each run and must be non-null and non-empty;
        // otherwise nothing is sent.
        if (this.fragment.selectedRoomId != null && this.fragment.subRoomId != null && !this.fragment.selectedRoomId.equals("") && !this.fragment.subRoomId.equals("")) {
            StringBuilder message = CommonUtils.newBuilder("subCalendarList: roomid =");
            message.append(this.fragment.selectedRoomId);
            message.append("  SubRoomId =");
            message.append(this.fragment.subRoomId);
            Log.d("##HostCalenderFragment", message.toString());
            Log.d("##HostCalenderFragment", "onSubRoomSelected: sub_rooms/rooms_list_calendar Api call  => REQ_HOSTLOAD_SUBROOM");
            // The result reaches the fragment through RequestCallback with code 159, the same code
            // CalendarSubRoomRequestRunnable uses.
            this.fragment.apiService.subRoomsBlockedDateListCalendar(this.fragment.accessToken, this.fragment.selectedRoomId, this.fragment.subRoomId).enqueue(new RequestCallback(159, this.fragment));
        }
    }

    public CalendarSubRoomSelectedRunnable(HostCalenderFragment fragment) {
        this.fragment = fragment;
    }
}

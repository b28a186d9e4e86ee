/*
 * Requests the blocked-date calendar of a sub-room for the room saved under "selectedroomid", once
 * a non-empty id is stored. The sub-room sent is the first multiple room of the first loaded
 * calendar entry; the saved "SubRoomId" is only logged.
 */
package host.calendar.click;

import android.util.Log;

import app.prefs.CommonUtils;

import com.telvovel.trioangle.host.tabs.HostCalenderFragment;
import com.telvovel.trioangle.util.RequestCallback;

public final class CalendarSubRoomRequestRunnable implements Runnable {
    public final HostCalenderFragment fragment;

    @Override
    public final void run() {
        this.fragment.selectedRoomId = this.fragment.prefs.getPreferences().getString("selectedroomid", null);
        this.fragment.subRoomId = this.fragment.prefs.getPreferences().getString("SubRoomId", null);
        String selectedRoomId = this.fragment.selectedRoomId;
        if (selectedRoomId != null && !selectedRoomId.equals("")) {
            StringBuilder message = CommonUtils.newBuilder("onSuccessCalendarLoad: roomid =");
            message.append(this.fragment.selectedRoomId);
            message.append("  SubRoomId =");
            message.append(this.fragment.subRoomId);
            Log.d("##HostCalenderFragment", message.toString());
            Log.d("##HostCalenderFragment", "onSuccessCalendarLoad: sub_rooms/rooms_list_calendar Api call  => REQ_HOSTLOAD_SUBROOM");
            // calendarListModels must already hold at least one entry with at least one multiple
            // room, or get(0) throws. The response reaches the fragment through RequestCallback
            // with code 159, the same code CalendarSubRoomSelectedRunnable uses.
            this.fragment.apiService.subRoomsBlockedDateListCalendar(this.fragment.accessToken, this.fragment.selectedRoomId, "" + this.fragment.calendarListModels.get(0).getMultiple_rooms().get(0).getId()).enqueue(new RequestCallback(159, this.fragment));
        }
    }

    public CalendarSubRoomRequestRunnable(HostCalenderFragment fragment) {
        this.fragment = fragment;
    }
}

/*
 * Click handler that sends a tap on the room about list's back control to the activity's
 * onBackPressed, giving it the system back behaviour.
 */
package app.travel.listeners;

import android.view.View;

import com.telvovel.trioangle.travelling.RoomAboutList;

public final class RoomAboutBackListener implements android.view.View.OnClickListener {
    public final RoomAboutList activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        activity.onBackPressed();
    }

    public RoomAboutBackListener(RoomAboutList activity) {
        this.activity = activity;
    }
}

/*
 * Click handler for the trip's room image. It saves the activity's roomId at click time under
 * "selectedroomid", clears the stored selected price, and opens the room details screen.
 */
package com.telvovel.trioangle.travelling;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

/* Stores the selected room and opens its details. */
public class TripRoomClickListener implements View.OnClickListener {
    public final TripsSubDetails activity;

    @Override
    public void onClick(View v) {

        System.out.println("inComing check one two");

        this.activity.sharedPreferences.getPreferences().edit().putString("selectedroomid", this.activity.roomId).apply();
        // The price is cleared with a second editor. Putting null under a key removes it, so no
        // value from an earlier room stays behind.
        SharedPreferences.Editor editor = this.activity.sharedPreferences.getPreferences().edit();
        editor.putString("selectedroomprice",null);
        editor.apply();
        Intent in=new Intent(this.activity.getApplicationContext(), Room_details.class);
        this.activity.startActivity(in);

    }

    public TripRoomClickListener(TripsSubDetails activity) {
        this.activity = activity;
    }
}

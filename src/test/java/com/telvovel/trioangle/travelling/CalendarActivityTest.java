/*
 * Picks a date range on the calendar opened from the Explore tab, then checks both the stored
 * dates and the label shown. It also checks the home feed reloaded after saving, whose sections
 * must leave out the room blocked within that range.
 */
package com.telvovel.trioangle.travelling;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.jatra.users.R;

import org.junit.Test;

import java.util.Arrays;
import java.util.GregorianCalendar;

public class CalendarActivityTest extends ExploreTabTest {

    @Test
    public void pickedDatesAreStoredShownAndLeaveOutTheRoomBlockedThen() {
        HomeActivity home = openExplore();
        tap(home.findViewById(R.id.tv_dates));
        // The dates tap records 0 here before the calendar opens.
        assertEquals("0", prefs().getString("isCheckAvailability", null));
        CalendarActivity calendar = follow(home, CalendarActivity.class);

        // 13 to 16 Feb 2027: the loft by the Tagus is blocked on the 14th and 15th.
        calendar.onDayPicked(new GregorianCalendar(2027, 1, 13).getTime());
        calendar.onDayPicked(new GregorianCalendar(2027, 1, 16).getTime());
        assertEquals("13 Feb", ((TextView) calendar.findViewById(R.id.calendar_checkin)).getText().toString());
        tap(calendar.findViewById(R.id.calendar_save));
        // Stored as dd-MM-yyyy, so 13 February 2027 becomes 13-02-2027.
        assertEquals("13-02-2027", prefs().getString("searchcheckin", null));
        assertEquals("16-02-2027", prefs().getString("searchcheckout", null));

        HomeActivity again = follow(calendar, HomeActivity.class);
        // The home screen reloads its feed for the new dates, so the labels and rooms are read
        // only after the list fills.
        waitForFeed(again);
        assertEquals("13 Feb - 16 Feb", ((TextView) again.findViewById(R.id.tv_dates)).getText().toString());
        // The home feed's sections without the loft, which is blocked then.
        assertEquals(Arrays.asList("Villa with pool in Comporta", "Surf room in Ericeira", "Beach hut in Shirahama",
                        "Machiya with moss garden", "Azulejo house in Alfama", "Porto riverside flat",
                        "Machiya with moss garden", "Villa with pool in Comporta", "Tatami room in Arashiyama"),
                textsOf(again.findViewById(R.id.rvDetailList), R.id.tv_item_name));
    }
}

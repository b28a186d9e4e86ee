/*
 * Drives the host's calendar tab: setting the nightly price, blocking and freeing dates, and
 * blocking some rooms of one sub-room, with checks against api's store. Each test opens the host
 * home for the same host, selects the calendar tab and waits for a listing title before touching
 * the calendar. Dates are picked on HostCalendarPickerView as Date values from date(), which is
 * midnight of the day in the device zone. The same values are then looked up in blockedDays, so
 * the two must agree. subRoom adds sub-rooms to listing 101 and marks that listing as multiple.
 */
package com.telvovel.trioangle.host.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.jatra.users.R;
import com.squareup.timessquare.HostCalendarPickerView;
import com.telvovel.trioangle.AppTest;
import com.telvovel.trioangle.host.HostHome;
import com.telvovel.trioangle.liststep.StepActivity;


import org.junit.Test;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

public class HostCalenderFragmentTest extends AppTest {

    /** The host sets a nightly price, blocks two dates, and the calendar shows them blocked from the stand-in. */
    @Test
    public void hostBlocksDatesAtAPrice() {
        HostHome host = startAsHost();
        host.selectTab(HostHome.TAB_CALENDAR);
        waitUntil(() -> texts(host.getWindow().getDecorView()).contains("Sunny loft by the Tagus"));
        // The listing the calendar shows is read from the "treer" preferences the app writes, so
        // the later store lookup uses the same id.
        String roomId = context().getSharedPreferences("treer", Context.MODE_PRIVATE).getString("selectedroomid", null);

        host.findViewById(R.id.hostcalendar_nightly_price).performClick();
        StepActivity step = follow(host, StepActivity.class);
        EditText price = step.findViewById(R.id.price_edittext);
        price.setText("150");
        step.findViewById(R.id.setprice_title).performClick();
        // The step must finish as soon as the price is saved, with no wait in between.
        assertTrue(step.isFinishing());
        // Brings the host screen back so its price field can show the value just set.
        returnTo(host);
        assertEquals("150", ((TextView) host.findViewById(R.id.nightlyprice_edittext)).getText().toString());

        HostCalendarPickerView calendar = host.findViewById(R.id.calendar_view);
        // Two consecutive days, 20 and 21 days from today; selectDate must accept each one.
        LocalDate a = LocalDate.now().plusDays(20), b = a.plusDays(1);
        assertTrue(calendar.selectDate(date(a)) && calendar.selectDate(date(b)));
        View panel = host.findViewById(R.id.hostcalendar_bottom);
        // Picking dates must show the bottom panel that holds the blocked and available choices
        // and the save button.
        assertEquals(View.VISIBLE, panel.getVisibility());
        ((RadioButton) host.findViewById(R.id.blocked)).setChecked(true);
        host.findViewById(R.id.hostcalendar_save).performClick();
        // blockedDays holds epoch milliseconds, so the check uses date(a).getTime(), which is
        // midnight of a in the device zone.
        waitUntil(() -> calendar.blockedDays.contains(date(a).getTime()));

        JsonObject listing = api.store().listing(roomId);
        assertEquals(150, listing.get("price").getAsInt());
        // LocalDate.toString gives the ISO yyyy-MM-dd form, which is searched for in the JSON text
        // of the stored list.
        assertTrue(listing.get("blocked_dates").toString(), listing.get("blocked_dates").toString().contains(b.toString()));
        // The tab opened again reads the blocked dates back from the stand-in.
        BottomNavigationView tabs = host.findViewById(R.id.host_bottom_navigation);
        // Leaving the tab and coming back, then finding the calendar view anew, checks that the
        // blocked day is shown again after reloading.
        tabs.setSelectedItemId(R.id.host_tab_listing);
        settle();
        tabs.setSelectedItemId(R.id.host_tab_calendar);
        settle();
        HostCalendarPickerView again = host.findViewById(R.id.calendar_view);
        waitUntil(() -> again.blockedDays.contains(date(b).getTime()));
    }

    /** A date the host blocked on a single listing is made available again: the stand-in frees it. */
    @Test
    public void hostFreesABlockedDate() {
        HostHome host = startAsHost();
        host.selectTab(HostHome.TAB_CALENDAR);
        waitUntil(() -> texts(host.getWindow().getDecorView()).contains("Sunny loft by the Tagus"));
        HostCalendarPickerView calendar = host.findViewById(R.id.calendar_view);
        // This date must already be blocked in the store's data for listing 101, and the wait
        // shows the calendar has loaded it.
        LocalDate blocked = LocalDate.parse("2027-02-14");
        waitUntil(() -> calendar.blockedDays.contains(date(blocked).getTime()));
        assertTrue(calendar.selectDate(date(blocked)));
        click(host, R.id.available);
        click(host, R.id.hostcalendar_save);
        waitUntil(() -> !calendar.blockedDays.contains(date(blocked).getTime()));
        // After the date is freed, the stored list must equal this exact JSON text, holding only
        // the remaining entry.
        assertEquals("[\"2027-02-15\"]", api.store().listing(101).get("blocked_dates").toString());
    }

    /** In a listing with sub-rooms the host picks the second sub-room and blocks two of its three rooms on a date. */
    @Test
    public void hostBlocksRoomsOfThePickedSubRoom() {
        // Blue room is added first and Green room second, so Green is position 1 in the sub-room
        // list; green keeps its id for the store check.
        subRoom("Blue room", 1, 45);
        int green = subRoom("Green room", 3, 60);
        HostHome host = startAsHost();
        host.selectTab(HostHome.TAB_CALENDAR);
        // Before any pick, the first sub-room's name is shown as the current title.
        waitUntil(() -> "Blue room".equals(text(host, R.id.calendar_list_title1)));

        host.findViewById(R.id.calendar_list1).performClick();
        RecyclerView subRooms = host.findViewById(R.id.subroom_recyclerview);
        settle();
        // Position 1 is Green room, and its price of 60 appearing confirms the switch.
        subRooms.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.calendar_list).performClick();
        waitUntil(() -> "60".equals(text(host, R.id.nightlyprice_edittext)));
        assertEquals("Green room", text(host, R.id.calendar_list_title1));

        host.findViewById(R.id.tv_noofRoom).performClick();
        RecyclerView counts = host.findViewById(R.id.rvPreviewSubRoom1);
        settle();
        // number_of_rooms 3 gives three choices in the count list.
        assertEquals(3, counts.getAdapter().getItemCount());
        counts.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.sp_textview).performClick();
        // Picking position 1 of the count list sets the count shown to 2.
        assertEquals("2", text(host, R.id.tv_noofRoom));

        LocalDate day = LocalDate.now().plusDays(12);
        assertTrue(((HostCalendarPickerView) host.findViewById(R.id.calendar_view)).selectDate(date(day)));
        ((RadioButton) host.findViewById(R.id.blocked)).setChecked(true);
        host.findViewById(R.id.hostcalendar_save).performClick();
        JsonObject stored = api.store().byId("sub_rooms", green);
        // stored is fetched once, so this wait relies on byId returning the store's own object,
        // which the save then changes under the ISO day key.
        waitUntil(() -> stored.has("blocked_rooms") && stored.getAsJsonObject("blocked_rooms").has(day.toString()));
        assertEquals(2, stored.getAsJsonObject("blocked_rooms").get(day.toString()).getAsInt());
    }

    /**
     * Adds a sub-room to listing 101 for user 2, priced in EUR, and returns the id the store
     * assigns. It also sets is_multiple on listing 101.
     */
    private int subRoom(String name, int rooms, int night) {
        JsonObject sub = new JsonObject();
        sub.addProperty("room_id", 101);
        sub.addProperty("user_id", 2);
        sub.addProperty("name", name);
        sub.addProperty("currency_code", "EUR");
        sub.addProperty("night", night);
        sub.addProperty("number_of_rooms", rooms);
        api.store().add("sub_rooms", sub);
        api.store().byId("listings", 101).addProperty("is_multiple", 1);
        // The id is read back from sub itself, so add must set it on this same object.
        return sub.get("id").getAsInt();
    }

    private static String text(HostHome host, int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }

    private static Date date(LocalDate day) {
        return Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    private HostHome startAsHost() {
        return hostHome("tomas@example.test");
    }
}

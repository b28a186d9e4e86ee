package com.telvovel.trioangle.host.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;


import com.google.gson.JsonObject;
import com.jatra.users.R;
import com.squareup.timessquare.HostCalendarPickerView;
import com.telvovel.trioangle.AppTest;
import com.telvovel.trioangle.host.HostHome;
import com.telvovel.trioangle.liststep.StepActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;

import java.lang.reflect.Method;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

public class HostCalenderFragmentTest extends AppTest {

    /** The host sets a nightly price, blocks two dates, and the calendar shows them blocked from the stand-in. */
    @Test
    public void hostBlocksDatesAtAPrice() throws Exception {
        HostHome host = startAsHost();
        host.selectTab(HostHome.TAB_CALENDAR);
        waitUntil(() -> texts(host.getWindow().getDecorView()).contains("Sunny loft by the Tagus"));
        String roomId = context().getSharedPreferences("treer", Context.MODE_PRIVATE).getString("selectedroomid", null);

        host.findViewById(R.id.hostcalendar_nightly_price).performClick();
        StepActivity step = follow(host, StepActivity.class);
        EditText price = step.findViewById(R.id.price_edittext);
        price.setText("150");
        step.findViewById(R.id.setprice_title).performClick();
        assertTrue(step.isFinishing());
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(host);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(host);
        Method postResume = Activity.class.getDeclaredMethod("onPostResume");
        postResume.setAccessible(true);
        postResume.invoke(host); // resumes the tab's fragment, as on return to the screen
        assertEquals("150", ((TextView) host.findViewById(R.id.nightlyprice_edittext)).getText().toString());

        HostCalendarPickerView calendar = host.findViewById(R.id.calendar_view);
        LocalDate a = LocalDate.now().plusDays(20), b = a.plusDays(1);
        assertTrue(calendar.selectDate(date(a)) && calendar.selectDate(date(b)));
        View panel = host.findViewById(R.id.hostcalendar_bottom);
        assertEquals(View.VISIBLE, panel.getVisibility());
        ((RadioButton) host.findViewById(R.id.blocked)).setChecked(true);
        host.findViewById(R.id.hostcalendar_save).performClick();
        waitUntil(() -> calendar.blockedDays.contains(date(a).getTime()));

        JsonObject listing = api.store().listing(roomId);
        assertEquals(150, listing.get("price").getAsInt());
        assertTrue(listing.get("blocked_dates").toString(), listing.get("blocked_dates").toString().contains(b.toString()));
        // The tab built again reads the blocked dates back from the stand-in.
        host.selectedTab = 0;
        host.showTab(HostHome.TAB_CALENDAR);
        settle();
        HostCalendarPickerView again = host.findViewById(R.id.calendar_view);
        waitUntil(() -> again.blockedDays.contains(date(b).getTime()));
    }

    private static Date date(LocalDate day) {
        return Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    private HostHome startAsHost() {
        return hostHome("tomas@example.test");
    }
}

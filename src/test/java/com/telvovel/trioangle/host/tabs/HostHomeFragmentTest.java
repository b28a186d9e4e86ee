/*
 * Covers the host home tab in two ways. The first test reaches it from the guest side through the
 * splash screen, the profile tab and the switch screen, then opens a reservation. The second test
 * loads reservations page by page as the list scrolls. The first test advances the main looper by
 * each screen's own delay constant, so the next activity starts without real waiting. The second
 * copies reservation 501 into five more, and rows counts only entries whose type is "item".
 */
package com.telvovel.trioangle.host.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.jatra.users.R;
import com.telvovel.trioangle.AppTest;
import com.telvovel.trioangle.adapter.host.ReservationListAdapter;
import com.telvovel.trioangle.model.host.ReservationDetailsModel;
import com.telvovel.trioangle.commontripdetail.CommonTripDetailsActivity;
import com.telvovel.trioangle.host.HostHome;
import com.telvovel.trioangle.host.Switch_to_HostActivity;
import com.telvovel.trioangle.newhome.views.SplashActivity;
import com.telvovel.trioangle.travelling.HomeActivity;

import org.junit.Test;

import java.time.Duration;

public class HostHomeFragmentTest extends AppTest {

    /** A host switches to hosting from the profile tab, sees the reservation the stand-in holds and opens it. */
    @Test
    public void hostSwitchesToHostingAndOpensAReservation() {
        signIn("tomas@example.test");
        SplashActivity splash = start(SplashActivity.class, null);
        // Advances the main looper by SPLASH_DELAY_MS so the splash screen's delayed start of the
        // home screen runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY_MS));
        HomeActivity home = follow(splash, HomeActivity.class);
        settle();
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.profile);
        settle();
        home.findViewById(R.id.switch_to).performClick();
        Switch_to_HostActivity sw = follow(home, Switch_to_HostActivity.class);
        // Same as for the splash screen: the looper is advanced by the switch screen's own delay
        // before HostHome is followed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Switch_to_HostActivity.SWITCH_DELAY_MS));
        HostHome host = follow(sw, HostHome.class);
        waitUntil(() -> texts(host.getWindow().getDecorView()).contains("Maya"));
        String shown = texts(host.getWindow().getDecorView()).toString();
        // The stay is shown as dd-MM-yyyy dates joined by " - ".
        assertTrue(shown, shown.contains("Sunny loft by the Tagus") && shown.contains("10-03-2027 - 14-03-2027"));

        RecyclerView list = host.findViewById(R.id.reservationlist);
        // The row at position 1 is opened; its details screen must show the same guest name as the
        // list.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        CommonTripDetailsActivity details = follow(host, CommonTripDetailsActivity.class);
        waitUntil(() -> texts(details.getWindow().getDecorView()).toString().contains("Maya"));
    }

    /** Six reservations with pages of four: the first page shows four, scrolling to the end loads the rest. */
    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        JsonObject first = api.store().byId("reservations", 501);
        // Five copies plus reservation 501 itself make six. Each copy gets a new id and a
        // one-night stay from day i to day i+1, so i=5 gives checkin day 05 and checkout day 06.
        for (int i = 1; i <= 5; i++) {
            JsonObject r = first.deepCopy();
            r.addProperty("id", api.store().nextId("reservations"));
            r.addProperty("checkin", "2027-05-0" + i);
            r.addProperty("checkout", "2027-05-0" + (i + 1));
            api.store().add("reservations", r);
        }
        HostHome host = startAsHost();
        RecyclerView list = host.findViewById(R.id.reservationlist);
        // The header shows the full total of 6 even though only the first page of rows has loaded.
        waitUntil(() -> texts(host.getWindow().getDecorView()).contains("You have 6 reservations"));
        // Only the first page of four is in the adapter before any scroll.
        assertEquals(4, rows(host));
        NestedScrollView scroll = host.findViewById(R.id.nsv_explore);
        // Scrolling to the full height of the content reaches the end of the list; the next page
        // must then add the last two rows, making six.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        waitUntil(() -> rows(host) == 6);
    }

    /** Reservation rows in the list (the adapter's items, loading rows aside). */
    private static int rows(HostHome host) {
        RecyclerView list = host.findViewById(R.id.reservationlist);
        int n = 0;
        // items is read untyped, so each entry is cast to ReservationDetailsModel to check its
        // type.
        for (Object item : ((ReservationListAdapter) list.getAdapter()).items) {
            if ("item".equals(((ReservationDetailsModel) item).getType())) n++;
        }
        return n;
    }

    private HostHome startAsHost() {
        return hostHome("tomas@example.test");
    }
}

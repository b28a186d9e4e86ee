package com.telvovel.trioangle.travelling;

import static com.telvovel.trioangle.travelling.WishlistsTest.find;
import static com.telvovel.trioangle.travelling.WishlistsTest.launch;
import static com.telvovel.trioangle.travelling.WishlistsTest.shown;
import static com.telvovel.trioangle.travelling.WishlistsTest.tab;
import static com.telvovel.trioangle.travelling.WishlistsTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.jatra.users.R;
import com.telvovel.trioangle.AppTest;
import com.telvovel.trioangle.commontripdetail.CommonTripDetailsActivity;
import com.telvovel.trioangle.host.PreAcceptActivity;

import org.junit.Test;

/** Issue 8: trips and reservations, signed in as a guest (from the launcher) or a host. */
public class TripsTest extends AppTest {

    static String shownIn(Activity a) {
        return String.join(" | ", texts(a.getWindow().getDecorView()));
    }

    String status(int reservation) {
        return api.store().byId("reservations", reservation).get("status").getAsString();
    }

    /** The reservation page as a host reaches it (the Intent NotificationUtils sends for a booking). */
    CommonTripDetailsActivity hostReservation(String email, String reservation) {
        signIn(email);
        context().getSharedPreferences("treer", Context.MODE_PRIVATE).edit().putInt("isHost", 1).apply();
        Intent intent = new Intent(context(), CommonTripDetailsActivity.class)
                .putExtra("reservationid", reservation).putExtra("isHost", 1);
        CommonTripDetailsActivity page = start(CommonTripDetailsActivity.class, intent);
        waitUntil(() -> shownIn(page).contains("Machiya with moss garden"));
        return page;
    }

    @Test
    public void guestSeesTripsByTypeAndCancelsAnUpcomingOne() {
        signIn("maya@example.test");
        HomeActivity home = launch();
        tab(home, R.id.trip);
        waitUntil(() -> shown(home).contains("Upcoming Trips"));
        assertTrue(shown(home).contains("Previous Trips"));
        tapRow(home, "Upcoming Trips");
        waitUntil(() -> shown(home).contains("Sunny loft by the Tagus"));
        tapRow(home, "Sunny loft by the Tagus");
        CommonTripDetailsActivity page = follow(home, CommonTripDetailsActivity.class);
        waitUntil(() -> shownIn(page).contains("Sunny loft by the Tagus"));
        System.out.println("reservation: " + shownIn(page));
        page.findViewById(R.id.tvReservationCancel).performClick();
        CancelReservationActivity cancel = follow(page, CancelReservationActivity.class);
        ((EditText) cancel.findViewById(R.id.cancel_reason)).setText("Plans changed");
        cancel.findViewById(R.id.cancel_submit).performClick();
        waitUntil(cancel::isFinishing);
        assertEquals("Cancelled", status(501));
        home.onBackPressed();
        waitUntil(() -> shown(home).contains("Previous Trips"));
        assertFalse(shown(home).contains("Upcoming Trips"));
    }

    @Test
    public void hostDeclinesAPendingRequest() {
        CommonTripDetailsActivity page = hostReservation("aiko@example.test", "502");
        System.out.println("host page: " + shownIn(page));
        page.findViewById(R.id.tvReservationCancel).performClick();
        CancelReservationActivity decline = follow(page, CancelReservationActivity.class);
        assertEquals(decline.getString(R.string.decline), ((android.widget.TextView) decline.findViewById(R.id.cancel_title)).getText().toString());
        ((EditText) decline.findViewById(R.id.cancel_reason)).setText("Dates taken");
        decline.findViewById(R.id.cancel_submit).performClick();
        waitUntil(decline::isFinishing);
        assertEquals("Declined", status(502));
    }

    @Test
    public void hostPreAcceptsAPendingRequest() {
        CommonTripDetailsActivity page = hostReservation("aiko@example.test", "502");
        page.findViewById(R.id.tvTripAction).performClick();
        PreAcceptActivity preAccept = follow(page, PreAcceptActivity.class);
        ((EditText) preAccept.findViewById(R.id.preaccept_message)).setText("Welcome!");
        preAccept.findViewById(R.id.preaccept_submit).performClick();
        waitUntil(preAccept::isFinishing);
        assertEquals("Pre-Accepted", status(502));
    }
}

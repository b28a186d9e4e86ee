/*
 * Drives the trips tab and the reservation page against api.store(), reusing WishlistsTest's
 * launch, tab, tapRow, shown and find helpers. Guests reach CommonTripDetailsActivity by tapping
 * rows on the trips tab or through an Intent carrying reservationid, setTripType and isHost 0;
 * hosts reach it through hostReservation's Intent with isHost 1. Each action then passes through
 * CancelReservationActivity or PreAcceptActivity. Outcomes are read back from the reservation's
 * status field in the store, or from the call names recorded by api.calls().
 */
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

/** Trips and reservations, signed in as a guest (from the launcher) or a host. */
public class TripsTest extends AppTest {

    /**
     * Joining with " | " keeps the texts of neighbouring views apart, so a contains check matches
     * text within one view rather than across two.
     */
    static String shownIn(Activity a) {
        return String.join(" | ", texts(a.getWindow().getDecorView()));
    }

    /**
     * Reads the stored status field directly; a reservation missing from the store makes get throw
     * instead of returning a value.
     */
    String status(int reservation) {
        return api.store().byId("reservations", reservation).get("status").getAsString();
    }

    /** The reservation page as a host reaches it (the Intent NotificationUtils sends for a booking). */
    CommonTripDetailsActivity hostReservation(String email, String reservation) {
        signIn(email);
        // The request was made today, so the host still has time to answer it.
        api.store().byId("reservations", reservation).addProperty("created_at", java.time.LocalDate.now().toString());
        // The host flag is written to the "treer" preferences as well as passed in the Intent
        // below.
        context().getSharedPreferences("treer", Context.MODE_PRIVATE).edit().putInt("isHost", 1).apply();
        Intent intent = new Intent(context(), CommonTripDetailsActivity.class)
                .putExtra("reservationid", reservation).putExtra("isHost", 1);
        // The reservation id travels as a String extra, as in guestCancels, which converts its int
        // with String.valueOf.
        CommonTripDetailsActivity page = start(CommonTripDetailsActivity.class, intent);
        // Returns only once the room name is on screen, so callers can read the page's texts at
        // once.
        waitUntil(() -> shownIn(page).contains("Machiya with moss garden"));
        return page;
    }
    /** The rooms of the trips list of one type, as its adapter holds them (rows scroll off). */
    static java.util.List<String> tripRows(HomeActivity home) {
        // A missing list or adapter yields an empty list instead of throwing, so waitUntil can
        // poll this before the trips list exists; only entries of type "item" are collected, so
        // entries of any other type are skipped.
        java.util.List<String> out = new java.util.ArrayList<>();
        androidx.recyclerview.widget.RecyclerView list = home.findViewById(R.id.tripsdetailslist);
        if (list == null || list.getAdapter() == null) return out;
        for (com.telvovel.trioangle.model.tripsModel.TripDetailData trip : ((com.telvovel.trioangle.adapter.TripsDetailsListAdapter) list.getAdapter()).trips) {
            if ("item".equals(trip.getType())) out.add(trip.getRoomName());
        }
        return out;
    }

    /**
     * Follows the guest's path from the launcher through the trips tab to reservation 501 and
     * cancels it, then checks the tab's types afterwards.
     */
    @Test
    public void guestWalksFromTheTripsTabToAReservationAndCancelsIt() {
        signIn("maya@example.test");
        HomeActivity home = launch();
        tab(home, R.id.trip);
        waitUntil(() -> shown(home).contains("Upcoming Trips") && shown(home).contains("Previous Trips"));
        tapRow(home, "Upcoming Trips");
        // Both checks are needed: the adapter may already hold the trip while its row is not
        // drawn, and tapRow needs a shown view, since find matches only views that are shown.
        waitUntil(() -> tripRows(home).contains("Sunny loft by the Tagus") && find(home.getWindow().getDecorView(), "Sunny loft by the Tagus") != null);
        tapRow(home, "Sunny loft by the Tagus");
        CommonTripDetailsActivity page = follow(home, CommonTripDetailsActivity.class);
        waitUntil(() -> page.findViewById(R.id.tvReservationCancel).isShown());
        assertTrue(shownIn(page).contains("Sunny loft by the Tagus in Lisbon, Lisboa, Portugal"));
        assertTrue(shownIn(page).contains("Tomas"));
        assertTrue(shownIn(page).contains("$553"));
        page.findViewById(R.id.tvReservationCancel).performClick();
        CancelReservationActivity cancel = follow(page, CancelReservationActivity.class);
        ((EditText) cancel.findViewById(R.id.cancel_reason)).setText("Plans changed");
        cancel.findViewById(R.id.cancel_submit).performClick();
        waitUntil(cancel::isFinishing);
        // Reservation 501 is the one the "Sunny loft by the Tagus" row opened.
        assertEquals("Cancelled", status(501));
        // Back on the trips tab, the types come back from the stand-in without upcoming trips.
        home.onBackPressed();
        waitUntil(() -> shown(home).contains("Previous Trips") && !shown(home).contains("Upcoming Trips"));
        assertTrue(shown(home).contains("2"));
    }

    @Test
    public void tripsOfATypeLoadTheNextPageAtTheEndOfTheList() {
        // A page size of 1 with a second upcoming reservation forces a second page; the exact
        // two-name list shows the second page is appended after the first rather than replacing
        // it.
        api.store().settings().addProperty("page_size", 1);
        // deepCopy keeps the changes to id, room and dates off reservation 501 itself.
        com.google.gson.JsonObject second = api.store().byId("reservations", 501).deepCopy();
        second.addProperty("id", 504);
        second.addProperty("room_id", 108);
        second.addProperty("checkin", "2027-05-01");
        second.addProperty("checkout", "2027-05-03");
        api.store().add("reservations", second);
        signIn("maya@example.test");
        HomeActivity home = launch();
        tab(home, R.id.trip);
        waitUntil(() -> shown(home).contains("Upcoming Trips"));
        tapRow(home, "Upcoming Trips");
        waitUntil(() -> tripRows(home).contains("Porto riverside flat"));
        assertEquals(java.util.Arrays.asList("Sunny loft by the Tagus", "Porto riverside flat"), tripRows(home));
    }

    @Test
    public void hostDeclinesAPendingRequest() {
        // Reservation 502 is opened as host aiko; the pre-accept text shows the page offers the
        // host an answer.
        CommonTripDetailsActivity page = hostReservation("aiko@example.test", "502");
        assertTrue(shownIn(page).contains(page.getString(R.string.preaccept)));
        page.findViewById(R.id.tvReservationCancel).performClick();
        CancelReservationActivity decline = follow(page, CancelReservationActivity.class);
        // The same CancelReservationActivity serves both cancel and decline; its title being the
        // decline string shows which mode it opened in.
        assertEquals(decline.getString(R.string.decline), ((android.widget.TextView) decline.findViewById(R.id.cancel_title)).getText().toString());
        ((EditText) decline.findViewById(R.id.cancel_reason)).setText("Dates taken");
        decline.findViewById(R.id.cancel_submit).performClick();
        waitUntil(decline::isFinishing);
        assertEquals("Declined", status(502));
    }

    @Test
    public void hostPreAcceptsAPendingRequest() {
        CommonTripDetailsActivity page = hostReservation("aiko@example.test", "502");
        // For a host, tvTripAction opens PreAcceptActivity instead of a guest action.
        page.findViewById(R.id.tvTripAction).performClick();
        PreAcceptActivity preAccept = follow(page, PreAcceptActivity.class);
        ((EditText) preAccept.findViewById(R.id.preaccept_message)).setText("Welcome!");
        preAccept.findViewById(R.id.preaccept_submit).performClick();
        waitUntil(preAccept::isFinishing);
        assertEquals("Pre-Accepted", status(502));
    }

    /** Cancels from the reservation page opened as the trips list opens it, for a trip type. */
    void guestCancels(String email, int reservation, String tripType) {
        signIn(email);
        // The trip type saved here, with setTripType in the Intent, is what
        // guestCancelCallFollowsPendingOrMultipleReservation varies to change which cancel call is
        // made.
        context().getSharedPreferences("treer", Context.MODE_PRIVATE).edit().putString("currenttriptype", tripType).apply();
        Intent intent = new Intent(context(), CommonTripDetailsActivity.class)
                .putExtra("reservationid", String.valueOf(reservation)).putExtra("setTripType", true).putExtra("isHost", 0);
        CommonTripDetailsActivity page = start(CommonTripDetailsActivity.class, intent);
        waitUntil(() -> page.findViewById(R.id.tvReservationCancel).isShown());
        page.findViewById(R.id.tvReservationCancel).performClick();
        CancelReservationActivity cancel = follow(page, CancelReservationActivity.class);
        // No reason is typed here; submitting an empty reason still finishes the activity and
        // cancels.
        cancel.findViewById(R.id.cancel_submit).performClick();
        waitUntil(cancel::isFinishing);
        assertEquals("Cancelled", status(reservation));
    }

    @Test
    public void guestCancelCallFollowsPendingOrMultipleReservation() {
        // Pending Trips leads to guestCancelPending; then sub_room_ids on 501 make the upcoming
        // cancel go through guestCancelMultipleReservation.
        guestCancels("ravi@example.test", 502, "Pending Trips");
        assertTrue(api.calls().contains("guestCancelPending"));
        // The parsed JSON array [102] marks reservation 501 as carrying a sub-room.
        api.store().byId("reservations", 501).add("sub_room_ids", new com.google.gson.JsonParser().parse("[102]"));
        guestCancels("maya@example.test", 501, "Upcoming Trips");
        assertTrue(api.calls().contains("guestCancelMultipleReservation"));
    }

    /** A guest on the Explore tab presses back twice in quick succession: the app closes. */
    @Test
    public void backTwiceOnTheExploreTabFinishesTheHome() {
        HomeActivity home = launch();
        // The presses are made only once backPressHandler exists, and back to back without idling
        // the looper, so they count as a quick double press.
        waitUntil(() -> home.backPressHandler != null);
        home.onBackPressed();
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void signedOutTheTripsTabAsksToLogIn() {
        HomeActivity home = launch();
        tab(home, R.id.trip);
        assertTrue(shown(home).contains(home.getString(R.string.no_token_trips)));
        // Signed out, the tab shows the login prompt without requesting trip types at all.
        assertFalse(api.calls().contains("tripsType"));
    }
}

/*
 * Drives the reservation details page under Robolectric as a signed-in guest, host or agent, and
 * checks what it shows and where its taps lead. Each test first edits reservations or users in the
 * api store, then opens the page through open(), which signs in, builds the trips-list Intent and
 * waits until the page's root view is shown. Follow-on pages (the payment web view, the price
 * breakdowns, the profile and the chat) are reached by clicking views and following the activity
 * each click starts. The payment test also reads the payment page over HTTP with fetch().
 */
package com.telvovel.trioangle.commontripdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.google.gson.JsonObject;
import com.jatra.users.R;
import com.telvovel.trioangle.AppTest;
import com.telvovel.trioangle.chat.FirebaseChatActivity;
import com.telvovel.trioangle.profile.ProfilePageActivity;
import com.telvovel.trioangle.travelling.AgentPriceBreakDown;
import com.telvovel.trioangle.travelling.PaymentWebView;
import com.telvovel.trioangle.travelling.PriceBreakDown;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubs.api.RoomApi;

/** The reservation page and its actions, opened as the app's trips lists open it. */
public class CommonTripDetailsActivityTest extends AppTest {

    /**
     * Joins every text under the decor view with " | ", so contains() on the result is a substring
     * match across all of them; where one exact text must be present, the tests call contains() on
     * the list from texts() instead.
     */
    static String shownIn(Activity a) {
        return String.join(" | ", texts(a.getWindow().getDecorView()));
    }

    /**
     * Tests call addProperty on what this returns before opening a page, and their assertions rely
     * on those edits reaching the page, so an edit has to come before the open() it is meant for.
     */
    JsonObject reservation(int id) {
        return api.store().byId("reservations", id);
    }

    /** The Intent the trips list (TripsDetailsListAdapter) or a host push (isHost 1) sends. */
    CommonTripDetailsActivity open(String email, int reservation, int isHost) {
        signIn(email);
        CommonTripDetailsActivity page = start(CommonTripDetailsActivity.class, fromTripsList(reservation, isHost));
        // Each test opens a reservation once per side, so nothing is cached: shown means fetched.
        waitUntil(() -> page.findViewById(R.id.cldRoot).isShown());
        return page;
    }

    static Intent fromTripsList(int reservation, int isHost) {
        // The trip type is written to the "treer" preferences before the Intent is built; apply()
        // writes to disk later but updates the in-memory preferences at once, so the page sees the
        // value when it starts.
        context().getSharedPreferences("treer", Context.MODE_PRIVATE).edit().putString("currenttriptype", "Upcoming Trips").apply();
        // The reservation id travels as a String extra (502 becomes "502"), while isHost stays an
        // int extra.
        return new Intent(context(), CommonTripDetailsActivity.class)
                .putExtra("reservationid", String.valueOf(reservation)).putExtra("setTripType", true).putExtra("isHost", isHost);
    }

    static String fetch(String url) throws Exception {
        // Reads the whole body and decodes it as UTF-8; try-with-resources closes the stream even
        // when reading throws, and any IO failure propagates and fails the test.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Without a network the page asks the server nothing: it stays hidden and says the server failed. */
    @Test
    public void withoutANetworkThePageSendsNothingAndStaysHidden() {
        signIn("maya@example.test");
        // The active network is cleared on the ConnectivityManager shadow before start, so the
        // page's very first load already finds no network.
        shadowOf(context().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        CommonTripDetailsActivity page = start(CommonTripDetailsActivity.class, fromTripsList(501, 0));
        waitUntil(() -> page.getString(R.string.internal_server_error).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.findViewById(R.id.cldRoot).isShown());
        assertFalse(api.calls().toString(), api.calls().contains("instantTripsDetails"));
    }

    @Test
    public void guestBooksAPreAcceptedRequestOnThePaymentPage() throws Exception {
        reservation(502).addProperty("status", "Pre-Accepted");
        // A payment status the store holds (as the seed data or the host's cash received set it) is no billing.
        reservation(502).addProperty("payment_status", "Paid");
        CommonTripDetailsActivity page = open("ravi@example.test", 502, 0);
        View book = page.findViewById(R.id.tvTripAction);
        assertTrue(book.isShown());
        assertEquals(page.getString(R.string.booknow), ((android.widget.TextView) book).getText().toString());
        book.performClick();
        PaymentWebView pay = follow(page, PaymentWebView.class);
        String url = shadowOf(pay.webView).getLastLoadedUrl();
        assertTrue(url, url.contains("/pay_now?reservation_id=502&token="));
        // Before markPaid the page says "Not paid" although the store's payment_status is Paid, so
        // what it reports follows markPaid and not that field; ">Paid<" needs an element whose
        // whole text is Paid, which "Not paid" cannot match.
        assertTrue(fetch(url).contains("Not paid"));
        RoomApi.markPaid(api, 502);
        assertTrue(fetch(url).contains(">Paid<"));
    }

    @Test
    public void bookNowFollowsSingleOrMultipleReservationAndFreeDates() {
        // The dates of Ravi's request are taken by an accepted booking: nothing to book.
        reservation(502).addProperty("status", "Pre-Accepted");
        // deepCopy leaves reservation 501 itself untouched; the copy, as id 505 on room 104 with
        // new dates, is the accepted booking whose dates collide with the request.
        JsonObject other = reservation(501).deepCopy();
        other.addProperty("id", 505);
        other.addProperty("room_id", 104);
        other.addProperty("checkin", "2027-04-01");
        other.addProperty("checkout", "2027-04-03");
        api.store().add("reservations", other);
        CommonTripDetailsActivity taken = open("ravi@example.test", 502, 0);
        assertFalse(taken.findViewById(R.id.tvTripAction).isShown());
        assertTrue(taken.findViewById(R.id.tvAlreadyBooked).isShown());

        // Free again and holding sub-rooms: the multiple reservation's payment page.
        api.store().remove("reservations", 505);
        // A non-empty sub_room_ids array turns the same reservation into a multiple one, which
        // switches the payment path from /pay_now to /multiple_pay_now.
        reservation(502).add("sub_room_ids", new com.google.gson.JsonParser().parse("[105]"));
        CommonTripDetailsActivity multiple = open("ravi@example.test", 502, 0);
        // open() only waits for the root view, so the action is waited for rather than asserted
        // right away.
        waitUntil(() -> multiple.findViewById(R.id.tvTripAction).isShown());
        multiple.findViewById(R.id.tvTripAction).performClick();
        PaymentWebView pay = follow(multiple, PaymentWebView.class);
        assertTrue(shadowOf(pay.webView).getLastLoadedUrl().contains("/multiple_pay_now?reservation_id=502&token="));
    }

    @Test
    public void guestAndHostPriceBreakdowns() {
        // A host_fee of 24 must stay out of the guest's breakdown and show as "- $24", a
        // deduction, in the host's.
        reservation(501).addProperty("host_fee", 24);
        CommonTripDetailsActivity guest = open("maya@example.test", 501, 0);
        assertTrue(shownIn(guest).contains("$553"));
        guest.findViewById(R.id.layout_price_calculation_guest).performClick();
        PriceBreakDown forGuest = follow(guest, PriceBreakDown.class);
        java.util.List<String> shown = texts(forGuest.getWindow().getDecorView());
        // These are exact-text matches on the list, unlike shownIn(), so "$553", "$48" and "$25"
        // must each be a whole text of its own.
        assertTrue(shown.toString(), shown.contains("$553") && shown.contains("$48") && shown.contains("$25"));
        assertFalse(shown.contains("- $24"));

        CommonTripDetailsActivity host = open("tomas@example.test", 501, 1);
        assertTrue(shownIn(host).contains("Maya"));
        host.findViewById(R.id.layout_price_calculation_guest).performClick();
        PriceBreakDown forHost = follow(host, PriceBreakDown.class);
        shown = texts(forHost.getWindow().getDecorView());
        // The host pays the host fee and does not see the guest's service fee.
        assertTrue(shown.toString(), shown.contains("- $24") && shown.contains("$553"));
        assertFalse(shown.contains("$48"));
    }

    /** A guest opens the price breakdown of a 4-night booking at $95.5 a night: the nights' amount shows. */
    @Test
    public void aNightlyFeeWithCentsIsMultipliedInTheBreakdown() {
        reservation(501).addProperty("per_night", 95.5);
        CommonTripDetailsActivity guest = open("maya@example.test", 501, 0);
        guest.findViewById(R.id.layout_price_calculation_guest).performClick();
        PriceBreakDown breakdown = follow(guest, PriceBreakDown.class);
        java.util.List<String> shown = texts(breakdown.getWindow().getDecorView());
        // With 4 nights at 95.5 the breakdown shows 95.5 × 4 = 382.0 with its one decimal place,
        // "$382.0", not a rounded "$382".
        assertTrue(shown.toString(), shown.contains("$382.0"));
    }

    @Test
    public void anAgentSeesItsCommissionAndItsBreakdown() {
        // User 1 becomes the reservation's agent at a 10 percent commission; the earned amount
        // reads "$48" on the page but "$ 48", with a space, in the agent breakdown, so the two
        // exact matches differ.
        api.store().byId("users", 1).addProperty("commission_percent", 10);
        reservation(501).addProperty("agent_id", 1);
        CommonTripDetailsActivity page = open("maya@example.test", 501, 0);
        assertTrue(page.findViewById(R.id.layout_price_calculation_agent).isShown());
        assertEquals("$48", ((android.widget.TextView) page.findViewById(R.id.tvReservationEarnedPriceAgent)).getText().toString());
        page.findViewById(R.id.layoutEarnedAgent).performClick();
        AgentPriceBreakDown breakdown = follow(page, AgentPriceBreakDown.class);
        assertTrue(texts(breakdown.getWindow().getDecorView()).contains("$ 48"));
    }

    @Test
    public void hostProfileAndChatWithTheHost() {
        CommonTripDetailsActivity page = open("maya@example.test", 501, 0);
        page.findViewById(R.id.rltUserProfile).performClick();
        ProfilePageActivity profile = follow(page, ProfilePageActivity.class);
        waitUntil(() -> shownIn(profile).contains("Tomas"));

        page.findViewById(R.id.tvReservationChat).performClick();
        // The chat Intent is only inspected, never driven: its target class and two String extras,
        // reservation "501" and host "2".
        Intent chat = shadowOf(page).getNextStartedActivity();
        assertEquals(FirebaseChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("501", chat.getStringExtra("reservationid"));
        assertEquals("2", chat.getStringExtra("hostid"));
    }

    @Test
    public void theStatusDecidesWhatTheBottomBarOffers() {
        // Host, accepted booking: cancel only.
        CommonTripDetailsActivity accepted = open("tomas@example.test", 501, 1);
        assertTrue(accepted.findViewById(R.id.tvReservationCancel).isShown());
        assertEquals(accepted.getString(R.string.cancel), ((android.widget.TextView) accepted.findViewById(R.id.tvReservationCancel)).getText().toString());
        assertFalse(accepted.findViewById(R.id.tvTripAction).isShown());
        // Host, declined request: nothing to do.
        reservation(502).addProperty("status", "Declined");
        // The declined case is opened by a different host account on reservation 502, which keeps
        // to one opening per reservation and side, as open() relies on.
        CommonTripDetailsActivity declined = open("aiko@example.test", 502, 1);
        assertTrue(shownIn(declined).contains("Declined"));
        assertFalse(declined.findViewById(R.id.layoutBottomCancel).isShown());
        // Guest, cancelled booking: nothing to cancel.
        reservation(501).addProperty("status", "Cancelled");
        // The host opened 501 above; this opening is on the guest side, so the page fetches again
        // and sees the Cancelled status.
        CommonTripDetailsActivity cancelled = open("maya@example.test", 501, 0);
        assertTrue(shownIn(cancelled).contains("Cancelled"));
        assertFalse(cancelled.findViewById(R.id.layoutBottomCancel).isShown());
    }
}

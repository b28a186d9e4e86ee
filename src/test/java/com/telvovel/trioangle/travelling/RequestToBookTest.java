/*
 * Drives the booking request for the Porto riverside flat. Dates go into the "treer" preferences
 * as the calendar stores them, openRoom opens the room page, and its request button leads to
 * RequestActivity. The dates must be stored before that button is tapped, since without them it
 * opens the calendar instead. Tests then read the shown total, send through sendWithPayment and
 * look up the reservation in api.store().
 */
package com.telvovel.trioangle.travelling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jatra.users.R;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import stubs.api.RoomApi;

public class RequestToBookTest extends FromExplore {

    /** Dates chosen in the search, as the calendar stores them. */
    void searchDates(String checkin, String checkout) {
        // All three keys use the dd-MM-yyyy form; the combined value joins the two dates with " -
        // ".
        context().getSharedPreferences("treer", Context.MODE_PRIVATE).edit()
                .putString("searchcheckin", checkin).putString("searchcheckout", checkout)
                .putString("searchcheckinout", checkin + " - " + checkout).apply();
    }

    /** The request screen of "Porto riverside flat", opened from its room page for the searched dates. */
    RequestActivity openRequest(String checkin, String checkout) {
        searchDates(checkin, checkout);
        Room_details room = openRoom("Porto riverside flat");
        room.findViewById(R.id.requestcheck).performClick();
        return follow(room, RequestActivity.class);
    }

    @Test
    public void instantBookStoresTheReservationAndOpensItsPaymentPage() throws Exception {
        JsonObject maya = signIn("maya@example.test");
        RequestActivity request = openRequest("10-03-2027", "13-03-2027");
        TextView total = request.findViewById(R.id.request_total);
        // The total is filled only after the price is loaded, so the test waits for any text
        // first.
        until(() -> total.getText().length() > 0);
        // 3 nights x 140 + cleaning 30 = 450, service fee 10 % = 45
        assertEquals("$495", total.getText().toString());

        request.findViewById(R.id.request_price_details).performClick();
        PriceBreakDown breakdown = follow(request, PriceBreakDown.class);
        List<String> shown = texts(breakdown.getWindow().getDecorView());
        System.out.println("== breakdown: " + String.join(" | ", shown));
        // The breakdown screen must show the same total as the request screen.
        assertTrue(shown.contains("$495"));

        ((TextView) request.findViewById(R.id.request_message)).setText("Arriving by train around noon.");
        // Credit card option. With the listing left as stored, the reservation comes out Accepted
        // and the request screen finishes.
        sendWithPayment(request, R.id.select_payment_creditcard);
        until(request::isFinishing);
        // The reservation is matched by guest id, room 108 and a check-in in yyyy-MM-dd form,
        // unlike the dd-MM-yyyy form kept in preferences.
        JsonObject reservation = api.store().first("reservations",
                r -> r.get("guest_id").getAsInt() == maya.get("id").getAsInt() && r.get("room_id").getAsInt() == 108
                        && "2027-03-10".equals(r.get("checkin").getAsString()));
        assertEquals(495, reservation.get("total").getAsDouble(), 0.001);
        assertEquals("Accepted", reservation.get("status").getAsString());

        // Instant book goes on to the stand-in's payment page, unpaid until the provider says so.
        PaymentWebView pay = follow(request, PaymentWebView.class);
        String url = shadowOf(pay.webView).getLastLoadedUrl();
        // The payment page is loaded with the new reservation's id in its query.
        assertTrue(url.contains("pay_now?reservation_id=" + reservation.get("id").getAsInt()));
        assertTrue(page(url).contains("Not paid"));
        RoomApi.markPaid(api, reservation.get("id").getAsInt());
        // ">Paid<" matches the status only as whole element text, so it cannot match the earlier
        // "Not paid".
        assertTrue(page(url).contains(">Paid<"));
    }

    /** The guest picks Pay at property before the request goes: the stand-in keeps it on the reservation. */
    @Test
    public void theRequestCarriesThePaymentMethodChosen() {
        JsonObject maya = signIn("maya@example.test");
        // With instant booking off, the same send ends as a Pending reservation and the screen
        // stays open.
        api.store().listing("108").addProperty("instant_book", "No");
        RequestActivity request = openRequest("05-04-2027", "08-04-2027");
        until(() -> request.prePayment != null);
        request.messageInput.setText("Two of us, for a long weekend.");
        sendWithPayment(request, R.id.select_payment_payatproperty);
        // Unlike the instant case, success here shows as a disabled request button rather than a
        // finishing activity.
        until(() -> !request.requestButton.isEnabled());
        JsonObject reservation = api.store().first("reservations",
                r -> r.get("guest_id").getAsInt() == maya.get("id").getAsInt() && r.get("room_id").getAsInt() == 108);
        assertEquals("Pay at property", reservation.get("payment_type").getAsString());
        assertEquals("Pending", reservation.get("status").getAsString());
    }

    /** The guest picks the second country (India) of the payment list: the pick stays saved as rows rebind. */
    @Test
    public void theCountryPickedForPaymentStaysSaved() {
        signIn("maya@example.test");
        RequestActivity request = openRequest("05-04-2027", "08-04-2027");
        until(() -> request.prePayment != null);
        request.messageInput.setText("Two of us, for a long weekend.");
        request.requestButton.performClick();
        PaymentCountryList countries = follow(request, PaymentCountryList.class);
        until(() -> countries.countryList.findViewHolderForAdapterPosition(2) != null);
        // Only the country row is tapped, without the next button, so the saved choice must be
        // written by the tap itself.
        countries.countryList.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.countryname).performClick();
        // settle runs the pending main-looper work from the tap before the preference is read.
        settle();
        assertEquals("India", context().getSharedPreferences("treer", Context.MODE_PRIVATE).getString("countryname", null));
    }

    static String page(String url) throws Exception {
        // Reads the whole response body as UTF-8; any network failure propagates and fails the
        // test.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void withoutDatesTheButtonOpensTheCalendar() {
        // The user is signed in but has no dates stored, so the button reads check availability.
        signIn("maya@example.test");
        Room_details room = openRoom("Porto riverside flat");
        TextView button = room.findViewById(R.id.requestcheck);
        assertEquals(room.getString(R.string.checkavailability), button.getText().toString());
        button.performClick();
        // Robolectric records the started intent without launching CalendarActivity, so only its
        // class name is checked.
        assertEquals(CalendarActivity.class.getName(), shadowOf(room).getNextStartedActivity().getComponent().getClassName());
    }
}

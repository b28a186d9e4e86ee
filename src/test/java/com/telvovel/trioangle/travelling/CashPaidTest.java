package com.telvovel.trioangle.travelling;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jatra.users.R;
import com.telvovel.trioangle.AppTest;
import com.telvovel.trioangle.commontripdetail.CommonTripDetailsActivity;
import com.telvovel.trioangle.host.HostHome;

import org.junit.Test;

/** The host's cash received: a pay-at-property reservation marked paid from its price breakdown. */
public class CashPaidTest extends AppTest {

    /** From the host home's reservation of {@code guest} to the breakdown of its price. */
    PriceBreakDown breakdown(HostHome host, String guest) {
        waitUntil(() -> texts(host.getWindow().getDecorView()).contains(guest));
        long asked = api.calls().stream().filter("instantTripsDetails"::equals).count();
        ViewGroup list = (RecyclerView) host.findViewById(R.id.reservationlist);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(guest)) list.getChildAt(i).performClick();
        }
        CommonTripDetailsActivity details = follow(host, CommonTripDetailsActivity.class);
        // The page shows its cached copy first, then the server's answer.
        waitUntil(() -> api.calls().stream().filter("instantTripsDetails"::equals).count() > asked);
        waitUntil(() -> !details.getDialog_loading().isShowing());
        waitUntil(() -> details.findViewById(R.id.cldRoot).isShown());
        details.findViewById(R.id.layout_price_calculation_guest).performClick();
        return follow(details, PriceBreakDown.class);
    }

    @Test
    public void hostMarksAPayAtPropertyReservationPaid() {
        // Ravi's booking of Tomas's Porto flat, to be paid at the property, as the guest's request stores it.
        JsonObject reservation = api.store().byId("reservations", 501).deepCopy();
        reservation.addProperty("id", api.store().nextId("reservations"));
        reservation.addProperty("room_id", 108);
        reservation.addProperty("guest_id", 4);
        reservation.addProperty("payment_type", "Pay at property");
        reservation.addProperty("payment_status", "Pending");
        api.store().add("reservations", reservation);

        HostHome host = hostHome("tomas@example.test");
        PriceBreakDown breakdown = breakdown(host, "Ravi");
        View paid = breakdown.findViewById(R.id.paid_btn);
        assertEquals(View.VISIBLE, paid.getVisibility());
        paid.performClick();
        waitUntil(() -> paid.getVisibility() == View.GONE);
        assertEquals("Paid", reservation.get("payment_status").getAsString());

        // Opened again, the reservation is paid: no button.
        assertEquals(View.GONE, breakdown(host, "Ravi").findViewById(R.id.paid_btn).getVisibility());
    }
}

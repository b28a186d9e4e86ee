package com.telvovel.trioangle.travelling;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jatra.users.R;

import org.junit.Test;

public class CashPaidTest extends FromExplore {

    @Test
    public void hostMarksAPayAtPropertyReservationPaid() {
        JsonObject tomas = signIn("tomas@example.test");
        JsonObject reservation = new JsonObject();
        reservation.addProperty("id", api.store().nextId("reservations"));
        reservation.addProperty("room_id", 108);
        reservation.addProperty("guest_id", 1);
        reservation.addProperty("host_id", tomas.get("id").getAsInt());
        reservation.addProperty("checkin", "2027-05-01");
        reservation.addProperty("checkout", "2027-05-03");
        reservation.addProperty("total", 338);
        reservation.addProperty("status", "Accepted");
        reservation.addProperty("payment_type", "Pay at property");
        reservation.addProperty("payment_status", "Pending");
        api.store().add("reservations", reservation);

        // The extras the host's reservation screen sends with a cash reservation.
        Intent intent = new Intent(context(), PriceBreakDown.class);
        intent.putExtra("isHost", 1);
        intent.putExtra("title", "Porto riverside flat");
        intent.putExtra("trip_details", "1");
        intent.putExtra("nightfee", "140");
        intent.putExtra("nightcounts", "2");
        intent.putExtra("cleaningfee", "30");
        intent.putExtra("servicefee", "0");
        intent.putExtra("securityfee", "0");
        intent.putExtra("hostfee", "0");
        intent.putExtra("additionalguestfee", "0");
        intent.putExtra("guest_count", "2");
        intent.putExtra("totalfee", "310");
        intent.putExtra("total_cost", "310");
        intent.putExtra("currency_code", "USD");
        intent.putExtra("currency_symbol", "$");
        intent.putExtra("location", "Porto, Portugal");
        intent.putExtra("penalty_amount", "0");
        intent.putExtra("coupon_amount", "0");
        intent.putExtra("travel_credit", "0");
        intent.putExtra("list_type", "Rooms");
        intent.putExtra("paymode", "Pay at property");
        intent.putExtra("length_of_stay_discount", "0");
        intent.putExtra("length_of_stay_discount_price", "0");
        intent.putExtra("booked_period_discount", "0");
        intent.putExtra("booked_period_discount_price", "0");
        intent.putExtra("containsubroom", "0");
        intent.putExtra("reservation_id", reservation.get("id").getAsString());
        intent.putExtra("cash_paid", "true");
        intent.putExtra("tax_price", "0");
        intent.putExtra("pay_status", "Pending");
        intent.putExtra("is_special_offer", "");
        intent.putExtra("is_special_price", "");
        intent.putExtra("payout_price", "310");
        PriceBreakDown breakdown = start(PriceBreakDown.class, intent);
        View paid = breakdown.findViewById(R.id.paid_btn);
        assertEquals(View.VISIBLE, paid.getVisibility());
        paid.performClick();
        until(() -> paid.getVisibility() == View.GONE);
        assertEquals(breakdown.getString(R.string.paid), ((TextView) breakdown.findViewById(R.id.pay_status_txt)).getText().toString());
        assertEquals("Paid", reservation.get("payment_status").getAsString());
    }
}

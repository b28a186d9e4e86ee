package com.telvovel.trioangle.travelling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

/** The listing's stay discounts in the price of a request (Porto flat: 140 a night, cleaning 30, service fee 10 %). */
public class StayDiscountTest extends FromExplore {

    /** The rules as the host's saved listing holds them: 7 and 28 nights, 3 days last minute, 90 days early bird. */
    @Before
    public void rules() {
        JsonObject porto = api.store().listing("108");
        porto.add("length_of_stay_rules", rules(7, 10, 28, 20));
        porto.add("last_min_rules", rules(3, 15));
        porto.add("early_bird_rules", rules(90, 5));
        signIn("maya@example.test");
    }

    static JsonArray rules(int... periodAndDiscount) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < periodAndDiscount.length; i += 2) {
            JsonObject rule = new JsonObject();
            rule.addProperty("id", String.valueOf(i / 2 + 1));
            rule.addProperty("period", String.valueOf(periodAndDiscount[i]));
            rule.addProperty("discount", String.valueOf(periodAndDiscount[i + 1]));
            rule.addProperty("period_text", String.valueOf(periodAndDiscount[i]));
            out.add(rule);
        }
        return out;
    }

    /** The booking screen of a stay of {@code nights} starting {@code daysAhead} days from today, priced. */
    RequestActivity request(int daysAhead, int nights) {
        DateTimeFormatter format = DateTimeFormatter.ofPattern("dd-MM-yyyy");
        LocalDate checkin = LocalDate.now().plusDays(daysAhead);
        context().getSharedPreferences("treer", Context.MODE_PRIVATE).edit()
                .putString("searchcheckin", checkin.format(format))
                .putString("searchcheckout", checkin.plusDays(nights).format(format)).apply();
        Room_details room = openRoom("Porto riverside flat");
        room.requestButton.performClick();
        RequestActivity request = follow(room, RequestActivity.class);
        until(() -> request.prePayment != null);
        return request;
    }

    static List<String> breakdown(RequestActivity request) {
        request.priceDetailsText.performClick();
        PriceBreakDown breakdown = follow(request, PriceBreakDown.class);
        return texts(breakdown.getWindow().getDecorView());
    }

    @Test
    public void aStayThatMeetsALengthOfStayRuleShowsItsDiscount() {
        RequestActivity request = request(30, 8);
        // 8 x 140 = 1120 + cleaning 30, service 115, less 10 % of 1120 -> 1153
        assertEquals("$1153", request.totalText.getText().toString());
        List<String> shown = breakdown(request);
        System.out.println("== breakdown: " + String.join(" | ", shown));
        assertTrue(shown.toString(), shown.contains("10% Length of stay discount") && shown.contains("-$112")
                && shown.contains("$1120.0") && shown.contains("$1153"));
    }

    @Test
    public void eachRuleAppliesOnlyWhereItsPeriodIsMet() {
        // 6 nights a month ahead: no rule reached. 840 + 30 + 87
        RequestActivity none = request(30, 6);
        assertEquals("$957", none.totalText.getText().toString());
        assertFalse(breakdown(none).toString().contains("discount"));

        // 8 nights in 2 days: the 7-night rule (not the 28-night one) and last minute. 1120 + 30 + 115 - 112 - 168
        RequestActivity lastMinute = request(2, 8);
        assertEquals("$985", lastMinute.totalText.getText().toString());
        List<String> shown = breakdown(lastMinute);
        assertTrue(shown.toString(), shown.contains("10% Length of stay discount") && shown.contains("15% Last min discount")
                && shown.contains("-$168"));

        // 7 nights, 120 days ahead: the 7-night rule and early bird. 980 + 30 + 101 - 98 - 49
        RequestActivity earlyBird = request(120, 7);
        assertEquals("$964", earlyBird.totalText.getText().toString());
        shown = breakdown(earlyBird);
        assertTrue(shown.toString(), shown.contains("-$98") && shown.contains("5% Early bird discount") && shown.contains("-$49"));
    }
}

package com.telvovel.trioangle.travelling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jatra.users.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * A multi-room listing booked with several of its sub-rooms: the booking screen's sub-room list
 * (rooms and guests picked in its sheets, each change sent as postSubroom), the price breakdown
 * per sub-room with its tax tooltip, and the request and the message to the host that carry them.
 */
public class SubRoomBookingTest extends FromExplore {

    JsonObject maya;
    JsonObject river;
    JsonObject attic;

    /** Listing 101 with two sub-rooms of the host, a 5 % city tax, and maya's stay of 3 nights. */
    @Before
    public void multiRoomListing() {
        api.store().byId("listings", 101).addProperty("is_multiple", 1);
        river = subRoom("River double", 90, 20, 2, 2);
        attic = subRoom("Attic single", 60, 20, 1, 1);
        JsonObject cityTax = new JsonObject();
        cityTax.addProperty("tax_name", "City tax");
        cityTax.addProperty("percentage", 5);
        JsonArray taxes = new JsonArray();
        taxes.add(cityTax);
        api.store().settings().add("taxes", taxes);
        maya = signIn("maya@example.test");
        context().getSharedPreferences("treer", Context.MODE_PRIVATE).edit()
                .putString("searchcheckin", "10-05-2027").putString("searchcheckout", "13-05-2027")
                .putString("searchcheckinout", "10-05-2027 - 13-05-2027").apply();
    }

    JsonObject subRoom(String name, int night, int cleaning, int rooms, int guests) {
        JsonObject sub = new JsonObject();
        sub.addProperty("room_id", 101);
        sub.addProperty("user_id", 2);
        sub.addProperty("name", name);
        sub.addProperty("night", night);
        sub.addProperty("cleaning_fee", cleaning);
        sub.addProperty("number_of_rooms", rooms);
        sub.addProperty("accommodates", guests);
        sub.addProperty("bedrooms", 1);
        sub.addProperty("bathrooms", 1);
        sub.addProperty("status", "Listed");
        return api.store().add("sub_rooms", sub);
    }

    /** From the room page (River double shown) to the booking screen, which books that sub-room. */
    RequestActivity book() {
        Room_details room = openRoom("Sunny loft by the Tagus");
        until(() -> texts(room.getWindow().getDecorView()).contains("River double"));
        room.findViewById(R.id.requestcheck).performClick();
        RequestActivity request = follow(room, RequestActivity.class);
        until(() -> rows(request.selectedSubRoomList) == 1);
        return request;
    }

    /** Adds the Attic single from the booking screen's sheet of the listing's other sub-rooms. */
    static void addAttic(RequestActivity request) {
        request.addSubRoomText.performClick();
        tap(request.sheetDialog.getWindow().getDecorView(), "Attic single");
        until(() -> rows(request.selectedSubRoomList) == 2);
    }

    /** River double x 2 rooms and Attic single, 3 nights: 644 + 230. */
    @Test
    public void twoSubRoomsArePricedRoomByRoomWithTheirTax() {
        RequestActivity request = book();
        addAttic(request);

        // The River double's room count, from the number sheet: 2 of its 2 rooms.
        row(request.selectedSubRoomList, "River double").findViewById(R.id.lay_noOfroom).performClick();
        tap(request.sheetDialog.getWindow().getDecorView(), "2");
        // River: 90 x 2 x 3 = 540 + cleaning 20 = 560, service 56, tax 28 -> 644
        // Attic: 60 x 1 x 3 = 180 + cleaning 20 = 200, service 20, tax 10 -> 230
        until(() -> "$874".equals(request.totalText.getText().toString()));
        assertEquals("$38", request.taxText.getText().toString());
        assertEquals("2", ((TextView) row(request.selectedSubRoomList, "River double").findViewById(R.id.tv_noofRoom)).getText().toString());

        request.priceDetailsText.performClick();
        PriceBreakDown breakdown = follow(request, PriceBreakDown.class);
        assertEquals(2, breakdown.subroomRecyclerView.getAdapter().getItemCount());
        View riverRow = shown(breakdown.subroomRecyclerView, 0);
        List<String> river = texts(riverRow);
        assertTrue(river.toString(), river.contains("$540") && river.contains("$20") && river.contains("$56") && river.contains("$28"));
        assertTrue(river.toString(), ((TextView) riverRow.findViewById(R.id.nightprice_txt)).getText().toString().startsWith("$90  x 2 "));
        assertTrue(texts(shown(breakdown.subroomRecyclerView, 1)).contains("$180"));
        assertEquals("$874", breakdown.totalFeeText.getText().toString());

        riverRow = shown(breakdown.subroomRecyclerView, 0);
        riverRow.findViewById(R.id.tool_image).performClick();
        Dialog tooltip = ShadowDialog.getLatestDialog();
        RecyclerView taxes = tooltip.findViewById(R.id.rv_tooltip);
        until(() -> rows(taxes) == 1);
        List<String> tax = texts(taxes);
        assertTrue(tax.toString(), tax.contains("City tax") && tax.contains("$28") && tax.contains("5%"));
    }

    /** The row at the position, scrolled into view. */
    static View shown(RecyclerView list, int position) {
        list.scrollToPosition(position);
        until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getChildCount();
    }

    /** The row of the list that shows {@code text}. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not in " + texts(list));
    }

    /** Taps the clickable view around the text {@code text}, waiting for it to show. */
    static void tap(View root, String text) {
        until(() -> clickable(root, text) != null);
        clickable(root, text).performClick();
    }

    private static View clickable(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            View v = view;
            while (v != null && !v.hasOnClickListeners()) {
                v = v.getParent() instanceof View ? (View) v.getParent() : null;
            }
            return v;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}

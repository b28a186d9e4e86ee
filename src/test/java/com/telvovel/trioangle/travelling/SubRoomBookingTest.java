package com.telvovel.trioangle.travelling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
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

    /** The request carries both sub-rooms: the stand-in keeps them on the reservation at their prices. */
    @Test
    public void aRequestWithTwoSubRoomsIsStoredWithBoth() {
        RequestActivity request = book();
        addAttic(request);
        // River 1 room: 270 + 20, service 29, tax 14.5 -> 333.5; Attic 230
        until(() -> "$563.5".equals(request.totalText.getText().toString()));
        request.messageInput.setText("Two rooms for a family trip.");
        sendWithPayment(request, R.id.select_payment_creditcard);
        until(() -> stored("reservations") != null);
        JsonObject reservation = stored("reservations");
        assertEquals(563.5, reservation.get("total").getAsDouble(), 0.001);
        JsonArray subs = reservation.getAsJsonArray("sub_rooms");
        assertEquals(2, subs.size());
        assertEquals(river.get("id").getAsInt(), subs.get(0).getAsJsonObject().get("sub_room_id").getAsInt());
        assertEquals(333.5, subs.get(0).getAsJsonObject().get("total").getAsDouble(), 0.001);
        assertEquals(attic.get("id").getAsInt(), subs.get(1).getAsJsonObject().get("sub_room_id").getAsInt());
    }

    /** Asking the host about the sub-room of the room page and one added from the sheet. */
    @Test
    public void theHostIsAskedAboutTwoSubRooms() {
        Room_details room = openRoom("Sunny loft by the Tagus");
        until(() -> texts(room.getWindow().getDecorView()).contains("River double"));
        room.sub_room_details_contacthost.performClick();
        ContactHostActivity contact = follow(room, ContactHostActivity.class);
        until(() -> rows(contact.selectedSubRoomList) == 1);
        contact.addSubRoomText.performClick();
        tap(contact.sheetDialog.getWindow().getDecorView(), "Attic single");
        until(() -> rows(contact.selectedSubRoomList) == 2);

        contact.messageInput.setText("Are the two rooms next to each other?");
        contact.sendButton.performClick();
        until(() -> stored("conversations") != null);
        until(() -> contact.messageInput.getText().length() == 0); // the page has its answer
        JsonObject conversation = stored("conversations");
        JsonArray subs = conversation.getAsJsonArray("sub_rooms");
        assertEquals(2, subs.size());
        assertEquals("River double", subs.get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("Attic single", subs.get(1).getAsJsonObject().get("name").getAsString());
    }

    /**
     * A sub-room's guests go through the guest picker: more than the sub-room takes is refused
     * and the picker stays, a number it takes comes back to the list; a sub-room removed leaves
     * the other, whose remove button then hides.
     */
    @Test
    public void subRoomGuestsArePickedAndOneOfTwoIsRemoved() {
        RequestActivity request = book();
        addAttic(request);
        Search_Guest_Bed attic = guests(request, "Attic single");
        until(() -> texts(attic.getWindow().getDecorView()).contains("This room accommodates 1 guests"));
        assertFalse(attic.isFinishing());
        attic.finish();

        Search_Guest_Bed river = guests(request, "River double");
        until(river::isFinishing);
        shadowOf(request).receiveResult(river.getIntent(), shadowOf(river).getResultCode(), shadowOf(river).getResultIntent());
        until(() -> texts(request.selectedSubRoomList).contains("2 " + request.getString(R.string.guests)));
        assertTrue(texts(row(request.selectedSubRoomList, "River double")).contains("2 " + request.getString(R.string.guests)));
        assertEquals(2, api.store().first("subroom_selections", p -> p.get("sub_room_id").getAsInt() == this.river.get("id").getAsInt()).get("guests").getAsInt());

        row(request.selectedSubRoomList, "Attic single").findViewById(R.id.rem_lay).performClick();
        until(() -> rows(request.selectedSubRoomList) == 1);
        assertEquals("River double", ((TextView) request.selectedSubRoomList.getChildAt(0).findViewById(R.id.tv_subroom_title)).getText().toString());
        assertEquals(View.GONE, request.selectedSubRoomList.getChildAt(0).findViewById(R.id.rem_lay).getVisibility());
        assertEquals("[" + this.river.get("id").getAsString() + "]", context().getSharedPreferences("treer", Context.MODE_PRIVATE).getString("SUBROOMIDLIST", null));
    }

    /** Two guests saved in the guest picker of the sub-room's row. */
    static Search_Guest_Bed guests(RequestActivity request, String subRoom) {
        row(request.selectedSubRoomList, subRoom).findViewById(R.id.guestcount).performClick();
        Search_Guest_Bed guests = follow(request, Search_Guest_Bed.class);
        guests.guestplus.performClick();
        // The next tap counts once a frame has passed (ButterKnife's debounce).
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        guests.guestbed_save.performClick();
        return guests;
    }

    /** What maya's stay on listing 101 left in a collection of the stand-in. */
    JsonObject stored(String collection) {
        return api.store().first(collection, o -> o.get("room_id").getAsInt() == 101
                && o.get("guest_id").getAsInt() == maya.get("id").getAsInt() && "2027-05-10".equals(o.has("checkin") ? o.get("checkin").getAsString() : null));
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

    /** The row of the list that shows {@code text}, waiting for it to show. */
    static View row(RecyclerView list, String text) {
        until(() -> texts(list).contains(text));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not in " + texts(list));
    }

    /** Taps the clickable view around the text {@code text}, waiting for it to show. */
    static void tap(View root, String text) {
        until(() -> card(root, text) != null);
        card(root, text).performClick();
    }
}

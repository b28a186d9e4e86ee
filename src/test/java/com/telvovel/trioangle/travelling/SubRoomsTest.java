/*
 * Checks the room page of a multi-room listing against sub-rooms seeded into api.store(). Each
 * test stores its sub-rooms through subRoom before openRoom, so the page loads them with the
 * listing. The first test marks listing 101 with is_multiple 1 and expects only sub-rooms with
 * status "Listed" in the sheet, and the page price to follow the one picked. The second leaves the
 * flag alone and expects no sub-room section and the listing's own price.
 */
package com.telvovel.trioangle.travelling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jatra.users.R;

import org.junit.Test;

import java.util.List;

/** A multi-room listing's room page: the sheet of its sub-rooms, one picked. */
public class SubRoomsTest extends FromExplore {

    /** A sub-room of listing 101 as the host's steps store it (title, beds, nightly price, status). */
    JsonObject subRoom(String name, int night, int guests, String status) {
        // Every sub-room built here belongs to listing 101 and user 2, with 2 rooms, one bedroom
        // holding a single bed of type 2, no common beds, and empty photo and amenity arrays; only
        // the name, summary, nightly price, guest count and status vary.
        JsonObject sub = new JsonObject();
        sub.addProperty("room_id", 101);
        sub.addProperty("user_id", 2);
        sub.addProperty("name", name);
        sub.addProperty("summary", name + " facing the river");
        sub.addProperty("currency_code", "USD");
        sub.addProperty("night", night);
        sub.addProperty("number_of_rooms", 2);
        sub.addProperty("accommodates", guests);
        sub.addProperty("bedrooms", 1);
        sub.addProperty("bathrooms", 1);
        JsonArray bedroom = new JsonArray();
        JsonObject queen = new JsonObject();
        queen.addProperty("bed_type_id", 2);
        queen.addProperty("count", 1);
        bedroom.add(queen);
        JsonArray bedrooms = new JsonArray();
        bedrooms.add(bedroom);
        sub.add("bed_room_beds", bedrooms);
        sub.add("common_beds", new JsonArray());
        // A null status leaves the key out of the object instead of storing a JSON null.
        if (status != null) sub.addProperty("status", status);
        sub.add("photos", new JsonArray());
        sub.add("amenities", new JsonArray());
        api.store().add("sub_rooms", sub);
        return sub;
    }

    /** The sheet lists the listed sub-rooms, not the unlisted one; a tap shows the picked one's price. */
    @Test
    public void theSheetListsTheListedSubRoomsAndOneIsPicked() {
        // Without this flag the page hides the sub-room section, as
        // aSingleListingHasNoSubRoomSheet shows with the same River double stored.
        api.store().byId("listings", 101).addProperty("is_multiple", 1);
        subRoom("River double", 90, 2, "Listed");
        subRoom("Attic single", 60, 1, "Listed");
        subRoom("Closed loft", 70, 2, "Unlisted");
        Room_details room = openRoom("Sunny loft by the Tagus");
        until(() -> texts(room.getWindow().getDecorView()).contains("River double"));
        // Before anything is picked, the page price already comes from River double, the first
        // listed sub-room stored, at 90.
        assertTrue(room.priceText.getText().toString(), room.priceText.getText().toString().startsWith("$90"));

        room.subroom_selected_details.performClick();
        until(() -> texts(room.rvPreviewSubRoom).contains("Attic single"));
        List<String> sheet = texts(room.rvPreviewSubRoom);
        assertTrue(sheet.toString(), sheet.contains("River double"));
        assertFalse(sheet.contains("Closed loft"));
        // An adapter count of 2 shows the unlisted loft is left out of the sheet's data, not just
        // off screen, while the two listed rooms are both in it.
        assertEquals(2, room.rvPreviewSubRoom.getAdapter().getItemCount());

        // Position 1 is taken to be Attic single, the second listed sub-room stored; the price
        // changing to $60 after the tap confirms which row was hit.
        RecyclerView.ViewHolder attic = room.rvPreviewSubRoom.findViewHolderForAdapterPosition(1);
        attic.itemView.performClick();
        until(() -> room.priceText.getText().toString().startsWith("$60"));
        assertTrue(texts(room.getWindow().getDecorView()).contains("Attic single"));
    }

    /** A single listing (is_multiple 0) shows no sub-room section, even with sub-rooms stored. */
    @Test
    public void aSingleListingHasNoSubRoomSheet() {
        subRoom("River double", 90, 2, "Listed");
        Room_details room = openRoom("Sunny loft by the Tagus");
        until(() -> room.priceText.getText().length() > 0);
        // River double is stored and Listed here, yet the section stays GONE and the price is the
        // listing's own $120, because is_multiple was never set.
        assertEquals(android.view.View.GONE, room.subroom_selected_details.getVisibility());
        assertTrue(room.priceText.getText().toString().startsWith("$120"));
    }
}

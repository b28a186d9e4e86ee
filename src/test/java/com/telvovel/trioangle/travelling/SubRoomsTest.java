package com.telvovel.trioangle.travelling;

import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jatra.users.R;

import org.junit.Test;

import java.util.List;

public class SubRoomsTest extends FromExplore {

    static JsonObject subRoom(int id, String name, int rooms, int guests, int price) {
        JsonObject sub = new JsonObject();
        sub.addProperty("id", id);
        sub.addProperty("name", name);
        sub.addProperty("number_of_rooms", rooms);
        sub.addProperty("accommodates", guests);
        sub.addProperty("price", price);
        return sub;
    }

    @Test
    public void aMultiRoomListingShowsItsSubRoomSheet() {
        JsonObject porto = api.store().listing(108);
        porto.addProperty("is_multiple", 1);
        JsonArray subs = new JsonArray();
        subs.add(subRoom(1, "River double", 2, 2, 90));
        subs.add(subRoom(2, "Attic single", 1, 1, 60));
        porto.add("sub_rooms", subs);
        Room_details room = openRoom("Porto riverside flat");
        room.findViewById(R.id.subroom_selected_details).performClick();
        until(() -> texts(room.findViewById(R.id.rvPreviewSubRoom)).contains("Attic single"));
        List<String> sheet = texts(room.findViewById(R.id.rvPreviewSubRoom));
        System.out.println("== sub-rooms: " + String.join(" | ", sheet));
        assertTrue(sheet.contains("River double"));
    }
}

package com.telvovel.trioangle.dependencies.module;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

public class GsonFactoryTest {

    static class Room {
        String roomName;
        Integer guestCount;
    }

    /** The app's models read snake_case server keys into camelCase fields. */
    @Test
    public void gsonOfTheGraphReadsSnakeCaseKeys() {
        Gson gson = new NetworkModule_ProvidesGsonFactory(new NetworkModule("http://127.0.0.1/")).get();
        Room room = gson.fromJson("{\"room_name\":\"Lake house\",\"guest_count\":4}", Room.class);
        assertEquals("Lake house", room.roomName);
        assertEquals(Integer.valueOf(4), room.guestCount);
    }
}

package com.telvovel.trioangle.travelling;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.List;

public class RoomDetailsTest extends FromExplore {

    @Test
    public void roomPageShowsTheListing() {
        Room_details room = openRoom("Sunny loft by the Tagus");
        List<String> shown = texts(room.getWindow().getDecorView());
        System.out.println("== room: " + String.join(" | ", shown));
        assertTrue(shown.contains("Sunny loft by the Tagus"));
    }
}

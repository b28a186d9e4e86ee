package com.telvovel.trioangle.helper;

import java.util.ArrayList;
import java.util.List;

/**
 * The rooms a Room_details screen has shown, with the price each was opened at. roomIds and prices
 * are parallel lists: the price of roomIds.get(i) is prices.get(i), so callers add, set and remove
 * at the same index in both.
 */
public class RoomIdPrice {

    public List<String> roomIds = new ArrayList<>();
    public List<String> prices = new ArrayList<>();

    /**
     * The room registered last, or null while none is registered.
     */
    public String getRoomId() {
        return roomIds.isEmpty() ? null : roomIds.get(roomIds.size() - 1);
    }
}

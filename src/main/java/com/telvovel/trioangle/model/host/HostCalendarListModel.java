/*
 * Gson maps one room of a host-calendar reply onto this object, and every accessor only reads or
 * writes its field, with no parsing or copying. Prices, counts and remaining steps stay strings
 * and date lists stay string arrays, so callers convert them. Nested SpotsLeft entries give free
 * counts per date, and multiple_rooms holds the sub-rooms. Unlike HostCalendarModel's list getter,
 * none of these getters replaces a missing value, so any array or list here is null when its key
 * is absent from the reply.
 */
package com.telvovel.trioangle.model.host;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvovel.trioangle.model.host.calendersubroom.CalenderMultiRoomsModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One room of the host calendar: dates are "dd-MM-yyyy" texts, prices are texts as the server
 * sends them. Rooms with sub-rooms have is_multiple 1 and list them in multiple_rooms.
 */
public class HostCalendarListModel implements Serializable {

    @SerializedName("room_id")
    @Expose
    private String roomId;

    @SerializedName("room_name")
    @Expose
    private String roomName;

    @SerializedName("room_type")
    @Expose
    private String roomType;

    /**
     * Named in snake case, unlike its neighbours, so its accessors are getProperty_type_name and
     * setProperty_type_name.
     */
    @SerializedName("property_type_name")
    @Expose
    private String property_type_name;

    @SerializedName("room_currency_symbol")
    @Expose
    private String roomCurrencySymbol;

    @SerializedName("room_currency_code")
    @Expose
    private String roomCurrencyCode;

    /**
     * room_price and nightly_price are separate keys; nothing here computes one from the other.
     */
    @SerializedName("room_price")
    @Expose
    private String roomPrice;

    @SerializedName("nightly_price")
    @Expose
    private String nightlyPrice;

    @SerializedName("room_count")
    @Expose
    private String roomCount;

    @SerializedName("remaining_steps")
    @Expose
    private String remainingSteps;

    /**
     * Arrays are stored and returned as the same reference, so a caller that edits an element of a
     * returned array changes this model.
     */
    @SerializedName("room_thumb_images")
    @Expose
    private String[] roomThumbImages;

    /**
     * Reserved and blocked dates arrive as two separate arrays; nothing here merges them or
     * removes dates that appear in both.
     */
    @SerializedName("reserved_dates")
    @Expose
    private String[] reservedDates;

    @SerializedName("blocked_dates")
    @Expose
    private String[] blockedDates;

    /**
     * An int, so a reply without this key leaves 0, the value a single room has; multiple_rooms
     * can then be null.
     */
    @SerializedName("is_multiple")
    @Expose
    private int is_multiple;

    @SerializedName("multiple_rooms")
    @Expose
    private ArrayList<CalenderMultiRoomsModel> multiple_rooms;

    @SerializedName("spots_left")
    @Expose
    private ArrayList<SpotsLeft> spots_left;

    /**
     * Rooms still free on one date of a room with several units.
     */
    public static class SpotsLeft implements Serializable {
        /**
         * SpotsLeft is static, so entries exist without an outer instance. It is Serializable
         * because the outer room holds a list of them, and Java serialization of that room would
         * otherwise fail with NotSerializableException.
         */
        @SerializedName("date")
        @Expose
        private String date;

        /**
         * The count is text, for example "2"; Integer.parseInt on it throws NumberFormatException
         * if it is null or not digits.
         */
        @SerializedName("count")
        @Expose
        private String count;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public String getProperty_type_name() {
        return property_type_name;
    }

    public void setProperty_type_name(String property_type_name) {
        this.property_type_name = property_type_name;
    }

    public String getRoomCurrencySymbol() {
        return roomCurrencySymbol;
    }

    public void setRoomCurrencySymbol(String roomCurrencySymbol) {
        this.roomCurrencySymbol = roomCurrencySymbol;
    }

    public String getRoomCurrencyCode() {
        return roomCurrencyCode;
    }

    public void setRoomCurrencyCode(String roomCurrencyCode) {
        this.roomCurrencyCode = roomCurrencyCode;
    }

    public String getRoomPrice() {
        return roomPrice;
    }

    public void setRoomPrice(String roomPrice) {
        this.roomPrice = roomPrice;
    }

    public String getNightlyPrice() {
        return nightlyPrice;
    }

    public void setNightlyPrice(String nightlyPrice) {
        this.nightlyPrice = nightlyPrice;
    }

    public String getRoomCount() {
        return roomCount;
    }

    public void setRoomCount(String roomCount) {
        this.roomCount = roomCount;
    }

    public String getRemainingSteps() {
        return remainingSteps;
    }

    public void setRemainingSteps(String remainingSteps) {
        this.remainingSteps = remainingSteps;
    }

    public String[] getRoomThumbImages() {
        return roomThumbImages;
    }

    public void setRoomThumbImages(String[] roomThumbImages) {
        this.roomThumbImages = roomThumbImages;
    }

    public String[] getReservedDates() {
        return reservedDates;
    }

    public void setReservedDates(String[] reservedDates) {
        this.reservedDates = reservedDates;
    }

    public String[] getBlockedDates() {
        return blockedDates;
    }

    public void setBlockedDates(String[] blockedDates) {
        this.blockedDates = blockedDates;
    }

    public int getIs_multiple() {
        return is_multiple;
    }

    public void setIs_multiple(int is_multiple) {
        this.is_multiple = is_multiple;
    }

    /**
     * Returns the stored list itself, or null when the key was absent; is_multiple is not checked
     * against it.
     */
    public ArrayList<CalenderMultiRoomsModel> getMultiple_rooms() {
        return multiple_rooms;
    }

    public void setMultiple_rooms(ArrayList<CalenderMultiRoomsModel> multiple_rooms) {
        this.multiple_rooms = multiple_rooms;
    }

    public ArrayList<SpotsLeft> getSpots_left() {
        return spots_left;
    }

    public void setSpots_left(ArrayList<SpotsLeft> spots_left) {
        this.spots_left = spots_left;
    }
}

/*
 * Gson model of one sub-room shown on the host calendar, with setters so code can also build or
 * edit it. It holds an id and a separate room_id, a name, type, price with currency symbol and
 * code, and two image lists. Fields carry no defaults, so strings and lists are null and ints are
 * 0 when absent from the JSON.
 */
package com.telvovel.trioangle.model.host.calendersubroom;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CalenderMultiRoomsModel {

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Kept apart from roomId: id maps the JSON id key, while roomId maps the room_id key.
     */
    @SerializedName("id")
    private int id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @SerializedName("name")
    private String name;

    public List<String> getMultipleRoomImageId() {
        return multipleRoomImageId;
    }

    public void setMultipleRoomImageId(List<String> multipleRoomImageId) {
        this.multipleRoomImageId = multipleRoomImageId;
    }

    /**
     * The image id and thumbnail lists are separate fields; nothing here keeps them the same
     * length or in matching order.
     */
    @SerializedName("multiple_room_image_id")
    private List<String> multipleRoomImageId;

    @SerializedName("multiple_room_thumb_images")
    private List<String> multipleRoomThumbImages;

    public String getRoom_type() {
        return room_type;
    }

    public void setRoom_type(String room_type) {
        this.room_type = room_type;
    }

    @SerializedName("room_type")
    private String room_type;

    public int getRoom_price() {
        return room_price;
    }

    public void setRoom_price(int room_price) {
        this.room_price = room_price;
    }

    /**
     * Held as an int, so Gson needs a whole number here; a fractional price such as 12.5 in the
     * JSON makes parsing fail.
     */
    @SerializedName("room_price")
    private int room_price;

    public String getRoom_currency_symbol() {
        return room_currency_symbol;
    }

    public void setRoom_currency_symbol(String room_currency_symbol) {
        this.room_currency_symbol = room_currency_symbol;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    @SerializedName("room_id")
    private int roomId;

    /**
     * Symbol and code are stored next to room_price, which itself carries no currency.
     */
    @SerializedName("room_currency_symbol")
    private String room_currency_symbol;
    public String getRoom_currency_code() {
        return room_currency_code;
    }

    public void setRoom_currency_code(String room_currency_code) {
        this.room_currency_code = room_currency_code;
    }

    @SerializedName("room_currency_code")
    private String room_currency_code;

    public List<String> getMultipleRoomThumbImages() {
        return multipleRoomThumbImages;
    }

    public void setMultipleRoomThumbImages(List<String> multipleRoomThumbImages) {
        this.multipleRoomThumbImages = multipleRoomThumbImages;
    }

}

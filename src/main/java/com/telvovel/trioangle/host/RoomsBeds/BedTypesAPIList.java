package com.telvovel.trioangle.host.RoomsBeds;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The id/count pair sent to the server for one bed type. Only types with a count above zero are
 * turned into this shape, serialised into "bedroom_bed_details" and "common_room_bed_details".
 */
public class BedTypesAPIList {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("count")
    @Expose
    private int count;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}

/*
 * Holds one length-of-stay entry that Gson decodes from JSON, with each of six keys stored in its
 * own String field. Instances are Serializable, so they can go through Java serialization. Callers
 * read and write the data only through the paired getters and setters.
 */
package com.telvovel.trioangle.model.list.optional;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LengthOfStay implements Serializable {
    /**
     * Every field is a String, including discount and the ids, so callers must parse any number
     * themselves. A key missing from the JSON leaves its field null.
     */
    @SerializedName("discount")
    @Expose
    private String discount;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("period")
    @Expose
    private String period;
    @SerializedName("period_text")
    @Expose
    private String periodText;
    @SerializedName("room_id")
    @Expose
    private String roomId;
    @SerializedName("type")
    @Expose
    private String type;

    /**
     * The accessors are final, so a subclass cannot override them.
     */
    public final String getDiscount() {
        return discount;
    }

    public final String getId() {
        return id;
    }

    public final String getPeriod() {
        return period;
    }

    public final String getPeriodText() {
        return periodText;
    }

    public final String getRoomId() {
        return roomId;
    }

    public final String getType() {
        return type;
    }

    public final void setDiscount(String discount) {
        this.discount = discount;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setPeriod(String period) {
        this.period = period;
    }

    public final void setPeriodText(String periodText) {
        this.periodText = periodText;
    }

    public final void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public final void setType(String type) {
        this.type = type;
    }
}

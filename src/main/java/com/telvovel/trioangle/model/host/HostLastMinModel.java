package com.telvovel.trioangle.model.host;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One last-minute discount of a room: a percentage off for bookings made period days or less before check-in.
 */
public class HostLastMinModel implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("room_id")
    @Expose
    private String roomId;

    @SerializedName("period")
    @Expose
    private String period;

    @SerializedName("period_text")
    @Expose
    private String periodText;

    @SerializedName("discount")
    @Expose
    private String discount;

    @SerializedName("type")
    @Expose
    private String type;

    public HostLastMinModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getPeriodText() {
        return periodText;
    }

    public void setPeriodText(String periodText) {
        this.periodText = periodText;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "HostLastMinModel{" + "id=" + id + ", " + "room_id=" + roomId + ", " + "period=" + period + ", " + "period_text=" + periodText + ", " + "discount=" + discount + ", " + "type=" + type + "}";
    }
}

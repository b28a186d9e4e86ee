/*
 * Gson fills one availability rule from the reply's keys into ten text fields, and none of them is
 * parsed, so dates and stay limits stay strings. Only id, room id and type have accessors; the
 * period, the dates and the stay limits are written by Gson and read back only through toString.
 */
package com.telvovel.trioangle.model.host;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One availability rule of a room: minimum/maximum stay during a period (type "month" or "custom").
 */
public class HostAvailabilityRulesModel implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("room_id")
    @Expose
    private String roomId;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("during")
    @Expose
    private String during;

    @SerializedName("start_date")
    @Expose
    private String startDate;

    @SerializedName("end_date")
    @Expose
    private String endDate;

    /**
     * The server sends both the raw dates and a formatted copy. Nothing here derives one from the
     * other, so setting one never updates the other.
     */
    @SerializedName("start_date_formatted")
    @Expose
    private String startDateFormatted;

    @SerializedName("end_date_formatted")
    @Expose
    private String endDateFormatted;

    @SerializedName("minimum_stay")
    @Expose
    private String minimumStay;

    @SerializedName("maximum_stay")
    @Expose
    private String maximumStay;

    public HostAvailabilityRulesModel() {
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Labels use the JSON key names (room_id, minimum_stay) rather than the field names, and
        // null fields print as "null".
        return "HostAvailabilityRulesModel{" + "id=" + id + ", " + "room_id=" + roomId + ", " + "type=" + type + ", " + "during=" + during + ", " + "start_date=" + startDate + ", " + "end_date=" + endDate + ", " + "start_date_formatted=" + startDateFormatted + ", " + "end_date_formatted=" + endDateFormatted + ", " + "minimum_stay=" + minimumStay + ", " + "maximum_stay=" + maximumStay + "}";
    }
}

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

    public String getDuring() {
        return during;
    }

    public void setDuring(String during) {
        this.during = during;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getStartDateFormatted() {
        return startDateFormatted;
    }

    public void setStartDateFormatted(String startDateFormatted) {
        this.startDateFormatted = startDateFormatted;
    }

    public String getEndDateFormatted() {
        return endDateFormatted;
    }

    public void setEndDateFormatted(String endDateFormatted) {
        this.endDateFormatted = endDateFormatted;
    }

    public String getMinimumStay() {
        return minimumStay;
    }

    public void setMinimumStay(String minimumStay) {
        this.minimumStay = minimumStay;
    }

    public String getMaximumStay() {
        return maximumStay;
    }

    public void setMaximumStay(String maximumStay) {
        this.maximumStay = maximumStay;
    }

    @Override
    public String toString() {
        return "HostAvailabilityRulesModel{" + "id=" + id + ", " + "room_id=" + roomId + ", " + "type=" + type + ", " + "during=" + during + ", " + "start_date=" + startDate + ", " + "end_date=" + endDate + ", " + "start_date_formatted=" + startDateFormatted + ", " + "end_date_formatted=" + endDateFormatted + ", " + "minimum_stay=" + minimumStay + ", " + "maximum_stay=" + maximumStay + "}";
    }
}

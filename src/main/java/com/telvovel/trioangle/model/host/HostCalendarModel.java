package com.telvovel.trioangle.model.host;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of the host calendar requests (rooms_list_calendar and the sub-room calendar): one entry
 * per room with its price, reserved and blocked dates.
 */
public class HostCalendarModel implements Serializable {

    @SerializedName("status_code")
    @Expose
    private String statusCode;

    @SerializedName("success_message")
    @Expose
    private String successMessage;

    @SerializedName("data")
    @Expose
    private ArrayList<HostCalendarListModel> calendarListModels;

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    /**
     * Never null: a reply without "data" gives an empty list.
     */
    public ArrayList<HostCalendarListModel> getCalendarListModels() {
        if (calendarListModels == null) calendarListModels = new ArrayList<>();
        return calendarListModels;
    }

    public void setCalendarListModels(ArrayList<HostCalendarListModel> calendarListModels) {
        this.calendarListModels = calendarListModels;
    }
}

package com.telvovel.trioangle.model.tripsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson response for one page of previous trips. The paging counters arrive as strings, so callers
 * must parse them before comparing or doing arithmetic.
 */
public class TripDetailPreviousResult {

    @SerializedName("current_page")
    @Expose
    private String currentPage;

    @SerializedName("status_code")
    @Expose
    private String statusCode;

    /**
     * The JSON key is "success_message" but the field is statusMessage. Renaming the field is
     * harmless; changing the annotation value breaks mapping.
     */
    @SerializedName("success_message")
    @Expose
    private String statusMessage;

    @SerializedName("total_count")
    @Expose
    private String totalCount;

    @SerializedName("total_page")
    @Expose
    private String totalPage;

    /**
     * Gson leaves this null, not empty, when the key is missing from the response.
     */
    @SerializedName("previous_trips")
    @Expose
    private ArrayList<TripDetailData> previousTrips;

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public ArrayList<TripDetailData> getPreviousTrips() {
        return previousTrips;
    }

    public void setPreviousTrips(ArrayList<TripDetailData> previousTrips) {
        this.previousTrips = previousTrips;
    }
}

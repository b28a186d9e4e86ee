/*
 * Carries a trips summary reply as Gson reads it: a status code and message, plus three parallel
 * string arrays read from Trips_count, Trips_type and Trips_type_text.
 */
package com.telvovel.trioangle.model.tripsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TripsResult {

    @SerializedName("status_code")
    @Expose
    private String statusCode;

    @SerializedName("success_message")
    @Expose
    private String statusMessage;

    /**
     * The three arrays are held separately, so nothing here ties entry i of one to entry i of
     * another; pairing them by index relies on the server sending equal lengths in matching order.
     */
    @SerializedName("Trips_count")
    @Expose
    private String[] tripsCount;

    @SerializedName("Trips_type")
    @Expose
    private String[] tripsType;

    @SerializedName("Trips_type_text")
    @Expose
    private String[] TripsTypeText;

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public String[] getTripsCount() {
        return tripsCount;
    }

    public String[] getTripsType() {
        return tripsType;
    }

    public String[] getTripsTypeText() {
        return TripsTypeText;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public void setTripsCount(String[] tripsCount) {
        this.tripsCount = tripsCount;
    }

    public void setTripsType(String[] tripsType) {
        this.tripsType = tripsType;
    }

    public void setTripsTypeText(String[] tripsTypeText) {
        TripsTypeText = tripsTypeText;
    }
}

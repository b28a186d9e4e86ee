package com.telvovel.trioangle.model.tripsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of instantTripsDetails as read by TripsSubDetails: one trip under "instant_trip_details"
 * (null when the key is absent), with the usual status fields.
 */
public class TripDetailModel {
    @SerializedName("status_code")
    @Expose
    private String statusCode;
    @SerializedName("success_message")
    @Expose
    private String successMessage;
    @SerializedName("instant_trip_details")
    @Expose
    private TripDetailData instantTripDetails;

    public String getStatusCode() {
        return statusCode;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public TripDetailData getInstantTripDetails() {
        return instantTripDetails;
    }

    public void setInstantTripDetails(TripDetailData instantTripDetails) {
        this.instantTripDetails = instantTripDetails;
    }
}

/*
 * Gson wrapper for a response that carries a status code, a success message and an
 * instant_trip_details object; it hands callers the parsed ReservationDetails.
 */
package com.telvovel.trioangle.commontripdetail.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ReservationModel {
    @SerializedName("success_message")
    @Expose
    private String successMessage;
    @SerializedName("status_code")
    @Expose
    private String statusCode;
    @SerializedName("instant_trip_details")
    @Expose
    private ReservationDetails reservationDetails;

    public final ReservationDetails getReservationDetails() {
        return reservationDetails;
    }
}

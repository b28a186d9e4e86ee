/*
 * Pairs a trip category label with its count, both read by Gson as strings from the Trips_type and
 * Trips_count keys; the setters let code build the same pair by hand.
 */
package com.telvovel.trioangle.model.tripsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TripType {

    @SerializedName("Trips_count")
    @Expose
    private String tripsCount;

    @SerializedName("Trips_type")
    @Expose
    private String tripsType;

    public String getTripsCount() {
        return tripsCount;
    }

    public String getTripsType() {
        return tripsType;
    }

    public void setTripsCount(String tripsCount) {
        this.tripsCount = tripsCount;
    }

    public void setTripsType(String tripsType) {
        this.tripsType = tripsType;
    }
}

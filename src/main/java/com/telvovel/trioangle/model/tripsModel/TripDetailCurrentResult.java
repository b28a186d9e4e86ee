package com.telvovel.trioangle.model.tripsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson response for one page of current trips: the paging keys of TripDetailUpcomingResult, with the
 * trips under "current_trips". Gson leaves the list null, not empty, when the key is missing.
 */
public class TripDetailCurrentResult extends TripDetailUpcomingResult {

    @SerializedName("current_trips")
    @Expose
    private ArrayList<TripDetailData> currentTrips;

    public ArrayList<TripDetailData> getCurrentTrips() {
        return currentTrips;
    }

    public void setCurrentTrips(ArrayList<TripDetailData> currentTrips) {
        this.currentTrips = currentTrips;
    }
}

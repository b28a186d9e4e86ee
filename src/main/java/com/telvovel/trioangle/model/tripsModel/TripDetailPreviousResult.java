package com.telvovel.trioangle.model.tripsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson response for one page of previous trips: the paging keys of TripDetailUpcomingResult, with the
 * trips under "previous_trips". Gson leaves the list null, not empty, when the key is missing.
 */
public class TripDetailPreviousResult extends TripDetailUpcomingResult {

    @SerializedName("previous_trips")
    @Expose
    private ArrayList<TripDetailData> previousTrips;

    public ArrayList<TripDetailData> getPreviousTrips() {
        return previousTrips;
    }

    public void setPreviousTrips(ArrayList<TripDetailData> previousTrips) {
        this.previousTrips = previousTrips;
    }
}

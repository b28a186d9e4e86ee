package com.telvovel.trioangle.model.tripsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson response for one page of pending trips: the paging keys of TripDetailUpcomingResult, with the
 * trips under "pending_trips". Gson leaves the list null, not empty, when the key is missing.
 */
public class TripDetailPendingResult extends TripDetailUpcomingResult {

    @SerializedName("pending_trips")
    @Expose
    private ArrayList<TripDetailData> pendingTrips;

    public ArrayList<TripDetailData> getPendingTrips() {
        return pendingTrips;
    }

    public void setPendingTrips(ArrayList<TripDetailData> pendingTrips) {
        this.pendingTrips = pendingTrips;
    }
}

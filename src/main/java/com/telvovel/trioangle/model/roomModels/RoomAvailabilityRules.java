package com.telvovel.trioangle.model.roomModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One seasonal stay rule of a room ("availability_rules"): between start_date and end_date a stay
 * must last at least minimum_stay and at most maximum_stay nights. Serializable, as the list is
 * put into the Bundle that opens TripLengthActivity.
 */
public class RoomAvailabilityRules implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("end_date")
    @Expose
    private String endDate;
    @SerializedName("minimum_stay")
    @Expose
    private String minimumStay;
    @SerializedName("maximum_stay")
    @Expose
    private String maximumStay;
    @SerializedName("during")
    @Expose
    private String during;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getMinimumStay() {
        return minimumStay;
    }

    public String getMaximumStay() {
        return maximumStay;
    }

    public String getDuring() {
        return during;
    }
}

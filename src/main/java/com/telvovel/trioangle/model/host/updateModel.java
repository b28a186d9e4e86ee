/*
 * Gson reads the reply to a calendar change into this class. The status and message are read-only,
 * while the price and both date arrays have setters. Both date getters return an empty array
 * instead of null, so callers can loop over them at once.
 */
package com.telvovel.trioangle.model.host;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of a calendar update: the room's dates after the change and its nightly price.
 */
public class updateModel {

    @SerializedName("status_code")
    @Expose
    private String statusCode;

    @SerializedName("success_message")
    @Expose
    private String successMessage;

    /**
     * Kept as the server's string; callers format or parse it themselves.
     */
    @SerializedName("nightly_price")
    @Expose
    private String nightlyPrice;

    /**
     * Date strings in the server's own format; the class never parses them.
     */
    @SerializedName("blocked_dates")
    @Expose
    private String[] blockedDates;

    @SerializedName("reserved_dates")
    @Expose
    private String[] reservedDates;

    public String getStatusCode() {
        return statusCode;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public String getNightlyPrice() {
        return nightlyPrice;
    }

    public void setNightlyPrice(String nightlyPrice) {
        this.nightlyPrice = nightlyPrice;
    }

    public String[] getBlockedDates() {
        // A missing key gives a fresh zero-length array, so a loop runs zero times. Otherwise the
        // stored array itself is returned, so a change to its elements changes the model.
        return blockedDates == null ? new String[0] : blockedDates;
    }

    public void setBlockedDates(String[] blockedDates) {
        this.blockedDates = blockedDates;
    }

    public String[] getReservedDates() {
        // Uses the same null fallback as getBlockedDates.
        return reservedDates == null ? new String[0] : reservedDates;
    }

    public void setReservedDates(String[] reservedDates) {
        this.reservedDates = reservedDates;
    }
}

/*
 * Gson maps one page of the host's reservations onto this object. The page count and total count
 * stay text for callers to parse, and status and message have getters only, so parsing is their
 * sole source.
 */
package com.telvovel.trioangle.model.host;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of the host's reservations (reservation_list reply): page count, total count and the
 * reservations of this page.
 */
public class Host_home_model implements Serializable {

    @SerializedName("status_code")
    @Expose
    private String statusCode;

    @SerializedName("success_message")
    @Expose
    private String successMessage;

    @SerializedName("total_page")
    @Expose
    private String totalPage;

    @SerializedName("total_count")
    @Expose
    private String totalCount;

    @SerializedName("data")
    @Expose
    private List<ReservationDetailsModel> reservationDetails;

    public String getStatusCode() {
        return statusCode;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Never null: a reply without "data" gives an empty list.
     */
    public List<ReservationDetailsModel> getReservationDetails() {
        // The empty list is stored, not only returned, so items a caller adds to it stay in this
        // model; after setReservationDetails(null), the next call creates a fresh list.
        if (reservationDetails == null) reservationDetails = new ArrayList<>();
        return reservationDetails;
    }

    public void setReservationDetails(List<ReservationDetailsModel> reservationDetails) {
        this.reservationDetails = reservationDetails;
    }
}

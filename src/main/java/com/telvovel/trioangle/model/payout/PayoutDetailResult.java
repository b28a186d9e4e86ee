/*
 * Wraps a reply made of a status code, a message and a list of PayoutDetail entries. Gson fills
 * each field from the key named on it.
 */
package com.telvovel.trioangle.model.payout;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PayoutDetailResult {
    @SerializedName("status_code")
    @Expose
    private String statusCode;

    @SerializedName("success_message")
    @Expose
    private String statusMessage;

    /**
     * The field and its accessors keep the underscored name payout_details. The getter returns the
     * list itself, and gives null when the key is absent.
     */
    @SerializedName("payout_details")
    @Expose
    private ArrayList<PayoutDetail> payout_details;


    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public ArrayList<PayoutDetail> getPayout_details() {
        return payout_details;
    }

    public void setPayout_details(ArrayList<PayoutDetail> payout_details) {
        this.payout_details = payout_details;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }
}

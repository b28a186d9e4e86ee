/*
 * Collects general app data from a Gson-parsed response: a version number, a force-update flag, a
 * client id, two messages, a status code and a payout flag. Every value except the payout flag is
 * kept as a string, so any numeric or true/false meaning is left to the caller.
 */
package com.telvovel.trioangle.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommonData implements Serializable {

    @SerializedName("version_no")
    @Expose
    private String versionNo;

    @SerializedName("force_update")
    @Expose
    private String forceUpdate;

    /**
     * Filled from the "client_id" key, although the field and its accessors use a different name.
     */
    @SerializedName("client_id")
    @Expose
    private String appleServiceId;

    /**
     * Both "status_message" and "success_message" are read, each into its own field.
     */
    @SerializedName("status_message")
    @Expose
    private String statusMessage;

    @SerializedName("success_message")
    @Expose
    private String successMessage;

    @SerializedName("status_code")
    @Expose
    private String statusCode;

    /**
     * Public, so it can be read or written directly as well as through isPayout() and
     * setisPayout(); a missing key leaves it false.
     */
    @SerializedName("is_payout")
    @Expose
    public boolean isPayout;

    public boolean isPayout() {
        return isPayout;
    }

    public void setisPayout(boolean payout) {
        isPayout = payout;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    public String getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(String forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getAppleServiceId() {
        return appleServiceId;
    }

    public void setAppleServiceId(String appleServiceId) {
        this.appleServiceId = appleServiceId;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }



}

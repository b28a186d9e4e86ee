/*
 * A Gson-mapped response that holds a status code, a success message and a list of
 * HostAvailabilityRulesModel entries, read from the status_code, success_message and
 * availability_rules JSON keys. Each field has a plain getter and setter, and a field missing from
 * the JSON stays null.
 */
package com.telvovel.trioangle.liststep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvovel.trioangle.model.host.HostAvailabilityRulesModel;

import java.io.Serializable;
import java.util.ArrayList;

public final class AvailableRulesResult implements Serializable {
    @Expose
    @SerializedName("status_code")
    private String statusCode;

    @Expose
    @SerializedName("success_message")
    private String successMessage;

    /**
     * ArrayList is Serializable, but Java serialization of this object also needs every
     * HostAvailabilityRulesModel entry to be Serializable.
     */
    @Expose
    @SerializedName("availability_rules")
    private ArrayList<HostAvailabilityRulesModel> availabilityRules;

    public final void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public final void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    public final void setAvailabilityRules(ArrayList<HostAvailabilityRulesModel> availabilityRules) {
        this.availabilityRules = availabilityRules;
    }

    public final String getStatusCode() {
        return this.statusCode;
    }

    public final String getSuccessMessage() {
        return this.successMessage;
    }

    public final ArrayList<HostAvailabilityRulesModel> getAvailabilityRules() {
        return this.availabilityRules;
    }
}

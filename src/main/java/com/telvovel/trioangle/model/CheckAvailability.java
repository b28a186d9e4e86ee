/*
 * Carries the result of an availability check as Gson reads it: a message, a success message, a
 * status code and a per-night price, each with a getter and a setter. Gson writes the fields
 * directly, so the setters serve only code that builds or changes an instance itself.
 */
package com.telvovel.trioangle.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CheckAvailability implements Serializable {
    @SerializedName("availability_msg")
    @Expose
    private String availabilityMsg;

    @SerializedName("success_message")
    @Expose
    private String  successMessage;

    @SerializedName("status_code")
    @Expose
    private String  statusCode;

    /**
     * Boxed, so a missing key leaves it null, and unboxing that into an int throws
     * NullPointerException.
     */
    @SerializedName("pernight_price")
    @Expose
    private Integer pernightPrice;

    public String getAvailabilityMsg() {
        return availabilityMsg;
    }

    public Integer getPernightPrice() {
        return pernightPrice;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public void setAvailabilityMsg(String availabilityMsg) {
        this.availabilityMsg = availabilityMsg;
    }

    public void setPernightPrice(Integer pernightPrice) {
        this.pernightPrice = pernightPrice;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }
}

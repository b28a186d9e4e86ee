/*
 * Gson target for the beds response: status code and success message as strings around a Data
 * payload; there are no setters, so values come from deserialization.
 */
package com.telvovel.trioangle.model.host.bedsmodel;

import com.google.gson.annotations.SerializedName;

public class BedsNameAndCountModel {
    public Data getData() {
        return data;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    @SerializedName("status_code")
    private String statusCode;

    @SerializedName("success_message")
    private String successMessage;

    @SerializedName("data")
    private Data data;

}

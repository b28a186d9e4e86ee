/*
 * Reads only the status code and message from a JSON reply through Gson; with no @Expose tags, a
 * Gson built to require that tag skips both fields.
 */
package com.telvovel.trioangle.model;

import com.google.gson.annotations.SerializedName;

public class Response {
    @SerializedName("status_code")
    private String statusCode;
    @SerializedName("success_message")
    private String successMessage;

    public String getStatusCode() {
        return statusCode;
    }

    public String getSuccessMessage() {
        return successMessage;
    }
}

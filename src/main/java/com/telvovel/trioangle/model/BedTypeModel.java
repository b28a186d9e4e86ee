/*
 * Wraps a bed-type response: Gson fills the status code, a message and the nested BedTypeList from
 * the key named on each field, and callers read them through the getters.
 */
package com.telvovel.trioangle.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BedTypeModel implements Serializable {
    @SerializedName("data")
    @Expose
    private BedTypeList data;

    /**
     * The field named statusMessage is filled from the "success_message" key, not from a
     * "status_message" key.
     */
    @SerializedName("success_message")
    @Expose
    private String statusMessage;

    @SerializedName("status_code")
    @Expose
    private String statusCode;

    public BedTypeList getData() {
        return data;
    }

    public void setData(BedTypeList data) {
        this.data = data;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }
}

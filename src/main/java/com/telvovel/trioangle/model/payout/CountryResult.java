/*
 * Wraps a reply made of a status code, a message and a list of CountryModel entries. Gson fills
 * each field from the key named on it.
 */
package com.telvovel.trioangle.model.payout;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CountryResult {
    @SerializedName("status_code")
    @Expose
    private String statusCode;

    /**
     * The JSON key is success_message, but the field and its accessors are named statusMessage.
     */
    @SerializedName("success_message")
    @Expose
    private String statusMessage;

    @SerializedName("country_list")
    @Expose
    private ArrayList<CountryModel> countryList;


    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by every holder of this
     * object. It is null when country_list was absent.
     */
    public ArrayList<CountryModel> getCountryList() {
        return countryList;
    }

    public void setCountryList(ArrayList<CountryModel> countryList) {
        this.countryList = countryList;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }
}

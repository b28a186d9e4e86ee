/*
 * Wraps a country-list reply, with Gson filling the list of countrycodedata from country_data and
 * the message from success_message.
 */
package com.telvovel.trioangle.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class mobilecountrycoderesponse implements Serializable {
    /**
     * Starts as an empty list, so an absent key leaves it empty, but an explicit JSON null
     * replaces it with null.
     */
    @SerializedName("country_data")
    @Expose
    public ArrayList<countrycodedata> countrycodelist = new ArrayList<>();
    @SerializedName("success_message")
    @Expose
    public String success;

    public ArrayList<countrycodedata> getCountrycodelist() {
        return countrycodelist;
    }

    public String getSuccess() {
        return success;
    }

    public void setCountrycodelist(ArrayList<countrycodedata> countrycodelist) {
        this.countrycodelist = countrycodelist;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}

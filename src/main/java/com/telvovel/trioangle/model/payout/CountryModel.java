/*
 * Gson parses one entry of the payout country list into this class, and every field is a string
 * with both a getter and a setter. The class is not Serializable, so an instance cannot be passed
 * on through Java serialization.
 */
package com.telvovel.trioangle.model.payout;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One country of the payout country list (id, name, two-letter code).
 */
public class CountryModel {
    @SerializedName("country_id")
    @Expose
    private String countryId;
    @SerializedName("country_name")
    @Expose
    private String countryName;
    /**
     * Stays null when the key is missing; nothing here checks its length or case.
     */
    @SerializedName("country_code")
    @Expose
    private String countryCode;

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}

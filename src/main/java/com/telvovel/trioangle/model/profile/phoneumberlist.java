/*
 * Models one phone entry with an id, a country code, a number and a default marker. Gson maps each
 * from its key, and each can be read as a public field or through accessors.
 */
package com.telvovel.trioangle.model.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class phoneumberlist implements Serializable {


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * As a primitive int, the field stays 0 when the id key is missing, which cannot be told apart
     * from a real id of 0.
     */
    @SerializedName("id")
    @Expose
    public int id;
    public String getPhonenumber() {
        return phonenumber;
    }

    public String getCountrycode() {
        return countrycode;
    }

    public String getIsdefault() {
        return isdefault;
    }

    public void setCountrycode(String countrycode) {
        this.countrycode = countrycode;
    }

    public void setIsdefault(String isdefault) {
        this.isdefault = isdefault;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }


    @SerializedName("country_code")
    @Expose
    public String countrycode;
    @SerializedName("phone_number")
    @Expose
    public String phonenumber;
    /**
     * is_default is kept as text, not a boolean, and is null when absent.
     */
    @SerializedName("is_default")
    @Expose
    public String isdefault;



}

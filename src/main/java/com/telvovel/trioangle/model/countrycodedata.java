/*
 * Holds one country entry from JSON, made up of its id, a numeric code and a name, plus a
 * selection flag that code sets at runtime.
 */
package com.telvovel.trioangle.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class countrycodedata implements Serializable {
    @SerializedName("id")
    @Expose
    public int id;
    /**
     * An int, so a missing key leaves 0 rather than null, and that 0 cannot be told apart from a
     * real value.
     */
    @SerializedName("code")
    @Expose
    public int countrycode;
    @SerializedName("name")
    @Expose
    public String countryname;

    public boolean selection;
    public int getCountrycode() {
        return countrycode;
    }

    public String getCountryname() {
        return countryname;
    }

    public int getId() {
        return id;
    }

    public void setCountrycode(int countrycode) {
        this.countrycode = countrycode;
    }

    public void setCountryname(String countryname) {
        this.countryname = countryname;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSelection(boolean selection) {
        this.selection = selection;
    }

    public boolean isSelection() {
        return selection;
    }
}

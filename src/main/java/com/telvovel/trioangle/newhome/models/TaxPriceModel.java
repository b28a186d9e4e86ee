/*
 * Holds one tax line (name, percentage and amount) as text read by Gson from JSON. Nothing is
 * computed here, so any arithmetic must parse the strings first.
 */
package com.telvovel.trioangle.newhome.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TaxPriceModel implements Serializable {

    @Expose
    @SerializedName("percentage")
    private String percentage;

    @Expose
    @SerializedName("tax_name")
    private String taxName;

    /**
     * The JSON key is "amount" but the field and its accessors are named value, so getValue
     * returns the tax amount.
     */
    @Expose
    @SerializedName("amount")
    private String value;

    public String getPercentage() {
        return percentage;
    }

    public String getTaxName() {
        return taxName;
    }

    public String getValue() {
        return value;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public void setTaxName(String taxName) {
        this.taxName = taxName;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

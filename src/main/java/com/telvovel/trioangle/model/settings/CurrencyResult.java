package com.telvovel.trioangle.model.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply of currency_list: every currency a listing can be priced in.
 */
public class CurrencyResult implements Serializable {

    @SerializedName("status_code")
    @Expose
    private String statusCode;

    @SerializedName("success_message")
    @Expose
    private String successMessage;

    @SerializedName("currency_list")
    @Expose
    private List<CurrencyListModel> currencyList;

    public String getStatusCode() {
        return statusCode;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    /** Never null: a reply without "currency_list" gives an empty list. */
    public List<CurrencyListModel> getCurrencyList() {
        if (currencyList == null) currencyList = new ArrayList<>();
        return currencyList;
    }

    public void setCurrencyList(List<CurrencyListModel> currencyList) {
        this.currencyList = currencyList;
    }
}

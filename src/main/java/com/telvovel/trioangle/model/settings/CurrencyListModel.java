/*
 * Holds one currency entry that Gson reads from the keys code, symbol and name, each null when its
 * key is absent. The setters let callers fill or change an entry outside parsing.
 */
package com.telvovel.trioangle.model.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One currency the host can price a listing in (currency_list reply).
 */
public class CurrencyListModel implements Serializable {

    /**
     * Each value is kept exactly as given, with no trimming or case change.
     */
    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("symbol")
    @Expose
    private String symbol;

    @SerializedName("name")
    @Expose
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

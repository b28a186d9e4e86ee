/*
 * Gson maps the reply's snake_case keys onto the fields through @SerializedName. Callers read
 * values through getters, and only the price can be replaced afterwards.
 */
package com.telvovel.trioangle.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of a listing currency change: the room's nightly price converted to the new currency.
 */
public class CurrencyModel implements Serializable {

    @SerializedName("status_code")
    @Expose
    private String statusCode;

    @SerializedName("success_message")
    @Expose
    private String successMessage;

    /**
     * Kept as a string, exactly as sent, so formatting and any arithmetic are left to the caller.
     */
    @SerializedName("room_price")
    @Expose
    private String roomPrice;

    @SerializedName("currency_code")
    @Expose
    private String currencyCode;

    @SerializedName("currency_symbol")
    @Expose
    private String currencySymbol;

    public String getStatusCode() {
        return statusCode;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public String getRoomPrice() {
        return roomPrice;
    }

    public void setRoomPrice(String roomPrice) {
        this.roomPrice = roomPrice;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    @Override
    public String toString() {
        // Lists only price and currency; the status code and message are left out of the text.
        return "CurrencyModel{room_price=" + roomPrice + ", currency_code=" + currencyCode + ", currency_symbol=" + currencySymbol + "}";
    }
}

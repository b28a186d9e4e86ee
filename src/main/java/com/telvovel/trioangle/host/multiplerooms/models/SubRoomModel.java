/*
 * Holds a status reply with a sub-room id and the user's currency code and symbol, every field a
 * string. It has setters and implements Serializable, so it can be built or edited by hand as well
 * as parsed.
 */
package com.telvovel.trioangle.host.multiplerooms.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubRoomModel implements Serializable {

    @SerializedName("status_code")
    @Expose
    private String statusCode;
    @SerializedName("success_message")
    @Expose
    private String successMessage;
    /**
     * Stored as text: a JSON number such as 42 is read into the string "42".
     */
    @SerializedName("sub_room_id")
    @Expose
    private String subRoomId;
    @SerializedName("user_currency")
    @Expose
    private String userCurrency;
    @SerializedName("user_currency_symbol")
    @Expose
    private String userCurrencySymbol;

    public String getStatusCode() {
        return statusCode;
    }

    public String getSubRoomId() {
        return subRoomId;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public String getUserCurrency() {
        return userCurrency;
    }

    public String getUserCurrencySymbol() {
        return userCurrencySymbol;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setSubRoomId(String subRoomId) {
        this.subRoomId = subRoomId;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    public void setUserCurrency(String userCurrency) {
        this.userCurrency = userCurrency;
    }

    public void setUserCurrencySymbol(String userCurrencySymbol) {
        this.userCurrencySymbol = userCurrencySymbol;
    }
}

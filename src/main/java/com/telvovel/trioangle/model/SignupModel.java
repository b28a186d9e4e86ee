/*
 * Holds the parsed reply of the login and signup calls. Gson fills the fields from the snake_case
 * keys, and the class has only getters, so callers can read a parsed instance but not change it.
 */
package com.telvovel.trioangle.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the login and signup calls: the new session and the user's display data.
 */
public class SignupModel {
    @SerializedName("status_code")
    @Expose
    private String statusCode;
    @SerializedName("success_message")
    @Expose
    private String successMessage;
    /**
     * Null when the reply has no such key.
     */
    @SerializedName("access_token")
    @Expose
    private String accessToken;
    /**
     * A primitive int, so a reply without "user_id" leaves it at 0 rather than null.
     */
    @SerializedName("user_id")
    @Expose
    private int userId;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    /**
     * Also a primitive, so a missing count reads as 0.
     */
    @SerializedName("unread_count")
    @Expose
    private int unreadCount;
    @SerializedName("currency_symbol")
    @Expose
    private String currencySymbol;
    @SerializedName("currency_code")
    @Expose
    private String currencyCode;

    public String getStatusCode() {
        return statusCode;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public int getUserId() {
        return userId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }
}

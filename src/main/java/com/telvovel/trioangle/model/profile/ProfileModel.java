/*
 * Represents a profile reply made of a status code, a message and the nested user_details object,
 * which Gson decodes into a UserDetailsModel.
 */
package com.telvovel.trioangle.model.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProfileModel implements Serializable {

    @SerializedName("status_code")
    @Expose
    private String statusCode;
    @SerializedName("success_message")
    @Expose
    private String successMessage;
    /**
     * Its accessors are named getUserDetails and setUserDetails rather than after the field. The
     * value is null when user_details is absent.
     */
    @SerializedName("user_details")
    @Expose
    private UserDetailsModel userDetailsModel;


    public String getStatusCode() {
        return statusCode;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public UserDetailsModel getUserDetails() {
        return userDetailsModel;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    public void setUserDetails(UserDetailsModel userDetailsModel) {
        this.userDetailsModel = userDetailsModel;
    }
}

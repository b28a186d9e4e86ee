/*
 * Read-only result of an OTP signup call as Gson maps it from JSON: status code, message, and the
 * otp_created and otp_sent values, all as strings. No field carries @Expose, so a Gson built to
 * skip unexposed fields leaves every field null.
 */
package com.telvovel.trioangle.newhome.models;

import com.google.gson.annotations.SerializedName;

public class OTPSignupResponse {
    @SerializedName("status_code")
    private String statusCode;

    @SerializedName("success_message")
    private String successMessage;

    @SerializedName("otp_created")
    private String otpCreated;

    @SerializedName("otp_sent")
    private String otpSent;


    public String getOtpCreated() {
        return otpCreated;
    }

    public String getOtpSent() {
        return otpSent;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getSuccessMessage() {
        return successMessage;
    }
}

/*
 * Receives a four-key JSON status reply through Gson (otp_created, otp_sent, status_code and
 * success_message), all as Strings. The fields are public and also wrapped by getters and setters,
 * so both paths reach the same value.
 */
package com.telvovel.trioangle.model.otp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgotOtp  {
    @SerializedName("otp_created")
    @Expose
    public String otpcreated;
    @SerializedName("otp_sent")
    @Expose
    public String otpsent;
    @SerializedName("status_code")
    @Expose
    public String Statuscode;

    @SerializedName("success_message")
    @Expose
    public String sucessmessage;


    public String getOtpcreated() {
        return otpcreated;
    }

    public String getOtpsent() {
        return otpsent;
    }

    public String getStatuscode() {
        return Statuscode;
    }

    public String getSucessmessage() {
        return sucessmessage;
    }

    public void setOtpcreated(String otpcreated) {
        this.otpcreated = otpcreated;
    }

    public void setOtpsent(String otpsent) {
        this.otpsent = otpsent;
    }

    /**
     * The field is spelled Statuscode and the parameter statuscode, so the assignment reaches the
     * field without a this prefix.
     */
    public void setStatuscode(String statuscode) {
        Statuscode = statuscode;
    }

    public void setSucessmessage(String sucessmessage) {
        this.sucessmessage = sucessmessage;
    }





}

/*
 * Maps the same four JSON keys as ForgotOtp to public String fields with matching accessors. It
 * differs from ForgotOtp only in implementing Serializable, so an instance can go through Java
 * serialization.
 */
package com.telvovel.trioangle.model.otp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OtpSignup implements Serializable {

    @SerializedName("otp_created")
    @Expose
    public String otpcreated;
    @SerializedName("otp_sent")
    @Expose
    public String otpsent;
    /**
     * A key absent from the reply leaves its field null, so null-check it, or compare from the
     * constant side, before use.
     */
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

    public void setStatuscode(String statuscode) {
        Statuscode = statuscode;
    }

    public void setSucessmessage(String sucessmessage) {
        this.sucessmessage = sucessmessage;
    }





}

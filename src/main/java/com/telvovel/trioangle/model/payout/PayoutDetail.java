/*
 * Holds one element of the payout_details list in PayoutDetailResult. Its five String fields are
 * filled by Gson from the keys named on each.
 */
package com.telvovel.trioangle.model.payout;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayoutDetail {
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("payout_id")
    @Expose
    private String payoutId;
    @SerializedName("paypal_email")
    @Expose
    private String paypalEmail;

    /**
     * The set_default key is stored as a String in isDefault, not as a boolean. Callers must
     * compare its text, and handle null when the key is absent.
     */
    @SerializedName("set_default")
    @Expose
    private String isDefault;

    @SerializedName("payout_method")
    @Expose
    private String payoutMethod;


    public String getUserId() {
        return userId;
    }

    public String getPayoutId() {
        return payoutId;
    }

    public String getPaypalEmail() {
        return paypalEmail;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public String getPayoutMethod() {
        return payoutMethod;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPayoutId(String payoutId) {
        this.payoutId = payoutId;
    }

    public void setPaypalEmail(String paypalEmail) {
        this.paypalEmail = paypalEmail;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public void setPayoutMethod(String payoutMethod) {
        this.payoutMethod = payoutMethod;
    }

}

/*
 * Holds one commission settlement record as Gson reads it from JSON. @SerializedName binds each
 * field to a snake_case key, and all four fields are kept as strings, amounts and the creation
 * time included. The getters and setters only read and write fields, with no parsing or checks.
 * Serializable lets an instance go through Java serialization.
 */
package com.telvovel.trioangle.newhome.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommissionSettlementAgent implements Serializable {

    @Expose
    @SerializedName("currency_code")
    private String currency_code;

    /**
     * Settlement and remaining amounts arrive as text, so any arithmetic must parse them first,
     * and a null or non-numeric value fails there rather than here.
     */
    @Expose
    @SerializedName("settlement_amount")
    private String settlement_amount;

    @Expose
    @SerializedName("created_at")
    private String created_at;

    @Expose
    @SerializedName("remaining_amount")
    private String remaining_amount;

    public String getCreated_at() {
        return created_at;
    }

    public String getCurrency_code() {
        return currency_code;
    }

    public String getRemaining_amount() {
        return remaining_amount;
    }

    public String getSettlement_amount() {
        return settlement_amount;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setCurrency_code(String currency_code) {
        this.currency_code = currency_code;
    }

    public void setRemaining_amount(String remaining_amount) {
        this.remaining_amount = remaining_amount;
    }

    public void setSettlement_amount(String settlement_amount) {
        this.settlement_amount = settlement_amount;
    }
}

/*
 * Holds commission figures that Gson reads from six JSON keys, all as Strings. UserDetailsModel
 * reaches it through its commission_info key. Because it is Serializable, it can travel inside a
 * serialized UserDetailsModel.
 */
package com.telvovel.trioangle.model.profile;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommissionInfoModel implements Serializable {
    @SerializedName("current_commission_percentage")
    private String commissionPercentage;

    @SerializedName("earning_from_date")
    private String earningFromDate;

    @SerializedName("earning_till_date")
    private String earningTillDate;

    /**
     * Amounts and the percentage arrive as text. Nothing here parses or formats them, so callers
     * must convert them and pair them with currency_symbol.
     */
    @SerializedName("total_commission_earning")
    private String totalCommissionEarning;

    @SerializedName("total_unpaid")
    private String totalUnpaid;

    @SerializedName("currency_symbol")
    private String currency_symbol;

    public String getCommissionPercentage() {
        return commissionPercentage;
    }

    public String getCurrency_symbol() {
        return currency_symbol;
    }

    public String getEarningFromDate() {
        return earningFromDate;
    }

    public String getEarningTillDate() {
        return earningTillDate;
    }

    public String getTotalCommissionEarning() {
        return totalCommissionEarning;
    }

    public String getTotalUnpaid() {
        return totalUnpaid;
    }

    public void setCommissionPercentage(String commissionPercentage) {
        this.commissionPercentage = commissionPercentage;
    }

    public void setCurrency_symbol(String currency_symbol) {
        this.currency_symbol = currency_symbol;
    }

    public void setEarningFromDate(String earningFromDate) {
        this.earningFromDate = earningFromDate;
    }

    public void setEarningTillDate(String earningTillDate) {
        this.earningTillDate = earningTillDate;
    }

    public void setTotalCommissionEarning(String totalCommissionEarning) {
        this.totalCommissionEarning = totalCommissionEarning;
    }

    public void setTotalUnpaid(String totalUnpaid) {
        this.totalUnpaid = totalUnpaid;
    }
}

package com.telvovel.trioangle.model.roomModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One price rule of a room ("length_of_stay_rules", "early_bird_rules" or "last_min_rules"): a
 * discount in percent for a period (nights stayed, days booked ahead or days before arrival).
 * The discount adapters use a row whose discount is "load" as their loader row. Serializable, as
 * lists of it travel as Intent extras to AdditionalPriceActivity.
 */
public class RoomLengthOfStay implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("period")
    @Expose
    private String period;
    @SerializedName("discount")
    @Expose
    private String discount;
    @SerializedName("period_text")
    @Expose
    private String periodText;
    @SerializedName("type")
    @Expose
    private String type;

    public RoomLengthOfStay() {
    }

    /**
     * Builds the loader row, whose discount is the marker (e.g. "load").
     */
    public RoomLengthOfStay(String discount) {
        this.discount = discount;
    }

    public String getId() {
        return id;
    }

    public String getPeriod() {
        return period;
    }

    public String getDiscount() {
        return discount;
    }

    public String getPeriodText() {
        return periodText;
    }

    public String getType() {
        return type;
    }
}

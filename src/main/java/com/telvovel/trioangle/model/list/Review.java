/*
 * Represents a block of review data from JSON: several aggregate scores held as text, plus a list
 * of individual ReviewData entries, all bound by Gson through their SerializedName keys. The
 * scores and the list are independent fields. Nothing here derives totalReview or ratingValue from
 * the entries, or checks that they agree, so a maintainer displaying both must not assume
 * consistency. Setters overwrite fields directly, which lets code build or adjust a Review without
 * Gson.
 */
package com.telvovel.trioangle.model.list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class Review implements Serializable {

    @SerializedName("accuracy_value")
    @Expose
    private String accuracyValue;

    @SerializedName("check_in_value")
    @Expose
    private String checkInValue;

    @SerializedName("cleanliness_value")
    @Expose
    private String cleanlinessValue;

    @SerializedName("communication_value")
    @Expose
    private String communicationValue;

    /**
     * Each element is a ReviewData, which is also Serializable, so Java serialization of a Review
     * writes every entry along with the scores.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<ReviewData> data;

    @SerializedName("location_value")
    @Expose
    private String locationValue;

    @SerializedName("rating_value")
    @Expose
    private String ratingValue;

    /**
     * Kept as text like the other scores. Converting it to a number for display or counting means
     * parsing it and handling null when the key is absent.
     */
    @SerializedName("total_review")
    @Expose
    private String totalReview;

    @SerializedName("value")
    @Expose
    private String value;

    public final String getAccuracyValue() {
        return accuracyValue;
    }

    public final String getCheckInValue() {
        return checkInValue;
    }

    public final String getCleanlinessValue() {
        return cleanlinessValue;
    }

    public final String getCommunicationValue() {
        return communicationValue;
    }

    /**
     * Returns the list itself, or null when the key was absent. Gson turns an empty JSON array
     * into an empty list, not null.
     */
    public final ArrayList<ReviewData> getData() {
        return data;
    }

    public final String getLocationValue() {
        return locationValue;
    }

    public final String getRatingValue() {
        return ratingValue;
    }

    public final String getTotalReview() {
        return totalReview;
    }

    public final String getValue() {
        return value;
    }

    public final void setAccuracyValue(String accuracyValue) {
        this.accuracyValue = accuracyValue;
    }

    public final void setCheckInValue(String checkInValue) {
        this.checkInValue = checkInValue;
    }

    public final void setCleanlinessValue(String cleanlinessValue) {
        this.cleanlinessValue = cleanlinessValue;
    }

    public final void setCommunicationValue(String communicationValue) {
        this.communicationValue = communicationValue;
    }

    /**
     * Stores the given list reference directly, so later edits to that list are visible through
     * getData.
     */
    public final void setData(ArrayList<ReviewData> data) {
        this.data = data;
    }

    public final void setLocationValue(String locationValue) {
        this.locationValue = locationValue;
    }

    public final void setRatingValue(String ratingValue) {
        this.ratingValue = ratingValue;
    }

    public final void setTotalReview(String totalReview) {
        this.totalReview = totalReview;
    }

    public final void setValue(String value) {
        this.value = value;
    }
}

/*
 * Holds one review entry (its date, message, reviewer image and reviewer name) as plain strings
 * mapped from JSON keys by Gson. The getters and setters store and return the values unchanged.
 */
package com.telvovel.trioangle.model.list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ReviewData implements Serializable {

    /**
     * The date stays unparsed text, so sorting or reformatting by date requires the caller to
     * parse it with whatever format the payload uses.
     */
    @SerializedName("review_date")
    @Expose
    private String reviewDate;

    @SerializedName("review_message")
    @Expose
    private String reviewMessage;

    /**
     * Only the string from the payload is kept here; loading or validating the image it refers to
     * is left to the caller.
     */
    @SerializedName("review_user_image")
    @Expose
    private String reviewUserImage;

    @SerializedName("review_user_name")
    @Expose
    private String reviewUserName;

    public final String getReviewDate() {
        return reviewDate;
    }

    public final String getReviewMessage() {
        return reviewMessage;
    }

    public final String getReviewUserImage() {
        return reviewUserImage;
    }

    public final String getReviewUserName() {
        return reviewUserName;
    }

    public final void setReviewDate(String reviewDate) {
        this.reviewDate = reviewDate;
    }

    public final void setReviewMessage(String reviewMessage) {
        this.reviewMessage = reviewMessage;
    }

    public final void setReviewUserImage(String reviewUserImage) {
        this.reviewUserImage = reviewUserImage;
    }

    public final void setReviewUserName(String reviewUserName) {
        this.reviewUserName = reviewUserName;
    }
}

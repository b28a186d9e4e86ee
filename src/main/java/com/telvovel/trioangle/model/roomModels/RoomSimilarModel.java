/*
 * Maps one entry of the similar-listings reply into read-only fields, using Gson's @SerializedName
 * keys; every value is kept as a string except the covid flag. A key missing from the reply leaves
 * its field null, or 0 for the int. The single-argument constructor builds a marker row instead of
 * a parsed listing. isWhishlist is the one field callers can change after parsing.
 */
package com.telvovel.trioangle.model.roomModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One card of the "similar listings" row on the room page ("similar_list_details"). A card whose
 * thumbnail is "load" is the loader row of SimilarSearchRecycleListAdapter.
 */
public class RoomSimilarModel implements Serializable {

    /**
     * Fixed stream id, so Java serialization does not derive one from the class layout.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("room_id")
    @Expose
    private String roomId;
    @SerializedName("room_name")
    @Expose
    private String roomName;
    @SerializedName("room_price")
    @Expose
    private String roomPrice;
    @SerializedName("room_thumb_image")
    @Expose
    private String roomThumbImage;
    @SerializedName("rating_value")
    @Expose
    private String ratingValue;
    @SerializedName("reviews_value")
    @Expose
    private String reviewsValue;
    @SerializedName("instant_book")
    @Expose
    private String instant_book;
    @SerializedName("is_whishlist")
    @Expose
    private String isWhishlist;
    @SerializedName("city_name")
    @Expose
    private String cityName;
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    /**
     * Plain int, so an absent key reads as 0 rather than null.
     */
    @SerializedName("is_covid_verified")
    @Expose
    private int is_covid_verified;

    /**
     * Leaves every field at its default, and Gson then fills the fields directly from the JSON
     * keys.
     */
    public RoomSimilarModel() {
    }

    /**
     * Builds the loader row, whose thumbnail is the marker (e.g. "load").
     */
    public RoomSimilarModel(String roomThumbImage) {
        // All other fields stay null, so code reading a loader row must test the thumbnail before
        // touching any listing value.
        this.roomThumbImage = roomThumbImage;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getRoomPrice() {
        return roomPrice;
    }

    public String getRoomThumbImage() {
        return roomThumbImage;
    }

    public String getRatingValue() {
        return ratingValue;
    }

    public String getReviewsValue() {
        return reviewsValue;
    }

    public String getInstant_book() {
        return instant_book;
    }

    public String getIsWhishlist() {
        return isWhishlist;
    }

    public void setIsWhishlist(String isWhishlist) {
        this.isWhishlist = isWhishlist;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getIs_covid_verified() {
        return is_covid_verified;
    }
}

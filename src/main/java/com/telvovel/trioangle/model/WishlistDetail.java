/*
 * Gson parses one wishlist room entry into this class, binding each field to its snake_case key.
 * Every field has a getter and a setter, so a screen can also build a row itself. The row kind
 * lives in a transient field, which both Gson and Java serialization skip. A freshly parsed or
 * deserialized object therefore has a null type until a screen sets it again.
 */
package com.telvovel.trioangle.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One room of a wishlist (getSelectedWishlist, list "wishlist_details"). {@code type} is set by the
 * screens, not the server: "item" for a room, "load" for the paging placeholder row.
 */
public class WishlistDetail implements Serializable {

    /**
     * An Integer rather than an int, so a missing key leaves it null; callers that unbox it have
     * to check for null first.
     */
    @SerializedName("room_id")
    @Expose
    private Integer roomId;
    @SerializedName("room_name")
    @Expose
    private String roomName;
    @SerializedName("room_thumb_image")
    @Expose
    private String roomThumbImage;
    /**
     * Price, rating and review count arrive as strings, and showing or parsing them is left to the
     * caller.
     */
    @SerializedName("room_price")
    @Expose
    private String roomPrice;
    @SerializedName("rating_value")
    @Expose
    private String ratingValue;
    @SerializedName("reviews_count")
    @Expose
    private String reviewsCount;
    /**
     * Kept as the server's string; this class does not turn it into a boolean.
     */
    @SerializedName("is_wishlist")
    @Expose
    private String isWishlist;
    @SerializedName("country_name")
    @Expose
    private String countryName;
    @SerializedName("currency_code")
    @Expose
    private String currencyCode;
    @SerializedName("currency_symbol")
    @Expose
    private String currencySymbol;
    /**
     * The coordinates are strings too, so a map screen has to parse them before use.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    @SerializedName("room_type")
    @Expose
    private String roomType;
    @SerializedName("instant_book")
    @Expose
    private String instantBook;

    /**
     * transient keeps it out of Gson parsing and Java serialization. It never comes from the
     * server and is lost when the object is serialized.
     */
    private transient String type;

    public Integer getRoomId() {
        return roomId;
    }

    public void setRoomId(Integer roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomThumbImage() {
        return roomThumbImage;
    }

    public void setRoomThumbImage(String roomThumbImage) {
        this.roomThumbImage = roomThumbImage;
    }

    public String getRoomPrice() {
        return roomPrice;
    }

    public void setRoomPrice(String roomPrice) {
        this.roomPrice = roomPrice;
    }

    public String getRatingValue() {
        return ratingValue;
    }

    public void setRatingValue(String ratingValue) {
        this.ratingValue = ratingValue;
    }

    public String getReviewsCount() {
        return reviewsCount;
    }

    public void setReviewsCount(String reviewsCount) {
        this.reviewsCount = reviewsCount;
    }

    public String getIsWishlist() {
        return isWishlist;
    }

    public void setIsWishlist(String isWishlist) {
        this.isWishlist = isWishlist;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public String getInstantBook() {
        return instantBook;
    }

    public void setInstantBook(String instantBook) {
        this.instantBook = instantBook;
    }

    public String getType() {
        return type;
    }

    /**
     * Must be set after parsing, because parsing never fills it.
     */
    public void setType(String type) {
        this.type = type;
    }
}

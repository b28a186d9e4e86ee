package com.telvovel.trioangle.model.explore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One room card of the explore search results (the "data" array of ExploreResult). It is also
 * built by hand: a "load" placeholder row (type "load") at the end of a page that is still
 * loading, and a copy of a show-all Detail for the map screen. Serializable, because whole lists
 * travel in a Bundle to MapActivity.
 */
public class ExploreDataModel implements Serializable {

    private static final long serialVersionUID = 3142858316406622917L;

    /**
     * "load" for the placeholder row, "item" for a result; set by the app, not by the server.
     */
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("room_id")
    @Expose
    private String roomId;
    @SerializedName("room_name")
    @Expose
    private String roomName;
    @SerializedName("room_type")
    @Expose
    private String roomType;
    @SerializedName("room_price")
    @Expose
    private String roomPrice;
    @SerializedName("rating_value")
    @Expose
    private String ratingValue;
    @SerializedName("reviews_count")
    @Expose
    private String reviewsCount;
    @SerializedName("room_thumb_images")
    @Expose
    private ArrayList<String> roomThumbImage;
    @SerializedName("city_name")
    @Expose
    private String cityName;
    @SerializedName("country_name")
    @Expose
    private String countryName;
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    @SerializedName("currency_code")
    @Expose
    private String currencyCode;
    @SerializedName("currency_symbol")
    @Expose
    private String currencySymbol;
    /**
     * "Yes" or "No".
     */
    @SerializedName("instant_book")
    @Expose
    private String instantBook;
    /**
     * "Yes" when the room is in one of the user's wish lists, else "No".
     */
    @SerializedName("is_wishlist")
    @Expose
    private String isWishlist;
    @SerializedName("is_covid_verified")
    @Expose
    private int isCovidVerified;
    /**
     * Rooms still free in a multi-room property; empty or absent for a single listing.
     */
    @SerializedName("still_available")
    @Expose
    private String avail_rooms;

    public ExploreDataModel() {
    }

    public ExploreDataModel(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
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

    public ArrayList<String> getRoomThumbImage() {
        return roomThumbImage;
    }

    public void setRoomThumbImage(ArrayList<String> roomThumbImage) {
        this.roomThumbImage = roomThumbImage;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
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

    public String getInstantBook() {
        return instantBook;
    }

    public void setInstantBook(String instantBook) {
        this.instantBook = instantBook;
    }

    public String getIsWishlist() {
        return isWishlist;
    }

    public void setIsWishlist(String isWishlist) {
        this.isWishlist = isWishlist;
    }

    public int getIsCovidVerified() {
        return isCovidVerified;
    }

    public void setIsCovidVerified(int isCovidVerified) {
        this.isCovidVerified = isCovidVerified;
    }

    public String getAvail_rooms() {
        return avail_rooms;
    }

    public void setAvail_rooms(String avail_rooms) {
        this.avail_rooms = avail_rooms;
    }
}

/*
 * Describes one item shown in a feed section, as Gson maps it from JSON: id, name, category, city
 * and country, currency, price, rating, review count, photos, availability and several flags, each
 * bound to a key by @SerializedName. Lists keeps these in its Details array. Besides the parsed
 * fields it carries LoadType, which the constructor supplies. Accessors only get and set, with no
 * conversion or checks, so price, rating and similar values stay as the server's text.
 */
package com.telvovel.trioangle.newhome.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Detail implements Serializable {

    /**
     * Fixed stream version for Java serialization; changing it makes earlier serialized Detail
     * objects unreadable.
     */
    private static final long serialVersionUID = -8420696319404688068L;
    /**
     * int fields such as category, id, reviewsCount and isCovidVerified stay 0 when their key is
     * absent or null, since Gson does not assign null to a primitive.
     */
    @SerializedName("category")
    @Expose
    private int category;
    @SerializedName("city_name")
    @Expose
    private String cityName;
    @SerializedName("country_name")
    @Expose
    private String countryName;
    @SerializedName("currency_code")
    @Expose
    private String currencyCode;
    @SerializedName("currency_symbol")
    @Expose
    private String currencySymbol;
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("instant_book")
    @Expose
    private String instantBook;
    @SerializedName("is_wishlist")
    @Expose
    private String isWishlist;
    /**
     * Coordinates arrive as text, so code that needs numbers must parse them, and an empty or
     * non-numeric value fails at that point.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Photo names in the order the server sends them; null, not empty, when the response has no
     * "photo_name".
     */
    @SerializedName("photo_name")
    @Expose
    private ArrayList<String> photoName;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("rating")
    @Expose
    private String rating;
    @SerializedName("reviews_count")
    @Expose
    private int reviewsCount;

    @SerializedName("category_name")
    @Expose
    private String categoryName;
    /**
     * Mapped from "still_available"; the field name differs from the key, so trace server data by
     * the key.
     */
    @SerializedName("still_available")
    @Expose
    private String avail_rooms;

    public String LoadType;

    /**
     * Public and also reached through getType and setType, so other code can assign it directly.
     */
    @Expose
    @SerializedName("type")
    public String type;

    @Expose
    @SerializedName("is_covid_verified")
    private int isCovidVerified;

    /**
     * Gson finds no no-arg constructor, so by default it creates parsed instances without running
     * this, and their LoadType stays null until set.
     */
    public Detail(String reqLoad) {
        LoadType = reqLoad;
    }

    public String getAvail_rooms() {
        return avail_rooms;
    }

    public int getCategory() {
        return category;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public int getId() {
        return id;
    }

    public String getInstantBook() {
        return instantBook;
    }

    public int getIsCovidVerified() {
        return isCovidVerified;
    }

    public String getIsWishlist() {
        return isWishlist;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLoadType() {
        return LoadType;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public ArrayList<String> getPhotoName() {
        return photoName;
    }

    public String getPrice() {
        return price;
    }

    public String getRating() {
        return rating;
    }

    public int getReviewsCount() {
        return reviewsCount;
    }

    public String getType() {
        return type;
    }

    public void setAvail_rooms(String avail_rooms) {
        this.avail_rooms = avail_rooms;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInstantBook(String instantBook) {
        this.instantBook = instantBook;
    }

    public void setIsCovidVerified(int isCovidVerified) {
        this.isCovidVerified = isCovidVerified;
    }

    public void setIsWishlist(String isWishlist) {
        this.isWishlist = isWishlist;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLoadType(String loadType) {
        LoadType = loadType;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhotoName(ArrayList<String> photoName) {
        this.photoName = photoName;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setReviewsCount(int reviewsCount) {
        this.reviewsCount = reviewsCount;
    }

    public void setType(String type) {
        this.type = type;
    }
}

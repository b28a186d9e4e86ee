/*
 * Describes one host experience saved to a wish list, filled by Gson from the keys named in
 * @SerializedName. It implements Serializable, so an instance can be written through Java
 * serialization, for example into a Bundle.
 */
package com.telvovel.trioangle.model.wishlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HostWishListData implements Serializable {

    /**
     * Read as an int, so Gson accepts a number or a numeric string such as "5", fails the whole
     * parse on non-numeric text, and leaves 0 when the key is absent.
     */
    @SerializedName("city")
    @Expose
    private int city;

    /**
     * Despite the field name, this holds the value of the currency_symbol key.
     */
    @SerializedName("currency_symbol")
    @Expose
    private String currencyCode;

    @SerializedName("id")
    @Expose
    private int id;

    /**
     * Kept as a plain int rather than a boolean, so its meaning rests on the number the server
     * sends; it is 0 when the key is missing.
     */
    @SerializedName("is_covid_verified")
    @Expose
    private int isCovidVerified;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("photo_name")
    @Expose
    private String photoName;

    /**
     * Held as a string, so any formatting sent by the server is kept and must be parsed before
     * arithmetic.
     */
    @SerializedName("price_per_guest")
    @Expose
    private String pricePerGuest;

    @SerializedName("user_id")
    @Expose
    private int userId;

    public int getCity() {
        return city;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public int getId() {
        return id;
    }

    public int getIsCovidVerified() {
        return isCovidVerified;
    }

    public String getName() {
        return name;
    }

    public String getPhotoName() {
        return photoName;
    }

    public String getPricePerGuest() {
        return pricePerGuest;
    }

    public int getUserId() {
        return userId;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsCovidVerified(int isCovidVerified) {
        this.isCovidVerified = isCovidVerified;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhotoName(String photoName) {
        this.photoName = photoName;
    }

    public void setPricePerGuest(String pricePerGuest) {
        this.pricePerGuest = pricePerGuest;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}

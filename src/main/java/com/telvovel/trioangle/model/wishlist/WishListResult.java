/*
 * Wraps the wish list reply Gson builds: a status code and message, and the WishListData entries
 * read from the wishlist_data key.
 */
package com.telvovel.trioangle.model.wishlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class WishListResult implements Serializable {

    @SerializedName("status_code")
    @Expose
    private String statusCode;

    @SerializedName("success_message")
    @Expose
    private String statusMessage;

    /**
     * Null when the reply has no wishlist_data key, while an empty JSON array yields an empty
     * list.
     */
    @SerializedName("wishlist_data")
    @Expose
    private ArrayList<WishListData> wishListData;

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public ArrayList<WishListData> getWishListData() {
        return wishListData;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public void setWishListData(ArrayList<WishListData> wishListData) {
        this.wishListData = wishListData;
    }
}

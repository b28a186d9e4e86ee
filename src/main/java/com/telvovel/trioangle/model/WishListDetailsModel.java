/*
 * Maps a wishlist-details JSON reply, made up of a status code, a message, a page count and a list
 * of entries, which Gson fills and the getters and setters expose unchanged.
 */
package com.telvovel.trioangle.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class WishListDetailsModel implements Serializable{

    @SerializedName("status_code")
    @Expose
    private String statusCode;
    @SerializedName("success_message")
    @Expose
    private String successMessage;
    /**
     * The page count is a String as sent, so a caller paging through results must parse it and
     * handle non-numeric or missing values.
     */
    @SerializedName("total_page")
    @Expose
    private String totalPage;
    /**
     * Stays null, not empty, when the reply has no wishlist_details key, so iterate only after a
     * null check.
     */
    @SerializedName("wishlist_details")
    @Expose
    private ArrayList<WishlistDetail> wishlistDetails = null;

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public ArrayList<WishlistDetail> getWishlistDetails() {
        return wishlistDetails;
    }

    public void setWishlistDetails(ArrayList<WishlistDetail> wishlistDetails) {
        this.wishlistDetails = wishlistDetails;
    }

}

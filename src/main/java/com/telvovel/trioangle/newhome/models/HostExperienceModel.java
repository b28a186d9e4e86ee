/*
 * Models a paged response holding a status code and message, banner text and image, a total page
 * count, a user id, and two nested collections. exploreList holds ExploreList entries. lists holds
 * Lists sections, each with its own Detail items, so the data runs from this root through Lists
 * down to Detail. Gson fills every field from the key in its @SerializedName, and the accessors
 * only get and set.
 */
package com.telvovel.trioangle.newhome.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class HostExperienceModel implements Serializable {

    private static final long serialVersionUID = 6381122331265848833L;
    /**
     * The JSON key contains a space and capitals and must match the server text exactly; the list
     * stays null, not empty, when the key is absent.
     */
    @SerializedName("Explore list")
    @Expose
    private ArrayList<ExploreList> exploreList = null;
    /**
     * Capitalized key "Lists"; like exploreList it is null when missing, so callers check before
     * iterating.
     */
    @SerializedName("Lists")
    @Expose
    private ArrayList<Lists> lists = null;
    @SerializedName("mobile_banner_content")
    @Expose
    private String mobileBannerContent;
    @SerializedName("mobile_banner_image")
    @Expose
    private String mobileBannerImage;
    @SerializedName("status_code")
    @Expose
    private String statusCode;
    @SerializedName("success_message")
    @Expose
    private String successMessage;
    /**
     * Integer rather than int, so an absent key gives null, and unboxing that to int throws
     * NullPointerException.
     */
    @SerializedName("total_page")
    @Expose
    private Integer totalPage;

    @SerializedName("user_id")
    @Expose
    private String user_id;


    public ArrayList<ExploreList> getExploreList() {
        return exploreList;
    }

    public ArrayList<Lists> getLists() {
        return lists;
    }

    public String getMobileBannerContent() {
        return mobileBannerContent;
    }

    public String getMobileBannerImage() {
        return mobileBannerImage;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public Integer getTotalPage() {
        return totalPage;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setExploreList(ArrayList<ExploreList> exploreList) {
        this.exploreList = exploreList;
    }

    public void setLists(ArrayList<Lists> lists) {
        this.lists = lists;
    }

    public void setMobileBannerContent(String mobileBannerContent) {
        this.mobileBannerContent = mobileBannerContent;
    }

    public void setMobileBannerImage(String mobileBannerImage) {
        this.mobileBannerImage = mobileBannerImage;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    public void setTotalPage(Integer totalPage) {
        this.totalPage = totalPage;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}

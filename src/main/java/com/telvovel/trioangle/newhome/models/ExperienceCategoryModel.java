/*
 * Wraps a response that lists host experience categories with a status code and success message,
 * read by Gson from the keys named in @SerializedName. The category list starts as an empty
 * ArrayList, so a response without that key yields an empty list rather than null, though an
 * explicit JSON null or a setter call can still replace it.
 */
package com.telvovel.trioangle.newhome.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ExperienceCategoryModel {

    @Expose
    @SerializedName("host_experience_categories")
    private ArrayList<ExperienceCategoryList> ExploreList = new ArrayList<>();
    /**
     * Kept as a String, so callers compare the status as text, not as a number.
     */
    @Expose
    @SerializedName("status_code")
    private String statusCode;
    @Expose
    @SerializedName("success_message")
    private String successMessage;

    public ArrayList<ExperienceCategoryList> getExploreList() {
        return ExploreList;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public void setExploreList(ArrayList<ExperienceCategoryList> exploreList) {
        ExploreList = exploreList;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }
}

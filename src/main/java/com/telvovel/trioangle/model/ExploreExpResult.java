/*
 * Holds one page of explore results parsed by Gson: a list of ExploreExpModel entries under
 * "data", the total page count and the status fields.
 */
package com.telvovel.trioangle.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ExploreExpResult implements Serializable {

    /**
     * The page count arrives as a string, so a caller comparing it with a page number must parse
     * it, and parsing throws if the key was missing and this is null.
     */
    @SerializedName("total_page")
    @Expose
    private String totalPage;
    @SerializedName("status_code")
    @Expose
    private String statusCode;
    /**
     * Filled from the "success_message" key despite the field's name.
     */
    @SerializedName("success_message")
    @Expose
    private String statusMessage;
    @SerializedName("data")
    @Expose
    private ArrayList<ExploreExpModel> exploreExpDataModels;

    /**
     * Returns the list itself, so a caller's changes to it change this result.
     */
    public ArrayList<ExploreExpModel> getExploreExpDataModels() {
        return exploreExpDataModels;
    }

    public void setExploreExpDataModels(ArrayList<ExploreExpModel> exploreExpDataModels) {
        this.exploreExpDataModels = exploreExpDataModels;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }


    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

}

package com.telvovel.trioangle.model.explore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of the explore search (request 128). min_price and max_price are the price bounds of
 * the whole search, used by the filter screen's price range.
 */
public class ExploreResult implements Serializable {

    private static final long serialVersionUID = -2675135320361447431L;

    @SerializedName("status_code")
    @Expose
    private String statusCode;
    @SerializedName("success_message")
    @Expose
    private String successMessage;
    /**
     * A number sent as a string; callers parse it.
     */
    @SerializedName("total_page")
    @Expose
    private String totalPage;
    @SerializedName("min_price")
    @Expose
    private String minPrice;
    @SerializedName("max_price")
    @Expose
    private String maxPrice;
    @SerializedName("data")
    @Expose
    private ArrayList<ExploreDataModel> exploreDataModels;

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

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    /**
     * Never null: an answer without "data" gives an empty list.
     */
    public ArrayList<ExploreDataModel> getExploreDataModels() {
        if (exploreDataModels == null) {
            exploreDataModels = new ArrayList<>();
        }
        return exploreDataModels;
    }

    public void setExploreDataModels(ArrayList<ExploreDataModel> exploreDataModels) {
        this.exploreDataModels = exploreDataModels;
    }
}

package com.telvovel.trioangle.model.host.bedsmodel;

import com.google.gson.annotations.SerializedName;

/**
 * One bed type with its count in the common space of a room ("common_beds").
 */
public class CommonBedsItem {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("count")
    private int count;

    @SerializedName("icon")
    private String icon;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public String getIcon() {
        return icon;
    }
}

/*
 * Holds one titled section of the feed: a key, a title and the Detail items it shows. Gson reads
 * them from the capitalized JSON keys "Key", "Title" and "Details", and HostExperienceModel
 * carries these sections in its lists field.
 */
package com.telvovel.trioangle.newhome.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Lists implements Serializable {

    private static final long serialVersionUID = 8470315348321432895L;
    /**
     * Null rather than empty when the response omits "Details", so callers check before looping.
     */
    @SerializedName("Details")
    @Expose
    private ArrayList<Detail> details = null;
    @SerializedName("Key")
    @Expose
    private String Key;
    @SerializedName("Title")
    @Expose
    private String title;

    public ArrayList<Detail> getDetails() {
        return details;
    }

    public String getKey() {
        return Key;
    }

    public String getTitle() {
        return title;
    }

    public void setDetails(ArrayList<Detail> details) {
        this.details = details;
    }

    public void setKey(String key) {
        Key = key;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

/*
 * Holds one explore entry (image, key and name) bound by @SerializedName to lowercase JSON keys.
 * HostExperienceModel carries a list of these under "Explore list".
 */
package com.telvovel.trioangle.newhome.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExploreList implements Serializable {

    @SerializedName("image")
    @Expose
    private String image;
    /**
     * The field is spelled Key but maps to the lowercase JSON key "key"; renaming the field leaves
     * the mapping unchanged.
     */
    @SerializedName("key")
    @Expose
    private String Key;
    @SerializedName("name")
    @Expose
    private String name;

    public String getImage() {
        return image;
    }

    public String getKey() {
        return Key;
    }

    public String getName() {
        return name;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setKey(String key) {
        Key = key;
    }

    public void setName(String name) {
        this.name = name;
    }
}

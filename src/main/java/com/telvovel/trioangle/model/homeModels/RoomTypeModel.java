/*
 * Gson maps one element of RoomPropertyResult's room-type list onto these five text fields. Each
 * accessor only reads or writes one field, and a key absent from the reply leaves its field null.
 */
package com.telvovel.trioangle.model.homeModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One room type of the "room_type" array (for example "Entire home/apt", "Private room",
 * "Shared room"). is_shared is "Yes" for a shared space.
 */
public class RoomTypeModel implements Serializable {

    /**
     * Changing this breaks reading back instances Java-serialized under the current value, such as
     * those inside a serialized RoomPropertyResult.
     */
    private static final long serialVersionUID = -1533406473839924716L;

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Kept as the server's text, not a boolean; "Yes".equals(getIsShared()) treats a null from a
     * missing key as not shared, where calling equals on the field itself would throw.
     */
    @SerializedName("is_shared")
    @Expose
    private String isShared;
    @SerializedName("image_name")
    @Expose
    private String imageName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIsShared() {
        return isShared;
    }

    public void setIsShared(String isShared) {
        this.isShared = isShared;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }
}

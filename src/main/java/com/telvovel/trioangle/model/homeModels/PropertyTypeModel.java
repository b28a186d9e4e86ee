/*
 * Gson fills one entry of RoomPropertyResult's property-type list from the keys named in
 * @SerializedName. Each getter and setter only reads or writes one of four text fields, with no
 * checks, so a field is null when its key is absent from the reply.
 */
package com.telvovel.trioangle.model.homeModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One property type of the "property_type" array (for example "Apartment", "House", "Villa").
 */
public class PropertyTypeModel implements Serializable {

    /**
     * Kept fixed so Java serialization of a RoomPropertyResult, which holds these entries, can
     * still read instances stored under this value; changing it makes reading them fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 8817426623356208011L;

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;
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

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }
}

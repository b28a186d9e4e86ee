/*
 * Maps one amenity, with its id, name and icon as strings, from JSON through Gson, and its setters
 * let code build the same object directly. toString prints all three fields for logging.
 */
package com.telvovel.trioangle.model.host;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One amenity chosen for a room.
 */
public class SelectedAmenitiesModel implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Holds whatever string the server sends under "icon", or null when that key is missing.
     */
    @SerializedName("icon")
    @Expose
    private String icon;

    public SelectedAmenitiesModel() {
    }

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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    @Override
    public String toString() {
        // A null field prints as "null"; the text is for reading only and is not parsed back.
        return "SelectedAmenitiesModel{" + "id=" + id + ", " + "name=" + name + ", " + "icon=" + icon + "}";
    }
}

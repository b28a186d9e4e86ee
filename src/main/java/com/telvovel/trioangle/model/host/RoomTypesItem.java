/*
 * Maps one room type from JSON through Gson: the id, name and is_shared values are kept as
 * strings, and setters let code build or change an entry without a reply. toString prints all
 * three fields under their server key names.
 */
package com.telvovel.trioangle.model.host;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One room type offered for a sub-room.
 */
public class RoomTypesItem implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Kept as text rather than boolean, so callers compare strings; it is null when the key is
     * absent.
     */
    @SerializedName("is_shared")
    @Expose
    private String isShared;

    public RoomTypesItem() {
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

    public String getIsShared() {
        return isShared;
    }

    public void setIsShared(String isShared) {
        this.isShared = isShared;
    }

    @Override
    public String toString() {
        // Any null field appears as "null" in the output.
        return "RoomTypesItem{" + "id=" + id + ", " + "name=" + name + ", " + "is_shared=" + isShared + "}";
    }
}

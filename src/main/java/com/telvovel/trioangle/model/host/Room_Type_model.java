package com.telvovel.trioangle.model.host;

import java.io.Serializable;

/**
 * A row of the room-type picker lists (HomeActivity.roomTypes, LYSActivity, Accomodation_types).
 * The public field {@link #type} is the row kind ("load" for the loading placeholder, "item" for
 * a real entry), while {@link #getType()} / {@link #setType(String)} hold which catalogue the
 * entry came from ("room_type").
 */
public class Room_Type_model implements Serializable {

    private static final long serialVersionUID = -6211840911520402561L;

    /**
     * Row kind: "load" or "item".
     */
    public String type;

    private String name;
    private String desc;
    private String id;
    private String isShared;
    private String image;
    private String catalogueType;

    public Room_Type_model() {
    }

    /**
     * Builds a row of the given kind, e.g. new Room_Type_model("load") for the loading row.
     */
    public Room_Type_model(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsShared() {
        return isShared;
    }

    public void setIsShared(String isShared) {
        this.isShared = isShared;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * The catalogue the entry belongs to, "room_type" for these rows.
     */
    public String getType() {
        return catalogueType;
    }

    public void setType(String catalogueType) {
        this.catalogueType = catalogueType;
    }
}

package com.telvovel.trioangle.model.homeModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A bed type, with how many of it a bedroom holds when it comes from a room's sleeping
 * arrangement ("bed_room_beds" / "common_beds"), or the bare type when it comes from the
 * "bed_type" catalogue (count then absent). Serializable, because lists of it are passed as an
 * Intent extra ("bedtypelist").
 */
public class BedRoomBed implements Serializable {

    private static final long serialVersionUID = 2740934563185513278L;

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("count")
    @Expose
    private int count;
    /**
     * URL of the bed type's icon.
     */
    @SerializedName("icon")
    @Expose
    private String icon;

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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}

package com.telvovel.trioangle.model.roomModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One amenity of a room or sub-room, as listed under "amenities_values" of the room detail
 * response: its id, display name and icon URL. "image" is the picture shown in the amenities strip;
 * when the server sends none the icon stands in for it.
 */
public class RoomAmenitiesModel implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("icon")
    @Expose
    private String icon;
    @SerializedName("image")
    @Expose
    private String image;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * The amenity picture, or the icon URL when no separate picture was sent.
     */
    public String getImage() {
        return image != null ? image : icon;
    }
}

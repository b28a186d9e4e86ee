/*
 * Holds one JSON response about room images, filled by Gson through the SerializedName keys. It
 * has no setters, so its fields are set only by reflection during deserialization and stay null
 * for any key the payload omits.
 */
package com.telvovel.trioangle.model.list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class ImageResponse implements Serializable {

    @SerializedName("image_urls")
    @Expose
    private String image_urls;

    @SerializedName("room_image_id")
    @Expose
    private String room_image_id;

    @SerializedName("room_thumb_image_id")
    @Expose
    private ArrayList<String> room_thumb_image_id;

    @SerializedName("room_thumb_images")
    @Expose
    private ArrayList<String> room_thumb_images;

    @SerializedName("status_code")
    @Expose
    private String status_code;

    public final String getImage_urls() {
        return image_urls;
    }

    public final String getRoom_image_id() {
        return room_image_id;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller that edits the result changes
     * this object as well.
     */
    public final ArrayList<String> getRoom_thumb_image_id() {
        return room_thumb_image_id;
    }

    public final ArrayList<String> getRoom_thumb_images() {
        return room_thumb_images;
    }

    public final String getStatus_code() {
        return status_code;
    }
}

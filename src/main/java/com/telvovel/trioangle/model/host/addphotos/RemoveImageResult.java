/*
 * Gson fills this reply. Only getters expose status_code and success_message, while the two photo
 * lists also have setters so a caller can replace them after parsing. Java serialization can carry
 * an instance because the class is Serializable.
 */
package com.telvovel.trioangle.model.host.addphotos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of removing listing photos: the photos (thumb urls and ids, same order) left after the
 * removal.
 */
public class RemoveImageResult implements Serializable {

    @SerializedName("status_code")
    @Expose
    private String statusCode;

    @SerializedName("success_message")
    @Expose
    private String successMessage;

    /**
     * Stays null when the key is missing, because this class has no empty-list fallback, so
     * callers must check for null before iterating.
     */
    @SerializedName("room_thumb_images")
    @Expose
    private ArrayList<String> roomThumbImages;

    /**
     * Entry i here pairs with entry i of roomThumbImages, so a caller replacing either list
     * through its setter must keep both the same length and order.
     */
    @SerializedName("room_image_id")
    @Expose
    private ArrayList<String> roomImageId;

    public String getStatusCode() {
        return statusCode;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public ArrayList<String> getRoomThumbImages() {
        return roomThumbImages;
    }

    public void setRoomThumbImages(ArrayList<String> roomThumbImages) {
        this.roomThumbImages = roomThumbImages;
    }

    public ArrayList<String> getRoomImageId() {
        return roomImageId;
    }

    public void setRoomImageId(ArrayList<String> roomImageId) {
        this.roomImageId = roomImageId;
    }
}

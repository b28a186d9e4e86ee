/*
 * Gson maps one sub-room photo record onto five text fields. Each accessor only reads or writes
 * one field, and toString prints all five under their JSON key names.
 */
package com.telvovel.trioangle.model.host;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One photo of a sub-room (multiple_room_images).
 */
public class MultipleImagesModel implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;

    /**
     * Both ids arrive as text, so compare them with equals() rather than ==, and expect null when
     * a key is absent.
     */
    @SerializedName("room_id")
    @Expose
    private String roomId;

    @SerializedName("multiple_room_id")
    @Expose
    private String multipleRoomId;

    @SerializedName("image_name")
    @Expose
    private String imageName;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Leaves every field null until Gson or the setters fill it.
     */
    public MultipleImagesModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getMultipleRoomId() {
        return multipleRoomId;
    }

    public void setMultipleRoomId(String multipleRoomId) {
        this.multipleRoomId = multipleRoomId;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "MultipleImagesModel{" + "id=" + id + ", " + "room_id=" + roomId + ", " + "multiple_room_id=" + multipleRoomId + ", " + "image_name=" + imageName + ", " + "name=" + name + "}";
    }
}

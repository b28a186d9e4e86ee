package com.telvovel.trioangle.model.host;

import java.io.Serializable;

/**
 * One photo in the listing photo grid: its url, its id on the server and the room it belongs to.
 */
public class RoomImageItem implements Serializable {

    private String image;
    private String id;
    private String roomId;

    public RoomImageItem(String image, String id, String roomId) {
        this.image = image;
        this.id = id;
        this.roomId = roomId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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
}

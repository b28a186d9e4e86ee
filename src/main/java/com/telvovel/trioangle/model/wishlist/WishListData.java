/*
 * Describes one wish list within a wish list reply: its id, name and privacy, how many rooms and
 * host experiences it holds, and room thumbnail images, all filled by Gson.
 */
package com.telvovel.trioangle.model.wishlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WishListData {

    @SerializedName("host_experience_count")
    @Expose
    private int hostExperienceCount;

    @SerializedName("list_id")
    @Expose
    private String listId;

    @SerializedName("list_name")
    @Expose
    private String listName;

    @SerializedName("privacy")
    @Expose
    private String privacy;

    /**
     * A raw ArrayList, so Gson fills it without an element type: JSON objects come back as maps,
     * numbers as Double and strings as String.
     */
    @SerializedName("room_thumb_images")
    @Expose
    private ArrayList roomThumbImages;

    @SerializedName("rooms_count")
    @Expose
    private int roomsCount;

    /**
     * The only constructor takes a list id, so code can make an instance naming a list with its
     * other fields left null or 0; Gson builds instances without calling it.
     */
    public WishListData(String listId){
        this.listId=listId;
    }

    public int getHostExperienceCount() {
        return hostExperienceCount;
    }

    public String getListId() {
        return listId;
    }

    public String getListName() {
        return listName;
    }

    public String getPrivacy() {
        return privacy;
    }

    public ArrayList getRoomThumbImages() {
        return roomThumbImages;
    }

    public int getRoomsCount() {
        return roomsCount;
    }

    public void setHostExperienceCount(int hostExperienceCount) {
        this.hostExperienceCount = hostExperienceCount;
    }

    public void setListId(String listId) {
        this.listId = listId;
    }

    public void setListName(String listName) {
        this.listName = listName;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }

    public void setRoomThumbImages(ArrayList roomThumbImages) {
        this.roomThumbImages = roomThumbImages;
    }

    public void setRoomsCount(int roomsCount) {
        this.roomsCount = roomsCount;
    }
}

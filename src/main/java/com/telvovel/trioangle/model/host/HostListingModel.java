package com.telvovel.trioangle.model.host;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply of listing (host's rooms): the listed rooms, the unlisted (unfinished or disabled) ones and
 * the sub-rooms of the host's multiple-room listings.
 */
public class HostListingModel implements Serializable {

    @SerializedName("status_code")
    @Expose
    private String statusCode;

    @SerializedName("success_message")
    @Expose
    private String successMessage;

    @SerializedName("listed")
    @Expose
    private List<HostListedModel> listed;

    @SerializedName("unlisted")
    @Expose
    private List<HostListedModel> unlisted;

    @SerializedName("multiple_rooms")
    @Expose
    private ArrayList<MutliRoomListModel> mutliRoomListModels;

    public String getStatusCode() {
        return statusCode;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    /** Never null: a reply without "listed" gives an empty list. */
    public List<HostListedModel> getListed() {
        if (listed == null) listed = new ArrayList<>();
        return listed;
    }

    public void setListed(List<HostListedModel> listed) {
        this.listed = listed;
    }

    /** Never null: a reply without "unlisted" gives an empty list. */
    public List<HostListedModel> getUnlisted() {
        if (unlisted == null) unlisted = new ArrayList<>();
        return unlisted;
    }

    public void setUnlisted(List<HostListedModel> unlisted) {
        this.unlisted = unlisted;
    }

    public ArrayList<MutliRoomListModel> getMutliRoomListModels() {
        return mutliRoomListModels;
    }

    public void setMutliRoomListModels(ArrayList<MutliRoomListModel> mutliRoomListModels) {
        this.mutliRoomListModels = mutliRoomListModels;
    }
}

/*
 * Beds payload Gson maps from the common_beds and bed_room_beds arrays; either list stays null
 * when its key is absent from the JSON.
 */
package com.telvovel.trioangle.model.host.bedsmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    public List<CommonBedsItem> getCommonBeds() {
        return commonBeds;
    }

    @SerializedName("common_beds")
    private List<CommonBedsItem> commonBeds;

    public List<BedRoomBedsItemItem> getBedRoomBeds() {
        return bedRoomBeds;
    }

    @SerializedName("bed_room_beds")
    private List<BedRoomBedsItemItem> bedRoomBeds;

}

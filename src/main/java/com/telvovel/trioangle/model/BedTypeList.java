/*
 * Holds bed lists that Gson fills from a JSON object: a nested list under "bed_room_beds" and a
 * flat list under "common_beds". The getters hand back the stored lists themselves.
 */
package com.telvovel.trioangle.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvovel.trioangle.host.RoomsBeds.BedTypesList;

import java.util.ArrayList;

public class BedTypeList {
    /**
     * Stays null when the key is missing; a value such as [[a,b],[c]] becomes two inner lists, so
     * get(1).get(0) reads c.
     */
    @SerializedName("bed_room_beds")
    @Expose
    private ArrayList<ArrayList<BedTypesList>> bedRoomBeds = null;
    @SerializedName("common_beds")
    @Expose
    private ArrayList<BedTypesList> commonBeds;

    public ArrayList<ArrayList<BedTypesList>> getBedRoomBeds() {
        return bedRoomBeds;
    }

    public void setBedRoomBeds(ArrayList<ArrayList<BedTypesList>> bedRoomBeds) {
        this.bedRoomBeds = bedRoomBeds;
    }

    public ArrayList<BedTypesList> getCommonBeds() {
        return commonBeds;
    }

    public void setCommonBeds(ArrayList<BedTypesList> commonBeds) {
        this.commonBeds = commonBeds;
    }
}

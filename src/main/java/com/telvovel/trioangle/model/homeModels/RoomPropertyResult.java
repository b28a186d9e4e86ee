package com.telvovel.trioangle.model.homeModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of the "roomproperty" call: the catalogue of room types, property types and bed types
 * a listing can use. The same three arrays are also stored as raw JSON in the preferences
 * "roomtype", "propertytype" and "bedtype".
 */
public class RoomPropertyResult implements Serializable {

    private static final long serialVersionUID = 5204131938716125101L;

    @SerializedName("status_code")
    @Expose
    private String statusCode;
    @SerializedName("success_message")
    @Expose
    private String successMessage;
    @SerializedName("room_type")
    @Expose
    private ArrayList<RoomTypeModel> roomTypeModels;
    @SerializedName("property_type")
    @Expose
    private ArrayList<PropertyTypeModel> propertyTypeModels;
    @SerializedName("bed_type")
    @Expose
    private ArrayList<BedRoomBed> bedTypeModels;

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    /**
     * Never null: a missing array gives an empty list.
     */
    public ArrayList<RoomTypeModel> getRoomTypeModels() {
        if (roomTypeModels == null) {
            roomTypeModels = new ArrayList<>();
        }
        return roomTypeModels;
    }

    public void setRoomTypeModels(ArrayList<RoomTypeModel> roomTypeModels) {
        this.roomTypeModels = roomTypeModels;
    }

    public ArrayList<PropertyTypeModel> getPropertyTypeModels() {
        if (propertyTypeModels == null) {
            propertyTypeModels = new ArrayList<>();
        }
        return propertyTypeModels;
    }

    public void setPropertyTypeModels(ArrayList<PropertyTypeModel> propertyTypeModels) {
        this.propertyTypeModels = propertyTypeModels;
    }

    public ArrayList<BedRoomBed> getBedTypeModels() {
        if (bedTypeModels == null) {
            bedTypeModels = new ArrayList<>();
        }
        return bedTypeModels;
    }

    public void setBedTypeModels(ArrayList<BedRoomBed> bedTypeModels) {
        this.bedTypeModels = bedTypeModels;
    }
}

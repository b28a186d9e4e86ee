/*
 * Read-only Gson model of one bed entry. It holds the room and bedroom it belongs to, the bed type
 * as both a numeric id and a display name, and a bed count, with timestamps kept as raw strings.
 */
package com.telvovel.trioangle.model.host.bedsmodel;

import com.google.gson.annotations.SerializedName;

public class RoomAndBedsType {
    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public int getBeds() {
        return beds;
    }

    public String getBedTypeName() {
        return bedTypeName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public int getBedType() {
        return bedType;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getBedRoomNo() {
        return bedRoomNo;
    }

    /**
     * Each int field here reads as 0 when its key is missing, so a 0 cannot be told apart from an
     * absent value.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("type")
    private String type;

    @SerializedName("beds")
    private int beds;

    @SerializedName("bed_type_name")
    private String bedTypeName;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("bed_type")
    private int bedType;

    @SerializedName("room_id")
    private int roomId;

    @SerializedName("bed_room_no")
    private String bedRoomNo;
}

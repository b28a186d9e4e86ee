/*
 * Gson model of a chat thread's status: room, booking status, list type, special offer, host name,
 * message status, requesting user and whether the user was deleted. Every field is marked @Expose,
 * so all nine are still read and written when Gson is set to skip unexposed fields. Statuses are
 * plain strings, not enums, so any value the server sends is kept as is.
 */
package com.telvovel.trioangle.model.inbox;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChatStatus {
    @SerializedName("room_id")
    @Expose
    private String roomId;
    @SerializedName("booking_status")
    @Expose
    private String bookingStatus;
    @SerializedName("list_type")
    @Expose
    private String listType;

    /**
     * The getter and setter spell this Offerstatus with a lower-case s, following the field name
     * rather than the JSON key.
     */
    @SerializedName("special_offer_status")
    @Expose
    private String specialOfferstatus;

    @SerializedName("special_offer_id")
    @Expose
    private String specialOfferId;

    @SerializedName("host_user_name")
    @Expose
    private String hostUserName;
    @SerializedName("message_status")
    @Expose
    private String messageStatus;
    /**
     * Unlike the other fields this one is public and primitive, so it reads false when
     * is_deleted_user is missing, and it can be set directly as well as through setDeletedUser.
     */
    @SerializedName("is_deleted_user")
    @Expose
    public boolean isDeletedUser;

    @SerializedName("request_user_id")
    @Expose
    private String requestUserId;
    /**
     * @return The roomId
     */
    public String getRoomId() {
        return roomId;
    }

    /**
     * @param roomId The room_id
     */
    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }


    /**
     * @return The bookingStatus
     */
    public String getBookingStatus() {
        return bookingStatus;
    }

    /**
     * @param bookingStatus The booking_status
     */
    public void setBookingStatus(String bookingStatus) {
        this.bookingStatus = bookingStatus;
    }



    public String getSpecialOfferstatus() {
        return specialOfferstatus;
    }

    public void setSpecialOfferstatus(String specialOfferstatus) {
        this.specialOfferstatus = specialOfferstatus;
    }



    /**
     * @return The listType
     */
    public String getListType() {
        return listType;
    }

    /**
     * @param listType The list_type
     */
    public void setListType(String listType) {
        this.listType = listType;
    }

    /**
     * @return The hostUserName
     */
    public String getHostUserName() {
        return hostUserName;
    }

    /**
     * @param hostUserName The host_user_name
     */
    public void setHostUserName(String hostUserName) {
        this.hostUserName = hostUserName;
    }

    public String getMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(String messageStatus) {
        this.messageStatus = messageStatus;
    }

    public String getRequestUserId() {
        return requestUserId;
    }

    public void setRequestUserId(String requestUserId) {
        this.requestUserId = requestUserId;
    }

    public String getSpecialOfferId() {
        return specialOfferId;
    }

    public void setSpecialOfferId(String specialOfferId) {
        this.specialOfferId = specialOfferId;
    }

    /**
     * A method may share the field's name because Java keeps fields and methods in separate
     * namespaces.
     */
    public boolean isDeletedUser() {
        return isDeletedUser;
    }

    public void setDeletedUser(boolean deletedUser) {
        isDeletedUser = deletedUser;
    }
}

/*
 * Holds one reservation of the host's rooms as Gson reads it from JSON, with each annotated field
 * mapped to the server key named in its @SerializedName. Apart from type and reservationId, every
 * field has a getter only, so its value comes from parsing alone. Java serialization can carry an
 * instance between screens because the class is Serializable.
 */
package com.telvovel.trioangle.model.host;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One reservation of the host's rooms. type is not sent by the server: the list sets "item" for
 * reservations and uses "load" for the loading row at the end of the list.
 */
public class ReservationDetailsModel implements Serializable {

    private String type;

    @SerializedName("reservation_id")
    @Expose
    private String reservationId;

    @SerializedName("room_id")
    @Expose
    private String roomId;

    @SerializedName("room_name")
    @Expose
    private String roomName;

    @SerializedName("room_location")
    @Expose
    private String roomLocation;

    @SerializedName("guest_user_id")
    @Expose
    private String guestUserId;

    @SerializedName("guest_user_name")
    @Expose
    private String guestUserName;

    @SerializedName("guest_thumb_image")
    @Expose
    private String guestThumbImage;

    @SerializedName("checkin")
    @Expose
    private String checkin;

    @SerializedName("checkout")
    @Expose
    private String checkout;

    /**
     * Arrives as a String, so a caller that needs a number must parse it and handle null or
     * non-numeric text itself.
     */
    @SerializedName("guest_count")
    @Expose
    private String guestCount;

    @SerializedName("reservation_status")
    @Expose
    private String reservationStatus;

    @SerializedName("currency_symbol")
    @Expose
    private String currencySymbol;

    /**
     * Both amounts are plain strings, meant to be shown next to currencySymbol; nothing here
     * converts or checks them.
     */
    @SerializedName("total_cost")
    @Expose
    private String totalCost;

    @SerializedName("payout_price")
    @Expose
    private String payoutPrice;

    public ReservationDetailsModel() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getReservationId() {
        return reservationId;
    }

    /**
     * With setType, this lets code fill in a row without a server reply.
     */
    public void setReservationId(String reservationId) {
        this.reservationId = reservationId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getRoomLocation() {
        return roomLocation;
    }

    public String getGuestUserId() {
        return guestUserId;
    }

    public String getGuestUserName() {
        return guestUserName;
    }

    public String getGuestThumbImage() {
        return guestThumbImage;
    }

    public String getCheckin() {
        return checkin;
    }

    public String getCheckout() {
        return checkout;
    }

    public String getGuestCount() {
        return guestCount;
    }

    public String getReservationStatus() {
        return reservationStatus;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getTotalCost() {
        return totalCost;
    }

    public String getPayoutPrice() {
        return payoutPrice;
    }

    @Override
    public String toString() {
        // Prints only the fields that identify the booking; the room, guest and price ids are left
        // out, and a missing field prints as "null".
        return "{reservation_id=" + reservationId + ", room_name=" + roomName + ", guest=" + guestUserName
                + ", checkin=" + checkin + ", checkout=" + checkout + ", status=" + reservationStatus + "}";
    }
}

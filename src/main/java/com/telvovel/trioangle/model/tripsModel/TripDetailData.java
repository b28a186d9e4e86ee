/*
 * Carries one reservation as Gson parses it from a trips reply: room and listing identity, host
 * and guest names and images, dates and status, and the price broken into fees, discounts and
 * totals. Each field's @SerializedName fixes its JSON key, so a field can be renamed freely but
 * the key string must match the server exactly. Only the reservation id and the room fields have
 * setters; the rest are set once by parsing. The type field is the only value owned by the app
 * rather than the reply.
 */
package com.telvovel.trioangle.model.tripsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One trip (reservation) row of the trips lists, also passed whole to TripsSubDetails as the
 * "roomDetail" extra. Every value arrives as a string (numbers included, Gson reads them as text);
 * callers parse totalNights and guestCount. {@code type} is not from the server: the list screens
 * mark rows "item", the paging placeholder "load" and the header "I'm header".
 */
public class TripDetailData implements Serializable {

    /**
     * reservationId and roomId are separate keys: one names the booking, the other the listing
     * that was booked.
     */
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
    @SerializedName("room_type")
    @Expose
    private String roomType;
    @SerializedName("room_image")
    @Expose
    private String roomImage;
    @SerializedName("list_type")
    @Expose
    private String listType;
    /**
     * Host and guest each come as a name plus a thumbnail key, and hostUserId is the only id given
     * for either person.
     */
    @SerializedName("host_user_id")
    @Expose
    private String hostUserId;
    @SerializedName("host_user_name")
    @Expose
    private String hostUserName;
    @SerializedName("host_thumb_image")
    @Expose
    private String hostThumbImage;
    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("user_thumb_image")
    @Expose
    private String userThumbImage;
    /**
     * tripDate, checkIn, checkOut, start_time and end_time are left in the server's text form;
     * nothing here parses or compares them.
     */
    @SerializedName("trip_date")
    @Expose
    private String tripDate;
    @SerializedName("trip_status")
    @Expose
    private String tripStatus;
    @SerializedName("trips_type")
    @Expose
    private String tripsType;
    @SerializedName("booking_status")
    @Expose
    private String bookingStatus;
    @SerializedName("check_in")
    @Expose
    private String checkIn;
    @SerializedName("check_out")
    @Expose
    private String checkOut;
    /**
     * start_time and end_time keep underscore field names, and their getters carry the same
     * spelling.
     */
    @SerializedName("start_time")
    @Expose
    private String start_time;
    @SerializedName("end_time")
    @Expose
    private String end_time;
    /**
     * Since the value is text, a caller turning "3" into 3 must handle a missing key, which leaves
     * null, and a non-numeric value; Integer.parseInt throws NumberFormatException for both.
     */
    @SerializedName("total_nights")
    @Expose
    private String totalNights;
    @SerializedName("guest_count")
    @Expose
    private String guestCount;
    /**
     * Each amount below is a bare string with no currency of its own, and this one symbol is
     * shared by the whole row.
     */
    @SerializedName("currency_symbol")
    @Expose
    private String currencySymbol;
    @SerializedName("per_night_price")
    @Expose
    private String perNightPrice;
    /**
     * The price parts stay separate strings and nothing in this class adds them, so totalCost is
     * taken as sent rather than checked against subtotal plus fees.
     */
    @SerializedName("subtotal")
    @Expose
    private String subtotal;
    @SerializedName("coupon_amount")
    @Expose
    private String couponAmount;
    @SerializedName("service_fee")
    @Expose
    private String serviceFee;
    @SerializedName("security_deposit")
    @Expose
    private String securityDeposit;
    @SerializedName("cleaning_fee")
    @Expose
    private String cleaningFee;
    @SerializedName("additional_guest_fee")
    @Expose
    private String additionalGuestFee;
    @SerializedName("travel_credit")
    @Expose
    private String travelCredit;
    @SerializedName("total_cost")
    @Expose
    private String totalCost;
    /**
     * The key spelling "payment_recieved_date" must stay as written to match the reply, whatever
     * the field is called.
     */
    @SerializedName("payment_recieved_date")
    @Expose
    private String paymentRecievedDate;
    /**
     * A string flag, not a boolean, so callers compare its text.
     */
    @SerializedName("can_view_receipt")
    @Expose
    private String canViewReceipt;
    /**
     * The length-of-stay and booked-period discounts each come as three keys: a type, a discount
     * and a discount price. Gson sets each one independently, so any of the three may be null
     * while the others are present.
     */
    @SerializedName("length_of_stay_type")
    @Expose
    private String lengthOfStayType;
    @SerializedName("length_of_stay_discount")
    @Expose
    private String lengthOfStayDiscount;
    @SerializedName("length_of_stay_discount_price")
    @Expose
    private String lengthOfStayDiscountPrice;
    @SerializedName("booked_period_type")
    @Expose
    private String bookedPeriodType;
    @SerializedName("booked_period_discount")
    @Expose
    private String bookedPeriodDiscount;
    @SerializedName("booked_period_discount_price")
    @Expose
    private String bookedPeriodDiscountPrice;
    @SerializedName("paymode")
    @Expose
    private String paymode;

    /** Row kind for the list adapters; not part of the server reply. */
    private transient String type;

    public String getReservationId() {
        return reservationId;
    }

    public void setReservationId(String reservationId) {
        this.reservationId = reservationId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomLocation() {
        return roomLocation;
    }

    public void setRoomLocation(String roomLocation) {
        this.roomLocation = roomLocation;
    }

    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public String getRoomImage() {
        return roomImage;
    }

    public String getListType() {
        return listType;
    }

    public String getHostUserId() {
        return hostUserId;
    }

    public String getHostUserName() {
        return hostUserName;
    }

    public String getHostThumbImage() {
        return hostThumbImage;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserThumbImage() {
        return userThumbImage;
    }

    public String getTripDate() {
        return tripDate;
    }

    public String getTripStatus() {
        return tripStatus;
    }

    public String getTripsType() {
        return tripsType;
    }

    public String getBookingStatus() {
        return bookingStatus;
    }

    public String getCheckIn() {
        return checkIn;
    }

    public String getCheckOut() {
        return checkOut;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getTotalNights() {
        return totalNights;
    }

    public String getGuestCount() {
        return guestCount;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getPerNightPrice() {
        return perNightPrice;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public String getSecurityDeposit() {
        return securityDeposit;
    }

    public String getCleaningFee() {
        return cleaningFee;
    }

    public String getAdditionalGuestFee() {
        return additionalGuestFee;
    }

    public String getTravelCredit() {
        return travelCredit;
    }

    public String getTotalCost() {
        return totalCost;
    }

    public String getPaymentRecievedDate() {
        return paymentRecievedDate;
    }

    public String getCanViewReceipt() {
        return canViewReceipt;
    }

    public String getLengthOfStayType() {
        return lengthOfStayType;
    }

    public String getLengthOfStayDiscount() {
        return lengthOfStayDiscount;
    }

    public String getLengthOfStayDiscountPrice() {
        return lengthOfStayDiscountPrice;
    }

    public String getBookedPeriodType() {
        return bookedPeriodType;
    }

    public String getBookedPeriodDiscount() {
        return bookedPeriodDiscount;
    }

    public String getBookedPeriodDiscountPrice() {
        return bookedPeriodDiscountPrice;
    }

    public String getPaymode() {
        return paymode;
    }

    /**
     * Gson skips transient fields by default and Java serialization does too, so type is null
     * right after parsing and after any serialize-and-read round trip until setType is called.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

/*
 * Holds one inbox conversation entry as Gson maps it from a JSON object. Each private String field
 * is bound to a snake_case key by @SerializedName, and the public getters and setters only read
 * and write those fields, with no checks or conversion. Gson fills the fields directly by
 * reflection, so the accessors serve the app's own code and play no part in parsing. Every value
 * is kept as text, including counts, prices, flags and dates, so callers parse it themselves and
 * must allow for null when a key is absent from the response.
 */
package com.telvovel.trioangle.model.inbox;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every field is a String, which is Serializable, so a whole instance can go through Java
 * serialization as long as any new field keeps that property.
 */
public class InboxDataModel implements Serializable
{
    @SerializedName("room_id")
    @Expose
    private String roomId;
    @SerializedName("reservation_id")
    @Expose
    private String reservationId;
    @SerializedName("host_user_name")
    @Expose
    private String hostUserName;
    @SerializedName("host_user_id")
    @Expose
    private String hostUserId;
    /**
     * Gson's String adapter turns a JSON boolean or number into its text, so true arrives as
     * "true" and 1 as "1"; compare this flag as text, not as a boolean.
     */
    @SerializedName("is_message_read")
    @Expose
    private String isMessageRead;
    /**
     * The field keeps the snake_case spelling of its key, and so do its accessors getIs_multiple
     * and setIs_multiple, as with list_type and trip_date below. Renaming these accessors breaks
     * their callers but does not touch the JSON mapping.
     */
    @SerializedName("is_multiple")
    @Expose
    private String is_multiple;
    @SerializedName("list_type")
    @Expose
    private String list_type;
    @SerializedName("booking_status")
    @Expose
    private String bookingStatus;
    /**
     * The timer arrives as text, so any countdown arithmetic is left to the caller, which must
     * also handle null or non-numeric content.
     */
    @SerializedName("expire_timer")
    @Expose
    private String expireTimer;
    @SerializedName("room_thumb_image")
    @Expose
    private String roomThumbImage;
    @SerializedName("host_thumb_image")
    @Expose
    private String hostThumbImage;
    @SerializedName("host_member_since_from")
    @Expose
    private String hostMemberSinceFrom;
    @SerializedName("room_location")
    @Expose
    private String roomLocation;
    @SerializedName("last_message")
    @Expose
    private String lastMessage;
    /**
     * The date and time is stored exactly as sent; nothing here parses it or fixes its format, so
     * sorting or display code must know the server's layout.
     */
    @SerializedName("last_message_date_time")
    @Expose
    private String lastMessageDateTime;
    @SerializedName("message_status")
    @Expose
    private String messageStatus;
    /**
     * Check-in and check-out are two independent strings; nothing checks that one comes before the
     * other or that totalNights matches the gap between them.
     */
    @SerializedName("check_in_time")
    @Expose
    private String checkInTime;
    @SerializedName("check_out_time")
    @Expose
    private String checkOutTime;
    @SerializedName("total_nights")
    @Expose
    private String totalNights;
    @SerializedName("total_guest")
    @Expose
    private String totalGuest;
    @SerializedName("user_location")
    @Expose
    private String userLocation;
    /**
     * The money fields from here down to couponAmount are raw strings as sent. No sums or rounding
     * happen here, so totalCost, for example, is never checked against perNightPrice, serviceFee
     * and cleaningFee.
     */
    @SerializedName("per_night_price")
    @Expose
    private String perNightPrice;
    @SerializedName("service_fee")
    @Expose
    private String serviceFee;
    @SerializedName("cleaning_fee")
    @Expose
    private String cleaningFee;
    @SerializedName("total_cost")
    @Expose
    private String totalCost;
    @SerializedName("review_count")
    @Expose
    private String reviewCount;
    @SerializedName("room_name")
    @Expose
    private String roomName;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * This per-entry unread count is a separate key from the list-level unread_message_count held
     * by InboxResult; the two are never reconciled here.
     */
    @SerializedName("inbox_unread_count")
    @Expose
    private String inboxUnreadCount;
    /**
     * The special_offer_* fields come from separate keys, and nothing ties them together, so any
     * one of them can be null while the others are set.
     */
    @SerializedName("special_offer_id")
    @Expose
    private String specialOfferId;
    @SerializedName("special_offer_price")
    @Expose
    private String specialOfferPrice;
    /**
     * The special_offer_checkin_time and special_offer_checkin keys are kept as two distinct
     * fields; neither is derived from the other, and the same holds for the checkout pair below.
     */
    @SerializedName("special_offer_checkin_time")
    @Expose
    private String specialOfferCheckinTime;
    @SerializedName("special_offer_checkout_time")
    @Expose
    private String specialOfferCheckoutTime;
    @SerializedName("special_offer_checkin")
    @Expose
    private String specialOfferCheckin;
    @SerializedName("special_offer_checkout")
    @Expose
    private String specialOfferCheckout;
    @SerializedName("special_offer_guests")
    @Expose
    private String specialOfferGuests;
    @SerializedName("special_offer_status")
    @Expose
    private String specialOfferStatus;
    @SerializedName("special_offer_room_id")
    @Expose
    private String specialOfferRoomId;
    @SerializedName("special_offer_room_name")
    @Expose
    private String specialOfferRoomName;
    @SerializedName("trip_date")
    @Expose
    private String trip_date;
    /**
     * Type, discount and discount price for length of stay are stored side by side as sent; the
     * price is not computed from the discount.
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
    /**
     * The booked-period trio mirrors the length-of-stay trio: three raw strings, none derived from
     * another.
     */
    @SerializedName("booked_period_type")
    @Expose
    private String bookedPeriodType;
    @SerializedName("booked_period_discount")
    @Expose
    private String bookedPeriodDiscount;
    @SerializedName("booked_period_discount_price")
    @Expose
    private String bookedPeriodDiscountPrice;
    @SerializedName("additional_guest_fee")
    @Expose
    private String additionalGuestFee;
    @SerializedName("security_deposit")
    @Expose
    private String securityDeposit;
    @SerializedName("guest_total_cost")
    @Expose
    private String guestTotalCost;
    @SerializedName("host_fee")
    @Expose
    private String hostFee;
    @SerializedName("request_user_id")
    @Expose
    private String requestUserId;
    @SerializedName("host_penalty_amount")
    @Expose
    private String hostPenaltyAmount;
    @SerializedName("coupon_amount")
    @Expose
    private String couponAmount;

    /**
     * Each getter hands back the stored reference unchanged, so a key missing from the response
     * reaches the caller as null. This one sits apart from the others in order only; it behaves
     * like every other getter.
     */
    public String getBookedPeriodDiscountPrice() {
        return bookedPeriodDiscountPrice;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getReservationId() {
        return reservationId;
    }

    public String getHostUserName() {
        return hostUserName;
    }

    public String getHostUserId() {
        return hostUserId;
    }

    public String getIsMessageRead() {
        return isMessageRead;
    }

    public String getIs_multiple() {
        return is_multiple;
    }

    public String getList_type() {
        return list_type;
    }

    public String getBookingStatus() {
        return bookingStatus;
    }

    public String getExpireTimer() {
        return expireTimer;
    }

    public String getRoomThumbImage() {
        return roomThumbImage;
    }

    public String getHostThumbImage() {
        return hostThumbImage;
    }

    public String getHostMemberSinceFrom() {
        return hostMemberSinceFrom;
    }

    public String getRoomLocation() {
        return roomLocation;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public String getLastMessageDateTime() {
        return lastMessageDateTime;
    }

    public String getMessageStatus() {
        return messageStatus;
    }

    public String getCheckInTime() {
        return checkInTime;
    }

    public String getCheckOutTime() {
        return checkOutTime;
    }

    public String getTotalNights() {
        return totalNights;
    }

    public String getTotalGuest() {
        return totalGuest;
    }

    public String getUserLocation() {
        return userLocation;
    }

    public String getPerNightPrice() {
        return perNightPrice;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public String getCleaningFee() {
        return cleaningFee;
    }

    public String getTotalCost() {
        return totalCost;
    }

    public String getReviewCount() {
        return reviewCount;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getType() {
        return type;
    }

    public String getInboxUnreadCount() {
        return inboxUnreadCount;
    }

    public String getSpecialOfferId() {
        return specialOfferId;
    }

    public String getSpecialOfferPrice() {
        return specialOfferPrice;
    }

    public String getSpecialOfferCheckinTime() {
        return specialOfferCheckinTime;
    }

    public String getSpecialOfferCheckoutTime() {
        return specialOfferCheckoutTime;
    }

    public String getSpecialOfferCheckin() {
        return specialOfferCheckin;
    }

    public String getSpecialOfferCheckout() {
        return specialOfferCheckout;
    }

    public String getSpecialOfferGuests() {
        return specialOfferGuests;
    }

    public String getSpecialOfferStatus() {
        return specialOfferStatus;
    }

    public String getSpecialOfferRoomId() {
        return specialOfferRoomId;
    }

    public String getSpecialOfferRoomName() {
        return specialOfferRoomName;
    }

    public String getTrip_date() {
        return trip_date;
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

    public String getAdditionalGuestFee() {
        return additionalGuestFee;
    }

    public String getSecurityDeposit() {
        return securityDeposit;
    }

    public String getGuestTotalCost() {
        return guestTotalCost;
    }

    public String getHostFee() {
        return hostFee;
    }

    public String getRequestUserId() {
        return requestUserId;
    }

    public String getHostPenaltyAmount() {
        return hostPenaltyAmount;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    /**
     * Setters only overwrite the field. Gson does not call them while parsing, so they matter for
     * code that builds or patches an entry by hand. A value set here is what Gson writes if the
     * object is serialized back to JSON, except that null fields are omitted by Gson's default
     * settings.
     */
    public void setHostThumbImage(String hostThumbImage) {
        this.hostThumbImage = hostThumbImage;
    }

    public void setHostMemberSinceFrom(String hostMemberSinceFrom) {
        this.hostMemberSinceFrom = hostMemberSinceFrom;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setReservationId(String reservationId) {
        this.reservationId = reservationId;
    }

    public void setHostUserName(String hostUserName) {
        this.hostUserName = hostUserName;
    }

    public void setHostUserId(String hostUserId) {
        this.hostUserId = hostUserId;
    }

    public void setIsMessageRead(String isMessageRead) {
        this.isMessageRead = isMessageRead;
    }

    public void setIs_multiple(String is_multiple) {
        this.is_multiple = is_multiple;
    }

    public void setList_type(String list_type) {
        this.list_type = list_type;
    }

    public void setBookingStatus(String bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public void setExpireTimer(String expireTimer) {
        this.expireTimer = expireTimer;
    }

    public void setRoomThumbImage(String roomThumbImage) {
        this.roomThumbImage = roomThumbImage;
    }

    public void setRoomLocation(String roomLocation) {
        this.roomLocation = roomLocation;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setLastMessageDateTime(String lastMessageDateTime) {
        this.lastMessageDateTime = lastMessageDateTime;
    }

    public void setMessageStatus(String messageStatus) {
        this.messageStatus = messageStatus;
    }

    public void setCheckInTime(String checkInTime) {
        this.checkInTime = checkInTime;
    }

    public void setCheckOutTime(String checkOutTime) {
        this.checkOutTime = checkOutTime;
    }

    public void setTotalNights(String totalNights) {
        this.totalNights = totalNights;
    }

    public void setTotalGuest(String totalGuest) {
        this.totalGuest = totalGuest;
    }

    public void setUserLocation(String userLocation) {
        this.userLocation = userLocation;
    }

    public void setPerNightPrice(String perNightPrice) {
        this.perNightPrice = perNightPrice;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public void setCleaningFee(String cleaningFee) {
        this.cleaningFee = cleaningFee;
    }

    public void setTotalCost(String totalCost) {
        this.totalCost = totalCost;
    }

    public void setReviewCount(String reviewCount) {
        this.reviewCount = reviewCount;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setInboxUnreadCount(String inboxUnreadCount) {
        this.inboxUnreadCount = inboxUnreadCount;
    }

    public void setSpecialOfferId(String specialOfferId) {
        this.specialOfferId = specialOfferId;
    }

    public void setSpecialOfferPrice(String specialOfferPrice) {
        this.specialOfferPrice = specialOfferPrice;
    }

    public void setSpecialOfferCheckinTime(String specialOfferCheckinTime) {
        this.specialOfferCheckinTime = specialOfferCheckinTime;
    }

    public void setSpecialOfferCheckoutTime(String specialOfferCheckoutTime) {
        this.specialOfferCheckoutTime = specialOfferCheckoutTime;
    }

    public void setSpecialOfferCheckin(String specialOfferCheckin) {
        this.specialOfferCheckin = specialOfferCheckin;
    }

    public void setSpecialOfferCheckout(String specialOfferCheckout) {
        this.specialOfferCheckout = specialOfferCheckout;
    }

    public void setSpecialOfferGuests(String specialOfferGuests) {
        this.specialOfferGuests = specialOfferGuests;
    }

    public void setSpecialOfferStatus(String specialOfferStatus) {
        this.specialOfferStatus = specialOfferStatus;
    }

    public void setSpecialOfferRoomId(String specialOfferRoomId) {
        this.specialOfferRoomId = specialOfferRoomId;
    }

    public void setSpecialOfferRoomName(String specialOfferRoomName) {
        this.specialOfferRoomName = specialOfferRoomName;
    }

    /**
     * The parameter name matches the snake_case field, so the this. prefix is what makes the
     * assignment hit the field rather than the parameter.
     */
    public void setTrip_date(String trip_date) {
        this.trip_date = trip_date;
    }

    public void setLengthOfStayType(String lengthOfStayType) {
        this.lengthOfStayType = lengthOfStayType;
    }

    public void setLengthOfStayDiscount(String lengthOfStayDiscount) {
        this.lengthOfStayDiscount = lengthOfStayDiscount;
    }

    public void setLengthOfStayDiscountPrice(String lengthOfStayDiscountPrice) {
        this.lengthOfStayDiscountPrice = lengthOfStayDiscountPrice;
    }

    public void setBookedPeriodType(String bookedPeriodType) {
        this.bookedPeriodType = bookedPeriodType;
    }

    public void setBookedPeriodDiscount(String bookedPeriodDiscount) {
        this.bookedPeriodDiscount = bookedPeriodDiscount;
    }

    public void setBookedPeriodDiscountPrice(String bookedPeriodDiscountPrice) {
        this.bookedPeriodDiscountPrice = bookedPeriodDiscountPrice;
    }

    public void setAdditionalGuestFee(String additionalGuestFee) {
        this.additionalGuestFee = additionalGuestFee;
    }

    public void setSecurityDeposit(String securityDeposit) {
        this.securityDeposit = securityDeposit;
    }

    public void setGuestTotalCost(String guestTotalCost) {
        this.guestTotalCost = guestTotalCost;
    }

    public void setHostFee(String hostFee) {
        this.hostFee = hostFee;
    }

    public void setRequestUserId(String requestUserId) {
        this.requestUserId = requestUserId;
    }

    public void setHostPenaltyAmount(String hostPenaltyAmount) {
        this.hostPenaltyAmount = hostPenaltyAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }
}

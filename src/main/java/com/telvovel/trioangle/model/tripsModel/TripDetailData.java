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
    @SerializedName("start_time")
    @Expose
    private String start_time;
    @SerializedName("end_time")
    @Expose
    private String end_time;
    @SerializedName("total_nights")
    @Expose
    private String totalNights;
    @SerializedName("guest_count")
    @Expose
    private String guestCount;
    @SerializedName("currency_symbol")
    @Expose
    private String currencySymbol;
    @SerializedName("per_night_price")
    @Expose
    private String perNightPrice;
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
    @SerializedName("payment_recieved_date")
    @Expose
    private String paymentRecievedDate;
    @SerializedName("can_view_receipt")
    @Expose
    private String canViewReceipt;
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

    public void setRoomImage(String roomImage) {
        this.roomImage = roomImage;
    }

    public String getListType() {
        return listType;
    }

    public void setListType(String listType) {
        this.listType = listType;
    }

    public String getHostUserId() {
        return hostUserId;
    }

    public void setHostUserId(String hostUserId) {
        this.hostUserId = hostUserId;
    }

    public String getHostUserName() {
        return hostUserName;
    }

    public void setHostUserName(String hostUserName) {
        this.hostUserName = hostUserName;
    }

    public String getHostThumbImage() {
        return hostThumbImage;
    }

    public void setHostThumbImage(String hostThumbImage) {
        this.hostThumbImage = hostThumbImage;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserThumbImage() {
        return userThumbImage;
    }

    public void setUserThumbImage(String userThumbImage) {
        this.userThumbImage = userThumbImage;
    }

    public String getTripDate() {
        return tripDate;
    }

    public void setTripDate(String tripDate) {
        this.tripDate = tripDate;
    }

    public String getTripStatus() {
        return tripStatus;
    }

    public void setTripStatus(String tripStatus) {
        this.tripStatus = tripStatus;
    }

    public String getTripsType() {
        return tripsType;
    }

    public void setTripsType(String tripsType) {
        this.tripsType = tripsType;
    }

    public String getBookingStatus() {
        return bookingStatus;
    }

    public void setBookingStatus(String bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public String getCheckIn() {
        return checkIn;
    }

    public void setCheckIn(String checkIn) {
        this.checkIn = checkIn;
    }

    public String getCheckOut() {
        return checkOut;
    }

    public void setCheckOut(String checkOut) {
        this.checkOut = checkOut;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getTotalNights() {
        return totalNights;
    }

    public void setTotalNights(String totalNights) {
        this.totalNights = totalNights;
    }

    public String getGuestCount() {
        return guestCount;
    }

    public void setGuestCount(String guestCount) {
        this.guestCount = guestCount;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public String getPerNightPrice() {
        return perNightPrice;
    }

    public void setPerNightPrice(String perNightPrice) {
        this.perNightPrice = perNightPrice;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(String subtotal) {
        this.subtotal = subtotal;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public String getSecurityDeposit() {
        return securityDeposit;
    }

    public void setSecurityDeposit(String securityDeposit) {
        this.securityDeposit = securityDeposit;
    }

    public String getCleaningFee() {
        return cleaningFee;
    }

    public void setCleaningFee(String cleaningFee) {
        this.cleaningFee = cleaningFee;
    }

    public String getAdditionalGuestFee() {
        return additionalGuestFee;
    }

    public void setAdditionalGuestFee(String additionalGuestFee) {
        this.additionalGuestFee = additionalGuestFee;
    }

    public String getTravelCredit() {
        return travelCredit;
    }

    public void setTravelCredit(String travelCredit) {
        this.travelCredit = travelCredit;
    }

    public String getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(String totalCost) {
        this.totalCost = totalCost;
    }

    public String getPaymentRecievedDate() {
        return paymentRecievedDate;
    }

    public void setPaymentRecievedDate(String paymentRecievedDate) {
        this.paymentRecievedDate = paymentRecievedDate;
    }

    public String getCanViewReceipt() {
        return canViewReceipt;
    }

    public void setCanViewReceipt(String canViewReceipt) {
        this.canViewReceipt = canViewReceipt;
    }

    public String getLengthOfStayType() {
        return lengthOfStayType;
    }

    public void setLengthOfStayType(String lengthOfStayType) {
        this.lengthOfStayType = lengthOfStayType;
    }

    public String getLengthOfStayDiscount() {
        return lengthOfStayDiscount;
    }

    public void setLengthOfStayDiscount(String lengthOfStayDiscount) {
        this.lengthOfStayDiscount = lengthOfStayDiscount;
    }

    public String getLengthOfStayDiscountPrice() {
        return lengthOfStayDiscountPrice;
    }

    public void setLengthOfStayDiscountPrice(String lengthOfStayDiscountPrice) {
        this.lengthOfStayDiscountPrice = lengthOfStayDiscountPrice;
    }

    public String getBookedPeriodType() {
        return bookedPeriodType;
    }

    public void setBookedPeriodType(String bookedPeriodType) {
        this.bookedPeriodType = bookedPeriodType;
    }

    public String getBookedPeriodDiscount() {
        return bookedPeriodDiscount;
    }

    public void setBookedPeriodDiscount(String bookedPeriodDiscount) {
        this.bookedPeriodDiscount = bookedPeriodDiscount;
    }

    public String getBookedPeriodDiscountPrice() {
        return bookedPeriodDiscountPrice;
    }

    public void setBookedPeriodDiscountPrice(String bookedPeriodDiscountPrice) {
        this.bookedPeriodDiscountPrice = bookedPeriodDiscountPrice;
    }

    public String getPaymode() {
        return paymode;
    }

    public void setPaymode(String paymode) {
        this.paymode = paymode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

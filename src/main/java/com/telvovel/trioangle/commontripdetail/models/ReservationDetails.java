/*
 * Gson model for one reservation as the server sends it: room, dates and times, host and guest
 * users, guest counts, the price breakdown, tax and commission lists, and flags that control what
 * the trip screen may show. Gson fills the fields by reflection from the keys in @SerializedName.
 * Nothing in this class sets them, and they are read only through getters. Most amounts, dates and
 * flags arrive as strings. Ids and counts are boxed Integer values that stay null when a key is
 * missing. The nested UserDetails type holds the host and guest profile blocks.
 */
package com.telvovel.trioangle.commontripdetail.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvovel.trioangle.host.multiplerooms.models.previewsubroom.TotalSubPrice;
import com.telvovel.trioangle.newhome.models.BookingGuestDetails;
import com.telvovel.trioangle.newhome.models.CommissionSettlementAgent;
import com.telvovel.trioangle.newhome.models.TaxPriceModel;

import java.util.ArrayList;

public final class ReservationDetails {
    /**
     * A boxed Integer, so a missing or null key leaves it null; unboxing it into an int without a
     * check throws NullPointerException.
     */
    @SerializedName("reservation_id")
    @Expose
    private Integer reservationId;
    @SerializedName("room_id")
    @Expose
    private Integer roomId;
    @SerializedName("host_user_id")
    @Expose
    private Integer hostUserId;
    /**
     * The raw status value. The trip_status_language key is parsed separately into tripStatusLang,
     * and nothing here links the two.
     */
    @SerializedName("trip_status")
    @Expose
    private String tripStatus;

    @SerializedName("user_type")
    @Expose
    private String userType;
    /**
     * Dates are kept as unparsed strings, so any formatting or comparison is left to callers.
     */
    @SerializedName("check_in")
    @Expose
    private String checkIn;
    @SerializedName("check_out")
    @Expose
    private String checkOut;
    @SerializedName("room_type")
    @Expose
    private String roomType;
    /**
     * host_details and user_details share the UserDetails shape. user_details is stored as
     * guestDetails, which is a different thing from guestDetailsList, read from guest_details.
     */
    @Expose
    @SerializedName("host_details")
    private UserDetails hostDetails;
    @Expose
    @SerializedName("user_details")
    private UserDetails guestDetails;

    @SerializedName("total_nights")
    @Expose
    private Integer totalNights;
    @SerializedName("booking_status")
    @Expose
    private String bookingStatus;
    @SerializedName("room_location")
    @Expose
    private String roomLocation;
    @SerializedName("room_name")
    @Expose
    private String roomName;
    @SerializedName("trip_date")
    @Expose
    private String tripDate;
    /**
     * Money values stay as strings, so any arithmetic needs the caller to parse them first; the
     * currency symbol comes separately from currency_symbol.
     */
    @SerializedName("subtotal")
    @Expose
    private String subtotal;
    @SerializedName("currency_symbol")
    @Expose
    private String currencySymbol;
    @SerializedName("room_image")
    @Expose
    private String roomImage;
    @SerializedName("total_cost")
    @Expose
    private String totalCost;
    @SerializedName("cash_paid")
    @Expose
    private String cashPaid;
    @SerializedName("guest_count")
    @Expose
    private Integer guestCount;
    @SerializedName("host_penalty_amount")
    @Expose
    private String hostPenaltyAmount;
    @SerializedName("reservation_commission_amount")
    @Expose
    private String reservationCommissionAmount;
    @SerializedName("reservation_settlement_status")
    @Expose
    private String reservationSettlementStatus;
    /**
     * The misspelt key must match the JSON exactly, or Gson leaves this field null.
     */
    @SerializedName("payment_recieved_date")
    @Expose
    private String paymentRecievedDate;
    @SerializedName("reservation_commission_percentage")
    @Expose
    private String reservationCommissionPercentage;
    @SerializedName("trips_type")
    @Expose
    private String tripsType;

    @SerializedName("trip_status_language")
    @Expose
    private String tripStatusLang;
    /**
     * Kept as a string; its unit is not defined in this class.
     */
    @SerializedName("expire_timer")
    @Expose
    private String expireTimer;
    /**
     * A primitive boolean, so a missing cancel_button key leaves it false rather than null.
     */
    @SerializedName("cancel_button")
    @Expose
    private boolean isCancelEnable;

    @SerializedName("list_type")
    @Expose
    private String listType;

    @SerializedName("total_trips_count")
    @Expose
    private String totalTripsCount;


    /**
     * The list getters return these lists without copying them, so a caller that edits one changes
     * this model's list.
     */
    @SerializedName("commission_settlement")
    @Expose
    private ArrayList<CommissionSettlementAgent> commissionSettlementList;

    @SerializedName("tax_details")
    @Expose
    private ArrayList<TaxPriceModel> taxPriceList;

    @SerializedName("tax")
    @Expose
    private String taxPrice;

    @SerializedName("service_fee")
    @Expose
    private String serviceFee;

    @SerializedName("host_fee")
    @Expose
    private String hostFee;

    @SerializedName("paymode")
    @Expose
    private String paymode;

    /**
     * One of the few prices typed as Integer; a decimal value in the JSON makes Gson fail to parse
     * the response.
     */
    @SerializedName("special_offer_price")
    @Expose
    private Integer specialofferprice;

    @SerializedName("per_night_price")
    @Expose
    private String perNightPrice;

    @SerializedName("guest_details")
    @Expose
    private ArrayList<BookingGuestDetails> guestDetailsList;

    /**
     * The generic data key holds TotalSubPrice entries taken from the multiple-room models.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<TotalSubPrice> data;

    @SerializedName("booked_period_type")
    @Expose
    private String bookedPeriodType;

    /**
     * The booked-period and length-of-stay discounts each arrive as a type string plus a discount
     * value and a discount price, both Integer.
     */
    @SerializedName("booked_period_discount")
    @Expose
    private Integer bookedPeriodDiscount;

    @SerializedName("booked_period_discount_price")
    @Expose
    private Integer bookedPeriodDiscountPrice;

    @SerializedName("length_of_stay_type")
    @Expose
    private String lengthOfStayType;

    @SerializedName("length_of_stay_discount")
    @Expose
    private Integer lengthOfStayDiscount;

    @SerializedName("length_of_stay_discount_price")
    @Expose
    private Integer lengthOfStayDiscountPrice;

    /**
     * Flags such as can_view_receipt, is_special_offer and is_multiple are strings, so callers
     * compare their text rather than testing a boolean.
     */
    @SerializedName("can_view_receipt")
    @Expose
    private String canViewReceipt;

    @SerializedName("is_special_offer")
    @Expose
    private String isSpecialOffer;

    @SerializedName("coupon_amount")
    @Expose
    private String couponAmount;

    /**
     * The field keeps the JSON key as its name, and its getter is is_multiple() rather than a
     * get-prefixed name.
     */
    @SerializedName("is_multiple")
    @Expose
    private String is_multiple;

    @SerializedName("security_deposit")
    @Expose
    private String securityDeposit;

    @SerializedName("cleaning_fee")
    @Expose
    private String cleaningFee;

    @SerializedName("travel_credit")
    @Expose
    private String travelCredit;
    /**
     * The start and end times are separate strings that sit alongside checkIn and checkOut.
     */
    @SerializedName("start_time")
    @Expose
    private String startTime;
    @SerializedName("end_time")
    @Expose
    private String endTime;
    @SerializedName("additional_guest_fee")
    @Expose
    private String additionalGuestFee;
    /**
     * The adult, child and infant counts come from adults, childrens and infants and are separate
     * from guestCount; nothing here checks that they add up.
     */
    @SerializedName("adults")
    @Expose
    private Integer adultCount;
    @SerializedName("childrens")
    @Expose
    private Integer childCount;
    @SerializedName("infants")
    @Expose
    private Integer infantCount;

    /**
     * Profile block used for both host_details and user_details; userId is boxed and can be null.
     */
    public static final class UserDetails{
        @Expose
        @SerializedName("since_from")
        private String sinceFrom;
        @Expose
        @SerializedName("user_name")
        private String userName;
        @Expose
        @SerializedName("user_id")
        private Integer userId;
        @Expose
        @SerializedName("user_thumb_image")
        private String userThumbImage;

        public final String getSinceFrom() {
            return sinceFrom;
        }

        public final Integer getUserId() {
            return userId;
        }

        public final String getUserName() {
            return userName;
        }

        public final String getUserThumbImage() {
            return userThumbImage;
        }
    }

    public final String getLengthOfStayType() {
        return lengthOfStayType;
    }

    public final Integer getAdultCount() {
        return adultCount;
    }
    public final String getAdditionalGuestFee() {
        return additionalGuestFee;
    }
    public final Integer getChildCount() {
        return childCount;
    }

    public final Integer getInfantCount() {
        return infantCount;
    }

    /**
     * Returns the raw string flag, not a boolean, despite its is-style name.
     */
    public final String is_multiple() {
        return is_multiple;
    }

    public final String getCouponAmount() {
        return couponAmount;
    }

    /**
     * Also returns the raw string, so callers must compare its text.
     */
    public final String isSpecialOffer() {
        return isSpecialOffer;
    }

    public final String getCleaningFee() {
        return cleaningFee;
    }

    public final String getSecurityDeposit() {
        return securityDeposit;
    }
    public final String getTravelCredit() {
        return travelCredit;
    }
    public final String getTripsType() {
        return tripsType;
    }

    public final String getCanViewReceipt() {
        return canViewReceipt;
    }

    public final Integer getBookedPeriodDiscount() {
        return bookedPeriodDiscount;
    }

    public final Integer getBookedPeriodDiscountPrice() {
        return bookedPeriodDiscountPrice;
    }

    public final String getBookedPeriodType() {
        return bookedPeriodType;
    }

    public final Integer getLengthOfStayDiscount() {
        return lengthOfStayDiscount;
    }

    public final Integer getLengthOfStayDiscountPrice() {
        return lengthOfStayDiscountPrice;
    }

    public final ArrayList<TotalSubPrice> getData() {
        return data;
    }

    public final ArrayList<BookingGuestDetails> getGuestDetailsList() {
        return guestDetailsList;
    }

    public final String getPerNightPrice() {
        return perNightPrice;
    }

    public final Integer getSpecialofferprice() {
        return specialofferprice;
    }

    public final String getHostFee() {
        return hostFee;
    }

    public final String getServiceFee() {
        return serviceFee;
    }

    public final String getTaxPrice() {
        return taxPrice;
    }

    public final String getPaymode() {
        return paymode;
    }

    public final ArrayList<CommissionSettlementAgent> getCommissionSettlementList() {
        return commissionSettlementList;
    }

    public final ArrayList<TaxPriceModel> getTaxPriceList() {
        return taxPriceList;
    }

    public final String getTotalTripsCount() {
        return totalTripsCount;
    }

    public final String getListType() {
        return listType;
    }

    public final String getExpireTimer() {
        return expireTimer;
    }

    /**
     * The only getter that returns a primitive; it gives false when the key was missing.
     */
    public final boolean isCancelEnable() {
        return isCancelEnable;
    }

    public final String getPaymentRecievedDate() {
        return paymentRecievedDate;
    }

    public final String getReservationCommissionPercentage() {
        return reservationCommissionPercentage;
    }

    public final String getReservationSettlementStatus() {
        return reservationSettlementStatus;
    }

    public final String getReservationCommissionAmount() {
        return reservationCommissionAmount;
    }

    public final String getHostPenaltyAmount() {
        return hostPenaltyAmount;
    }

    public final Integer getGuestCount() {
        return guestCount;
    }

    public final String getCashPaid() {
        return cashPaid;
    }

    public final String getTotalCost() {
        return totalCost;
    }

    public final String getRoomImage() {
        return roomImage;
    }

    public final String getCurrencySymbol() {
        return currencySymbol;
    }

    public final String getSubtotal() {
        return subtotal;
    }

    public final String getTripDate() {
        return tripDate;
    }

    public final String getTripStatusLang() {
        return tripStatusLang;
    }

    public final String getRoomName() {
        return roomName;
    }

    public final String getRoomLocation() {
        return roomLocation;
    }

    public final Integer getHostUserId() {
        return hostUserId;
    }

    public final String getBookingStatus() {
        return bookingStatus;
    }

    public final Integer getTotalNights() {
        return totalNights;
    }

    public final UserDetails getHostDetails() {
        return hostDetails;
    }

    /**
     * Returns the user_details block; the guest_details list comes from getGuestDetailsList.
     */
    public final UserDetails getGuestDetails() {
        return guestDetails;
    }
    public final Integer getReservationId() {
        return reservationId;
    }

    public final String getRoomType() {
        return roomType;
    }

    public final Integer getRoomId() {
        return roomId;
    }

    public final String getTripStatus() {
        return tripStatus;
    }

    public final String getUserType() {
        return userType;
    }

    public final String getCheckIn() {
        return checkIn;
    }

    public final String getCheckOut() {
        return checkOut;
    }

    public final String getStartTime(){
        return startTime;
    }

    public final String getEndTime(){
        return endTime;
    }
}

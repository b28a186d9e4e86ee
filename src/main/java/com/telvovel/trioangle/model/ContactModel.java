/*
 * Carries the pricing and listing details of a contact response as Gson maps them from JSON keys:
 * nightly price, night count, two discount groups, fees, total, room facts, dates, policy, host
 * and currency. No method computes anything; each getter returns the stored value and each setter
 * replaces it. Counts and prices are boxed Integers, while fees, dates and some room facts are
 * strings. Readers must therefore check for null before unboxing and parse the strings themselves.
 */
package com.telvovel.trioangle.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ContactModel implements Serializable {
    @SerializedName("success_message")
    @Expose
    private String successMessage;

    @SerializedName("status_code")
    @Expose
    private String statusCode;

    /**
     * Gson's Integer reading accepts 120 or "120", but fails with a JsonSyntaxException on 120.5,
     * so a fractional price aborts parsing of the whole object.
     */
    @SerializedName("per_night_price")
    @Expose
    private Integer perNightPrice;

    @SerializedName("nights_count")
    @Expose
    private Integer nightsCount;

    /**
     * The booked-period group and the length-of-stay group below each hold a type string, a
     * discount and a discount price; nothing here checks that they agree with each other or with
     * the per-night price.
     */
    @SerializedName("booked_period_type")
    @Expose
    private String bookedPeriodType;

    @SerializedName("booked_period_discount_price")
    @Expose
    private Integer bookedPeriodDiscountPrice;

    @SerializedName("booked_period_discount")
    @Expose
    private Integer bookedPeriodDiscount;

    @SerializedName("length_of_stay_type")
    @Expose
    private String lengthOfStayType;

    @SerializedName("length_of_stay_discount_price")
    @Expose
    private Integer lengthOfStayDiscountPrice;

    @SerializedName("length_of_stay_discount")
    @Expose
    private Integer lengthOfStayDiscount;

    /**
     * The three fees are strings: Gson turns a JSON number such as 25 into "25", so callers get
     * text and must parse it before adding it to the Integer prices.
     */
    @SerializedName("service_fee")
    @Expose
    private String serviceFee;

    @SerializedName("security_fee")
    @Expose
    private String securityFee;

    @SerializedName("cleaning_fee")
    @Expose
    private String cleaningFee;

    /**
     * Taken as sent; this class never sums the nightly price, fees and discounts, so any mismatch
     * between those parts and this total passes through unchanged.
     */
    @SerializedName("total_price")
    @Expose
    private Integer totalPrice;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("room_name")
    @Expose
    private String roomName;

    @SerializedName("room_type")
    @Expose
    private String roomType;

    /**
     * Bathrooms is a string while bedrooms is an Integer, so a value like 1.5 is kept for
     * bathrooms but would make Gson fail on bedrooms.
     */
    @SerializedName("bathrooms")
    @Expose
    private String bathrooms;

    @SerializedName("bedrooms")
    @Expose
    private Integer bedrooms;

    @SerializedName("rooms_total_guest")
    @Expose
    private Integer roomsTotalGuest;

    /**
     * A string, unlike the Integer guest total above it, so it cannot be added to roomsTotalGuest
     * without parsing.
     */
    @SerializedName("additional_guest")
    @Expose
    private String additionalGuest;

    /**
     * Both dates stay as the server's text; nothing here parses them or checks that the start
     * comes before the end.
     */
    @SerializedName("start_date")
    @Expose
    private String startDate;

    @SerializedName("end_date")
    @Expose
    private String endDate;

    @SerializedName("policy_name")
    @Expose
    private String policyName;

    @SerializedName("host_user_name")
    @Expose
    private String hostUserName;

    /**
     * Kept as a plain string from the response; no check is made that it points anywhere.
     */
    @SerializedName("host_user_thumb_image")
    @Expose
    private String hostUserThumbImage;

    /**
     * Symbol and code arrive separately and are not tied together here, so a caller formatting a
     * price picks whichever one it needs.
     */
    @SerializedName("currency_symbol")
    @Expose
    private String currencySymbol;

    @SerializedName("currency_code")
    @Expose
    private String currencyCode;

    public String getSuccessMessage() {
        return successMessage;
    }

    public String getStatusCode() {
        return statusCode;
    }

    /**
     * Returns null, not 0, when the key was absent, so assigning the result to an int throws
     * NullPointerException.
     */
    public Integer getPerNightPrice() {
        return perNightPrice;
    }

    public Integer getNightsCount() {
        return nightsCount;
    }

    public String getBookedPeriodType() {
        return bookedPeriodType;
    }

    public Integer getBookedPeriodDiscountPrice() {
        return bookedPeriodDiscountPrice;
    }

    public Integer getBookedPeriodDiscount() {
        return bookedPeriodDiscount;
    }

    public String getLengthOfStayType() {
        return lengthOfStayType;
    }

    public Integer getLengthOfStayDiscountPrice() {
        return lengthOfStayDiscountPrice;
    }

    public Integer getLengthOfStayDiscount() {
        return lengthOfStayDiscount;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public String getSecurityFee() {
        return securityFee;
    }

    public String getCleaningFee() {
        return cleaningFee;
    }

    public Integer getTotalPrice() {
        return totalPrice;
    }

    public String getDescription() {
        return description;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getRoomType() {
        return roomType;
    }

    public String getBathrooms() {
        return bathrooms;
    }

    public Integer getBedrooms() {
        return bedrooms;
    }

    public Integer getRoomsTotalGuest() {
        return roomsTotalGuest;
    }

    public String getAdditionalGuest() {
        return additionalGuest;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getPolicyName() {
        return policyName;
    }

    public String getHostUserName() {
        return hostUserName;
    }

    public String getHostUserThumbImage() {
        return hostUserThumbImage;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * Gson fills the fields by reflection and does not call these setters; they serve code that
     * builds or edits an instance, and they store any value, null included, without checks.
     */
    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setPerNightPrice(Integer perNightPrice) {
        this.perNightPrice = perNightPrice;
    }

    public void setNightsCount(Integer nightsCount) {
        this.nightsCount = nightsCount;
    }

    public void setBookedPeriodType(String bookedPeriodType) {
        this.bookedPeriodType = bookedPeriodType;
    }

    public void setBookedPeriodDiscountPrice(Integer bookedPeriodDiscountPrice) {
        this.bookedPeriodDiscountPrice = bookedPeriodDiscountPrice;
    }

    public void setBookedPeriodDiscount(Integer bookedPeriodDiscount) {
        this.bookedPeriodDiscount = bookedPeriodDiscount;
    }

    public void setLengthOfStayType(String lengthOfStayType) {
        this.lengthOfStayType = lengthOfStayType;
    }

    public void setLengthOfStayDiscountPrice(Integer lengthOfStayDiscountPrice) {
        this.lengthOfStayDiscountPrice = lengthOfStayDiscountPrice;
    }

    public void setLengthOfStayDiscount(Integer lengthOfStayDiscount) {
        this.lengthOfStayDiscount = lengthOfStayDiscount;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public void setSecurityFee(String securityFee) {
        this.securityFee = securityFee;
    }

    public void setCleaningFee(String cleaningFee) {
        this.cleaningFee = cleaningFee;
    }

    public void setTotalPrice(Integer totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public void setBathrooms(String bathrooms) {
        this.bathrooms = bathrooms;
    }

    public void setBedrooms(Integer bedrooms) {
        this.bedrooms = bedrooms;
    }

    public void setRoomsTotalGuest(Integer roomsTotalGuest) {
        this.roomsTotalGuest = roomsTotalGuest;
    }

    public void setAdditionalGuest(String additionalGuest) {
        this.additionalGuest = additionalGuest;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setPolicyName(String policyName) {
        this.policyName = policyName;
    }

    public void setHostUserName(String hostUserName) {
        this.hostUserName = hostUserName;
    }

    public void setHostUserThumbImage(String hostUserThumbImage) {
        this.hostUserThumbImage = hostUserThumbImage;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }
}

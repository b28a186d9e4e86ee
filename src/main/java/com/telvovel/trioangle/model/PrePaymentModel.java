/*
 * Carries one booking-price preview that Gson fills from a JSON reply, with each field bound to
 * the snake_case key in its @SerializedName tag and plain getters and setters for every field.
 * Money comes in two shapes: fees, tax and the total are Strings exactly as sent, while the
 * discount figures, nights count and per-night price are boxed Integers. Nested lists hold price
 * rows, chosen subrooms, multiple-room entries and tax lines, whose element classes are defined
 * elsewhere. No method computes or checks anything, so every figure shown to a user is whatever
 * the reply held.
 */
package com.telvovel.trioangle.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvovel.trioangle.host.multiplerooms.models.previewsubroom.MultipleSubroom;
import com.telvovel.trioangle.host.multiplerooms.models.previewsubroom.SelectedSubroom;
import com.telvovel.trioangle.host.multiplerooms.models.previewsubroom.TotalSubPrice;
import com.telvovel.trioangle.newhome.models.TaxPriceModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Implementing Serializable lets the object be written with Java serialization, which succeeds
 * only if every non-null list element type is Serializable too.
 */
public class PrePaymentModel implements Serializable {

    /**
     * Every field is null until Gson or a setter fills it, and a key missing from the reply leaves
     * it null, so callers must check before use.
     */
    @SerializedName("additional_guest")
    @Expose
    private String additionalGuest;
    @SerializedName("bathrooms")
    @Expose
    private String bathrooms;
    /**
     * bedrooms is an Integer while bathrooms above is a String; auto-unboxing a null bedrooms into
     * an int throws NullPointerException.
     */
    @SerializedName("bedrooms")
    @Expose
    private Integer bedrooms;
    /**
     * Raw ArrayList with no element type: Gson fills it with its default mappings, so JSON strings
     * become String, numbers become Double and objects become LinkedTreeMap, and callers must cast
     * each element.
     */
    @SerializedName("blocked_dates")
    @Expose
    private ArrayList blockedDates;
    /**
     * Integer, so a JSON number with a fractional part makes Gson fail the parse rather than round
     * it.
     */
    @SerializedName("booked_period_discount")
    @Expose
    private Integer bookedPeriodDiscount;
    @SerializedName("booked_period_discount_price")
    @Expose
    private Integer bookedPeriodDiscountPrice;
    @SerializedName("booked_period_type")
    @Expose
    private String bookedPeriodType;
    /**
     * Fees are kept as the raw String the server sent; nothing here parses or formats them, so any
     * arithmetic needs a parse by the caller.
     */
    @SerializedName("cleaning_fee")
    @Expose
    private String cleaningFee;
    @SerializedName("currency_code")
    @Expose
    private String currencyCode;
    @SerializedName("currency_symbol")
    @Expose
    private String currencySymbol;
    /**
     * Filled from the key data; Gson builds one TotalSubPrice per array element in order, and a
     * missing key leaves the field null rather than empty.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<TotalSubPrice> data;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("end_date")
    @Expose
    private String endDate;
    @SerializedName("host_user_name")
    @Expose
    private String hostUserName;
    @SerializedName("host_user_thumb_image")
    @Expose
    private String hostUserThumbImage;
    @SerializedName("length_of_stay_discount")
    @Expose
    private Integer lengthOfStayDiscount;
    @SerializedName("length_of_stay_discount_price")
    @Expose
    private Integer lengthOfStayDiscountPrice;
    @SerializedName("length_of_stay_type")
    @Expose
    private String lengthOfStayType;
    /**
     * Nights and per-night price are boxed; reading either as an int when its key was absent
     * throws NullPointerException.
     */
    @SerializedName("nights_count")
    @Expose
    private Integer nightsCount;
    @SerializedName("per_night_price")
    @Expose
    private Integer perNightPrice;
    @SerializedName("policy_name")
    @Expose
    private String policyName;
    @SerializedName("property_type")
    @Expose
    private String propertyType;
    @SerializedName("room_name")
    @Expose
    private String roomName;
    @SerializedName("room_type")
    @Expose
    private String roomType;
    @SerializedName("rooms_total_guest")
    @Expose
    private Integer roomsTotalGuest;
    /**
     * Unlike its neighbours this field keeps the underscore form of its key, and its accessors
     * follow suit as getRooms_address and setRooms_address.
     */
    @SerializedName("rooms_address")
    @Expose
    private String rooms_address;
    @SerializedName("security_fee")
    @Expose
    private String securityFee;
    @SerializedName("selected_sub_rooms")
    @Expose
    private ArrayList<SelectedSubroom> selected_sub_rooms;
    @SerializedName("service_fee")
    @Expose
    private String serviceFee;
    @SerializedName("start_date")
    @Expose
    private String startDate;
    /**
     * The status code is a String, so checks against it must compare text with equals rather than
     * numbers.
     */
    @SerializedName("status_code")
    @Expose
    private String statusCode;
    @SerializedName("success_message")
    @Expose
    private String successMessage;
    /**
     * Holds the list from tax_details, separate from taxPrice below, which maps the key tax as one
     * String; nothing here ties the two together.
     */
    @SerializedName("tax_details")
    @Expose
    private ArrayList<TaxPriceModel> taxDetails;
    @SerializedName("tax")
    @Expose
    private String taxPrice;
    @SerializedName("total_price")
    @Expose
    private String totalPrice;

    /**
     * The field shares its name with the MultipleSubroom type; Java resolves the name by context,
     * so in expressions such as the setter body it means this field and in type positions it means
     * the class.
     */
    @SerializedName("multiple_rooms")
    @Expose
    private ArrayList<MultipleSubroom> MultipleSubroom;


    public String getAdditionalGuest() {
        return additionalGuest;
    }

    public String getBathrooms() {
        return bathrooms;
    }

    public Integer getBedrooms() {
        return bedrooms;
    }

    /**
     * Getters for lists hand back the stored list itself, not a copy, so edits through the result
     * change this object.
     */
    public ArrayList getBlockedDates() {
        return blockedDates;
    }

    public Integer getBookedPeriodDiscount() {
        return bookedPeriodDiscount;
    }

    public Integer getBookedPeriodDiscountPrice() {
        return bookedPeriodDiscountPrice;
    }

    public String getBookedPeriodType() {
        return bookedPeriodType;
    }

    public String getCleaningFee() {
        return cleaningFee;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public ArrayList<TotalSubPrice> getData() {
        return data;
    }

    public String getDescription() {
        return description;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getHostUserName() {
        return hostUserName;
    }

    public String getHostUserThumbImage() {
        return hostUserThumbImage;
    }

    public Integer getLengthOfStayDiscount() {
        return lengthOfStayDiscount;
    }

    public Integer getLengthOfStayDiscountPrice() {
        return lengthOfStayDiscountPrice;
    }

    public String getLengthOfStayType() {
        return lengthOfStayType;
    }

    public Integer getNightsCount() {
        return nightsCount;
    }

    public Integer getPerNightPrice() {
        return perNightPrice;
    }

    public String getPolicyName() {
        return policyName;
    }

    public String getPropertyType() {
        return propertyType;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getRoomType() {
        return roomType;
    }

    public Integer getRoomsTotalGuest() {
        return roomsTotalGuest;
    }

    public String getRooms_address() {
        return rooms_address;
    }

    public String getSecurityFee() {
        return securityFee;
    }


    public String getServiceFee() {
        return serviceFee;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public ArrayList<TaxPriceModel> getTaxDetails() {
        return taxDetails;
    }

    /**
     * Returns the String from the key tax, not a sum of the taxDetails entries.
     */
    public String getTaxPrice() {
        return taxPrice;
    }

    /**
     * The total is whatever String the reply held; it is not derived here from the fees or the
     * per-night price.
     */
    public String getTotalPrice() {
        return totalPrice;
    }

    /**
     * Setters store the given reference as is, with no null check or copy, so a later change to a
     * passed-in list shows up here.
     */
    public void setAdditionalGuest(String additionalGuest) {
        this.additionalGuest = additionalGuest;
    }

    public void setBathrooms(String bathrooms) {
        this.bathrooms = bathrooms;
    }

    public void setBedrooms(Integer bedrooms) {
        this.bedrooms = bedrooms;
    }

    public void setBlockedDates(ArrayList blockedDates) {
        this.blockedDates = blockedDates;
    }

    public void setBookedPeriodDiscount(Integer bookedPeriodDiscount) {
        this.bookedPeriodDiscount = bookedPeriodDiscount;
    }

    public void setBookedPeriodDiscountPrice(Integer bookedPeriodDiscountPrice) {
        this.bookedPeriodDiscountPrice = bookedPeriodDiscountPrice;
    }

    public void setBookedPeriodType(String bookedPeriodType) {
        this.bookedPeriodType = bookedPeriodType;
    }

    public void setCleaningFee(String cleaningFee) {
        this.cleaningFee = cleaningFee;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setData(ArrayList<TotalSubPrice> data) {
        this.data = data;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setHostUserName(String hostUserName) {
        this.hostUserName = hostUserName;
    }

    public void setHostUserThumbImage(String hostUserThumbImage) {
        this.hostUserThumbImage = hostUserThumbImage;
    }

    public void setLengthOfStayDiscount(Integer lengthOfStayDiscount) {
        this.lengthOfStayDiscount = lengthOfStayDiscount;
    }

    public void setLengthOfStayDiscountPrice(Integer lengthOfStayDiscountPrice) {
        this.lengthOfStayDiscountPrice = lengthOfStayDiscountPrice;
    }

    public void setLengthOfStayType(String lengthOfStayType) {
        this.lengthOfStayType = lengthOfStayType;
    }

    public void setNightsCount(Integer nightsCount) {
        this.nightsCount = nightsCount;
    }

    public void setPerNightPrice(Integer perNightPrice) {
        this.perNightPrice = perNightPrice;
    }

    public void setPolicyName(String policyName) {
        this.policyName = policyName;
    }

    public void setPropertyType(String propertyType) {
        this.propertyType = propertyType;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public void setRoomsTotalGuest(Integer roomsTotalGuest) {
        this.roomsTotalGuest = roomsTotalGuest;
    }

    public void setRooms_address(String rooms_address) {
        this.rooms_address = rooms_address;
    }

    public void setSecurityFee(String securityFee) {
        this.securityFee = securityFee;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    public void setTaxDetails(ArrayList<TaxPriceModel> taxDetails) {
        this.taxDetails = taxDetails;
    }

    public void setTaxPrice(String taxPrice) {
        this.taxPrice = taxPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public ArrayList<SelectedSubroom> getSelected_sub_rooms() {
        return selected_sub_rooms;
    }

    public void setSelected_sub_rooms(ArrayList<SelectedSubroom> selected_sub_rooms) {
        this.selected_sub_rooms = selected_sub_rooms;
    }


    public ArrayList<MultipleSubroom> getMultipleSubroom() {
        return MultipleSubroom;
    }

    /**
     * Assigns the field, not the type: the bare MultipleSubroom on the left is read as the field
     * name, so no this prefix is needed.
     */
    public void setMultipleSubroom(ArrayList<MultipleSubroom> multipleSubroom) {
        MultipleSubroom = multipleSubroom;
    }



}

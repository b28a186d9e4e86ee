/*
 * Carries one listing's details as read from JSON by Gson, with each field bound to its wire key
 * by SerializedName and plain getters and setters for code that reads or edits it afterwards.
 * Almost every value is kept as a String, including counts, fees, prices and coordinates, so
 * callers must parse them and handle null for any key the payload omits. The list-typed fields
 * hold the exact references Gson created or a setter received, and the getters return them without
 * copying.
 */
package com.telvovel.trioangle.model.list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvovel.trioangle.model.host.MutliRoomListModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The class can be subclassed, but every accessor is final, so a subclass cannot change how these
 * fields are read or written. Every field carries Expose, so a Gson instance that excludes
 * unexposed fields still reads all of them.
 */
public class ListData implements Serializable {

    /**
     * Gson matches the quoted key, not the Java name. A field can be renamed freely, but changing
     * a key makes that value silently stay null on the next deserialization.
     */
    @SerializedName("additional_guests_fee")
    @Expose
    private String additionalGuestsFee;

    @SerializedName("additional_rules_msg")
    @Expose
    private String additionalRulesMsg;

    @SerializedName("amenities")
    @Expose
    private String amenities;

    /**
     * The bathroom, bedroom, bed and guest counts are text, so Integer.parseInt on them throws for
     * null, empty or non-numeric values and needs guarding.
     */
    @SerializedName("bathrooms_count")
    @Expose
    private String bathroomsCount;

    @SerializedName("bedroom_count")
    @Expose
    private String bedRoomCount;

    @SerializedName("beds_count")
    @Expose
    private String bedsCount;

    @SerializedName("booking_type")
    @Expose
    private String bookingType;

    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("cleaning_fee")
    @Expose
    private String cleaningFee;

    @SerializedName("country")
    @Expose
    private String country;

    @SerializedName("for_each_guest_after")
    @Expose
    private String forEachGuestAfter;

    @SerializedName("home_type")
    @Expose
    private String homeType;

    /**
     * Latitude and longitude are stored as text. Double.parseDouble throws on null or non-numeric
     * input, so check the value before converting it to a coordinate.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;

    /**
     * The key "is_list_enabled" lands in a String, not a boolean, so callers compare its text
     * instead of testing a flag. Nothing in this class limits which values it may hold.
     */
    @SerializedName("is_list_enabled")
    @Expose
    private String listEnabled;

    @SerializedName("longitude")
    @Expose
    private String longitude;

    @SerializedName("max_guest_count")
    @Expose
    private String maxGuestCount;

    @SerializedName("property_type")
    @Expose
    private String propertyType;

    @SerializedName("policy_type")
    @Expose
    private String policyType;

    /**
     * This field keeps the key's underscore form as its Java name, so its accessors are
     * getRoom_price and setRoom_price, unlike the camel-case names elsewhere.
     */
    @SerializedName("room_price")
    @Expose
    private String room_price;

    @SerializedName("remaining_steps")
    @Expose
    private String remainingSteps;

    @SerializedName("room_currency_code")
    @Expose
    private String roomCurrencyCode;

    @SerializedName("room_currency_symbol")
    @Expose
    private String roomCurrencySymbol;

    @SerializedName("room_description")
    @Expose
    private String roomDescription;

    @SerializedName("room_id")
    @Expose
    private String roomId;

    /**
     * Nothing here keeps this list the same length or order as roomThumbImages. Pair entries by
     * index only if the payload guarantees that they match.
     */
    @SerializedName("room_image_id")
    @Expose
    private ArrayList<String> roomImageId;

    @SerializedName("room_location_name")
    @Expose
    private String roomLocationName;

    @SerializedName("room_name")
    @Expose
    private String roomName;

    @SerializedName("room_status")
    @Expose
    private String roomStatus;

    @SerializedName("room_thumb_images")
    @Expose
    private ArrayList<String> roomThumbImages;

    @SerializedName("room_title")
    @Expose
    private String roomTitle;

    @SerializedName("room_type")
    @Expose
    private String roomType;

    @SerializedName("security_deposit")
    @Expose
    private String securityDeposit;

    @SerializedName("state")
    @Expose
    private String state;

    @SerializedName("street_address")
    @Expose
    private String streetAddress;

    @SerializedName("street_name")
    @Expose
    private String streetName;

    @SerializedName("weekend_pricing")
    @Expose
    private String weekendPricing;

    @SerializedName("zip")
    @Expose
    private String zip;

    /**
     * The "multiple_rooms" key maps to a list of MutliRoomListModel, whose elements Gson converts
     * using that type's own annotations. Java serialization of a ListData also writes this list,
     * and that works only if its element type is serializable.
     */
    @SerializedName("multiple_rooms")
    @Expose
    private ArrayList<MutliRoomListModel> mutliRoomListModels;

    /**
     * Returns the stored reference, which is null when the key was missing, so check for null
     * before iterating.
     */
    public final ArrayList<MutliRoomListModel> getMutliRoomListModels() {
        return mutliRoomListModels;
    }

    public final String getAdditionalGuestsFee() {
        return additionalGuestsFee;
    }

    public final String getAdditionalRulesMsg() {
        return additionalRulesMsg;
    }

    public final String getAmenities() {
        return amenities;
    }

    public final String getBathroomsCount() {
        return bathroomsCount;
    }

    public final String getBedRoomCount() {
        return bedRoomCount;
    }

    public final String getBedsCount() {
        return bedsCount;
    }

    public final String getBookingType() {
        return bookingType;
    }

    public final String getCity() {
        return city;
    }

    public final String getCleaningFee() {
        return cleaningFee;
    }

    public final String getCountry() {
        return country;
    }

    public final String getForEachGuestAfter() {
        return forEachGuestAfter;
    }

    public final String getHomeType() {
        return homeType;
    }

    public final String getLatitude() {
        return latitude;
    }

    public final String getListEnabled() {
        return listEnabled;
    }

    public final String getLongitude() {
        return longitude;
    }

    public final String getMaxGuestCount() {
        return maxGuestCount;
    }

    public final String getPropertyType() {
        return propertyType;
    }

    public final String getPolicyType() {
        return policyType;
    }

    public final String getRoom_price() {
        return room_price;
    }

    public final String getRemainingSteps() {
        return remainingSteps;
    }

    public final String getRoomCurrencyCode() {
        return roomCurrencyCode;
    }

    public final String getRoomCurrencySymbol() {
        return roomCurrencySymbol;
    }

    public final String getRoomDescription() {
        return roomDescription;
    }

    public final String getRoomId() {
        return roomId;
    }

    /**
     * Returns the list itself, so adding or removing entries through the result also changes this
     * object.
     */
    public final ArrayList<String> getRoomImageId() {
        return roomImageId;
    }

    public final String getRoomLocationName() {
        return roomLocationName;
    }

    public final String getRoomName() {
        return roomName;
    }

    public final String getRoomStatus() {
        return roomStatus;
    }

    public final ArrayList<String> getRoomThumbImages() {
        return roomThumbImages;
    }

    public final String getRoomTitle() {
        return roomTitle;
    }

    public final String getRoomType() {
        return roomType;
    }

    public final String getSecurityDeposit() {
        return securityDeposit;
    }

    public final String getState() {
        return state;
    }

    public final String getStreetAddress() {
        return streetAddress;
    }

    public final String getStreetName() {
        return streetName;
    }

    public final String getWeekendPricing() {
        return weekendPricing;
    }

    public final String getZip() {
        return zip;
    }

    /**
     * Each setter stores its argument as given, with no null check, trimming or format validation,
     * so null and empty strings are accepted as well.
     */
    public final void setAdditionalGuestsFee(String additionalGuestsFee) {
        this.additionalGuestsFee = additionalGuestsFee;
    }

    public final void setAdditionalRulesMsg(String additionalRulesMsg) {
        this.additionalRulesMsg = additionalRulesMsg;
    }

    public final void setAmenities(String amenities) {
        this.amenities = amenities;
    }

    public final void setBathroomsCount(String bathroomsCount) {
        this.bathroomsCount = bathroomsCount;
    }

    public final void setBedRoomCount(String bedRoomCount) {
        this.bedRoomCount = bedRoomCount;
    }

    public final void setBedsCount(String bedsCount) {
        this.bedsCount = bedsCount;
    }

    public final void setBookingType(String bookingType) {
        this.bookingType = bookingType;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final void setCleaningFee(String cleaningFee) {
        this.cleaningFee = cleaningFee;
    }

    public final void setCountry(String country) {
        this.country = country;
    }

    public final void setForEachGuestAfter(String forEachGuestAfter) {
        this.forEachGuestAfter = forEachGuestAfter;
    }

    public final void setHomeType(String homeType) {
        this.homeType = homeType;
    }

    public final void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public final void setListEnabled(String listEnabled) {
        this.listEnabled = listEnabled;
    }

    public final void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public final void setMaxGuestCount(String maxGuestCount) {
        this.maxGuestCount = maxGuestCount;
    }

    public final void setPropertyType(String propertyType) {
        this.propertyType = propertyType;
    }

    public final void setPolicyType(String policyType) {
        this.policyType = policyType;
    }

    /**
     * Sets the value that getRoom_price returns. Any price format has to be enforced by the
     * caller, because the text is stored unchecked.
     */
    public final void setRoom_price(String room_price) {
        this.room_price = room_price;
    }

    public final void setRemainingSteps(String remainingSteps) {
        this.remainingSteps = remainingSteps;
    }

    public final void setRoomCurrencyCode(String roomCurrencyCode) {
        this.roomCurrencyCode = roomCurrencyCode;
    }

    public final void setRoomCurrencySymbol(String roomCurrencySymbol) {
        this.roomCurrencySymbol = roomCurrencySymbol;
    }

    public final void setRoomDescription(String roomDescription) {
        this.roomDescription = roomDescription;
    }

    public final void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * Keeps the caller's list reference instead of a copy, so later changes to that list show
     * through getRoomImageId.
     */
    public final void setRoomImageId(ArrayList<String> roomImageId) {
        this.roomImageId = roomImageId;
    }

    public final void setRoomLocationName(String roomLocationName) {
        this.roomLocationName = roomLocationName;
    }

    public final void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public final void setRoomStatus(String roomStatus) {
        this.roomStatus = roomStatus;
    }

    /**
     * Like setRoomImageId, this stores the passed list directly, so the caller and this object
     * share one list.
     */
    public final void setRoomThumbImages(ArrayList<String> roomThumbImages) {
        this.roomThumbImages = roomThumbImages;
    }

    public final void setRoomTitle(String roomTitle) {
        this.roomTitle = roomTitle;
    }

    public final void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public final void setSecurityDeposit(String securityDeposit) {
        this.securityDeposit = securityDeposit;
    }

    public final void setState(String state) {
        this.state = state;
    }

    public final void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public final void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public final void setWeekendPricing(String weekendPricing) {
        this.weekendPricing = weekendPricing;
    }

    public final void setZip(String zip) {
        this.zip = zip;
    }

    /**
     * Replaces the whole list with the given reference. Passing null clears it, and
     * getMutliRoomListModels then returns null.
     */
    public final void setMutliRoomListModels(ArrayList<MutliRoomListModel> mutliRoomListModels) {
        this.mutliRoomListModels = mutliRoomListModels;
    }
}

/*
 * Holds one room entry of a multiple-rooms preview as Gson reads it from JSON. Each field is bound
 * to its JSON key by @SerializedName, so Java field names can change freely but the key strings
 * must stay exactly as they appear in the JSON. Scalar values are kept as Strings and returned
 * unchanged, apart from the int bedroom count and the host id; the host id is held as Object and
 * turned into an int on read, falling back to 0. A few setters let callers overwrite the room id,
 * guest, room-count, price, security, cleaning, weekend and bedroom/bathroom values after parsing.
 */
package com.telvovel.trioangle.host.multiplerooms.models.previewsubroom;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvovel.trioangle.model.homeModels.BedRoomBed;
import com.telvovel.trioangle.model.roomModels.RoomAmenitiesModel;
import com.telvovel.trioangle.model.roomModels.RoomAvailabilityRules;
import com.telvovel.trioangle.model.roomModels.RoomLengthOfStay;

import java.math.BigDecimal;
import java.util.ArrayList;

public class MultipleRoomsItem {
    @SerializedName("room_id")
    private String roomId;

    @SerializedName("room_name")
    private String roomName;

    @SerializedName("room_share_url")
    private String roomShareUrl;

    @SerializedName("access")
    private String access;

    @SerializedName("getting_around")
    private String gettingAround;

    @SerializedName("neighborhood_overview")
    private String neighborhoodOverview;

    @SerializedName("host_user_name")
    private String hostUserName;

    /**
     * Declared as Object so a JSON number or a JSON string both deserialize here without failing;
     * getHostUserId does the conversion.
     */
    @SerializedName("host_user_id")
    private Object hostUserId;

    @SerializedName("host_user_image")
    private String hostUserImage;

    @SerializedName("no_of_bathrooms")
    private String noOfBathrooms;

    /**
     * A primitive int, so a missing or null "no_of_bedrooms" key leaves it at 0 rather than null.
     * Gson accepts a numeric string such as "3" for it, but non-numeric text fails the whole
     * parse.
     */
    @SerializedName("no_of_bedrooms")
    private int noOfBedrooms;

    @SerializedName("guests")
    private String guests;

    @SerializedName("room_type")
    private String roomType;

    /**
     * Keys are matched verbatim, so "loc_latidude" and "loc_longidude" here, like "locaiton_name"
     * and "is_whishlist" below, must keep their exact spelling; a changed key string leaves the
     * field null after parsing.
     */
    @SerializedName("loc_latidude")
    private String locLatidude;

    @SerializedName("loc_longidude")
    private String locLongidude;

    @SerializedName("review_user_name")
    private String reviewUserName;

    @SerializedName("review_user_image")
    private String reviewUserImage;

    @SerializedName("review_date")
    private String reviewDate;

    @SerializedName("review_message")
    private String reviewMessage;

    @SerializedName("currency_code")
    private String currencyCode;

    @SerializedName("currency_symbol")
    private String currencySymbol;

    @SerializedName("cleaning")
    private String cleaning;

    @SerializedName("room_detail")
    private String roomDetail;

    @SerializedName("space")
    private String space;

    @SerializedName("house_rules")
    private String houseRules;

    @SerializedName("notes")
    private String notes;

    @SerializedName("instant_book")
    private String instantBook;

    @SerializedName("weekend")
    private String weekend;

    @SerializedName("maximum_stay")
    private String maximumStay;

    @SerializedName("minimum_stay")
    private String minimumStay;

    @SerializedName("locaiton_name")
    private String locaitonName;

    @SerializedName("is_whishlist")
    private String isWhishlist;

    @SerializedName("rating_value")
    private String ratingValue;

    @SerializedName("review_count")
    private String reviewCount;

    @SerializedName("additional_guest")
    private String additionalGuest;

    @SerializedName("no_of_guest")
    @Expose
    private String noOfGuest;

    @SerializedName("number_of_rooms")
    @Expose
    private String number_of_rooms;

    @SerializedName("multiple_room_id")
    @Expose
    private String multipleRoomId;

    @SerializedName("room_price")
    @Expose
    private String roomPrice;

    @SerializedName("can_book")
    private String canBook;

    @SerializedName("is_shared")
    private String isShared;

    @SerializedName("cancellation_policy")
    private String cancellationPolicy;

    @SerializedName("category_name")
    private String categoryName;

    @SerializedName("similar_list_details")
    private String similarListDetails;

    @SerializedName("security")
    private String security;

    @SerializedName("interaction")
    private String interaction;

    @SerializedName("city")
    private String city;

    @SerializedName("room_images")
    private ArrayList<String> roomImages;

    @SerializedName("amenities_values")
    private ArrayList<RoomAmenitiesModel> amenitiesValues;

    /**
     * A list of lists: each inner list is its own group of BedRoomBed entries, kept apart from the
     * flat common_beds list.
     */
    @SerializedName("bed_room_beds")
    private ArrayList<ArrayList<BedRoomBed>> bedRoomBeds;

    @SerializedName("common_beds")
    private ArrayList<BedRoomBed> commonBeds;

    @SerializedName("blocked_dates")
    private ArrayList<String> blockedDates;

    /**
     * The elements are untyped, so each keeps whatever type Gson gives the JSON value, for example
     * a Double for a number or a String for text.
     */
    @SerializedName("calendar_price")
    private ArrayList<Object> calendarPrice;

    @SerializedName("length_of_stay_rules")
    private ArrayList<RoomLengthOfStay> lengthOfStayRules;

    @SerializedName("early_bird_rules")
    private ArrayList<RoomLengthOfStay> earlyBirdRules;

    @SerializedName("last_min_rules")
    private ArrayList<RoomLengthOfStay> lastMinRules;

    @SerializedName("availability_rules")
    private ArrayList<RoomAvailabilityRules> availabilityRules;

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getRoomShareUrl() {
        return roomShareUrl;
    }

    public String getAccess() {
        return access;
    }

    public String getGettingAround() {
        return gettingAround;
    }

    public String getNeighborhoodOverview() {
        return neighborhoodOverview;
    }

    public String getHostUserName() {
        return hostUserName;
    }

    /**
     * Numbers take the BigDecimal path. Gson stores a JSON number in an Object field as a Double,
     * so 42 arrives as 42.0, and its text "42.0" converts exactly to 42, while 42.5 throws. Any
     * other value is parsed as text, so "42" gives 42, but "42.0", null (text "null") or
     * non-numeric text throws. On any failure the field is set to 0 and 0 is returned, so later
     * calls take the Number path and return 0 as well.
     */
    public int getHostUserId() {
        try {
            if (hostUserId instanceof Number) {
                return new BigDecimal(hostUserId.toString()).intValueExact();
            }
            return Integer.parseInt(hostUserId + "");
        } catch (Exception e) {
            hostUserId = 0;
            return 0;
        }
    }

    public String getHostUserImage() {
        return hostUserImage;
    }

    public String getNoOfBathrooms() {
        // The field is already a String, but String.valueOf turns a null field into the text
        // "null" instead of returning null.
        return String.valueOf(noOfBathrooms);
    }

    public int getNoOfBedrooms() {
        return noOfBedrooms;
    }

    public String getGuests() {
        return guests;
    }

    public String getRoomType() {
        return roomType;
    }

    public String getLocLatidude() {
        return locLatidude;
    }

    public String getLocLongidude() {
        return locLongidude;
    }

    public String getReviewUserName() {
        return reviewUserName;
    }

    public String getReviewUserImage() {
        return reviewUserImage;
    }

    public String getReviewDate() {
        return reviewDate;
    }

    public String getReviewMessage() {
        return reviewMessage;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getCleaning() {
        return cleaning;
    }

    public String getRoomDetail() {
        return roomDetail;
    }

    public String getSpace() {
        return space;
    }

    public String getHouseRules() {
        return houseRules;
    }

    public String getNotes() {
        return notes;
    }

    public String getInstantBook() {
        return instantBook;
    }

    public String getWeekend() {
        return weekend;
    }

    public String getMaximumStay() {
        return maximumStay;
    }

    public String getMinimumStay() {
        return minimumStay;
    }

    public String getLocaitonName() {
        return locaitonName;
    }

    public String getIsWhishlist() {
        return isWhishlist;
    }

    public String getRatingValue() {
        return ratingValue;
    }

    public String getReviewCount() {
        return reviewCount;
    }

    public String getAdditionalGuest() {
        return additionalGuest;
    }

    public String getNoOfGuest() {
        return noOfGuest;
    }

    public String getNumber_of_rooms() {
        return number_of_rooms;
    }

    public String getMultipleRoomId() {
        return multipleRoomId;
    }

    public String getRoomPrice() {
        return roomPrice;
    }

    public String getCanBook() {
        return canBook;
    }

    public String getIsShared() {
        return isShared;
    }

    public String getCancellationPolicy() {
        return cancellationPolicy;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getSimilarLicleaningstDetails() {
        return similarListDetails;
    }

    public String getSecurity() {
        return security;
    }

    public String getInteraction() {
        return interaction;
    }

    public String getCity() {
        return city;
    }

    /**
     * The list getters return the parsed lists themselves, not copies, so a change a caller makes
     * shows up in this object; an absent key leaves the list null.
     */
    public ArrayList<String> getRoomImages() {
        return roomImages;
    }

    public ArrayList<RoomAmenitiesModel> getAmenitiesValues() {
        return amenitiesValues;
    }

    public ArrayList<ArrayList<BedRoomBed>> getBedRoomBeds() {
        return bedRoomBeds;
    }

    public ArrayList<BedRoomBed> getCommonBeds() {
        return commonBeds;
    }

    public ArrayList<String> getBlockedDates() {
        return blockedDates;
    }

    public ArrayList<Object> getCalendarPrice() {
        return calendarPrice;
    }

    public ArrayList<RoomLengthOfStay> getLengthOfStayRules() {
        return lengthOfStayRules;
    }

    public ArrayList<RoomLengthOfStay> getEarlyBirdRules() {
        return earlyBirdRules;
    }

    public ArrayList<RoomLengthOfStay> getLastMinRules() {
        return lastMinRules;
    }

    public ArrayList<RoomAvailabilityRules> getAvailabilityRules() {
        return availabilityRules;
    }

    /**
     * Setters exist only for these fields, so every other value can come only from parsing, apart
     * from the reset to 0 inside getHostUserId.
     */
    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setAdditionalGuest(String additionalGuest) {
        this.additionalGuest = additionalGuest;
    }

    public void setGuests(String guests) {
        this.guests = guests;
    }

    public void setNoOfGuest(String noOfGuest) {
        this.noOfGuest = noOfGuest;
    }

    public void setNumber_of_rooms(String number_of_rooms) {
        this.number_of_rooms = number_of_rooms;
    }

    public void setMultipleRoomId(String multipleRoomId) {
        this.multipleRoomId = multipleRoomId;
    }

    public void setRoomPrice(String roomPrice) {
        this.roomPrice = roomPrice;
    }

    public void setSecurity(String security) {
        this.security = security;
    }

    public void setCleaning(String cleaning) {
        this.cleaning = cleaning;
    }

    public void setNoOfBedrooms(int noOfBedrooms) {
        this.noOfBedrooms = noOfBedrooms;
    }

    /**
     * Stores the text as given; getNoOfBathrooms hands it back through String.valueOf.
     */
    public void setNoOfBathrooms(String noOfBathrooms) {
        this.noOfBathrooms = noOfBathrooms;
    }

    public void setWeekend(String weekend) {
        this.weekend = weekend;
    }
}

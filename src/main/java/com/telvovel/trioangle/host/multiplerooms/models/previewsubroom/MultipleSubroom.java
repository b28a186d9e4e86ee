/*
 * Holds one sub-room record as Gson reads it from JSON. It uses many of the same keys as
 * MultipleRoomsItem but types the counts, fees, ids and price as Object, so a JSON number or a
 * JSON string both deserialize. The int getters convert those values on read through their text
 * and BigDecimal.intValueExact, which succeeds only for whole numbers inside int range. On any
 * failure they store 0 back into the field and return 0, so later reads of that field give 0
 * without failing again. getRoomPrice chooses its conversion by runtime type instead and truncates
 * decimals. The setters at the end cover only the id, name, room id and the bedroom, bathroom,
 * accommodates and room-count strings.
 */
package com.telvovel.trioangle.host.multiplerooms.models.previewsubroom;

import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvovel.trioangle.model.homeModels.BedRoomBed;
import com.telvovel.trioangle.model.roomModels.RoomAmenitiesModel;
import com.telvovel.trioangle.model.roomModels.RoomAvailabilityRules;
import com.telvovel.trioangle.model.roomModels.RoomLengthOfStay;

import java.math.BigDecimal;
import java.util.ArrayList;

public class MultipleSubroom {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("room_id")
    private String roomId;

    @SerializedName("number_of_rooms")
    @Expose
    private String number_of_rooms;

    @SerializedName("room_share_url")
    private String roomShareUrl;

    @SerializedName("access")
    private String access;

    @SerializedName("getting_around")
    private String gettingAround;

    @SerializedName("neighborhood_overview")
    @Expose
    private String neighborhoodOverview;

    @SerializedName("host_user_name")
    private String hostUserName;

    @SerializedName("host_user_id")
    private Object hostUserId;

    @SerializedName("host_user_image")
    private String hostUserImage;

    /**
     * Object-typed like the other count and money fields below: a JSON number arrives as a Double,
     * a JSON string as a String.
     */
    @SerializedName("no_of_bathrooms")
    private Object noOfBathrooms;

    @SerializedName("no_of_bedrooms")
    @Expose
    private Object noOfBedrooms;

    @SerializedName("guests")
    private Object guests;

    @SerializedName("room_type")
    private String roomType;

    @SerializedName("loc_latidude")
    private String locLatidude;

    @SerializedName("loc_longidude")
    private String locLongidude;

    @SerializedName("review_user_name")
    @Expose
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
    private Object cleaning;

    @SerializedName("room_detail")
    private String roomDetail;

    @SerializedName("space")
    private String space;

    @SerializedName("house_rules")
    @Expose
    private String houseRules;

    @SerializedName("notes")
    @Expose
    private String notes;

    @SerializedName("instant_book")
    private String instantBook;

    @SerializedName("weekend")
    private Object weekend;

    @SerializedName("maximum_stay")
    private String maximumStay;

    @SerializedName("minimum_stay")
    private String minimumStay;

    @SerializedName("locaiton_name")
    private String locaitonName;

    @SerializedName("is_whishlist")
    private String isWhishlist;

    @SerializedName("rating_value")
    @Expose
    private String ratingValue;

    @SerializedName("review_count")
    @Expose
    private String reviewCount;

    @SerializedName("additional_guest")
    private Object additionalGuest;

    @SerializedName("no_of_guest")
    private String noOfGuest;

    @SerializedName("multiple_room_id")
    private Object multipleRoomId;

    @SerializedName("room_price")
    private Object roomPrice;

    @SerializedName("can_book")
    private String canBook;

    @SerializedName("is_shared")
    private String isShared;

    @SerializedName("cancellation_policy")
    private String cancellationPolicy;

    @SerializedName("category_name")
    @Expose
    private String categoryName;

    @SerializedName("similar_list_details")
    private String similarListDetails;

    @SerializedName("security")
    private Object security;

    @SerializedName("interaction")
    private String interaction;

    @SerializedName("city")
    private String city;

    @SerializedName("room_images")
    private ArrayList<String> roomImages;

    @SerializedName("amenities_values")
    private ArrayList<RoomAmenitiesModel> amenitiesValues;

    @SerializedName("bed_room_beds")
    private ArrayList<ArrayList<BedRoomBed>> bedRoomBeds;

    @SerializedName("common_beds")
    private ArrayList<BedRoomBed> commonBeds;

    @SerializedName("blocked_dates")
    private ArrayList<String> blockedDates;

    /**
     * The elements are untyped, so each keeps whatever type Gson gives the JSON value, such as a
     * Double for a number.
     */
    @SerializedName("calendar_price")
    private ArrayList<Object> calendarPrice;

    @SerializedName("length_of_stay_rules")
    private ArrayList<RoomLengthOfStay> lengthOfStayRules;

    @SerializedName("early_bird_rules")
    private ArrayList<RoomLengthOfStay> earlyBirdRules;

    @SerializedName("last_min_rules")
    @Expose
    private ArrayList<RoomLengthOfStay> lastMinRules;

    @SerializedName("availability_rules")
    private ArrayList<RoomAvailabilityRules> availabilityRules;

    /**
     * These three keys are separate from "no_of_bedrooms", "no_of_bathrooms" and "guests" above;
     * both sets are parsed, and the setters write only to these String ones.
     */
    @SerializedName("accommodates")
    @Expose
    private String accommodates;

    @SerializedName("bedrooms")
    @Expose
    private String bedrooms;

    @SerializedName("bathrooms")
    @Expose
    private String bathrooms;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRoomId() {
        return roomId;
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
     * The value is parsed through its text form: "42" or "42.0" gives 42, while null (text "null"),
     * a fractional value or a value past int range gives 0. A failure also stores 0 in the field, so later
     * calls succeed and return 0.
     */
    public int getHostUserId() {
        try {
            return new BigDecimal(hostUserId + "").intValueExact();
        } catch (Exception e) {
            hostUserId = 0;
            return 0;
        }
    }

    public String getHostUserImage() {
        return hostUserImage;
    }

    public String getNoOfBathrooms() {
        // String.valueOf on the Object value: a JSON number 2 arrives as a Double and becomes
        // "2.0", a JSON string "2" stays "2", and a missing value becomes "null".
        return String.valueOf(noOfBathrooms);
    }

    public int getNoOfBedrooms() {
        // Uses the same conversion as getHostUserId: 3 (read as 3.0) or "3" gives 3, while 2.5 or
        // "abc" gives 0 and resets the field to 0.
        try {
            return new BigDecimal(noOfBedrooms + "").intValueExact();
        } catch (Exception e) {
            noOfBedrooms = 0;
            return 0;
        }
    }

    public int getGuests() {
        // Reads the "guests" key as an int with a fallback to 0. getNoOfGuest instead returns the
        // separate "no_of_guest" string untouched.
        try {
            return new BigDecimal(guests + "").intValueExact();
        } catch (Exception e) {
            guests = 0;
            return 0;
        }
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

    public int getCleaning() {
        // Fractions are not rounded: 25 or "25.00" gives 25, but 25.5 makes intValueExact throw,
        // so the result is 0 and the field is overwritten with 0.
        try {
            return new BigDecimal(cleaning + "").intValueExact();
        } catch (Exception e) {
            cleaning = 0;
            return 0;
        }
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

    public int getWeekend() {
        // Follows the same whole-number rule; a missing key reads as the text "null" and becomes
        // 0.
        try {
            return new BigDecimal(weekend + "").intValueExact();
        } catch (Exception e) {
            weekend = 0;
            return 0;
        }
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

    public int getAdditionalGuest() {
        // Follows the same whole-number rule: "1" or 1 gives 1, while an empty string makes
        // BigDecimal throw and gives 0.
        try {
            return new BigDecimal(additionalGuest + "").intValueExact();
        } catch (Exception e) {
            additionalGuest = 0;
            return 0;
        }
    }

    public String getNoOfGuest() {
        return noOfGuest;
    }

    public int getMultipleRoomId() {
        //get return 0 value when error occurred
        try {
            // Text "7" and the number 7 (read as 7.0) both give 7; anything that is not a whole
            // number inside int range counts as an error.
            return new BigDecimal(multipleRoomId + "").intValueExact();
        } catch (Exception e) {
            multipleRoomId = 0;
            return 0;
        }
    }

    /**
     * Chooses a conversion by runtime type rather than by text, so decimals are truncated instead
     * of rejected. A JSON number 149.99 arrives as a Double and gives 149, where getCleaning would
     * give 0 for the same value. A String must be plain integer text, so "150" gives 150 but
     * "150.5" gives 0. Null or any other type stores 0 and returns 0. Each typed branch also
     * writes a debug line tagged "TAG" to logcat.
     */
    public Integer getRoomPrice() {
        try {
            if (roomPrice instanceof Double) {
                Log.d("TAG", "getRoomPrice:Double ");
                return ((Double) roomPrice).intValue();
            } else if (roomPrice instanceof Float) {
                Log.d("TAG", "getRoomPrice:Float ");
                return Integer.valueOf((int) roomPrice);
            } else if (roomPrice instanceof Integer) {
                Log.d("TAG", "getRoomPrice:Integer ");
                return Integer.valueOf((int) roomPrice);
            } else if (roomPrice instanceof String) {
                Log.d("TAG", "getRoomPrice:String ");
                return Integer.parseInt((String) roomPrice);
            } else {
                roomPrice = 0;
                return 0;
            }
        } catch (Exception e) {
            roomPrice = 0;
            return 0;
        }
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

    public String getSimilarListDetails() {
        return similarListDetails;
    }

    public int getSecurity() {
        // Follows the same whole-number rule as getCleaning, with 0 stored back on failure.
        try {
            return new BigDecimal(security + "").intValueExact();
        } catch (Exception e) {
            security = 0;
            return 0;
        }
    }

    public String getInteraction() {
        return interaction;
    }

    public String getCity() {
        return city;
    }

    /**
     * The list getters return the parsed lists themselves, not copies, so a caller's change alters
     * this object; an absent key leaves the list null.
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

    public String getBedrooms() {
        return bedrooms;
    }

    public String getBathrooms() {
        return bathrooms;
    }

    public String getAccommodates() {
        return accommodates;
    }

    public String getNumber_of_rooms() {
        return number_of_rooms;
    }

    //for set data

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * These setters write the String fields read by getBedrooms, getBathrooms and getAccommodates,
     * not the Object fields behind getNoOfBedrooms, getNoOfBathrooms or getGuests.
     */
    public void setBedrooms(String bedrooms) {
        this.bedrooms = bedrooms;
    }

    public void setBathrooms(String bathrooms) {
        this.bathrooms = bathrooms;
    }

    public void setAccommodates(String accommodates) {
        this.accommodates = accommodates;
    }

    /**
     * Stored and later returned as text with no numeric check.
     */
    public void setNumber_of_rooms(String number_of_rooms) {
        this.number_of_rooms = number_of_rooms;
    }
}

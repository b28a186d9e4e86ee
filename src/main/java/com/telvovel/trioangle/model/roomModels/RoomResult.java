/*
 * Gson parses one room detail reply into this class, and none of its fields has a setter. Scalar
 * getters return the parsed value, which is null, 0 or false when a key is missing. Each list
 * getter replaces a null field with a new empty list and stores it in the field. Every later call
 * then returns that same list, and changes made through it stay in the model. For is_multiple 0
 * the single-room fields describe the listing, and for any other value multipleRooms carries the
 * sub-rooms.
 */
package com.telvovel.trioangle.model.roomModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvovel.trioangle.host.multiplerooms.models.previewsubroom.MultipleRoomsItem;
import com.telvovel.trioangle.model.homeModels.BedRoomBed;

import java.util.ArrayList;

/**
 * The room detail response ("roomDetail"), parsed by Room_details. is_multiple 0 is a single
 * listing; otherwise "multiple_rooms" holds its sub-rooms, each with the same per-room fields.
 * Amounts, counts and coordinates arrive as strings, the way the room page reads them; the
 * list fields come back as empty lists when the server omits them, since the page sizes them
 * without a null check.
 */
public class RoomResult {

    @SerializedName("status_code")
    @Expose
    private String statusCode;
    @SerializedName("success_message")
    @Expose
    private String successMessage;
    @SerializedName("room_id")
    @Expose
    private String roomId;
    @SerializedName("room_name")
    @Expose
    private String roomName;
    @SerializedName("room_type")
    @Expose
    private String roomType;
    @SerializedName("property_type")
    @Expose
    private String property_type;
    @SerializedName("room_share_url")
    @Expose
    private String roomShareUrl;
    /**
     * Image URLs in server order; see getRoomImages for the empty-list fallback.
     */
    @SerializedName("room_images")
    @Expose
    private ArrayList<String> roomImages;
    /**
     * The price is text to be shown beside currencySymbol or currencyCode and is not converted
     * here.
     */
    @SerializedName("room_price")
    @Expose
    private String roomPrice;
    @SerializedName("currency_code")
    @Expose
    private String currencyCode;
    @SerializedName("currency_symbol")
    @Expose
    private String currencySymbol;
    @SerializedName("host_user_id")
    @Expose
    private String hostUserId;
    @SerializedName("host_user_name")
    @Expose
    private String hostUserName;
    @SerializedName("host_user_image")
    @Expose
    private String hostUserImage;
    /**
     * An int, so a reply without this key reads as 0, the single-listing case.
     */
    @SerializedName("is_multiple")
    @Expose
    private int is_multiple;
    /**
     * Also an int that defaults to 0 when the key is absent.
     */
    @SerializedName("is_covid_verified")
    @Expose
    private int is_covid_verified;
    /**
     * Unlike is_multiple, these flags are strings, so callers test them with string comparison and
     * must allow for null.
     */
    @SerializedName("is_shared")
    @Expose
    private String isShared;
    @SerializedName("is_whishlist")
    @Expose
    private String isWhishlist;
    @SerializedName("instant_book")
    @Expose
    private String instantBook;
    @SerializedName("can_book")
    @Expose
    private String canBook;
    @SerializedName("payment_type")
    @Expose
    private String payment_type;
    /**
     * Counts arrive as strings; a caller doing arithmetic must parse them and handle null.
     */
    @SerializedName("no_of_guest")
    @Expose
    private String noOfGuest;
    @SerializedName("no_of_beds")
    @Expose
    private String noOfBeds;
    @SerializedName("no_of_bedrooms")
    @Expose
    private String noOfBedrooms;
    @SerializedName("no_of_bathrooms")
    @Expose
    private String noOfBathrooms;
    @SerializedName("room_detail")
    @Expose
    private String roomDetail;
    @SerializedName("space")
    @Expose
    private String space;
    @SerializedName("access")
    @Expose
    private String access;
    @SerializedName("interaction")
    @Expose
    private String interaction;
    @SerializedName("notes")
    @Expose
    private String notes;
    @SerializedName("house_rules")
    @Expose
    private String houseRules;
    @SerializedName("neighborhood_overview")
    @Expose
    private String neighborhood_overview;
    @SerializedName("getting_around")
    @Expose
    private String getting_around;
    /**
     * The field is bound to the key exactly as written here; the binding breaks if either spelling
     * changes on its own.
     */
    @SerializedName("locaiton_name")
    @Expose
    private String locaitonName;
    /**
     * Coordinates come as strings and must be parsed to double before use on a map; they are null
     * when absent.
     */
    @SerializedName("loc_latidude")
    @Expose
    private String locLatidude;
    @SerializedName("loc_longidude")
    @Expose
    private String locLongidude;
    @SerializedName("review_user_name")
    @Expose
    private String reviewUserName;
    @SerializedName("review_user_image")
    @Expose
    private String reviewUserImage;
    @SerializedName("review_date")
    @Expose
    private String reviewDate;
    @SerializedName("review_message")
    @Expose
    private String reviewMessage;
    @SerializedName("review_count")
    @Expose
    private String reviewCount;
    @SerializedName("rating_value")
    @Expose
    private String ratingValue;
    @SerializedName("cleaning")
    @Expose
    private String cleaning;
    @SerializedName("additional_guest")
    @Expose
    private String additionalGuest;
    @SerializedName("security")
    @Expose
    private String security;
    @SerializedName("weekend")
    @Expose
    private String weekend;
    @SerializedName("minimum_stay")
    @Expose
    private String minimumStay;
    @SerializedName("maximum_stay")
    @Expose
    private String maximumStay;
    @SerializedName("cancellation_policy")
    @Expose
    private String cancellationPolicy;
    /**
     * A primitive boolean, so a missing key reads as false and cannot be told apart from an
     * explicit false.
     */
    @SerializedName("nid_documents")
    @Expose
    private boolean nid_documents;
    @SerializedName("nid_admin_status")
    @Expose
    private String nid_admin_status;
    @SerializedName("nid_message")
    @Expose
    private String nid_message;
    @SerializedName("blocked_dates")
    @Expose
    private ArrayList<String> blockedDates;
    @SerializedName("amenities_values")
    @Expose
    private ArrayList<RoomAmenitiesModel> amenities_values;
    /**
     * The outer list holds one entry per bedroom, and each inner list holds the beds of that
     * bedroom.
     */
    @SerializedName("bed_room_beds")
    @Expose
    private ArrayList<ArrayList<BedRoomBed>> bedRoomBeds;
    @SerializedName("common_beds")
    @Expose
    private ArrayList<BedRoomBed> commonBeds;
    /**
     * The three discount lists share RoomLengthOfStay, so a row does not carry which list it came
     * from unless the server sends its type.
     */
    @SerializedName("length_of_stay_rules")
    @Expose
    private ArrayList<RoomLengthOfStay> lengthOfStayRules;
    @SerializedName("early_bird_rules")
    @Expose
    private ArrayList<RoomLengthOfStay> earlyBirdRules;
    @SerializedName("last_min_rules")
    @Expose
    private ArrayList<RoomLengthOfStay> lastMinRules;
    @SerializedName("availability_rules")
    @Expose
    private ArrayList<RoomAvailabilityRules> availabilityRules;
    @SerializedName("similar_list_details")
    @Expose
    private ArrayList<RoomSimilarModel> similarListDetails;
    /**
     * Stays empty for a single listing, because getMultipleRooms turns a missing key into an empty
     * list.
     */
    @SerializedName("multiple_rooms")
    @Expose
    private ArrayList<MultipleRoomsItem> multipleRooms;

    public String getStatusCode() {
        return statusCode;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getRoomType() {
        return roomType;
    }

    public String getProperty_type() {
        return property_type;
    }

    public String getRoomShareUrl() {
        return roomShareUrl;
    }

    public ArrayList<String> getRoomImages() {
        // If the key was missing, the first call creates the list and stores it. For example,
        // getRoomImages().size() then returns 0 instead of throwing, and an image added to it
        // later is seen by the next call.
        if (roomImages == null) {
            roomImages = new ArrayList<>();
        }
        return roomImages;
    }

    public String getRoomPrice() {
        return roomPrice;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getHostUserId() {
        return hostUserId;
    }

    public String getHostUserName() {
        return hostUserName;
    }

    public String getHostUserImage() {
        return hostUserImage;
    }

    /**
     * Callers compare this value with 0; any non-zero value means the listing has sub-rooms.
     */
    public int getIs_multiple() {
        return is_multiple;
    }

    public int getIs_covid_verified() {
        return is_covid_verified;
    }

    public String getIsShared() {
        return isShared;
    }

    public String getIsWhishlist() {
        return isWhishlist;
    }

    public String getInstantBook() {
        return instantBook;
    }

    public String getCanBook() {
        return canBook;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public String getNoOfGuest() {
        return noOfGuest;
    }

    public String getNoOfBeds() {
        return noOfBeds;
    }

    public String getNoOfBedrooms() {
        return noOfBedrooms;
    }

    public String getNoOfBathrooms() {
        return noOfBathrooms;
    }

    public String getRoomDetail() {
        return roomDetail;
    }

    public String getSpace() {
        return space;
    }

    public String getAccess() {
        return access;
    }

    public String getInteraction() {
        return interaction;
    }

    public String getNotes() {
        return notes;
    }

    public String getHouseRules() {
        return houseRules;
    }

    public String getNeighborhood_overview() {
        return neighborhood_overview;
    }

    public String getGetting_around() {
        return getting_around;
    }

    public String getLocaitonName() {
        return locaitonName;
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

    public String getReviewCount() {
        return reviewCount;
    }

    public String getRatingValue() {
        return ratingValue;
    }

    public String getCleaning() {
        return cleaning;
    }

    public String getAdditionalGuest() {
        return additionalGuest;
    }

    public String getSecurity() {
        return security;
    }

    public String getWeekend() {
        return weekend;
    }

    public String getMinimumStay() {
        return minimumStay;
    }

    public String getMaximumStay() {
        return maximumStay;
    }

    public String getCancellationPolicy() {
        return cancellationPolicy;
    }

    /**
     * Returns false both when the key is absent and when the server sends false.
     */
    public boolean getNid_documents() {
        return nid_documents;
    }

    public String getNid_admin_status() {
        return nid_admin_status;
    }

    public String getNid_message() {
        return nid_message;
    }

    public ArrayList<String> getBlockedDates() {
        if (blockedDates == null) {
            blockedDates = new ArrayList<>();
        }
        return blockedDates;
    }

    public ArrayList<RoomAmenitiesModel> getAmenities_values() {
        if (amenities_values == null) {
            amenities_values = new ArrayList<>();
        }
        return amenities_values;
    }

    public ArrayList<ArrayList<BedRoomBed>> getBedRoomBeds() {
        // Only the outer list is guarded; an inner bedroom list is whatever Gson built, and it can
        // be null if the JSON holds null there.
        if (bedRoomBeds == null) {
            bedRoomBeds = new ArrayList<>();
        }
        return bedRoomBeds;
    }

    public ArrayList<BedRoomBed> getCommonBeds() {
        if (commonBeds == null) {
            commonBeds = new ArrayList<>();
        }
        return commonBeds;
    }

    public ArrayList<RoomLengthOfStay> getLengthOfStayRules() {
        // Each rule list gets its own guard, so a missing early_bird_rules still gives an empty
        // list even when length_of_stay_rules was sent.
        if (lengthOfStayRules == null) {
            lengthOfStayRules = new ArrayList<>();
        }
        return lengthOfStayRules;
    }

    public ArrayList<RoomLengthOfStay> getEarlyBirdRules() {
        if (earlyBirdRules == null) {
            earlyBirdRules = new ArrayList<>();
        }
        return earlyBirdRules;
    }

    public ArrayList<RoomLengthOfStay> getLastMinRules() {
        if (lastMinRules == null) {
            lastMinRules = new ArrayList<>();
        }
        return lastMinRules;
    }

    public ArrayList<RoomAvailabilityRules> getAvailabilityRules() {
        if (availabilityRules == null) {
            availabilityRules = new ArrayList<>();
        }
        return availabilityRules;
    }

    public ArrayList<RoomSimilarModel> getSimilarListDetails() {
        if (similarListDetails == null) {
            similarListDetails = new ArrayList<>();
        }
        return similarListDetails;
    }

    public ArrayList<MultipleRoomsItem> getMultipleRooms() {
        // If the key was omitted, this returns an empty list, so a loop over sub-rooms runs zero
        // times.
        if (multipleRooms == null) {
            multipleRooms = new ArrayList<>();
        }
        return multipleRooms;
    }
}

/*
 * Holds one sub room's listing and booking details as Gson reads them from a JSON payload, with
 * each field bound to its key by @SerializedName. Most fields keep the text the payload carries
 * and come back unchanged through plain getters, and setters exist for the guest counts, room
 * counts, names and ids. Most fields declared as Object have getters that turn whatever arrived (a
 * number, a numeric string or nothing) into an int, falling back to 0 and writing that 0 back into
 * the field. No getter depends on another, so calls can come in any order.
 */
package com.telvovel.trioangle.host.multiplerooms.models.previewsubroom;

import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvovel.trioangle.model.homeModels.BedRoomBed;
import com.telvovel.trioangle.model.roomModels.RoomAmenitiesModel;
import com.telvovel.trioangle.model.roomModels.RoomAvailabilityRules;
import com.telvovel.trioangle.model.roomModels.RoomLengthOfStay;

import java.util.ArrayList;

public class SelectedSubroom {


    @SerializedName("access")
    private String access;
    /**
     * Typed as Object, so Gson stores whatever JSON value arrives: by default a Double for a
     * number, a String for text, and null when the key is absent. getAdditionalGuest converts it.
     */
    @SerializedName("additional_guest")
    private Object additionalGuest;
    @SerializedName("amenities_values")
    private ArrayList<RoomAmenitiesModel> amenitiesValues;
    @SerializedName("availability_rules")
    private ArrayList<RoomAvailabilityRules> availabilityRules;
    @SerializedName("bed_room_beds")
    private ArrayList<ArrayList<BedRoomBed>> bedRoomBeds;
    @SerializedName("bedrooms")
    @Expose
    private String bedrooms;
    @SerializedName("blocked_dates")
    private ArrayList<String> blockedDates;
    /**
     * Elements are Objects, so each entry is whatever Gson built for that JSON value, such as a
     * map for an object or a Double for a number. getCalendarPrice hands them back unconverted.
     */
    @SerializedName("calendar_price")
    private ArrayList<Object> calendarPrice;
    @SerializedName("can_book")
    private String canBook;
    @SerializedName("cancellation_policy")
    private String cancellationPolicy;
    @SerializedName("city")
    private String city;
    @SerializedName("common_beds")
    private ArrayList<BedRoomBed> commonBeds;
    @SerializedName("cleaning")
    private Object cleaning;
    @SerializedName("currency_code")
    private String currencyCode;
    @SerializedName("currency_symbol")
    private String currencySymbol;
    @SerializedName("early_bird_rules")
    private ArrayList<RoomLengthOfStay> earlyBirdRules;

    @SerializedName("guests")
    private String guests;
    @SerializedName("host_user_id")
    private Object hostUserId;
    @SerializedName("host_user_image")
    private String hostUserImage;
    @SerializedName("host_user_name")
    private String hostUserName;
    @SerializedName("instant_book")
    private String instantBook;
    @SerializedName("interaction")
    private String interaction;

    @SerializedName("is_whishlist")
    private String isWhishlist;
    @SerializedName("last_min_rules")
    @Expose
    private ArrayList<RoomLengthOfStay> lastMinRules;
    @SerializedName("length_of_stay_rules")
    private ArrayList<RoomLengthOfStay> lengthOfStayRules;
    @SerializedName("loc_latidude")
    private String locLatidude;
    @SerializedName("loc_longidude")
    private String locLongidude;
    @SerializedName("locaiton_name")
    private String locaitonName;
    @SerializedName("maximum_stay")
    private String maximumStay;
    @SerializedName("minimum_stay")
    private String minimumStay;
    @SerializedName("multiple_room_id")
    private Object multipleRoomId;
    @SerializedName("no_of_bathrooms")
    private Object noOfBathrooms;
    @SerializedName("no_of_bedrooms")
    @Expose
    private Object noOfBedrooms;
    @SerializedName("no_of_guest")
    private String noOfGuest;
    @SerializedName("notes")
    @Expose
    private String notes;

    @SerializedName("review_date")
    private String reviewDate;
    @SerializedName("review_message")
    private String reviewMessage;
    @SerializedName("review_user_image")
    private String reviewUserImage;

    @SerializedName("room_detail")
    private String roomDetail;
    @SerializedName("room_id")
    private String roomId;
    @SerializedName("room_images")
    private ArrayList<String> roomImages;
    @SerializedName("room_price")
    private Object roomPrice;
    @SerializedName("room_share_url")
    private String roomShareUrl;
    @SerializedName("room_type")
    private String roomType;
    @SerializedName("similar_list_details")
    private String similarListDetails;
    @SerializedName("neighborhood_overview")
    @Expose
    private String neighborhoodOverview;
    @SerializedName("security")
    private Object security;
    @SerializedName("space")
    private String space;
    @SerializedName("weekend")
    private Object weekend;
    @SerializedName("getting_around")
    private String gettingAround;
    @SerializedName("is_shared")
    private String isShared;
    @SerializedName("house_rules")
    @Expose
    private String houseRules;
    @Expose
    @SerializedName("sub_room_id")
    private String sub_room_id;

    @Expose
    @SerializedName("adults")
    private String adults;
    @Expose
    @SerializedName("childrens")
    private String childrens;
    @Expose
    @SerializedName("infants")
    private String infants;


    /**
     * The payload key available_rooms_count fills this field, so getNumber_of_rooms and
     * setNumber_of_rooms read and write that count under a different name than the JSON uses.
     */
    @Expose
    @SerializedName("available_rooms_count")
    private String number_of_rooms;
    @Expose
    @SerializedName("selected_rooms")
    private String selected_rooms;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("sub_room_name")
    private String sub_room_name;
    @Expose
    @SerializedName("selected_guests")
    private String selected_guests;

    @Expose
    @SerializedName("category_name")
    private String categoryName;
    @Expose
    @SerializedName("review_count")
    private String reviewCount;
    @Expose
    @SerializedName("rating_value")
    private String ratingValue;
    @Expose
    @SerializedName("review_user_name")
    private String reviewUserName;
    @Expose
    @SerializedName("bathrooms")
    private String bathrooms;

    public String getBathrooms() {
        return bathrooms;
    }

    public void setBathrooms(String bathrooms) {
        this.bathrooms = bathrooms;
    }

    /**
     * Converts the raw price to an Integer by its runtime type. A Double is truncated, so 1500.75
     * gives 1500, and an Integer is returned as is. A String is parsed, so "1500" gives 1500,
     * while "1500.5" throws and ends in the catch. A null, or a type with no branch of its own,
     * takes the final else. Each branch logs its type under the tag TAG.
     */
    public Integer getRoomPrice() {
        try {
            if (roomPrice instanceof Double) {
                Log.d("TAG", "getRoomPrice:Double ");
                return ((Double) roomPrice).intValue();
            } else if (roomPrice instanceof Float) {
                Log.d("TAG", "getRoomPrice:Float ");
                return ((Integer) roomPrice).intValue();
            } else if (roomPrice instanceof Integer) {
                Log.d("TAG", "getRoomPrice:Integer ");
                return (Integer) roomPrice;
            } else if (roomPrice instanceof String) {
                Log.d("TAG", "getRoomPrice:String ");
                return Integer.parseInt((String) roomPrice);
            } else
                return (Integer) (roomPrice = 0);
        } catch (Exception e) {
            // A failed parse or cast lands here and also overwrites the stored price with 0, so
            // the original value is lost for later getter calls.
            return (Integer) (roomPrice = 0);
        }
    }

    public String getSub_room_id() {
        return sub_room_id;
    }

    public void setSub_room_id(String sub_room_id) {
        this.sub_room_id = sub_room_id;
    }

    public String getSub_room_name() {
        return sub_room_name;
    }

    public void setSub_room_name(String sub_room_name) {
        this.sub_room_name = sub_room_name;
    }

    public String getAdults() {
        return adults;
    }

    public void setAdults(String adults) {
        this.adults = adults;
    }

    public String getChildrens() {
        return childrens;
    }

    public void setChildrens(String childrens) {
        this.childrens = childrens;
    }

    public String getInfants() {
        return infants;
    }

    public void setInfants(String infants) {
        this.infants = infants;
    }

    public String getSelected_guests() {
        return selected_guests;
    }

    public void setSelected_guests(String selected_guests) {
        this.selected_guests = selected_guests;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getReviewCount() {
        return reviewCount;
    }

    public String getRatingValue() {
        return ratingValue;
    }

    public String getReviewUserName() {
        return reviewUserName;
    }

    public String getNumber_of_rooms() {
        return number_of_rooms;
    }

    public void setNumber_of_rooms(String number_of_rooms) {
        this.number_of_rooms = number_of_rooms;
    }

    public String getSelected_rooms() {
        return selected_rooms;
    }

    public void setSelected_rooms(String selected_rooms) {
        this.selected_rooms = selected_rooms;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccess() {
        return access;
    }

    /**
     * Reads a number directly (truncating, so 2.0 gives 2) and otherwise parses the text form, so
     * a string "2" and an Integer 2 both give 2. Text that
     * is not a plain integer (a null, which prints as "null", or "2.0") throws and gives 0
     * instead.
     */
    public int getAdditionalGuest() {
        try {
            if (additionalGuest instanceof Number) return ((Number) additionalGuest).intValue();
            return Integer.parseInt(additionalGuest + "");
        } catch (Exception e) {
            // The assignment stores Integer 0 in the field, so after one failed read, later calls
            // return 0 through the Number branch without parsing again.
            return (int) (additionalGuest = 0);
        }
    }

    /**
     * List getters return the field itself, so a caller that adds or removes entries changes this
     * object's data. Each list is null when its key was absent from the payload.
     */
    public ArrayList<RoomAmenitiesModel> getAmenitiesValues() {
        return amenitiesValues;
    }

    public ArrayList<RoomAvailabilityRules> getAvailabilityRules() {
        return availabilityRules;
    }

    public ArrayList<ArrayList<BedRoomBed>> getBedRoomBeds() {
        return bedRoomBeds;
    }

    public String getBedrooms() {
        return bedrooms;
    }

    public void setBedrooms(String bedrooms) {
        this.bedrooms = bedrooms;
    }

    public ArrayList<String> getBlockedDates() {
        return blockedDates;
    }

    public ArrayList<Object> getCalendarPrice() {
        return calendarPrice;
    }

    public String getCanBook() {
        return canBook;
    }

    public String getCancellationPolicy() {
        return cancellationPolicy;
    }

    public String getCity() {
        return city;
    }

    /**
     * Converts the same way as getAdditionalGuest. A Double 35.9 gives 35 and a String "35" gives
     * 35. A null or "35.5" falls to 0, which is then stored in the field.
     */
    public int getCleaning() {
        try {
            if (cleaning instanceof Number) return ((Number) cleaning).intValue();
            return Integer.parseInt(cleaning + "");
        } catch (Exception e) {
            return (int) (cleaning = 0);
        }
    }

    public ArrayList<BedRoomBed> getCommonBeds() {
        return commonBeds;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public ArrayList<RoomLengthOfStay> getEarlyBirdRules() {
        return earlyBirdRules;
    }


    public String getGettingAround() {
        return gettingAround;
    }

    public String getGuests() {
        return guests;
    }

    public void setGuests(String guests) {
        this.guests = guests;
    }

    /**
     * An id above Integer.MAX_VALUE that arrives as a Double is clamped by intValue to
     * Integer.MAX_VALUE. The same digits sent as a String fail to parse and give 0.
     */
    public int getHostUserId() {
        try {
            if (hostUserId instanceof Number) return ((Number) hostUserId).intValue();
            return Integer.parseInt(hostUserId + "");
        } catch (Exception e) {
            return (int) (hostUserId = 0);
        }
    }

    public String getHostUserImage() {
        return hostUserImage;
    }

    public String getHostUserName() {
        return hostUserName;
    }

    public String getHouseRules() {
        return houseRules;
    }

    public String getInstantBook() {
        return instantBook;
    }

    public String getInteraction() {
        return interaction;
    }

    public String getIsShared() {
        return isShared;
    }

    public String getIsWhishlist() {
        return isWhishlist;
    }

    public ArrayList<RoomLengthOfStay> getLastMinRules() {
        return lastMinRules;
    }

    public ArrayList<RoomLengthOfStay> getLengthOfStayRules() {
        return lengthOfStayRules;
    }

    public String getLocLatidude() {
        return locLatidude;
    }

    public String getLocLongidude() {
        return locLongidude;
    }

    public String getLocaitonName() {
        return locaitonName;
    }

    public String getMaximumStay() {
        return maximumStay;
    }

    public String getMinimumStay() {
        return minimumStay;
    }

    /**
     * Converts as getAdditionalGuest does, so a Double 12.0 from the payload gives 12.
     */
    public int getMultipleRoomId() {
        try {
            if (multipleRoomId instanceof Number) return ((Number) multipleRoomId).intValue();
            return Integer.parseInt(multipleRoomId + "");
        } catch (Exception e) {
            return (int) (multipleRoomId = 0);
        }
    }

    /**
     * Returns text rather than a number. String.valueOf gives "1.5" for a Double 1.5, "2.0" for a
     * Double 2.0, "2" for a String "2", and "null" when the key is absent. Callers that compare or
     * parse the result see those exact forms.
     */
    public String getNoOfBathrooms() {
        return String.valueOf(noOfBathrooms);
    }

    /**
     * Unlike getBedrooms, which returns the separate bedrooms text field, this converts
     * no_of_bedrooms to an int and falls back to 0.
     */
    public int getNoOfBedrooms() {
        try {
            if (noOfBedrooms instanceof Number) return ((Number) noOfBedrooms).intValue();
            return Integer.parseInt(noOfBedrooms + "");
        } catch (Exception e) {
            return (int) (noOfBedrooms = 0);
        }
    }

    public String getNoOfGuest() {
        return noOfGuest;
    }

    public String getNotes() {
        return notes;
    }

    public String getReviewDate() {
        return reviewDate;
    }

    public String getReviewMessage() {
        return reviewMessage;
    }

    public String getReviewUserImage() {
        return reviewUserImage;
    }

    public String getRoomDetail() {
        return roomDetail;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public ArrayList<String> getRoomImages() {
        return roomImages;
    }

    public String getRoomShareUrl() {
        return roomShareUrl;
    }

    public String getRoomType() {
        return roomType;
    }

    public String getSimilarListDetails() {
        return similarListDetails;
    }

    public String getNeighborhoodOverview() {
        return neighborhoodOverview;
    }

    /**
     * No branch checks the sign, so a negative value survives: a Double -50.0 gives -50.
     */
    public int getSecurity() {
        try {
            if (security instanceof Number) return ((Number) security).intValue();
            return Integer.parseInt(security + "");
        } catch (Exception e) {
            return (int) (security = 0);
        }
    }

    public String getSpace() {
        return space;
    }

    /**
     * Only whole numbers come out. A Double 99.99 becomes 99, but the string "99.99" fails parsing
     * and becomes 0, so the same amount reads differently depending on how it was sent.
     */
    public int getWeekend() {
        try {
            if (weekend instanceof Number) return ((Number) weekend).intValue();
            return Integer.parseInt(weekend + "");
        } catch (Exception e) {
            return (int) (weekend = 0);
        }
    }
}

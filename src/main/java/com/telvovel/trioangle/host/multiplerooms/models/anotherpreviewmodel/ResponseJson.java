/*
 * Gson model for a room reply: the main listing's text, pricing, rules, calendar, beds, host and
 * review data, the sub-rooms as MultipleRoomsItem objects, similar listings, nid_* status fields,
 * and the status code and message. Gson sets every field by reflection and there are no setters,
 * so it is read-only after parsing. Of its lists, only bed_room_beds, multiple_rooms and
 * similar_list_details hold model types; calendar_price and room_images hold strings, and the rest
 * hold generic Gson values.
 */
package com.telvovel.trioangle.host.multiplerooms.models.anotherpreviewmodel;

import com.google.gson.annotations.SerializedName;
import com.telvovel.trioangle.model.homeModels.BedRoomBed;

import java.util.ArrayList;
import java.util.List;

public class ResponseJson{

	@SerializedName("access")
	private String access;

	@SerializedName("additional_guest")
	private int additionalGuest;

	@SerializedName("amenities_values")
	private List<Object> amenitiesValues;

	@SerializedName("availability_rules")
	private List<Object> availabilityRules;

	/**
	 * Declared as ArrayList, so Gson builds ArrayList instances; the JSON must be an array of
	 * arrays, with each inner element parsed into a BedRoomBed from the home models package.
	 */
	@SerializedName("bed_room_beds")
	private ArrayList<ArrayList<BedRoomBed>> bedRoomBeds;

	@SerializedName("blocked_dates")
	private List<Object> blockedDates;

	/**
	 * Typed as strings, unlike the generic list in MultipleRoomsItem: number elements are read as
	 * their text, and an object element fails the parse.
	 */
	@SerializedName("calendar_price")
	private List<String> calendarPrice;

	@SerializedName("can_book")
	private String canBook;

	@SerializedName("cancellation_policy")
	private String cancellationPolicy;

	@SerializedName("category_name")
	private String categoryName;

	@SerializedName("city")
	private String city;

	@SerializedName("cleaning")
	private int cleaning;

	/**
	 * This list is generic here but typed as CommonBedsItem in MultipleRoomsItem, so elements read
	 * from this reply are maps, not CommonBedsItem objects.
	 */
	@SerializedName("common_beds")
	private List<Object> commonBeds;

	@SerializedName("currency_code")
	private String currencyCode;

	@SerializedName("currency_symbol")
	private String currencySymbol;

	@SerializedName("early_bird_rules")
	private List<Object> earlyBirdRules;

	@SerializedName("getting_around")
	private String gettingAround;

	@SerializedName("guests")
	private int guests;

	@SerializedName("host_user_id")
	private int hostUserId;

	@SerializedName("host_user_image")
	private String hostUserImage;

	@SerializedName("host_user_name")
	private String hostUserName;

	@SerializedName("house_rules")
	private String houseRules;

	@SerializedName("instant_book")
	private String instantBook;

	@SerializedName("interaction")
	private String interaction;

	/**
	 * This is an int here, so a JSON value like "1" parses to 1, but a non-numeric string fails
	 * the parse; an absent key gives 0.
	 */
	@SerializedName("is_covid_verified")
	private int isCovidVerified;

	/**
	 * Defaults to 0 when the key is absent, so a missing flag reads the same as 0.
	 */
	@SerializedName("is_multiple")
	private int isMultiple;

	@SerializedName("is_shared")
	private String isShared;

	@SerializedName("is_whishlist")
	private String isWhishlist;

	@SerializedName("last_min_rules")
	private List<Object> lastMinRules;

	@SerializedName("length_of_stay_rules")
	private List<Object> lengthOfStayRules;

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

	/**
	 * Each element is parsed into a MultipleRoomsItem, so every room object there must fit that
	 * class's field types, for example an integer room_price.
	 */
	@SerializedName("multiple_rooms")
	private List<MultipleRoomsItem> multipleRooms;

	@SerializedName("neighborhood_overview")
	private String neighborhoodOverview;

	@SerializedName("nid_admin_status")
	private String nidAdminStatus;

	/**
	 * Gson accepts true/false or the strings "true"/"false" here; a number such as 0 or 1 fails
	 * the parse, and an absent key leaves false.
	 */
	@SerializedName("nid_documents")
	private boolean nidDocuments;

	@SerializedName("nid_message")
	private String nidMessage;

	@SerializedName("nid_status")
	private boolean nidStatus;

	@SerializedName("no_of_bathrooms")
	private String noOfBathrooms;

	/**
	 * This is a string here, though MultipleRoomsItem reads the same key as an int.
	 */
	@SerializedName("no_of_bedrooms")
	private String noOfBedrooms;

	@SerializedName("no_of_guest")
	private String noOfGuest;

	@SerializedName("notes")
	private String notes;

	@SerializedName("rating_value")
	private String ratingValue;

	@SerializedName("review_count")
	private String reviewCount;

	@SerializedName("review_date")
	private String reviewDate;

	@SerializedName("review_message")
	private String reviewMessage;

	@SerializedName("review_user_image")
	private String reviewUserImage;

	@SerializedName("review_user_name")
	private String reviewUserName;

	@SerializedName("room_detail")
	private String roomDetail;

	@SerializedName("room_id")
	private int roomId;

	@SerializedName("room_images")
	private List<String> roomImages;

	@SerializedName("room_name")
	private String roomName;

	/**
	 * Whole-number price: 250 reads as 250, while 250.5 makes the whole parse fail.
	 */
	@SerializedName("room_price")
	private int roomPrice;

	@SerializedName("room_share_url")
	private String roomShareUrl;

	@SerializedName("room_type")
	private String roomType;

	@SerializedName("security")
	private int security;

	/**
	 * This is a list of typed items here, whereas MultipleRoomsItem reads the same key as a single
	 * string.
	 */
	@SerializedName("similar_list_details")
	private List<SimilarListDetailsItem> similarListDetails;

	@SerializedName("space")
	private String space;

	/**
	 * The status code and message sit at the top level next to the listing fields, not in a
	 * wrapper object.
	 */
	@SerializedName("status_code")
	private String statusCode;

	@SerializedName("success_message")
	private String successMessage;

	/**
	 * Like cleaning and security, this is an int, so a missing key gives 0, not null.
	 */
	@SerializedName("weekend")
	private int weekend;

	public String getAccess(){
		return access;
	}

	public int getAdditionalGuest(){
		return additionalGuest;
	}

	public List<Object> getAmenitiesValues(){
		return amenitiesValues;
	}

	public List<Object> getAvailabilityRules(){
		return availabilityRules;
	}

	/**
	 * Returns the stored nested list, not a copy, so callers change this object's data when they
	 * change the list.
	 */
	public ArrayList<ArrayList<BedRoomBed>> getBedRoomBeds(){
		return bedRoomBeds;
	}

	public List<Object> getBlockedDates(){
		return blockedDates;
	}

	public List<String> getCalendarPrice(){
		return calendarPrice;
	}

	public String getCanBook(){
		return canBook;
	}

	public String getCancellationPolicy(){
		return cancellationPolicy;
	}

	public String getCategoryName(){
		return categoryName;
	}

	public String getCity(){
		return city;
	}

	public int getCleaning(){
		return cleaning;
	}

	public List<Object> getCommonBeds(){
		return commonBeds;
	}

	public String getCurrencyCode(){
		return currencyCode;
	}

	public String getCurrencySymbol(){
		return currencySymbol;
	}

	public List<Object> getEarlyBirdRules(){
		return earlyBirdRules;
	}

	public String getGettingAround(){
		return gettingAround;
	}

	public int getGuests(){
		return guests;
	}

	public int getHostUserId(){
		return hostUserId;
	}

	public String getHostUserImage(){
		return hostUserImage;
	}

	public String getHostUserName(){
		return hostUserName;
	}

	public String getHouseRules(){
		return houseRules;
	}

	public String getInstantBook(){
		return instantBook;
	}

	public String getInteraction(){
		return interaction;
	}

	public int getIsCovidVerified(){
		return isCovidVerified;
	}

	public int getIsMultiple(){
		return isMultiple;
	}

	public String getIsShared(){
		return isShared;
	}

	public String getIsWhishlist(){
		return isWhishlist;
	}

	public List<Object> getLastMinRules(){
		return lastMinRules;
	}

	public List<Object> getLengthOfStayRules(){
		return lengthOfStayRules;
	}

	public String getLocLatidude(){
		return locLatidude;
	}

	public String getLocLongidude(){
		return locLongidude;
	}

	public String getLocaitonName(){
		return locaitonName;
	}

	public String getMaximumStay(){
		return maximumStay;
	}

	public String getMinimumStay(){
		return minimumStay;
	}

	/**
	 * Null when multiple_rooms is absent; an empty JSON array gives an empty list.
	 */
	public List<MultipleRoomsItem> getMultipleRooms(){
		return multipleRooms;
	}

	public String getNeighborhoodOverview(){
		return neighborhoodOverview;
	}

	public String getNidAdminStatus(){
		return nidAdminStatus;
	}

	public String getNidMessage(){
		return nidMessage;
	}

	/**
	 * The boolean fields use an is prefix with no get; an absent key gives false.
	 */
	public boolean isNidDocuments(){
		return nidDocuments;
	}

	public boolean isNidStatus(){
		return nidStatus;
	}

	public String getNoOfBathrooms(){
		return noOfBathrooms;
	}

	public String getNoOfBedrooms(){
		return noOfBedrooms;
	}

	public String getNoOfGuest(){
		return noOfGuest;
	}

	public String getNotes(){
		return notes;
	}

	public String getRatingValue(){
		return ratingValue;
	}

	public String getReviewCount(){
		return reviewCount;
	}

	public String getReviewDate(){
		return reviewDate;
	}

	public String getReviewMessage(){
		return reviewMessage;
	}

	public String getReviewUserImage(){
		return reviewUserImage;
	}

	public String getReviewUserName(){
		return reviewUserName;
	}

	public String getRoomDetail(){
		return roomDetail;
	}

	public int getRoomId(){
		return roomId;
	}

	public List<String> getRoomImages(){
		return roomImages;
	}

	public String getRoomName(){
		return roomName;
	}

	public int getRoomPrice(){
		return roomPrice;
	}

	public String getRoomShareUrl(){
		return roomShareUrl;
	}

	public String getRoomType(){
		return roomType;
	}

	public int getSecurity(){
		return security;
	}

	public List<SimilarListDetailsItem> getSimilarListDetails(){
		return similarListDetails;
	}

	public String getSpace(){
		return space;
	}

	public String getStatusCode(){
		return statusCode;
	}

	public String getSuccessMessage(){
		return successMessage;
	}

	public int getWeekend(){
		return weekend;
	}

}

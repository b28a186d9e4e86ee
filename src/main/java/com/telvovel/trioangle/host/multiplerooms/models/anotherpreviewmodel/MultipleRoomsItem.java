/*
 * Gson model for one room entry in the multiple_rooms list of ResponseJson, holding listing text,
 * prices, capacity, location, host and review fields. Gson fills every field by reflection and
 * there are no setters, so an instance is read-only after parsing. Several keys shared with
 * ResponseJson have different field types here, such as no_of_bedrooms and similar_list_details,
 * so the same JSON does not always parse into both classes.
 */
package com.telvovel.trioangle.host.multiplerooms.models.anotherpreviewmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MultipleRoomsItem {

	@SerializedName("access")
	private String access;

	@SerializedName("additional_guest")
	private int additionalGuest;

	/**
	 * Typed as Object, so Gson gives each element its generic form: a map for a JSON object, a
	 * Double for any number, a String, a Boolean or a nested list.
	 */
	@SerializedName("amenities_values")
	private List<Object> amenitiesValues;

	@SerializedName("availability_rules")
	private List<Object> availabilityRules;

	/**
	 * An absent or null key leaves an int field at 0, which cannot be told apart from a real zero;
	 * a non-numeric string here makes Gson throw, and the whole parse fails.
	 */
	@SerializedName("beds")
	private int beds;

	@SerializedName("blocked_dates")
	private List<Object> blockedDates;

	@SerializedName("calendar_price")
	private List<Object> calendarPrice;

	/**
	 * Flags such as can_book, instant_book and is_shared are kept as raw strings, so callers must
	 * compare them as text rather than as booleans.
	 */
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
	 * This name is unqualified and not imported, so it resolves to the CommonBedsItem in this
	 * package, not the previewsubroom one that Data uses.
	 */
	@SerializedName("common_beds")
	private List<CommonBedsItem> commonBeds;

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
	 * This is a string here, while ResponseJson and SimilarListDetailsItem read the same key as an
	 * int.
	 */
	@SerializedName("is_covid_verified")
	private String isCovidVerified;

	@SerializedName("is_shared")
	private String isShared;

	@SerializedName("is_whishlist")
	private String isWhishlist;

	/**
	 * Like the other rule lists, these elements are generic maps, not LastMinRulesItem or
	 * LengthOfStayRulesItem objects, so a caller must convert them itself.
	 */
	@SerializedName("last_min_rules")
	private List<Object> lastMinRules;

	@SerializedName("length_of_stay_rules")
	private List<Object> lengthOfStayRules;

	/**
	 * Gson matches these keys literally as spelled, and it leaves the field null if the JSON name
	 * differs in any way.
	 */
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
	private int multipleRoomId;

	@SerializedName("neighborhood_overview")
	private String neighborhoodOverview;

	/**
	 * Bathrooms and guest count arrive as strings but bedrooms as an int, so only the bedroom
	 * count can be used in arithmetic directly.
	 */
	@SerializedName("no_of_bathrooms")
	private String noOfBathrooms;

	@SerializedName("no_of_bedrooms")
	private int noOfBedrooms;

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

	/**
	 * Each element must be a JSON string or number; a nested object in the array fails the parse.
	 */
	@SerializedName("room_images")
	private List<String> roomImages;

	@SerializedName("room_name")
	private String roomName;

	/**
	 * Whole numbers only: 120 reads as 120, while 120.5 throws and aborts the parse.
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
	 * This is a single string here, so if the server sends a JSON array under this key, as
	 * ResponseJson expects, Gson fails to read this object.
	 */
	@SerializedName("similar_list_details")
	private String similarListDetails;

	@SerializedName("space")
	private String space;

	@SerializedName("weekend")
	private int weekend;

	public String getAccess(){
		return access;
	}

	public int getAdditionalGuest(){
		return additionalGuest;
	}

	/**
	 * Returns the stored list itself, so changes made through it alter this object; the result is
	 * null when the key was absent.
	 */
	public List<Object> getAmenitiesValues(){
		return amenitiesValues;
	}

	public List<Object> getAvailabilityRules(){
		return availabilityRules;
	}

	public int getBeds(){
		return beds;
	}

	public List<Object> getBlockedDates(){
		return blockedDates;
	}

	public List<Object> getCalendarPrice(){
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

	public List<CommonBedsItem> getCommonBeds(){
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

	public String getIsCovidVerified(){
		return isCovidVerified;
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

	public int getMultipleRoomId(){
		return multipleRoomId;
	}

	public String getNeighborhoodOverview(){
		return neighborhoodOverview;
	}

	public String getNoOfBathrooms(){
		return noOfBathrooms;
	}

	public int getNoOfBedrooms(){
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

	public String getSimilarListDetails(){
		return similarListDetails;
	}

	public String getSpace(){
		return space;
	}

	public int getWeekend(){
		return weekend;
	}

}

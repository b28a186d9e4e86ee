/*
 * Gson model for one similar listing in ResponseJson: room and user ids, name, city, category,
 * price, bed count, rating and reviews text, thumbnail, and flags; it is read-only after parsing,
 * with no setters.
 */
package com.telvovel.trioangle.host.multiplerooms.models.anotherpreviewmodel;

import com.google.gson.annotations.SerializedName;

public class SimilarListDetailsItem {

	@SerializedName("category_name")
	private String categoryName;

	@SerializedName("city_name")
	private String cityName;

	@SerializedName("instant_book")
	private String instantBook;

	/**
	 * This is an int here, unlike the string field that MultipleRoomsItem uses for this key; a
	 * non-numeric string fails the parse.
	 */
	@SerializedName("is_covid_verified")
	private int isCovidVerified;

	@SerializedName("is_whishlist")
	private String isWhishlist;

	@SerializedName("no_of_beds")
	private int noOfBeds;

	@SerializedName("rating_value")
	private String ratingValue;

	/**
	 * Kept as text, like rating_value, so arithmetic needs an explicit parse first.
	 */
	@SerializedName("reviews_value")
	private String reviewsValue;

	@SerializedName("room_id")
	private int roomId;

	@SerializedName("room_name")
	private String roomName;

	/**
	 * Integer only: 80 reads as 80, 80.5 aborts the parse, and a missing key gives 0.
	 */
	@SerializedName("room_price")
	private int roomPrice;

	@SerializedName("room_thumb_image")
	private String roomThumbImage;

	@SerializedName("user_id")
	private int userId;

	public String getCategoryName(){
		return categoryName;
	}

	public String getCityName(){
		return cityName;
	}

	public String getInstantBook(){
		return instantBook;
	}

	public int getIsCovidVerified(){
		return isCovidVerified;
	}

	public String getIsWhishlist(){
		return isWhishlist;
	}

	public int getNoOfBeds(){
		return noOfBeds;
	}

	public String getRatingValue(){
		return ratingValue;
	}

	public String getReviewsValue(){
		return reviewsValue;
	}

	public int getRoomId(){
		return roomId;
	}

	public String getRoomName(){
		return roomName;
	}

	public int getRoomPrice(){
		return roomPrice;
	}

	public String getRoomThumbImage(){
		return roomThumbImage;
	}

	public int getUserId(){
		return userId;
	}

}

package com.telvovel.trioangle.host.multiplerooms.models

import com.google.gson.annotations.SerializedName
import com.telvovel.trioangle.model.host.HostEarlyBirdRulesModel

/**
 * Model Class for multiple room item.
 */
data class MultipleRoomItem1(

		@field:SerializedName("action_url")
	val actionUrl: String? = null,

		@field:SerializedName("discount_price")
	val discountPrice: Int? = null,

		@field:SerializedName("original_night")
	val originalNight: Int? = null,

		@field:SerializedName("cancel_policy")
	val cancelPolicy: String? = null,

		@field:SerializedName("additional_guest")
	val additionalGuest: Int? = null,

		@field:SerializedName("calendar_type")
	val calendarType: Any? = null,

		@field:SerializedName("id")
	val id: Int? = null,

		@field:SerializedName("room_type_name")
	val roomTypeName: String? = null,

		@field:SerializedName("multiple_room_thumb_images")
	val multipleRoomThumbImages: List<Any>? = null,

		@field:SerializedName("bed_type")
	val bedType: Any? = null,

		@field:SerializedName("night")
	val night: Int? = null,

		@field:SerializedName("multiple_rooms_availability")
	val multipleRoomsAvailability: List<MultipleRoomsAvailabilityItem>? = null,

		@field:SerializedName("bathrooms")
	val bathrooms: String? = null,

		@field:SerializedName("original_cleaning")
	val originalCleaning: String? = null,

		@field:SerializedName("multiple_room_image_id")
	val multipleRoomImageId: List<Any>? = null,

		@field:SerializedName("bedrooms")
	val bedrooms: String? = null,

		@field:SerializedName("room_photo_name")
	val roomPhotoName: String? = null,

		@field:SerializedName("multiple_rooms_early_bird")
	val multipleRoomsEarlyBird: List<HostEarlyBirdRulesModel>? = null,

		@field:SerializedName("user_id")
	val userId: Int? = null,

		@field:SerializedName("original_symbol")
	val originalSymbol: String? = null,

		@field:SerializedName("name")
	val name: String? = null,

		@field:SerializedName("beds")
	val beds: Any? = null,

		@field:SerializedName("selected_amenities")
	val selectedAmenities: List<SelectedAmenitiesItem>? = null,

		@field:SerializedName("status")
	val status: Any? = null,

		@field:SerializedName("room_id")
	val roomId: Int? = null,

		@field:SerializedName("steps_count")
	val stepsCount: Int? = null,

		@field:SerializedName("amenities")
	val amenities: Any? = null,

		@field:SerializedName("multiple_bathrooms")
	val multipleBathrooms: Double? = null,

		@field:SerializedName("code")
	val code: String? = null,

		@field:SerializedName("photo_name")
	val photoName: String? = null,

		@field:SerializedName("weekend")
	val weekend: Int? = null,

		@field:SerializedName("multiple_rooms_last_min")
	val multipleRoomsLastMin: List<MultipleRoomsLastMinItem>? = null,

		@field:SerializedName("maximum_stay")
	val maximumStay: Any? = null,

		@field:SerializedName("currency_code")
	val currencyCode: String? = null,

		@field:SerializedName("original_weekend")
	val originalWeekend: String? = null,

		@field:SerializedName("security")
	val security: Int? = null,

		@field:SerializedName("room_types")
	val roomTypes: List<RoomTypesItem1>? = null,

		@field:SerializedName("multiple_beds")
	val multipleBeds: Int? = null,

		@field:SerializedName("is_shared")
	val isShared: String? = null,

		@field:SerializedName("property_type")
	val propertyType: Any? = null,

		@field:SerializedName("sub_checked_amenities")
	val subCheckedAmenities: List<Any>? = null,

		@field:SerializedName("multiple_room_image")
	val multipleRoomImage: List<Any>? = null,

		@field:SerializedName("popular")
	val popular: String? = null,

		@field:SerializedName("summary")
	val summary: String? = null,

		@field:SerializedName("cleaning")
	val cleaning: Int? = null,

		@field:SerializedName("multiple_bedrooms")
	val multipleBedrooms: Int? = null,

		@field:SerializedName("infants_allowed")
	val infantsAllowed: String? = null,

		@field:SerializedName("original_additional_guest")
	val originalAdditionalGuest: String? = null,

		@field:SerializedName("sub_room_type")
	val subRoomType: String? = null,

		@field:SerializedName("rooms_bed_type")
	val roomsBedType: List<Any>? = null,

		@field:SerializedName("multiple_accommodates")
	val multipleAccommodates: Int? = null,

		@field:SerializedName("started")
	val started: String? = null,

		@field:SerializedName("original_security")
	val originalSecurity: String? = null,

		@field:SerializedName("multiple_rooms_length_of_stay")
	val multipleRoomsLengthOfStay: List<MultipleRoomsLengthOfStayItem>? = null,

		@field:SerializedName("multiple_length_of_stay_options")
	val multipleLengthOfStayOptions: List<MultipleLengthOfStayOptions>? = null,

		@field:SerializedName("avaiable_rooms_count")
	val avaiableRoomsCount: Int? = null,

		@field:SerializedName("checked_amenities")
	val checkedAmenities: List<String>? = null,

		@field:SerializedName("minimum_stay")
	val minimumStay: Any? = null,

		@field:SerializedName("accommodates")
	val accommodates: String? = null,

		@field:SerializedName("guests")
	val guests: Int? = null,

		@field:SerializedName("booking_type")
	val bookingType: Any? = null,

		@field:SerializedName("room_type")
	val roomType: String? = null,

		@field:SerializedName("number_of_rooms")
	val numberOfRooms: Int? = null,

		@field:SerializedName("multiple_room_images")
	val multipleRoomImages: List<MultipleRoomImagesItem>? = null,

		@field:SerializedName("multiple_rooms_description")
	val multipleRoomsDescription: List<MultipleRoomsDescription>? = null,

		@field:SerializedName("multiple_photo_name")
	val multiplePhotoName: String? = null
)

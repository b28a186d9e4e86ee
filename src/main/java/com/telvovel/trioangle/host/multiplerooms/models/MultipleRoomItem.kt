/*
 * Holds one room entry decoded from JSON by Gson, where each @SerializedName key picks the JSON
 * property that fills the Kotlin field. Every field is nullable and defaults to null, so a key
 * that is absent from the payload leaves its field null rather than failing the decode. Nested
 * lists map to their own item classes, and the early-bird rules reuse the host
 * HostEarlyBirdRulesModel type. Fields typed Any take whatever shape the JSON holds.
 */
package com.telvovel.trioangle.host.multiplerooms.models

import com.google.gson.annotations.SerializedName
import com.telvovel.trioangle.model.host.HostEarlyBirdRulesModel

/**
 * Because every constructor parameter has a default, Kotlin on the JVM also generates a
 * no-argument constructor, and Gson can build the object through it and then set the fields it
 * finds. Gson matches keys by exact text, so each key, including avaiable_rooms_count, must match
 * the server's spelling character for character, or that field stays null. Int fields need whole
 * JSON numbers: for example, 2 decodes, but 2.5 makes Gson throw a JsonSyntaxException. The Any
 * fields decode by JSON shape: a number becomes a Double, an object becomes a map, and an array
 * becomes a list, so callers must check the type before casting. The generated equals and hashCode
 * compare all fields, including whole lists, so two items are equal only when every value matches.
 */
data class MultipleRoomItem(

    @SerializedName("action_url") val actionUrl: String? = null,
    @SerializedName("discount_price") val discountPrice: Int? = null,
    @SerializedName("original_night") val originalNight: Int? = null,
    @SerializedName("cancel_policy") val cancelPolicy: String? = null,
    @SerializedName("additional_guest") val additionalGuest: Int? = null,
    @SerializedName("calendar_type") val calendarType: Any? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("room_type_name") val roomTypeName: String? = null,
    @SerializedName("multiple_room_thumb_images") val multipleRoomThumbImages: List<String>? = null,
    @SerializedName("bed_type") val bedType: Any? = null,
    @SerializedName("night") val night: Int? = null,
    @SerializedName("multiple_rooms_availability") val multipleRoomsAvailability: List<MultipleRoomsAvailabilityItem>? = null,
    @SerializedName("bathrooms") val bathrooms: Double? = null,
    @SerializedName("original_cleaning") val originalCleaning: Int? = null,
    @SerializedName("multiple_room_image_id") val multipleRoomImageId: List<Int>? = null,
    @SerializedName("bedrooms") val bedrooms: Int? = null,
    @SerializedName("room_photo_name") val roomPhotoName: String? = null,
    @SerializedName("multiple_rooms_early_bird") val multipleRoomsEarlyBird: List<HostEarlyBirdRulesModel>? = null,
    @SerializedName("user_id") val userId: Int? = null,
    @SerializedName("original_symbol") val originalSymbol: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("beds") val beds: Int? = null,
    @SerializedName("selected_amenities") val selectedAmenities: List<SelectedAmenitiesItem>? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("room_id") val roomId: Int? = null,
    @SerializedName("steps_count") val stepsCount: Int? = null,
    @SerializedName("amenities") val amenities: String? = null,
    @SerializedName("multiple_bathrooms") val multipleBathrooms: Double? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("photo_name") val photoName: String? = null,
    @SerializedName("weekend") val weekend: Int? = null,
    @SerializedName("multiple_rooms_last_min") val multipleRoomsLastMin: List<MultipleRoomsLastMinItem>? = null,
    @SerializedName("maximum_stay") val maximumStay: Int? = null,
    @SerializedName("currency_code") val currencyCode: String? = null,
    @SerializedName("original_weekend") val originalWeekend: Int? = null,
    @SerializedName("security") val security: Int? = null,
    @SerializedName("room_types") val roomTypes: List<RoomTypesItem>? = null,
    @SerializedName("multiple_beds") val multipleBeds: Int? = null,
    @SerializedName("is_shared") val isShared: String? = null,
    @SerializedName("property_type") val propertyType: Int? = null,
    @SerializedName("sub_checked_amenities") val subCheckedAmenities: List<SubCheckedAmenitiesItem>? = null,
    @SerializedName("multiple_room_image") val multipleRoomImage: List<MultipleRoomImageItem>? = null,
    @SerializedName("popular") val popular: String? = null,
    @SerializedName("summary") val summary: String? = null,
    @SerializedName("cleaning") val cleaning: Int? = null,
    @SerializedName("multiple_bedrooms") val multipleBedrooms: Int? = null,
    @SerializedName("infants_allowed") val infantsAllowed: String? = null,
    @SerializedName("original_additional_guest") val originalAdditionalGuest: Int? = null,
    @SerializedName("sub_room_type") val subRoomType: String? = null,
    @SerializedName("rooms_bed_type") val roomsBedType: List<RoomsBedTypeItem>? = null,
    @SerializedName("multiple_accommodates") val multipleAccommodates: Int? = null,
    @SerializedName("started") val started: String? = null,
    @SerializedName("original_security") val originalSecurity: Int? = null,
    @SerializedName("multiple_rooms_length_of_stay") val multipleRoomsLengthOfStay: List<MultipleRoomsLengthOfStayItem>? = null,
    @SerializedName("multiple_length_of_stay_options") val multipleLengthOfStayOptions: List<MultipleLengthOfStayOptions>? = null,
    @SerializedName("avaiable_rooms_count") val avaiableRoomsCount: Int? = null,
    @SerializedName("checked_amenities") val checkedAmenities: List<String>? = null,
    @SerializedName("minimum_stay") val minimumStay: Int? = null,
    @SerializedName("accommodates") val accommodates: String? = null,
    @SerializedName("guests") val guests: Int? = null,
    @SerializedName("booking_type") val bookingType: Any? = null,
    @SerializedName("room_type") val roomType: String? = null,
    @SerializedName("number_of_rooms") val numberOfRooms: Int? = null,
    @SerializedName("multiple_room_images") val multipleRoomImages: List<MultipleRoomImagesItem>? = null,
    @SerializedName("multiple_rooms_description") val multipleRoomsDescription: List<MultipleRoomsDescription>? = null,
    @SerializedName("multiple_photo_name") val multiplePhotoName: String? = null
)

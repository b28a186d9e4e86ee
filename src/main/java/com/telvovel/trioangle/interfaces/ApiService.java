/*
 * Declares the app's HTTP endpoints for Retrofit, which generates an implementation whose methods
 * each return a fresh Call<ResponseBody> that a caller then runs with enqueue or execute. The
 * annotations alone shape each request: the verb and path come first, then each argument is placed
 * by its own annotation, in declaration order, as a query parameter, form field, query map or raw
 * body. The interface keeps no state, so every call must be handed the token, language code and
 * ids again by its caller. A Call runs once; retrying it needs clone().
 */
package com.telvovel.trioangle.interfaces;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Every API call the app makes. Each path is the method name (relative to the base URL, string resource
 * {@code baseurl}); every answer is read raw by RequestCallback, which hands the body to the screen.
 * Plain arguments travel as query parameters, parameter maps as a query map, multipart bodies as the POST body;
 * the calls that carry a password send all their values as a POST form, so that it stays out of the URL.
 * The access token is always sent as {@code token}, the language code as {@code language_code}.
 */
public interface ApiService {

    // ---- sign in, sign up, OTP ----

    @FormUrlEncoded
    @POST("login")
    Call<ResponseBody> login(@Field("email") String email, @Field("password") String password,
                             @Field("timezone") String timezone, @Field("language_code") String languageCode,
                             @Field("device_id") String deviceId, @Field("device_type") String deviceType);

    /**
     * country_code is an int here, so Retrofit writes its decimal digits: 44 goes as
     * country_code=44, and a leading plus sign or zero cannot be carried, unlike the String codes
     * of signupmobile and sendOTP. Any null String field is left out of the form body rather than
     * sent empty.
     */
    @FormUrlEncoded
    @POST("LoginMobile")
    Call<ResponseBody> LoginMobile(@Field("country_code") int countryCode, @Field("mobile_number") String mobileNumber,
                                   @Field("password") String password, @Field("device_id") String deviceId,
                                   @Field("device_type") String deviceType, @Field("language_code") String languageCode);

    @FormUrlEncoded
    @POST("signup")
    Call<ResponseBody> signup(@FieldMap Map<String, String> params);

    /**
     * A null argument drops its parameter: with a null language_code the URL ends after
     * mobile_number. Retrofit percent-encodes each value into the query string, so callers pass
     * values raw rather than encoding them first.
     */
    @GET("signupmobile")
    Call<ResponseBody> signupmobile(@Query("verify_type") String verifyType, @Query("country_code") String countryCode,
                                    @Query("mobile_number") String mobileNumber, @Query("language_code") String languageCode);

    /**
     * Sends twelve fields in one url-encoded POST body. verify_type, country_code and
     * mobile_number repeat what signupmobile takes, and otp, auth_id and auth_key are passed
     * through as given; a null among them drops that field, so a null dob yields eleven fields.
     */
    @FormUrlEncoded
    @POST("signupmobile1")
    Call<ResponseBody> signupmobile1(@Field("verify_type") String verifyType, @Field("country_code") String countryCode,
                                     @Field("mobile_number") String mobileNumber, @Field("otp") String otp,
                                     @Field("auth_id") String authId, @Field("auth_key") String authKey,
                                     @Field("email") String email, @Field("dob") String dob,
                                     @Field("password") String password, @Field("first_name") String firstName,
                                     @Field("last_name") String lastName, @Field("language_code") String languageCode);

    @GET("emailvalidation")
    Call<ResponseBody> emailvalidation(@Query("email") String email, @Query("language_code") String languageCode);

    @GET("forgetpwd")
    Call<ResponseBody> forgetpwd(@Query("email") String email, @Query("language_code") String languageCode);

    /**
     * Takes only the token; if it is null Retrofit drops it and the GET goes out with no query
     * string at all.
     */
    @GET("getcountrycodelist")
    Call<ResponseBody> getcountrycodelist(@Query("token") String token);

    /**
     * send_otp is a primitive boolean, written into the URL as true or false, so it can never be
     * left out the way a null String can; country_code is again an int.
     */
    @GET("getforgototp")
    Call<ResponseBody> getforgototp(@Query("country_code") int countryCode, @Query("mobile_number") String mobileNumber,
                                    @Query("send_otp") boolean sendOtp, @Query("language_code") String languageCode);

    /**
     * Carries the getforgototp inputs again together with otp, otp_sent, otp_created and the new
     * password, all as form fields; send_otp is written as true or false in the body.
     */
    @FormUrlEncoded
    @POST("getforgototp1")
    Call<ResponseBody> getforgototp1(@Field("country_code") int countryCode, @Field("mobile_number") String mobileNumber,
                                     @Field("send_otp") boolean sendOtp, @Field("otp") String otp,
                                     @Field("otp_sent") String otpSent, @Field("otp_created") String otpCreated,
                                     @Field("password") String password, @Field("language_code") String languageCode);

    /**
     * Same send_otp flag as getforgototp, but here the country code is a String passed through as
     * given, and the user's token travels with it.
     */
    @GET("sendOTP")
    Call<ResponseBody> sendOTP(@Query("token") String token, @Query("country_code") String countryCode,
                               @Query("mobile_number") String mobileNumber, @Query("send_otp") boolean sendOtp,
                               @Query("language_code") String languageCode);

    /**
     * Seven query parameters, written in declaration order: token, otp, verify_id, verify_key,
     * country_code, mobile_number, language_code; any null one is skipped.
     */
    @GET("verifyOTP")
    Call<ResponseBody> verifyOTP(@Query("token") String token, @Query("otp") String otp,
                                 @Query("verify_id") String verifyId, @Query("verify_key") String verifyKey,
                                 @Query("country_code") String countryCode, @Query("mobile_number") String mobileNumber,
                                 @Query("language_code") String languageCode);

    /**
     * The token comes last here, unlike most calls; Retrofit writes parameters in declaration
     * order, so the URL reads device_id, device_type, token.
     */
    @GET("updateDeviceId")
    Call<ResponseBody> updateDeviceId(@Query("device_id") String deviceId, @Query("device_type") String deviceType,
                                      @Query("token") String token);

    // ---- profile, payout, documents ----

    @GET("viewOtherProfile")
    Call<ResponseBody> viewOtherProfile(@Query("token") String token, @Query("other_user_id") String otherUserId);

    @POST("editProfile")
    Call<ResponseBody> editProfile(@Body RequestBody body);

    /**
     * The token is written first, then each map entry; a HashMap iterates in no set order, so the
     * order of those entries in the URL can vary. A null key or value in the map makes Retrofit
     * throw while building the request.
     */
    @GET("addPayout")
    Call<ResponseBody> addPayout(@Query("token") String token, @QueryMap HashMap<String, String> params);

    @GET("viewProfile")
    Call<ResponseBody> viewProfile(@Query("token") String token);

    /**
     * Same token-plus-map shape as addPayout, with the same rules on entry order and on null
     * entries.
     */
    @GET("editProfileWithoutImage")
    Call<ResponseBody> editProfileWithoutImage(@Query("token") String token, @QueryMap HashMap<String, String> params);

    @GET("countrylist")
    Call<ResponseBody> countrylist(@Query("token") String token);

    @GET("payoutDetails")
    Call<ResponseBody> payoutDetails(@Query("token") String token);

    /**
     * The body is sent as built, as in editProfile, while the token and language code go in the
     * query string of the same POST.
     */
    @POST("uploadDocuImage")
    Call<ResponseBody> uploadDocuImage(@Body RequestBody body, @Query("token") String token,
                                       @Query("language_code") String languageCode);

    /**
     * image_id is an int here and is written as its digits, whereas removeUploadedImage takes its
     * image id as a String.
     */
    @GET("deleteDocuImage")
    Call<ResponseBody> deleteDocuImage(@Query("token") String token, @Query("image_id") int imageId,
                                       @Query("language_code") String languageCode);

    // ---- search and rooms ----

    @GET("home")
    Call<ResponseBody> home(@Query("home_type") String homeType, @Query("room_type") String roomType,
                            @Query("guests") String guests, @Query("location") String location,
                            @Query("latitude") String latitude, @Query("longitude") String longitude,
                            @Query("token") String token, @Query("language_code") String languageCode,
                            @Query("checkin") String checkin, @Query("checkout") String checkout,
                            @Query("page") String page);

    /**
     * Nineteen filters, each dropped when null, so the URL holds only the filters in use: with
     * just token, page and location set it reads explore?token=...&page=...&location=..., in
     * declaration order.
     */
    @GET("explore")
    Call<ResponseBody> explore(@Query("token") String token, @Query("page") String page,
                               @Query("guests") String guests, @Query("location") String location,
                               @Query("latitude") String latitude, @Query("longitude") String longitude,
                               @Query("checkin") String checkin, @Query("checkout") String checkout,
                               @Query("instant_book") String instantBook, @Query("amenities") String amenities,
                               @Query("property_type") String propertyType, @Query("min_price") String minPrice,
                               @Query("max_price") String maxPrice, @Query("room_type") String roomType,
                               @Query("beds") String beds, @Query("bedrooms") String bedrooms,
                               @Query("bathrooms") String bathrooms, @Query("language_code") String languageCode,
                               @Query("rating") String rating);

    /**
     * Besides the room id, this sends the stay dates and user_type; all are Strings, and null ones
     * are left out of the URL.
     */
    @GET("roomDetail")
    Call<ResponseBody> roomDetail(@Query("token") String token, @Query("room_id") String roomId,
                                  @Query("language_code") String languageCode, @Query("checkin") String checkin,
                                  @Query("checkout") String checkout, @Query("user_type") String userType);

    /**
     * The map is the whole query: there is no separate token parameter, so a token, if needed,
     * must be one of its entries, and every key and value must be non-null.
     */
    @GET("postSubroom")
    Call<ResponseBody> postSubroom(@QueryMap HashMap<String, String> params);

    /**
     * total and the three guest counts are Strings, sent exactly as the caller formats them;
     * Retrofit does no numeric conversion of String values.
     */
    @GET("prePayment1")
    Call<ResponseBody> prePayment1(@Query("token") String token, @Query("room_id") String roomId,
                                   @Query("checkin") String checkin, @Query("checkout") String checkout,
                                   @Query("total") String total, @Query("adults") String adults,
                                   @Query("children") String children, @Query("infants") String infants);

    @GET("clearSubrooms")
    Call<ResponseBody> clearSubrooms(@Query("token") String token, @Query("room_id") String roomId);

    /**
     * The message is a query value, so Retrofit percent-encodes it into the URL; spaces and line
     * breaks are escaped, not removed.
     */
    @GET("contactRequest")
    Call<ResponseBody> contactRequest(@Query("token") String token, @Query("room_id") String roomId,
                                      @Query("checkin") String checkin, @Query("checkout") String checkout,
                                      @Query("guests") String guests, @Query("message") String message,
                                      @Query("sub_room_id") String subRoomId);

    /**
     * sub_room_ids is one String, sent as a single query value, so any list of ids must be joined
     * by the caller before the call. Eleven parameters in all, each skipped when null.
     */
    @GET("requestToBook")
    Call<ResponseBody> requestToBook(@Query("token") String token, @Query("room_id") String roomId,
                                     @Query("checkin") String checkin, @Query("checkout") String checkout,
                                     @Query("guests") String guests, @Query("adults") String adults,
                                     @Query("children") String children, @Query("infants") String infants,
                                     @Query("message") String message, @Query("sub_room_ids") String subRoomIds,
                                     @Query("payment_type") String paymentType);

    // ---- wish lists ----

    @GET("getWishlist")
    Call<ResponseBody> getWishlist(@Query("token") String token);

    /**
     * Pages through a single wish list: wishlist_id picks the list and page the slice, both as
     * Strings.
     */
    @GET("getSelectedWishlist")
    Call<ResponseBody> getSelectedWishlist(@Query("token") String token, @Query("wishlist_id") String wishlistId,
                                           @Query("page") String page);

    /**
     * room_type travels with room_id here and in deleteWishListRoom, so both calls name the room
     * by the same pair.
     */
    @GET("addWishList")
    Call<ResponseBody> addWishList(@Query("token") String token, @Query("room_id") String roomId,
                                   @Query("wishlist_id") String wishlistId, @Query("room_type") String roomType);

    /**
     * editWishList and editWishListName each change one property, privacy or wishlist_name, of the
     * list named by wishlist_id.
     */
    @GET("editWishList")
    Call<ResponseBody> editWishList(@Query("token") String token, @Query("wishlist_id") String wishlistId,
                                    @Query("privacy") String privacy);

    @GET("editWishListName")
    Call<ResponseBody> editWishListName(@Query("token") String token, @Query("wishlist_id") String wishlistId,
                                        @Query("wishlist_name") String wishlistName);

    /**
     * Takes only the list id; removing a single room goes through deleteWishListRoom instead,
     * which names the room rather than a list.
     */
    @GET("deleteWishList")
    Call<ResponseBody> deleteWishList(@Query("token") String token, @Query("wishlist_id") String wishlistId);

    @GET("deleteWishListRoom")
    Call<ResponseBody> deleteWishListRoom(@Query("token") String token, @Query("room_id") String roomId,
                                          @Query("room_type") String roomType);

    // ---- trips and reservations ----

    @GET("tripsType")
    Call<ResponseBody> tripsType(@Query("token") String token);

    /**
     * trip_type and page are Strings; a null page omits the parameter entirely.
     */
    @GET("tripsDetail")
    Call<ResponseBody> tripsDetail(@Query("token") String token, @Query("trip_type") String tripType,
                                   @Query("page") String page);

    @GET("instantTripsDetails")
    Call<ResponseBody> instantTripsDetails(@Query("token") String token, @Query("reservation_id") String reservationId);

    /**
     * Paged like listingDetail and inbox: the page number is a String such as 1.
     */
    @GET("reservationDetail")
    Call<ResponseBody> reservationDetail(@Query("token") String token, @Query("page") String page);

    @GET("cashPaid")
    Call<ResponseBody> cashPaid(@Query("token") String token, @Query("reservation_id") String reservationId);

    /**
     * This call and the six below it, through decline, share one shape: token, reservation_id,
     * request_id and reason as query values; only the path differs, so the caller's choice of
     * method alone picks the action.
     */
    @GET("guestCancelPending")
    Call<ResponseBody> guestCancelPending(@Query("token") String token, @Query("reservation_id") String reservationId,
                                          @Query("request_id") String requestId, @Query("reason") String reason);

    @GET("guestCancelMultipleReservation")
    Call<ResponseBody> guestCancelMultipleReservation(@Query("token") String token,
                                                      @Query("reservation_id") String reservationId,
                                                      @Query("request_id") String requestId,
                                                      @Query("reason") String reason);

    @GET("guestCancelReservation")
    Call<ResponseBody> guestCancelReservation(@Query("token") String token, @Query("reservation_id") String reservationId,
                                              @Query("request_id") String requestId, @Query("reason") String reason);

    @GET("hostCancelMultipleReservation")
    Call<ResponseBody> hostCancelMultipleReservation(@Query("token") String token,
                                                     @Query("reservation_id") String reservationId,
                                                     @Query("request_id") String requestId,
                                                     @Query("reason") String reason);

    @GET("hostCancelReservation")
    Call<ResponseBody> hostCancelReservation(@Query("token") String token, @Query("reservation_id") String reservationId,
                                             @Query("request_id") String requestId, @Query("reason") String reason);

    @GET("preapprove")
    Call<ResponseBody> preapprove(@Query("token") String token, @Query("reservation_id") String reservationId,
                                  @Query("request_id") String requestId, @Query("reason") String reason);

    @GET("decline")
    Call<ResponseBody> decline(@Query("token") String token, @Query("reservation_id") String reservationId,
                               @Query("request_id") String requestId, @Query("reason") String reason);

    // ---- inbox and chat ----

    @GET("inbox")
    Call<ResponseBody> inbox(@Query("token") String token, @Query("page") String page);

    /**
     * A conversation is named by reservation_id together with other_user_id.
     */
    @GET("conversationList")
    Call<ResponseBody> conversationList(@Query("token") String token, @Query("reservation_id") String reservationId,
                                        @Query("other_user_id") String otherUserId);

    /**
     * Each message goes out as a GET query value, percent-encoded into the URL together with the
     * reservation and the other user's id.
     */
    @GET("sendMessage")
    Call<ResponseBody> sendMessage(@Query("token") String token, @Query("reservation_id") String reservationId,
                                   @Query("other_user_id") String otherUserId, @Query("message") String message);

    // ---- host: listings ----

    @GET("listingDetail")
    Call<ResponseBody> listingDetail(@Query("token") String token, @Query("page") String page);

    /**
     * roomproperty1 adds a type value to this same token and language pair.
     */
    @GET("roomproperty")
    Call<ResponseBody> roomproperty(@Query("token") String token, @Query("language_code") String languageCode);

    @GET("roomproperty1")
    Call<ResponseBody> roomproperty1(@Query("token") String token, @Query("language_code") String languageCode,
                                     @Query("type") String type);

    /**
     * This and the next three calls send only a map; as with postSubroom, the token and every
     * other value must be entries of it, and a null key or value throws before sending.
     */
    @GET("newAddRoom")
    Call<ResponseBody> newAddRoom(@QueryMap HashMap<String, String> params);

    @GET("addSubRoomtitle")
    Call<ResponseBody> addSubRoomtitle(@QueryMap HashMap<String, String> params);

    @GET("updateBedDetail")
    Call<ResponseBody> updateBedDetail(@QueryMap HashMap<String, String> params);

    @GET("roomBedDetails")
    Call<ResponseBody> roomBedDetails(@QueryMap HashMap<String, String> params);

    /**
     * getMultipleRooms, disableListing and subRoomListEnableDisable name the listing by room_id;
     * the last adds sub_room_id to act on one sub-room.
     */
    @GET("getMultipleRooms")
    Call<ResponseBody> getMultipleRooms(@Query("token") String token, @Query("room_id") String roomId);

    @GET("disableListing")
    Call<ResponseBody> disableListing(@Query("token") String token, @Query("room_id") String roomId);

    @GET("subRoomListEnableDisable")
    Call<ResponseBody> subRoomListEnableDisable(@Query("token") String token, @Query("room_id") String roomId,
                                                @Query("sub_room_id") String subRoomId);

    /**
     * Only the title is sent, beside token and room_id; updateSubDescription, below, sends a title
     * and a summary together for one sub_room_id.
     */
    @GET("updateTitledescription")
    Call<ResponseBody> updateTitledescription(@Query("token") String token, @Query("room_id") String roomId,
                                              @Query("title") String title);

    @GET("updateDescription")
    Call<ResponseBody> updateDescription(@Query("token") String token, @Query("room_id") String roomId,
                                         @Query("summary") String summary);

    @GET("updateSubDescription")
    Call<ResponseBody> updateSubDescription(@Query("token") String token, @Query("room_id") String roomId,
                                            @Query("sub_room_id") String subRoomId, @Query("title") String title,
                                            @Query("summary") String summary);

    /**
     * Seven text sections in one GET, each skipped when null, so the URL carries only the non-null
     * sections.
     */
    @GET("updateDescriptionSpace")
    Call<ResponseBody> updateDescriptionSpace(@Query("token") String token, @Query("room_id") String roomId,
                                              @Query("space") String space, @Query("guest_access") String guestAccess,
                                              @Query("interaction") String interaction,
                                              @Query("overview") String overview,
                                              @Query("getting_around") String gettingAround,
                                              @Query("notes") String notes, @Query("house_rules") String houseRules);

    /**
     * Same seven sections as updateDescriptionSpace, with sub_room_id added after room_id.
     */
    @GET("multipleUpdateDescription")
    Call<ResponseBody> multipleUpdateDescription(@Query("token") String token, @Query("room_id") String roomId,
                                                 @Query("sub_room_id") String subRoomId, @Query("space") String space,
                                                 @Query("guest_access") String guestAccess,
                                                 @Query("interaction") String interaction,
                                                 @Query("overview") String overview,
                                                 @Query("getting_around") String gettingAround,
                                                 @Query("notes") String notes,
                                                 @Query("house_rules") String houseRules);

    /**
     * Sends house_rules alone; updateDescriptionSpace can also carry it among its sections.
     */
    @GET("updateHouseRules")
    Call<ResponseBody> updateHouseRules(@Query("token") String token, @Query("room_id") String roomId,
                                        @Query("house_rules") String houseRules);

    /** How guests book a listing: booking_type "instant_book" or "request_to_book" (liststep.BookingSpace). */
    @GET("updateBookingType")
    Call<ResponseBody> updateBookingType(@Query("token") String token, @Query("room_id") String roomId,
                                         @Query("booking_type") String bookingType);

    /** The address of a listing (LYS_Step4_AddressDetails). */
    @GET("updateRoomLocation")
    Call<ResponseBody> updateRoomLocation(@Query("token") String token, @Query("room_id") String roomId,
                                          @Query("street_name") String street, @Query("city") String city,
                                          @Query("state") String state, @Query("postal_code") String zip,
                                          @Query("country") String country, @Query("latitude") String latitude,
                                          @Query("longitude") String longitude);

    /** Cancellation policy of a listing: policy_type "Flexible", "Moderate" or "Strict" (OD_CancelPolicy). */
    @GET("updateCancelPolicy")
    Call<ResponseBody> updateCancelPolicy(@Query("token") String token, @Query("room_id") String roomId,
                                          @Query("policy_type") String policyType);

    /** Long-term prices and fees of a listing, or of its sub-room sub_room_id when given (OD_LongTermPrice). */
    @GET("updateLongTermPrices")
    Call<ResponseBody> updateLongTermPrices(@Query("token") String token, @Query("room_id") String roomId,
                                            @Query("sub_room_id") String subRoomId,
                                            @Query("weekly_price") String weeklyPrice,
                                            @Query("monthly_price") String monthlyPrice,
                                            @Query("cleaning_fee") String cleaningFee,
                                            @Query("additional_guests") String additionalGuests,
                                            @Query("for_each_guest_after") String guestAfter,
                                            @Query("security_deposit") String securityDeposit,
                                            @Query("weekend_price") String weekendPrice);

    /** Amenities of a listing or sub-room: comma-separated amenity ids (OD_AmenitiesNew). */
    @GET("updateAmenities")
    Call<ResponseBody> updateAmenities(@Query("token") String token, @Query("room_id") String roomId,
                                       @Query("sub_room_id") String subRoomId, @Query("amenities") String amenities);

    /**
     * The discounts of one type (length_of_stay, early_bird, last_min) of a listing or sub-room,
     * the whole list as JSON [{id, period, period_text, discount}] (the optional-details rule screens).
     */
    @GET("updatePriceRules")
    Call<ResponseBody> updatePriceRules(@Query("token") String token, @Query("room_id") String roomId,
                                        @Query("sub_room_id") String subRoomId, @Query("type") String type,
                                        @Query("rules") String rules);

    @GET("currencyList")
    Call<ResponseBody> currencyList(@Query("token") String token);

    /**
     * Price and currency_code travel in one request, each as a String; UpdatesubRoomPrice does the
     * same for a sub-room, named by sub_room_id alone without room_id.
     */
    @GET("addRoomsprice")
    Call<ResponseBody> addRoomsprice(@Query("token") String token, @Query("room_id") String roomId,
                                     @Query("price") String price, @Query("currency_code") String currencyCode);

    @GET("UpdatesubRoomPrice")
    Call<ResponseBody> UpdatesubRoomPrice(@Query("token") String token, @Query("sub_room_id") String subRoomId,
                                          @Query("price") String price, @Query("currency_code") String currencyCode);

    /**
     * currency_code is declared before room_id, so it comes first in the URL;
     * updateSubRoomCurrency adds sub_room_id after room_id.
     */
    @GET("updateRoomCurrency")
    Call<ResponseBody> updateRoomCurrency(@Query("token") String token, @Query("currency_code") String currencyCode,
                                          @Query("room_id") String roomId);

    @GET("updateSubRoomCurrency")
    Call<ResponseBody> updateSubRoomCurrency(@Query("token") String token, @Query("currency_code") String currencyCode,
                                             @Query("room_id") String roomId, @Query("sub_room_id") String subRoomId);

    /**
     * Both image uploads send a caller-built body with the token in the query string; Retrofit
     * places each argument by its annotation, so the swapped parameter order in subRoomImageUpload
     * changes nothing on the wire.
     */
    @POST("uploadRoomImage")
    Call<ResponseBody> uploadRoomImage(@Body RequestBody body, @Query("token") String token);

    @POST("subRoomImageUpload")
    Call<ResponseBody> subRoomImageUpload(@Query("token") String token, @Body RequestBody body);

    /**
     * Removes one listing image by room_id and image_id, both Strings; the sub-room variant below
     * takes everything through a map.
     */
    @GET("removeUploadedImage")
    Call<ResponseBody> removeUploadedImage(@Query("token") String token, @Query("room_id") String roomId,
                                           @Query("image_id") String imageId);

    @GET("removeSubRoomUploadedImage")
    Call<ResponseBody> removeSubRoomUploadedImage(@QueryMap HashMap<String, String> params);

    // ---- host: calendar ----

    @GET("roomListCalendar")
    Call<ResponseBody> roomListCalendar(@Query("token") String token);

    /**
     * dates, status and price are single Strings, so several dates must be packed into one value
     * by the caller; a null price drops it from the URL.
     */
    @GET("updateListCalendar")
    Call<ResponseBody> updateListCalendar(@Query("token") String token, @Query("room_id") String roomId,
                                          @Query("dates") String dates, @Query("status") String status,
                                          @Query("price") String price);

    /**
     * Sends both price and night_price for one sub-room alongside the dates and status, each
     * skipped when null.
     */
    @GET("subRoomNewUpdateCalendar")
    Call<ResponseBody> subRoomNewUpdateCalendar(@Query("token") String token, @Query("room_id") String roomId,
                                                @Query("sub_room_id") String subRoomId, @Query("dates") String dates,
                                                @Query("status") String status, @Query("price") String price,
                                                @Query("night_price") String nightPrice);

    /**
     * Reads the blocked dates of one sub-room; the room and sub-room ids travel as query values
     * with the token.
     */
    @GET("subRoomsBlockedDateListCalendar")
    Call<ResponseBody> subRoomsBlockedDateListCalendar(@Query("token") String token, @Query("room_id") String roomId,
                                                       @Query("sub_room_id") String subRoomId);
}

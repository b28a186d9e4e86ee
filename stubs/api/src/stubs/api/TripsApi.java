/*
 * API stand-in handlers of the Saved / Trips / Inbox tabs (see ApiStandIn):
 *   getWishlist            the user's wish lists with photo previews and room counts
 *   getSelectedWishlist    rooms of one wish list, paged (request 115)
 *   editWishListName       rename (request 116; the app sends the name form-encoded, spaces kept)
 *   editWishList           privacy "0" everyone / "1" only me (request 116)
 *   deleteWishList         delete a whole wish list (request 117)
 *   addWishList            put a room in one of the user's wish lists
 *   deleteWishListRoom     take a room out of all the user's wish lists (heart off)
 *   tripsType              the guest's trip groups (Current / Upcoming / Pending / Previous) with counts
 *   tripsDetail            one group of trips, paged (key current_trips, upcoming_trips, ...)
 *   instantTripsDetails    one reservation, seen as guest or host (CommonTripDetailsActivity,
 *                          TripsSubDetails)
 *   guestCancelPending, guestCancelReservation, guestCancelMultipleReservation
 *                          guest cancels a request / a booking
 *   hostCancelReservation, hostCancelMultipleReservation
 *                          host cancels an accepted booking
 *   decline                host declines a pending request
 *   preapprove             host pre-accepts a pending request (or pre-approves an inquiry)
 *   inbox                  the user's conversations, newest first, paged, with the unread count
 *   conversationList       the messages of one conversation (marks them read)
 *   sendMessage            adds a message to a conversation
 * A conversation is named by its reservation id, or "inquiry-<conversation id>" when it has no
 * reservation (a contact request).
 */
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public final class TripsApi {

    private TripsApi() {
    }

    public static final String[] TRIP_KEYS = {"current_trips", "upcoming_trips", "pending_trips", "previous_trips"};
    public static final String[] TRIP_TEXTS = {"Current Trips", "Upcoming Trips", "Pending Trips", "Previous Trips"};

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("EEE, MMM d, yyyy", Locale.ENGLISH);
    private static final DateTimeFormatter SHORT = DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.ENGLISH);
    private static final DateTimeFormatter MONTH_YEAR = DateTimeFormatter.ofPattern("MMM yyyy", Locale.ENGLISH);

    public static void register(ApiStandIn api) {
        api.register("getWishlist", TripsApi::getWishlist);
        api.register("getSelectedWishlist", TripsApi::getSelectedWishlist);
        api.register("editWishListName", TripsApi::editWishListName);
        api.register("editWishList", TripsApi::editWishList);
        api.register("deleteWishList", TripsApi::deleteWishList);
        api.register("addWishList", TripsApi::addWishList);
        api.register("deleteWishListRoom", TripsApi::deleteWishListRoom);
        api.register("tripsType", TripsApi::tripsType);
        api.register("tripsDetail", TripsApi::tripsDetail);
        api.register("instantTripsDetails", TripsApi::instantTripsDetails);
        api.register("guestCancelPending", TripsApi::guestCancel);
        api.register("guestCancelReservation", TripsApi::guestCancel);
        api.register("guestCancelMultipleReservation", TripsApi::guestCancel);
        api.register("hostCancelReservation", TripsApi::hostCancel);
        api.register("hostCancelMultipleReservation", TripsApi::hostCancel);
        api.register("decline", TripsApi::decline);
        api.register("preapprove", TripsApi::preapprove);
        api.register("inbox", TripsApi::inbox);
        api.register("conversationList", TripsApi::conversationList);
        api.register("sendMessage", TripsApi::sendMessage);
    }

    // ---------------------------------------------------------------- wish lists

    static List<JsonObject> wishlistsOf(Store store, JsonObject user) {
        String userId = Store.str(user, "id");
        return store.where("wishlists", w -> userId.equals(Store.str(w, "user_id")));
    }

    /** The user's wish list with this id, or null (another user's list counts as absent). */
    static JsonObject ownWishlist(ApiStandIn.Request req, JsonObject user) {
        String id = req.param("wishlist_id");
        if (id == null) {
            return null;
        }
        JsonObject w = req.store().byId("wishlists", id.trim());
        return w != null && Store.str(user, "id").equals(Store.str(w, "user_id")) ? w : null;
    }

    static String getWishlist(ApiStandIn.Request req) {
        JsonObject user = req.requireUser();
        Store store = req.store();
        List<JsonObject> lists = wishlistsOf(store, user);
        if (lists.isEmpty()) {
            return ApiStandIn.fail("No wishlists found").toString();
        }
        JsonArray data = new JsonArray();
        for (JsonObject w : lists) {
            JsonObject item = new JsonObject();
            item.addProperty("list_id", Store.str(w, "id"));
            item.addProperty("list_name", Store.str(w, "name", ""));
            item.addProperty("privacy", Store.str(w, "privacy", "0"));
            JsonArray thumbs = new JsonArray();
            int rooms = 0;
            for (String roomId : Store.strings(w, "room_ids")) {
                JsonObject room = store.listing(roomId);
                if (room == null) {
                    continue;
                }
                rooms++;
                List<String> photos = Store.strings(room, "photos");
                if (!photos.isEmpty()) {
                    thumbs.add(req.url(photos.get(0)));
                }
            }
            item.add("room_thumb_images", thumbs);
            item.addProperty("rooms_count", rooms);
            item.addProperty("host_experience_count", 0);
            data.add(item);
        }
        JsonObject answer = ApiStandIn.ok("Wishlist listed successfully");
        answer.add("wishlist_data", data);
        return answer.toString();
    }

    static String getSelectedWishlist(ApiStandIn.Request req) {
        JsonObject user = req.requireUser();
        Store store = req.store();
        JsonObject w = ownWishlist(req, user);
        if (w == null) {
            return ApiStandIn.fail("Wishlist not found").toString();
        }
        List<JsonObject> rooms = new ArrayList<>();
        for (String roomId : Store.strings(w, "room_ids")) {
            JsonObject room = store.listing(roomId);
            if (room != null) {
                rooms.add(room);
            }
        }
        int pageSize = pageSize(store);
        int page = Math.max(1, req.intParam("page", 1));
        JsonArray details = new JsonArray();
        for (JsonObject room : page(rooms, page, pageSize)) {
            JsonObject d = new JsonObject();
            d.addProperty("room_id", Store.intOf(room, "id", 0));
            d.addProperty("room_name", Store.str(room, "name", ""));
            List<String> photos = Store.strings(room, "photos");
            d.addProperty("room_thumb_image", photos.isEmpty() ? "" : req.url(photos.get(0)));
            d.addProperty("room_price", Store.num(Store.dbl(room, "price", 0)));
            d.addProperty("rating_value", Store.num(Store.dbl(room, "rating", 0)));
            d.addProperty("reviews_count", Store.str(room, "reviews_count", "0"));
            d.addProperty("is_wishlist", "Yes");
            d.addProperty("country_name", Store.str(room, "country", ""));
            String currency = Store.str(room, "currency_code", "USD");
            d.addProperty("currency_code", currency);
            d.addProperty("currency_symbol", HomeApi.currencySymbol(store, currency));
            d.addProperty("latitude", Store.str(room, "latitude", ""));
            d.addProperty("longitude", Store.str(room, "longitude", ""));
            d.addProperty("room_type", HomeApi.roomTypeName(store, room));
            d.addProperty("instant_book", Store.str(room, "instant_book", "No"));
            details.add(d);
        }
        JsonObject answer = ApiStandIn.ok(rooms.isEmpty() ? "No rooms in this wishlist" : "Wishlist listed successfully");
        answer.addProperty("total_page", String.valueOf(Math.max(1, (rooms.size() + pageSize - 1) / pageSize)));
        answer.add("wishlist_details", details);
        return answer.toString();
    }

    static String editWishListName(ApiStandIn.Request req) {
        JsonObject user = req.requireUser();
        JsonObject w = ownWishlist(req, user);
        if (w == null) {
            return ApiStandIn.fail("Wishlist not found").toString();
        }
        String name = decodeName(req.param("wishlist_name"));
        if (name.trim().isEmpty()) {
            return ApiStandIn.fail("Wishlist name is required").toString();
        }
        w.addProperty("name", name.trim());
        JsonObject answer = ApiStandIn.ok("Wishlist updated successfully");
        answer.addProperty("wishlist_name", name.trim());
        return answer.toString();
    }

    /**
     * The app form-encodes the name and then turns the "+" of spaces back into spaces, so "My trip
     * &amp; co" arrives as "My trip %26 co"; a literal "+" arrives as "%2B".
     */
    static String decodeName(String sent) {
        if (sent == null) {
            return "";
        }
        try {
            return URLDecoder.decode(sent.replace(" ", "%20"), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return sent;
        }
    }

    static String editWishList(ApiStandIn.Request req) {
        JsonObject user = req.requireUser();
        JsonObject w = ownWishlist(req, user);
        if (w == null) {
            return ApiStandIn.fail("Wishlist not found").toString();
        }
        String privacy = req.param("privacy", "");
        if (!privacy.equals("0") && !privacy.equals("1")) {
            return ApiStandIn.fail("Privacy must be 0 or 1").toString();
        }
        w.addProperty("privacy", Integer.parseInt(privacy));
        JsonObject answer = ApiStandIn.ok("Wishlist updated successfully");
        answer.addProperty("privacy", privacy);
        return answer.toString();
    }

    static String deleteWishList(ApiStandIn.Request req) {
        JsonObject user = req.requireUser();
        JsonObject w = ownWishlist(req, user);
        if (w == null) {
            return ApiStandIn.fail("Wishlist not found").toString();
        }
        req.store().remove("wishlists", Store.str(w, "id"));
        return ApiStandIn.ok("Wishlist deleted successfully").toString();
    }

    static String addWishList(ApiStandIn.Request req) {
        JsonObject user = req.requireUser();
        JsonObject w = ownWishlist(req, user);
        if (w == null) {
            return ApiStandIn.fail("Wishlist not found").toString();
        }
        JsonObject room = req.store().listing(req.param("room_id"));
        if (room == null) {
            return ApiStandIn.fail("Room not found").toString();
        }
        String roomId = Store.str(room, "id");
        List<String> ids = Store.strings(w, "room_ids");
        if (!ids.contains(roomId)) {
            JsonArray roomIds = w.has("room_ids") && w.get("room_ids").isJsonArray() ? w.getAsJsonArray("room_ids") : new JsonArray();
            roomIds.add(Store.intOf(room, "id", 0));
            w.add("room_ids", roomIds);
        }
        JsonObject answer = ApiStandIn.ok("Added to " + Store.str(w, "name", "wishlist"));
        answer.addProperty("wishlist_id", Store.str(w, "id"));
        return answer.toString();
    }

    static String deleteWishListRoom(ApiStandIn.Request req) {
        JsonObject user = req.requireUser();
        String roomId = req.param("room_id");
        if (roomId == null || req.store().listing(roomId) == null) {
            return ApiStandIn.fail("Room not found").toString();
        }
        int removed = 0;
        for (JsonObject w : wishlistsOf(req.store(), user)) {
            if (!w.has("room_ids") || !w.get("room_ids").isJsonArray()) {
                continue;
            }
            JsonArray kept = new JsonArray();
            for (JsonElement e : w.getAsJsonArray("room_ids")) {
                if (roomId.trim().equals(e.getAsString())) {
                    removed++;
                } else {
                    kept.add(e);
                }
            }
            w.add("room_ids", kept);
        }
        return removed == 0 ? ApiStandIn.fail("Room is not in your wishlists").toString()
                : ApiStandIn.ok("Removed from wishlist").toString();
    }

    // ---------------------------------------------------------------- trips

    /** The trip group of a guest's reservation (index into TRIP_KEYS), by status and dates. */
    static int tripGroup(JsonObject reservation, LocalDate today) {
        String status = Store.str(reservation, "status", "");
        LocalDate in = Store.date(Store.str(reservation, "checkin"));
        LocalDate out = Store.date(Store.str(reservation, "checkout"));
        boolean over = out != null && !out.isAfter(today);
        if (status.equalsIgnoreCase("Cancelled") || status.equalsIgnoreCase("Declined")
                || status.equalsIgnoreCase("Expired") || over) {
            return 3;
        }
        if (status.equalsIgnoreCase("Pending") || status.equalsIgnoreCase("Pre-Accepted")) {
            return 2;
        }
        if (in != null && !in.isAfter(today)) {
            return 0;
        }
        return 1;
    }

    static List<JsonObject> tripsOf(Store store, JsonObject user, int group) {
        String userId = Store.str(user, "id");
        LocalDate today = LocalDate.now();
        List<JsonObject> trips = store.where("reservations",
                r -> userId.equals(Store.str(r, "guest_id")) && tripGroup(r, today) == group);
        // Soonest first for coming trips, latest first for past ones.
        Comparator<JsonObject> byCheckin = Comparator.comparing(r -> Store.str(r, "checkin", ""));
        trips.sort(group == 3 ? byCheckin.reversed() : byCheckin);
        return trips;
    }

    static String tripsType(ApiStandIn.Request req) {
        JsonObject user = req.requireUser();
        JsonArray keys = new JsonArray();
        JsonArray texts = new JsonArray();
        JsonArray counts = new JsonArray();
        for (int g = 0; g < TRIP_KEYS.length; g++) {
            int n = tripsOf(req.store(), user, g).size();
            if (n > 0) {
                keys.add(TRIP_KEYS[g]);
                texts.add(TRIP_TEXTS[g]);
                counts.add(String.valueOf(n));
            }
        }
        if (keys.size() == 0) {
            return ApiStandIn.fail("No trips found").toString();
        }
        JsonObject answer = ApiStandIn.ok("Trips listed successfully");
        answer.add("Trips_type", keys);
        answer.add("Trips_type_text", texts);
        answer.add("Trips_count", counts);
        return answer.toString();
    }

    static String tripsDetail(ApiStandIn.Request req) {
        JsonObject user = req.requireUser();
        Store store = req.store();
        String key = req.param("trip_type", "").trim().toLowerCase(Locale.ROOT).replace(' ', '_');
        int group = -1;
        for (int g = 0; g < TRIP_KEYS.length; g++) {
            if (TRIP_KEYS[g].equals(key)) {
                group = g;
            }
        }
        if (group < 0) {
            return ApiStandIn.fail("Invalid trip type").toString();
        }
        List<JsonObject> trips = tripsOf(store, user, group);
        if (trips.isEmpty()) {
            return ApiStandIn.fail("No trips found").toString();
        }
        int pageSize = pageSize(store);
        int page = Math.max(1, req.intParam("page", 1));
        JsonArray list = new JsonArray();
        for (JsonObject r : page(trips, page, pageSize)) {
            list.add(reservationJson(req, user, r));
        }
        JsonObject answer = ApiStandIn.ok("Trips listed successfully");
        answer.addProperty("current_page", String.valueOf(page));
        answer.addProperty("total_page", String.valueOf((trips.size() + pageSize - 1) / pageSize));
        answer.addProperty("total_count", String.valueOf(trips.size()));
        answer.add(key, list);
        return answer.toString();
    }

    static String instantTripsDetails(ApiStandIn.Request req) {
        JsonObject user = req.requireUser();
        JsonObject r = reservationFor(req, user);
        if (r == null) {
            return ApiStandIn.fail("Reservation not found").toString();
        }
        JsonObject answer = ApiStandIn.ok("Trip details listed successfully");
        answer.add("instant_trip_details", reservationJson(req, user, r));
        return answer.toString();
    }

    /** The reservation named by reservation_id when the user is its guest or host, else null. */
    static JsonObject reservationFor(ApiStandIn.Request req, JsonObject user) {
        String id = req.param("reservation_id");
        if (id == null) {
            return null;
        }
        JsonObject r = req.store().byId("reservations", id.trim());
        if (r == null) {
            return null;
        }
        String userId = Store.str(user, "id");
        return userId.equals(Store.str(r, "guest_id")) || userId.equals(Store.str(r, "host_id")) ? r : null;
    }

    /**
     * One reservation as both trip screens read it: flat fields for TripDetailData (lists and
     * TripsSubDetails) and the nested host_details / user_details of ReservationDetails
     * (CommonTripDetailsActivity). user_type is the viewer's side.
     */
    static JsonObject reservationJson(ApiStandIn.Request req, JsonObject viewer, JsonObject r) {
        Store store = req.store();
        JsonObject room = store.listing(Store.str(r, "room_id"));
        JsonObject host = store.user(Store.str(r, "host_id"));
        JsonObject guest = store.user(Store.str(r, "guest_id"));
        boolean viewerIsHost = Store.str(viewer, "id").equals(Store.str(r, "host_id"));
        LocalDate in = Store.date(Store.str(r, "checkin"));
        LocalDate out = Store.date(Store.str(r, "checkout"));
        String currency = Store.str(r, "currency_code", "USD");
        String status = Store.str(r, "status", "");
        int group = tripGroup(r, LocalDate.now());

        JsonObject d = new JsonObject();
        d.addProperty("reservation_id", Store.intOf(r, "id", 0));
        d.addProperty("room_id", Store.intOf(r, "room_id", 0));
        d.addProperty("room_name", room == null ? "" : Store.str(room, "name", ""));
        d.addProperty("room_location", room == null ? "" : RoomApi.location(room));
        d.addProperty("room_type", room == null ? "" : HomeApi.roomTypeName(store, room));
        List<String> photos = room == null ? new ArrayList<>() : Store.strings(room, "photos");
        d.addProperty("room_image", photos.isEmpty() ? "" : req.url(photos.get(0)));
        d.addProperty("list_type", "Rooms");
        d.addProperty("is_multiple", Store.strings(r, "sub_room_ids").isEmpty() ? "0" : "1");
        d.addProperty("host_user_id", Store.intOf(r, "host_id", 0));
        d.addProperty("host_user_name", name(host));
        d.addProperty("host_thumb_image", image(req, host));
        d.addProperty("user_name", name(guest));
        d.addProperty("user_thumb_image", image(req, guest));
        d.addProperty("user_id", Store.intOf(r, "guest_id", 0));
        d.add("host_details", person(req, host));
        d.add("user_details", person(req, guest));
        d.addProperty("user_type", viewerIsHost ? "Host" : "Guest");
        d.addProperty("trip_status", status);
        d.addProperty("trip_status_language", status);
        d.addProperty("booking_status", bookingStatus(store, r));
        d.addProperty("trips_type", TRIP_TEXTS[group]);
        d.addProperty("trip_date", in == null || out == null ? "" : in.format(SHORT) + " - " + out.format(SHORT));
        d.addProperty("check_in", in == null ? "" : in.format(DAY));
        d.addProperty("check_out", out == null ? "" : out.format(DAY));
        d.addProperty("start_time", "15:00");
        d.addProperty("end_time", "11:00");
        d.addProperty("total_nights", Store.intOf(r, "nights", 0));
        d.addProperty("guest_count", Store.intOf(r, "guests", 1));
        d.addProperty("adults", Store.intOf(r, "adults", Store.intOf(r, "guests", 1)));
        d.addProperty("childrens", Store.intOf(r, "children", 0));
        d.addProperty("infants", Store.intOf(r, "infants", 0));
        d.addProperty("currency_symbol", HomeApi.currencySymbol(store, currency));
        d.addProperty("per_night_price", Store.num(Store.dbl(r, "per_night", 0)));
        d.addProperty("subtotal", Store.num(Store.dbl(r, "subtotal", 0)));
        d.addProperty("service_fee", Store.num(Store.dbl(r, "service_fee", 0)));
        d.addProperty("host_fee", Store.num(Store.dbl(r, "host_fee", 0)));
        d.addProperty("cleaning_fee", Store.num(Store.dbl(r, "cleaning_fee", 0)));
        d.addProperty("security_deposit", Store.num(Store.dbl(r, "security_fee", 0)));
        d.addProperty("additional_guest_fee", Store.num(Store.dbl(r, "additional_guest", 0)));
        d.addProperty("coupon_amount", "0");
        d.addProperty("travel_credit", "0");
        d.addProperty("total_cost", Store.num(Store.dbl(r, "total", 0)));
        // A pay-at-property reservation the host has not marked paid yet (PriceBreakDown's paid button).
        d.addProperty("cash_paid", String.valueOf("Pay at property".equalsIgnoreCase(Store.str(r, "payment_type", ""))
                && !"Paid".equalsIgnoreCase(Store.str(r, "payment_status", ""))));
        d.addProperty("paymode", Store.str(r, "payment_type", ""));
        d.addProperty("payment_recieved_date", "Paid".equalsIgnoreCase(Store.str(r, "payment_status", ""))
                ? Store.str(r, "created_at", "") : "");
        d.addProperty("can_view_receipt", "Paid".equalsIgnoreCase(Store.str(r, "payment_status", "")) ? "Yes" : "No");
        d.addProperty("host_penalty_amount", "0");
        d.addProperty("length_of_stay_type", Store.str(r, "length_of_stay_type", ""));
        d.addProperty("length_of_stay_discount", Store.intOf(r, "length_of_stay_discount", 0));
        d.addProperty("length_of_stay_discount_price", Store.intOf(r, "length_of_stay_discount_price", 0));
        d.addProperty("booked_period_type", Store.str(r, "booked_period_type", ""));
        d.addProperty("booked_period_discount", Store.intOf(r, "booked_period_discount", 0));
        d.addProperty("booked_period_discount_price", Store.intOf(r, "booked_period_discount_price", 0));
        d.addProperty("is_special_offer", "No");
        d.addProperty("special_offer_price", 0);
        d.addProperty("tax", "0");
        d.add("tax_details", new JsonArray());
        d.add("guest_details", new JsonArray());
        d.addProperty("expire_timer", expireTimer(r));
        // The agent who booked it (see AccountsApi.commissionInfo) sees its commission.
        if (Store.str(viewer, "id").equals(Store.str(r, "agent_id")) && viewer.has("commission_percent")) {
            double percent = Store.dbl(viewer, "commission_percent", 0);
            String amount = Store.num(Store.dbl(r, "subtotal", 0) * percent / 100);
            d.addProperty("reservation_commission_percentage", Store.num(percent));
            d.addProperty("reservation_commission_amount", amount);
            JsonArray settlements = new JsonArray();
            if (Store.intOf(r, "agent_commission_paid", 0) == 1) {
                JsonObject s = new JsonObject();
                s.addProperty("created_at", Store.str(r, "agent_commission_paid_at", Store.str(r, "created_at", "")));
                s.addProperty("settlement_amount", amount);
                s.addProperty("remaining_amount", "0");
                s.addProperty("currency_code", currency);
                settlements.add(s);
            }
            d.add("commission_settlement", settlements);
        }
        // Guests may cancel what is not over yet; hosts cancel accepted bookings and decline
        // pending requests.
        boolean open = group != 3;
        d.addProperty("cancel_button", open && (viewerIsHost ? status.equalsIgnoreCase("Accepted") || status.equalsIgnoreCase("Pending") : true));
        return d;
    }

    /**
     * "Confirmed" for an accepted booking; a pre-accepted request is "Available" to book while no
     * accepted booking of the room overlaps it, else "Already Booked"; any other status as stored.
     */
    static String bookingStatus(Store store, JsonObject r) {
        String status = Store.str(r, "status", "");
        if (status.equalsIgnoreCase("Accepted")) {
            return "Confirmed";
        }
        if (!status.equalsIgnoreCase("Pre-Accepted")) {
            return status;
        }
        String room = Store.str(r, "room_id"), in = Store.str(r, "checkin", ""), out = Store.str(r, "checkout", "");
        JsonObject taken = store.first("reservations", o -> o != r && room.equals(Store.str(o, "room_id"))
                && "Accepted".equalsIgnoreCase(Store.str(o, "status", ""))
                && Store.str(o, "checkin", "").compareTo(out) < 0 && in.compareTo(Store.str(o, "checkout", "")) < 0);
        return taken == null ? "Available" : "Already Booked";
    }

    /** Time left for the host to answer a pending request (24 h from its creation), "HH:mm:ss". */
    static String expireTimer(JsonObject r) {
        LocalDate created = Store.date(Store.str(r, "created_at"));
        if (!"Pending".equalsIgnoreCase(Store.str(r, "status", "")) || created == null) {
            return "00:00:00";
        }
        long left = java.time.Duration.between(java.time.LocalDateTime.now(), created.plusDays(1).atStartOfDay()).getSeconds();
        if (left <= 0) {
            return "00:00:00";
        }
        return String.format(Locale.ROOT, "%02d:%02d:%02d", left / 3600, (left % 3600) / 60, left % 60);
    }

    static JsonObject person(ApiStandIn.Request req, JsonObject user) {
        JsonObject p = new JsonObject();
        p.addProperty("user_id", user == null ? 0 : Store.intOf(user, "id", 0));
        p.addProperty("user_name", name(user));
        p.addProperty("user_thumb_image", image(req, user));
        LocalDate since = user == null ? null : Store.date(Store.str(user, "created_at"));
        p.addProperty("since_from", since == null ? "" : since.format(MONTH_YEAR));
        return p;
    }

    static String name(JsonObject user) {
        return user == null ? "" : Store.str(user, "first_name", "");
    }

    static String image(ApiStandIn.Request req, JsonObject user) {
        String path = user == null ? "" : Store.str(user, "profile_image", "");
        return path.isEmpty() ? "" : req.url(path);
    }

    // ---------------------------------------------------------------- cancel / decline / pre-approve

    static String guestCancel(ApiStandIn.Request req) {
        JsonObject user = req.requireUser();
        JsonObject r = reservationFor(req, user);
        if (r == null || !Store.str(user, "id").equals(Store.str(r, "guest_id"))) {
            return ApiStandIn.fail("Reservation not found").toString();
        }
        int group = tripGroup(r, LocalDate.now());
        if (group == 3) {
            return ApiStandIn.fail("This reservation can no longer be cancelled").toString();
        }
        boolean pendingCall = req.method().equals("guestCancelPending");
        if (pendingCall != (group == 2)) {
            return ApiStandIn.fail(pendingCall ? "This reservation is not a pending request"
                    : "This reservation is still a pending request").toString();
        }
        close(req, r, "Cancelled", "Guest", Store.intOf(user, "id", 0));
        return ApiStandIn.ok(pendingCall ? "Request cancelled successfully" : "Reservation cancelled successfully").toString();
    }

    static String hostCancel(ApiStandIn.Request req) {
        JsonObject user = req.requireUser();
        JsonObject r = reservationFor(req, user);
        if (r == null || !Store.str(user, "id").equals(Store.str(r, "host_id"))) {
            return ApiStandIn.fail("Reservation not found").toString();
        }
        if (!"Accepted".equalsIgnoreCase(Store.str(r, "status", "")) || tripGroup(r, LocalDate.now()) == 3) {
            return ApiStandIn.fail("Only upcoming or current bookings can be cancelled").toString();
        }
        close(req, r, "Cancelled", "Host", Store.intOf(user, "id", 0));
        return ApiStandIn.ok("Reservation cancelled successfully").toString();
    }

    static String decline(ApiStandIn.Request req) {
        JsonObject user = req.requireUser();
        JsonObject r = reservationFor(req, user);
        if (r == null || !Store.str(user, "id").equals(Store.str(r, "host_id"))) {
            return ApiStandIn.fail("Reservation not found").toString();
        }
        if (!"Pending".equalsIgnoreCase(Store.str(r, "status", ""))) {
            return ApiStandIn.fail("Only pending requests can be declined").toString();
        }
        close(req, r, "Declined", "Host", Store.intOf(user, "id", 0));
        return ApiStandIn.ok("Request declined").toString();
    }

    /** Sets the final status, keeps the reason and posts it in the reservation's conversation. */
    static void close(ApiStandIn.Request req, JsonObject r, String status, String by, int userId) {
        String reason = req.param("reason", "").trim();
        r.addProperty("status", status);
        r.addProperty("cancelled_by", by);
        r.addProperty("cancel_reason", reason);
        JsonObject conversation = conversationOfReservation(req.store(), Store.str(r, "id"));
        if (conversation != null && !reason.isEmpty()) {
            RoomApi.addMessage(conversation, userId, reason);
        }
    }

    static String preapprove(ApiStandIn.Request req) {
        JsonObject user = req.requireUser();
        String userId = Store.str(user, "id");
        String message = req.param("reason", "").trim();
        JsonObject r = reservationFor(req, user);
        if (r != null) {
            if (!userId.equals(Store.str(r, "host_id"))) {
                return ApiStandIn.fail("Reservation not found").toString();
            }
            if (!"Pending".equalsIgnoreCase(Store.str(r, "status", ""))) {
                return ApiStandIn.fail("Only pending requests can be pre-accepted").toString();
            }
            r.addProperty("status", "Pre-Accepted");
            JsonObject conversation = conversationOfReservation(req.store(), Store.str(r, "id"));
            if (conversation != null && !message.isEmpty()) {
                RoomApi.addMessage(conversation, Store.intOf(user, "id", 0), message);
            }
            return ApiStandIn.ok("Request pre-accepted").toString();
        }
        // An inquiry (contact request) has no reservation: the conversation is pre-approved.
        JsonObject conversation = conversationNamed(req.store(), req.param("reservation_id"));
        if (conversation == null || !userId.equals(Store.str(conversation, "host_id"))
                || Store.str(conversation, "reservation_id") != null && !Store.str(conversation, "reservation_id").isEmpty()) {
            return ApiStandIn.fail("Reservation not found").toString();
        }
        conversation.addProperty("status", "Pre-Approved");
        if (!message.isEmpty()) {
            RoomApi.addMessage(conversation, Store.intOf(user, "id", 0), message);
        }
        return ApiStandIn.ok("Inquiry pre-approved").toString();
    }

    // ---------------------------------------------------------------- inbox and chat

    static JsonObject conversationOfReservation(Store store, String reservationId) {
        return reservationId == null ? null
                : store.first("conversations", c -> reservationId.equals(Store.str(c, "reservation_id")));
    }

    /** The conversation a thread id names: a reservation id, or "inquiry-<conversation id>". */
    static JsonObject conversationNamed(Store store, String threadId) {
        if (threadId == null) {
            return null;
        }
        String id = threadId.trim();
        if (id.startsWith("inquiry-")) {
            JsonObject c = store.byId("conversations", id.substring("inquiry-".length()));
            String rid = c == null ? null : Store.str(c, "reservation_id");
            return c != null && (rid == null || rid.isEmpty()) ? c : null;
        }
        return conversationOfReservation(store, id);
    }

    static String threadId(JsonObject conversation) {
        String rid = Store.str(conversation, "reservation_id");
        return rid == null || rid.isEmpty() ? "inquiry-" + Store.str(conversation, "id") : rid;
    }

    static List<JsonObject> messages(JsonObject conversation) {
        List<JsonObject> list = new ArrayList<>();
        if (conversation.has("messages") && conversation.get("messages").isJsonArray()) {
            for (JsonElement m : conversation.getAsJsonArray("messages")) {
                list.add(m.getAsJsonObject());
            }
        }
        return list;
    }

    static boolean involves(JsonObject conversation, String userId) {
        return userId.equals(Store.str(conversation, "guest_id")) || userId.equals(Store.str(conversation, "host_id"));
    }

    static String lastStamp(JsonObject conversation) {
        List<JsonObject> ms = messages(conversation);
        return ms.isEmpty() ? "" : Store.str(ms.get(ms.size() - 1), "created_at", "");
    }

    static String inbox(ApiStandIn.Request req) {
        JsonObject user = req.requireUser();
        Store store = req.store();
        String userId = Store.str(user, "id");
        List<JsonObject> conversations = store.where("conversations", c -> involves(c, userId) && !messages(c).isEmpty());
        conversations.sort(Comparator.comparing(TripsApi::lastStamp).reversed());
        if (conversations.isEmpty()) {
            return ApiStandIn.fail("No messages found").toString();
        }
        int pageSize = pageSize(store);
        int page = Math.max(1, req.intParam("page", 1));
        JsonArray data = new JsonArray();
        for (JsonObject c : page(conversations, page, pageSize)) {
            boolean meHost = userId.equals(Store.str(c, "host_id"));
            JsonObject other = store.user(meHost ? Store.str(c, "guest_id") : Store.str(c, "host_id"));
            JsonObject room = store.listing(Store.str(c, "room_id"));
            JsonObject r = Store.str(c, "reservation_id") == null ? null : store.byId("reservations", Store.str(c, "reservation_id"));
            List<JsonObject> ms = messages(c);
            JsonObject last = ms.get(ms.size() - 1);
            int unread = 0;
            for (JsonObject m : ms) {
                if (!userId.equals(Store.str(m, "sender_id")) && Store.intOf(m, "read", 0) == 0) {
                    unread++;
                }
            }
            JsonObject item = new JsonObject();
            item.addProperty("reservation_id", threadId(c));
            item.addProperty("room_id", Store.str(c, "room_id", ""));
            item.addProperty("room_name", room == null ? "" : Store.str(room, "name", ""));
            List<String> photos = room == null ? new ArrayList<>() : Store.strings(room, "photos");
            item.addProperty("room_thumb_image", photos.isEmpty() ? "" : req.url(photos.get(0)));
            item.addProperty("room_location", room == null ? "" : RoomApi.location(room));
            // host_user_* name the other party of the conversation, as the list shows them.
            item.addProperty("host_user_name", name(other));
            item.addProperty("host_thumb_image", image(req, other));
            item.addProperty("host_user_id", Store.str(c, "host_id"));
            item.addProperty("request_user_id", Store.str(c, "guest_id"));
            item.addProperty("is_message_read", unread > 0 ? "0" : "1");
            item.addProperty("inbox_unread_count", String.valueOf(unread));
            item.addProperty("last_message", Store.str(last, "message", ""));
            item.addProperty("last_message_date_time", Store.str(last, "created_at", ""));
            item.addProperty("booking_status", r == null ? Store.str(c, "status", "Inquiry") : Store.str(r, "status", ""));
            item.addProperty("check_in_time", r == null ? Store.str(c, "checkin", "") : Store.str(r, "checkin", ""));
            item.addProperty("check_out_time", r == null ? Store.str(c, "checkout", "") : Store.str(r, "checkout", ""));
            item.addProperty("total_guest", r == null ? Store.str(c, "guests", "") : Store.str(r, "guests", ""));
            item.addProperty("total_nights", r == null ? "" : Store.str(r, "nights", ""));
            item.addProperty("total_cost", r == null ? "" : Store.num(Store.dbl(r, "total", 0)));
            item.addProperty("is_multiple", r != null && !Store.strings(r, "sub_room_ids").isEmpty() ? "1" : "0");
            item.addProperty("list_type", "Rooms");
            item.addProperty("type", meHost ? "host" : "guest");
            data.add(item);
        }
        JsonObject answer = ApiStandIn.ok("Inbox listed successfully");
        answer.addProperty("total_page", String.valueOf((conversations.size() + pageSize - 1) / pageSize));
        answer.addProperty("unread_message_count", String.valueOf(HomeApi.unreadCount(store, user)));
        answer.add("data", data);
        return answer.toString();
    }

    /** The conversation of reservation_id when the user takes part in it, else null. */
    static JsonObject ownConversation(ApiStandIn.Request req, JsonObject user) {
        JsonObject c = conversationNamed(req.store(), req.param("reservation_id"));
        return c != null && involves(c, Store.str(user, "id")) ? c : null;
    }

    static String conversationList(ApiStandIn.Request req) {
        JsonObject user = req.requireUser();
        Store store = req.store();
        JsonObject c = ownConversation(req, user);
        if (c == null) {
            return ApiStandIn.fail("Conversation not found").toString();
        }
        String userId = Store.str(user, "id");
        JsonObject other = store.user(userId.equals(Store.str(c, "host_id")) ? Store.str(c, "guest_id") : Store.str(c, "host_id"));
        JsonObject room = store.listing(Store.str(c, "room_id"));
        JsonArray data = new JsonArray();
        for (JsonObject m : messages(c)) {
            boolean mine = userId.equals(Store.str(m, "sender_id"));
            JsonObject row = new JsonObject();
            if (mine) {
                row.addProperty("sender_messages", Store.str(m, "message", ""));
                row.addProperty("sender_message_status", "1");
                row.addProperty("sender_messages_datetime", Store.str(m, "created_at", ""));
                row.addProperty("sender_thumb_image", image(req, user));
                row.addProperty("receiver_message_status", "0");
                row.addProperty("prev_message_type", "Sender");
            } else {
                row.addProperty("receiver_messages", Store.str(m, "message", ""));
                row.addProperty("receiver_message_status", "1");
                row.addProperty("receiver_messages_datetime", Store.str(m, "created_at", ""));
                row.addProperty("receiver_thumb_image", image(req, other));
                row.addProperty("sender_message_status", "0");
                row.addProperty("prev_message_type", "Receiver");
                m.addProperty("read", 1);
            }
            data.add(row);
        }
        JsonObject answer = ApiStandIn.ok("Messages listed successfully");
        answer.addProperty("user_id", userId);
        answer.addProperty("receiver_user_id", other == null ? "" : Store.str(other, "id"));
        answer.addProperty("receiver_user_name", name(other));
        answer.addProperty("receiver_thumb_image", image(req, other));
        answer.addProperty("room_name", room == null ? "" : Store.str(room, "name", ""));
        answer.add("data", data);
        return answer.toString();
    }

    static String sendMessage(ApiStandIn.Request req) {
        JsonObject user = req.requireUser();
        JsonObject c = ownConversation(req, user);
        if (c == null) {
            return ApiStandIn.fail("Conversation not found").toString();
        }
        String message = req.param("message", "").trim();
        if (message.isEmpty()) {
            return ApiStandIn.fail("Message is empty").toString();
        }
        RoomApi.addMessage(c, Store.intOf(user, "id", 0), message);
        List<JsonObject> ms = messages(c);
        JsonObject stored = ms.get(ms.size() - 1);
        JsonObject answer = ApiStandIn.ok("Message sent");
        answer.addProperty("message", message);
        answer.addProperty("date_time", Store.str(stored, "created_at", ""));
        answer.addProperty("sender_thumb_image", image(req, user));
        answer.add("reservation_id", threadId(c) == null ? JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(threadId(c)));
        return answer.toString();
    }

    // ---------------------------------------------------------------- helpers

    static int pageSize(Store store) {
        return Math.max(1, Store.intOf(store.settings(), "page_size", 4));
    }

    static List<JsonObject> page(List<JsonObject> all, int page, int size) {
        int from = (page - 1) * size;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}

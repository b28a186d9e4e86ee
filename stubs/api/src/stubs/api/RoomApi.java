/*
 * API stand-in handlers of the room area (room page, booking request, contact host, price
 * breakdown, payment page), see ApiStandIn:
 *   roomDetail      request 164: one listing in the shape of model.roomModels.RoomResult (token,
 *                   room_id, language_code, checkin, checkout, user_type "user"/"host"); status "0"
 *                   "Room Not available" for an unknown room or one that is not listed (its own
 *                   host still sees it)
 *   contactRequest  request 166: the guest's message about a stay (token, room_id, checkin,
 *                   checkout, guests, message, sub_room_id), kept in "conversations"; for a
 *                   multi-room listing with the sub-rooms the guest chose (postSubroom) as
 *                   "sub_rooms" [{sub_room_id, name, rooms, guests}]
 *   requestToBook   request 167: a reservation for the stay (token, room_id, checkin, checkout,
 *                   guests, adults, children, infants, message, sub_room_ids, payment_type), priced
 *                   like prePayment1; "Accepted" at once for an instant-book listing, else "Pending"
 *                   for the host; the message starts the conversation. For a multi-room listing
 *                   the chosen sub-rooms are kept as "sub_rooms" [{sub_room_id, name, rooms,
 *                   guests, total}] and the choice is cleared.
 *   cashPaid        request 165: the host marks a pay-at-property reservation as paid
 *                   (token, reservation_id)
 *   pay_now         the payment page of a reservation (reservation_id, token) opened in
 *   multiple_pay_now PaymentWebView: an HTML page with the amount due and the payment state. It is
 *                   a billing stand-in: it takes no payment, so a reservation stays unpaid until a
 *                   test itself calls markPaid (its own flag "billing_paid", which nothing else sets).
 * prePayment1 and postSubroom are answered by SearchApi, clearSubrooms by HomeApi.
 */
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class RoomApi {

    private RoomApi() {
    }

    /** How many similar listings the room page shows. */
    public static final int SIMILAR_COUNT = 4;

    private static final DateTimeFormatter REVIEW_DATE = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH);
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ROOT);

    public static void register(ApiStandIn api) {
        api.register("roomDetail", RoomApi::roomDetail);
        api.register("contactRequest", RoomApi::contactRequest);
        api.register("requestToBook", RoomApi::requestToBook);
        api.register("cashPaid", RoomApi::cashPaid);
        api.register("pay_now", RoomApi::payNow);
        api.register("multiple_pay_now", RoomApi::payNow);
    }

    /**
     * For tests only: records that the reservation has been paid, as the payment provider would.
     * The pay_now page itself never does this.
     */
    public static boolean markPaid(ApiStandIn api, int reservationId) {
        synchronized (api.store()) {
            JsonObject reservation = api.store().byId("reservations", reservationId);
            if (reservation == null) {
                return false;
            }
            reservation.addProperty("billing_paid", true);
            return true;
        }
    }

    // ---------------------------------------------------------------- roomDetail (164)

    static String roomDetail(ApiStandIn.Request req) {
        Store store = req.store();
        JsonObject user = req.user();
        JsonObject room = store.listing(req.param("room_id"));
        boolean ownRoom = room != null && user != null && Store.str(user, "id").equals(Store.str(room, "host_id"));
        if (room == null || (!"Listed".equalsIgnoreCase(Store.str(room, "status", "Listed")) && !ownRoom)) {
            return ApiStandIn.fail("Room Not available").toString();
        }
        JsonObject answer = ApiStandIn.ok("Room details listed successfully");
        fillRoom(req, user, room, answer);
        answer.addProperty("room_id", Store.str(room, "id"));
        answer.addProperty("room_share_url", req.baseUrl() + "rooms/" + Store.str(room, "id"));
        answer.addProperty("is_multiple", Store.intOf(room, "is_multiple", 0));
        answer.addProperty("is_covid_verified", Store.intOf(room, "is_covid_verified", 0));
        answer.addProperty("payment_type", Store.str(room, "payment_type", "Credit Card"));
        // The host (and a host looking at any room) cannot book it.
        boolean hostView = ownRoom || "host".equalsIgnoreCase(req.param("user_type"));
        answer.addProperty("can_book", hostView ? "No" : "Yes");
        answer.addProperty("is_whishlist", HomeApi.isWishlisted(store, user, room) ? "Yes" : "No");

        // National-ID check before contacting or booking, when the site asks for it.
        boolean required = Store.intOf(store.settings(), "nid_required", 0) == 1;
        JsonObject document = user == null ? null
                : store.first("nid_documents", n -> Store.str(n, "user_id", "").equals(Store.str(user, "id")));
        String status = document == null ? "Not Uploaded" : Store.str(document, "status", "Pending");
        if (!required) {
            answer.addProperty("nid_documents", true);
            answer.addProperty("nid_admin_status", "Approved");
            answer.addProperty("nid_message", "");
        } else {
            answer.addProperty("nid_documents", "Approved".equalsIgnoreCase(status));
            answer.addProperty("nid_admin_status", status);
            answer.addProperty("nid_message", "Pending".equalsIgnoreCase(status)
                    ? "Your document is being verified. You can contact hosts and book once it is approved." : "");
        }

        JsonArray similar = new JsonArray();
        for (JsonObject other : similarRooms(store, room)) {
            similar.add(similarJson(req, user, other));
        }
        answer.add("similar_list_details", similar);
        answer.add("multiple_rooms", subRooms(req, user, room));
        return answer.toString();
    }

    /**
     * The per-room fields shared by a listing and each of its sub-rooms (RoomResult /
     * previewsubroom.MultipleRoomsItem).
     */
    static void fillRoom(ApiStandIn.Request req, JsonObject user, JsonObject room, JsonObject out) {
        Store store = req.store();
        JsonObject host = store.user(Store.str(room, "host_id"));
        JsonObject propertyType = store.byId("property_types", Store.str(room, "property_type_id"));
        String currency = Store.str(room, "currency_code", Store.str(store.settings(), "default_currency", "USD"));
        out.addProperty("room_name", Store.str(room, "name", ""));
        out.addProperty("room_type", HomeApi.roomTypeName(store, room));
        out.addProperty("property_type", propertyType == null ? "" : Store.str(propertyType, "name", ""));
        out.add("room_images", HomeApi.photoUrls(req, room));
        out.addProperty("room_price", Store.num(Store.dbl(room, "price", 0)));
        out.addProperty("currency_code", currency);
        out.addProperty("currency_symbol", HomeApi.currencySymbol(store, currency));
        out.addProperty("host_user_id", Store.str(room, "host_id", ""));
        out.addProperty("host_user_name", host == null ? "" : Store.str(host, "first_name", ""));
        out.addProperty("host_user_image", host == null ? "" : req.url(Store.str(host, "profile_image", "")));
        out.addProperty("is_shared", sharedRoom(store, room) ? "Yes" : "No");
        out.addProperty("instant_book", Store.str(room, "instant_book", "No"));
        out.addProperty("no_of_guest", String.valueOf(Store.intOf(room, "accommodates", 1)));
        out.addProperty("no_of_beds", String.valueOf(Store.intOf(room, "beds", 0)));
        out.addProperty("no_of_bedrooms", String.valueOf(Store.intOf(room, "bedrooms", 0)));
        out.addProperty("no_of_bathrooms", Store.num(Store.dbl(room, "bathrooms", 0)));
        out.addProperty("room_detail", Store.str(room, "summary", ""));
        out.addProperty("space", Store.str(room, "space", ""));
        out.addProperty("access", Store.str(room, "access", ""));
        out.addProperty("interaction", Store.str(room, "interaction", ""));
        out.addProperty("notes", Store.str(room, "notes", ""));
        out.addProperty("house_rules", Store.str(room, "house_rules", ""));
        out.addProperty("neighborhood_overview", Store.str(room, "neighborhood_overview", ""));
        out.addProperty("getting_around", Store.str(room, "getting_around", ""));
        out.addProperty("locaiton_name", location(room));
        out.addProperty("loc_latidude", Store.str(room, "latitude", "0"));
        out.addProperty("loc_longidude", Store.str(room, "longitude", "0"));
        out.addProperty("cleaning", Store.num(Store.dbl(room, "cleaning_fee", 0)));
        out.addProperty("additional_guest", Store.num(Store.dbl(room, "additional_guest_fee", 0)));
        out.addProperty("security", Store.num(Store.dbl(room, "security_fee", 0)));
        out.addProperty("weekend", Store.num(Store.dbl(room, "weekend_price", 0)));
        out.addProperty("minimum_stay", Store.str(room, "minimum_stay", ""));
        out.addProperty("maximum_stay", Store.str(room, "maximum_stay", ""));
        out.addProperty("cancellation_policy", Store.str(room, "cancel_policy", "Flexible"));
        out.addProperty("rating_value", Store.num(Store.dbl(room, "rating", 0)));
        out.addProperty("review_count", Store.intOf(room, "reviews_count", 0) == 0 ? "" : String.valueOf(Store.intOf(room, "reviews_count", 0)));
        JsonObject review = latestReview(store, room);
        JsonObject reviewer = review == null ? null : store.user(Store.str(review, "user_id"));
        out.addProperty("review_user_name", reviewer == null ? "" : Store.str(reviewer, "first_name", ""));
        out.addProperty("review_user_image", reviewer == null ? "" : req.url(Store.str(reviewer, "profile_image", "")));
        LocalDate reviewed = review == null ? null : Store.date(Store.str(review, "created_at"));
        out.addProperty("review_date", reviewed == null ? "" : reviewed.format(REVIEW_DATE));
        out.addProperty("review_message", review == null ? "" : Store.str(review, "comments", ""));
        out.add("amenities_values", amenities(req, room));
        out.add("bed_room_beds", bedRooms(req, room));
        out.add("common_beds", beds(req, room.has("common_beds") && room.get("common_beds").isJsonArray()
                ? room.getAsJsonArray("common_beds") : new JsonArray()));
        out.add("blocked_dates", Store.array(blockedDates(store, room)));
        out.add("length_of_stay_rules", rules(room, "length_of_stay_rules"));
        out.add("early_bird_rules", rules(room, "early_bird_rules"));
        out.add("last_min_rules", rules(room, "last_min_rules"));
        out.add("availability_rules", rules(room, "availability_rules"));
    }

    static boolean sharedRoom(Store store, JsonObject room) {
        JsonObject type = store.byId("room_types", Store.str(room, "room_type_id"));
        return type != null && "Yes".equalsIgnoreCase(Store.str(type, "is_shared", "No"));
    }

    static String location(JsonObject room) {
        List<String> parts = new ArrayList<>();
        for (String key : new String[]{"city", "state", "country"}) {
            String v = Store.str(room, key);
            if (v != null && !v.isEmpty()) {
                parts.add(v);
            }
        }
        return String.join(", ", parts);
    }

    static JsonObject latestReview(Store store, JsonObject room) {
        JsonObject latest = null;
        String roomId = Store.str(room, "id");
        for (JsonObject r : store.where("reviews", r -> roomId.equals(Store.str(r, "room_id")))) {
            if (latest == null || Store.str(r, "created_at", "").compareTo(Store.str(latest, "created_at", "")) > 0) {
                latest = r;
            }
        }
        return latest;
    }

    static JsonArray amenities(ApiStandIn.Request req, JsonObject room) {
        JsonArray out = new JsonArray();
        for (String id : Store.strings(room, "amenities")) {
            JsonObject amenity = req.store().byId("amenities", id);
            if (amenity == null) {
                continue;
            }
            JsonObject a = new JsonObject();
            a.addProperty("id", Store.str(amenity, "id"));
            a.addProperty("name", Store.str(amenity, "name", ""));
            a.addProperty("icon", req.url(Store.str(amenity, "icon", "")));
            a.addProperty("image", req.url(Store.str(amenity, "icon", "")));
            out.add(a);
        }
        return out;
    }

    static JsonArray bedRooms(ApiStandIn.Request req, JsonObject room) {
        JsonArray out = new JsonArray();
        if (room.has("bed_room_beds") && room.get("bed_room_beds").isJsonArray()) {
            for (JsonElement bedroom : room.getAsJsonArray("bed_room_beds")) {
                out.add(beds(req, bedroom.isJsonArray() ? bedroom.getAsJsonArray() : new JsonArray()));
            }
        }
        return out;
    }

    /** Beds as {id, name, count, icon}, from stored {bed_type_id, count}. */
    static JsonArray beds(ApiStandIn.Request req, JsonArray stored) {
        JsonArray out = new JsonArray();
        for (JsonElement e : stored) {
            if (!e.isJsonObject()) {
                continue;
            }
            JsonObject bed = e.getAsJsonObject();
            JsonObject type = req.store().byId("bed_types", Store.str(bed, "bed_type_id"));
            JsonObject b = new JsonObject();
            b.addProperty("id", Store.str(bed, "bed_type_id"));
            b.addProperty("name", type == null ? "" : Store.str(type, "name", ""));
            b.addProperty("count", Store.intOf(bed, "count", 0));
            b.addProperty("icon", type == null ? "" : req.url(Store.str(type, "icon", "")));
            out.add(b);
        }
        return out;
    }

    /** Nights the room cannot be booked: blocked by the host or taken by an active reservation. */
    static List<String> blockedDates(Store store, JsonObject room) {
        List<String> days = new ArrayList<>(Store.strings(room, "blocked_dates"));
        String roomId = Store.str(room, "id");
        for (JsonObject r : store.where("reservations", r -> roomId.equals(Store.str(r, "room_id")))) {
            String status = Store.str(r, "status", "");
            if (status.equalsIgnoreCase("Cancelled") || status.equalsIgnoreCase("Declined") || status.equalsIgnoreCase("Expired")) {
                continue;
            }
            LocalDate in = Store.date(Store.str(r, "checkin"));
            LocalDate out = Store.date(Store.str(r, "checkout"));
            for (LocalDate d = in; in != null && out != null && d.isBefore(out); d = d.plusDays(1)) {
                if (!days.contains(d.toString())) {
                    days.add(d.toString());
                }
            }
        }
        return days;
    }

    static JsonArray rules(JsonObject room, String key) {
        return room.has(key) && room.get(key).isJsonArray() ? room.getAsJsonArray(key).deepCopy() : new JsonArray();
    }

    /** Other listed rooms, same city first, then same room type, best rated first. */
    static List<JsonObject> similarRooms(Store store, JsonObject room) {
        String roomId = Store.str(room, "id");
        String city = Store.str(room, "city", "");
        String type = Store.str(room, "room_type_id", "");
        List<JsonObject> candidates = store.where("listings", l -> !roomId.equals(Store.str(l, "id"))
                && "Listed".equalsIgnoreCase(Store.str(l, "status", "Listed"))
                && (city.equalsIgnoreCase(Store.str(l, "city", "")) || type.equals(Store.str(l, "room_type_id", ""))));
        candidates.sort((a, b) -> {
            int ca = city.equalsIgnoreCase(Store.str(a, "city", "")) ? 0 : 1;
            int cb = city.equalsIgnoreCase(Store.str(b, "city", "")) ? 0 : 1;
            if (ca != cb) {
                return ca - cb;
            }
            return Double.compare(Store.dbl(b, "rating", 0), Store.dbl(a, "rating", 0));
        });
        return candidates.size() > SIMILAR_COUNT ? candidates.subList(0, SIMILAR_COUNT) : candidates;
    }

    /** A listing in the shape of model.roomModels.RoomSimilarModel. */
    static JsonObject similarJson(ApiStandIn.Request req, JsonObject user, JsonObject room) {
        Store store = req.store();
        JsonObject s = new JsonObject();
        s.addProperty("room_id", Store.str(room, "id"));
        s.addProperty("room_name", Store.str(room, "name", ""));
        s.addProperty("room_price", Store.num(Store.dbl(room, "price", 0)));
        List<String> photos = Store.strings(room, "photos");
        s.addProperty("room_thumb_image", photos.isEmpty() ? "" : req.url(photos.get(0)));
        s.addProperty("rating_value", Store.num(Store.dbl(room, "rating", 0)));
        s.addProperty("reviews_value", String.valueOf(Store.intOf(room, "reviews_count", 0)));
        s.addProperty("instant_book", Store.str(room, "instant_book", "No"));
        s.addProperty("is_whishlist", HomeApi.isWishlisted(store, user, room) ? "Yes" : "No");
        s.addProperty("city_name", Store.str(room, "city", ""));
        s.addProperty("category_name", HomeApi.roomTypeName(store, room));
        s.addProperty("is_covid_verified", Store.intOf(room, "is_covid_verified", 0));
        return s;
    }

    /**
     * Sub-rooms of a multi-room listing: those the host added ("sub_rooms" collection, HostRoomsApi),
     * except the ones the host unlisted, in the shape of previewsubroom.MultipleRoomsItem. A
     * sub-room's nightly price is its "night"; fields it does not set itself (photos included
     * while it has none) come from its listing.
     */
    static JsonArray subRooms(ApiStandIn.Request req, JsonObject user, JsonObject room) {
        JsonArray out = new JsonArray();
        if (Store.intOf(room, "is_multiple", 0) == 0) {
            return out;
        }
        String roomId = Store.str(room, "id");
        for (JsonObject stored : req.store().where("sub_rooms", s -> roomId.equals(Store.str(s, "room_id"))
                && !"Unlisted".equalsIgnoreCase(Store.str(s, "status", "")))) {
            JsonObject sub = stored.deepCopy();
            sub.addProperty("price", Store.dbl(stored, "night", 0));
            if (sub.has("photos") && sub.get("photos").isJsonArray() && sub.getAsJsonArray("photos").size() == 0) {
                sub.remove("photos");
            }
            for (String key : room.keySet()) {
                if (!sub.has(key) && !key.equals("id")) {
                    sub.add(key, room.get(key));
                }
            }
            sub.addProperty("id", roomId);
            JsonObject item = new JsonObject();
            fillRoom(req, user, sub, item);
            item.addProperty("room_id", roomId);
            item.addProperty("multiple_room_id", Store.str(stored, "id"));
            item.addProperty("number_of_rooms", Store.str(stored, "number_of_rooms", "1"));
            item.addProperty("guests", Store.str(sub, "accommodates", "1"));
            item.addProperty("can_book", "Yes");
            item.addProperty("is_whishlist", HomeApi.isWishlisted(req.store(), user, room) ? "Yes" : "No");
            item.addProperty("city", Store.str(room, "city", ""));
            item.addProperty("category_name", HomeApi.roomTypeName(req.store(), sub));
            out.add(item);
        }
        return out;
    }

    // ---------------------------------------------------------------- contactRequest (166)

    static String contactRequest(ApiStandIn.Request req) {
        JsonObject user = req.requireUser();
        Store store = req.store();
        JsonObject room = store.listing(req.param("room_id"));
        if (room == null || !"Listed".equalsIgnoreCase(Store.str(room, "status", "Listed"))) {
            return ApiStandIn.fail("Room Not available").toString();
        }
        String userId = Store.str(user, "id");
        if (userId.equals(Store.str(room, "host_id"))) {
            return ApiStandIn.fail("You cannot contact yourself").toString();
        }
        String message = req.param("message", "").trim();
        if (message.isEmpty()) {
            return ApiStandIn.fail("Please write a message to the host").toString();
        }
        LocalDate checkin = Store.date(req.param("checkin"));
        LocalDate checkout = Store.date(req.param("checkout"));
        if (checkin == null || checkout == null || !checkout.isAfter(checkin)) {
            return ApiStandIn.fail("Please choose the check-in and check-out dates").toString();
        }
        int guests = req.intParam("guests", 1);
        if (guests < 1 || guests > Store.intOf(room, "accommodates", 1)) {
            return ApiStandIn.fail("This room accommodates " + Store.intOf(room, "accommodates", 1) + " guests").toString();
        }
        String roomId = Store.str(room, "id");
        JsonObject conversation = store.first("conversations", c -> roomId.equals(Store.str(c, "room_id"))
                && userId.equals(Store.str(c, "guest_id")) && Store.str(c, "reservation_id") == null);
        if (conversation == null) {
            conversation = new JsonObject();
            conversation.addProperty("id", store.nextId("conversations"));
            conversation.addProperty("room_id", Store.intOf(room, "id", 0));
            conversation.add("reservation_id", com.google.gson.JsonNull.INSTANCE);
            conversation.addProperty("guest_id", Store.intOf(user, "id", 0));
            conversation.addProperty("host_id", Store.intOf(room, "host_id", 0));
            conversation.add("messages", new JsonArray());
            store.add("conversations", conversation);
        }
        conversation.addProperty("checkin", checkin.toString());
        conversation.addProperty("checkout", checkout.toString());
        conversation.addProperty("guests", guests);
        String subRoomId = req.param("sub_room_id");
        if (subRoomId != null && !subRoomId.isEmpty()) {
            conversation.addProperty("sub_room_id", subRoomId);
        }
        if (Store.intOf(room, "is_multiple", 0) == 1) {
            JsonArray subs = new JsonArray();
            for (JsonObject pick : store.where("subroom_selections",
                    s -> roomId.equals(Store.str(s, "room_id")) && userId.equals(Store.str(s, "user_id")))) {
                subs.add(chosenSubRoom(pick));
            }
            conversation.add("sub_rooms", subs);
        }
        addMessage(conversation, Store.intOf(user, "id", 0), message);
        JsonObject answer = ApiStandIn.ok("Your message has been sent to the host");
        answer.addProperty("conversation_id", Store.intOf(conversation, "id", 0));
        return answer.toString();
    }

    /** A sub-room the guest chose (a "subroom_selections" record) as a conversation or reservation keeps it. */
    static JsonObject chosenSubRoom(JsonObject pick) {
        JsonObject o = new JsonObject();
        o.addProperty("sub_room_id", Store.intOf(pick, "sub_room_id", 0));
        o.addProperty("name", Store.str(pick, "sub_room_name", ""));
        o.addProperty("rooms", Store.intOf(pick, "selected_rooms", 1));
        o.addProperty("guests", Store.intOf(pick, "guests", 1));
        return o;
    }

    static void addMessage(JsonObject conversation, int senderId, String text) {
        JsonArray messages = conversation.has("messages") && conversation.get("messages").isJsonArray()
                ? conversation.getAsJsonArray("messages") : new JsonArray();
        int next = 1;
        for (JsonElement m : messages) {
            next = Math.max(next, Store.intOf(m.getAsJsonObject(), "id", 0) + 1);
        }
        JsonObject msg = new JsonObject();
        msg.addProperty("id", next);
        msg.addProperty("sender_id", senderId);
        msg.addProperty("message", text);
        msg.addProperty("created_at", LocalDateTime.now().format(STAMP));
        msg.addProperty("read", 0);
        messages.add(msg);
        conversation.add("messages", messages);
    }

    // ---------------------------------------------------------------- requestToBook (167)

    static String requestToBook(ApiStandIn.Request req) {
        JsonObject user = req.requireUser();
        Store store = req.store();
        JsonObject room = store.listing(req.param("room_id"));
        if (room == null || !"Listed".equalsIgnoreCase(Store.str(room, "status", "Listed"))) {
            return ApiStandIn.fail("Room Not available").toString();
        }
        String userId = Store.str(user, "id");
        if (userId.equals(Store.str(room, "host_id"))) {
            return ApiStandIn.fail("You cannot book your own room").toString();
        }
        String message = req.param("message", "").trim();
        if (message.isEmpty()) {
            return ApiStandIn.fail("Please write a message to the host").toString();
        }
        // The price is the one the booking screen showed: the same computation as prePayment1.
        JsonObject price = JsonParser.parseString(SearchApi.prePayment1(req)).getAsJsonObject();
        if (!"1".equals(Store.str(price, "status_code"))) {
            return price.toString();
        }
        LocalDate checkin = Store.date(req.param("checkin"));
        LocalDate checkout = Store.date(req.param("checkout"));
        int adults = req.intParam("adults", 1);
        int children = req.intParam("children", 0);
        boolean instant = "Yes".equalsIgnoreCase(Store.str(room, "instant_book", "No"));
        double perNight = Store.dbl(price, "per_night_price", 0);
        int nights = Store.intOf(price, "nights_count", 0);

        JsonObject reservation = new JsonObject();
        reservation.addProperty("id", store.nextId("reservations"));
        reservation.addProperty("room_id", Store.intOf(room, "id", 0));
        reservation.addProperty("guest_id", Store.intOf(user, "id", 0));
        reservation.addProperty("host_id", Store.intOf(room, "host_id", 0));
        reservation.addProperty("checkin", checkin.toString());
        reservation.addProperty("checkout", checkout.toString());
        reservation.addProperty("guests", Math.max(1, req.intParam("guests", adults + children)));
        reservation.addProperty("adults", adults);
        reservation.addProperty("children", children);
        reservation.addProperty("infants", req.intParam("infants", 0));
        reservation.addProperty("nights", nights);
        reservation.addProperty("per_night", perNight);
        reservation.addProperty("subtotal", perNight * nights);
        reservation.addProperty("cleaning_fee", Store.dbl(price, "cleaning_fee", 0));
        reservation.addProperty("security_fee", Store.dbl(price, "security_fee", 0));
        reservation.addProperty("additional_guest", Store.dbl(price, "additional_guest", 0));
        reservation.addProperty("service_fee", Store.dbl(price, "service_fee", 0));
        for (String key : new String[]{"length_of_stay_type", "length_of_stay_discount", "length_of_stay_discount_price",
                "booked_period_type", "booked_period_discount", "booked_period_discount_price"}) {
            reservation.add(key, price.get(key));
        }
        reservation.addProperty("total", Store.dbl(price, "total_price", 0));
        reservation.addProperty("currency_code", Store.str(price, "currency_code", "USD"));
        reservation.addProperty("status", instant ? "Accepted" : "Pending");
        reservation.addProperty("payment_status", "Pending");
        reservation.addProperty("payment_type", req.param("payment_type", "Credit Card"));
        String subRooms = req.param("sub_room_ids");
        if (subRooms != null && !subRooms.isEmpty()) {
            reservation.addProperty("sub_room_ids", subRooms);
        }
        if (Store.intOf(room, "is_multiple", 0) == 1) {
            JsonArray subs = new JsonArray();
            JsonArray parts = price.getAsJsonArray("data");
            List<JsonObject> picks = store.where("subroom_selections",
                    s -> Store.str(room, "id").equals(Store.str(s, "room_id")) && userId.equals(Store.str(s, "user_id")));
            for (int i = 0; i < picks.size() && i < parts.size(); i++) {
                JsonObject sub = chosenSubRoom(picks.get(i));
                sub.addProperty("total", Store.dbl(parts.get(i).getAsJsonObject(), "payment_total", 0));
                subs.add(sub);
            }
            reservation.add("sub_rooms", subs);
            store.removeIf("subroom_selections",
                    s -> Store.str(room, "id").equals(Store.str(s, "room_id")) && userId.equals(Store.str(s, "user_id")));
        }
        reservation.addProperty("created_at", LocalDate.now().toString());
        store.add("reservations", reservation);

        JsonObject conversation = new JsonObject();
        conversation.addProperty("id", store.nextId("conversations"));
        conversation.addProperty("room_id", Store.intOf(room, "id", 0));
        conversation.addProperty("reservation_id", Store.intOf(reservation, "id", 0));
        conversation.addProperty("guest_id", Store.intOf(user, "id", 0));
        conversation.addProperty("host_id", Store.intOf(room, "host_id", 0));
        conversation.add("messages", new JsonArray());
        store.add("conversations", conversation);
        addMessage(conversation, Store.intOf(user, "id", 0), message);

        JsonObject answer = ApiStandIn.ok(instant ? "Your booking is confirmed, please complete the payment"
                : "Your request has been sent to the host");
        answer.addProperty("reservation_id", Store.str(reservation, "id"));
        answer.addProperty("reservation_status", Store.str(reservation, "status"));
        answer.addProperty("total_price", Store.num(Store.dbl(reservation, "total", 0)));
        answer.addProperty("currency_code", Store.str(reservation, "currency_code"));
        return answer.toString();
    }

    // ---------------------------------------------------------------- cashPaid (165)

    static String cashPaid(ApiStandIn.Request req) {
        JsonObject user = req.requireUser();
        JsonObject reservation = req.store().byId("reservations", req.param("reservation_id"));
        if (reservation == null) {
            return ApiStandIn.fail("Reservation not found").toString();
        }
        if (!Store.str(user, "id").equals(Store.str(reservation, "host_id"))) {
            return ApiStandIn.fail("Only the host of this reservation can mark it as paid").toString();
        }
        if (!"Pay at property".equalsIgnoreCase(Store.str(reservation, "payment_type", ""))) {
            return ApiStandIn.fail("This reservation is not paid at the property").toString();
        }
        if ("Paid".equalsIgnoreCase(Store.str(reservation, "payment_status", ""))) {
            return ApiStandIn.fail("This reservation is already paid").toString();
        }
        reservation.addProperty("payment_status", "Paid");
        JsonObject answer = ApiStandIn.ok("Payment received");
        answer.addProperty("reservation_id", Store.str(reservation, "id"));
        answer.addProperty("pay_status", "Paid");
        return answer.toString();
    }

    // ---------------------------------------------------------------- pay_now page

    /**
     * The payment page of a reservation, as HTML. It shows what is due and whether it is paid; it
     * never takes a payment itself.
     */
    static String payNow(ApiStandIn.Request req) {
        JsonObject user = req.user();
        JsonObject reservation = req.store().byId("reservations", req.param("reservation_id"));
        if (user == null) {
            return page("Payment", "<p class=\"error\">Please sign in again to pay.</p>");
        }
        if (reservation == null || !Store.str(user, "id").equals(Store.str(reservation, "guest_id"))) {
            return page("Payment", "<p class=\"error\">Reservation not found.</p>");
        }
        JsonObject room = req.store().listing(Store.str(reservation, "room_id"));
        String currency = Store.str(reservation, "currency_code", "USD");
        boolean paid = reservation.has("billing_paid") && reservation.get("billing_paid").getAsBoolean();
        StringBuilder body = new StringBuilder();
        body.append("<p id=\"room\">").append(escape(room == null ? "" : Store.str(room, "name", ""))).append("</p>");
        body.append("<p id=\"dates\">").append(escape(Store.str(reservation, "checkin", ""))).append(" - ")
                .append(escape(Store.str(reservation, "checkout", ""))).append("</p>");
        body.append("<p id=\"total\">").append(escape(Store.num(Store.dbl(reservation, "total", 0)))).append(' ')
                .append(escape(currency)).append("</p>");
        body.append("<p id=\"payment_status\" data-status=\"").append(paid ? "paid" : "not_paid").append("\">")
                .append(paid ? "Paid" : "Not paid").append("</p>");
        if (!paid) {
            body.append("<p id=\"note\">No payment can be taken here.</p>");
        }
        return page("Payment for reservation " + escape(Store.str(reservation, "id")), body.toString());
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}

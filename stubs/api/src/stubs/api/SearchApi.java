/*
 * API stand-in handlers of the search area (guest picker of a room page, Search_Guest_Bed):
 *
 *   prePayment1   request 163: the price of a stay for the chosen dates and guests
 *                 (token, room_id, checkin, checkout, total, adults, children, infants), in the
 *                 shape of model.PrePaymentModel
 *   postSubroom   request 161: keeps the guests chosen for one sub-room of a multi-room listing
 *                 (token, room_id, start_date, end_date, sub_room_id, remove_room "0"/"1",
 *                 data = JSON array of {sub_room_name, room_id, sub_room_id, guests, adults,
 *                 childrens, infants, no_of_rooms, selected_rooms}) in "subroom_selections"
 *                 (which HomeApi.clearSubrooms empties)
 *
 * Answers are computed from the store; status_code "0" with a message for a request that cannot
 * be served (unknown room, bad dates, too many guests, dates taken).
 */
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

public final class SearchApi {

    private SearchApi() {
    }

    public static void register(ApiStandIn api) {
        api.register("prePayment1", SearchApi::prePayment1);
        api.register("postSubroom", SearchApi::postSubroom);
    }

    // ---------------------------------------------------------------- prePayment1 (163)

    static String prePayment1(ApiStandIn.Request req) {
        req.requireUser();
        Store store = req.store();
        JsonObject room = store.listing(req.param("room_id"));
        if (room == null) {
            return ApiStandIn.fail("Room not found").toString();
        }
        LocalDate checkin = Store.date(req.param("checkin"));
        LocalDate checkout = Store.date(req.param("checkout"));
        if (checkin == null || checkout == null || !checkout.isAfter(checkin)) {
            return ApiStandIn.fail("Please choose the check-in and check-out dates").toString();
        }
        int adults = req.intParam("adults", 1);
        int children = req.intParam("children", 0);
        int total = req.intParam("total", adults + children);
        if (total < 1) {
            return ApiStandIn.fail("At least one guest is needed").toString();
        }
        if (total > Store.intOf(room, "accommodates", 1)) {
            return ApiStandIn.fail("This room accommodates " + Store.intOf(room, "accommodates", 1) + " guests").toString();
        }
        int nights = (int) ChronoUnit.DAYS.between(checkin, checkout);
        int minStay = Store.intOf(room, "minimum_stay", 1);
        int maxStay = Store.intOf(room, "maximum_stay", 0);
        if (nights < minStay || (maxStay > 0 && nights > maxStay)) {
            return ApiStandIn.fail("Stay must be between " + minStay + " and " + (maxStay > 0 ? maxStay : nights) + " nights").toString();
        }
        if (!HomeApi.isAvailable(store, room, checkin, checkout)) {
            return ApiStandIn.fail("Room Not available").toString();
        }

        double perNight = Store.dbl(room, "price", 0);
        int extraGuests = Math.max(0, total - Store.intOf(room, "guests_included", total));
        double additionalGuest = extraGuests * Store.dbl(room, "additional_guest_fee", 0) * nights;
        double cleaning = Store.dbl(room, "cleaning_fee", 0);
        double security = Store.dbl(room, "security_fee", 0);
        double subtotal = perNight * nights + additionalGuest + cleaning;
        double servicePercent = Store.dbl(store.settings(), "service_fee_percent", 0);
        double serviceFee = Math.round(subtotal * servicePercent) / 100.0;
        double totalPrice = subtotal + serviceFee + security;

        String currency = Store.str(room, "currency_code", Store.str(store.settings(), "default_currency", "USD"));
        JsonObject host = store.user(Store.str(room, "host_id"));
        JsonObject propertyType = store.byId("property_types", Store.str(room, "property_type_id"));

        JsonObject answer = ApiStandIn.ok("Listed successfully");
        answer.addProperty("room_name", Store.str(room, "name", ""));
        answer.addProperty("room_type", HomeApi.roomTypeName(store, room));
        answer.addProperty("property_type", propertyType == null ? "" : Store.str(propertyType, "name", ""));
        answer.addProperty("description", Store.str(room, "summary", ""));
        answer.addProperty("rooms_address", joinAddress(room));
        answer.addProperty("host_user_name", host == null ? "" : hostName(host));
        answer.addProperty("host_user_thumb_image", host == null ? "" : req.url(Store.str(host, "profile_image", "")));
        answer.addProperty("policy_name", Store.str(room, "cancel_policy", "Flexible"));
        answer.addProperty("bedrooms", Store.intOf(room, "bedrooms", 0));
        answer.addProperty("bathrooms", Store.str(room, "bathrooms", "0"));
        answer.addProperty("rooms_total_guest", total);
        answer.addProperty("start_date", req.param("checkin"));
        answer.addProperty("end_date", req.param("checkout"));
        answer.addProperty("nights_count", nights);
        answer.addProperty("per_night_price", (int) Math.round(perNight));
        answer.addProperty("additional_guest", Store.num(additionalGuest));
        answer.addProperty("cleaning_fee", Store.num(cleaning));
        answer.addProperty("security_fee", Store.num(security));
        answer.addProperty("service_fee", Store.num(serviceFee));
        answer.addProperty("tax", "0");
        answer.add("tax_details", new JsonArray());
        answer.addProperty("length_of_stay_discount", 0);
        answer.addProperty("length_of_stay_discount_price", 0);
        answer.addProperty("length_of_stay_type", "");
        answer.addProperty("booked_period_discount", 0);
        answer.addProperty("booked_period_discount_price", 0);
        answer.addProperty("booked_period_type", "");
        answer.addProperty("total_price", Store.num(totalPrice));
        answer.addProperty("currency_code", currency);
        answer.addProperty("currency_symbol", HomeApi.currencySymbol(store, currency));
        answer.add("blocked_dates", Store.array(Store.strings(room, "blocked_dates")));
        answer.add("data", new JsonArray());
        answer.add("selected_sub_rooms", new JsonArray());
        answer.add("multiple_rooms", new JsonArray());
        return answer.toString();
    }

    private static String joinAddress(JsonObject room) {
        StringBuilder sb = new StringBuilder();
        for (String key : new String[]{"address", "city", "state", "country"}) {
            String v = Store.str(room, key);
            if (v != null && !v.isEmpty()) {
                if (sb.length() > 0) sb.append(", ");
                sb.append(v);
            }
        }
        return sb.toString();
    }

    private static String hostName(JsonObject host) {
        String first = Store.str(host, "first_name", "");
        String last = Store.str(host, "last_name", "");
        String name = (first + " " + last).trim();
        return name.isEmpty() ? Store.str(host, "name", "") : name;
    }

    // ---------------------------------------------------------------- postSubroom (161)

    static String postSubroom(ApiStandIn.Request req) {
        JsonObject user = req.requireUser();
        String userId = Store.str(user, "id");
        Store store = req.store();
        String roomId = req.param("room_id");
        JsonObject room = store.listing(roomId);
        if (room == null) {
            return ApiStandIn.fail("Room not found").toString();
        }
        String subRoomId = req.param("sub_room_id");
        if ("1".equals(req.param("remove_room", "0"))) {
            store.removeIf("subroom_selections", s -> userId.equals(Store.str(s, "user_id"))
                    && roomId.equals(Store.str(s, "room_id")) && subRoomId != null && subRoomId.equals(Store.str(s, "sub_room_id")));
            return selections(store, userId, roomId, "Sub room removed");
        }
        JsonArray data;
        try {
            JsonElement parsed = JsonParser.parseString(req.param("data", "[]"));
            data = parsed.isJsonArray() ? parsed.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException badJson) {
            return ApiStandIn.fail("Invalid sub room data").toString();
        }
        if (data.size() == 0) {
            return ApiStandIn.fail("Invalid sub room data").toString();
        }
        for (JsonElement e : data) {
            if (!e.isJsonObject()) {
                continue;
            }
            JsonObject item = e.getAsJsonObject();
            String itemSubRoom = Store.str(item, "sub_room_id", subRoomId);
            int adults = Store.intOf(item, "adults", 1);
            int children = Store.intOf(item, "childrens", 0);
            int guests = Store.intOf(item, "guests", adults + children);
            if (adults < 1) {
                return ApiStandIn.fail("At least one adult is needed").toString();
            }
            store.removeIf("subroom_selections", s -> userId.equals(Store.str(s, "user_id"))
                    && roomId.equals(Store.str(s, "room_id")) && itemSubRoom != null && itemSubRoom.equals(Store.str(s, "sub_room_id")));
            JsonObject record = new JsonObject();
            record.addProperty("user_id", userId);
            record.addProperty("room_id", roomId);
            record.addProperty("sub_room_id", itemSubRoom);
            record.addProperty("sub_room_name", Store.str(item, "sub_room_name", ""));
            record.addProperty("start_date", req.param("start_date"));
            record.addProperty("end_date", req.param("end_date"));
            record.addProperty("guests", guests);
            record.addProperty("adults", adults);
            record.addProperty("childrens", children);
            record.addProperty("infants", Store.intOf(item, "infants", 0));
            record.addProperty("no_of_rooms", Store.str(item, "no_of_rooms", "1"));
            record.addProperty("selected_rooms", Store.str(item, "selected_rooms", Store.str(item, "no_of_rooms", "1")));
            store.add("subroom_selections", record);
        }
        return selections(store, userId, roomId, "Sub room updated");
    }

    /** The answer of postSubroom: this user's selections for the room. */
    private static String selections(Store store, String userId, String roomId, String message) {
        JsonObject answer = ApiStandIn.ok(message);
        JsonArray list = new JsonArray();
        for (JsonObject s : store.where("subroom_selections", s -> userId.equals(Store.str(s, "user_id")) && roomId.equals(Store.str(s, "room_id")))) {
            list.add(s.deepCopy());
        }
        answer.add("selected_sub_rooms", list);
        return answer.toString();
    }
}

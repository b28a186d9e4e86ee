/*
 * API stand-in handlers of the search area (guest picker of a room page, Search_Guest_Bed):
 *
 *   prePayment1   request 163: the price of a stay for the chosen dates and guests
 *                 (token, room_id, checkin, checkout, total, adults, children, infants), in the
 *                 shape of model.PrePaymentModel. For a multi-room listing the price is that of
 *                 the sub-rooms the user chose (postSubroom): per sub-room ("data", TotalSubPrice)
 *                 night x rooms x nights, additional guests, cleaning, service fee, taxes,
 *                 security; the top-level amounts are their sums; "selected_sub_rooms" are the
 *                 choices, "multiple_rooms" the listed sub-rooms not chosen yet.
 *                 Taxes: settings.taxes = [{tax_name, percentage}], each a percentage of the
 *                 subtotal (nights, additional guests, cleaning); none when absent.
 *                 Stay discounts come off the total, each a percentage of the nights' price, from
 *                 the listing's rules (as RoomApi answers them on the room page): the
 *                 length_of_stay_rules rule with the longest period (nights) the stay reaches, and
 *                 a last_min_rules rule (the shortest period, in days before check-in, that still
 *                 covers the days left), else an early_bird_rules rule (the longest period the
 *                 days left reach).
 *   postSubroom   request 161: keeps the guests and rooms chosen for one sub-room of a multi-room
 *                 listing (token, room_id, start_date, end_date, sub_room_id, remove_room "0"/"1",
 *                 data = JSON array of {sub_room_name, room_id, sub_room_id, guests, adults,
 *                 childrens, infants, no_of_rooms, selected_rooms}) in "subroom_selections"
 *                 (which HomeApi.clearSubrooms empties), and answers with the price of the stay
 *                 as prePayment1 does for start_date / end_date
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SearchApi {

    private SearchApi() {
    }

    public static void register(ApiStandIn api) {
        api.register("prePayment1", SearchApi::prePayment1);
        api.register("postSubroom", SearchApi::postSubroom);
    }

    // ---------------------------------------------------------------- prePayment1 (163)

    static String prePayment1(ApiStandIn.Request req) {
        JsonObject user = req.requireUser();
        return price(req, user, req.store().listing(req.param("room_id")), req.param("checkin"), req.param("checkout")).toString();
    }

    /** The price of a stay in the shape of model.PrePaymentModel, or a failure answer. */
    static JsonObject price(ApiStandIn.Request req, JsonObject user, JsonObject room, String checkinText, String checkoutText) {
        Store store = req.store();
        if (room == null) {
            return ApiStandIn.fail("Room not found");
        }
        LocalDate checkin = Store.date(checkinText);
        LocalDate checkout = Store.date(checkoutText);
        if (checkin == null || checkout == null || !checkout.isAfter(checkin)) {
            return ApiStandIn.fail("Please choose the check-in and check-out dates");
        }
        boolean multiple = Store.intOf(room, "is_multiple", 0) == 1;
        int adults = req.intParam("adults", 1);
        int children = req.intParam("children", 0);
        int total = req.intParam("total", adults + children);
        if (!multiple && total < 1) {
            return ApiStandIn.fail("At least one guest is needed");
        }
        if (!multiple && total > Store.intOf(room, "accommodates", 1)) {
            return ApiStandIn.fail("This room accommodates " + Store.intOf(room, "accommodates", 1) + " guests");
        }
        int nights = (int) ChronoUnit.DAYS.between(checkin, checkout);
        int minStay = Store.intOf(room, "minimum_stay", 1);
        int maxStay = Store.intOf(room, "maximum_stay", 0);
        if (nights < minStay || (maxStay > 0 && nights > maxStay)) {
            return ApiStandIn.fail("Stay must be between " + minStay + " and " + (maxStay > 0 ? maxStay : nights) + " nights");
        }
        if (!HomeApi.isAvailable(store, room, checkin, checkout)) {
            return ApiStandIn.fail("Room Not available");
        }

        String currency = Store.str(room, "currency_code", Store.str(store.settings(), "default_currency", "USD"));
        String symbol = HomeApi.currencySymbol(store, currency);
        String roomId = Store.str(room, "id");
        String userId = Store.str(user, "id");
        JsonArray data = new JsonArray();
        JsonArray selected = new JsonArray();
        JsonArray others = new JsonArray();
        double perNight;
        Charges sum;
        if (multiple) {
            List<JsonObject> picks = store.where("subroom_selections",
                    s -> userId.equals(Store.str(s, "user_id")) && roomId.equals(Store.str(s, "room_id")));
            if (picks.isEmpty()) {
                return ApiStandIn.fail("Please choose a room");
            }
            perNight = 0;
            sum = new Charges();
            total = 0;
            for (JsonObject pick : picks) {
                JsonObject sub = store.byId("sub_rooms", Store.str(pick, "sub_room_id"));
                if (sub == null) {
                    continue;
                }
                int rooms = Math.max(1, Store.intOf(pick, "selected_rooms", 1));
                int guests = Store.intOf(pick, "guests", 1);
                double night = Store.dbl(sub, "night", 0);
                Charges c = new Charges(store, sub, room, night, rooms, nights, guests);
                c.discount(room, checkin, nights);
                perNight += night * rooms;
                total += guests;
                sum.add(c);
                data.add(c.json(sub, pick, nights, plain(symbol)));
                selected.add(selectedJson(sub, pick, symbol, currency));
            }
            for (JsonObject sub : store.where("sub_rooms", s -> roomId.equals(Store.str(s, "room_id"))
                    && !"Unlisted".equalsIgnoreCase(Store.str(s, "status", "")))) {
                String subId = Store.str(sub, "id");
                if (picks.stream().noneMatch(p -> subId.equals(Store.str(p, "sub_room_id")))) {
                    others.add(otherJson(sub, room, symbol, currency));
                }
            }
        } else {
            perNight = Store.dbl(room, "price", 0);
            sum = new Charges(store, room, room, perNight, 1, nights, total);
            sum.discount(room, checkin, nights);
        }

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
        answer.addProperty("start_date", checkinText);
        answer.addProperty("end_date", checkoutText);
        answer.addProperty("nights_count", nights);
        answer.addProperty("per_night_price", (int) Math.round(perNight));
        answer.addProperty("additional_guest", Store.num(sum.additionalGuest));
        answer.addProperty("cleaning_fee", Store.num(sum.cleaning));
        answer.addProperty("security_fee", Store.num(sum.security));
        answer.addProperty("service_fee", Store.num(sum.service));
        answer.addProperty("tax", Store.num(sum.tax));
        answer.add("tax_details", sum.taxJson());
        sum.discountJson(answer);
        answer.addProperty("total_price", Store.num(sum.total()));
        answer.addProperty("currency_code", currency);
        answer.addProperty("currency_symbol", symbol);
        answer.add("blocked_dates", Store.array(Store.strings(room, "blocked_dates")));
        answer.add("data", data);
        answer.add("selected_sub_rooms", selected);
        answer.add("multiple_rooms", others);
        return answer;
    }

    /**
     * The charges of one room (a listing, or a sub-room booked rooms times) for a stay: a fee the
     * sub-room does not set is its listing's.
     */
    static final class Charges {
        double nightTotal, additionalGuest, cleaning, security, service, tax;
        /** Stay discounts: percentages and whole amounts, as model.PrePaymentModel reads them. */
        int stayPercent, stayAmount, bookedPercent, bookedAmount;
        String stayType = "", bookedType = "";
        final Map<String, double[]> taxes = new LinkedHashMap<>();

        Charges() {
        }

        Charges(Store store, JsonObject sub, JsonObject room, double night, int rooms, int nights, int guests) {
            nightTotal = night * rooms * nights;
            int included = Store.intOf(sub, "guests_included", Store.intOf(room, "guests_included", guests)) * rooms;
            additionalGuest = Math.max(0, guests - included) * fee(sub, room, "additional_guest_fee") * nights;
            cleaning = fee(sub, room, "cleaning_fee");
            security = fee(sub, room, "security_fee");
            double subtotal = nightTotal + additionalGuest + cleaning;
            service = Math.round(subtotal * Store.dbl(store.settings(), "service_fee_percent", 0)) / 100.0;
            JsonArray rates = store.settings().has("taxes") && store.settings().get("taxes").isJsonArray()
                    ? store.settings().getAsJsonArray("taxes") : new JsonArray();
            for (JsonElement e : rates) {
                JsonObject rate = e.getAsJsonObject();
                double percent = Store.dbl(rate, "percentage", 0);
                double amount = Math.round(subtotal * percent) / 100.0;
                taxes.put(Store.str(rate, "tax_name", ""), new double[]{amount, percent});
                tax += amount;
            }
        }

        static double fee(JsonObject sub, JsonObject room, String key) {
            return Store.dbl(sub, key, Store.dbl(room, key, 0));
        }

        /** The listing's rules that apply to a stay of this many nights from checkin (see above). */
        void discount(JsonObject room, LocalDate checkin, int nights) {
            long daysLeft = ChronoUnit.DAYS.between(LocalDate.now(), checkin);
            JsonObject stay = rule(room, "length_of_stay_rules", nights, false);
            JsonObject lastMin = rule(room, "last_min_rules", daysLeft, true);
            JsonObject booked = lastMin != null ? lastMin : rule(room, "early_bird_rules", daysLeft, false);
            if (stay != null) {
                stayType = "length_of_stay";
                stayPercent = Store.intOf(stay, "discount", 0);
                stayAmount = (int) Math.round(nightTotal * stayPercent / 100);
            }
            if (booked != null) {
                bookedType = booked == lastMin ? "last_min" : "early_bird";
                bookedPercent = Store.intOf(booked, "discount", 0);
                bookedAmount = (int) Math.round(nightTotal * bookedPercent / 100);
            }
        }

        /** The rule with the longest period up to value or, within, the shortest period from value. */
        static JsonObject rule(JsonObject room, String key, long value, boolean within) {
            JsonObject best = null;
            for (JsonElement e : RoomApi.rules(room, key)) {
                JsonObject r = e.getAsJsonObject();
                int period = Store.intOf(r, "period", -1);
                boolean applies = period >= 0 && (within ? period >= value : period <= value);
                int bestPeriod = best == null ? 0 : Store.intOf(best, "period", 0);
                if (applies && (best == null || (within ? period < bestPeriod : period > bestPeriod))) {
                    best = r;
                }
            }
            return best;
        }

        void discountJson(JsonObject o) {
            o.addProperty("length_of_stay_discount", stayPercent);
            o.addProperty("length_of_stay_discount_price", stayAmount);
            o.addProperty("length_of_stay_type", stayType);
            o.addProperty("booked_period_discount", bookedPercent);
            o.addProperty("booked_period_discount_price", bookedAmount);
            o.addProperty("booked_period_type", bookedType);
        }

        double total() {
            return nightTotal + additionalGuest + cleaning + service + tax + security - stayAmount - bookedAmount;
        }

        void add(Charges c) {
            nightTotal += c.nightTotal;
            additionalGuest += c.additionalGuest;
            cleaning += c.cleaning;
            security += c.security;
            service += c.service;
            tax += c.tax;
            stayAmount += c.stayAmount;
            bookedAmount += c.bookedAmount;
            stayPercent = c.stayPercent;
            bookedPercent = c.bookedPercent;
            stayType = c.stayType;
            bookedType = c.bookedType;
            c.taxes.forEach((name, t) -> taxes.merge(name, t.clone(), (a, b) -> new double[]{a[0] + b[0], a[1]}));
        }

        JsonArray taxJson() {
            JsonArray out = new JsonArray();
            taxes.forEach((name, t) -> {
                JsonObject o = new JsonObject();
                o.addProperty("tax_name", name);
                o.addProperty("amount", Store.num(t[0]));
                o.addProperty("percentage", Store.num(t[1]));
                out.add(o);
            });
            return out;
        }

        /** One sub-room's part of the stay, in the shape of previewsubroom.TotalSubPrice. */
        JsonObject json(JsonObject sub, JsonObject pick, int nights, String symbol) {
            JsonObject o = new JsonObject();
            o.addProperty("name", Store.str(sub, "name", ""));
            o.addProperty("room_name", Store.str(sub, "name", ""));
            o.addProperty("per_night_price", Store.num(Store.dbl(sub, "night", 0)));
            o.addProperty("number_of_rooms", String.valueOf(Math.max(1, Store.intOf(pick, "selected_rooms", 1))));
            o.addProperty("nights_count", String.valueOf(nights));
            o.addProperty("number_of_guests", Store.str(pick, "guests", "1"));
            o.addProperty("adults", Store.str(pick, "adults", "1"));
            o.addProperty("childrens", Store.str(pick, "childrens", "0"));
            o.addProperty("infants", Store.str(pick, "infants", "0"));
            o.addProperty("additional_guest", Store.num(additionalGuest));
            o.addProperty("cleaning_fee", Store.num(cleaning));
            o.addProperty("security_fee", Store.num(security));
            o.addProperty("service_fee", Store.num(service));
            o.addProperty("host_fee", "0");
            o.addProperty("tax", Store.num(tax));
            o.add("tax_details", taxJson());
            discountJson(o);
            o.addProperty("payment_total", Store.num(total()));
            o.addProperty("currency_symbol", symbol);
            o.addProperty("room_thumb_image", "");
            return o;
        }
    }

    /** The currency symbol as text ("&#36;" gives "$"): the sub-room price rows show it as it comes. */
    static String plain(String symbol) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("&#(\\d+);").matcher(symbol);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            m.appendReplacement(out, java.util.regex.Matcher.quoteReplacement(new String(Character.toChars(Integer.parseInt(m.group(1))))));
        }
        m.appendTail(out);
        return out.toString();
    }

    /** A chosen sub-room, in the shape of previewsubroom.SelectedSubroom. */
    private static JsonObject selectedJson(JsonObject sub, JsonObject pick, String symbol, String currency) {
        JsonObject o = new JsonObject();
        o.addProperty("sub_room_id", Store.str(sub, "id"));
        o.addProperty("sub_room_name", Store.str(sub, "name", ""));
        o.addProperty("name", Store.str(sub, "name", ""));
        o.addProperty("room_id", Store.str(sub, "room_id"));
        o.addProperty("adults", Store.str(pick, "adults", "1"));
        o.addProperty("childrens", Store.str(pick, "childrens", "0"));
        o.addProperty("infants", Store.str(pick, "infants", "0"));
        o.addProperty("selected_guests", Store.str(pick, "guests", "1"));
        o.addProperty("available_rooms_count", String.valueOf(Store.intOf(sub, "number_of_rooms", 1)));
        o.addProperty("selected_rooms", String.valueOf(Math.max(1, Store.intOf(pick, "selected_rooms", 1))));
        o.addProperty("no_of_guest", String.valueOf(Store.intOf(sub, "accommodates", 1)));
        o.addProperty("bedrooms", String.valueOf(Store.intOf(sub, "bedrooms", 0)));
        o.addProperty("bathrooms", Store.num(Store.dbl(sub, "bathrooms", 0)));
        o.addProperty("room_price", Store.intOf(sub, "night", 0));
        o.addProperty("currency_code", currency);
        o.addProperty("currency_symbol", symbol);
        return o;
    }

    /** A listed sub-room not chosen yet, in the shape of previewsubroom.MultipleSubroom. */
    private static JsonObject otherJson(JsonObject sub, JsonObject room, String symbol, String currency) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.str(sub, "id"));
        o.addProperty("name", Store.str(sub, "name", ""));
        o.addProperty("room_id", Store.str(room, "id"));
        o.addProperty("number_of_rooms", String.valueOf(Store.intOf(sub, "number_of_rooms", 1)));
        o.addProperty("accommodates", String.valueOf(Store.intOf(sub, "accommodates", 1)));
        o.addProperty("bedrooms", String.valueOf(Store.intOf(sub, "bedrooms", 0)));
        o.addProperty("bathrooms", Store.num(Store.dbl(sub, "bathrooms", 0)));
        o.addProperty("room_price", Store.num(Store.dbl(sub, "night", 0)));
        o.addProperty("currency_code", currency);
        o.addProperty("currency_symbol", symbol);
        return o;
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
            return selections(req, user, room, "Sub room removed");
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
            JsonObject sub = store.byId("sub_rooms", itemSubRoom);
            if (sub == null || !roomId.equals(Store.str(sub, "room_id")) || "Unlisted".equalsIgnoreCase(Store.str(sub, "status", ""))) {
                return ApiStandIn.fail("Room not found").toString();
            }
            int rooms = Math.max(1, Store.intOf(item, "selected_rooms", 1));
            if (rooms > Store.intOf(sub, "number_of_rooms", 1)) {
                return ApiStandIn.fail("Only " + Store.intOf(sub, "number_of_rooms", 1) + " rooms are available").toString();
            }
            if (guests > Store.intOf(sub, "accommodates", 1) * rooms) {
                return ApiStandIn.fail("This room accommodates " + Store.intOf(sub, "accommodates", 1) * rooms + " guests").toString();
            }
            // A sub-room chosen again keeps its place in the list.
            JsonObject record = store.first("subroom_selections", s -> userId.equals(Store.str(s, "user_id"))
                    && roomId.equals(Store.str(s, "room_id")) && itemSubRoom.equals(Store.str(s, "sub_room_id")));
            if (record == null) {
                record = store.add("subroom_selections", new JsonObject());
            }
            record.addProperty("user_id", userId);
            record.addProperty("room_id", roomId);
            record.addProperty("sub_room_id", itemSubRoom);
            record.addProperty("sub_room_name", Store.str(sub, "name", ""));
            record.addProperty("start_date", req.param("start_date"));
            record.addProperty("end_date", req.param("end_date"));
            record.addProperty("guests", guests);
            record.addProperty("adults", adults);
            record.addProperty("childrens", children);
            record.addProperty("infants", Store.intOf(item, "infants", 0));
            record.addProperty("no_of_rooms", Store.str(item, "no_of_rooms", "1"));
            record.addProperty("selected_rooms", rooms);
        }
        return selections(req, user, room, "Sub room updated");
    }

    /** The answer of postSubroom: the price of the stay with this user's sub-rooms. */
    private static String selections(ApiStandIn.Request req, JsonObject user, JsonObject room, String message) {
        JsonObject answer = price(req, user, room, req.param("start_date"), req.param("end_date"));
        if ("1".equals(Store.str(answer, "status_code"))) {
            answer.addProperty("success_message", message);
        }
        return answer.toString();
    }
}

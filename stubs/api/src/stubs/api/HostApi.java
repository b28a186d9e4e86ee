/*
 * Host side, listings, listing steps, calendar and reservations: handlers of the API stand-in
 * (see ApiStandIn).
 *
 *   reservationDetail                 the signed-in host's reservations, one page (Host_home_model)
 *   listingDetail                     the host's listings, listed and unlisted (HostListingModel)
 *   roomListCalendar                  calendar of every listing of the host (HostCalendarModel)
 *   subRoomsBlockedDateListCalendar   calendar of one sub-room (HostCalendarModel, one entry)
 *   updateListCalendar                blocks / opens dates of a listing (updateModel)
 *   subRoomNewUpdateCalendar          blocks / opens rooms of a sub-room on dates (updateModel)
 *   updateTitledescription            listing title
 *   updateDescription                 listing summary
 *   updateSubDescription              sub-room title and / or summary
 *   addRoomsprice                     listing nightly price (and currency)
 *   UpdatesubRoomPrice                sub-room nightly price (and currency)
 *   currencyList                      the currencies a listing can be priced in (CurrencyResult)
 *   updateRoomCurrency                listing currency, price converted (CurrencyModel)
 *   updateSubRoomCurrency             sub-room currency, price converted (CurrencyModel)
 *   updateHouseRules                  listing house rules
 *   updateBookingType                 listing booking type (instant book or request to book)
 *   updateRoomLocation                listing address and position
 *   uploadRoomImage / subRoomImageUpload            adds a photo (ImageResponse)
 *   removeUploadedImage / removeSubRoomUploadedImage removes photos (RemoveImageResult)
 *
 * Dates are stored as yyyy-MM-dd ("blocked_dates" of a listing; "blocked_rooms" {date: rooms} of
 * a sub-room) and sent as dd-MM-yyyy. Photo ids are derived from the owner's id and the photo's
 * position (id * 100 + position, as HostRoomsApi does for sub-rooms).
 */
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

public final class HostApi {

    private HostApi() {
    }

    static final DateTimeFormatter APP_DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy", Locale.ENGLISH);

    public static void register(ApiStandIn api) {
        api.register("reservationDetail", HostApi::reservationDetail);
        api.register("listingDetail", HostApi::listingDetail);
        api.register("roomListCalendar", HostApi::roomListCalendar);
        api.register("subRoomsBlockedDateListCalendar", HostApi::subRoomsBlockedDateListCalendar);
        api.register("updateListCalendar", HostApi::updateListCalendar);
        api.register("subRoomNewUpdateCalendar", HostApi::subRoomNewUpdateCalendar);
        api.register("updateTitledescription", HostApi::updateTitledescription);
        api.register("updateDescription", HostApi::updateDescription);
        api.register("updateSubDescription", HostApi::updateSubDescription);
        api.register("addRoomsprice", HostApi::addRoomsprice);
        api.register("UpdatesubRoomPrice", HostApi::updatesubRoomPrice);
        api.register("currencyList", HostApi::currencyList);
        api.register("updateRoomCurrency", HostApi::updateRoomCurrency);
        api.register("updateSubRoomCurrency", HostApi::updateSubRoomCurrency);
        api.register("updateHouseRules", HostApi::updateHouseRules);
        api.register("updateBookingType", HostApi::updateBookingType);
        api.register("updateRoomLocation", HostApi::updateRoomLocation);
        api.register("uploadRoomImage", HostApi::uploadRoomImage);
        api.register("subRoomImageUpload", HostApi::subRoomImageUpload);
        api.register("removeUploadedImage", HostApi::removeUploadedImage);
        api.register("removeSubRoomUploadedImage", HostApi::removeSubRoomUploadedImage);
    }

    // ---------------------------------------------------------------- helpers

    private static String fail(String message) {
        return ApiStandIn.fail(message).toString();
    }

    private static JsonArray arrayOf(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static JsonObject objectOf(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || !e.isJsonObject()) {
            JsonObject created = new JsonObject();
            o.add(key, created);
            return created;
        }
        return e.getAsJsonObject();
    }

    /** The listing room_id of the signed-in host, or null. */
    static JsonObject ownListing(ApiStandIn.Request req, JsonObject user, String roomId) {
        JsonObject listing = req.store().listing(roomId);
        if (listing == null || !Store.str(user, "id").equals(Store.str(listing, "host_id"))) {
            return null;
        }
        return listing;
    }

    /** The sub-room subRoomId of one of the host's listings (its listing must be the host's), or null. */
    static JsonObject ownSubRoom(ApiStandIn.Request req, JsonObject user, String subRoomId) {
        if (subRoomId == null || subRoomId.isEmpty()) {
            return null;
        }
        JsonObject sub = req.store().byId("sub_rooms", subRoomId);
        if (sub == null || ownListing(req, user, Store.str(sub, "room_id")) == null) {
            return null;
        }
        return sub;
    }

    static String symbol(Store store, String code) {
        return HomeApi.currencySymbol(store, code);
    }

    static double rate(Store store, String code) {
        JsonObject c = store.first("currencies", o -> code != null && code.equalsIgnoreCase(Store.str(o, "code")));
        return c == null ? 1.0 : Store.dbl(c, "rate", 1.0);
    }

    static boolean knownCurrency(Store store, String code) {
        return code != null && store.first("currencies", o -> code.equalsIgnoreCase(Store.str(o, "code"))) != null;
    }

    /** A price text as a whole positive number, or -1. */
    static int price(String text) {
        try {
            double value = Double.parseDouble(text.trim());
            return value > 0 ? (int) Math.round(value) : -1;
        } catch (Exception e) {
            return -1;
        }
    }

    /** Converts amount from one currency to another (rates per USD), rounded. */
    static int convert(Store store, int amount, String from, String to) {
        double usd = amount / rate(store, from);
        return (int) Math.round(usd * rate(store, to));
    }

    static String appDate(LocalDate date) {
        return date.format(APP_DATE);
    }

    /** Setup steps still missing: title, summary, price, photo, location. */
    static int remainingSteps(JsonObject listing) {
        int steps = 0;
        if (Store.str(listing, "name", "").isEmpty()) steps++;
        if (Store.str(listing, "summary", "").isEmpty()) steps++;
        if (Store.intOf(listing, "price", 0) <= 0) steps++;
        if (arrayOf(listing, "photos").size() == 0) steps++;
        if (Store.str(listing, "latitude", "").isEmpty()) steps++;
        return steps;
    }

    static boolean isListed(JsonObject listing) {
        return "Listed".equalsIgnoreCase(Store.str(listing, "status", "")) && remainingSteps(listing) == 0;
    }

    /** Reserved nights (check-in .. check-out - 1) of active reservations of a listing, as dd-MM-yyyy. */
    static JsonArray reservedDates(Store store, JsonObject listing, String subRoomId) {
        TreeSet<LocalDate> days = new TreeSet<>();
        for (JsonObject r : store.where("reservations", r -> Store.str(r, "room_id").equals(Store.str(listing, "id")))) {
            String status = Store.str(r, "status", "");
            if (status.equalsIgnoreCase("Cancelled") || status.equalsIgnoreCase("Declined") || status.equalsIgnoreCase("Expired")) {
                continue;
            }
            if (subRoomId != null && r.has("sub_room_id") && !subRoomId.equals(Store.str(r, "sub_room_id"))) {
                continue;
            }
            LocalDate in = Store.date(Store.str(r, "checkin"));
            LocalDate out = Store.date(Store.str(r, "checkout"));
            if (in == null || out == null) continue;
            for (LocalDate d = in; d.isBefore(out); d = d.plusDays(1)) days.add(d);
        }
        JsonArray a = new JsonArray();
        for (LocalDate d : days) a.add(appDate(d));
        return a;
    }

    static JsonArray blockedDates(JsonObject listing) {
        TreeSet<LocalDate> days = new TreeSet<>();
        for (String s : Store.strings(listing, "blocked_dates")) {
            LocalDate d = Store.date(s);
            if (d != null) days.add(d);
        }
        JsonArray a = new JsonArray();
        for (LocalDate d : days) a.add(appDate(d));
        return a;
    }

    /** Sub-room dates on which every room is blocked, as dd-MM-yyyy. */
    static JsonArray subRoomBlockedDates(JsonObject sub) {
        int rooms = Math.max(1, Store.intOf(sub, "number_of_rooms", 1));
        TreeSet<LocalDate> days = new TreeSet<>();
        for (Map.Entry<String, JsonElement> e : objectOf(sub, "blocked_rooms").entrySet()) {
            LocalDate d = Store.date(e.getKey());
            if (d != null && e.getValue().getAsInt() >= rooms) days.add(d);
        }
        JsonArray a = new JsonArray();
        for (LocalDate d : days) a.add(appDate(d));
        return a;
    }

    static JsonArray spotsLeft(JsonObject sub) {
        int rooms = Math.max(1, Store.intOf(sub, "number_of_rooms", 1));
        TreeSet<String> keys = new TreeSet<>(objectOf(sub, "blocked_rooms").keySet());
        JsonArray a = new JsonArray();
        for (String key : keys) {
            LocalDate d = Store.date(key);
            if (d == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("date", appDate(d));
            o.addProperty("count", String.valueOf(Math.max(0, rooms - objectOf(sub, "blocked_rooms").get(key).getAsInt())));
            a.add(o);
        }
        return a;
    }

    /** The dd-MM-yyyy dates of a comma list; null if one cannot be read. */
    static List<LocalDate> dates(String csv) {
        List<LocalDate> out = new ArrayList<>();
        if (csv == null || csv.trim().isEmpty()) return out;
        for (String part : csv.split(",")) {
            LocalDate d = Store.date(part.trim());
            if (d == null) return null;
            out.add(d);
        }
        return out;
    }

    static JsonArray photoIds(JsonObject owner) {
        JsonArray ids = new JsonArray();
        int n = arrayOf(owner, "photos").size();
        for (int i = 0; i < n; i++) ids.add(String.valueOf(Store.intOf(owner, "id", 0) * 100 + i + 1));
        return ids;
    }

    static JsonArray photoUrls(ApiStandIn.Request req, JsonObject owner) {
        JsonArray urls = new JsonArray();
        for (String p : Store.strings(owner, "photos")) urls.add(req.url(p));
        return urls;
    }

    // ---------------------------------------------------------------- reservations

    static String reservationDetail(ApiStandIn.Request req) {
        JsonObject user = req.requireUser();
        Store store = req.store();
        String hostId = Store.str(user, "id");
        List<JsonObject> all = new ArrayList<>(store.where("reservations", r -> hostId.equals(Store.str(r, "host_id"))));
        if (all.isEmpty()) {
            return fail("No reservations found");
        }
        all.sort(Comparator.comparing((JsonObject r) -> Store.str(r, "checkin", "")).reversed());
        int size = Math.max(1, Store.intOf(store.settings(), "page_size", 10));
        int totalPage = (all.size() + size - 1) / size;
        int page = req.intParam("page", 1);
        if (page < 1 || page > totalPage) {
            return fail("No more reservations");
        }
        JsonArray data = new JsonArray();
        for (JsonObject r : all.subList((page - 1) * size, Math.min(all.size(), page * size))) {
            JsonObject room = store.listing(Store.str(r, "room_id"));
            JsonObject guest = store.user(Store.str(r, "guest_id"));
            JsonObject o = new JsonObject();
            o.addProperty("reservation_id", Store.str(r, "id"));
            o.addProperty("room_id", Store.str(r, "room_id"));
            o.addProperty("room_name", room == null ? "" : Store.str(room, "name", ""));
            o.addProperty("room_location", room == null ? "" : Store.str(room, "city", "") + ", " + Store.str(room, "country", ""));
            o.addProperty("guest_user_id", Store.str(r, "guest_id"));
            o.addProperty("guest_user_name", guest == null ? "" : Store.str(guest, "first_name", ""));
            o.addProperty("guest_thumb_image", guest == null ? "" : req.url(Store.str(guest, "profile_image", "")));
            LocalDate in = Store.date(Store.str(r, "checkin"));
            LocalDate out = Store.date(Store.str(r, "checkout"));
            o.addProperty("checkin", in == null ? "" : appDate(in));
            o.addProperty("checkout", out == null ? "" : appDate(out));
            o.addProperty("guest_count", Store.str(r, "guests", "1"));
            o.addProperty("reservation_status", Store.str(r, "status", ""));
            String code = Store.str(r, "currency_code", "USD");
            o.addProperty("currency_symbol", symbol(store, code));
            o.addProperty("total_cost", Store.num(Store.dbl(r, "total", 0)));
            o.addProperty("payout_price", Store.num(Store.dbl(r, "subtotal", 0) + Store.dbl(r, "cleaning_fee", 0)));
            data.add(o);
        }
        JsonObject answer = ApiStandIn.ok("Listed successfully");
        answer.addProperty("total_page", String.valueOf(totalPage));
        answer.addProperty("total_count", String.valueOf(all.size()));
        answer.add("data", data);
        return answer.toString();
    }

    // ---------------------------------------------------------------- listings

    /** One listing in the shape of HostListedModel / ListData. */
    static JsonObject listingJson(ApiStandIn.Request req, JsonObject listing) {
        Store store = req.store();
        JsonObject o = new JsonObject();
        String code = Store.str(listing, "currency_code", "USD");
        o.addProperty("room_id", Store.str(listing, "id"));
        o.addProperty("room_name", Store.str(listing, "name", ""));
        o.addProperty("room_title", Store.str(listing, "name", ""));
        o.addProperty("room_description", Store.str(listing, "summary", ""));
        o.addProperty("room_type", HomeApi.roomTypeName(store, listing));
        JsonObject propertyType = store.byId("property_types", Store.str(listing, "property_type_id"));
        o.addProperty("property_type", propertyType == null ? "" : Store.str(propertyType, "name", ""));
        o.addProperty("home_type", propertyType == null ? "" : Store.str(propertyType, "name", ""));
        o.addProperty("room_price", Store.str(listing, "price", "0"));
        o.addProperty("room_currency_code", code);
        o.addProperty("room_currency_symbol", symbol(store, code));
        o.addProperty("cleaning_fee", Store.str(listing, "cleaning_fee", "0"));
        o.addProperty("security_deposit", Store.str(listing, "security_fee", "0"));
        o.addProperty("additional_guests_fee", Store.str(listing, "additional_guest_fee", "0"));
        o.addProperty("for_each_guest_after", Store.str(listing, "guests_included", "1"));
        o.addProperty("weekend_pricing", Store.str(listing, "weekend_price", "0"));
        o.addProperty("weekly_price", Store.str(listing, "weekly_price", "0"));
        o.addProperty("monthly_price", Store.str(listing, "monthly_price", "0"));
        o.addProperty("max_guest_count", Store.str(listing, "accommodates", "1"));
        o.addProperty("bedroom_count", Store.str(listing, "bedrooms", "0"));
        o.addProperty("beds_count", Store.str(listing, "beds", "0"));
        o.addProperty("bathrooms_count", Store.str(listing, "bathrooms", "0"));
        o.addProperty("additional_rules_msg", Store.str(listing, "house_rules", ""));
        o.addProperty("booking_type", "Yes".equalsIgnoreCase(Store.str(listing, "instant_book", "")) ? "instant_book" : "request_to_book");
        o.addProperty("policy_type", Store.str(listing, "cancel_policy", "Flexible"));
        o.addProperty("city", Store.str(listing, "city", ""));
        o.addProperty("state", Store.str(listing, "state", ""));
        o.addProperty("country", Store.str(listing, "country", ""));
        o.addProperty("street_address", Store.str(listing, "address", ""));
        o.addProperty("street_name", Store.str(listing, "address", ""));
        o.addProperty("zip", Store.str(listing, "zip", ""));
        o.addProperty("latitude", Store.str(listing, "latitude", ""));
        o.addProperty("longitude", Store.str(listing, "longitude", ""));
        String location = Store.str(listing, "city", "").isEmpty() ? "" : Store.str(listing, "city", "") + ", " + Store.str(listing, "country", "");
        o.addProperty("room_location_name", location);
        o.addProperty("room_location", location);
        o.addProperty("amenities", String.join(",", Store.strings(listing, "amenities")));
        int steps = remainingSteps(listing);
        o.addProperty("remaining_steps", String.valueOf(steps));
        o.addProperty("room_status", isListed(listing) ? "Listed" : (steps == 0 ? "Unlisted" : "Pending"));
        o.addProperty("is_list_enabled", isListed(listing) ? "Yes" : "No");
        o.add("room_thumb_images", photoUrls(req, listing));
        o.add("room_image_id", photoIds(listing));
        JsonArray subRooms = new JsonArray();
        for (JsonObject sub : store.where("sub_rooms", s -> Store.str(s, "room_id").equals(Store.str(listing, "id")))) {
            subRooms.add(HostRoomsApi.subRoomJson(req, sub));
        }
        if (subRooms.size() > 0) {
            o.add("multiple_rooms", subRooms);
        }
        o.add("availability_rules_options", arrayOf(listing, "availability_rules"));
        o.add("length_of_stay_rules", arrayOf(listing, "length_of_stay_rules"));
        o.add("early_bird_rules", arrayOf(listing, "early_bird_rules"));
        o.add("last_min_rules", arrayOf(listing, "last_min_rules"));
        JsonArray stayOptions = new JsonArray();
        for (int nights : new int[]{7, 14, 28}) {
            JsonObject option = new JsonObject();
            option.addProperty("nights", String.valueOf(nights));
            option.addProperty("text", nights + " nights");
            stayOptions.add(option);
        }
        o.add("length_of_stay_options", stayOptions);
        return o;
    }

    static String listingDetail(ApiStandIn.Request req) {
        JsonObject user = req.requireUser();
        Store store = req.store();
        String hostId = Store.str(user, "id");
        List<JsonObject> own = store.where("listings", l -> hostId.equals(Store.str(l, "host_id")));
        if (own.isEmpty()) {
            return fail("No listings found");
        }
        JsonArray listed = new JsonArray();
        JsonArray unlisted = new JsonArray();
        JsonArray multipleRooms = new JsonArray();
        for (JsonObject listing : own) {
            JsonObject json = listingJson(req, listing);
            (isListed(listing) ? listed : unlisted).add(json);
            if (json.has("multiple_rooms")) {
                multipleRooms.addAll(json.getAsJsonArray("multiple_rooms"));
            }
        }
        JsonObject answer = ApiStandIn.ok("Listed successfully");
        answer.add("listed", listed);
        answer.add("unlisted", unlisted);
        if (multipleRooms.size() > 0) {
            answer.add("multiple_rooms", multipleRooms);
        }
        return answer.toString();
    }

    // ---------------------------------------------------------------- calendar

    static JsonObject calendarJson(ApiStandIn.Request req, JsonObject listing) {
        Store store = req.store();
        String code = Store.str(listing, "currency_code", "USD");
        JsonObject o = new JsonObject();
        o.addProperty("room_id", Store.str(listing, "id"));
        o.addProperty("room_name", Store.str(listing, "name", ""));
        o.addProperty("room_type", HomeApi.roomTypeName(store, listing));
        JsonObject propertyType = store.byId("property_types", Store.str(listing, "property_type_id"));
        o.addProperty("property_type_name", propertyType == null ? "" : Store.str(propertyType, "name", ""));
        o.addProperty("room_currency_symbol", symbol(store, code));
        o.addProperty("room_currency_code", code);
        o.addProperty("room_price", Store.str(listing, "price", "0"));
        o.addProperty("nightly_price", Store.str(listing, "price", "0"));
        o.addProperty("room_count", Store.str(listing, "number_of_rooms", "1"));
        o.addProperty("remaining_steps", String.valueOf(remainingSteps(listing)));
        JsonArray thumbs = photoUrls(req, listing);
        if (thumbs.size() == 0) thumbs.add(req.url("images/no_photo.png"));
        o.add("room_thumb_images", thumbs);
        o.add("reserved_dates", reservedDates(store, listing, null));
        o.add("blocked_dates", blockedDates(listing));
        int multiple = Store.intOf(listing, "is_multiple", 0);
        o.addProperty("is_multiple", multiple);
        JsonArray subRooms = new JsonArray();
        for (JsonObject sub : store.where("sub_rooms", s -> Store.str(s, "room_id").equals(Store.str(listing, "id")))) {
            JsonObject s = new JsonObject();
            s.addProperty("id", Store.intOf(sub, "id", 0));
            s.addProperty("room_id", Store.intOf(sub, "room_id", 0));
            s.addProperty("name", Store.str(sub, "name", ""));
            s.add("multiple_room_image_id", photoIds(sub));
            JsonArray subThumbs = photoUrls(req, sub);
            if (subThumbs.size() == 0) subThumbs.add(req.url("images/no_photo.png"));
            s.add("multiple_room_thumb_images", subThumbs);
            JsonObject type = store.byId("room_types", Store.str(sub, "room_type_id"));
            s.addProperty("room_type", type == null ? "" : Store.str(type, "name", ""));
            s.addProperty("room_price", Store.intOf(sub, "night", 0));
            String subCode = Store.str(sub, "currency_code", code);
            s.addProperty("room_currency_symbol", symbol(store, subCode));
            s.addProperty("room_currency_code", subCode);
            subRooms.add(s);
        }
        o.add("multiple_rooms", subRooms);
        o.add("spots_left", new JsonArray());
        return o;
    }

    static String roomListCalendar(ApiStandIn.Request req) {
        JsonObject user = req.requireUser();
        String hostId = Store.str(user, "id");
        List<JsonObject> own = req.store().where("listings", l -> hostId.equals(Store.str(l, "host_id")));
        if (own.isEmpty()) {
            return fail("No listings found");
        }
        JsonArray data = new JsonArray();
        for (JsonObject listing : own) data.add(calendarJson(req, listing));
        JsonObject answer = ApiStandIn.ok("Listed successfully");
        answer.add("data", data);
        return answer.toString();
    }

    static JsonObject subRoomCalendarJson(ApiStandIn.Request req, JsonObject listing, JsonObject sub) {
        Store store = req.store();
        String code = Store.str(sub, "currency_code", Store.str(listing, "currency_code", "USD"));
        JsonObject o = new JsonObject();
        o.addProperty("room_id", Store.str(listing, "id"));
        o.addProperty("room_name", Store.str(sub, "name", ""));
        JsonObject type = store.byId("room_types", Store.str(sub, "room_type_id"));
        o.addProperty("room_type", type == null ? "" : Store.str(type, "name", ""));
        JsonObject propertyType = store.byId("property_types", Store.str(listing, "property_type_id"));
        o.addProperty("property_type_name", propertyType == null ? "" : Store.str(propertyType, "name", ""));
        o.addProperty("room_currency_symbol", symbol(store, code));
        o.addProperty("room_currency_code", code);
        o.addProperty("room_price", String.valueOf(Store.intOf(sub, "night", 0)));
        o.addProperty("nightly_price", String.valueOf(Store.intOf(sub, "night", 0)));
        o.addProperty("room_count", String.valueOf(Math.max(1, Store.intOf(sub, "number_of_rooms", 1))));
        o.addProperty("remaining_steps", "Listed".equalsIgnoreCase(HostRoomsApi.subRoomStatus(sub)) ? "0" : "1");
        JsonArray thumbs = photoUrls(req, sub);
        if (thumbs.size() == 0) thumbs.add(req.url("images/no_photo.png"));
        o.add("room_thumb_images", thumbs);
        o.add("reserved_dates", reservedDates(store, listing, Store.str(sub, "id")));
        o.add("blocked_dates", subRoomBlockedDates(sub));
        o.addProperty("is_multiple", 1);
        o.add("multiple_rooms", new JsonArray());
        o.add("spots_left", spotsLeft(sub));
        return o;
    }

    static String subRoomsBlockedDateListCalendar(ApiStandIn.Request req) {
        JsonObject user = req.requireUser();
        JsonObject listing = ownListing(req, user, req.param("room_id"));
        JsonObject sub = listing == null ? null : ownSubRoom(req, user, req.param("sub_room_id"));
        if (sub == null || !Store.str(sub, "room_id").equals(Store.str(listing, "id"))) {
            return fail("Room not found");
        }
        JsonObject answer = ApiStandIn.ok("Listed successfully");
        JsonArray data = new JsonArray();
        data.add(subRoomCalendarJson(req, listing, sub));
        answer.add("data", data);
        return answer.toString();
    }

    /** Checks the "Yes"/"No" status and the dates of a calendar update; an error text or null. */
    static String calendarError(String status, List<LocalDate> days) {
        if (!"Yes".equalsIgnoreCase(status) && !"No".equalsIgnoreCase(status)) {
            return "Invalid status";
        }
        if (days == null || days.isEmpty()) {
            return "Please select the dates";
        }
        LocalDate today = LocalDate.now();
        for (LocalDate d : days) {
            if (d.isBefore(today)) return "Past dates cannot be changed";
        }
        return null;
    }

    static String updateListCalendar(ApiStandIn.Request req) {
        JsonObject user = req.requireUser();
        JsonObject listing = ownListing(req, user, req.param("room_id"));
        if (listing == null) {
            return fail("Room not found");
        }
        List<LocalDate> days = dates(req.param("dates"));
        String status = req.param("status", "");
        String error = calendarError(status, days);
        if (error != null) {
            return fail(error);
        }
        JsonArray reserved = reservedDates(req.store(), listing, null);
        TreeSet<String> blocked = new TreeSet<>(Store.strings(listing, "blocked_dates"));
        for (LocalDate d : days) {
            if (reserved.contains(new com.google.gson.JsonPrimitive(appDate(d)))) {
                return fail("Reserved dates cannot be changed");
            }
            if ("No".equalsIgnoreCase(status)) blocked.add(d.toString());
            else blocked.remove(d.toString());
        }
        listing.add("blocked_dates", Store.array(new ArrayList<>(blocked)));
        int price = price(req.param("price", ""));
        if (price > 0) {
            listing.addProperty("price", price);
        }
        JsonObject answer = ApiStandIn.ok("Calendar updated successfully");
        answer.addProperty("nightly_price", Store.str(listing, "price", "0"));
        answer.add("blocked_dates", blockedDates(listing));
        answer.add("reserved_dates", reserved);
        return answer.toString();
    }

    static String subRoomNewUpdateCalendar(ApiStandIn.Request req) {
        JsonObject user = req.requireUser();
        JsonObject listing = ownListing(req, user, req.param("room_id"));
        JsonObject sub = listing == null ? null : ownSubRoom(req, user, req.param("sub_room_id"));
        if (sub == null || !Store.str(sub, "room_id").equals(Store.str(listing, "id"))) {
            return fail("Room not found");
        }
        List<LocalDate> days = dates(req.param("dates"));
        String status = req.param("status", "");
        String error = calendarError(status, days);
        if (error != null) {
            return fail(error);
        }
        int rooms = Math.max(1, Store.intOf(sub, "number_of_rooms", 1));
        int count = req.intParam("night_price", 1);
        if (count < 1 || count > rooms) {
            return fail("Please select the number of rooms");
        }
        JsonObject blockedRooms = objectOf(sub, "blocked_rooms");
        for (LocalDate d : days) {
            String key = d.toString();
            int now = blockedRooms.has(key) ? blockedRooms.get(key).getAsInt() : 0;
            int next = "No".equalsIgnoreCase(status) ? Math.min(rooms, now + count) : Math.max(0, now - count);
            if (next == 0) blockedRooms.remove(key);
            else blockedRooms.addProperty(key, next);
        }
        int price = price(req.param("price", ""));
        if (price > 0) {
            sub.addProperty("night", price);
        }
        JsonObject answer = ApiStandIn.ok("Calendar updated successfully");
        answer.addProperty("nightly_price", String.valueOf(Store.intOf(sub, "night", 0)));
        answer.add("blocked_dates", subRoomBlockedDates(sub));
        answer.add("reserved_dates", reservedDates(req.store(), listing, Store.str(sub, "id")));
        answer.add("spots_left", spotsLeft(sub));
        return answer.toString();
    }

    // ---------------------------------------------------------------- title, summary, rules

    static String updateTitledescription(ApiStandIn.Request req) {
        JsonObject user = req.requireUser();
        JsonObject listing = ownListing(req, user, req.param("room_id"));
        if (listing == null) {
            return fail("Room not found");
        }
        String title = req.param("title", "").trim();
        if (title.isEmpty() || title.length() > 100) {
            return fail("Please enter a title of at most 100 characters");
        }
        listing.addProperty("name", title);
        JsonObject answer = ApiStandIn.ok("Title updated successfully");
        answer.addProperty("room_title", title);
        return answer.toString();
    }

    static String updateDescription(ApiStandIn.Request req) {
        JsonObject user = req.requireUser();
        JsonObject listing = ownListing(req, user, req.param("room_id"));
        if (listing == null) {
            return fail("Room not found");
        }
        String summary = req.param("summary", "").trim();
        if (summary.isEmpty() || summary.length() > 1000) {
            return fail("Please enter a summary of at most 1000 characters");
        }
        listing.addProperty("summary", summary);
        JsonObject answer = ApiStandIn.ok("Summary updated successfully");
        answer.addProperty("room_description", summary);
        return answer.toString();
    }

    static String updateSubDescription(ApiStandIn.Request req) {
        JsonObject user = req.requireUser();
        JsonObject sub = ownSubRoom(req, user, req.param("sub_room_id"));
        if (sub == null || !Store.str(sub, "room_id").equals(req.param("room_id", ""))) {
            return fail("Room not found");
        }
        String title = req.param("title", "").trim();
        String summary = req.param("summary", "").trim();
        if (title.isEmpty() && summary.isEmpty()) {
            return fail("Please enter a title or a summary");
        }
        if (title.length() > 100 || summary.length() > 1000) {
            return fail("Title or summary too long");
        }
        if (!title.isEmpty()) sub.addProperty("name", title);
        if (!summary.isEmpty()) sub.addProperty("summary", summary);
        JsonObject answer = ApiStandIn.ok("Updated successfully");
        answer.addProperty("name", Store.str(sub, "name", ""));
        answer.addProperty("summary", Store.str(sub, "summary", ""));
        return answer.toString();
    }

    static String updateHouseRules(ApiStandIn.Request req) {
        JsonObject user = req.requireUser();
        JsonObject listing = ownListing(req, user, req.param("room_id"));
        if (listing == null) {
            return fail("Room not found");
        }
        String rules = req.param("house_rules", "").trim();
        if (rules.isEmpty()) {
            return fail("Please enter the house rules");
        }
        listing.addProperty("house_rules", rules);
        JsonObject answer = ApiStandIn.ok("House rules updated successfully");
        answer.addProperty("house_rules", rules);
        return answer.toString();
    }

    static String updateBookingType(ApiStandIn.Request req) {
        JsonObject user = req.requireUser();
        JsonObject listing = ownListing(req, user, req.param("room_id"));
        if (listing == null) {
            return fail("Room not found");
        }
        String type = req.param("booking_type", "");
        if (!type.equals("instant_book") && !type.equals("request_to_book")) {
            return fail("Choose how guests book");
        }
        listing.addProperty("instant_book", type.equals("instant_book") ? "Yes" : "No");
        JsonObject answer = ApiStandIn.ok("Booking type updated successfully");
        answer.addProperty("booking_type", type);
        return answer.toString();
    }

    /** Street, city and country are required, with a position. */
    static String updateRoomLocation(ApiStandIn.Request req) {
        JsonObject user = req.requireUser();
        JsonObject listing = ownListing(req, user, req.param("room_id"));
        if (listing == null) {
            return fail("Room not found");
        }
        String street = req.param("street_name", "").trim();
        String city = req.param("city", "").trim();
        String country = req.param("country", "").trim();
        String latitude = req.param("latitude", "").trim();
        String longitude = req.param("longitude", "").trim();
        if (street.isEmpty() || city.isEmpty() || country.isEmpty() || latitude.isEmpty() || longitude.isEmpty()) {
            return fail("Please enter the full address");
        }
        listing.addProperty("address", street);
        listing.addProperty("city", city);
        listing.addProperty("state", req.param("state", "").trim());
        listing.addProperty("zip", req.param("postal_code", "").trim());
        listing.addProperty("country", country);
        listing.addProperty("latitude", latitude);
        listing.addProperty("longitude", longitude);
        JsonObject answer = ApiStandIn.ok("Address updated successfully");
        answer.addProperty("room_location", street + ", " + city + ", " + country);
        return answer.toString();
    }

    // ---------------------------------------------------------------- price and currency

    /** The price fields of a listing as PriceFragment reads them after a price change. */
    static JsonObject priceAnswer(Store store, JsonObject owner, int price, String code) {
        JsonObject answer = ApiStandIn.ok("Price updated successfully");
        answer.addProperty("room_price", String.valueOf(price));
        answer.addProperty("currency_code", code);
        answer.addProperty("currency_symbol", SearchApi.plain(symbol(store, code))); // kept and shown as it comes
        answer.addProperty("cleaning", Store.str(owner, "cleaning_fee", "0"));
        answer.addProperty("additional_guest", Store.str(owner, "additional_guest_fee", "0"));
        answer.addProperty("security", Store.str(owner, "security_fee", "0"));
        answer.addProperty("weekend", Store.str(owner, "weekend_price", "0"));
        return answer;
    }

    static String addRoomsprice(ApiStandIn.Request req) {
        JsonObject user = req.requireUser();
        JsonObject listing = ownListing(req, user, req.param("room_id"));
        if (listing == null) {
            return fail("Room not found");
        }
        int price = price(req.param("price", ""));
        if (price <= 0) {
            return fail("Please enter a valid price");
        }
        String code = req.param("currency_code", Store.str(listing, "currency_code", "USD"));
        if (!knownCurrency(req.store(), code)) {
            return fail("Invalid currency");
        }
        listing.addProperty("price", price);
        listing.addProperty("currency_code", code.toUpperCase(Locale.ROOT));
        return priceAnswer(req.store(), listing, price, Store.str(listing, "currency_code")).toString();
    }

    static String updatesubRoomPrice(ApiStandIn.Request req) {
        JsonObject user = req.requireUser();
        JsonObject sub = ownSubRoom(req, user, req.param("sub_room_id"));
        if (sub == null) {
            return fail("Room not found");
        }
        int price = price(req.param("price", ""));
        if (price <= 0) {
            return fail("Please enter a valid price");
        }
        String code = req.param("currency_code", Store.str(sub, "currency_code", "USD"));
        if (!knownCurrency(req.store(), code)) {
            return fail("Invalid currency");
        }
        sub.addProperty("night", price);
        sub.addProperty("currency_code", code.toUpperCase(Locale.ROOT));
        return priceAnswer(req.store(), sub, price, Store.str(sub, "currency_code")).toString();
    }

    static String currencyList(ApiStandIn.Request req) {
        req.requireUser();
        JsonArray list = new JsonArray();
        for (JsonObject c : req.store().all("currencies")) {
            JsonObject o = new JsonObject();
            o.addProperty("code", Store.str(c, "code"));
            o.addProperty("symbol", Store.str(c, "symbol"));
            list.add(o);
        }
        JsonObject answer = ApiStandIn.ok("Currency listed successfully");
        answer.add("currency_list", list);
        return answer.toString();
    }

    /** Changes the currency of a listing or sub-room, converting its price field. */
    static String changeCurrency(ApiStandIn.Request req, JsonObject owner, String priceKey) {
        String code = req.param("currency_code", "");
        if (!knownCurrency(req.store(), code)) {
            return fail("Invalid currency");
        }
        String from = Store.str(owner, "currency_code", "USD");
        int price = convert(req.store(), Store.intOf(owner, priceKey, 0), from, code);
        owner.addProperty(priceKey, price);
        owner.addProperty("currency_code", code.toUpperCase(Locale.ROOT));
        JsonObject answer = ApiStandIn.ok("Currency updated successfully");
        answer.addProperty("room_price", String.valueOf(price));
        answer.addProperty("currency_code", code.toUpperCase(Locale.ROOT));
        answer.addProperty("currency_symbol", symbol(req.store(), code));
        return answer.toString();
    }

    static String updateRoomCurrency(ApiStandIn.Request req) {
        JsonObject user = req.requireUser();
        JsonObject listing = ownListing(req, user, req.param("room_id"));
        if (listing == null) {
            return fail("Room not found");
        }
        return changeCurrency(req, listing, "price");
    }

    static String updateSubRoomCurrency(ApiStandIn.Request req) {
        JsonObject user = req.requireUser();
        JsonObject sub = ownSubRoom(req, user, req.param("sub_room_id"));
        if (sub == null || !Store.str(sub, "room_id").equals(req.param("room_id", ""))) {
            return fail("Room not found");
        }
        return changeCurrency(req, sub, "night");
    }

    // ---------------------------------------------------------------- photos

    /** Stores the uploaded "image" part as a new photo of owner; the ImageResponse answer. */
    static String addPhoto(ApiStandIn.Request req, JsonObject owner, String prefix) {
        ApiStandIn.Part image = req.files().get("image");
        if (image == null || image.bytes == null || image.bytes.length == 0) {
            return fail("Please choose an image");
        }
        JsonArray photos = arrayOf(owner, "photos");
        owner.add("photos", photos);
        String name = "images/" + prefix + Store.str(owner, "id") + "_" + (photos.size() + 1) + "_" + Math.abs(java.util.Arrays.hashCode(image.bytes)) + ".png";
        photos.add(name);
        JsonArray ids = photoIds(owner);
        JsonObject answer = ApiStandIn.ok("Image uploaded successfully");
        answer.addProperty("image_urls", req.url(name));
        answer.addProperty("room_image_id", ids.get(ids.size() - 1).getAsString());
        answer.add("room_thumb_images", photoUrls(req, owner));
        answer.add("room_thumb_image_id", ids);
        return answer.toString();
    }

    /** Removes the photos with the given ids (comma list) from owner; the RemoveImageResult answer. */
    static String removePhotos(ApiStandIn.Request req, JsonObject owner, String idList) {
        if (idList == null || idList.trim().isEmpty()) {
            return fail("Please select the images");
        }
        JsonArray photos = arrayOf(owner, "photos");
        int base = Store.intOf(owner, "id", 0) * 100;
        TreeSet<Integer> positions = new TreeSet<>(Comparator.reverseOrder());
        for (String part : idList.split(",")) {
            try {
                int position = Integer.parseInt(part.trim()) - base - 1;
                if (position < 0 || position >= photos.size()) {
                    return fail("Image not found");
                }
                positions.add(position);
            } catch (NumberFormatException e) {
                return fail("Image not found");
            }
        }
        for (int position : positions) photos.remove(position);
        owner.add("photos", photos);
        JsonObject answer = ApiStandIn.ok("Image removed successfully");
        answer.add("room_thumb_images", photoUrls(req, owner));
        answer.add("room_image_id", photoIds(owner));
        return answer.toString();
    }

    static String uploadRoomImage(ApiStandIn.Request req) {
        JsonObject user = req.requireUser();
        JsonObject listing = ownListing(req, user, req.param("room_id"));
        if (listing == null) {
            return fail("Room not found");
        }
        return addPhoto(req, listing, "room_");
    }

    static String subRoomImageUpload(ApiStandIn.Request req) {
        JsonObject user = req.requireUser();
        JsonObject sub = ownSubRoom(req, user, req.param("sub_room_id"));
        if (sub == null) {
            return fail("Room not found");
        }
        return addPhoto(req, sub, "subroom_");
    }

    static String removeUploadedImage(ApiStandIn.Request req) {
        JsonObject user = req.requireUser();
        JsonObject listing = ownListing(req, user, req.param("room_id"));
        if (listing == null) {
            return fail("Room not found");
        }
        return removePhotos(req, listing, req.param("image_id"));
    }

    static String removeSubRoomUploadedImage(ApiStandIn.Request req) {
        JsonObject user = req.requireUser();
        JsonObject sub = ownSubRoom(req, user, req.param("sub_room_id"));
        if (sub == null || !Store.str(sub, "room_id").equals(req.param("room_id", ""))) {
            return fail("Room not found");
        }
        return removePhotos(req, sub, req.param("image_id"));
    }
}

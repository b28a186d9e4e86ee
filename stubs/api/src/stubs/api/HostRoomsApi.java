/*
 * Host side, multiple-room listings (sub-rooms), rooms and beds, optional details: handlers of the
 * API stand-in (see ApiStandIn).
 *
 *   getMultipleRooms           the sub-rooms of a listing ("multiple_room")
 *   disableListing             lists / unlists a listing of the signed-in host
 *   subRoomListEnableDisable   lists / unlists one sub-room
 *   roomBedDetails             the beds of a listing or sub-room (bedrooms, then the common space)
 *   updateBedDetail            saves beds, bedrooms, guests, bathrooms, rooms, room type of a sub-room
 *                              (of the listing itself without sub_room_id)
 *   newAddRoom                 creates a listing from the rooms-and-beds step
 *   roomproperty1              room / property / bed type catalogue for a listing type
 *   addSubRoomtitle            creates a sub-room of a listing with its title
 *   updateDescriptionSpace     the description texts of a listing
 *   multipleUpdateDescription  the description texts of a sub-room
 *   updateCancelPolicy         the cancellation policy of a listing
 *   updateLongTermPrices       weekly / monthly price and fees of a listing or sub-room
 *   updateAmenities            the amenities of a listing or sub-room
 *   updatePriceRules           length-of-stay, early-bird or last-minute discounts of a listing or
 *                              sub-room, kept as "<type>_rules" [{id, period, discount, period_text}]
 *
 * Sub-rooms are kept in the collection "sub_rooms" (room_id = the listing). Beds are stored as
 * "bed_room_beds" (one list of {bed_type_id, count} per bedroom) and "common_beds".
 */
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class HostRoomsApi {

    private HostRoomsApi() {
    }

    /** Stay lengths a length-of-stay discount can be set for. */
    private static final int[] STAY_OPTIONS = {7, 14, 28};

    public static void register(ApiStandIn api) {
        api.register("getMultipleRooms", HostRoomsApi::getMultipleRooms);
        api.register("disableListing", HostRoomsApi::disableListing);
        api.register("subRoomListEnableDisable", HostRoomsApi::subRoomListEnableDisable);
        api.register("roomBedDetails", HostRoomsApi::roomBedDetails);
        api.register("updateBedDetail", HostRoomsApi::updateBedDetail);
        api.register("newAddRoom", HostRoomsApi::newAddRoom);
        api.register("roomproperty1", HostRoomsApi::roomproperty1);
        api.register("addSubRoomtitle", HostRoomsApi::addSubRoomtitle);
        api.register("updateDescriptionSpace", HostRoomsApi::updateDescriptionSpace);
        api.register("multipleUpdateDescription", HostRoomsApi::multipleUpdateDescription);
        api.register("updateCancelPolicy", HostRoomsApi::updateCancelPolicy);
        api.register("updateLongTermPrices", HostRoomsApi::updateLongTermPrices);
        api.register("updateAmenities", HostRoomsApi::updateAmenities);
        api.register("updatePriceRules", HostRoomsApi::updatePriceRules);
    }

    // ---------------------------------------------------------------- lookups

    /** The listing of room_id when it belongs to the user, else null. */
    static JsonObject ownListing(ApiStandIn.Request req, JsonObject user) {
        JsonObject listing = req.store().listing(req.param("room_id"));
        if (listing == null || !Store.str(user, "id").equals(Store.str(listing, "host_id"))) {
            return null;
        }
        return listing;
    }

    /** The sub-room sub_room_id of the listing, or null. */
    static JsonObject subRoom(ApiStandIn.Request req, JsonObject listing) {
        String subRoomId = req.param("sub_room_id");
        if (subRoomId == null || subRoomId.isEmpty()) {
            return null;
        }
        JsonObject sub = req.store().byId("sub_rooms", subRoomId);
        if (sub == null || !Store.str(sub, "room_id").equals(Store.str(listing, "id"))) {
            return null;
        }
        return sub;
    }

    /** The sub-room sub_room_id when one is sent, else the listing itself; null for an unknown sub-room. */
    static JsonObject holder(ApiStandIn.Request req, JsonObject listing) {
        String subRoomId = req.param("sub_room_id");
        return subRoomId == null || subRoomId.isEmpty() ? listing : subRoom(req, listing);
    }

    private static String notFound() {
        return ApiStandIn.fail("Room not found").toString();
    }

    private static JsonArray arrayOf(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static JsonObject objectOf(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    // ---------------------------------------------------------------- sub-room JSON

    private static JsonArray stayOptions() {
        JsonArray options = new JsonArray();
        for (int nights : STAY_OPTIONS) {
            JsonObject o = new JsonObject();
            o.addProperty("nights", nights);
            o.addProperty("text", nights + " nights");
            options.add(o);
        }
        return options;
    }

    /**
     * Symbol of a currency code from the "currencies" collection, as text ("$" when unknown): the
     * sub-room checklist and price step show it as it comes.
     */
    static String symbol(Store store, String code) {
        JsonObject currency = store.first("currencies", c -> code != null && code.equalsIgnoreCase(Store.str(c, "code")));
        return currency == null ? "$" : SearchApi.plain(Store.str(currency, "symbol", "$"));
    }

    /**
     * "Listed" / "Unlisted" as stored; a sub-room never switched is "Listed" once its steps are
     * done (title, summary, nightly price, a photo, beds), else it has no status (null).
     */
    static String subRoomStatus(JsonObject sub) {
        String status = Store.str(sub, "status");
        if (status != null && !status.isEmpty()) {
            return status;
        }
        boolean complete = !Store.str(sub, "name", "").isEmpty() && !Store.str(sub, "summary", "").isEmpty()
                && Store.intOf(sub, "night", 0) > 0 && arrayOf(sub, "photos").size() > 0
                && (arrayOf(sub, "bed_room_beds").size() > 0 || arrayOf(sub, "common_beds").size() > 0);
        return complete ? "Listed" : null;
    }

    /** One sub-room in the shape of MultipleRoomItem. */
    static JsonObject subRoomJson(ApiStandIn.Request req, JsonObject sub) {
        Store store = req.store();
        JsonObject o = new JsonObject();
        int night = Store.intOf(sub, "night", 0);
        o.addProperty("id", Store.intOf(sub, "id", 0));
        o.addProperty("room_id", Store.intOf(sub, "room_id", 0));
        o.addProperty("user_id", Store.intOf(sub, "user_id", 0));
        o.addProperty("name", Store.str(sub, "name", ""));
        o.addProperty("summary", Store.str(sub, "summary", ""));
        String status = subRoomStatus(sub);
        if (status != null) {
            o.addProperty("status", status);
        }
        String code = Store.str(sub, "currency_code", "USD");
        o.addProperty("currency_code", code);
        o.addProperty("original_symbol", symbol(store, code));
        o.addProperty("night", night);
        o.addProperty("original_night", night);
        o.addProperty("cleaning", Store.intOf(sub, "cleaning_fee", 0));
        o.addProperty("original_cleaning", Store.intOf(sub, "cleaning_fee", 0));
        o.addProperty("additional_guest", Store.intOf(sub, "additional_guest_fee", 0));
        o.addProperty("original_additional_guest", Store.intOf(sub, "additional_guest_fee", 0));
        o.addProperty("guests", Store.intOf(sub, "guests_included", 1));
        o.addProperty("security", Store.intOf(sub, "security_fee", 0));
        o.addProperty("original_security", Store.intOf(sub, "security_fee", 0));
        o.addProperty("weekend", Store.intOf(sub, "weekend_price", 0));
        o.addProperty("original_weekend", Store.intOf(sub, "weekend_price", 0));
        o.addProperty("number_of_rooms", Store.intOf(sub, "number_of_rooms", 0));
        o.addProperty("accommodates", String.valueOf(Store.intOf(sub, "accommodates", 1)));
        o.addProperty("bedrooms", Store.intOf(sub, "bedrooms", 0));
        o.addProperty("bathrooms", Store.dbl(sub, "bathrooms", 0));
        o.addProperty("beds", Store.intOf(sub, "beds", 0));
        String roomTypeId = Store.str(sub, "room_type_id");
        if (roomTypeId != null) {
            JsonObject type = store.byId("room_types", roomTypeId);
            o.addProperty("room_type", roomTypeId);
            o.addProperty("room_type_name", type == null ? "" : Store.str(type, "name", ""));
        }
        JsonArray images = new JsonArray();
        JsonArray thumbs = new JsonArray();
        int imageId = 1;
        for (JsonElement e : arrayOf(sub, "photos")) {
            JsonObject image = new JsonObject();
            image.addProperty("id", Store.intOf(sub, "id", 0) * 100 + imageId++);
            image.addProperty("multiple_room_id", Store.intOf(sub, "id", 0));
            image.addProperty("room_id", Store.intOf(sub, "room_id", 0));
            image.addProperty("image_name", req.url(e.getAsString()));
            images.add(image);
            thumbs.add(req.url(e.getAsString()));
        }
        o.add("multiple_room_images", images);
        o.add("multiple_room_thumb_images", thumbs);
        JsonObject d = objectOf(sub, "description");
        JsonObject description = new JsonObject();
        description.addProperty("multiple_room_id", Store.intOf(sub, "id", 0));
        description.addProperty("room_id", Store.intOf(sub, "room_id", 0));
        for (String key : new String[]{"space", "access", "interaction", "neighborhood_overview", "transit", "notes", "house_rules"}) {
            description.addProperty(key, Store.str(d, key, ""));
        }
        JsonArray descriptions = new JsonArray();
        descriptions.add(description);
        o.add("multiple_rooms_description", descriptions);
        JsonArray checked = new JsonArray();
        JsonArray selected = new JsonArray();
        for (JsonElement e : arrayOf(sub, "amenities")) {
            checked.add(e.getAsString());
            JsonObject amenity = store.byId("amenities", e.getAsString());
            if (amenity != null) {
                JsonObject a = new JsonObject();
                a.addProperty("id", Store.intOf(amenity, "id", 0));
                a.addProperty("name", Store.str(amenity, "name", ""));
                a.addProperty("description", Store.str(amenity, "description", ""));
                a.addProperty("icon", req.url(Store.str(amenity, "icon", "")));
                selected.add(a);
            }
        }
        o.add("checked_amenities", checked);
        o.add("selected_amenities", selected);
        o.add("multiple_rooms_last_min", arrayOf(sub, "last_min_rules"));
        o.add("multiple_rooms_early_bird", arrayOf(sub, "early_bird_rules"));
        o.add("multiple_rooms_length_of_stay", arrayOf(sub, "length_of_stay_rules"));
        o.add("multiple_rooms_availability", arrayOf(sub, "availability_rules"));
        o.add("multiple_length_of_stay_options", stayOptions());
        return o;
    }

    // ---------------------------------------------------------------- getMultipleRooms (200)

    static String getMultipleRooms(ApiStandIn.Request req) {
        JsonObject user = req.requireUser();
        JsonObject listing = ownListing(req, user);
        if (listing == null) {
            return notFound();
        }
        String roomId = Store.str(listing, "id");
        List<JsonObject> subs = req.store().where("sub_rooms", s -> roomId.equals(Store.str(s, "room_id")));
        JsonObject answer = ApiStandIn.ok(subs.isEmpty() ? "No rooms found" : "Listed successfully");
        JsonArray rooms = new JsonArray();
        for (JsonObject sub : subs) {
            rooms.add(subRoomJson(req, sub));
        }
        answer.add("multiple_room", rooms);
        return answer.toString();
    }

    // ---------------------------------------------------------------- disableListing / subRoomListEnableDisable (120 / 155)

    private static String toggled(String status) {
        return "Listed".equalsIgnoreCase(status) ? "Unlisted" : "Listed";
    }

    static String disableListing(ApiStandIn.Request req) {
        JsonObject user = req.requireUser();
        JsonObject listing = ownListing(req, user);
        if (listing == null) {
            return notFound();
        }
        String status = toggled(Store.str(listing, "status"));
        listing.addProperty("status", status);
        JsonObject answer = ApiStandIn.ok("Listed".equals(status) ? "Listing activated" : "Listing deactivated");
        answer.addProperty("room_id", Store.str(listing, "id"));
        answer.addProperty("status", status);
        answer.addProperty("is_list_enabled", "Listed".equals(status) ? "Yes" : "No");
        return answer.toString();
    }

    static String subRoomListEnableDisable(ApiStandIn.Request req) {
        JsonObject user = req.requireUser();
        JsonObject listing = ownListing(req, user);
        if (listing == null) {
            return notFound();
        }
        JsonObject sub = subRoom(req, listing);
        if (sub == null) {
            return ApiStandIn.fail("Sub room not found").toString();
        }
        String current = subRoomStatus(sub);
        if (current == null) {
            return ApiStandIn.fail("Complete the steps of this room first").toString();
        }
        String status = toggled(current);
        sub.addProperty("status", status);
        JsonObject answer = ApiStandIn.ok("Listed".equals(status) ? "Room activated" : "Room deactivated");
        answer.addProperty("sub_room_id", Store.str(sub, "id"));
        answer.addProperty("status", status);
        return answer.toString();
    }

    // ---------------------------------------------------------------- beds (133 / 154)

    /** Stored {bed_type_id, count} items as {id, name, count, icon} with the bed type's name. */
    private static JsonArray bedsJson(ApiStandIn.Request req, JsonArray stored) {
        JsonArray out = new JsonArray();
        for (JsonElement e : stored) {
            if (!e.isJsonObject()) {
                continue;
            }
            JsonObject item = e.getAsJsonObject();
            String typeId = Store.str(item, "bed_type_id", Store.str(item, "id"));
            JsonObject type = req.store().byId("bed_types", typeId);
            JsonObject o = new JsonObject();
            o.addProperty("id", typeId == null ? 0 : Integer.parseInt(typeId));
            o.addProperty("name", type == null ? "" : Store.str(type, "name", ""));
            o.addProperty("count", Store.intOf(item, "count", 0));
            o.addProperty("icon", type == null ? "" : req.url(Store.str(type, "icon", "")));
            out.add(o);
        }
        return out;
    }

    static String roomBedDetails(ApiStandIn.Request req) {
        JsonObject user = req.requireUser();
        JsonObject listing = ownListing(req, user);
        if (listing == null) {
            return notFound();
        }
        JsonObject holder = listing;
        if (req.param("sub_room_id") != null && !req.param("sub_room_id").isEmpty()) {
            holder = subRoom(req, listing);
            if (holder == null) {
                return ApiStandIn.fail("Sub room not found").toString();
            }
        }
        JsonArray bedrooms = new JsonArray();
        for (JsonElement bedroom : arrayOf(holder, "bed_room_beds")) {
            if (bedroom.isJsonArray()) {
                bedrooms.add(bedsJson(req, bedroom.getAsJsonArray()));
            }
        }
        JsonObject data = new JsonObject();
        data.add("bed_room_beds", bedrooms);
        data.add("common_beds", bedsJson(req, arrayOf(holder, "common_beds")));
        JsonObject answer = ApiStandIn.ok(bedrooms.size() == 0 ? "No beds given" : "Listed successfully");
        answer.add("data", data);
        return answer.toString();
    }

    /**
     * Parses the sent {id, count} lists into stored {bed_type_id, count} items; only known bed types
     * with a count above zero are kept. Returns null when the text is no JSON list.
     */
    private static JsonArray storedBeds(ApiStandIn.Request req, JsonElement sent) {
        if (sent == null || !sent.isJsonArray()) {
            return null;
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : sent.getAsJsonArray()) {
            if (!e.isJsonObject()) {
                return null;
            }
            String id = Store.str(e.getAsJsonObject(), "id");
            int count = Store.intOf(e.getAsJsonObject(), "count", 0);
            if (id == null || req.store().byId("bed_types", id) == null || count <= 0) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("bed_type_id", Integer.parseInt(id));
            item.addProperty("count", count);
            out.add(item);
        }
        return out;
    }

    private static JsonElement parse(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        try {
            return JsonParser.parseString(text);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Reads bedroom_bed_details / common_room_bed_details into the holder; returns an error text
     * or null.
     */
    private static String applyBeds(ApiStandIn.Request req, JsonObject holder) {
        JsonElement bedroomsSent = parse(req.param("bedroom_bed_details"));
        JsonArray bedrooms = new JsonArray();
        int beds = 0;
        if (bedroomsSent != null) {
            if (!bedroomsSent.isJsonArray()) {
                return "Bedroom bed details are invalid";
            }
            for (JsonElement bedroom : bedroomsSent.getAsJsonArray()) {
                JsonArray stored = storedBeds(req, bedroom);
                if (stored == null) {
                    return "Bedroom bed details are invalid";
                }
                for (JsonElement e : stored) {
                    beds += Store.intOf(e.getAsJsonObject(), "count", 0);
                }
                bedrooms.add(stored);
            }
        }
        JsonElement commonSent = parse(req.param("common_room_bed_details"));
        JsonArray common = commonSent == null ? new JsonArray() : storedBeds(req, commonSent);
        if (common == null) {
            return "Common room bed details are invalid";
        }
        for (JsonElement e : common) {
            beds += Store.intOf(e.getAsJsonObject(), "count", 0);
        }
        holder.add("bed_room_beds", bedrooms);
        holder.add("common_beds", common);
        holder.addProperty("bedrooms", bedrooms.size());
        holder.addProperty("beds", beds);
        return null;
    }

    /** Answer in the shape of HostListedModel. */
    private static JsonObject listedAnswer(ApiStandIn.Request req, String message, JsonObject listing, JsonObject holder) {
        JsonObject answer = ApiStandIn.ok(message);
        answer.addProperty("room_id", Store.str(listing, "id"));
        String location = String.join(", ", nonEmpty(Store.str(listing, "address"), Store.str(listing, "city"), Store.str(listing, "country")));
        answer.addProperty("room_location", location);
        answer.addProperty("room_location_name", location);
        answer.addProperty("bedroom_count", Store.str(holder, "bedrooms", "0"));
        answer.addProperty("beds_count", Store.str(holder, "beds", "0"));
        answer.addProperty("bathrooms_count", Store.str(holder, "bathrooms", "0"));
        answer.addProperty("max_guest_count", Store.str(holder, "accommodates", "1"));
        answer.add("length_of_stay_options", stayOptions());
        answer.add("availability_rules_options", new JsonArray());
        return answer;
    }

    private static List<String> nonEmpty(String... values) {
        List<String> out = new java.util.ArrayList<>();
        for (String v : values) {
            if (v != null && !v.isEmpty()) {
                out.add(v);
            }
        }
        return out;
    }

    static String updateBedDetail(ApiStandIn.Request req) {
        JsonObject user = req.requireUser();
        JsonObject listing = ownListing(req, user);
        if (listing == null) {
            return notFound();
        }
        JsonObject sub = holder(req, listing);
        if (sub == null) {
            return ApiStandIn.fail("Sub room not found").toString();
        }
        int rooms = req.intParam("number_of_rooms", Store.intOf(sub, "number_of_rooms", 1));
        if (rooms < 1 || rooms > 100) {
            return ApiStandIn.fail("Number of rooms must be between 1 and 100").toString();
        }
        double bathrooms = req.doubleParam("bathrooms", Store.dbl(sub, "bathrooms", 0));
        if (bathrooms < 0 || bathrooms > 10) {
            return ApiStandIn.fail("Bathrooms must be between 0 and 10").toString();
        }
        int guests = req.intParam("max_guest", Store.intOf(sub, "accommodates", 1));
        if (guests < 1 || guests > 16) {
            return ApiStandIn.fail("Guests must be between 1 and 16").toString();
        }
        String roomType = req.param("room_type");
        if (roomType != null && !roomType.isEmpty() && req.store().byId("room_types", roomType) == null) {
            return ApiStandIn.fail("Unknown room type").toString();
        }
        int beds = req.intParam("beds", Store.intOf(sub, "beds", 0));
        int bedrooms = req.intParam("bedrooms", Store.intOf(sub, "bedrooms", 0));
        if (beds < 0 || beds > 16 || bedrooms < 0 || bedrooms > 10) {
            return ApiStandIn.fail("Beds or bedrooms out of range").toString();
        }
        // Beds of each bedroom when sent (BedsActivity); else the counts alone (rooms and beds steps).
        if (req.param("bedroom_bed_details") != null || req.param("common_room_bed_details") != null) {
            String error = applyBeds(req, sub);
            if (error != null) {
                return ApiStandIn.fail(error).toString();
            }
        } else {
            sub.addProperty("beds", beds);
            sub.addProperty("bedrooms", bedrooms);
        }
        sub.addProperty("number_of_rooms", rooms);
        sub.addProperty("bathrooms", bathrooms);
        sub.addProperty("accommodates", guests);
        if (roomType != null && !roomType.isEmpty()) {
            sub.addProperty("room_type_id", Integer.parseInt(roomType));
        }
        return listedAnswer(req, "Room details updated", listing, sub).toString();
    }

    static String newAddRoom(ApiStandIn.Request req) {
        JsonObject user = req.requireUser();
        String roomType = req.param("room_type");
        String propertyType = req.param("property_type");
        if (roomType == null || req.store().byId("room_types", roomType) == null) {
            return ApiStandIn.fail("Choose a room type").toString();
        }
        if (propertyType == null || req.store().byId("property_types", propertyType) == null) {
            return ApiStandIn.fail("Choose a property type").toString();
        }
        int guests = req.intParam("max_guest", 1);
        double bathrooms = req.doubleParam("bathrooms", 0);
        if (guests < 1 || guests > 16 || bathrooms < 0 || bathrooms > 10) {
            return ApiStandIn.fail("Guests or bathrooms out of range").toString();
        }
        JsonObject listing = new JsonObject();
        listing.addProperty("id", Math.max(req.store().nextId("listings"), 101));
        listing.addProperty("host_id", Store.intOf(user, "id", 0));
        listing.addProperty("name", "");
        listing.addProperty("summary", "");
        listing.addProperty("room_type_id", Integer.parseInt(roomType));
        listing.addProperty("property_type_id", Integer.parseInt(propertyType));
        listing.addProperty("latitude", req.param("latitude", ""));
        listing.addProperty("longitude", req.param("longitude", ""));
        listing.addProperty("accommodates", guests);
        listing.addProperty("bathrooms", bathrooms);
        listing.addProperty("currency_code", Store.str(user, "currency_code", "USD"));
        listing.addProperty("price", 0);
        listing.addProperty("is_multiple", "Multiple".equalsIgnoreCase(req.param("type")) ? 1 : 0);
        listing.addProperty("status", "");
        listing.add("photos", new JsonArray());
        listing.add("amenities", new JsonArray());
        String error = applyBeds(req, listing);
        if (error != null) {
            return ApiStandIn.fail(error).toString();
        }
        req.store().add("listings", listing);
        return listedAnswer(req, "Room added successfully", listing, listing).toString();
    }

    // ---------------------------------------------------------------- roomproperty1 (114)

    static String roomproperty1(ApiStandIn.Request req) {
        JsonObject answer = JsonParser.parseString(HomeApi.roomproperty(req)).getAsJsonObject();
        JsonArray amenities = new JsonArray();
        for (JsonObject a : req.store().all("amenities")) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.str(a, "id"));
            o.addProperty("name", Store.str(a, "name"));
            o.addProperty("description", Store.str(a, "description", ""));
            o.addProperty("icon", req.url(Store.str(a, "icon", "")));
            amenities.add(o);
        }
        answer.add("amenities", amenities);
        answer.addProperty("type", req.param("type", "Single"));
        return answer.toString();
    }

    // ---------------------------------------------------------------- addSubRoomtitle

    static String addSubRoomtitle(ApiStandIn.Request req) {
        JsonObject user = req.requireUser();
        JsonObject listing = ownListing(req, user);
        if (listing == null) {
            return notFound();
        }
        String title = req.param("sub_title");
        if (title == null || title.trim().isEmpty()) {
            return ApiStandIn.fail("Enter a title for the room").toString();
        }
        JsonObject sub = new JsonObject();
        sub.addProperty("room_id", Store.intOf(listing, "id", 0));
        sub.addProperty("user_id", Store.intOf(user, "id", 0));
        sub.addProperty("name", title.trim());
        sub.addProperty("summary", "");
        String code = Store.str(listing, "currency_code", Store.str(user, "currency_code", "USD"));
        sub.addProperty("currency_code", code);
        sub.addProperty("night", 0);
        sub.addProperty("number_of_rooms", 1);
        sub.addProperty("accommodates", 1);
        sub.add("photos", new JsonArray());
        sub.add("amenities", new JsonArray());
        req.store().add("sub_rooms", sub);
        listing.addProperty("is_multiple", 1);
        JsonObject answer = ApiStandIn.ok("Room added successfully");
        answer.addProperty("sub_room_id", Store.str(sub, "id"));
        answer.addProperty("user_currency", code);
        answer.addProperty("user_currency_symbol", symbol(req.store(), code));
        return answer.toString();
    }

    // ---------------------------------------------------------------- descriptions

    /** Stores the seven texts sent (an absent parameter keeps the stored text). */
    private static void applyDescription(ApiStandIn.Request req, JsonObject holder) {
        JsonObject d = objectOf(holder, "description");
        String[][] keys = {{"space", "space"}, {"guest_access", "access"}, {"interaction", "interaction"},
                {"overview", "neighborhood_overview"}, {"getting_around", "transit"}, {"notes", "notes"},
                {"house_rules", "house_rules"}};
        for (String[] k : keys) {
            // The app sends every section, the ones not edited empty: those keep their text.
            String value = req.param(k[0]);
            if (value != null && !value.trim().isEmpty()) {
                d.addProperty(k[1], value.trim());
            }
        }
        holder.add("description", d);
        if (req.param("house_rules") != null && !req.param("house_rules").trim().isEmpty()) {
            holder.addProperty("house_rules", req.param("house_rules").trim());
        }
    }

    static String updateDescriptionSpace(ApiStandIn.Request req) {
        JsonObject user = req.requireUser();
        JsonObject listing = ownListing(req, user);
        if (listing == null) {
            return notFound();
        }
        applyDescription(req, listing);
        return ApiStandIn.ok("Description updated").toString();
    }

    static String multipleUpdateDescription(ApiStandIn.Request req) {
        JsonObject user = req.requireUser();
        JsonObject listing = ownListing(req, user);
        if (listing == null) {
            return notFound();
        }
        JsonObject sub = subRoom(req, listing);
        if (sub == null) {
            return ApiStandIn.fail("Sub room not found").toString();
        }
        applyDescription(req, sub);
        return ApiStandIn.ok("Description updated").toString();
    }

    // ---------------------------------------------------------------- optional details

    static String updateCancelPolicy(ApiStandIn.Request req) {
        JsonObject user = req.requireUser();
        JsonObject listing = ownListing(req, user);
        if (listing == null) {
            return notFound();
        }
        String policy = req.param("policy_type", "");
        for (String known : new String[]{"Flexible", "Moderate", "Strict"}) {
            if (known.equalsIgnoreCase(policy)) {
                listing.addProperty("cancel_policy", known);
                JsonObject answer = ApiStandIn.ok("Cancellation policy updated");
                answer.addProperty("policy_type", known);
                return answer.toString();
            }
        }
        return ApiStandIn.fail("Choose a cancellation policy").toString();
    }

    /** A whole amount of 0 or more ("" is 0), or -1. */
    private static int amount(String text) {
        if (text == null || text.trim().isEmpty()) {
            return 0;
        }
        try {
            int value = Integer.parseInt(text.trim());
            return value >= 0 ? value : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static String updateLongTermPrices(ApiStandIn.Request req) {
        JsonObject user = req.requireUser();
        JsonObject listing = ownListing(req, user);
        if (listing == null) {
            return notFound();
        }
        JsonObject holder = holder(req, listing);
        if (holder == null) {
            return ApiStandIn.fail("Sub room not found").toString();
        }
        String[][] keys = {{"weekly_price", "weekly_price"}, {"monthly_price", "monthly_price"},
                {"cleaning_fee", "cleaning_fee"}, {"additional_guests", "additional_guest_fee"},
                {"security_deposit", "security_fee"}, {"weekend_price", "weekend_price"}};
        int[] values = new int[keys.length];
        for (int i = 0; i < keys.length; i++) {
            values[i] = amount(req.param(keys[i][0]));
            if (values[i] < 0) {
                return ApiStandIn.fail("Please enter a valid price").toString();
            }
        }
        // No number of guests (0) keeps the stored one.
        int guests = amount(req.param("for_each_guest_after"));
        guests = guests == 0 ? Store.intOf(holder, "guests_included", 1) : guests;
        if (guests < 1 || guests > 16) {
            return ApiStandIn.fail("Guests must be between 1 and 16").toString();
        }
        JsonObject answer = ApiStandIn.ok("Prices updated");
        for (int i = 0; i < keys.length; i++) {
            holder.addProperty(keys[i][1], values[i]);
            answer.addProperty(keys[i][0], String.valueOf(values[i]));
        }
        holder.addProperty("guests_included", guests);
        answer.addProperty("for_each_guest_after", String.valueOf(guests));
        return answer.toString();
    }

    static String updateAmenities(ApiStandIn.Request req) {
        JsonObject user = req.requireUser();
        JsonObject listing = ownListing(req, user);
        if (listing == null) {
            return notFound();
        }
        JsonObject holder = holder(req, listing);
        if (holder == null) {
            return ApiStandIn.fail("Sub room not found").toString();
        }
        JsonArray amenities = new JsonArray();
        for (String id : req.param("amenities", "").split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            if (req.store().byId("amenities", id.trim()) == null) {
                return ApiStandIn.fail("Unknown amenity").toString();
            }
            amenities.add(Integer.parseInt(id.trim()));
        }
        holder.add("amenities", amenities);
        JsonObject answer = ApiStandIn.ok("Amenities updated");
        answer.add("amenities", amenities);
        return answer.toString();
    }

    /**
     * Replaces the discounts of a type with the list sent: each a period (nights, or days before
     * arrival) above 0, once in the list, and a discount of 1 to 99 percent. A rule sent with an
     * id keeps it; a new one gets the next.
     */
    static String updatePriceRules(ApiStandIn.Request req) {
        JsonObject user = req.requireUser();
        JsonObject listing = ownListing(req, user);
        if (listing == null) {
            return notFound();
        }
        JsonObject holder = holder(req, listing);
        if (holder == null) {
            return ApiStandIn.fail("Sub room not found").toString();
        }
        String type = req.param("type", "");
        if (!type.equals("length_of_stay") && !type.equals("early_bird") && !type.equals("last_min")) {
            return ApiStandIn.fail("Unknown discount type").toString();
        }
        JsonElement sent = parse(req.param("rules"));
        if (sent == null || !sent.isJsonArray()) {
            return ApiStandIn.fail("Discounts are invalid").toString();
        }
        int nextId = 1;
        for (JsonElement e : sent.getAsJsonArray()) {
            if (e.isJsonObject()) {
                nextId = Math.max(nextId, Store.intOf(e.getAsJsonObject(), "id", 0) + 1);
            }
        }
        JsonArray rules = new JsonArray();
        Set<Integer> periods = new HashSet<>();
        for (JsonElement e : sent.getAsJsonArray()) {
            if (!e.isJsonObject()) {
                return ApiStandIn.fail("Discounts are invalid").toString();
            }
            JsonObject item = e.getAsJsonObject();
            int period = Store.intOf(item, "period", 0);
            int discount = Store.intOf(item, "discount", 0);
            if (period <= 0 || !periods.add(period)) {
                return ApiStandIn.fail("Invalid or repeated period").toString();
            }
            if (discount < 1 || discount > 99) {
                return ApiStandIn.fail("Discount must be between 1 and 99 percent").toString();
            }
            int id = Store.intOf(item, "id", 0);
            JsonObject rule = new JsonObject();
            rule.addProperty("id", id > 0 ? id : nextId++);
            rule.addProperty("period", period);
            rule.addProperty("discount", discount);
            rule.addProperty("period_text", Store.str(item, "period_text", ""));
            rules.add(rule);
        }
        holder.add(type + "_rules", rules);
        JsonObject answer = ApiStandIn.ok("Discounts updated");
        answer.add("rules", rules);
        return answer.toString();
    }
}

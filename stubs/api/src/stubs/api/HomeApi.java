/*
 * API stand-in handlers of the home area (HomeActivity and the Explore tab), see ApiStandIn:
 *   home            home feed (request 125: banner, "Explore list" categories, titled sections
 *                   "Lists" with a few listings each) and, with room_type = a section key, the
 *                   paged "show all" of that one section (request 131)
 *   explore         paged search (request 128) filtered by location, dates, guests, price range,
 *                   room / property types, amenities, beds, bedrooms, bathrooms, instant book and
 *                   rating
 *   roomproperty    room / property / bed type and amenity catalogue (HomeActivity, listing
 *                   screens, FilterActivity)
 *   updateDeviceId  stores the push device id of the signed-in user, answers a chat token
 *   clearSubrooms   drops the user's pending sub-room picks (of one room, or all)
 * The listing helpers (availability, wish-list flag, card fields) are public for other areas.
 */
package stubs.api;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.PlaceTable;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.ToDoubleFunction;

public final class HomeApi {

    private HomeApi() {
    }

    /** Listings within this distance (km) of the searched point match a location search. */
    public static final double SEARCH_RADIUS_KM = 60.0;

    public static void register(ApiStandIn api) {
        api.register("home", HomeApi::home);
        api.register("explore", HomeApi::explore);
        api.register("roomproperty", HomeApi::roomproperty);
        api.register("updateDeviceId", HomeApi::updateDeviceId);
        api.register("clearSubrooms", HomeApi::clearSubrooms);
    }

    // ---------------------------------------------------------------- home (125 / 131)

    static String home(ApiStandIn.Request req) {
        Store store = req.store();
        JsonObject user = req.user();
        SearchFilter filter = SearchFilter.fromHome(req);
        String sectionKey = req.param("room_type");
        JsonObject section = sectionKey == null ? null
                : store.first("home_sections", s -> sectionKey.equalsIgnoreCase(Store.str(s, "key")));
        JsonObject settings = store.settings();

        JsonObject answer;
        if (section != null) {
            // "Show all" of one section, paged.
            List<JsonObject> rooms = matching(store, filter, Store.str(section, "key"));
            int pageSize = Math.max(1, Store.intOf(settings, "page_size", 4));
            int page = Math.max(1, req.intParam("page", 1));
            int totalPages = (rooms.size() + pageSize - 1) / pageSize;
            List<JsonObject> pageRooms = page(rooms, page, pageSize);
            answer = ApiStandIn.ok(pageRooms.isEmpty() ? "No more listings" : "Listed successfully");
            JsonArray lists = new JsonArray();
            lists.add(sectionJson(req, user, section, pageRooms));
            answer.add("Lists", lists);
            answer.addProperty("total_page", totalPages);
        } else {
            // The whole feed: explore categories and every non-empty section with a preview.
            int preview = Math.max(1, Store.intOf(settings, "section_preview_size", 4));
            JsonArray categories = new JsonArray();
            for (JsonObject c : store.all("explore_categories")) {
                JsonObject item = new JsonObject();
                item.addProperty("key", Store.str(c, "key"));
                item.addProperty("name", Store.str(c, "name"));
                item.addProperty("image", req.url(Store.str(c, "image")));
                categories.add(item);
            }
            JsonArray lists = new JsonArray();
            for (JsonObject s : store.all("home_sections")) {
                List<JsonObject> rooms = matching(store, filter, Store.str(s, "key"));
                if (!rooms.isEmpty()) {
                    lists.add(sectionJson(req, user, s, rooms.subList(0, Math.min(preview, rooms.size()))));
                }
            }
            answer = ApiStandIn.ok(lists.size() == 0 ? "No listings found" : "Home page listed");
            answer.add("Explore list", categories);
            answer.add("Lists", lists);
            answer.addProperty("total_page", 1);
        }
        answer.addProperty("mobile_banner_image", req.url(Store.str(settings, "mobile_banner_image", "")));
        answer.addProperty("mobile_banner_content", Store.str(settings, "mobile_banner_content", ""));
        answer.addProperty("user_id", user == null ? "" : Store.str(user, "id"));
        answer.addProperty("unread_count", user == null ? 0 : unreadCount(store, user));
        return answer.toString();
    }

    private static JsonObject sectionJson(ApiStandIn.Request req, JsonObject user, JsonObject section, List<JsonObject> rooms) {
        JsonObject list = new JsonObject();
        list.addProperty("Key", Store.str(section, "key"));
        list.addProperty("Title", Store.str(section, "title"));
        JsonArray details = new JsonArray();
        for (JsonObject room : rooms) {
            details.add(detailJson(req, user, room));
        }
        list.add("Details", details);
        return list;
    }

    /** A listing in the shape of newhome.models.Detail (home feed and show-all rows). */
    public static JsonObject detailJson(ApiStandIn.Request req, JsonObject user, JsonObject room) {
        Store store = req.store();
        JsonObject d = new JsonObject();
        d.addProperty("id", Store.intOf(room, "id", 0));
        d.addProperty("name", Store.str(room, "name"));
        d.addProperty("type", "Homes");
        d.addProperty("category", Store.intOf(room, "room_type_id", 0));
        d.addProperty("category_name", roomTypeName(store, room));
        d.addProperty("city_name", city(room));
        d.addProperty("country_name", Store.str(room, "country"));
        d.addProperty("latitude", Store.str(room, "latitude"));
        d.addProperty("longitude", Store.str(room, "longitude"));
        d.addProperty("currency_code", Store.str(room, "currency_code", "USD"));
        d.addProperty("currency_symbol", currencySymbol(store, Store.str(room, "currency_code", "USD")));
        d.addProperty("price", Store.num(Store.dbl(room, "price", 0)));
        d.addProperty("rating", Store.num(Store.dbl(room, "rating", 0)));
        d.addProperty("reviews_count", Store.intOf(room, "reviews_count", 0));
        d.addProperty("instant_book", Store.str(room, "instant_book", "No"));
        d.addProperty("is_wishlist", isWishlisted(store, user, room) ? "Yes" : "No");
        d.addProperty("is_covid_verified", Store.intOf(room, "is_covid_verified", 0));
        d.addProperty("still_available", "");
        d.add("photo_name", photoUrls(req, room));
        return d;
    }

    // ---------------------------------------------------------------- explore (128)

    static String explore(ApiStandIn.Request req) {
        Store store = req.store();
        JsonObject user = req.user();
        SearchFilter filter = SearchFilter.fromExplore(req);
        // Price bounds for the filter screen come from the search without its own price limits.
        SearchFilter unpriced = filter.withoutPrice();
        List<JsonObject> candidates = matching(store, unpriced, null);
        double minPrice = 0;
        double maxPrice = 0;
        for (int i = 0; i < candidates.size(); i++) {
            double p = Store.dbl(candidates.get(i), "price", 0);
            minPrice = i == 0 ? p : Math.min(minPrice, p);
            maxPrice = i == 0 ? p : Math.max(maxPrice, p);
        }
        List<JsonObject> rooms = matching(store, filter, null);
        int pageSize = Math.max(1, Store.intOf(store.settings(), "page_size", 4));
        int page = Math.max(1, req.intParam("page", 1));
        int totalPages = (rooms.size() + pageSize - 1) / pageSize;
        List<JsonObject> pageRooms = page(rooms, page, pageSize);

        JsonObject answer = pageRooms.isEmpty() ? ApiStandIn.fail("No data found") : ApiStandIn.ok("Listed successfully");
        answer.addProperty("total_page", String.valueOf(totalPages));
        answer.addProperty("min_price", Store.num(minPrice));
        answer.addProperty("max_price", Store.num(maxPrice));
        JsonArray data = new JsonArray();
        for (JsonObject room : pageRooms) {
            data.add(exploreJson(req, user, room));
        }
        answer.add("data", data);
        return answer.toString();
    }

    /** A listing in the shape of model.explore.ExploreDataModel (search result cards). */
    public static JsonObject exploreJson(ApiStandIn.Request req, JsonObject user, JsonObject room) {
        Store store = req.store();
        JsonObject d = new JsonObject();
        d.addProperty("room_id", Store.str(room, "id"));
        d.addProperty("room_name", Store.str(room, "name"));
        d.addProperty("room_type", roomTypeName(store, room));
        d.addProperty("room_price", Store.num(Store.dbl(room, "price", 0)));
        d.addProperty("rating_value", Store.num(Store.dbl(room, "rating", 0)));
        d.addProperty("reviews_count", String.valueOf(Store.intOf(room, "reviews_count", 0)));
        d.add("room_thumb_images", photoUrls(req, room));
        d.addProperty("city_name", city(room));
        d.addProperty("country_name", Store.str(room, "country"));
        d.addProperty("latitude", Store.str(room, "latitude"));
        d.addProperty("longitude", Store.str(room, "longitude"));
        d.addProperty("currency_code", Store.str(room, "currency_code", "USD"));
        d.addProperty("currency_symbol", currencySymbol(store, Store.str(room, "currency_code", "USD")));
        d.addProperty("instant_book", Store.str(room, "instant_book", "No"));
        d.addProperty("is_wishlist", isWishlisted(store, user, room) ? "Yes" : "No");
        d.addProperty("is_covid_verified", Store.intOf(room, "is_covid_verified", 0));
        d.addProperty("still_available", "");
        return d;
    }

    // ---------------------------------------------------------------- roomproperty

    static String roomproperty(ApiStandIn.Request req) {
        Store store = req.store();
        JsonObject answer = ApiStandIn.ok("Listed successfully");
        JsonArray roomTypes = new JsonArray();
        for (JsonObject t : store.all("room_types")) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.str(t, "id"));
            o.addProperty("name", Store.str(t, "name"));
            o.addProperty("description", Store.str(t, "description", ""));
            o.addProperty("is_shared", Store.str(t, "is_shared", "No"));
            o.addProperty("image_name", req.url(Store.str(t, "image_name", "")));
            roomTypes.add(o);
        }
        JsonArray propertyTypes = new JsonArray();
        for (JsonObject t : store.all("property_types")) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.str(t, "id"));
            o.addProperty("name", Store.str(t, "name"));
            o.addProperty("description", Store.str(t, "description", ""));
            o.addProperty("image_name", req.url(Store.str(t, "image_name", "")));
            propertyTypes.add(o);
        }
        JsonArray bedTypes = new JsonArray();
        for (JsonObject t : store.all("bed_types")) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.str(t, "id"));
            o.addProperty("name", Store.str(t, "name"));
            o.addProperty("icon", req.url(Store.str(t, "icon", "")));
            bedTypes.add(o);
        }
        // The amenity list of the filter screen (FilterActivity) comes with the same call.
        JsonArray amenities = new JsonArray();
        for (JsonObject a : store.all("amenities")) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.str(a, "id"));
            o.addProperty("name", Store.str(a, "name"));
            o.addProperty("icon", req.url(Store.str(a, "icon", "")));
            amenities.add(o);
        }
        answer.add("room_type", roomTypes);
        answer.add("property_type", propertyTypes);
        answer.add("bed_type", bedTypes);
        answer.add("amenities", amenities);
        return answer.toString();
    }

    // ---------------------------------------------------------------- updateDeviceId / clearSubrooms

    static String updateDeviceId(ApiStandIn.Request req) {
        JsonObject user = req.requireUser();
        String deviceId = req.param("device_id");
        if (deviceId == null || deviceId.trim().isEmpty()) {
            return ApiStandIn.fail("Device id is required").toString();
        }
        user.addProperty("device_id", deviceId.trim());
        user.addProperty("device_type", req.param("device_type", "2"));
        JsonObject answer = ApiStandIn.ok("Updated Successfully");
        answer.addProperty("firebase_token", chatToken(user));
        return answer.toString();
    }

    /** The token the app signs in to chat with: derived from the user id and current session. */
    public static String chatToken(JsonObject user) {
        String claim = "uid=" + Store.str(user, "id") + ";session=" + Store.str(user, "token", "");
        return Base64.getUrlEncoder().withoutPadding().encodeToString(claim.getBytes(StandardCharsets.UTF_8));
    }

    static String clearSubrooms(ApiStandIn.Request req) {
        JsonObject user = req.requireUser();
        String userId = Store.str(user, "id");
        String roomId = req.param("room_id");
        int removed = req.store().removeIf("subroom_selections", s -> userId.equals(Store.str(s, "user_id"))
                && (roomId == null || roomId.isEmpty() || roomId.equals(Store.str(s, "room_id"))));
        JsonObject answer = ApiStandIn.ok("Sub rooms cleared");
        answer.addProperty("cleared", removed);
        return answer.toString();
    }

    // ---------------------------------------------------------------- search

    /** What a home / explore call asks for; null fields do not filter. */
    public static final class SearchFilter {
        String location;
        Double latitude;
        Double longitude;
        LocalDate checkin;
        LocalDate checkout;
        Integer guests;
        Double minPrice;
        Double maxPrice;
        Set<String> roomTypes;
        Set<String> propertyTypes;
        Set<String> amenities;
        Integer beds;
        Integer bedrooms;
        Integer bathrooms;
        boolean instantBookOnly;
        Double rating;

        static SearchFilter fromHome(ApiStandIn.Request req) {
            SearchFilter f = new SearchFilter();
            f.readCommon(req);
            return f;
        }

        static SearchFilter fromExplore(ApiStandIn.Request req) {
            SearchFilter f = new SearchFilter();
            f.readCommon(req);
            f.minPrice = positive(req.doubleParam("min_price", -1));
            f.maxPrice = positive(req.doubleParam("max_price", -1));
            f.roomTypes = ids(req.param("room_type"));
            f.propertyTypes = ids(req.param("property_type"));
            f.amenities = ids(req.param("amenities"));
            f.beds = positiveInt(req.intParam("beds", 0));
            f.bedrooms = positiveInt(req.intParam("bedrooms", 0));
            f.bathrooms = positiveInt(req.intParam("bathrooms", 0));
            String instant = req.param("instant_book", "");
            f.instantBookOnly = instant.equals("1") || instant.equalsIgnoreCase("yes") || instant.equalsIgnoreCase("true");
            f.rating = positive(req.doubleParam("rating", 0));
            return f;
        }

        private void readCommon(ApiStandIn.Request req) {
            String loc = req.param("location");
            location = loc == null || loc.trim().isEmpty() ? null : loc.trim();
            double lat = req.doubleParam("latitude", Double.NaN);
            double lng = req.doubleParam("longitude", Double.NaN);
            if (!Double.isNaN(lat) && !Double.isNaN(lng)) {
                latitude = lat;
                longitude = lng;
            }
            checkin = Store.date(req.param("checkin"));
            checkout = Store.date(req.param("checkout"));
            guests = positiveInt(req.intParam("guests", 0));
        }

        SearchFilter withoutPrice() {
            SearchFilter f = new SearchFilter();
            f.location = location;
            f.latitude = latitude;
            f.longitude = longitude;
            f.checkin = checkin;
            f.checkout = checkout;
            f.guests = guests;
            f.roomTypes = roomTypes;
            f.propertyTypes = propertyTypes;
            f.amenities = amenities;
            f.beds = beds;
            f.bedrooms = bedrooms;
            f.bathrooms = bathrooms;
            f.instantBookOnly = instantBookOnly;
            f.rating = rating;
            return f;
        }

        boolean accepts(Store store, JsonObject room) {
            if (location != null && !nearOrNamed(room)) {
                return false;
            }
            if (guests != null && Store.intOf(room, "accommodates", 1) < guests) {
                return false;
            }
            double price = Store.dbl(room, "price", 0);
            if (minPrice != null && price < minPrice) {
                return false;
            }
            if (maxPrice != null && price > maxPrice) {
                return false;
            }
            if (roomTypes != null && !roomTypes.contains(Store.str(room, "room_type_id"))) {
                return false;
            }
            if (propertyTypes != null && !propertyTypes.contains(Store.str(room, "property_type_id"))) {
                return false;
            }
            if (amenities != null && !new LinkedHashSet<>(Store.strings(room, "amenities")).containsAll(amenities)) {
                return false;
            }
            if (beds != null && Store.intOf(room, "beds", 0) < beds) {
                return false;
            }
            if (bedrooms != null && Store.intOf(room, "bedrooms", 0) < bedrooms) {
                return false;
            }
            if (bathrooms != null && Store.dbl(room, "bathrooms", 0) < bathrooms) {
                return false;
            }
            if (instantBookOnly && !"Yes".equalsIgnoreCase(Store.str(room, "instant_book"))) {
                return false;
            }
            if (rating != null && Store.dbl(room, "rating", 0) < rating) {
                return false;
            }
            return checkin == null || checkout == null || isAvailable(store, room, checkin, checkout);
        }

        private boolean nearOrNamed(JsonObject room) {
            if (latitude != null) {
                double d = distanceKm(latitude, longitude, Store.dbl(room, "latitude", 0), Store.dbl(room, "longitude", 0));
                if (d <= SEARCH_RADIUS_KM) {
                    return true;
                }
            }
            String first = location.split(",")[0].trim().toLowerCase(Locale.ROOT);
            if (first.isEmpty()) {
                return true;
            }
            for (String key : new String[]{"city", "state", "country"}) {
                String v = Store.str(room, key);
                if (v != null && v.toLowerCase(Locale.ROOT).contains(first)) {
                    return true;
                }
            }
            return false;
        }

        private static Double positive(double v) {
            return v > 0 ? v : null;
        }

        private static Integer positiveInt(int v) {
            return v > 0 ? v : null;
        }

        private static Set<String> ids(String csv) {
            if (csv == null || csv.trim().isEmpty()) {
                return null;
            }
            Set<String> out = new LinkedHashSet<>();
            for (String s : csv.split(",")) {
                if (!s.trim().isEmpty()) {
                    out.add(s.trim());
                }
            }
            return out.isEmpty() ? null : out;
        }
    }

    /**
     * Listed rooms that pass the filter (and belong to the section when sectionKey is given),
     * best rated first, then by id.
     */
    public static List<JsonObject> matching(Store store, SearchFilter filter, String sectionKey) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject room : store.all("listings")) {
            if (!"Listed".equalsIgnoreCase(Store.str(room, "status", "Listed"))) {
                continue;
            }
            if (sectionKey != null && Store.strings(room, "categories").stream().noneMatch(sectionKey::equalsIgnoreCase)) {
                continue;
            }
            if (filter.accepts(store, room)) {
                out.add(room);
            }
        }
        out.sort(Comparator.comparingDouble((JsonObject r) -> -Store.dbl(r, "rating", 0))
                .thenComparingInt(r -> Store.intOf(r, "id", 0)));
        return out;
    }

    private static List<JsonObject> page(List<JsonObject> all, int page, int size) {
        int from = (page - 1) * size;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /**
     * True when no night of [checkin, checkout) is blocked by the host or taken by a reservation
     * that is not cancelled, declined or expired.
     */
    public static boolean isAvailable(Store store, JsonObject room, LocalDate checkin, LocalDate checkout) {
        if (!checkout.isAfter(checkin)) {
            return false;
        }
        for (String blocked : Store.strings(room, "blocked_dates")) {
            LocalDate day = Store.date(blocked);
            if (day != null && !day.isBefore(checkin) && day.isBefore(checkout)) {
                return false;
            }
        }
        String roomId = Store.str(room, "id");
        for (JsonObject r : store.where("reservations", r -> roomId.equals(Store.str(r, "room_id")))) {
            String status = Store.str(r, "status", "");
            if (status.equalsIgnoreCase("Cancelled") || status.equalsIgnoreCase("Declined") || status.equalsIgnoreCase("Expired")) {
                continue;
            }
            LocalDate in = Store.date(Store.str(r, "checkin"));
            LocalDate out = Store.date(Store.str(r, "checkout"));
            if (in != null && out != null && in.isBefore(checkout) && checkin.isBefore(out)) {
                return false;
            }
        }
        return true;
    }

    /** True when the room is in one of the user's wish lists (false for no user). */
    public static boolean isWishlisted(Store store, JsonObject user, JsonObject room) {
        if (user == null) {
            return false;
        }
        String userId = Store.str(user, "id");
        String roomId = Store.str(room, "id");
        for (JsonObject w : store.where("wishlists", w -> userId.equals(Store.str(w, "user_id")))) {
            if (Store.strings(w, "room_ids").contains(roomId)) {
                return true;
            }
        }
        return false;
    }

    /** Messages to the user (as guest or host) not read yet. */
    public static int unreadCount(Store store, JsonObject user) {
        String userId = Store.str(user, "id");
        int unread = 0;
        for (JsonObject c : store.all("conversations")) {
            if (!userId.equals(Store.str(c, "guest_id")) && !userId.equals(Store.str(c, "host_id"))) {
                continue;
            }
            if (c.has("messages") && c.get("messages").isJsonArray()) {
                for (com.google.gson.JsonElement m : c.getAsJsonArray("messages")) {
                    JsonObject msg = m.getAsJsonObject();
                    if (!userId.equals(Store.str(msg, "sender_id")) && Store.intOf(msg, "read", 0) == 0) {
                        unread++;
                    }
                }
            }
        }
        return unread;
    }

    public static String roomTypeName(Store store, JsonObject room) {
        JsonObject type = store.byId("room_types", Store.str(room, "room_type_id"));
        return type == null ? "" : Store.str(type, "name", "");
    }

    /**
     * The town of a listing for its card: the one its host gave (address step), else, for a new
     * listing that holds only the coordinates newAddRoom got, the town there as the server's reverse
     * geocoding names it: here the nearest town of the Places stand-in's table within 30 km.
     */
    static String city(JsonObject room) {
        String city = Store.str(room, "city", "");
        double lat = Store.dbl(room, "latitude", Double.NaN);
        double lng = Store.dbl(room, "longitude", Double.NaN);
        ToDoubleFunction<PlaceTable.Entry> km = e -> distanceKm(lat, lng, e.place.getLatLng().latitude, e.place.getLatLng().longitude);
        return !city.isEmpty() ? city : PlaceTable.entries().stream().filter(e -> e.type == Place.Type.LOCALITY)
                .min(Comparator.comparingDouble(km)).filter(e -> km.applyAsDouble(e) <= 30).map(e -> e.name).orElse(null);
    }

    /** The HTML-encoded symbol of a currency code (the app decodes it), "&#36;" when unknown. */
    public static String currencySymbol(Store store, String code) {
        JsonObject c = store.first("currencies", o -> code != null && code.equalsIgnoreCase(Store.str(o, "code")));
        return c == null ? "&#36;" : Store.str(c, "symbol", "&#36;");
    }

    public static JsonArray photoUrls(ApiStandIn.Request req, JsonObject room) {
        JsonArray photos = new JsonArray();
        for (String p : Store.strings(room, "photos")) {
            photos.add(req.url(p));
        }
        return photos;
    }

    /** Great-circle distance in km. */
    public static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }
}

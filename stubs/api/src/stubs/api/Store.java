/*
 * In-memory data of the API stand-in (see ApiStandIn), seeded from data.json.
 *
 * The data is kept as Gson JSON trees: one top-level JSON array per collection ("users",
 * "listings", "reservations", "wishlists", "conversations", "room_types", ...) and the object
 * "settings". Records have a numeric "id". Handlers read and change them through the helpers
 * below; every call runs while the stand-in holds this store's lock.
 */
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

public final class Store {

    private final JsonObject root;
    private final SecureRandom random = new SecureRandom();

    public Store(JsonObject root) {
        this.root = root;
    }

    /**
     * A store holding a fresh copy of data.json: from the classpath ("/data.json" or
     * "/stubs/api/data.json"), else the file stubs/api/data.json under the working directory.
     */
    public static Store seeded() {
        for (String resource : new String[]{"/data.json", "/stubs/api/data.json"}) {
            InputStream in = Store.class.getResourceAsStream(resource);
            if (in != null) {
                try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    return new Store(JsonParser.parseReader(reader).getAsJsonObject());
                } catch (IOException e) {
                    throw new IllegalStateException("cannot read " + resource, e);
                }
            }
        }
        Path file = Paths.get("stubs", "api", "data.json");
        try {
            return new Store(JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("data.json not found on the classpath nor at " + file.toAbsolutePath(), e);
        }
    }

    /** The whole data tree (for handlers that need something the helpers do not cover). */
    public synchronized JsonObject root() {
        return root;
    }

    /** The "settings" object (banner, default currency ...). */
    public synchronized JsonObject settings() {
        if (!root.has("settings")) {
            root.add("settings", new JsonObject());
        }
        return root.getAsJsonObject("settings");
    }

    /** The records of a collection; an absent collection is created empty. */
    public synchronized JsonArray list(String collection) {
        if (!root.has(collection) || !root.get(collection).isJsonArray()) {
            root.add(collection, new JsonArray());
        }
        return root.getAsJsonArray(collection);
    }

    /** The records of a collection as objects, in stored order. */
    public synchronized List<JsonObject> all(String collection) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(collection)) {
            if (e.isJsonObject()) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    public synchronized List<JsonObject> where(String collection, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all(collection)) {
            if (test.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    public synchronized JsonObject first(String collection, Predicate<JsonObject> test) {
        for (JsonObject o : all(collection)) {
            if (test.test(o)) {
                return o;
            }
        }
        return null;
    }

    /** The record whose "id" equals id (compared as text, so 7 and "7" match), or null. */
    public synchronized JsonObject byId(String collection, Object id) {
        if (id == null) {
            return null;
        }
        String wanted = String.valueOf(id).trim();
        return first(collection, o -> wanted.equals(str(o, "id")));
    }

    /** One more than the largest numeric id in the collection (1 when empty). */
    public synchronized int nextId(String collection) {
        int max = 0;
        for (JsonObject o : all(collection)) {
            max = Math.max(max, intOf(o, "id", 0));
        }
        return max + 1;
    }

    /** Appends a record, giving it the next id when it has none; returns it. */
    public synchronized JsonObject add(String collection, JsonObject record) {
        if (!record.has("id")) {
            record.addProperty("id", nextId(collection));
        }
        list(collection).add(record);
        return record;
    }

    /** Removes the records that pass the test; returns how many went. */
    public synchronized int removeIf(String collection, Predicate<JsonObject> test) {
        int removed = 0;
        Iterator<JsonElement> it = list(collection).iterator();
        while (it.hasNext()) {
            JsonElement e = it.next();
            if (e.isJsonObject() && test.test(e.getAsJsonObject())) {
                it.remove();
                removed++;
            }
        }
        return removed;
    }

    public synchronized boolean remove(String collection, Object id) {
        String wanted = String.valueOf(id);
        return removeIf(collection, o -> wanted.equals(str(o, "id"))) > 0;
    }

    // ---------------------------------------------------------------- users

    public synchronized JsonObject userByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        return first("users", u -> token.equals(str(u, "token")));
    }

    public synchronized JsonObject userByEmail(String email) {
        if (email == null) {
            return null;
        }
        return first("users", u -> email.equalsIgnoreCase(str(u, "email")));
    }

    public synchronized JsonObject user(Object id) {
        return byId("users", id);
    }

    /** A new random access token (hex). */
    public synchronized String newToken() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /** Gives the user a new token and returns it (sign-in). */
    public synchronized String issueToken(JsonObject user) {
        String token = newToken();
        user.addProperty("token", token);
        return token;
    }

    public synchronized JsonObject listing(Object id) {
        return byId("listings", id);
    }

    // ---------------------------------------------------------------- value helpers

    /** The value of key as text ("" for JSON null), or null when absent. */
    public static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return null;
        }
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static String str(JsonObject o, String key, String def) {
        String v = str(o, key);
        return v == null ? def : v;
    }

    public static int intOf(JsonObject o, String key, int def) {
        String v = str(o, key);
        if (v == null || v.trim().isEmpty()) {
            return def;
        }
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static double dbl(JsonObject o, String key, double def) {
        String v = str(o, key);
        if (v == null || v.trim().isEmpty()) {
            return def;
        }
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The elements of a JSON array field as text; empty when absent. */
    public static List<String> strings(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        if (o != null && o.has(key) && o.get(key).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(key)) {
                out.add(e.isJsonPrimitive() ? e.getAsString() : e.toString());
            }
        }
        return out;
    }

    public static JsonArray array(List<String> values) {
        JsonArray a = new JsonArray();
        for (String v : values) {
            a.add(v);
        }
        return a;
    }

    /** Number text without a trailing ".0" (120.0 gives "120", 4.5 gives "4.5"). */
    public static String num(double value) {
        if (value == Math.rint(value) && !Double.isInfinite(value)) {
            return String.valueOf((long) value);
        }
        return String.valueOf(value);
    }

    private static final DateTimeFormatter[] DATE_FORMATS = {
            DateTimeFormatter.ISO_LOCAL_DATE,
            DateTimeFormatter.ofPattern("dd-MM-yyyy", Locale.ROOT),
            DateTimeFormatter.ofPattern("d-M-yyyy", Locale.ROOT),
            DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.ROOT),
            DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.ROOT),
            DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ENGLISH),
            DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH),
            DateTimeFormatter.ofPattern("EEE, d MMM yyyy", Locale.ENGLISH),
    };

    /** A date in one of the formats the app sends (yyyy-MM-dd, dd-MM-yyyy, ...), or null. */
    public static LocalDate date(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        for (DateTimeFormatter f : DATE_FORMATS) {
            try {
                return LocalDate.parse(text.trim(), f);
            } catch (DateTimeParseException ignored) {
                // try the next format
            }
        }
        return null;
    }
}

/*
 * Local stand-in for the app's backend API, for tests (it is not part of the app).
 *
 * A small HTTP server (com.sun.net.httpserver) on 127.0.0.1 that answers the Retrofit calls of
 * interfaces/ApiService: every call is GET or POST "/api/<method>" (path = the Retrofit method
 * name), parameters in the query string, form or multipart body, and the answer is JSON with
 * "status_code" "1"/"0" and "success_message" as RequestCallback reads them. Answers are computed
 * from an in-memory Store seeded from data.json (see Store), so each start() begins from the same
 * data and calls that change data (wish lists, bookings, messages ...) are seen by later calls.
 *
 * Usage in a test:
 *     ApiStandIn api = ApiStandIn.start(8089);   // or ApiStandIn.start() for the default port
 *     ... drive the app (baseurl = http://127.0.0.1:8089/api/) ...
 *     api.stop();
 *
 * Each area of the app registers its handlers from its own class <Area>Api.register(ApiStandIn),
 * listed once in AREAS below. Unknown methods answer HTTP 404 with a JSON body. GET /images/<name>
 * serves a small generated PNG, so image URLs in answers load.
 */
package stubs.api;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class ApiStandIn {

    /**
     * Every area's handler registration, one entry per area class. Add yours to this list.
     */
    private static final List<Consumer<ApiStandIn>> AREAS = List.of(HomeApi::register, SearchApi::register, AccountsApi::register, HostRoomsApi::register, HostApi::register, TripsApi::register, RoomApi::register);

    /**
     * Computes the JSON answer of one API method.
     */
    @FunctionalInterface
    public interface Handler {
        String handle(Request request) throws Exception;
    }

    /**
     * Thrown by a handler to answer with another HTTP status than 200 (for example 401 for an
     * unknown token); body is the JSON sent with it.
     */
    public static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public final int status;
        public final String body;

        public HttpError(int status, String body) {
            super(status + " " + body);
            this.status = status;
            this.body = body;
        }
    }

    private final HttpServer server;
    private final Store store;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    private ApiStandIn(int port) throws IOException {
        this.store = Store.seeded();
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.server.createContext("/", this::dispatch);
        for (Consumer<ApiStandIn> area : AREAS) {
            area.accept(this);
        }
    }

    /**
     * Starts a stand-in on 127.0.0.1:port with a freshly seeded store.
     */
    public static ApiStandIn start(int port) {
        try {
            ApiStandIn standIn = new ApiStandIn(port);
            standIn.server.start();
            return standIn;
        } catch (IOException e) {
            throw new IllegalStateException("API stand-in cannot listen on 127.0.0.1:" + port, e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Registers (or replaces) the handler of one API method, e.g. register("home", HomeApi::home).
     */
    public void register(String method, Handler handler) {
        routes.put(method, handler);
    }

    public Store store() {
        return store;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /**
     * The API methods called so far, in order ("home", "explore", ...), for tests to check.
     */
    public List<String> calls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    // ---------------------------------------------------------------- answers

    /**
     * A new answer object with status_code "1" and the given success_message.
     */
    public static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status_code", "1");
        o.addProperty("success_message", message);
        return o;
    }

    /**
     * A new answer object with status_code "0" and the given success_message.
     */
    public static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status_code", "0");
        o.addProperty("success_message", message);
        return o;
    }

    /**
     * Ends a handler with HTTP 401 (RequestCallback then signs the user out).
     */
    public static HttpError unauthorized() {
        return new HttpError(401, fail("token_invalid").toString());
    }

    // ---------------------------------------------------------------- request

    /**
     * One call as a handler sees it: the API method, its parameters (query string, then form or
     * multipart text fields), uploaded files, and the user the token belongs to.
     */
    public static final class Request {
        private final String method;
        private final Map<String, String> query;
        private final Map<String, String> form;
        private final Map<String, Part> files;
        private final Map<String, String> headers;
        private final Store store;
        private final String baseUrl;

        Request(String method, Map<String, String> query, Map<String, String> form,
                Map<String, Part> files, Map<String, String> headers, Store store, String baseUrl) {
            this.method = method;
            this.query = query;
            this.form = form;
            this.files = files;
            this.headers = headers;
            this.store = store;
            this.baseUrl = baseUrl;
        }

        /** The API method, i.e. the path after /api/. */
        public String method() {
            return method;
        }

        /**
         * A parameter from the query string, else from the form / multipart fields; null if absent.
         * A password is taken from the form only: the server keeps it out of addresses and logs.
         */
        public String param(String name) {
            String v = "password".equals(name) ? null : query.get(name);
            return v != null ? v : form.get(name);
        }

        /** Like param, with a default for an absent or empty value. */
        public String param(String name, String def) {
            String v = param(name);
            return v == null || v.isEmpty() ? def : v;
        }

        public int intParam(String name, int def) {
            String v = param(name);
            if (v == null || v.trim().isEmpty()) {
                return def;
            }
            try {
                return (int) Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public double doubleParam(String name, double def) {
            String v = param(name);
            if (v == null || v.trim().isEmpty()) {
                return def;
            }
            try {
                return Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** All parameters, query string over form fields. */
        public Map<String, String> params() {
            Map<String, String> all = new LinkedHashMap<>(form);
            all.putAll(query);
            return all;
        }

        /** Uploaded files of a multipart body, by part name. */
        public Map<String, Part> files() {
            return files;
        }

        /** A request header (name case-insensitive), or null. */
        public String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        public Store store() {
            return store;
        }

        /**
         * The token: "Authorization: Bearer<token>" (with or without a space), else the
         * "token" or "access_token" parameter; null if none.
         */
        public String token() {
            String auth = header("Authorization");
            if (auth != null && auth.regionMatches(true, 0, "Bearer", 0, 6)) {
                String t = auth.substring(6).trim();
                if (!t.isEmpty()) {
                    return t;
                }
            }
            String t = param("token");
            if (t == null || t.isEmpty()) {
                t = param("access_token");
            }
            return t == null || t.isEmpty() ? null : t;
        }

        /** The user the token belongs to, or null. */
        public JsonObject user() {
            String t = token();
            return t == null ? null : store.userByToken(t);
        }

        /** The user the token belongs to; ends the call with HTTP 401 when there is none. */
        public JsonObject requireUser() {
            JsonObject u = user();
            if (u == null) {
                throw unauthorized();
            }
            return u;
        }

        /** "http://127.0.0.1:<port>/" as the client reached it. */
        public String baseUrl() {
            return baseUrl;
        }

        /**
         * An absolute URL for a path stored in data.json (e.g. "images/room1.png"); absolute URLs
         * and null are returned as they are.
         */
        public String url(String path) {
            if (path == null || path.isEmpty() || path.startsWith("http://") || path.startsWith("https://")) {
                return path;
            }
            return baseUrl + (path.startsWith("/") ? path.substring(1) : path);
        }
    }

    /** One uploaded file of a multipart body. */
    public static final class Part {
        public final String name;
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        Part(String name, String filename, String contentType, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    // ---------------------------------------------------------------- server

    private void dispatch(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/images/")) {
                send(exchange, 200, "image/png", placeholderPng(path.substring("/images/".length())));
                return;
            }
            String method = path.startsWith("/api/") ? path.substring("/api/".length()) : path.replaceFirst("^/", "");
            while (method.endsWith("/")) {
                method = method.substring(0, method.length() - 1);
            }
            calls.add(method);
            Handler handler = routes.get(method);
            if (handler == null) {
                sendJson(exchange, 404, fail("Unknown API method: " + method).toString());
                return;
            }
            Request request = readRequest(exchange, method);
            String answer;
            int status = 200;
            try {
                synchronized (store) {
                    answer = handler.handle(request);
                }
            } catch (HttpError e) {
                status = e.status;
                answer = e.body;
            } catch (Exception e) {
                status = 500;
                answer = fail("Server error: " + e).toString();
            }
            sendJson(exchange, status, answer == null ? fail("No answer").toString() : answer);
        } finally {
            exchange.close();
        }
    }

    private Request readRequest(HttpExchange exchange, String method) throws IOException {
        Map<String, String> headers = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> h : exchange.getRequestHeaders().entrySet()) {
            if (h.getKey() != null && !h.getValue().isEmpty()) {
                headers.put(h.getKey().toLowerCase(Locale.ROOT), h.getValue().get(0));
            }
        }
        Map<String, String> query = parseUrlEncoded(exchange.getRequestURI().getRawQuery());
        byte[] raw = readAll(exchange.getRequestBody());
        Map<String, String> form = new LinkedHashMap<>();
        Map<String, Part> files = new LinkedHashMap<>();
        String contentType = headers.getOrDefault("content-type", "");
        String lowerType = contentType.toLowerCase(Locale.ROOT);
        if (lowerType.startsWith("multipart/")) {
            parseMultipart(raw, contentType, form, files);
        } else if (lowerType.startsWith("application/x-www-form-urlencoded")) {
            form.putAll(parseUrlEncoded(new String(raw, StandardCharsets.UTF_8)));
        }
        String host = headers.getOrDefault("host", "127.0.0.1:" + port());
        return new Request(method, query, form, files, headers, store, "http://" + host + "/");
    }

    private static Map<String, String> parseUrlEncoded(String s) {
        Map<String, String> map = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) {
            return map;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void parseMultipart(byte[] raw, String contentType, Map<String, String> form, Map<String, Part> files) {
        String boundary = null;
        for (String piece : contentType.split(";")) {
            String p = piece.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                boundary = p.substring("boundary=".length()).replace("\"", "");
            }
        }
        if (boundary == null) {
            return;
        }
        // ISO-8859-1 keeps one char per byte, so indexes found in the text are byte offsets.
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int pos = text.indexOf(delimiter);
        while (pos >= 0) {
            int start = pos + delimiter.length();
            if (text.startsWith("--", start)) {
                break;
            }
            int next = text.indexOf(delimiter, start);
            if (next < 0) {
                break;
            }
            String part = text.substring(start, next);
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd >= 0) {
                String partHeaders = part.substring(0, headerEnd);
                int bodyStart = headerEnd + 4;
                int bodyEnd = part.endsWith("\r\n") ? part.length() - 2 : part.length();
                String name = null;
                String filename = null;
                String type = "text/plain";
                for (String line : partHeaders.split("\r\n")) {
                    String lower = line.toLowerCase(Locale.ROOT);
                    if (lower.startsWith("content-disposition:")) {
                        name = headerValue(line, "name");
                        filename = headerValue(line, "filename");
                    } else if (lower.startsWith("content-type:")) {
                        type = line.substring(line.indexOf(':') + 1).trim();
                    }
                }
                byte[] bytes = part.substring(bodyStart, Math.max(bodyStart, bodyEnd)).getBytes(StandardCharsets.ISO_8859_1);
                if (name != null) {
                    if (filename != null) {
                        files.put(name, new Part(name, filename, type, bytes));
                    } else {
                        form.put(name, new String(bytes, StandardCharsets.UTF_8));
                    }
                }
            }
            pos = next;
        }
    }

    private static String headerValue(String line, String key) {
        for (String piece : line.split(";")) {
            String p = piece.trim();
            if (p.startsWith(key + "=")) {
                return p.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void sendJson(HttpExchange exchange, int status, String json) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * A 32x32 PNG of one colour derived from the name, so different images look different.
     */
    static byte[] placeholderPng(String name) {
        int h = name.hashCode();
        byte r = (byte) (80 + ((h >> 16) & 0x7f));
        byte g = (byte) (80 + ((h >> 8) & 0x7f));
        byte b = (byte) (80 + (h & 0x7f));
        int size = 32;
        ByteArrayOutputStream rows = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            rows.write(0);
            for (int x = 0; x < size; x++) {
                rows.write(r);
                rows.write(g);
                rows.write(b);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(rows.toByteArray());
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            compressed.write(buf, 0, deflater.deflate(buf));
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        byte[] ihdr = {0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0};
        chunk(png, "IHDR", ihdr);
        chunk(png, "IDAT", compressed.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }
}

// Stand-in for the app's backend server (the maker's server can't be had): serves the NewsApi POST
// paths on loopback from stubs/data/backend.json.
//
// Settings come from stubs/data/settings.properties (relative to the working directory), and a
// System property of the same name overrides each one: backend.host, backend.port (0 = any free
// port), rawvalues.authCode (the client auth code every request must carry) and backend.data (the
// data file). Every answer is computed from the data file, the request body and the query.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class BackendServer {

    private static final String SETTINGS_FILE = "stubs/data/settings.properties";
    private static final String PATH_PREFIX = "/api/v1/";
    private static final Set<String> ENDPOINTS = Set.of("user-initiate", "sources", "sources-non-adsense",
            "local-headlines", "inter-headlines", "mixed-headlines", "source-headlines");

    private static BackendServer shared;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    /** userId -> userAuthCode of every user this server issued. */
    private final Map<String, String> users = new ConcurrentHashMap<>();
    private final AtomicInteger requestCount = new AtomicInteger();
    private final AtomicInteger failuresLeft = new AtomicInteger();
    private volatile int failureStatus;
    private final JsonObject data;
    private final String clientAuthCode;
    private volatile int databaseVersion;
    private HttpServer server;
    private String baseUrl;

    private BackendServer(JsonObject data, String clientAuthCode) {
        this.data = data;
        this.clientAuthCode = clientAuthCode;
        this.databaseVersion = data.get("databaseVersion").getAsInt();
    }

    /** Starts one server per JVM (class loader) on the first call; later calls return it. */
    public static synchronized BackendServer shared() {
        if (shared == null) {
            Properties settings = loadSettings();
            String host = setting(settings, "backend.host", "localhost");
            int port = Integer.parseInt(setting(settings, "backend.port", "0"));
            String authCode = setting(settings, "rawvalues.authCode", "stand-in-client-code");
            Path dataFile = Paths.get(setting(settings, "backend.data", "stubs/data/backend.json"));
            BackendServer backend = new BackendServer(readData(dataFile), authCode);
            backend.start(host, port);
            shared = backend;
        }
        return shared;
    }

    /** The URL the app should use, with a trailing slash, e.g. http://localhost:43211/. */
    public String baseUrl() {
        return baseUrl;
    }

    public void setDatabaseVersion(int version) {
        databaseVersion = version;
    }

    public int databaseVersion() {
        return databaseVersion;
    }

    /** Number of requests handled so far, whatever their answer. */
    public int requestCount() {
        return requestCount.get();
    }

    /**
     * Test control: the next {@code count} requests, whichever path and body they have, are answered
     * with {@code status} and an error body instead of the data (each still counts in requestCount).
     * A count of 0 turns it off.
     */
    public void failNextRequests(int count, int status) {
        failureStatus = status;
        failuresLeft.set(count);
    }

    /** One setting of the stand-ins, from the settings file or a system property. */
    public static String setting(String name, String fallback) {
        return setting(loadSettings(), name, fallback);
    }

    // ---- start-up ----

    private static Properties loadSettings() {
        Properties settings = new Properties();
        Path file = Paths.get(SETTINGS_FILE);
        if (Files.isRegularFile(file)) {
            try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                settings.load(reader);
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read " + file.toAbsolutePath(), e);
            }
        }
        return settings;
    }

    private static String setting(Properties settings, String name, String fallback) {
        String value = System.getProperty(name);
        if (value == null) {
            value = settings.getProperty(name, fallback);
        }
        return value.trim();
    }

    private static JsonObject readData(Path file) {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, JsonObject.class);
        } catch (IOException | JsonParseException e) {
            throw new IllegalStateException("Cannot read backend data " + file.toAbsolutePath(), e);
        }
    }

    private void start(String host, int port) {
        try {
            server = HttpServer.create(new InetSocketAddress(host, port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot bind the stand-in backend to " + host + ":" + port, e);
        }
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "stand-in-backend");
            thread.setDaemon(true);
            return thread;
        }));
        // All of the server's threads are daemon threads, so it never keeps a JVM alive. Its
        // dispatcher thread takes its daemon flag from the thread that starts it, hence the
        // short-lived daemon starter thread.
        Thread starter = new Thread(server::start, "stand-in-backend-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException("Interrupted while starting the stand-in backend", e);
        }
        baseUrl = "http://" + host + ":" + server.getAddress().getPort() + "/";
        System.setProperty("backend.url", baseUrl);
    }

    // ---- requests ----

    private void handle(HttpExchange exchange) throws IOException {
        requestCount.incrementAndGet();
        if (failuresLeft.getAndUpdate(left -> Math.max(0, left - 1)) > 0) {
            send(exchange, failureStatus, error("failure requested by the test"));
            return;
        }
        try {
            // The path is /api/v1/{country_id}/{endpoint}; the country id is accepted and ignored.
            String path = exchange.getRequestURI().getPath();
            String[] parts = path.startsWith(PATH_PREFIX) ? path.substring(PATH_PREFIX.length()).split("/", -1) : new String[0];
            if (parts.length != 2 || parts[0].isEmpty() || !ENDPOINTS.contains(parts[1])) {
                send(exchange, 404, error("not found"));
                return;
            }
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, error("method not allowed"));
                return;
            }
            JsonObject body = readBody(exchange);
            if (body == null) {
                send(exchange, 400, error("malformed json"));
                return;
            }
            String endpoint = parts[1];
            boolean initiate = endpoint.equals("user-initiate");
            if (initiate ? !clientAuthCode.equals(text(body, "clientAuthCode")) : !isAuthorized(body)) {
                send(exchange, 401, error("unauthorized"));
                return;
            }
            if (initiate) {
                send(exchange, 200, initiateUser());
                return;
            }
            Map<String, List<String>> query = parseQuery(exchange.getRequestURI().getRawQuery());
            send(exchange, 200, answer(endpoint, query));
        } catch (IllegalArgumentException e) {
            send(exchange, 400, error(e.getMessage()));
        } catch (RuntimeException e) {
            send(exchange, 500, error(String.valueOf(e)));
        }
    }

    private JsonObject initiateUser() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        String authCode = HexFormat.of().formatHex(bytes);
        String userId = UUID.randomUUID().toString();
        users.put(userId, authCode);
        JsonObject answer = new JsonObject();
        answer.addProperty("userId", userId);
        answer.addProperty("userAuthCode", authCode);
        return answer;
    }

    private boolean isAuthorized(JsonObject body) {
        String userId = text(body, "userId");
        String issuedCode = userId == null ? null : users.get(userId);
        return issuedCode != null
                && issuedCode.equals(text(body, "userAuthCode"))
                && clientAuthCode.equals(text(body, "clientAuthCode"));
    }

    private JsonObject answer(String endpoint, Map<String, List<String>> query) {
        JsonObject answer = new JsonObject();
        Set<String> localIds = sourceIds("localSources");
        Set<String> interIds = sourceIds("internationalSources");
        switch (endpoint) {
            case "sources":
                answer.addProperty("databaseVersion", databaseVersion);
                for (String name : new String[] {"localSources", "nonAdSenseLocalSources", "internationalSources",
                        "publishers", "weather", "events", "contact"}) {
                    answer.add(name, data.get(name).deepCopy());
                }
                return answer;
            case "sources-non-adsense":
                answer.add("nonAdSenseLocalSources", data.get("nonAdSenseLocalSources").deepCopy());
                return answer;
            case "source-headlines": {
                Set<String> ids = new HashSet<>(values(query, "source_id"));
                return headlines(ids, null, contentAge(query));
            }
            default: {
                // local-, inter- and mixed-headlines: the requested ids, kept to the right side.
                Set<String> allowed = new HashSet<>();
                if (!endpoint.equals("inter-headlines")) allowed.addAll(localIds);
                if (!endpoint.equals("local-headlines")) allowed.addAll(interIds);
                Set<String> ids = new HashSet<>(values(query, "sources_ids"));
                ids.retainAll(allowed);
                List<String> types = values(query, "content_type");
                return headlines(ids, types.isEmpty() ? null : types.get(0), contentAge(query));
            }
        }
    }

    /** The headlines of the given sources (and content type, if not null) no older than maxAge ms. */
    private JsonObject headlines(Set<String> sourceIds, String contentType, Long maxAge) {
        long now = System.currentTimeMillis();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("headlines")) {
            JsonObject headline = element.getAsJsonObject().deepCopy();
            long localDate = now - headline.remove("ageMinutes").getAsLong() * 60_000L;
            if (!sourceIds.contains(text(headline, "sourceId"))
                    || (contentType != null && !contentType.equals(text(headline, "contentType")))
                    || (maxAge != null && localDate < now - maxAge)) {
                continue;
            }
            headline.addProperty("localDate", localDate);
            headline.addProperty("isBookmarked", false);
            found.add(headline);
        }
        found.sort(Comparator.comparingLong((JsonObject h) -> h.get("localDate").getAsLong()).reversed()
                .thenComparing(h -> text(h, "id")));
        JsonArray list = new JsonArray();
        found.forEach(list::add);
        JsonObject answer = new JsonObject();
        answer.addProperty("databaseVersion", databaseVersion);
        answer.add("headlines", list);
        return answer;
    }

    private Set<String> sourceIds(String listName) {
        Set<String> ids = new HashSet<>();
        for (JsonElement source : data.getAsJsonArray(listName)) {
            ids.add(text(source.getAsJsonObject(), "id"));
        }
        return ids;
    }

    private static Long contentAge(Map<String, List<String>> query) {
        List<String> ages = values(query, "content_age");
        if (ages.isEmpty()) {
            return null;
        }
        try {
            return Long.parseLong(ages.get(0).trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("bad content_age");
        }
    }

    /** The values of a query parameter, given repeated or as one comma-separated value. */
    private static List<String> values(Map<String, List<String>> query, String name) {
        List<String> values = new ArrayList<>();
        for (String value : query.getOrDefault(name, List.of())) {
            for (String piece : value.split(",")) {
                if (!piece.trim().isEmpty()) values.add(piece.trim());
            }
        }
        return values;
    }

    private static Map<String, List<String>> parseQuery(String rawQuery) {
        Map<String, List<String>> query = new HashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) continue;
            int equals = pair.indexOf('=');
            String name = decode(equals < 0 ? pair : pair.substring(0, equals));
            String value = equals < 0 ? "" : decode(pair.substring(equals + 1));
            query.computeIfAbsent(name, key -> new ArrayList<>()).add(value);
        }
        return query;
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    /** The request body as a JSON object, or null if it is not one. */
    private JsonObject readBody(HttpExchange exchange) throws IOException {
        String text;
        try (InputStream in = exchange.getRequestBody()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        try {
            JsonElement body = gson.fromJson(text, JsonElement.class);
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : null;
        } catch (JsonParseException e) {
            return null;
        }
    }

    /** A string member of a JSON object, or null if it is missing or not a string/number. */
    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : null;
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error", message);
        return error;
    }

    private void send(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

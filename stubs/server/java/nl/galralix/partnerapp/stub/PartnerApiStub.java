// Stand-in for the partner API server (the host behind services/PartnerEndPoint and
// services/GalraLixEndPoint), which can't be had here. A small HTTP server on 127.0.0.1 (the JDK's
// com.sun.net.httpserver, Gson for JSON), compiled for the tests and the start only. Its state lives
// in memory, loaded from stubs/server/seed.json; every answer is computed from that state and the
// request. This core holds the server, the router, the login tokens and the JSON helpers; the areas
// register their routes in their own files (DeviceRoutes, AccountRoutes, ...).
package nl.galralix.partnerapp.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class PartnerApiStub {

    /** The seed data, relative to the project root (where the tests run). */
    public static final String SEED = "stubs/server/seed.json";
    /** The date-time form the app parses (Utils.getDateTimeCompare), e.g. 2030-06-01T19:00:00+0200. */
    public static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** Answers a request that matched a route. */
    public interface Handler {
        Answer handle(Request request) throws IOException;
    }

    private final HttpServer server;
    private final JsonObject state;
    private final List<Route> routes = new ArrayList<>();
    /** Login token -> account id. */
    private final Map<String, String> tokens = new HashMap<>();

    private PartnerApiStub(int port) throws IOException {
        state = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8)).getAsJsonObject();
        DeviceRoutes.register(this);
        AccountRoutes.register(this);
        CompanyInfoRoutes.register(this);
        ScanRoutes.register(this);
        ReservationRoutes.register(this);
        MakeReservationRoutes.register(this);
        StaffRoutes.register(this);
        ProfileRoutes.register(this);
        ChatRoutes.register(this);
        ReviewRoutes.register(this);
        SalesRoutes.register(this);
        DeepLinkRoutes.register(this);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts on a free port. */
    public static PartnerApiStub start() {
        return start(0);
    }

    public static PartnerApiStub start(int port) {
        try {
            return new PartnerApiStub(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Starts on a free port and points the app's RestService at it. */
    public static PartnerApiStub startForApp() {
        PartnerApiStub api = start();
        System.setProperty("partner.api.url", api.url());
        System.setProperty("galralix.api.url", api.url());
        return api;
    }

    /** The base URL, e.g. http://127.0.0.1:41234/ */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The whole state (seed.json as loaded, and what the requests changed since). */
    public JsonObject state() {
        return state;
    }

    /** A top-level list of the state; an empty one is added when the seed has none. */
    public JsonArray list(String name) {
        if (!state.has(name)) state.add(name, new JsonArray());
        return state.getAsJsonArray(name);
    }

    /** The first object of a top-level list whose field equals the value (ignoring case), or null. */
    public JsonObject find(String list, String field, String value) {
        for (JsonElement item : list(list)) {
            JsonElement v = item.getAsJsonObject().get(field);
            if (value != null && v != null && !v.isJsonNull() && v.getAsString().equalsIgnoreCase(value)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /** Hands out a new login token for the account. */
    public String login(JsonObject account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account.get("id").getAsString());
        return token;
    }

    /** Ends the login of the request; false when it carried no valid token. */
    public boolean logout(Request request) {
        return tokens.remove(bearer(request)) != null;
    }

    /** A route open to anyone. Patterns are paths with {name} segments, e.g. company/{company}/scan/. */
    public void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler, false));
    }

    /** A route that answers 401 unless the request carries a token this server handed out at login. */
    public void secured(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler, true));
    }

    public static Answer json(JsonElement body) {
        return json(200, body);
    }

    public static Answer json(int status, JsonElement body) {
        return new Answer(status, GSON.toJson(body));
    }

    /** An error body as the app's ErrorModel/APIError reads it. */
    public static Answer error(int status, String code, String title, String detail) {
        JsonObject body = new JsonObject();
        body.addProperty("status", String.valueOf(status));
        body.addProperty("code", code);
        body.addProperty("title", title);
        body.addProperty("detail", detail);
        return json(status, body);
    }

    public static Answer empty(int status) {
        return new Answer(status, null);
    }

    private String bearer(Request request) {
        String header = request.header("Authorization");
        return header != null && header.startsWith("Bearer ") ? header.substring(7) : "";
    }

    private void serve(HttpExchange exchange) throws IOException {
        Answer answer;
        try {
            answer = answer(exchange);
        } catch (Exception e) {
            e.printStackTrace();
            answer = error(500, "internalError", "Server error", String.valueOf(e));
        }
        if (answer.body == null) {
            exchange.sendResponseHeaders(answer.status, -1);
        } else {
            byte[] bytes = answer.body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(answer.status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    private synchronized Answer answer(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String[] path = segments(exchange.getRequestURI().getPath());
        for (Route route : routes) {
            Map<String, String> params = route.match(method, path);
            if (params == null) continue;
            Request request = new Request(exchange, params,
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            if (route.secured) {
                String accountId = tokens.get(bearer(request));
                request.account = accountId == null ? null : find("accounts", "id", accountId);
                if (request.account == null) {
                    return error(401, "unauthorized", "Not logged in", "Please log in again.");
                }
            }
            return route.handler.handle(request);
        }
        return error(404, "notFound", "Not found", method + " " + exchange.getRequestURI().getPath());
    }

    private static String[] segments(String path) {
        return path.replaceAll("^/+|/+$", "").split("/+");
    }

    /** One request, as a route's handler sees it. */
    public static final class Request {
        public final String method;
        private final Headers headers;
        private final Map<String, String> params;
        private final Map<String, String> query = new HashMap<>();
        private final String body;
        private JsonObject account;

        Request(HttpExchange exchange, Map<String, String> params, String body) {
            this.method = exchange.getRequestMethod();
            this.headers = exchange.getRequestHeaders();
            this.params = params;
            this.body = body;
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    String[] kv = pair.split("=", 2);
                    query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                            kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
                }
            }
        }

        /** A {name} segment of the route's pattern. */
        public String param(String name) {
            return params.get(name);
        }

        /** A query parameter, or null. */
        public String query(String name) {
            return query.get(name);
        }

        public String header(String name) {
            return headers.getFirst(name);
        }

        /** The JSON body; an empty object when there is none. */
        public JsonObject json() {
            JsonElement parsed = body.isBlank() ? null : JsonParser.parseString(body);
            return parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        }

        /** The body as text, e.g. a multipart form. */
        public String body() {
            return body;
        }

        /** The logged-in account (on secured routes). */
        public JsonObject account() {
            return account;
        }
    }

    /** A status and a JSON body (null for none). */
    public static final class Answer {
        final int status;
        final String body;

        Answer(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    private static final class Route {
        final String method;
        final String[] pattern;
        final Handler handler;
        final boolean secured;

        Route(String method, String pattern, Handler handler, boolean secured) {
            this.method = method;
            this.pattern = segments(pattern);
            this.handler = handler;
            this.secured = secured;
        }

        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method) || pattern.length != path.length) return null;
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < path.length; i++) {
                if (pattern[i].startsWith("{") && pattern[i].endsWith("}")) {
                    params.put(pattern[i].substring(1, pattern[i].length() - 1), path[i]);
                } else if (!pattern[i].equals(path[i])) {
                    return null;
                }
            }
            return params;
        }
    }
}

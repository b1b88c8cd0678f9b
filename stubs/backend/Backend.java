package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

/**
 * Stand-in for the iTsek back end, which can't be had: a small HTTP server on a loopback port that serves
 * the calls of api/Services that the app makes. Its store is loaded from stubs/seed.json and lives in
 * memory; every answer is computed from it, and the calls that change data change it.
 * start() points ApiClient's settings (itsek.api.url, itsek.added.url) at it.
 */
public class Backend {

    /** What a route answers: a status and a body (an object that Gson writes, or raw bytes). */
    public static class Reply {
        final int code;
        final Object body;
        final String type;

        Reply(int code, Object body, String type) {
            this.code = code;
            this.body = body;
            this.type = type;
        }
    }

    public interface Route {
        Object handle(Request request);
    }

    /** One call: its query, form fields, JSON body and headers. */
    public static class Request {
        final Map<String, String> query;
        final Map<String, String> form;
        final String body;
        final String token;

        Request(Map<String, String> query, Map<String, String> form, String body, String token) {
            this.query = query;
            this.form = form;
            this.body = body;
            this.token = token;
        }

        public String q(String name) {
            return query.get(name);
        }

        public int qi(String name) {
            return Integer.parseInt(query.get(name));
        }

        public String f(String name) {
            return form.get(name);
        }

        public JsonElement json() {
            return new JsonParser().parse(body);
        }
    }

    /** Calls in progress and calls answered, so that a run can wait for the app's replies. */
    public static final AtomicInteger active = new AtomicInteger(), served = new AtomicInteger();

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final JsonObject store;
    final Map<String, Route> routes = new HashMap<>();
    final Map<String, Integer> lastIds = new HashMap<>();
    HttpServer server;

    public Backend(JsonObject seed) {
        this.store = seed;
        AccessRoutes.register(this);
        GroupCodeRoutes.register(this);
        ChecklistRoutes.register(this);
        CategoryRoutes.register(this);
        IndicatorRoutes.register(this);
        CreationRoutes.register(this);
        EntryRoutes.register(this);
        ListRoutes.register(this);
        OfflineRoutes.register(this);
        ReportRoutes.register(this);
    }

    /** Loads the seed, starts the server on a free loopback port and points the app at it. */
    public static Backend start() throws IOException {
        File seed = new File("stubs/seed.json");
        Backend backend;
        try (Reader reader = Files.newBufferedReader(seed.toPath(), StandardCharsets.UTF_8)) {
            backend = new Backend(new JsonParser().parse(reader).getAsJsonObject());
        }
        backend.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        backend.server.createContext("/", backend::serve);
        backend.server.start();
        String base = "http://127.0.0.1:" + backend.server.getAddress().getPort();
        System.setProperty("itsek.api.url", base + "/itsek-api/");
        System.setProperty("itsek.added.url", base + "/added-api/");
        return backend;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    void on(String method, String path, Route route) {
        routes.put(method + " " + path, route);
    }

    static Reply reply(int code, Object body) {
        return new Reply(code, body, "application/json");
    }

    static Reply bytes(byte[] body, String type) {
        return new Reply(200, body, type);
    }

    /** The answer that carries only a message (MessageData, and what the app reads as okhttp3.Request). */
    static JsonObject message(String text) {
        JsonObject answer = new JsonObject();
        answer.addProperty("message", text);
        return answer;
    }

    /** One page (tk rows, page pg from 1) of the rows, as the app's paged lists read it. */
    static JsonObject page(List<JsonObject> rows, int tk, int pg, String name) {
        JsonArray list = new JsonArray();
        for (int i = (pg - 1) * tk; i < Math.min(rows.size(), pg * tk); i++) {
            list.add(rows.get(i));
        }
        int pages = (rows.size() + tk - 1) / tk;
        JsonObject answer = new JsonObject();
        answer.addProperty("ID", rows.size());
        answer.addProperty("canNext", pg < pages);
        answer.addProperty("pageCount", pages);
        answer.add(name, list);
        return answer;
    }

    // ---- the store: each table is a JSON array of objects ----

    public JsonArray table(String name) {
        if (!store.has(name)) {
            store.add(name, new JsonArray());
        }
        return store.getAsJsonArray(name);
    }

    public List<JsonObject> rows(String name, Predicate<JsonObject> where) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : table(name)) {
            if (where.test(e.getAsJsonObject())) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    public JsonObject row(String name, Predicate<JsonObject> where) {
        List<JsonObject> found = rows(name, where);
        return found.isEmpty() ? null : found.get(0);
    }

    public JsonObject row(String name, String key, int id) {
        return row(name, r -> r.has(key) && r.get(key).getAsInt() == id);
    }

    /** Adds a row under a new id: one more than any id the table holds or has handed out, so that no id is reused. */
    public int insert(String name, String key, JsonObject row) {
        int id = lastIds.getOrDefault(name, 0);
        for (JsonElement e : table(name)) {
            id = Math.max(id, e.getAsJsonObject().get(key).getAsInt());
        }
        row.addProperty(key, id + 1);
        lastIds.put(name, id + 1);
        table(name).add(row);
        return id + 1;
    }

    public int delete(String name, Predicate<JsonObject> where) {
        List<JsonObject> gone = rows(name, where);
        for (JsonObject r : gone) {
            table(name).remove(r);
        }
        return gone.size();
    }

    public static String str(JsonObject row, String key) {
        return row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsString() : null;
    }

    // ---- HTTP ----

    void serve(HttpExchange exchange) throws IOException {
        active.incrementAndGet();
        try {
            answer(exchange);
        } finally {
            served.incrementAndGet();
            active.decrementAndGet();
        }
    }

    void answer(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String path = exchange.getRequestURI().getPath();
            path = path.replaceFirst("^/(itsek-api|added-api)/", "");
            Route route = routes.get(exchange.getRequestMethod() + " " + path);
            String body = new String(readAll(exchange), StandardCharsets.UTF_8);
            String token = exchange.getRequestHeaders().getFirst("token");
            if (route == null) {
                reply = reply(404, "no such call: " + path);
            } else if (token != null && !token.equals(store.get("token").getAsString())) {
                reply = reply(401, "invalid token");
            } else {
                Map<String, String> form = new HashMap<>();
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                    form = params(body);
                }
                Object answer;
                synchronized (this) {
                    answer = route.handle(new Request(params(exchange.getRequestURI().getRawQuery()), form, body, token));
                }
                reply = answer instanceof Reply ? (Reply) answer : reply(200, answer);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = reply(500, String.valueOf(e));
        }
        byte[] out = reply.body instanceof byte[] ? (byte[]) reply.body
                : GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    static byte[] readAll(HttpExchange exchange) throws IOException {
        return exchange.getRequestBody().readAllBytes();
    }

    static Map<String, String> params(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }
}

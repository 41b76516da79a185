/*
 * Stand-in for the app's backend, which cannot be had: a small HTTP server (JDK HttpServer + Gson) on 127.0.0.1
 * that answers the paths the app calls under GlobalResponse.URL and COMMONURL. Replies have the shape the app's
 * beans read ({"header":{"code","message","accessToken"},"data":{"result",...}}) and are computed from the request,
 * the seed data in seed.json beside this file and what earlier requests stored. Payment answers unpaid.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

public class StubServer {

    /** One request: its form, query and JSON parameters in one map. */
    public static class Call {
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public String path;
        public byte[] body;

        public String get(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }
    }

    final Gson gson = new Gson();
    final JsonObject seed;
    final Map<String, Function<Call, JsonObject>> routes = new LinkedHashMap<>();
    /** Stored state: users by phone, and the tables the areas keep (orders, garage, points ...). */
    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, JsonObject> seeds = new HashMap<>();
    private int lastId = 1000;
    private HttpServer http;

    public StubServer() {
        seed = seed("seed");
        for (JsonElement user : seed.getAsJsonArray("users")) {
            users.put(user.getAsJsonObject().get("phone").getAsString(), user.getAsJsonObject().deepCopy());
        }
        routes.put("CalculateCount/GetTotalPerson", call -> {
            JsonObject data = new JsonObject();
            data.addProperty("TotalPerson", users.size());
            data.addProperty("ServersTel", seed.get("serversTel").getAsString());
            return ok(data);
        });
        routes.put("User/Login", call -> {
            JsonObject user = users.get(call.get("mobile"));
            if (user == null || !user.get("password").getAsString().equalsIgnoreCase(call.get("password"))) {
                return fail(201, "用户名或密码错误");
            }
            JsonObject data = new JsonObject();
            data.addProperty("userId", user.get("userId").getAsString());
            JsonObject reply = ok(data);
            reply.getAsJsonObject("header").addProperty("accessToken", issueToken(user));
            return reply;
        });
        AccountRoutes.register(this);
        HomeRoutes.register(this);
        CarRoutes.register(this);
        GarageRoutes.register(this);
        OrderRoutes.register(this);
        ServiceRoutes.register(this);
        FuelRoutes.register(this);
        PointRoutes.register(this);
        BankRoutes.register(this);
    }

    /** Seed data shipped beside this class as NAME.json. */
    public synchronized JsonObject seed(String name) {
        return seeds.computeIfAbsent(name, n -> {
            InputStream in = StubServer.class.getResourceAsStream(n + ".json");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        });
    }

    /** A stored table, created empty on first use. */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, n -> new ArrayList<>());
    }

    public synchronized int nextId() {
        return ++lastId;
    }

    public void route(String key, Function<Call, JsonObject> handler) {
        routes.put(key, handler);
    }

    /** A new token for the user; it replaces the one issued before. */
    public String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        user.addProperty("token", token);
        return token;
    }

    /** The user whose id and current token the request carries ("userId" and "token"), or null. */
    public JsonObject user(Call call) {
        for (JsonObject user : users.values()) {
            if (user.get("userId").getAsString().equals(call.get("userId"))) {
                return user.has("token") && user.get("token").getAsString().equals(call.get("token")) ? user : null;
            }
        }
        return null;
    }

    /** Null when the request's token is the user's current one; else 990 (no token) or 991 (stale token). */
    public JsonObject authFailure(Call call) {
        if (call.get("token").isEmpty()) {
            return fail(990, "请先登录");
        }
        return user(call) == null ? fail(991, "登录已过期，请重新登录") : null;
    }

    /** A JSON array of the objects given. */
    public static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) {
            array.add(item);
        }
        return array;
    }

    /** Starts on 127.0.0.1 at the given port (0 = a free one). */
    public StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    /** Answers the paths under prefix with handler (files, not JSON). */
    public void serve(String prefix, HttpHandler handler) {
        http.createContext(prefix, handler);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base the app's GlobalResponse.URL is set to. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    public void stop() {
        http.stop(0);
    }

    public JsonObject ok(JsonObject data) {
        data.addProperty("result", true);
        return reply(200, "成功", data);
    }

    public JsonObject fail(int code, String message) {
        JsonObject data = new JsonObject();
        data.addProperty("result", false);
        return reply(code, message, data);
    }

    public JsonObject reply(int code, String message, JsonObject data) {
        JsonObject header = new JsonObject();
        header.addProperty("code", code);
        header.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.add("header", header);
        body.add("data", data);
        return body;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Call call = new Call();
        exchange.getRequestHeaders().forEach((k, v) -> call.headers.put(k.toLowerCase(), v.get(0)));
        parseForm(exchange.getRequestURI().getRawQuery(), call.params);
        call.path = exchange.getRequestURI().getPath();
        call.body = readAll(exchange.getRequestBody());
        String body = new String(call.body, StandardCharsets.UTF_8);
        String type = call.headers.getOrDefault("content-type", "");
        if (type.contains("json") && !body.isEmpty()) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                call.params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        } else if (!type.contains("multipart")) {
            parseForm(body, call.params);
        }
        String[] parts = exchange.getRequestURI().getPath().split("/");
        String key = parts.length >= 2 ? parts[parts.length - 2] + "/" + parts[parts.length - 1] : "";
        Function<Call, JsonObject> route = routes.get(key);
        JsonObject reply;
        synchronized (this) {
            reply = route == null ? fail(404, "no such path: " + key) : route.apply(call);
        }
        // A reply holding only "text/html" is a web page (the SHARE_URL pages): its text goes out as HTML.
        boolean html = reply.size() == 1 && reply.has("text/html");
        byte[] bytes = (html ? reply.get("text/html").getAsString() : gson.toJson(reply)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", (html ? "text/html" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stub server at " + server.url());
    }
}

/*
 * Stand-in for the app's backend, which cannot be had: a small HTTP server (JDK HttpServer + Gson) on 127.0.0.1
 * that answers the paths the app calls under GlobalResponse.URL and COMMONURL. Replies have the shape the app's
 * beans read ({"header":{"code","message","accessToken"},"data":{"result",...}}) and are computed from the request,
 * the seed data in seed.json beside this file and what earlier requests stored. Payment answers unpaid.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public class StubServer {

    /** One request: its form, query and JSON parameters in one map. */
    public static class Call {
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, String> headers = new HashMap<>();

        public String get(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }
    }

    final Gson gson = new Gson();
    final JsonObject seed;
    final Map<String, Function<Call, JsonObject>> routes = new LinkedHashMap<>();
    /** Stored state: registered users by phone. */
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    private HttpServer http;

    public StubServer() {
        InputStream in = StubServer.class.getResourceAsStream("seed.json");
        seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement user : seed.getAsJsonArray("users")) {
            users.put(user.getAsJsonObject().get("phone").getAsString(), user.getAsJsonObject());
        }
        routes.put("CalculateCount/GetTotalPerson", call -> {
            JsonObject data = new JsonObject();
            data.addProperty("TotalPerson", users.size());
            data.addProperty("ServersTel", seed.get("serversTel").getAsString());
            return ok(data);
        });
    }

    /** Starts on 127.0.0.1 at the given port (0 = a free one). */
    public StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        return this;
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

    JsonObject ok(JsonObject data) {
        data.addProperty("result", true);
        return reply(200, "成功", data);
    }

    JsonObject fail(int code, String message) {
        JsonObject data = new JsonObject();
        data.addProperty("result", false);
        return reply(code, message, data);
    }

    JsonObject reply(int code, String message, JsonObject data) {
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
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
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
        JsonObject reply = route == null ? fail(404, "no such path: " + key) : route.apply(call);
        byte[] bytes = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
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

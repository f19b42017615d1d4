/*
 * Stand-in server for the two backends the app talks to (its own API and the door platform),
 * which cannot be had here. It serves the calls the app's Retrofit interfaces declare, on
 * loopback, from state held in memory and seeded from stubs/server/data.json (with the users who
 * registered outside the app, some invited by others). Each part of the
 * API registers its calls in a class of its own beside this one.
 */
package com.cyrirex.happyjewel.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

public class StandInServer {

    /** One call: answers a request with the object sent back as JSON (or a String sent as a page). */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    public static final Gson GSON = new Gson();

    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();

    /** The seeded data (communities, rooms, doors, tasks, articles, ...), changed by the calls. */
    public JsonObject data;
    /** Users by phone. */
    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** App and door tokens, each to the phone of its user. */
    public final Map<String, String> tokens = new HashMap<>();
    private int nextId = 1000;

    public StandInServer(int port) throws IOException {
        reset();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::serve);
        // every part of the API registers its calls
        LoginApi.register(this);
        HappyApi.register(this);
        LearnApi.register(this);
        DoorApi.register(this);
        HomeApi.register(this);
        VisitorApi.register(this);
    }

    /** Starts a server with every part of the API on the loopback port given (0: a free one). */
    public static StandInServer start(int port) throws IOException {
        StandInServer server = new StandInServer(port);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base the app's setting "happyjewel.server" takes. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Back to the seeded data, with the seeded users only. */
    public synchronized void reset() throws IOException {
        File seed = new File(System.getProperty("standin.data", "stubs/server/data.json"));
        data = JsonParser.parseString(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        users.clear();
        tokens.clear();
        for (JsonElement seeded : list("users")) {
            JsonObject user = user(seeded.getAsJsonObject().get("phoneNumber").getAsString());
            seeded.getAsJsonObject().entrySet().forEach(field -> user.add(field.getKey(), field.getValue()));
        }
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    // ---- answers, as the app's Result beans read them

    public static JsonObject ok() {
        return fail(0, "成功");
    }

    public static JsonObject ok(Object data) {
        JsonObject result = ok();
        result.add("data", GSON.toJsonTree(data));
        return result;
    }

    public static JsonObject fail(int code, String msg) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("msg", msg);
        return result;
    }

    /** A failed call: the handler throws it, the server answers its code and msg. */
    public static class Failure extends RuntimeException {
        final int code;

        public Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    // ---- shared state

    public synchronized int newId() {
        return nextId++;
    }

    public static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    public JsonArray list(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    /** The first item of a seeded list whose field holds the value given, or null. */
    public JsonObject find(String list, String field, String value) {
        for (JsonElement item : list(list)) {
            JsonElement v = item.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) return item.getAsJsonObject();
        }
        return null;
    }

    /** The user with this phone, made on first use. */
    public synchronized JsonObject user(String phone) {
        JsonObject user = users.get(phone);
        if (user == null) {
            user = new JsonObject();
            int id = newId();
            user.addProperty("userId", id);
            user.addProperty("phoneNumber", phone);
            user.addProperty("nickname", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
            user.addProperty("happyAccount", "HJ" + id);
            user.addProperty("happinessScore", 0);
            user.addProperty("verified", false);
            user.addProperty("createTime", now("yyyy-MM-dd"));
            user.add("records", new JsonArray());
            users.put(phone, user);
        }
        return user;
    }

    /** A new token for the user. */
    public synchronized String token(JsonObject user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.get("phoneNumber").getAsString());
        return token;
    }

    /** The user a request's token (header "token") or door token ("accessToken") names. */
    public JsonObject userOf(Request request) {
        String token = request.header("token");
        if (token == null || !tokens.containsKey(token)) token = request.param("accessToken");
        String phone = token == null ? null : tokens.get(token);
        if (phone == null) throw new Failure(401, "请先登录");
        return users.get(phone);
    }

    /** Adds a record of the score to the user's records and to the user's happiness score. */
    public synchronized JsonObject addScore(JsonObject user, String type, int score) {
        JsonObject record = new JsonObject();
        record.addProperty("type", type);
        record.addProperty("score", score);
        record.addProperty("createTime", now("yyyy-MM-dd HH:mm"));
        user.getAsJsonArray("records").add(record);
        user.addProperty("happinessScore", user.get("happinessScore").getAsInt() + score);
        return record;
    }

    /** One page of a list: page counts from 1. */
    public static JsonArray page(JsonArray all, int page, int size) {
        JsonArray part = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < Math.min(all.size(), page * size); i++) part.add(all.get(i));
        return part;
    }

    // ---- HTTP

    private void serve(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange);
        Handler handler = routes.get(exchange.getRequestURI().getPath());
        Object answer;
        int status = 200;
        if (handler == null) {
            answer = fail(404, "没有这个接口");
            status = 404;
        } else {
            try {
                answer = handler.handle(request);
            } catch (Failure f) {
                answer = fail(f.code, f.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                answer = fail(500, String.valueOf(e.getMessage()));
            }
        }
        boolean page = answer instanceof String;
        byte[] body = (page ? (String) answer : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", page ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A request: query and form fields, a JSON body, and multipart files. */
    public static class Request {
        private final HttpExchange exchange;
        private final Map<String, String> params = new HashMap<>();
        private final Map<String, byte[]> files = new HashMap<>();
        private JsonObject json;

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            parseForm(exchange.getRequestURI().getRawQuery());
            byte[] body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type == null || body.length == 0) return;
            if (type.startsWith("application/json")) {
                json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            } else if (type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9));
            }
        }

        public String path() {
            return exchange.getRequestURI().getPath();
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** A query or form field, or a field of the JSON body, as text; null when absent. */
        public String param(String name) {
            if (params.containsKey(name)) return params.get(name);
            if (json != null && json.has(name) && !json.get(name).isJsonNull()) return json.get(name).getAsString();
            return null;
        }

        /** A field that must be there and not be empty. */
        public String need(String name) {
            String value = param(name);
            if (value == null || value.trim().isEmpty()) throw new Failure(400, "缺少参数" + name);
            return value.trim();
        }

        public int intParam(String name, int orElse) {
            String value = param(name);
            try {
                return value == null || value.isEmpty() ? orElse : Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                return orElse;
            }
        }

        public byte[] file(String name) {
            return files.get(name);
        }

        private void parseForm(String form) {
            if (form == null || form.isEmpty()) return;
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        private void parseMultipart(byte[] body, String boundary) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + boundary)) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split);
                String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
                int nameAt = head.indexOf("name=\"");
                if (nameAt < 0) continue;
                String name = head.substring(nameAt + 6, head.indexOf('"', nameAt + 6));
                if (head.contains("filename=\"")) {
                    files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
                } else {
                    params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }
}

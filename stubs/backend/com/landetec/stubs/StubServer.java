/*
 * Every request is added to requests before its handler runs, and that log sits outside the
 * instance lock, so it also records calls still waiting for a turn. Any exception other than Fail
 * is printed and answered as 500, with the body built by the subclass's error(). Call reads the
 * method, the path with its leading slashes removed, the query pairs and the whole body as soon as
 * it is created. match() URL-decodes each path segment but keeps "+" as a literal plus. The pool's
 * threads are daemons named after the subclass.
 */
package com.landetec.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Common ground of the stand-ins for the app's four servers (the backend, iNaturalist, LepNet and
 * the Google Places web API): an HttpServer on 127.0.0.1 and a free port, answering one request
 * at a time, with small JSON helpers. A handler returns a JsonElement (200, JSON), a Reply, or
 * null (404); it throws {@link Fail} for an error, whose body each server shapes in error().
 */
abstract class StubServer {

    static final Gson GSON = new Gson();

    /** Every request received, as "METHOD path" (no leading slash, no query), oldest first. */
    public final List<String> requests = new java.util.concurrent.CopyOnWriteArrayList<>();

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, getClass().getSimpleName());
        thread.setDaemon(true);
        return thread;
    });

    StubServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::exchange);
        server.setExecutor(executor);
        server.start();
    }

    /** This server's address, ending with "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    abstract Object answer(Call call) throws Exception;

    /** The body of an error reply. */
    abstract JsonElement error(int status, String message);

    private void exchange(HttpExchange exchange) throws IOException {
        Object reply;
        int status = 200;
        try {
            Call call = new Call(exchange);
            requests.add(call.method + " " + call.path);
            synchronized (this) {
                reply = answer(call);
            }
            if (reply == null) throw new Fail(404, "Not found: " + call.method + " /" + call.path);
        } catch (Fail fail) {
            status = fail.status;
            reply = error(fail.status, fail.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            reply = error(500, String.valueOf(e));
        }
        String type = "application/json; charset=utf-8";
        byte[] body;
        if (reply instanceof Reply) {
            status = ((Reply) reply).status;
            type = ((Reply) reply).type;
            body = ((Reply) reply).body;
        } else {
            body = GSON.toJson((JsonElement) reply).getBytes(StandardCharsets.UTF_8);
        }
        if (type != null) exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null) out.write(body);
        }
    }

    /** A reply other than JSON with 200: a status without body, or bytes of a type. */
    static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply status(int status) {
            return new Reply(status, null, null);
        }
    }

    /** An error reply with its HTTP status. */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One request: method, path (no leading slash), query, body and headers. */
    static final class Call {
        final String method;
        final String path;
        final Map<String, String> query;
        final String body;
        final HttpExchange exchange;

        Call(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getRawPath().replaceAll("^/+", "");
            query = decodePairs(exchange.getRequestURI().getRawQuery());
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }

        /** Captured "*" segments when method and path fit the pattern (trailing "/" ignored). */
        String[] match(String method, String pattern) {
            if (!this.method.equals(method)) return null;
            String[] want = pattern.replaceAll("/+$", "").split("/");
            String[] have = path.replaceAll("/+$", "").split("/");
            if (want.length != have.length) return null;
            List<String> captured = new ArrayList<>();
            for (int i = 0; i < want.length; i++) {
                String segment = URLDecoder.decode(have[i].replace("+", "%2B"), StandardCharsets.UTF_8);
                if (want[i].equals("*")) captured.add(segment);
                else if (!want[i].equals(segment)) return null;
            }
            return captured.toArray(new String[0]);
        }

        String q(String name) {
            String value = query.get(name);
            return value == null || value.isEmpty() || value.equals("null") ? null : value;
        }

        int qInt(String name, int fallback) {
            String value = q(name);
            return value == null ? fallback : Integer.parseInt(value);
        }

        boolean qBool(String name) {
            return "true".equalsIgnoreCase(q(name));
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        JsonObject json() {
            if (body.trim().isEmpty()) return new JsonObject();
            JsonElement element = new JsonParser().parse(body);
            if (!element.isJsonObject()) throw new Fail(400, "A JSON object was expected");
            return element.getAsJsonObject();
        }

        Map<String, String> form() {
            return decodePairs(body);
        }

        private static Map<String, String> decodePairs(String raw) {
            Map<String, String> pairs = new HashMap<>();
            if (raw == null || raw.isEmpty()) return pairs;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                pairs.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
            return pairs;
        }
    }

    /** A JSON object from key, value pairs; null values are left out. */
    static JsonObject obj(Object... keysAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            if (value != null) {
                object.add((String) keysAndValues[i], value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value));
            }
        }
        return object;
    }

    static JsonArray arr(Collection<? extends JsonElement> items) {
        JsonArray array = new JsonArray();
        for (JsonElement item : items) array.add(item);
        return array;
    }

    /** The string at key, null when absent or JSON null. */
    static String str(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static JsonObject objAt(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value != null && value.isJsonObject() ? value.getAsJsonObject() : null;
    }

    static boolean contains(String text, String keywords) {
        return text != null && text.toLowerCase().contains(keywords.toLowerCase());
    }

    /** A seed file of stubs/backend/com/landetec/stubs/seed/, from the class path. */
    static JsonElement seed(String name) {
        InputStream in = StubServer.class.getResourceAsStream("seed/" + name);
        if (in == null) throw new IllegalStateException("seed/" + name + " is not on the class path");
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Great-circle distance in km. */
    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}

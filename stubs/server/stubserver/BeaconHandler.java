/*
 * Stand-in for the beacon SDK's back end (jp.co.bradavio.AIBeaconSDK): node.proximity-api.example:47607 and
 * push.proximity-api.example. Legacy calls post a form field `req`, the request JSON encrypted as the SDK's
 * AIUtils.encryptString does (AES/CBC, key and IV from the SHA-256 of the key literal the SDK passes, Base64);
 * newer calls post a gzip JSON body with X-AIB-* headers. It checks the app id and key against the seed
 * (stubs/server-data/beacon/beacon.json), keeps the devices that register, stores every contact, batch, ping and
 * location it is sent, and answers from the seed: the app's service UUID, the messages of a beacon unit on entry
 * (unless the device paused notifications) and the push details.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class BeaconHandler implements HttpHandler {
    /** The key literal the SDK encrypts its requests with (AIAPIManager.createRequestData). */
    private static final String REQUEST_KEY = "YOUR_API_SECRET_KEY";

    private static final Map<String, List<JsonObject>> RECEIVED = new HashMap<>();
    private static final Map<String, JsonObject> DEVICES = new HashMap<>();
    private static final Map<String, Long> PAUSED_UNTIL = new HashMap<>();

    private final JsonObject seed;

    public BeaconHandler() {
        try {
            seed = JsonParser.parseString(Http.seed("beacon/beacon.json")).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** What the server stored for one path (e.g. "/Ab/"), oldest first. */
    public static synchronized List<JsonObject> received(String path) {
        return new ArrayList<>(RECEIVED.getOrDefault(path, List.of()));
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            Http.send(exchange, 405, "text/plain", "method not allowed");
            return;
        }
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        String path = exchange.getRequestURI().getPath();
        boolean gzip = "application/gzip".equals(exchange.getRequestHeaders().getFirst("Content-Type"));
        JsonObject request = gzip ? gzipRequest(exchange, body) : legacyRequest(body);
        if (request == null) {
            Http.send(exchange, 400, "text/plain", "unreadable request");
            return;
        }
        JsonObject app = app(request);
        if (app == null) {
            Http.send(exchange, 403, "text/plain", "unknown app");
            return;
        }
        synchronized (BeaconHandler.class) {
            answer(exchange, path, request, app);
        }
    }

    private void answer(HttpExchange exchange, String path, JsonObject request, JsonObject app) throws IOException {
        String data = request.has("data") && request.get("data").isJsonPrimitive() ? request.get("data").getAsString() : "";
        String[] fields = data.split(",", -1);
        switch (path) {
            case "/Get/":
                text(exchange, "uuid".equals(string(request, "mode")) ? app.get("serviceUuid").getAsString() : "0");
                return;
            case "/Areg/": {
                // aaid, device uuid, registration token, android id
                if (fields.length != 4 || fields[1].isEmpty()) {
                    text(exchange, "");
                    return;
                }
                JsonObject device = DEVICES.getOrDefault(fields[1], new JsonObject());
                device.addProperty("uuid", fields[1]);
                device.addProperty("appId", string(request, "appId"));
                device.addProperty("aaid", fields[0]);
                device.addProperty("token", fields[2]);
                device.addProperty("androidId", fields[3]);
                DEVICES.put(fields[1], device);
                store(path, device.deepCopy());
                text(exchange, "1");
                return;
            }
            case "/Areg/custom-params/": {
                JsonObject params = request.getAsJsonObject("data");
                JsonObject device = DEVICES.get(string(params, "uuid"));
                if (device == null) {
                    text(exchange, "0");
                    return;
                }
                JsonObject stored = device.has("params") ? device.getAsJsonObject("params") : new JsonObject();
                params.getAsJsonObject("params").entrySet().forEach(e -> stored.add(e.getKey(), e.getValue()));
                device.add("params", stored);
                store(path, params);
                text(exchange, "1");
                return;
            }
            case "/Ab/":
                contact(exchange, fields, app);
                return;
            case "/Ping/":
            case "/Apush/reset-global-notification/":
            case "/Apush/stop-global-notification/": {
                if (!DEVICES.containsKey(fields[0])) {
                    text(exchange, "0");
                    return;
                }
                JsonObject record = new JsonObject();
                record.addProperty("uuid", fields[0]);
                record.addProperty("time", System.currentTimeMillis() / 1000);
                if (path.contains("stop")) {
                    long minutes = fields.length > 1 ? Long.parseLong(fields[1]) : 0;
                    PAUSED_UNTIL.put(fields[0], System.currentTimeMillis() + minutes * 60_000);
                } else if (path.contains("reset")) {
                    PAUSED_UNTIL.remove(fields[0]);
                }
                store(path, record);
                text(exchange, "1");
                return;
            }
            case "/Ble/post-ib/":
            case "/Gps/post-location/": {
                if (!DEVICES.containsKey(string(request, "uuid")) || !request.has("body")) {
                    text(exchange, "0");
                    return;
                }
                store(path, request);
                text(exchange, "1");
                return;
            }
            case "/Gps/get-control/": {
                JsonObject reply = new JsonObject();
                if (DEVICES.containsKey(string(request, "uuid"))) {
                    reply.addProperty("availability", app.get("locationCollection").getAsBoolean() ? 1 : 0);
                } else {
                    reply.addProperty("error", "unknown device");
                }
                json(exchange, reply);
                return;
            }
            case "/Sns/get-detail/":
                json(exchange, detail(fields));
                return;
            default:
                Http.send(exchange, 404, "text/plain", "not found: " + path);
        }
    }

    /** One contact: unit id, device uuid, proximity, rssi, stayed time. Messages go out on entry only. */
    private void contact(HttpExchange exchange, String[] fields, JsonObject app) throws IOException {
        if (fields.length != 5 || !DEVICES.containsKey(fields[1])) {
            Http.send(exchange, 403, "text/plain", "unknown device");
            return;
        }
        JsonObject record = new JsonObject();
        record.addProperty("unitId", fields[0]);
        record.addProperty("uuid", fields[1]);
        record.addProperty("proximity", Integer.parseInt(fields[2]));
        record.addProperty("rssi", Integer.parseInt(fields[3]));
        record.addProperty("stayedTime", Long.parseLong(fields[4]));
        store("/Ab/", record);

        JsonObject unit = null;
        for (JsonElement element : app.getAsJsonArray("units")) {
            if (string(element.getAsJsonObject(), "unitId").equalsIgnoreCase(fields[0])) {
                unit = element.getAsJsonObject();
            }
        }
        boolean entry = record.get("proximity").getAsInt() != 0 && record.get("stayedTime").getAsLong() == 0;
        boolean paused = PAUSED_UNTIL.getOrDefault(fields[1], 0L) > System.currentTimeMillis();
        JsonObject reply = new JsonObject();
        reply.addProperty("callback", unit != null);
        JsonArray messages = new JsonArray();
        if (unit != null && entry && !paused) {
            JsonObject message = new JsonObject();
            message.addProperty("placeId", unit.get("placeId").getAsInt());
            message.add("num", unit.get("num"));
            messages.add(message);
        }
        reply.add("messageList", messages);
        json(exchange, reply);
    }

    /** Push detail: place id, number, 1. */
    private JsonObject detail(String[] fields) {
        JsonObject reply = new JsonObject();
        reply.addProperty("result", 0);
        if (fields.length == 3) {
            for (JsonElement element : seed.getAsJsonArray("notifications")) {
                JsonObject notification = element.getAsJsonObject();
                if (string(notification, "placeId").equals(fields[0]) && string(notification, "num").equals(fields[1])) {
                    reply = notification.deepCopy();
                    reply.addProperty("result", 1);
                }
            }
        }
        return reply;
    }

    private JsonObject app(JsonObject request) {
        for (JsonElement element : seed.getAsJsonArray("apps")) {
            JsonObject app = element.getAsJsonObject();
            if (string(app, "appId").equals(string(request, "appId")) && string(app, "apiKey").equals(string(request, "apiKey"))) {
                return app;
            }
        }
        return null;
    }

    /** form req=<encrypted JSON> */
    private static JsonObject legacyRequest(byte[] body) {
        String req = Http.form(new String(body, StandardCharsets.UTF_8)).get("req");
        if (req == null) return null;
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(REQUEST_KEY.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOfRange(digest, 0, 16), "AES"),
                    new IvParameterSpec(Arrays.copyOfRange(digest, 16, 32)));
            String json = new String(cipher.doFinal(Base64.getDecoder().decode(req)), StandardCharsets.UTF_8);
            return JsonParser.parseString(json).getAsJsonObject();
        } catch (Exception e) {
            return null;
        }
    }

    /** gzip JSON body; app, key and device come in headers. */
    private static JsonObject gzipRequest(HttpExchange exchange, byte[] body) throws IOException {
        JsonObject request = new JsonObject();
        request.addProperty("appId", exchange.getRequestHeaders().getFirst("X-AIB-APP-ID"));
        request.addProperty("apiKey", exchange.getRequestHeaders().getFirst("X-AIB-API-KEY"));
        request.addProperty("sdkVer", exchange.getRequestHeaders().getFirst("X-AIB-SDK-VER"));
        request.addProperty("uuid", exchange.getRequestHeaders().getFirst("X-AIB-DEVICE-UUID"));
        if (body.length > 0) {
            try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(body))) {
                request.add("body", JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
            } catch (IOException | RuntimeException e) {
                return null;
            }
        }
        return request;
    }

    private static void store(String path, JsonObject record) {
        RECEIVED.computeIfAbsent(path, p -> new ArrayList<>()).add(record);
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static void text(HttpExchange exchange, String text) throws IOException {
        Http.send(exchange, 200, "text/plain", text);
    }

    private static void json(HttpExchange exchange, JsonObject object) throws IOException {
        Http.send(exchange, 200, "application/json", object.toString());
    }
}

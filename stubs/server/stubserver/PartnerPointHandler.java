/*
 * Stand-in for the point partner SDK's point services: on api.example the member's points
 * (/engine/api/MemberInformation/GetPoint/20160519), the device compatibility check, the one-time barcode number and
 * the mail-magazine opt-in (/engine/api/PointPartner/...); on pointcard.example and config-dev.example the partner
 * banner and maintenance file; on [stg.]analytics-endpoint.example the SDK analytics upload (cpkg_none=[...]).
 * Callers are told apart by the token PartnerSignInHandler issued. Seed data: stubs/server-data/partner.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PartnerPointHandler implements HttpHandler {
    private static final Duration CLOCK_TOLERANCE = Duration.ofMinutes(5);
    private static final Duration RENEW_AFTER = Duration.ofMinutes(30);
    /** The SDK sends its clock as 2024-05-01T10:15:30+09:00 and reads times as 2024-05-01T10:15:30+0900. */
    private static final DateTimeFormatter CLIENT_CLOCK = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx");
    private static final SecureRandom random = new SecureRandom();

    private static final List<JsonObject> analyticsEvents = Collections.synchronizedList(new ArrayList<>());
    private static final Map<String, String> barcodeNumbers = new ConcurrentHashMap<>();
    private static final Map<String, Set<String>> magazines = new ConcurrentHashMap<>();

    /** Events the analytics endpoint has received, oldest first. */
    public static List<JsonObject> analyticsEvents() {
        return new ArrayList<>(analyticsEvents);
    }

    /** The one-time barcode number last issued to a member (by easy id). */
    public static String barcodeNumber(String easyId) {
        return barcodeNumbers.get(easyId);
    }

    /** The mail magazines a member (by easy id) has subscribed to. */
    public static Set<String> magazines(String easyId) {
        return magazines.getOrDefault(easyId, Set.of());
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
        String path = exchange.getRequestURI().getPath();
        if (host.endsWith("analytics-endpoint.example")) {
            analytics(exchange);
        } else if (host.equals("pointcard.example") && path.equals("/sp/inc/app_sdk/pointpartner_psdk_information.json")) {
            Http.send(exchange, 200, "application/json", Http.seed("partner/pointpartner_psdk_information.json"));
        } else if (host.equals("config-dev.example") && path.equals("/pointpartner/pointpartner_psdk_banner.json")) {
            Http.send(exchange, 200, "application/json", Http.seed("partner/pointpartner_psdk_banner.json"));
        } else if (host.equals("api.example") && path.startsWith("/engine/api/")) {
            JsonObject member = PartnerSignInHandler.memberForToken(exchange.getRequestHeaders().getFirst("Authorization"));
            if (member == null) {
                PartnerSignInHandler.error(exchange, 401, "invalid_token", "access token is invalid");
                return;
            }
            switch (path) {
                case "/engine/api/MemberInformation/GetPoint/20160519": points(exchange, member); break;
                case "/engine/api/PointPartner/CompatibilityCheck/20150525": compatibility(exchange); break;
                case "/engine/api/PointPartner/GetOneTimeBarcodeNumber/20150525": barcodeNumber(exchange, member); break;
                case "/engine/api/PointPartner/MailMagazinePermission/20140701": mailMagazine(exchange, member); break;
                default: Http.send(exchange, 404, "text/plain", "not found: " + path);
            }
        } else {
            Http.send(exchange, 404, "text/plain", "not found: " + host + path);
        }
    }

    private static void points(HttpExchange exchange, JsonObject member) throws IOException {
        JsonObject reply = new JsonObject();
        for (String key : new String[]{"fixedPoint", "temporaryPoint", "futurePoint", "limitedPoint", "rank", "cash"}) {
            reply.add(key, member.get(key));
        }
        Http.send(exchange, 200, "application/json", reply.toString());
    }

    /** The device's model decides: listed as black gives 1, as gray 2, else 0 (compatible). */
    private static void compatibility(HttpExchange exchange) throws IOException {
        JsonObject request = JsonParser.parseString(Http.body(exchange)).getAsJsonObject();
        if (!validApp(request.has("appId") ? request.get("appId").getAsString() : "",
                request.has("appKey") ? request.get("appKey").getAsString() : "")) {
            PartnerSignInHandler.error(exchange, 400, "invalid_request", "unknown app");
            return;
        }
        String model = request.getAsJsonObject("deviceModelInfo").get("model").getAsString();
        JsonObject devices = PartnerSignInHandler.seed().getAsJsonObject("devices");
        String status = devices.getAsJsonArray("black").contains(new com.google.gson.JsonPrimitive(model)) ? "1"
                : devices.getAsJsonArray("gray").contains(new com.google.gson.JsonPrimitive(model)) ? "2" : "0";
        JsonObject detail = new JsonObject();
        detail.addProperty("compatible", status);
        detail.addProperty("message", status.equals("0") ? null : "この端末 (" + model + ") では読み取れない場合があります");
        JsonArray list = new JsonArray();
        list.add(detail);
        JsonObject reply = new JsonObject();
        reply.addProperty("result_status", "SUCCESS");
        reply.addProperty("result_detail", "");
        reply.add("landscape", list);
        reply.add("portrait", list);
        Http.send(exchange, 200, "application/json", reply.toString());
    }

    private static void barcodeNumber(HttpExchange exchange, JsonObject member) throws IOException {
        Map<String, String> form = Http.form(Http.body(exchange));
        if (!validApp(form.getOrDefault("appId", ""), form.getOrDefault("appKey", ""))) {
            PartnerSignInHandler.error(exchange, 400, "invalid_request", "unknown app");
            return;
        }
        OffsetDateTime now = OffsetDateTime.now(ZoneOffset.ofHours(9)).truncatedTo(ChronoUnit.SECONDS);
        String failure = null;
        try {
            OffsetDateTime clientClock = OffsetDateTime.parse(form.getOrDefault("clientClock", ""), CLIENT_CLOCK);
            if (Duration.between(clientClock, now).abs().compareTo(CLOCK_TOLERANCE) > 0) failure = "CLIENT_CLOCK";
        } catch (RuntimeException e) {
            failure = "CLIENT_CLOCK";
        }
        if (failure == null && member.get("personaNonGrata").getAsBoolean()) failure = "PERSONA_NON_GRATA";
        JsonObject reply = new JsonObject();
        if (failure != null) {
            reply.add("result_status", value("FAILURE"));
            reply.add("result_detail", value(failure));
        } else {
            StringBuilder number = new StringBuilder(member.get("cardPrefix").getAsString());
            while (number.length() < 16) number.append(random.nextInt(10));
            barcodeNumbers.put(member.get("easyId").getAsString(), number.toString());
            reply.add("result_status", value("SUCCESS"));
            reply.add("result_detail", value(""));
            reply.addProperty("barcode_no", number.toString());
            reply.addProperty("issue_at", TIME.format(now));
            reply.addProperty("should_renew_after", TIME.format(now.plus(RENEW_AFTER)));
            reply.addProperty("is_point_usable", member.get("pointsUsable").getAsBoolean() ? 1 : 0);
        }
        Http.send(exchange, 200, "application/json", reply.toString());
    }

    private static void mailMagazine(HttpExchange exchange, JsonObject member) throws IOException {
        String list = Http.form(Http.body(exchange)).getOrDefault("mail_magazine_info_list", "");
        Matcher matcher = Pattern.compile("<subscribe><magazine_id>(\\d+)</magazine_id>").matcher(list);
        JsonObject reply = new JsonObject();
        if (!matcher.find()) {
            reply.add("result_status", value("FAILURE"));
            reply.add("result_detail", value("INVALID_PARAMETER"));
        } else {
            magazines.computeIfAbsent(member.get("easyId").getAsString(), k -> ConcurrentHashMap.newKeySet()).add(matcher.group(1));
            reply.add("result_status", value("SUCCESS"));
            reply.add("result_detail", value(""));
        }
        Http.send(exchange, 200, "application/json", reply.toString());
    }

    private static void analytics(HttpExchange exchange) throws IOException {
        String body = Http.body(exchange);
        if (!"POST".equals(exchange.getRequestMethod()) || !body.startsWith("cpkg_none=")) {
            Http.send(exchange, 400, "text/plain", "expected cpkg_none=[...]");
            return;
        }
        String json = body.substring("cpkg_none=".length());
        if (!json.startsWith("[")) json = URLDecoder.decode(json, StandardCharsets.UTF_8);
        JsonArray events;
        try {
            events = JsonParser.parseString(json).getAsJsonArray();
        } catch (RuntimeException e) {
            Http.send(exchange, 400, "text/plain", "malformed events: " + e.getMessage());
            return;
        }
        for (JsonElement event : events) analyticsEvents.add(event.getAsJsonObject());
        Http.send(exchange, 200, "application/json", "{}");
    }

    private static boolean validApp(String appId, String appKey) throws IOException {
        JsonObject apps = PartnerSignInHandler.seed().getAsJsonObject("barcodeApps");
        return apps.has(appId) && apps.get(appId).getAsString().equals(appKey);
    }

    private static JsonObject value(String value) {
        JsonObject result = new JsonObject();
        result.addProperty("value", value);
        return result;
    }
}

/*
 * Stand-in for the marketing SDK's back end (ma2-api.example, ma2-api-staging.example; com.seldedex.ma2):
 * banner categories and the banners in their publishing period, in-app messages not yet shown on the device,
 * and coupons with each device's favourites and uses. Requests carry X-Api-Key (refused unless the seed lists it)
 * and X-Device-Id; paths are /{stage}/... . Seed data: stubs/server-data/ma2/ma2.json.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MarketingHandler implements HttpHandler {
    private static final Pattern BANNERS = Pattern.compile("banner/categories/(\\d+)/banners");
    private static final Pattern DISPLAYED = Pattern.compile("messaging/messages/(\\d+)/displayed");

    private final JsonObject seed;
    /** per device: shown messages, favourite coupons, used coupons */
    private final Map<String, Set<Integer>> shown = new ConcurrentHashMap<>();
    private final Map<String, Set<Integer>> favorites = new ConcurrentHashMap<>();
    private final Map<String, Set<Integer>> used = new ConcurrentHashMap<>();
    /** coupon view logs as received, for the tests */
    public static final List<JsonObject> VIEW_LOGS = new ArrayList<>();

    public MarketingHandler() {
        try {
            seed = JsonParser.parseString(Http.seed("ma2/ma2.json")).getAsJsonObject();
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String apiKey = exchange.getRequestHeaders().getFirst("X-Api-Key");
        String device = exchange.getRequestHeaders().getFirst("X-Device-Id");
        if (!seed.getAsJsonArray("apiKeys").contains(new com.google.gson.JsonPrimitive(String.valueOf(apiKey)))) {
            error(exchange, 401, "INVALID_API_KEY", "unknown api key");
            return;
        }
        if (device == null || device.isEmpty()) {
            error(exchange, 400, "NO_DEVICE", "X-Device-Id is required");
            return;
        }
        // /{stage}/path
        String path = exchange.getRequestURI().getPath().replaceFirst("^/(staging|production)/", "");
        String query = exchange.getRequestURI().getRawQuery();
        boolean post = "POST".equals(exchange.getRequestMethod());
        JsonObject body = post ? JsonParser.parseString(Http.body(exchange)).getAsJsonObject() : null;
        Matcher matcher;
        JsonObject reply = new JsonObject();
        if (!post && path.equals("banner/categories")) {
            reply.add("categories", seed.getAsJsonArray("bannerCategories"));
        } else if (!post && (matcher = BANNERS.matcher(path)).matches()) {
            int categoryId = Integer.parseInt(matcher.group(1));
            JsonArray banners = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("banners")) {
                JsonObject banner = e.getAsJsonObject();
                if (banner.get("categoryId").getAsInt() == categoryId && inPeriod(banner, "startDatetime", "endDatetime")) banners.add(banner);
            }
            reply.add("banners", banners);
        } else if (!post && path.equals("messaging/messages")) {
            Set<Integer> seen = set(shown, device);
            JsonArray messages = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("messages")) {
                JsonObject message = e.getAsJsonObject();
                if (!seen.contains(message.get("messageId").getAsInt()) && inPeriod(message, "startDatetime", "endDatetime")) messages.add(message);
            }
            reply.add("messages", messages);
        } else if (post && (matcher = DISPLAYED.matcher(path)).matches()) {
            set(shown, device).add(Integer.parseInt(matcher.group(1)));
        } else if (!post && path.equals("coupon/coupons")) {
            Set<Integer> wanted = new HashSet<>();
            String ids = query == null ? "" : Http.form(query).getOrDefault("couponIds", "");
            for (String id : ids.split(",")) if (!id.isEmpty()) wanted.add(Integer.parseInt(id));
            JsonArray coupons = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("coupons")) {
                JsonObject coupon = e.getAsJsonObject().deepCopy();
                int id = coupon.get("couponId").getAsInt();
                if (!wanted.isEmpty() && !wanted.contains(id)) continue;
                coupon.addProperty("favorite", set(favorites, device).contains(id));
                coupon.addProperty("used", set(used, device).contains(id));
                coupons.add(coupon);
            }
            reply.add("coupons", coupons);
        } else if (post && (path.equals("coupon/favorites") || path.equals("coupon/favorites/delete"))) {
            for (JsonElement id : body.getAsJsonArray("couponIds")) {
                if (coupon(id.getAsInt()) == null) {
                    error(exchange, 404, "COUPON_NOT_FOUND", "no coupon " + id);
                    return;
                }
                if (path.endsWith("delete")) set(favorites, device).remove(id.getAsInt());
                else set(favorites, device).add(id.getAsInt());
            }
        } else if (post && path.equals("coupon/logs/view")) {
            synchronized (VIEW_LOGS) {
                VIEW_LOGS.add(body);
            }
        } else if (post && path.equals("coupon/use")) {
            JsonObject coupon = coupon(body.get("couponId").getAsInt());
            if (coupon == null) {
                error(exchange, 404, "COUPON_NOT_FOUND", "no such coupon");
                return;
            }
            if (!inPeriod(coupon, "useStartDatetime", "useEndDatetime")) {
                error(exchange, 409, "COUPON_NOT_USABLE", "このクーポンは利用期間外です");
                return;
            }
            boolean limited = coupon.get("viewType").getAsString().startsWith("LIMITED");
            if (limited && !set(used, device).add(coupon.get("couponId").getAsInt())) {
                error(exchange, 409, "COUPON_ALREADY_USED", "このクーポンは使用済みです");
                return;
            }
            set(used, device).add(coupon.get("couponId").getAsInt());
        } else {
            error(exchange, 404, "NOT_FOUND", "no api " + exchange.getRequestMethod() + " " + path);
            return;
        }
        Http.send(exchange, 200, "application/json", reply.toString());
    }

    private JsonObject coupon(int couponId) {
        for (JsonElement e : seed.getAsJsonArray("coupons")) {
            if (e.getAsJsonObject().get("couponId").getAsInt() == couponId) return e.getAsJsonObject();
        }
        return null;
    }

    private static Set<Integer> set(Map<String, Set<Integer>> byDevice, String device) {
        return byDevice.computeIfAbsent(device, d -> ConcurrentHashMap.newKeySet());
    }

    private static boolean inPeriod(JsonObject item, String start, String end) {
        OffsetDateTime now = OffsetDateTime.now();
        return (!item.has(start) || !OffsetDateTime.parse(item.get(start).getAsString()).isAfter(now))
                && (!item.has(end) || OffsetDateTime.parse(item.get(end).getAsString()).isAfter(now));
    }

    static void error(HttpExchange exchange, int status, String code, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("errorCode", code);
        error.addProperty("errorMessage", message);
        Http.send(exchange, status, "application/json", error.toString());
    }
}

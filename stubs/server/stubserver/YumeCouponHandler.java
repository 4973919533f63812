/*
 * Stand-in for the store-coupon API (coupon-api.example, the app's R.string.custom_yume_api_endpoint), used by
 * com.lv.imanara.yume: JSON over GET/POST with the API key in x-api-key and the holdings access token (issued by the
 * platform API's token act) in x-access-token. Every reply is {"result":[{...}]}; a refusal carries
 * "errorMessages":[{"reason","reasonCode"}] (400001 bad request, 401001 bad token, 403001 bad key, 404001 store not
 * applicable, 503001 maintenance). Per access token it keeps the registered store and the reservations; coupons and
 * tabs come from stubs/server-data/yume/yume.json, filtered by store and validity period, and the reservations
 * decide totalReservedCount. Log uploads are checked (company code, column count) and kept. Coupon and tab images
 * under /images/ are plain one-colour placeholders.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public final class YumeCouponHandler implements HttpHandler {
    private static final Map<String, List<String>> LOGS = new ConcurrentHashMap<>();
    private static volatile YumeCouponHandler current;

    /** What one access token has registered: its store and its reservations (coupon id -> sku, count). */
    private static final class Customer {
        String storeCode;
        final Map<String, JsonObject> reserved = new LinkedHashMap<>();
    }

    private final JsonObject seed;
    private final Map<String, Customer> customers = new ConcurrentHashMap<>();

    public YumeCouponHandler() {
        try {
            seed = JsonParser.parseString(Http.seed("yume/yume.json")).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        current = this;
    }

    /** The store code that an access token registered (null if none), for tests that look at what the app sent. */
    public static String storeOf(String accessToken) {
        Customer customer = current.customers.get(accessToken);
        return customer == null ? null : customer.storeCode;
    }

    /** Log lines received on /log/storeOperationLog or /log/storeCouponDisplayLog. */
    public static List<String> received(String path) {
        return LOGS.getOrDefault(path, List.of());
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        if (path.startsWith("/images/") && "GET".equals(method)) {
            Http.send(exchange, 200, "image/jpeg", placeholder(path));
            return;
        }
        if (!text(seed, "api_key").equals(exchange.getRequestHeaders().getFirst("x-api-key"))) {
            error(exchange, 403, "403001", "APIキーが正しくありません");
            return;
        }
        if (seed.get("maintenance").getAsBoolean()) {
            error(exchange, 503, "503001", "メンテナンス中です");
            return;
        }
        String token = exchange.getRequestHeaders().getFirst("x-access-token");
        if (token == null || !token.matches("[0-9a-f]{32}")) {
            error(exchange, 401, "401001", "アクセストークンが正しくありません");
            return;
        }
        JsonObject request = new JsonObject();
        if ("POST".equals(method)) {
            try {
                request = JsonParser.parseString(Http.body(exchange)).getAsJsonObject();
            } catch (RuntimeException e) {
                error(exchange, 400, "400001", "リクエストが正しくありません");
                return;
            }
            if (request.has("accessToken") && !token.equals(text(request, "accessToken"))) {
                error(exchange, 401, "401001", "アクセストークンが一致しません");
                return;
            }
        }
        Customer customer = customers.computeIfAbsent(token, t -> new Customer());
        JsonObject result = new JsonObject();
        synchronized (customer) {
            switch (method + " " + path) {
                case "GET /system/listConfiguration":
                    result.addProperty("companyCode", text(seed, "company_code"));
                    result.addProperty("couponImageFileURL", text(seed, "image_base"));
                    result.addProperty("tabImageFileURL", text(seed, "image_base"));
                    result.addProperty("maxReservedCount", seed.get("max_reserved_count").getAsInt());
                    break;
                case "POST /member/updateMyStore": {
                    String store = text(request, "storeCode");
                    if (!applicable(store)) {
                        error(exchange, 404, "404001", "対象外の店舗です");
                        return;
                    }
                    if (!store.equals(customer.storeCode)) customer.reserved.clear();
                    customer.storeCode = store;
                    break;
                }
                case "GET /coupon/listCustomerTab": {
                    String store = Http.form(exchange.getRequestURI().getRawQuery()).getOrDefault("storeCode", "");
                    if (!applicable(store)) {
                        error(exchange, 404, "404001", "対象外の店舗です");
                        return;
                    }
                    JsonArray tabs = new JsonArray();
                    for (JsonObject tab : forStore("tabs", store)) {
                        JsonObject copy = tab.deepCopy();
                        copy.remove("stores");
                        tabs.add(copy);
                    }
                    result.add("tabs", tabs);
                    break;
                }
                case "GET /coupon/listCustomerCoupon": {
                    if (customer.storeCode == null) {
                        error(exchange, 404, "404001", "店舗が登録されていません");
                        return;
                    }
                    JsonArray coupons = new JsonArray();
                    for (JsonObject coupon : validCoupons(customer.storeCode)) {
                        JsonObject copy = coupon.deepCopy();
                        copy.remove("stores");
                        coupons.add(copy);
                    }
                    result.add("coupons", coupons);
                    break;
                }
                case "GET /coupon/listCustomerOOCoupon":
                    result.add("coupons", new JsonArray());
                    break;
                case "GET /coupon/listReservedCoupon": {
                    JsonArray list = new JsonArray();
                    customer.reserved.values().forEach(list::add);
                    result.add("reservedCoupons", list);
                    break;
                }
                case "POST /coupon/updateReservedCoupon": {
                    String refusal = reserve(customer, request);
                    if (refusal != null) {
                        error(exchange, 400, "400002", refusal);
                        return;
                    }
                    result.addProperty("totalReservedCount", total(customer));
                    break;
                }
                case "POST /log/storeOperationLog":
                case "POST /log/storeCouponDisplayLog": {
                    String refusal = storeLogs(path, request);
                    if (refusal != null) {
                        error(exchange, 400, "400001", refusal);
                        return;
                    }
                    break;
                }
                default:
                    error(exchange, 404, "404000", "not found: " + method + " " + path);
                    return;
            }
        }
        reply(exchange, 200, result);
    }

    private boolean applicable(String store) {
        for (JsonElement e : seed.getAsJsonArray("stores")) {
            if (e.getAsString().equals(store)) return true;
        }
        return false;
    }

    /** Rows of the seed list that are not limited to other stores. */
    private List<JsonObject> forStore(String key, String store) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(key)) {
            JsonObject row = e.getAsJsonObject();
            JsonArray stores = row.getAsJsonArray("stores");
            if (stores == null || stores.contains(JsonParser.parseString("\"" + store + "\""))) rows.add(row);
        }
        return rows;
    }

    /** The store's coupons whose validity period (yyyyMMddHHmmssSSS, JST) holds now. */
    private List<JsonObject> validCoupons(String store) {
        String now = ZonedDateTime.now(ZoneId.of("Asia/Tokyo")).format(DateTimeFormatter.ofPattern("yyyyMMddHHmmssSSS"));
        List<JsonObject> coupons = new ArrayList<>();
        for (JsonObject coupon : forStore("coupons", store)) {
            if (text(coupon, "startDate").compareTo(now) <= 0 && now.compareTo(text(coupon, "endDate")) < 0) coupons.add(coupon);
        }
        return coupons;
    }

    /** Applies a reservation (reservedCount 1, with one of the coupon's SKUs if it has any) or a cancel (0). */
    private String reserve(Customer customer, JsonObject request) {
        String couponId = text(request, "couponId");
        String sku = text(request, "skuCode");
        JsonElement count = request.get("reservedCount");
        if (customer.storeCode == null) return "店舗が登録されていません";
        if (count == null || !count.isJsonPrimitive()) return "予約数がありません";
        JsonObject coupon = null;
        for (JsonObject c : validCoupons(customer.storeCode)) {
            if (text(c, "couponId").equals(couponId)) coupon = c;
        }
        if (count.getAsInt() == 0) {
            return customer.reserved.remove(couponId) == null ? "予約されていないクーポンです" : null;
        }
        if (count.getAsInt() != 1) return "予約数が正しくありません";
        if (coupon == null) return "対象外のクーポンです";
        if (coupon.get("remainCount").getAsInt() <= 0) return "発行できる枚数を超えています";
        JsonArray skus = coupon.getAsJsonArray("couponSku");
        boolean skuOk = skus.size() == 0 ? sku.isEmpty() : false;
        for (JsonElement s : skus) skuOk |= text(s.getAsJsonObject(), "skuCode").equals(sku);
        if (!skuOk) return "商品が正しくありません";
        if (!customer.reserved.containsKey(couponId) && total(customer) >= seed.get("max_reserved_count").getAsInt()) {
            return "予約できる枚数を超えています";
        }
        JsonObject reservation = new JsonObject();
        reservation.addProperty("couponId", couponId);
        reservation.addProperty("skuCode", sku.isEmpty() ? null : sku);
        reservation.addProperty("reservedCount", 1);
        reservation.addProperty("couponName", text(coupon, "couponName"));
        customer.reserved.put(couponId, reservation);
        return null;
    }

    private static int total(Customer customer) {
        int total = 0;
        for (JsonObject r : customer.reserved.values()) total += r.get("reservedCount").getAsInt();
        return total;
    }

    /** Each line is a CSV row starting with the company code: 5 or 6 columns (operation), 23 (display). */
    private String storeLogs(String path, JsonObject request) {
        JsonArray logs = request.getAsJsonArray("logs");
        if (logs == null || logs.size() == 0) return "ログがありません";
        List<String> lines = new ArrayList<>();
        for (JsonElement e : logs) {
            String line = e.getAsString();
            String[] columns = line.split(",", -1);
            boolean shape = path.endsWith("OperationLog") ? columns.length >= 5 : columns.length == 23;
            if (!shape || !columns[0].equals(text(seed, "company_code"))) return "ログの形式が正しくありません";
            lines.add(line);
        }
        LOGS.computeIfAbsent(path, p -> new java.util.concurrent.CopyOnWriteArrayList<>()).addAll(lines);
        return null;
    }

    /** A small JPEG of one colour chosen from the file name. */
    private static byte[] placeholder(String path) throws IOException {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.4f, 0.9f);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) image.setRGB(x, y, color.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    private static void error(HttpExchange exchange, int status, String code, String reason) throws IOException {
        JsonObject message = new JsonObject();
        message.addProperty("reason", reason);
        message.addProperty("reasonCode", code);
        JsonArray messages = new JsonArray();
        messages.add(message);
        JsonObject result = new JsonObject();
        result.add("errorMessages", messages);
        reply(exchange, status, result);
    }

    private static void reply(HttpExchange exchange, int status, JsonObject result) throws IOException {
        JsonArray list = new JsonArray();
        list.add(result);
        JsonObject reply = new JsonObject();
        reply.add("result", list);
        Http.send(exchange, status, "application/json", reply.toString());
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}

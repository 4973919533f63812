/*
 * Stand-in for the app's platform API (platform.example, ModuleSettingManager.MA_BAAS_API_DOMAIN): POST /platformapi,
 * the operation chosen by the form field "act" (upload_receipt: multipart, act in the query string). Replies are XML
 * (<result> with only the elements the app's result class maps) except new_shop_list and get_shop_search_tag_list
 * (JSON). Content comes from stubs/server-data/platform/platform.json; what the app sends is kept per install id
 * (issued on first contact): favourites, member attributes, manage code, location, coupon downloads and exchanges,
 * published coupons, points, stamps, receipts. GET /redirect answers the web links' redirect keys from redirect.json.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class PlatformApiHandler implements HttpHandler {
    private static volatile PlatformApiHandler current;

    private final JsonObject seed;
    /** redirect page name -> URL */
    private final JsonObject redirects;
    private final Map<String, Member> members = new ConcurrentHashMap<>();
    /** common coupon id / shop coupon id -> downloads, exchanges, views */
    private final Map<String, Integer> counts = new ConcurrentHashMap<>();
    private final AtomicInteger sequence = new AtomicInteger(1000);
    private final String checkCode = md5("imanara" + "imei_disable_device");

    /** What the server keeps for one app install. */
    public static final class Member {
        public final Map<String, String> attributes = new ConcurrentHashMap<>();
        public final List<String> favoriteShops = new ArrayList<>();
        public final Map<String, String> downloads = new ConcurrentHashMap<>();  // coupon id -> download id
        public final Map<String, String> exchanges = new ConcurrentHashMap<>();  // coupon id -> exchange id
        public final Map<String, String> shopCoupons = new ConcurrentHashMap<>(); // shop coupon id -> cipher code
        public final Set<String> published = ConcurrentHashMap.newKeySet();
        public final Set<String> openedPushes = ConcurrentHashMap.newKeySet();
        public final Set<String> receipts = ConcurrentHashMap.newKeySet();
        public final Map<String, Integer> stamps = new ConcurrentHashMap<>();
        public final Set<String> checkedIn = ConcurrentHashMap.newKeySet();
        public final Set<String> mileCampaigns = ConcurrentHashMap.newKeySet();
        public volatile String manageCode, registCode, lat, lon, agreedDate, contactCd;
        public volatile boolean mileYearlyEntry;
        public volatile int points;
        final JsonArray pointHistory = new JsonArray();
    }

    public PlatformApiHandler() {
        try {
            seed = JsonParser.parseString(Http.seed("platform/platform.json")).getAsJsonObject();
            redirects = JsonParser.parseString(Http.seed("platform/redirect.json")).getAsJsonObject();
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        // マイル履歴の購入日は起動した日の purchase_days_ago 日前（アプリは今年の履歴を求める）
        LocalDate today = LocalDate.now(ZoneId.of("Asia/Tokyo"));
        for (JsonElement e : seed.getAsJsonObject("mile").getAsJsonArray("history")) {
            JsonObject h = e.getAsJsonObject();
            h.addProperty("purchase_date", today.minusDays(h.remove("purchase_days_ago").getAsLong()).format(DateTimeFormatter.BASIC_ISO_DATE));
        }
        current = this;
    }

    /** The running handler, for tests that look at what the app sent. */
    public static PlatformApiHandler current() {
        return current;
    }

    public Member member(String installId) {
        return members.get(installId);
    }

    /** The seed data it answers from, for tests that change what the server answers (e.g. app.required_app_version). */
    public JsonObject seed() {
        return seed;
    }

    /**
     * GET /redirect?redirect_param=<key>: 302 to the page that redirect.json names for the key. A key is a page name and
     * the app's suffix after the last "_" (all of one app's keys share it); an unknown page is 404.
     */
    private void redirect(HttpExchange exchange) throws IOException {
        String key = Http.form(exchange.getRequestURI().getRawQuery()).getOrDefault("redirect_param", "");
        JsonElement page = key.lastIndexOf('_') < 0 ? null : redirects.get(key.substring(0, key.lastIndexOf('_')));
        if (page == null) {
            Http.send(exchange, 404, "text/plain", "no page for redirect_param " + key);
            return;
        }
        exchange.getResponseHeaders().set("Location", page.getAsString());
        Http.send(exchange, 302, "text/plain", "");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if ("/redirect".equals(path)) {
            redirect(exchange);
            return;
        }
        if (!"/platformapi".equals(path) || !"POST".equals(exchange.getRequestMethod())) {
            Http.send(exchange, 404, "text/plain", "not found: " + path);
            return;
        }
        Map<String, List<String>> form = new HashMap<>();
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        byte[] body = exchange.getRequestBody().readAllBytes();
        Map<String, byte[]> files = new HashMap<>();
        if (contentType.startsWith("multipart/form-data")) {
            multipart(body, contentType.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"), form, files);
        } else {
            parse(new String(body, StandardCharsets.UTF_8), form);
        }
        parse(exchange.getRequestURI().getRawQuery(), form);
        Request q = new Request(form, files);

        JsonObject r = new JsonObject();
        String act = q.get("act");
        boolean json = "new_shop_list".equals(act) || "get_shop_search_tag_list".equals(act);
        if (!checkCode.equals(q.get("a_check_code"))) {
            fail(r, "E900", "不正なリクエストです");
        } else {
            String installId = q.get("a_install_id");
            if (installId == null || installId.isEmpty()) {
                installId = UUID.randomUUID().toString().replace("-", "");
            }
            Member m = members.computeIfAbsent(installId, k -> newMember());
            r.addProperty("stat", "ok");
            r.addProperty("install_id", installId);
            act(act == null ? "" : act, q, m, r);
        }
        if (json) {
            Http.send(exchange, 200, "application/json", new Gson().toJson(r));
        } else {
            StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><result>");
            xml(r, xml);
            Http.send(exchange, 200, "application/xml", xml.append("</result>").toString());
        }
    }

    private Member newMember() {
        Member m = new Member();
        JsonObject points = seed.getAsJsonObject("points");
        m.points = points.get("start_point").getAsInt();
        m.pointHistory.addAll(points.getAsJsonArray("history"));
        return m;
    }

    private void act(String act, Request q, Member m, JsonObject r) {
        String op = act.matches("find_.+_hd_product") ? "find_product"
                : act.matches("get_.+_hd_special_card_number") ? "get_special_card_number"
                : act.matches("get_.+_hldgs_token") ? "get_hldgs_token" : act;
        JsonObject app = seed.getAsJsonObject("app");
        String now = now();
        switch (op) {
            case "version": {
                String version = q.get("a_app_version");
                r.addProperty("status", compare(version, str(app, "required_app_version")) < 0 ? "2"
                        : compare(version, str(app, "latest_app_version")) < 0 ? "1" : "0");
                boolean update = false;
                for (String name : new String[]{"zip_file", "setting", "literal"}) {
                    update |= newer(str(app, name + "_version"), q.get("a_" + name + "_version"));
                }
                r.addProperty("common_resource_update", update ? "1" : "0");
                break;
            }
            case "get_common_resource":
                for (String name : new String[]{"zip_file", "setting", "literal"}) {
                    String version = str(app, name + "_version");
                    r.addProperty(name + "_version", version);
                    if (newer(version, q.get("a_" + name + "_version"))) {
                        r.addProperty(name + "_url", str(app, "resource_url") + name + "_" + version);
                    }
                }
                break;
            case "member_info_multi_list":
                r.add("member_info_multi", seed.get("member_info_multi"));
                break;
            case "commercial": {
                JsonObject cm = find("commercials", "cm_id", q.get("n_override_id"));
                if (cm == null) cm = list("commercials").isEmpty() ? null : list("commercials").get(0);
                if (cm != null) copy(cm, r);
                break;
            }
            case "view_click_cm":
                if (find("commercials", "cm_id", q.get("n_cm_id")) == null) {
                    fail(r, "E404", "広告がありません");
                } else {
                    count("cm:" + q.get("n_cm_id") + ":" + q.get("p"));
                }
                break;
            case "token_regist":
                if (empty(q.get("a_regist_code"))) fail(r, "E400", "トークンがありません");
                else m.registCode = q.get("a_regist_code");
                break;
            case "get_shop_search_tag_list":
                r.add("shop_search_tag_list", seed.get("shop_search_tags"));
                break;
            case "app_info": {
                List<JsonObject> news = sorted("news", "created");
                String last = q.get("n_last_updated");
                r.addProperty("new_match", news.stream().filter(n -> empty(last) || str(n, "created").compareTo(last) > 0).count());
                r.add("info", array(news));
                break;
            }
            case "push_history": {
                String last = q.get("n_last_check_date");
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject p : sorted("push_history", "send_date")) {
                    if (empty(last) || str(p, "send_date").compareTo(last) > 0) items.add(p);
                }
                r.add("push_history", array(page(items, q.integer("n_offset"), q.integer("n_limit"))));
                break;
            }
            case "open_push_message":
                if (find("push_history", "push_id", q.get("n_push_id")) == null) fail(r, "E404", "通知がありません");
                else m.openedPushes.add(q.get("n_push_id") + ":" + q.get("n_open_type"));
                break;
            case "coupon_count": {
                int n = 0;
                for (JsonObject shop : list("shops")) {
                    if (liveShopCoupon(shop, now) != null && (m.lat == null || distance(shop, m.lat, m.lon) <= 5000)) n++;
                }
                r.addProperty("coupon_count", n);
                break;
            }
            case "shop_detail": {
                JsonArray shops = new JsonArray();
                for (String id : q.all("a_shop_id_array[]")) {
                    JsonObject shop = find("shops", "shop_id", id);
                    if (shop != null) shops.add(shop(shop, false));
                }
                r.add("shop", shops);
                break;
            }
            case "new_shop_list":
                r.add("shop_list", array(searchShops(q)));
                break;
            case "shop_list":
                break;
            case "municipality_list": {
                JsonElement list = seed.getAsJsonObject("municipalities").get(String.valueOf(q.get("n_pref_id")));
                r.add("municipality", list == null ? new JsonArray() : list);
                break;
            }
            case "geocoding_list": {
                String address = q.get("zh_address\t") != null ? q.get("zh_address\t") : q.get("zh_address");
                JsonArray hits = new JsonArray();
                for (JsonObject place : list("places")) {
                    String a = str(place, "address");
                    if (!empty(address) && (a.contains(address.trim()) || address.contains(a))) hits.add(place);
                }
                r.add("geocoding", hits);
                break;
            }
            case "location":
                if (find("shops", "shop_id", q.get("a_shop_id")) == null) fail(r, "E404", "店舗がありません");
                else count("location:" + q.get("a_shop_id"));
                break;
            case "save_location":
                try {
                    Double.parseDouble(q.get("a_lat"));
                    Double.parseDouble(q.get("a_lon"));
                    m.lat = q.get("a_lat");
                    m.lon = q.get("a_lon");
                } catch (NullPointerException | NumberFormatException e) {
                    fail(r, "E400", "位置情報が正しくありません");
                }
                break;
            case "coupon_view_dl_inc": {
                String couponId = q.get("n_coupon_id");
                JsonObject coupon = null;
                for (JsonObject shop : list("shops")) {
                    JsonObject c = liveShopCoupon(shop, now);
                    if (c != null && str(c, "coupon_id").equals(couponId)) coupon = c;
                }
                if (coupon == null) {
                    r.addProperty("result", "0");
                    error(r, "301", "無効なクーポンです");
                } else if ("DL".equals(q.get("p"))) {
                    String cipher = m.shopCoupons.get(couponId);
                    if (cipher == null) {
                        int max = Integer.parseInt(str(coupon, "max_sheet"));
                        if (max > 0 && shopCouponCount(coupon) >= max) {
                            r.addProperty("result", "0");
                            error(r, "301", "配布枚数に達しました");
                            break;
                        }
                        cipher = md5(couponId + ":" + sequence.incrementAndGet()).substring(0, 8);
                        m.shopCoupons.put(couponId, cipher);
                        count("dl:" + couponId);
                    }
                    r.addProperty("result", "1");
                    r.addProperty("cipher_code", cipher);
                } else {
                    count("view:" + couponId);
                    r.addProperty("result", "1");
                }
                break;
            }
            case "find_product": {
                List<JsonObject> hits = new ArrayList<>();
                for (JsonObject p : list("products")) {
                    if (matches(p, "product_name", q.get("zh_product_name")) && matches(p, "maker_name", q.get("zh_maker_name"))
                            && (empty(q.get("a_jancode")) || str(p, "jan_code").equals(q.get("a_jancode")))) hits.add(p);
                }
                r.add("product_info", array(page(hits, q.integer("n_offset"), q.integer("n_limit"))));
                break;
            }
            case "get_user_individual_coupon":
            case "get_user_individual_category_coupon": {
                List<JsonObject> hits = new ArrayList<>();
                for (JsonObject c : list("common_coupons")) {
                    if (visible(c, m) && str(c, "close_date").compareTo(now) > 0
                            && same(c, "common_coupon_id", q.get("n_common_coupon_id")) && same(c, "coupon_type", q.get("n_coupon_type"))
                            && same(c, "category_id", q.get("n_category_id"))
                            && (empty(q.get("n_last_check_date")) || str(c, "release_date").compareTo(q.get("n_last_check_date")) > 0)) {
                        hits.add(coupon(c, m));
                    }
                }
                r.add("common_coupon", array(page(hits, q.integer("n_offset"), q.integer("n_limit"))));
                break;
            }
            case "download_common_coupon": {
                JsonObject c = find("common_coupons", "common_coupon_id", q.get("n_common_coupon_id"));
                String result = download(c, m, now);
                r.addProperty("result", result);
                if (c != null && m.downloads.containsKey(str(c, "common_coupon_id"))) {
                    r.addProperty("common_coupon_download_id", m.downloads.get(str(c, "common_coupon_id")));
                }
                break;
            }
            case "exchange_common_coupon": {
                String couponId = null;
                for (Map.Entry<String, String> e : m.downloads.entrySet()) {
                    if (e.getValue().equals(q.get("n_common_coupon_download_id"))) couponId = e.getKey();
                }
                r.addProperty("result", couponId == null ? "ECC101" : m.exchanges.containsKey(couponId) ? "ECC102" : exchange(couponId, m));
                break;
            }
            case "multi_exchange_common_coupon": {
                JsonArray entries;
                try {
                    entries = JsonParser.parseString(q.get("json_exchange_list")).getAsJsonArray();
                } catch (RuntimeException e) {
                    r.addProperty("result", "ECC999");
                    break;
                }
                String result = "ECC000";
                for (JsonElement e : entries) {
                    JsonObject c = find("common_coupons", "common_coupon_id", str(e.getAsJsonObject(), "n_common_coupon_id"));
                    if (c == null || !visible(c, m)) result = "DCC100";
                    else if (m.exchanges.containsKey(str(c, "common_coupon_id"))) result = "DCC101";
                    else if (str(c, "release_date").compareTo(now) > 0 || str(c, "close_date").compareTo(now) < 0) result = "DCC102";
                    if (!"ECC000".equals(result)) break;
                }
                r.addProperty("result", result);
                if (!"ECC000".equals(result)) break;
                JsonArray done = new JsonArray();
                for (JsonElement e : entries) {
                    String couponId = str(e.getAsJsonObject(), "n_common_coupon_id");
                    download(find("common_coupons", "common_coupon_id", couponId), m, now);
                    exchange(couponId, m);
                    JsonObject x = new JsonObject();
                    x.addProperty("common_coupon_id", couponId);
                    x.addProperty("common_prize_exchange_id", str(e.getAsJsonObject(), "n_common_prize_exchange_id"));
                    x.addProperty("common_coupon_download_id", m.downloads.get(couponId));
                    done.add(x);
                }
                r.add("exchange", done);
                break;
            }
            case "common_coupon_view_inc":
                if (find("common_coupons", "common_coupon_id", q.get("n_common_coupon_id")) == null) fail(r, "E404", "クーポンがありません");
                else count("view:" + q.get("n_common_coupon_id"));
                break;
            case "publish_coupon": {
                JsonArray issued = new JsonArray();
                for (JsonObject c : list("common_coupons")) {
                    String id = str(c, "common_coupon_id");
                    if (c.has("publish_code") && str(c, "publish_timing_type").equals(q.get("n_publish_timing_type"))
                            && ("1".equals(q.get("n_publish_timing_type")) || str(c, "publish_code").equals(q.get("a_publish_code")))
                            && m.published.add(id)) {
                        issued.add(coupon(c, m));
                    }
                }
                r.add("common_coupon", issued);
                break;
            }
            case "register_manage_code":
                if (empty(q.get("a_manage_code"))) fail(r, "E400", "会員番号がありません");
                else m.manageCode = q.get("a_manage_code");
                break;
            case "member_info":
                for (Map.Entry<String, List<String>> e : q.form.entrySet()) {
                    if (e.getKey().matches("zh_.*|n_(gender|birth_.*|blood_type|job|prefecture|brand_master_id)|a_(zip_code|manage_code|municipality_id|uuid)")) {
                        m.attributes.put(e.getKey(), e.getValue().get(0));
                    }
                }
                break;
            case "member_info_favorite_shop": {
                List<String> ids = q.all("a_favorite_shop_id[]");
                for (String id : ids) {
                    if (find("shops", "shop_id", id) == null) {
                        fail(r, "E404", "店舗がありません");
                        return;
                    }
                }
                synchronized (m.favoriteShops) {
                    m.favoriteShops.clear();
                    m.favoriteShops.addAll(ids);
                }
                break;
            }
            case "brand_list":
                r.add("brand", seed.get("brands"));
                break;
            case "get_contact_cd":
                if (m.contactCd == null) m.contactCd = String.format("%08d", sequence.incrementAndGet());
                r.addProperty("contact_cd", m.contactCd);
                break;
            case "get_shop_benefit":
            case "get_user_individual_benefit":
            case "get_user_individual_category_benefit": {
                boolean shopBenefit = "get_shop_benefit".equals(op);
                List<JsonObject> hits = new ArrayList<>();
                for (JsonObject b : list("benefits")) {
                    if (b.has("shop_id") == shopBenefit && str(b, "close_day").compareTo(now) > 0
                            && same(b, "shop_id", q.get("a_shop_id")) && same(b, "category_id", q.get("n_category_id"))
                            && same(b, "benefit_type", q.get("n_benefit_type")) && same(b, "template_alias", q.get("a_template_alias"))
                            && same(b, "shop_account_benefit_id", q.get("n_benefit_id") != null ? q.get("n_benefit_id") : q.get("n_individual_id"))
                            && (empty(q.get("n_last_check_date")) || str(b, "release_day").compareTo(q.get("n_last_check_date")) > 0)) {
                        hits.add(b);
                    }
                }
                r.add("benefit", array(page(hits, q.integer("n_offset"), q.integer("n_limit"))));
                break;
            }
            case "get_special_card_number": {
                JsonElement card = seed.getAsJsonObject("special_cards").get(String.valueOf(q.get("a_manage_code")));
                if (card == null) {
                    r.addProperty("activated_status", "2");
                } else {
                    r.addProperty("activated_status", "1");
                    copy(card.getAsJsonObject(), r);
                }
                break;
            }
            case "get_hldgs_token":
                if (empty(q.get("n_card_no")) || empty(q.get("a_publish_shop_code"))) fail(r, "E400", "会員番号がありません");
                else r.addProperty("access_token", md5("token:" + q.get("n_card_no") + ":" + q.get("a_publish_shop_code")));
                break;
            case "get_address_info": {
                JsonElement address = seed.getAsJsonObject("addresses").get(String.valueOf(q.get("n_zip_code")).replace("-", ""));
                r.add("address_result", address == null ? new JsonArray() : address);
                break;
            }
            case "get_member_privacy_policies_agreed_date":
                r.addProperty("result", m.agreedDate != null ? "OK" : "NG");
                break;
            case "register_member_privacy_policies_agreed_date":
                m.agreedDate = now;
                r.addProperty("agreed_date", now);
                break;
            case "get_kao_mile_entry_status_yearly": {
                JsonObject mile = seed.getAsJsonObject("mile");
                for (String k : new String[]{"entry_start_day", "entry_close_day"}) r.add(k, mile.get(k));
                r.addProperty("entry_year", now.substring(0, 4)); // the entry is for the current year
                r.addProperty("entry_status", m.mileYearlyEntry ? "1" : "0");
                break;
            }
            case "register_kao_mile_yearly": {
                String year = now.substring(0, 4);
                r.addProperty("entry_year", year);
                String error = empty(q.get("a_manage_code")) ? "RKMY100" : !year.equals(q.get("n_entry_year")) ? "RKMY101"
                        : m.mileYearlyEntry ? "RKMY102" : null;
                r.addProperty("entry_result", error == null ? "0" : "1");
                if (error != null) r.addProperty("err_code", error);
                m.mileYearlyEntry = true;
                break;
            }
            case "get_kao_mile_campaign_list": {
                JsonArray campaigns = new JsonArray();
                for (JsonElement e : seed.getAsJsonObject("mile").getAsJsonArray("campaigns")) {
                    JsonObject c = e.getAsJsonObject().deepCopy();
                    if (!same(c, "campaign_id", q.get("a_campaign_id"))) continue;
                    c.addProperty("entry_status", m.mileCampaigns.contains(str(c, "campaign_id")) ? "1" : "0");
                    campaigns.add(c);
                }
                r.add("campaign_info", campaigns);
                break;
            }
            case "register_kao_mile_campaign": {
                String id = q.get("a_campaign_id");
                boolean known = false;
                for (JsonElement e : seed.getAsJsonObject("mile").getAsJsonArray("campaigns")) {
                    known |= str(e.getAsJsonObject(), "campaign_id").equals(id);
                }
                String error = !known ? "RKMC101" : !m.mileYearlyEntry ? "RKMC102" : !m.mileCampaigns.add(id) ? "RKMC103" : null;
                JsonObject info = new JsonObject();
                info.addProperty("campaign_id", id);
                info.addProperty("entry_result", error == null ? "0" : "1");
                if (error != null) info.addProperty("err_code", error);
                r.add("entry_result_info", info);
                break;
            }
            case "get_kao_mile_campaign_count": {
                int n = 0;
                for (JsonElement e : seed.getAsJsonObject("mile").getAsJsonArray("campaigns")) {
                    String release = str(e.getAsJsonObject(), "release_day");
                    if (!m.mileCampaigns.contains(str(e.getAsJsonObject(), "campaign_id"))
                            && (empty(q.get("n_last_check_date")) || release.compareTo(q.get("n_last_check_date")) > 0)) n++;
                }
                r.addProperty("count", n);
                break;
            }
            case "get_kao_mile_info": {
                JsonObject mile = seed.getAsJsonObject("mile");
                for (String k : new String[]{"total_miles", "rank", "remining_miles", "next_rank"}) r.add(k, mile.get(k));
                break;
            }
            case "get_kao_mile_history_list": {
                List<JsonObject> hits = new ArrayList<>();
                for (JsonElement e : seed.getAsJsonObject("mile").getAsJsonArray("history")) {
                    if (empty(q.get("n_year")) || str(e.getAsJsonObject(), "purchase_date").startsWith(q.get("n_year"))) hits.add(e.getAsJsonObject());
                }
                r.add("kao_mile_history", array(page(hits, q.integer("n_offset"), q.integer("n_limit"))));
                break;
            }
            case "get_point_history_total":
                r.addProperty("point_barance", String.valueOf(m.points));
                r.add("point_newest_expiration", seed.getAsJsonObject("points").get("point_newest_expiration"));
                break;
            case "get_point_history_list": {
                List<JsonObject> items = new ArrayList<>();
                for (JsonElement e : m.pointHistory) items.add(e.getAsJsonObject());
                items.sort(Comparator.comparing((JsonObject h) -> str(h, "point_date")).reversed());
                r.add("point_history", array(page(items, q.integer("n_offset"), q.integer("n_limit"))));
                break;
            }
            case "get_point_prize_list":
                r.add("point_prize", seed.getAsJsonObject("points").get("prizes"));
                break;
            case "point_prize_exchange": {
                JsonObject prize = null;
                for (JsonElement e : seed.getAsJsonObject("points").getAsJsonArray("prizes")) {
                    if (str(e.getAsJsonObject(), "prize_id").equals(q.get("n_prize_id"))) prize = e.getAsJsonObject();
                }
                int use = prize == null ? 0 : Integer.parseInt(str(prize, "use_point"));
                if (prize == null) fail(r, "E404", "景品がありません");
                else if (m.points < use) fail(r, "E402", "ポイントが足りません");
                else addPoints(m, -use, str(prize, "prize_title"));
                r.addProperty("point_barance", String.valueOf(m.points));
                break;
            }
            case "get_stamp_card": {
                JsonArray cards = new JsonArray();
                for (JsonObject card : list("stamp_cards")) cards.add(stampCard(card, m));
                r.add("stamp_card", cards);
                break;
            }
            case "get_stamp_rally_card": {
                JsonArray rallies = new JsonArray();
                for (JsonObject rally : list("stamp_rallies")) {
                    JsonObject out = rally.deepCopy();
                    out.remove("check_points");
                    JsonArray points = new JsonArray();
                    for (JsonElement e : rally.getAsJsonArray("check_points")) {
                        JsonObject p = e.getAsJsonObject().deepCopy();
                        p.addProperty("checked_in", m.checkedIn.contains(str(p, "check_point_id")) ? "1" : "0");
                        points.add(p);
                    }
                    out.add("check_point", points);
                    rallies.add(out);
                }
                r.add("stamp_rally", rallies);
                break;
            }
            case "stamp_prize_exchange": {
                JsonObject card = find("stamp_cards", "stamp_id", q.get("n_stamp_id"));
                JsonObject prize = null;
                if (card != null) {
                    for (JsonElement e : card.getAsJsonArray("prizes")) {
                        if (str(e.getAsJsonObject(), "prize_id").equals(q.get("n_prize_id"))) prize = e.getAsJsonObject();
                    }
                }
                int have = card == null ? 0 : m.stamps.getOrDefault(str(card, "stamp_id"), 0);
                if (prize == null) fail(r, "E404", "景品がありません");
                else if (have < prize.get("required_stamp").getAsInt()) fail(r, "E402", "スタンプが足りません");
                else m.stamps.put(str(card, "stamp_id"), have -= prize.get("required_stamp").getAsInt());
                r.addProperty("stamp_count", have);
                break;
            }
            case "check_in": {
                String point = q.get("a_check_point_id");
                JsonArray results = new JsonArray();
                boolean added = !empty(point) && m.checkedIn.add(point);
                if (added) {
                    for (JsonObject card : list("stamp_cards")) {
                        if (!point.equals(str(card, "check_point_id"))) continue;
                        int n = Math.min(m.stamps.getOrDefault(str(card, "stamp_id"), 0) + 1, card.get("max_stamp").getAsInt());
                        m.stamps.put(str(card, "stamp_id"), n);
                        results.add(checkInResult(card, "スタンプを押しました", n));
                    }
                    for (JsonObject rally : list("stamp_rallies")) {
                        int n = 0;
                        boolean hit = false;
                        for (JsonElement e : rally.getAsJsonArray("check_points")) {
                            String id = str(e.getAsJsonObject(), "check_point_id");
                            hit |= id.equals(point);
                            if (m.checkedIn.contains(id)) n++;
                        }
                        if (hit) results.add(checkInResult(rally, "チェックインしました", n));
                    }
                }
                if (results.isEmpty()) {
                    if (added) m.checkedIn.remove(point); // a code of no card or rally is refused, not recorded
                    fail(r, "E404", "チェックインできませんでした");
                }
                r.add("check_in_result", results);
                break;
            }
            case "menu_l1":
            case "menu_l2":
            case "menu_l3":
            case "menu_l4": {
                String parent = "menu_l1".equals(op) ? "" : q.get("n_menu_id");
                JsonArray menus = new JsonArray();
                for (JsonObject menu : list("menus")) {
                    if (str(menu, "parent_id").equals(parent)) {
                        JsonObject out = menu.deepCopy();
                        out.remove("parent_id");
                        menus.add(out);
                    }
                }
                r.addProperty("match", menus.isEmpty() ? 0 : 1);
                r.add("menu", menus);
                break;
            }
            case "rewrite_install_id": {
                String renewed = UUID.randomUUID().toString().replace("-", "");
                members.put(renewed, members.remove(str(r, "install_id")));
                r.addProperty("install_id", renewed);
                break;
            }
            case "get_shop_account_user_cd":
                break;
            case "upload_receipt": {
                int images = 0;
                for (Map.Entry<String, byte[]> e : q.files.entrySet()) {
                    byte[] b = e.getValue();
                    if (!e.getKey().matches("image\\d+") || b.length < 4 || (b[0] & 0xff) != 0xff || (b[1] & 0xff) != 0xd8) {
                        r.addProperty("reward_result", "FAILURE");
                        error(r, "R001", "レシート画像を読み取れませんでした");
                        return;
                    }
                    images++;
                }
                if (images == 0) {
                    r.addProperty("reward_result", "FAILURE");
                    error(r, "R001", "レシート画像を読み取れませんでした");
                } else if (!m.receipts.add(md5(new String(q.files.values().iterator().next(), StandardCharsets.ISO_8859_1)))) {
                    r.addProperty("reward_result", "FAILURE");
                    error(r, "R002", "このレシートは登録済みです");
                } else {
                    addPoints(m, seed.getAsJsonObject("points").get("receipt_point").getAsInt(), "レシート登録");
                    r.addProperty("reward_result", "SUCCESS");
                }
                break;
            }
            default:
                fail(r, "E400", "unknown act: " + act);
        }
    }

    // ---- shops and coupons ----

    private List<JsonObject> searchShops(Request q) {
        String lat = q.get("a_lat"), lon = q.get("a_lon");
        boolean located = !empty(lat) && !empty(lon);
        int range = q.integer("n_range");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject shop : list("shops")) {
            String keyword = q.get("zh_company_name");
            if (located && range > 0 && distance(shop, lat, lon) > range) continue;
            if (!same(shop, "pref_id", q.get("a_pref_id")) || !same(shop, "municipality_id", q.get("a_municipality_id"))
                    || !same(shop, "business_id", q.get("a_business_id")) || !same(shop, "brand_id", q.get("a_brand_id"))
                    || !in(str(shop, "shop_id"), q.get("a_shop_id")) || !in(str(shop, "tsc_cd"), q.get("a_tsc_cd"))) continue;
            if (!empty(keyword) && !(str(shop, "company_name") + str(shop, "business_name") + str(shop, "address")).contains(keyword)) continue;
            if (!empty(q.get("a_shop_search_tag_id")) && !shop.getAsJsonArray("tags").contains(new com.google.gson.JsonPrimitive(q.get("a_shop_search_tag_id")))) continue;
            hits.add(shop(shop, true));
        }
        if (located) hits.sort(Comparator.comparingDouble(s -> distance(s, lat, lon)));
        return page(hits, q.integer("n_offset"), q.integer("n_limit"));
    }

    /** A shop as the app's Shop entity reads it: no search-only keys; the live coupon's fields flattened in. */
    private JsonObject shop(JsonObject seedShop, boolean withTags) {
        JsonObject out = new JsonObject();
        for (String k : new String[]{"shop_id", "tsc_cd", "company_name", "business_name", "address", "tel", "open_time",
                "shop_gps_lat", "shop_gps_lon", "shop_image_s"}) {
            out.add(k, seedShop.get(k));
        }
        JsonObject coupon = liveShopCoupon(seedShop, now());
        if (coupon != null) {
            copy(coupon, out);
            out.addProperty("d_count", String.valueOf(shopCouponCount(coupon)));
        }
        if (withTags) {
            JsonArray tags = new JsonArray();
            for (JsonElement id : seedShop.getAsJsonArray("tags")) tags.add(find("shop_search_tags", "shop_search_tag_id", id.getAsString()));
            out.add("shop_search_tags", tags);
        }
        return out;
    }

    private JsonObject liveShopCoupon(JsonObject shop, String now) {
        JsonObject c = shop.getAsJsonObject("coupon");
        return c != null && str(c, "coupon_to").compareTo(now.substring(0, 12)) > 0 ? c : null;
    }

    private int shopCouponCount(JsonObject coupon) {
        return Integer.parseInt(str(coupon, "d_count")) + counts.getOrDefault("dl:" + str(coupon, "coupon_id"), 0);
    }

    private boolean visible(JsonObject coupon, Member m) {
        return !coupon.has("publish_code") || m.published.contains(str(coupon, "common_coupon_id"));
    }

    private JsonObject coupon(JsonObject c, Member m) {
        JsonObject out = c.deepCopy();
        out.remove("publish_code");
        out.remove("publish_timing_type");
        String id = str(c, "common_coupon_id");
        out.addProperty("download_count", counts.getOrDefault("download:" + id, 0));
        out.addProperty("exchange_count", counts.getOrDefault("exchange:" + id, 0));
        if (m.downloads.containsKey(id)) out.addProperty("common_coupon_download_id", m.downloads.get(id));
        if (m.exchanges.containsKey(id)) out.addProperty("common_coupon_exchange_id", m.exchanges.get(id));
        return out;
    }

    private String download(JsonObject c, Member m, String now) {
        if (c == null || !visible(c, m)) return "DCC100";
        String id = str(c, "common_coupon_id");
        if (m.exchanges.containsKey(id)) return "DCC101";
        if (m.downloads.containsKey(id)) return "DCC000";
        int max = Integer.parseInt(str(c, "max_sheet"));
        if (str(c, "release_date").compareTo(now) > 0 || str(c, "close_date").compareTo(now) < 0
                || (max > 0 && counts.getOrDefault("download:" + id, 0) >= max)) return "DCC102";
        m.downloads.put(id, "D" + sequence.incrementAndGet());
        count("download:" + id);
        return "DCC000";
    }

    private String exchange(String couponId, Member m) {
        m.exchanges.put(couponId, "E" + sequence.incrementAndGet());
        count("exchange:" + couponId);
        return "ECC000";
    }

    private JsonObject stampCard(JsonObject card, Member m) {
        JsonObject out = new JsonObject();
        for (String k : new String[]{"stamp_id", "stamp_title", "stamp_image", "stamp_text", "close_date", "max_stamp"}) out.add(k, card.get(k));
        out.addProperty("stamp_count", m.stamps.getOrDefault(str(card, "stamp_id"), 0));
        out.add("prize", card.get("prizes"));
        return out;
    }

    private JsonObject checkInResult(JsonObject card, String message, int stamps) {
        JsonObject out = new JsonObject();
        out.add("stamp_id", card.get("stamp_id"));
        out.add("stamp_title", card.get("stamp_title"));
        out.addProperty("message", message);
        out.addProperty("stamp_count", stamps);
        return out;
    }

    private void addPoints(Member m, int points, String text) {
        m.points += points;
        JsonObject h = new JsonObject();
        h.addProperty("point_date", now());
        h.addProperty("point_count", String.valueOf(points));
        h.addProperty("point_text", text);
        m.pointHistory.add(h);
    }

    // ---- helpers ----

    private void count(String key) {
        counts.merge(key, 1, Integer::sum);
    }

    /** How often the app reported something, e.g. "view:7001", "cm:301:CLICK", "location:1001". */
    public int count(String kind, String id) {
        return counts.getOrDefault(kind + ":" + id, 0);
    }

    private List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    private List<JsonObject> sorted(String key, String by) {
        List<JsonObject> out = list(key);
        out.sort(Comparator.comparing((JsonObject o) -> str(o, by)).reversed());
        return out;
    }

    private JsonObject find(String key, String field, String value) {
        for (JsonObject o : list(key)) {
            if (value != null && value.equals(str(o, field))) return o;
        }
        return null;
    }

    private static <T> List<T> page(List<T> items, int offset, int limit) {
        int from = Math.min(Math.max(offset, 0), items.size());
        return items.subList(from, limit > 0 ? Math.min(from + limit, items.size()) : items.size());
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    private static void copy(JsonObject from, JsonObject to) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) to.add(e.getKey(), e.getValue());
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    /** An absent filter matches everything. */
    private static boolean same(JsonObject o, String key, String wanted) {
        return empty(wanted) || wanted.equals(str(o, key));
    }

    private static boolean matches(JsonObject o, String key, String part) {
        return empty(part) || str(o, key).contains(part);
    }

    /** value is one of a comma list; an absent list matches everything. */
    private static boolean in(String value, String commaList) {
        if (empty(commaList)) return true;
        for (String s : commaList.split(",")) if (s.trim().equals(value)) return true;
        return false;
    }

    private static double distance(JsonObject shop, String lat, String lon) {
        double la1 = Math.toRadians(Double.parseDouble(str(shop, "shop_gps_lat"))), la2 = Math.toRadians(Double.parseDouble(lat));
        double dla = la1 - la2, dlo = Math.toRadians(Double.parseDouble(str(shop, "shop_gps_lon")) - Double.parseDouble(lon));
        double a = Math.pow(Math.sin(dla / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dlo / 2), 2);
        return 6371000d * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Dotted version numbers, digits only ("5.2.5" < "5.10.0", "Z01" < "Z12"); an absent version counts as oldest. */
    private static int compare(String a, String b) {
        String[] x = empty(a) ? new String[0] : a.split("\\."), y = empty(b) ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Long.compare(i < x.length ? number(x[i]) : 0, i < y.length ? number(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private static long number(String s) {
        String digits = s.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    /** The server holds a newer resource than the one the app reports (an app that reports none is left alone). */
    private static boolean newer(String server, String app) {
        return !empty(app) && compare(app, server) < 0;
    }

    private static String now() {
        return ZonedDateTime.now(ZoneId.of("Asia/Tokyo")).format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
    }

    /** Refused: stat "ng" with the reason. */
    private static void fail(JsonObject r, String code, String message) {
        r.addProperty("stat", "ng");
        error(r, code, message);
    }

    /** An answer that the app reads as a failure of the operation itself (stat stays "ok"). */
    private static void error(JsonObject r, String code, String message) {
        r.addProperty("error_code", code);
        r.addProperty("error_msg", message);
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Arrays become repeated elements (the app's lists are inline), objects nested elements. */
    private static void xml(JsonObject o, StringBuilder out) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            for (JsonElement v : e.getValue().isJsonArray() ? e.getValue().getAsJsonArray() : List.of(e.getValue())) {
                if (v.isJsonNull()) continue;
                out.append('<').append(e.getKey()).append('>');
                if (v.isJsonObject()) xml(v.getAsJsonObject(), out);
                else out.append(v.getAsString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
                out.append("</").append(e.getKey()).append('>');
            }
        }
    }

    // ---- request ----

    private static final class Request {
        final Map<String, List<String>> form;
        final Map<String, byte[]> files;

        Request(Map<String, List<String>> form, Map<String, byte[]> files) {
            this.form = form;
            this.files = files;
        }

        String get(String key) {
            List<String> v = form.get(key);
            return v == null ? null : v.get(0);
        }

        List<String> all(String key) {
            return form.getOrDefault(key, List.of());
        }

        int integer(String key) {
            try {
                return Integer.parseInt(get(key));
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    private static void parse(String encoded, Map<String, List<String>> form) {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            form.computeIfAbsent(key, k -> new ArrayList<>())
                    .add(eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** multipart/form-data: text parts into form, parts with a file name into files. */
    private static void multipart(byte[] body, String boundary, Map<String, List<String>> form, Map<String, byte[]> files) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            String name = head.replaceFirst("(?s).*?[; ]name=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=")) {
                files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                form.computeIfAbsent(name, k -> new ArrayList<>())
                        .add(new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }
}

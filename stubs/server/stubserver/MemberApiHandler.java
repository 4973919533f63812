/*
 * Stand-in for the member API (member-api.example, R.string.custom_api_endpoint; client custom/member/network/Api.kt):
 * JSON POSTs, JSON replies {result_status ("0" ok, "1" error), error_code, error_message, ...}. Members live in memory,
 * seeded from stubs/server-data/member/member.json: physical cards not yet registered, app members with their
 * points, rank and history. The confirm calls issue one-time tokens and "mail" the link command to the address
 * (kept in an outbox); the token checks and registrations accept each token for its kind, registration and login-id
 * change use it up. Log-in issues an auth token that expires; log-out ends it.
 * Error codes as the app reads them (ApiConstant): L002 (log-in needed) for a bad or ended auth token, P007 for an
 * expired token on the point inquiry, L003 for a card the point inquiry does not know.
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
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class MemberApiHandler implements HttpHandler {
    private static volatile MemberApiHandler current;

    private static final String[] PROFILE = {"name_sei", "name_mei", "kana_sei", "kana_mei", "gender", "birthday", "phone_number",
            "post_number", "address_1", "address_2", "address_3", "address_4", "dm_flag", "medicine_dm_flag"};

    private final JsonObject seed;
    private final long tokenMillis;
    /** point_cid -> card not yet registered in the app */
    private final Map<String, JsonObject> cards = new ConcurrentHashMap<>();
    /** point_cid -> app member */
    private final Map<String, JsonObject> members = new ConcurrentHashMap<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<String, OneTime> oneTimes = new ConcurrentHashMap<>();
    private final Map<String, List<String>> outbox = new ConcurrentHashMap<>();
    private long nextCardNumber;

    private static final class Session {
        final String pointCid;
        final long expiresAt;
        volatile boolean ended;

        Session(String pointCid, long expiresAt) {
            this.pointCid = pointCid;
            this.expiresAt = expiresAt;
        }
    }

    /** A mailed one-time token: kind "status" (card holder), "mail" (new member) or "updateLoginId". */
    private static final class OneTime {
        final String kind, mailAddress, pointCid;
        volatile boolean used;

        OneTime(String kind, String mailAddress, String pointCid) {
            this.kind = kind;
            this.mailAddress = mailAddress;
            this.pointCid = pointCid;
        }
    }

    public MemberApiHandler() {
        try {
            seed = JsonParser.parseString(Http.seed("member/member.json")).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        tokenMillis = seed.get("token_minutes").getAsLong() * 60_000L;
        nextCardNumber = Long.parseLong(seed.get("next_card_number").getAsString());
        for (JsonElement e : seed.getAsJsonArray("cards")) {
            cards.put(text(e.getAsJsonObject(), "point_cid"), e.getAsJsonObject().deepCopy());
        }
        for (JsonElement e : seed.getAsJsonArray("members")) {
            members.put(text(e.getAsJsonObject(), "point_cid"), e.getAsJsonObject().deepCopy());
        }
        current = this;
    }

    /** The running handler, for tests that look at what the app sent. */
    public static MemberApiHandler current() {
        return current;
    }

    /** The last mail sent to an address (the link command it carries), or null. */
    public String lastMail(String mailAddress) {
        List<String> mails = outbox.get(mailAddress);
        return mails == null || mails.isEmpty() ? null : mails.get(mails.size() - 1);
    }

    /** A member's stored data (login_id, profile, points...), or null. */
    public JsonObject member(String pointCid) {
        return members.get(pointCid);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            Http.send(exchange, 405, "text/plain", "method not allowed");
            return;
        }
        String path = exchange.getRequestURI().getPath();
        String body = Http.body(exchange);
        JsonObject q = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        JsonObject r = new JsonObject();
        r.addProperty("result_status", "0");
        synchronized (this) {
            switch (path) {
                case "/v2/appMembers/login": login(q, r); break;
                case "/v1/owners/confirmCardHolder": confirmCardHolder(q, r); break;
                case "/v1/owners/confirmMailaddressHolder": confirmMailaddressHolder(q, r); break;
                case "/v1/owners/checkCardHolderToken": checkToken(q, r, "status"); break;
                case "/v1/owners/checkMailaddressHolderToken": checkToken(q, r, "mail"); break;
                case "/v1/appMembers/registCardMember": regist(q, r, "status"); break;
                case "/v1/appMembers/registMember": regist(q, r, "mail"); break;
                case "/v1/appMembers/inquiryMember": inquiryMember(q, r); break;
                case "/v1/appMembers/updateMember": updateMember(q, r); break;
                case "/v2/pointusers/inquiryPointRank": inquiryPointRank(q, r); break;
                case "/v1/pointusers/inquiryHistories": inquiryHistories(q, r); break;
                case "/v1/owners/requestChangeLoginId": requestChangeLoginId(q, r); break;
                case "/v1/appMembers/updateLoginId": updateLoginId(q, r); break;
                case "/v1/appMembers/updateLoginPassword": updateLoginPassword(q, r); break;
                case "/v1/appMembers/logout": logout(q, r); break;
                case "/v1/stock/stockSearch": stockSearch(q, r); break;
                default:
                    Http.send(exchange, 404, "text/plain", "not found: " + path);
                    return;
            }
        }
        Http.send(exchange, 200, "application/json", new Gson().toJson(r));
    }

    private void login(JsonObject q, JsonObject r) {
        String loginId = text(q, "login_id");
        for (JsonObject m : members.values()) {
            if (loginId.equalsIgnoreCase(text(m, "login_id")) && text(q, "login_password").equals(text(m, "login_password"))) {
                authenticated(m, r);
                return;
            }
        }
        fail(r, "L001", "ログインIDまたはパスワードが正しくありません");
    }

    private void confirmCardHolder(JsonObject q, JsonObject r) {
        JsonObject card = cards.get(text(q, "point_cid"));
        if (!consented(q, r)) return;
        if (members.containsKey(text(q, "point_cid"))) {
            fail(r, "O002", "このカードは既に登録されています");
            return;
        }
        if (card == null || !text(q, "name_sei").equals(text(card, "name_sei")) || !text(q, "name_mei").equals(text(card, "name_mei"))
                || !digits(text(q, "birthday")).equals(text(card, "birthday"))) {
            fail(r, "O001", "入力された内容がカード情報と一致しません");
            return;
        }
        if (!mailFree(text(q, "mail_address"), r)) return;
        mail("status", text(q, "mail_address"), text(card, "point_cid"));
    }

    private void confirmMailaddressHolder(JsonObject q, JsonObject r) {
        if (!consented(q, r) || !mailFree(text(q, "mail_address"), r)) return;
        mail("mail", text(q, "mail_address"), null);
    }

    private void checkToken(JsonObject q, JsonObject r, String kind) {
        OneTime t = oneTime(q, r, kind);
        if (t == null) return;
        r.addProperty("mail_address", t.mailAddress);
        if (t.pointCid != null) {
            JsonObject card = cards.get(t.pointCid);
            r.addProperty("point_cid", t.pointCid);
            r.add("member_information", information(card));
        }
    }

    private void regist(JsonObject q, JsonObject r, String kind) {
        OneTime t = oneTime(q, r, kind);
        if (t == null) return;
        if (text(q, "login_password").isEmpty()) {
            fail(r, "R001", "パスワードを入力してください");
            return;
        }
        if (!mailFree(t.mailAddress, r)) return;
        JsonObject m;
        if (t.pointCid != null) {
            m = cards.remove(t.pointCid);
        } else {
            m = new JsonObject();
            String number = String.valueOf(nextCardNumber++);
            m.addProperty("point_cid", number);
            m.addProperty("pin_number", number.substring(number.length() - 4));
            m.addProperty("points", 0);
            m.addProperty("purchase", 0);
            m.addProperty("expiration_date", "");
        }
        profile(q, m);
        m.addProperty("login_id", t.mailAddress);
        m.addProperty("login_password", text(q, "login_password"));
        members.put(text(m, "point_cid"), m);
        t.used = true;
        authenticated(m, r);
    }

    private void inquiryMember(JsonObject q, JsonObject r) {
        JsonObject m = session(q, r);
        if (m != null) r.add("member_information", information(m));
    }

    private void updateMember(JsonObject q, JsonObject r) {
        JsonObject m = session(q, r);
        if (m == null) return;
        String birthday = text(m, "birthday");
        profile(q, m);
        // 生年月日は変更できない
        m.addProperty("birthday", birthday);
    }

    private void inquiryPointRank(JsonObject q, JsonObject r) {
        JsonObject m = members.get(text(q, "point_cid"));
        if (m == null || !text(q, "pin_number").equals(text(m, "pin_number"))) {
            fail(r, "L003", "会員証が確認できません。再度登録してください");
            return;
        }
        Session s = sessions.get(text(q, "auth_token"));
        if (s == null || !s.pointCid.equals(text(m, "point_cid")) || s.ended || s.expiresAt < System.currentTimeMillis()) {
            fail(r, "P007", "ログインの有効期限が切れました。再度ログインしてください");
            return;
        }
        long purchase = m.get("purchase").getAsLong();
        JsonObject rank = null, next = null;
        for (JsonElement e : seed.getAsJsonArray("ranks")) {
            if (e.getAsJsonObject().get("from").getAsLong() <= purchase) rank = e.getAsJsonObject();
            else if (next == null) next = e.getAsJsonObject();
        }
        r.addProperty("now_points", String.valueOf(m.get("points").getAsLong()));
        // ランクはタグ付きの文字列のまま（アプリはランク画像・次のランクまでの金額を <b>…</b> と「円」から読む）
        r.addProperty("now_rank", "現在のランク：<b>" + text(rank, "name") + "</b>");
        r.addProperty("rankup_information", next == null ? "最上位のランクです"
                : text(next, "name") + "まであと<b>" + (next.get("from").getAsLong() - purchase) + "円</b>");
        r.addProperty("expiration_date", text(m, "expiration_date"));
    }

    private void inquiryHistories(JsonObject q, JsonObject r) {
        JsonObject m = session(q, r);
        if (m == null) return;
        int offset = number(text(q, "offset")), limit = number(text(q, "limit"));
        JsonArray all = m.has("histories") ? m.getAsJsonArray("histories") : new JsonArray();
        JsonArray page = new JsonArray();
        for (int i = offset; i < all.size() && (limit <= 0 || i < offset + limit); i++) page.add(all.get(i));
        r.addProperty("now_offset", String.valueOf(offset));
        r.add("histories_list", page);
    }

    private void requestChangeLoginId(JsonObject q, JsonObject r) {
        JsonObject m = session(q, r);
        if (m == null || !mailFree(text(q, "mail_address"), r)) return;
        mail("updateLoginId", text(q, "mail_address"), text(m, "point_cid"));
    }

    private void updateLoginId(JsonObject q, JsonObject r) {
        JsonObject m = session(q, r);
        if (m == null) return;
        OneTime t = oneTime(q, r, "updateLoginId");
        if (t == null) return;
        if (!t.pointCid.equals(text(m, "point_cid"))) {
            fail(r, "T001", "URLの有効期限が切れているか、既に使用されています");
            return;
        }
        if (!mailFree(t.mailAddress, r)) return;
        m.addProperty("login_id", t.mailAddress);
        t.used = true;
        r.addProperty("mail_address", t.mailAddress);
    }

    private void updateLoginPassword(JsonObject q, JsonObject r) {
        JsonObject m = session(q, r);
        if (m == null) return;
        if (!text(q, "login_password").equals(text(m, "login_password"))) {
            fail(r, "A001", "現在のパスワードが正しくありません");
            return;
        }
        if (text(q, "new_login_password").isEmpty()) {
            fail(r, "A002", "新しいパスワードを入力してください");
            return;
        }
        m.addProperty("login_password", text(q, "new_login_password"));
    }

    private void logout(JsonObject q, JsonObject r) {
        if (session(q, r) != null) sessions.get(text(q, "auth_token")).ended = true;
    }

    private void stockSearch(JsonObject q, JsonObject r) {
        JsonObject stock = seed.getAsJsonObject("stock").getAsJsonObject(text(q, "jan_code"));
        JsonArray list = new JsonArray();
        if (q.has("shops") && q.get("shops").isJsonArray()) {
            for (JsonElement shop : q.getAsJsonArray("shops")) {
                if (stock == null || !stock.has(shop.getAsString())) continue;
                JsonObject item = new JsonObject();
                item.addProperty("shop_code", shop.getAsString());
                item.addProperty("stock_number", stock.get(shop.getAsString()).getAsInt());
                list.add(item);
            }
        }
        r.add("stock_list", list);
    }

    /** A new auth token for the member, with the card's number and PIN. */
    private void authenticated(JsonObject m, JsonObject r) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new Session(text(m, "point_cid"), System.currentTimeMillis() + tokenMillis));
        r.addProperty("point_cid", text(m, "point_cid"));
        r.addProperty("pin_number", text(m, "pin_number"));
        r.addProperty("auth_token", token);
    }

    /** The member of a live auth token, or null after failing the reply with L002. */
    private JsonObject session(JsonObject q, JsonObject r) {
        Session s = sessions.get(text(q, "auth_token"));
        if (s == null || s.ended || s.expiresAt < System.currentTimeMillis() || !members.containsKey(s.pointCid)) {
            fail(r, "L002", "ログインしてください");
            return null;
        }
        return members.get(s.pointCid);
    }

    /** An unused one-time token of the kind, or null after failing the reply with T001. */
    private OneTime oneTime(JsonObject q, JsonObject r, String kind) {
        OneTime t = oneTimes.get(text(q, "onetime_token"));
        if (t == null || t.used || !t.kind.equals(kind) || ("status".equals(kind) && !cards.containsKey(t.pointCid))) {
            fail(r, "T001", "URLの有効期限が切れているか、既に使用されています");
            return null;
        }
        return t;
    }

    private void mail(String kind, String mailAddress, String pointCid) {
        String token = UUID.randomUUID().toString().replace("-", "");
        oneTimes.put(token, new OneTime(kind, mailAddress, pointCid));
        outbox.computeIfAbsent(mailAddress, k -> new ArrayList<>()).add("check:" + kind + "?onetime_token=" + token);
    }

    private boolean consented(JsonObject q, JsonObject r) {
        if ("1".equals(text(q, "consent_flag"))) return true;
        fail(r, "O004", "会員規約に同意してください");
        return false;
    }

    private boolean mailFree(String mailAddress, JsonObject r) {
        if (mailAddress.isEmpty()) {
            fail(r, "O005", "メールアドレスを入力してください");
            return false;
        }
        for (JsonObject m : members.values()) {
            if (mailAddress.equalsIgnoreCase(text(m, "login_id"))) {
                fail(r, "O003", "このメールアドレスは既に登録されています");
                return false;
            }
        }
        return true;
    }

    private static JsonObject information(JsonObject m) {
        JsonObject info = new JsonObject();
        info.addProperty("point_cid", text(m, "point_cid"));
        for (String key : PROFILE) info.addProperty(key, text(m, key));
        return info;
    }

    private static void profile(JsonObject q, JsonObject m) {
        for (String key : PROFILE) {
            if (q.has(key) && !q.get(key).isJsonNull()) m.addProperty(key, q.get(key).getAsString());
        }
    }

    private static void fail(JsonObject r, String code, String message) {
        r.addProperty("result_status", "1");
        r.addProperty("error_code", code);
        r.addProperty("error_message", message);
    }

    private static String text(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static String digits(String s) {
        return s.replaceAll("[^0-9]", "");
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

/*
 * Stand-in for the area log-in API (area-login.example, the app's R.string.custom_unilever_api_endpoint):
 * POST /api/service with X-SPIRAL-API: area/login/request and a JSON body (spiral_api_token, passkey, signature,
 * my_area_title, id, password, auto_login). Checks the token, the signature (HMAC-SHA1 of "token&passkey" with the
 * token's secret, lower-case hex), the area and the account from stubs/server-data/arealogin/arealogin.json, then
 * opens a session: reply code ("0" ok), message, jsessionid and the area's url. GET of that url shows the area page
 * while the session is open.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.HexFormat;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class AreaLoginHandler implements HttpHandler {
    private static final SecureRandom random = new SecureRandom();
    /** open sessions: jsessionid -> "area/id" */
    private static final Map<String, String> sessions = new ConcurrentHashMap<>();

    private final JsonObject seed;

    public AreaLoginHandler() {
        try {
            seed = JsonParser.parseString(Http.seed("arealogin/arealogin.json")).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("/area/")) {
            areaPage(exchange, path.substring("/area/".length()));
            return;
        }
        if (!"POST".equals(exchange.getRequestMethod()) || !"/api/service".equals(path)) {
            Http.send(exchange, 404, "text/plain", "not found: " + path);
            return;
        }
        if (!"area/login/request".equals(exchange.getRequestHeaders().getFirst("X-SPIRAL-API"))) {
            reply(exchange, "1", "unknown API", null, null);
            return;
        }
        JsonObject request;
        try {
            request = JsonParser.parseString(Http.body(exchange)).getAsJsonObject();
        } catch (RuntimeException e) {
            reply(exchange, "2", "invalid request", null, null);
            return;
        }
        String token = text(request, "spiral_api_token");
        if (!seed.get("api_token").getAsString().equals(token)) {
            reply(exchange, "10", "invalid api token", null, null);
            return;
        }
        if (!sign(token + "&" + text(request, "passkey")).equalsIgnoreCase(text(request, "signature"))) {
            reply(exchange, "11", "invalid signature", null, null);
            return;
        }
        String areaName = text(request, "my_area_title");
        JsonObject area = seed.getAsJsonObject("areas").getAsJsonObject(areaName);
        if (area == null) {
            reply(exchange, "20", "unknown area", null, null);
            return;
        }
        String id = text(request, "id");
        boolean known = false;
        for (JsonElement e : area.getAsJsonArray("accounts")) {
            JsonObject account = e.getAsJsonObject();
            known |= text(account, "id").equals(id) && text(account, "password").equals(text(request, "password"));
        }
        if (!known) {
            reply(exchange, "30", "login failed", null, null);
            return;
        }
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        String session = HexFormat.of().formatHex(bytes).toUpperCase();
        sessions.put(session, areaName + "/" + id);
        reply(exchange, "0", "OK", session, "https://area-login.example/area/" + areaName + "/top;jsessionid=" + session);
    }

    private void areaPage(HttpExchange exchange, String rest) throws IOException {
        int mark = rest.indexOf(";jsessionid=");
        String who = mark < 0 ? null : sessions.get(rest.substring(mark + ";jsessionid=".length()));
        String areaName = rest.replaceFirst("/.*", "");
        if (who == null || !who.startsWith(areaName + "/")) {
            Http.send(exchange, 401, "text/html", "<html><body>ログインしてください</body></html>");
            return;
        }
        String title = seed.getAsJsonObject("areas").getAsJsonObject(areaName).get("title").getAsString();
        Http.send(exchange, 200, "text/html", "<html><head><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>" + who.substring(areaName.length() + 1) + " さん</p></body></html>");
    }

    private String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(seed.get("token_secret").getAsString().getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return HexFormat.of().formatHex(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void reply(HttpExchange exchange, String code, String message, String session, String url) throws IOException {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        if (session != null) reply.addProperty("jsessionid", session);
        if (url != null) reply.addProperty("url", url);
        Http.send(exchange, 200, "application/json", reply.toString());
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}

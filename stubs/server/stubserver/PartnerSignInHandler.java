/*
 * Stand-in for the point partner SDK's sign-in service (an outside service): the login page on id.login.example
 * (/engine/authorize, answered with a redirect carrying a one-time code), the token endpoint on auth.example
 * (/engine/token: authorization_code and refresh_token grants, /engine/token_cancel) and the encrypted easy id
 * (/engine/api/IdInformation/GetEncryptedEasyId/20140617). Members and client credentials: stubs/server-data/partner.
 * Issued tokens are kept in memory; PartnerPointHandler asks memberForToken() who a token belongs to.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class PartnerSignInHandler implements HttpHandler {
    private static JsonObject seed;
    private static final Map<String, JsonObject> codes = new ConcurrentHashMap<>();
    private static final Map<String, JsonObject> accessTokens = new ConcurrentHashMap<>();
    private static final Map<String, JsonObject> refreshTokens = new ConcurrentHashMap<>();
    private static final Set<String> signedInBefore = ConcurrentHashMap.newKeySet();

    static synchronized JsonObject seed() throws IOException {
        if (seed == null) seed = JsonParser.parseString(Http.seed("partner/members.json")).getAsJsonObject();
        return seed;
    }

    /** The member a request's "Authorization: OAuth2 <token>" belongs to, or null. */
    static JsonObject memberForToken(String authorization) {
        if (authorization == null || !authorization.startsWith("OAuth2 ")) return null;
        return accessTokens.get(authorization.substring("OAuth2 ".length()));
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        if (path.equals("/engine/authorize")) {
            authorize(exchange, method);
        } else if (path.equals("/engine/token") && "POST".equals(method)) {
            token(exchange, Http.form(Http.body(exchange)));
        } else if (path.equals("/engine/token_cancel") && "POST".equals(method)) {
            Map<String, String> form = Http.form(Http.body(exchange));
            if (!validClient(form)) {
                error(exchange, 401, "invalid_client", "client authentication failed");
                return;
            }
            accessTokens.remove(form.getOrDefault("access_token", ""));
            Http.send(exchange, 200, "application/json", "{}");
        } else if (path.equals("/engine/api/IdInformation/GetEncryptedEasyId/20140617")) {
            JsonObject member = memberForToken(exchange.getRequestHeaders().getFirst("Authorization"));
            if (member == null) {
                error(exchange, 401, "invalid_token", "access token is invalid");
                return;
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("easyId", encrypt(member.get("easyId").getAsString()));
            Http.send(exchange, 200, "application/json", reply.toString());
        } else {
            Http.send(exchange, 404, "text/plain", "not found: " + path);
        }
    }

    private void authorize(HttpExchange exchange, String method) throws IOException {
        Map<String, String> params = Http.form("POST".equals(method) ? Http.body(exchange) : exchange.getRequestURI().getRawQuery());
        if (!seed().getAsJsonObject("clients").has(params.getOrDefault("client_id", ""))
                || params.getOrDefault("redirect_uri", "").isEmpty()) {
            Http.send(exchange, 400, "text/plain", "unknown client or redirect_uri missing");
            return;
        }
        String error = "";
        if ("POST".equals(method)) {
            JsonObject member = member(params.get("username"), params.get("password"));
            if (member != null) {
                String code = UUID.randomUUID().toString();
                codes.put(code, member);
                exchange.getResponseHeaders().set("Location", params.get("redirect_uri") + "?code=" + code);
                Http.send(exchange, 302, "text/plain", "");
                return;
            }
            error = "<p class=\"error\">ユーザIDまたはパスワードが正しくありません</p>";
        }
        StringBuilder hidden = new StringBuilder();
        for (String name : new String[]{"client_id", "redirect_uri", "scope", "service_id", "response_type"}) {
            hidden.append("<input type=\"hidden\" name=\"").append(name).append("\" value=\"")
                    .append(params.getOrDefault(name, "").replace("\"", "&quot;")).append("\">");
        }
        Http.send(exchange, 200, "text/html", "<html><body><h1>ログイン</h1>" + error
                + "<form method=\"post\" action=\"/engine/authorize\">" + hidden
                + "<input name=\"username\"><input name=\"password\" type=\"password\">"
                + "<button type=\"submit\">ログイン</button></form></body></html>");
    }

    private void token(HttpExchange exchange, Map<String, String> form) throws IOException {
        if (!validClient(form)) {
            error(exchange, 401, "invalid_client", "client authentication failed");
            return;
        }
        JsonObject member;
        String grant = form.getOrDefault("grant_type", "");
        if (grant.equals("authorization_code")) {
            member = codes.remove(form.getOrDefault("code", ""));
        } else if (grant.equals("refresh_token")) {
            member = refreshTokens.remove(form.getOrDefault("refresh_token", ""));
        } else {
            error(exchange, 400, "unsupported_grant_type", "grant type not supported: " + grant);
            return;
        }
        if (member == null) {
            error(exchange, 400, "invalid_grant", "code or refresh token is invalid");
            return;
        }
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, member);
        refreshTokens.put(refresh, member);
        JsonObject reply = new JsonObject();
        reply.addProperty("access_token", access);
        reply.addProperty("refresh_token", refresh);
        reply.addProperty("token_type", "BEARER");
        reply.addProperty("expires_in", 3600);
        reply.addProperty("scope", form.getOrDefault("scope", ""));
        reply.addProperty("is_first_time", signedInBefore.add(member.get("easyId").getAsString()));
        Http.send(exchange, 200, "application/json", reply.toString());
    }

    private static boolean validClient(Map<String, String> form) throws IOException {
        JsonObject clients = seed().getAsJsonObject("clients");
        String id = form.getOrDefault("client_id", "");
        return clients.has(id) && clients.get(id).getAsString().equals(form.get("client_secret"));
    }

    private static JsonObject member(String username, String password) throws IOException {
        for (var element : seed().getAsJsonArray("members")) {
            JsonObject member = element.getAsJsonObject();
            if (member.get("username").getAsString().equals(username) && member.get("password").getAsString().equals(password)) {
                return member;
            }
        }
        return null;
    }

    private static String encrypt(String easyId) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(("easyid:" + easyId).getBytes(StandardCharsets.UTF_8));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static void error(HttpExchange exchange, int status, String error, String description) throws IOException {
        JsonObject reply = new JsonObject();
        reply.addProperty("error", error);
        reply.addProperty("error_description", description);
        Http.send(exchange, status, "application/json", reply.toString());
    }
}

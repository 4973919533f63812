/*
 * Stand-in for the marketing SDK's Identify API (identify.example, identify-staging.example):
 * POST /{stage}/v1/pid {manageCode, externalId} gives each manage code one P-ID per stage, created on its first
 * call (isCreated true) and returned as it is afterwards. Refuses an unknown X-Api-Key (401) and a manage code
 * that does not match the seed's pattern (400). Seed data: stubs/server-data/ma2/ma2.json.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class IdentifyHandler implements HttpHandler {
    private static final Pattern PID = Pattern.compile("/(staging|production)/v1/pid");

    private final JsonObject seed;
    /** "stage manageCode" -> {pId, externalId} */
    public static final Map<String, JsonObject> MEMBERS = new ConcurrentHashMap<>();

    public IdentifyHandler() {
        try {
            seed = JsonParser.parseString(Http.seed("ma2/ma2.json")).getAsJsonObject();
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Matcher matcher = PID.matcher(exchange.getRequestURI().getPath());
        if (!"POST".equals(exchange.getRequestMethod()) || !matcher.matches()) {
            MarketingHandler.error(exchange, 404, "NOT_FOUND", "no api " + exchange.getRequestURI().getPath());
            return;
        }
        String apiKey = String.valueOf(exchange.getRequestHeaders().getFirst("X-Api-Key"));
        if (!seed.getAsJsonArray("apiKeys").contains(new JsonPrimitive(apiKey))) {
            MarketingHandler.error(exchange, 401, "INVALID_API_KEY", "unknown api key");
            return;
        }
        JsonObject request = JsonParser.parseString(Http.body(exchange)).getAsJsonObject();
        String manageCode = request.has("manageCode") ? request.get("manageCode").getAsString() : "";
        if (!manageCode.matches(seed.get("manageCodePattern").getAsString())) {
            MarketingHandler.error(exchange, 400, "INVALID_MANAGE_CODE", "manageCode is not valid");
            return;
        }
        boolean[] created = {false};
        JsonObject member = MEMBERS.computeIfAbsent(matcher.group(1) + " " + manageCode, key -> {
            created[0] = true;
            JsonObject m = new JsonObject();
            m.addProperty("pId", UUID.randomUUID().toString());
            if (request.has("externalId")) m.add("externalId", request.get("externalId"));
            return m;
        });
        JsonObject reply = new JsonObject();
        reply.add("pId", member.get("pId"));
        reply.addProperty("isCreated", created[0]);
        Http.send(exchange, 200, "application/json", reply.toString());
    }
}

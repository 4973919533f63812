/*
 * Stand-in for the Amplitude HTTP API (api2.amplitude.com) that com.amplitude:android-sdk uploads to:
 * POST / with the form fields client (API key) and e (a JSON array of events). Keeps the events it accepts,
 * for the tests, and refuses an upload without a key.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AmplitudeHandler implements HttpHandler {
    /** events received, each with the API key it came with as "api_key" */
    public static final List<JsonObject> EVENTS = new CopyOnWriteArrayList<>();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            Http.send(exchange, 405, "text/plain", "method not allowed");
            return;
        }
        Map<String, String> form = Http.form(Http.body(exchange));
        String key = form.get("client");
        if (key == null || key.isEmpty() || !form.containsKey("e")) {
            Http.send(exchange, 400, "text/plain", "invalid_api_key");
            return;
        }
        for (JsonElement event : JsonParser.parseString(form.get("e")).getAsJsonArray()) {
            JsonObject received = event.getAsJsonObject();
            received.addProperty("api_key", key);
            EVENTS.add(received);
        }
        Http.send(exchange, 200, "text/plain", "success");
    }
}

/*
 * Stand-in for the cosmetics API (cosmetics-api.example, the app's R.string.custom_cosmetic_api_endpoint):
 * POST /getMessage, /getCosmeticsPurchaseHistory and /getLedgerAgreeStatus with a JSON body
 * (n_platform, a_os_version, a_app_id, a_app_version, n_card_no[, n_offset, n_limit]) and the API key in x-api-key.
 * Refuses a wrong key, an unknown app id or a missing card number; answers the card's counselling messages and
 * cosmetics purchases (newest first, paged, match = all rows) and its ledger agreement (result 1/0) from
 * stubs/server-data/cosmetics/cosmetics.json. Every reply carries result_status ("0" ok), error_code, error_message.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class CosmeticsHandler implements HttpHandler {
    private final JsonObject seed;

    public CosmeticsHandler() {
        try {
            seed = JsonParser.parseString(Http.seed("cosmetics/cosmetics.json")).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!"POST".equals(exchange.getRequestMethod())) {
            error(exchange, 405, "E405", "method not allowed");
            return;
        }
        if (!seed.get("api_key").getAsString().equals(exchange.getRequestHeaders().getFirst("x-api-key"))) {
            error(exchange, 403, "E403", "APIキーが正しくありません");
            return;
        }
        JsonObject request;
        try {
            request = JsonParser.parseString(Http.body(exchange)).getAsJsonObject();
        } catch (RuntimeException e) {
            error(exchange, 400, "E400", "リクエストが正しくありません");
            return;
        }
        if (!seed.getAsJsonArray("app_ids").contains(request.get("a_app_id"))) {
            error(exchange, 400, "E101", "アプリIDが正しくありません");
            return;
        }
        String cardNo = text(request, "n_card_no");
        if (cardNo.isEmpty()) {
            error(exchange, 400, "E102", "カード番号が指定されていません");
            return;
        }
        JsonObject card = seed.getAsJsonObject("cards").getAsJsonObject(cardNo);
        JsonObject reply = new JsonObject();
        reply.addProperty("result_status", "0");
        reply.addProperty("error_code", "");
        reply.addProperty("error_message", "");
        switch (path) {
            case "/getMessage":
                page(reply, "message_list", rows(card, "messages"), request);
                break;
            case "/getCosmeticsPurchaseHistory":
                page(reply, "purchase_history", rows(card, "purchase_history"), request);
                break;
            case "/getLedgerAgreeStatus":
                reply.addProperty("result", card != null && card.get("ledger_agreed").getAsBoolean() ? 1 : 0);
                break;
            default:
                error(exchange, 404, "E404", "not found: " + path);
                return;
        }
        Http.send(exchange, 200, "application/json", reply.toString());
    }

    /** The card's rows, newest date first (none for a card the ledger does not know). */
    private static List<JsonObject> rows(JsonObject card, String key) {
        List<JsonObject> rows = new ArrayList<>();
        if (card != null) {
            for (JsonElement e : card.getAsJsonArray(key)) rows.add(e.getAsJsonObject());
        }
        rows.sort(Comparator.comparing((JsonObject row) -> text(row, "date")).reversed());
        return rows;
    }

    private static void page(JsonObject reply, String key, List<JsonObject> rows, JsonObject request) {
        int offset = Math.max(0, number(request, "n_offset", 0));
        int limit = Math.max(1, Math.min(100, number(request, "n_limit", 20)));
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(rows.size(), offset + limit); i++) page.add(rows.get(i));
        reply.addProperty("match", rows.size());
        reply.add(key, page);
    }

    private static void error(HttpExchange exchange, int status, String code, String message) throws IOException {
        JsonObject reply = new JsonObject();
        reply.addProperty("result_status", "1");
        reply.addProperty("error_code", code);
        reply.addProperty("error_message", message);
        Http.send(exchange, status, "application/json", reply.toString());
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int number(JsonObject o, String key, int fallback) {
        try {
            return Integer.parseInt(text(o, key));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}

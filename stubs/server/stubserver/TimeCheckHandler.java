/*
 * Stand-in for the time check of the app's back end (ma-baas.example, the app's R.string.ma_baas_url):
 * GET /timecheck.php (LvNtpClient) and /timecheck.php/ (kao TimeCheckAct) answer this machine's clock in Japan time,
 * {"date":"yyyyMMddHHmmss"}.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

public final class TimeCheckHandler implements HttpHandler {
    private static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!"/timecheck.php".equals(path) && !"/timecheck.php/".equals(path)) {
            Http.send(exchange, 404, "text/plain", "not found: " + path);
            return;
        }
        if (!"GET".equals(exchange.getRequestMethod())) {
            Http.send(exchange, 405, "text/plain", "method not allowed");
            return;
        }
        String now = ZonedDateTime.now(ZoneId.of("Asia/Tokyo")).format(FORMAT);
        Http.send(exchange, 200, "application/json", "{\"date\":\"" + now + "\"}");
    }
}

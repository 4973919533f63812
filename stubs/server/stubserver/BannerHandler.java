/*
 * Stand-in for the banner file server (banner.example) of the banner carousel (com.seldedex.bannerimageview):
 * serves the banner-set JSON and the banner images in stubs/server-data/banner as a static web server does,
 * GET and HEAD, with Last-Modified taken from the file and Expires ten minutes on.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

public final class BannerHandler implements HttpHandler {
    private static final Duration EXPIRES_AFTER = Duration.ofMinutes(10);

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        if (!"GET".equals(method) && !"HEAD".equals(method)) {
            Http.send(exchange, 405, "text/plain", "method not allowed");
            return;
        }
        String path = exchange.getRequestURI().getPath();
        URL file = path.contains("..") || path.endsWith("/") ? null : BannerHandler.class.getResource("/banner" + path);
        if (file == null) {
            Http.send(exchange, 404, "text/plain", "not found: " + path);
            return;
        }
        URLConnection connection = file.openConnection();
        byte[] bytes;
        try (InputStream in = connection.getInputStream()) {
            bytes = in.readAllBytes();
        }
        exchange.getResponseHeaders().set("Last-Modified", httpDate(Instant.ofEpochMilli(connection.getLastModified())));
        exchange.getResponseHeaders().set("Expires", httpDate(Instant.now().plus(EXPIRES_AFTER)));
        Http.send(exchange, 200, contentType(path), bytes);
    }

    private static String httpDate(Instant instant) {
        return DateTimeFormatter.RFC_1123_DATE_TIME.format(instant.atOffset(ZoneOffset.UTC));
    }

    private static String contentType(String path) {
        if (path.endsWith(".json")) return "application/json; charset=utf-8";
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".jpg") || path.endsWith(".jpeg")) return "image/jpeg";
        return "application/octet-stream";
    }
}

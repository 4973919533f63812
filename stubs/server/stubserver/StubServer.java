/*
 * Stand-in for the servers that the app talks to: one program on the JDK's own HTTP server, on this machine only.
 * The app's host names (*.example) reach it through -Djdk.net.hosts.file=stubs/hosts; https is served with the
 * certificate that the build makes (target/stubs.p12, see src/build/stubs-cert.sh), which the tests' JVM trusts.
 * Each back end is one handler class, chosen by the request's host name; their seed data is in stubs/server-data.
 * Tests start it in-process (StubServer.start()); the start command runs main().
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {
    private static StubServer running;

    private final Map<String, HttpHandler> byHost = new ConcurrentHashMap<>();

    private StubServer() {
        // one line a back end: route("host.example", new XxxHandler());
        PartnerSignInHandler partnerSignIn = new PartnerSignInHandler(); // point partner SDK sign-in (outside service)
        for (String host : new String[]{"id.login.example", "stg.id.login.example", "auth.example"}) route(host, partnerSignIn);
        PartnerPointHandler partnerPoint = new PartnerPointHandler(); // point partner SDK: points, barcode, banner, analytics
        for (String host : new String[]{"api.example", "pointcard.example", "config-dev.example", "analytics-endpoint.example", "stg.analytics-endpoint.example"}) route(host, partnerPoint);
        route("banner.example", new BannerHandler());
        route("ma-baas.example", new TimeCheckHandler());
        route("platform.example", new PlatformApiHandler());
        route("node.proximity-api.example", new BeaconHandler());
        route("push.proximity-api.example", new BeaconHandler());
        MarketingHandler marketing = new MarketingHandler(); // marketing SDK: banners, in-app messages, coupons
        for (String host : new String[]{"ma2-api.example", "ma2-api-staging.example"}) route(host, marketing);
        IdentifyHandler identify = new IdentifyHandler(); // marketing SDK: identify (P-ID)
        for (String host : new String[]{"identify.example", "identify-staging.example"}) route(host, identify);
        route("api2.amplitude.com", new AmplitudeHandler());
        route("cosmetics-api.example", new CosmeticsHandler());
        route("area-login.example", new AreaLoginHandler());
        route("sfmc-soap.example", new SfmcSoapHandler()); // marketing cloud data extensions (SOAP)
        route("member-api.example", new MemberApiHandler());
        route("coupon-api.example", new YumeCouponHandler());
    }

    public static synchronized StubServer start() throws Exception {
        if (running == null) {
            StubServer server = new StubServer();
            server.listen();
            running = server;
        }
        return running;
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stand-in servers listening on 127.0.0.1:80, 443, 47607");
        Thread.currentThread().join();
    }

    public void route(String host, HttpHandler handler) {
        byHost.put(host, handler);
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host");
        HttpHandler handler = host == null ? null : byHost.get(host.replaceFirst(":\\d+$", ""));
        try {
            if (handler == null) {
                Http.send(exchange, 404, "text/plain", "no stand-in for host " + host);
            } else {
                handler.handle(exchange);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            Http.send(exchange, 500, "text/plain", String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    private void listen() throws Exception {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        HttpServer http = bind(() -> HttpServer.create(new InetSocketAddress(loopback, 80), 0));
        serve(http);
        SSLContext tls = tls();
        for (int port : new int[]{443, 47607}) {
            HttpsServer https = (HttpsServer) bind(() -> HttpsServer.create(new InetSocketAddress(loopback, port), 0));
            https.setHttpsConfigurator(new HttpsConfigurator(tls));
            serve(https);
        }
    }

    private void serve(HttpServer server) {
        server.createContext("/", this::dispatch);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    private interface Binder {
        HttpServer bind() throws IOException;
    }

    /** Another run on this machine may hold the port for a while: wait for it rather than fail. */
    private static HttpServer bind(Binder binder) throws Exception {
        for (int tries = 0; ; tries++) {
            try {
                return binder.bind();
            } catch (BindException e) {
                if (tries >= 600) throw e;
                Thread.sleep(500);
            }
        }
    }

    private static SSLContext tls() throws Exception {
        char[] password = System.getProperty("stubs.keystore.password", "changeit").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("stubs.keystore", "target/stubs.p12"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }
}

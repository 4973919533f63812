package jp.co.valvilio.pointpartner.partnersdk;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.BatteryManager;
import android.net.Uri;
import android.os.Looper;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import jp.co.valvilio.pointpartner.barcode.BarcodeManager;
import jp.co.valvilio.sdtd.analytics.Analytics;
import jp.co.valvilio.sdtd.analytics.AnalyticsManager;
import jp.co.valvilio.sdtd.user.LoginManager;
import jp.co.valvilio.sdtd.user.auth.AuthPrefs;
import stubserver.StubServer;

/** Starts the SDK the way the app's RakutenSdkManager does, against the stand-in servers. */
public final class PartnerSdkTestSupport {
    private PartnerSdkTestSupport() {
    }

    /**
     * A new process each test: the SDK's singletons outlive Robolectric's per-test application.
     */
    public static void startSdk(Context app, boolean staging) throws Exception {
        // The stub servers are started before the SDK is initialised below.
        StubServer.start();
        // the platform keeps connectivity and battery state as sticky broadcasts
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // A level of 80 on a scale of 100 reads as 80% charge, discharging.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING));
        // Clearing the singletons here as well makes a second call in one test act as the app's
        // next launch. The upload test relies on this.
        reset();

        RPCManager.initialize(app)
                .appClient("store_app", "store_app_secret")
                .barcodeClient("store_barcode", "store_barcode_key")
                .serviceId("store_service")
                .staging(staging)
                .apply();
    }

    /** The SDK's singletons as in a new process: after each test that started the SDK or the app (MAApplication). */
    public static void reset() throws Exception {
        RPCManager.INSTANCE = new RPCManager();
        LoginManager.instance = null;
        BarcodeManager.instance = new BarcodeManager();
        // The fields are reached by name through reflection. If one is renamed in the SDK, this
        // fails at run time with NoSuchFieldException.
        Field trackers = Analytics.class.getDeclaredField("trackers");
        trackers.setAccessible(true);
        ((List<?>) trackers.get(Analytics.INSTANCE)).clear();
        Field database = Class.forName("jp.co.valvilio.sdtd.analytics.AnalyticsDatabase").getDeclaredField("instance");
        database.setAccessible(true);
        // Setting the static instance to null makes the next getInstance open the database anew.
        database.set(null, null);
        Field scheduled = AnalyticsManager.class.getDeclaredField("scheduled");
        scheduled.setAccessible(true);
        // With this false, the next start is not seen as already scheduled.
        scheduled.set(AnalyticsManager.INSTANCE, false);
    }

    /** The user fills in the sign-in page; returns where the page redirects to. */
    public static String submitLoginPage(String loginUrl, String username, String password) throws IOException {
        Uri page = Uri.parse(loginUrl);
        StringBuilder form = new StringBuilder();
        // The five values are taken from the login URL's query. A missing one gives null, and
        // URLEncoder.encode then throws NullPointerException.
        for (String name : new String[]{"client_id", "redirect_uri", "scope", "service_id", "response_type"}) {
            form.append(name).append('=').append(URLEncoder.encode(page.getQueryParameter(name), "UTF-8")).append('&');
        }
        form.append("username=").append(URLEncoder.encode(username, "UTF-8"))
                .append("&password=").append(URLEncoder.encode(password, "UTF-8"));
        // The form goes to the page's path without its query, because the fields travel in the
        // body.
        HttpURLConnection connection = (HttpURLConnection) new URL(
                page.getScheme() + "://" + page.getAuthority() + page.getPath()).openConnection();
        // Redirects are not followed, so the Location of the redirect itself can be read.
        connection.setInstanceFollowRedirects(false);
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // This sends the request. If the reply is not a redirect, Location is null.
        connection.getResponseCode();
        return connection.getHeaderField("Location");
    }

    /**
     * A member who has been through the SDK's onboarding: logged in, account checked, terms accepted.
     */
    public static void signIn(Context app, String username, String password) throws Exception {
        String redirect = submitLoginPage(LoginManager.instance.getService().getLoginUrl("jid_web"), username, password);
        String code = Uri.parse(redirect).getQueryParameter("code");
        AtomicReference<Exception> failure = new AtomicReference<>();
        // login runs on its own thread so that this thread can keep idling the main looper, where
        // Volley's responses are delivered.
        Thread login = new Thread(() -> {
            try {
                LoginManager.instance.getService().login(code);
            } catch (Exception e) {
                failure.set(e);
            }
        });
        login.start();
        waitFor(() -> !login.isAlive());
        // Login's own error is rethrown so the test fails at its cause.
        if (failure.get() != null) throw failure.get();
        AuthPrefs prefs = new AuthPrefs(app);
        prefs.setClientId("hashed-" + username);
        BarcodeManager.instance.setBarcodeId("hashed-" + username);
        prefs.setStaging(true);
        prefs.setDebugMode(true);
    }

    /** Runs the main looper (Volley's and AsyncTask's deliveries) until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The wait gives up after 20 seconds.
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            // The looper is idled before each check, so deliveries posted since the last pass have
            // run.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            // The short sleep lets background threads move on between passes.
            Thread.sleep(20);
        }
    }
}

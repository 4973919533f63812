package com.lv.imanara.custom.stocksearch;

import static com.dortalor.AppUser.await;
import static com.lv.imanara.custom.member.MemberTests.pointCard;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dortalor.AppUser;
import com.dortalor.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lv.imanara.core.base.logic.Logic;
import com.lv.imanara.module.basic.Multipurpose4Activity;
import com.lv.imanara.module.basic.Multipurpose5Activity;
import com.lv.imanara.module.basic.Multipurpose6Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import stubserver.StubServer;

/** A scanned product's stock at the stock-search shops (business category 360) near the member, from the product pages' links. */
@RunWith(RobolectricTestRunner.class)
public class StockSearchTest {
    /**
     * The URL a page navigates to in order to call the screen: the command follows method= and its
     * arguments are appended as &key=value.
     */
    private static final String NATIVE = "https://appassets.androidplatform.net/native?method=";
    /**
     * The screen hands data to the page by loading this javascript: URL with a JSON object as the
     * argument.
     */
    private static final String SET_DATA = "javascript:updateAsync.setData(";

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        AppUser.newProcess();
    }

    @Test
    public void scannedProductShowsTheStockAtTheShopsNearby() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted location and a simulated fix at 35.6750, 139.7633 let the stock screen order
        // shops by distance; the shop list below expects the Yurakucho shop first.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location yurakucho = new Location(LocationManager.GPS_PROVIDER);
        yurakucho.setLatitude(35.6750);
        yurakucho.setLongitude(139.7633);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(yurakucho);

        // what the scanner does with the JAN code it read
        HashMap<String, String> scanned = new HashMap<>();
        scanned.put("jan_code", "4900000000016");
        new Logic(pointCard()).transMultipurpose4(scanned);
        Activity products = AppUser.open(AppUser.awaitStarted(10));
        assertEquals(Multipurpose4Activity.class, products.getClass());
        // Each screen's product comes from the data the screen sends its page, not from the view
        // tree.
        JsonObject product = pageData(products, "products").getAsJsonArray("products").get(0).getAsJsonObject();
        assertEquals("サンプル目薬", product.get("product_name").getAsString());

        // the product's link, then 近くのお店の在庫を見る
        Activity detail = tap(products, link("transMultipurpose5", product, "maker_name", "product_name", "jan_code", "eshop_url",
                "good_threshold", "bad_threshold"));
        assertEquals(Multipurpose5Activity.class, detail.getClass());
        JsonObject shown = pageData(detail, "products").getAsJsonArray("products").get(0).getAsJsonObject();
        // The detail data has no search_type, and link() needs every key it is given, so the value
        // is added before the stock link is built.
        shown.addProperty("search_type", "0");
        Activity stock = tap(detail, link("transMultipurpose6", shown, "maker_name", "product_name", "jan_code", "good_threshold",
                "bad_threshold", "search_type"));
        assertEquals(Multipurpose6Activity.class, stock.getClass());

        JsonObject stockData = pageData(stock, "stock_entities");
        JsonObject stockProduct = stockData.getAsJsonArray("products").get(0).getAsJsonObject();
        assertEquals("サンプル製薬 サンプル目薬", stockProduct.get("maker_name").getAsString() + " " + stockProduct.get("product_name").getAsString());
        List<String> shops = new ArrayList<>();
        for (JsonElement shop : stockData.getAsJsonArray("stock_entities")) {
            shops.add(shop.getAsJsonObject().get("company_name").getAsString() + " " + shop.getAsJsonObject().get("stock_number").getAsInt());
        }
        // nearest first
        assertEquals(Arrays.asList("サンプルドラッグ 有楽町店 15", "サンプルドラッグ 新宿東口店 2"), shops);

        // with location refused, the stock screen does not stay on its indicator
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // Location is refused before the second tap, so the stock screen opens without a location.
        shadowOf(app).denyPermissions(location);
        Activity refused = tap(detail, link("transMultipurpose6", shown, "maker_name", "product_name", "jan_code", "good_threshold",
                "bad_threshold", "search_type"));
        WebView page = refused.findViewById(R.id.topWebView);
        // Once the page has loaded, the indicator shows while the screen waits for location; it
        // must go away when the refusal arrives.
        shadowOf(page).getWebViewClient().onPageFinished(page, "https://appassets.androidplatform.net/html/Multipurpose6Activity.html");
        assertEquals(View.VISIBLE, refused.findViewById(R.id.custom_progress).getVisibility());
        // Delivers a refusal of both permissions, then idles the main looper so the work it posts
        // runs before the indicator is checked.
        refused.onRequestPermissionsResult(1, location, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, refused.findViewById(R.id.custom_progress).getVisibility());
    }

    /** the page has loaded and tells the screen it is ready; the data with this key that the screen sends it */
    private static JsonObject pageData(Activity screen, String key) throws Exception {
        WebView page = screen.findViewById(R.id.topWebView);
        WebViewClient client = shadowOf(page).getWebViewClient();
        client.onPageFinished(page, "https://appassets.androidplatform.net/html/" + screen.getClass().getSimpleName() + ".html");
        Thread.sleep(150); // the dispatcher lets one command through per 100 ms
        client.shouldOverrideUrlLoading(page, NATIVE + "informJsReady");
        // Waits for a setData call that carries this key; earlier setData calls for other keys do
        // not match.
        await(key, () -> String.valueOf(shadowOf(page).getLastLoadedUrl()).startsWith(SET_DATA + "{")
                && shadowOf(page).getLastLoadedUrl().contains("\"" + key + "\""));
        String url = shadowOf(page).getLastLoadedUrl();
        // Cuts the prefix and the two closing characters, e.g.
        // javascript:updateAsync.setData({"a":1}); becomes {"a":1}.
        return JsonParser.parseString(url.substring(SET_DATA.length(), url.length() - 2)).getAsJsonObject();
    }

    /** the page's link to a command with these values of the product */
    private static String link(String method, JsonObject product, String... keys) {
        StringBuilder url = new StringBuilder(NATIVE + method);
        for (String key : keys) {
            // Values are URL-encoded as UTF-8 so Japanese names and URLs survive the query string;
            // a key missing from the product throws a NullPointerException.
            url.append('&').append(key).append('=').append(URLEncoder.encode(product.get(key).getAsString(), StandardCharsets.UTF_8));
        }
        return url.toString();
    }

    /** taps a link of the screen's page; the screen it opens */
    private static Activity tap(Activity screen, String url) throws Exception {
        // Waits past the dispatcher's 100 ms guard so the tap is not dropped as a repeated call.
        Thread.sleep(150);
        WebView page = screen.findViewById(R.id.topWebView);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, url);
        return AppUser.open(AppUser.awaitStarted(10));
    }
}

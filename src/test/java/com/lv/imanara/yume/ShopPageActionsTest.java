package com.lv.imanara.yume;

import static com.dortalor.AppUser.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.ListView;

import com.dortalor.AppUser;
import com.dortalor.R;
import com.lv.imanara.core.base.manager.LiteralManager;
import com.lv.imanara.core.base.manager.PreferencesManager;
import com.lv.imanara.core.maapi.result.entity.Shop;
import com.lv.imanara.core.model.actor.User;
import com.lv.imanara.custom.member.MemberTests;
import com.lv.imanara.module.coupon.shop.FavoriteShopListActivity;
import com.lv.imanara.module.coupon.shop.ShopCouponHtmlActivity;
import com.lv.imanara.module.coupon.shop.ShopDetailHtmlActivity;
import com.lv.imanara.yume.info.CustomInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.PlatformApiHandler;
import stubserver.StubServer;
import stubserver.YumeCouponHandler;

/** The shop page's actions, its links sent as the page's WebView sends them: the shop's coupon once, the my store at the coupon server. */
@RunWith(RobolectricTestRunner.class)
public class ShopPageActionsTest {
    /**
     * The page's WebView client treats links with this prefix as native calls: the method name,
     * then & and its parameters.
     */
    private static final String NATIVE = "https://appassets.androidplatform.net/native?method=";
    private Application app;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        app = AppUser.newProcess();
    }

    @Test
    public void shopPageGetsTheCouponOnceAndMakesTheShopTheMyStore() throws Exception {
        PreferencesManager.setInstallId("t-shop-page");
        MemberTests.pointCard();
        // Two favourites make the list's awaited count exactly 2.
        User.getInstance().addFavorite(app, "1001");
        User.getInstance().addFavorite(app, "1003");
        ListView shops = AppUser.open(new Intent(app, FavoriteShopListActivity.class)).findViewById(R.id.favorite_list);
        await("the favourite shops", () -> shops.getAdapter() != null && shops.getAdapter().getCount() == 2);

        WebView page = openShop(shops, "1001");
        // Before anything is taken, the shop's data lists coupon 5001 as not yet downloaded.
        assertTrue(shopEntity(page), shopEntity(page).contains("\"coupon_id\":\"5001\"") && shopEntity(page).contains("\"already_downloaded\":false"));
        send(page, "getCoupon&PARAM_KEY_SHOP_ID=1001");
        YumeTests.tapOk(YumeTests.awaitDialog(LiteralManager.getInstance().getStr("dlg_dl_coupon_type1")));
        YumeTests.tapOk(YumeTests.awaitDialog(LiteralManager.getInstance().getStr("dlg_get_coupon")));
        Intent coupon = AppUser.awaitStarted(10);
        assertEquals(ShopCouponHtmlActivity.class.getName(), coupon.getComponent().getClassName());
        assertTrue(PlatformApiHandler.current().member("t-shop-page").shopCoupons.containsKey("5001"));
        WebView couponPage = AppUser.open(coupon).findViewById(R.id.topWebView);
        // informJsReady makes the screen send its data as a javascript: URL, which shopEntity
        // reads.
        send(couponPage, "informJsReady");
        await("the coupon for its page", () -> shopEntity(couponPage).contains("全品10%OFF"));

        // 店舗クーポンを扱わない店舗はクーポンのサーバーが断る
        page = openShop(shops, "1003");
        send(page, "setMyStore&PARAM_KEY_SHOP_ID=1003&PARAM_KEY_TSC_CD=103&PARAM_KEY_COMPANY_NAME=" + Uri.encode("サンプル薬局 渋谷店"));
        YumeTests.tapOk(YumeTests.awaitDialog(app.getString(R.string.custom_yume_mystore_reg)));
        YumeTests.awaitDialog(app.getString(R.string.custom_yume_error_renu_404001));
        assertNull(CustomInfo.Companion.getInstance(app).getFavoriteShop());

        // 取得済みのクーポンはもう出さない。店舗クーポンを扱う店舗はマイストアになる
        page = openShop(shops, "1001");
        // After the download, the same coupon comes back marked as already downloaded.
        assertTrue(shopEntity(page).contains("\"already_downloaded\":true"));
        send(page, "setMyStore&PARAM_KEY_SHOP_ID=1001&PARAM_KEY_TSC_CD=101&PARAM_KEY_COMPANY_NAME=" + Uri.encode("サンプルドラッグ 丸の内店"));
        YumeTests.tapOk(YumeTests.awaitDialog(app.getString(R.string.custom_yume_mystore_reg)));
        YumeTests.tapOk(YumeTests.awaitDialog(app.getString(R.string.custom_yume_mystore_reg_ok)));
        // The store code 101 sent above is expected back from the coupon server as 00101 for this
        // access token.
        assertEquals("00101", YumeCouponHandler.storeOf(CustomInfo.Companion.getInstance(app).getAccessToken()));
    }

    /** taps the shop's row: its page, ready, with the shop sent to it */
    private WebView openShop(ListView shops, String shopId) throws Exception {
        int row = 0;
        while (!shopId.equals(((Shop) shops.getAdapter().getItem(row)).getShopId())) row++;
        while (shadowOf(app).getNextStartedActivity() != null) ; // 前の画面が開いたもの
        shops.performItemClick(shops.getAdapter().getView(row, null, shops), row, row);
        Intent detail = AppUser.awaitStarted(10);
        assertEquals(ShopDetailHtmlActivity.class.getName(), detail.getComponent().getClassName());
        WebView page = AppUser.open(detail).findViewById(R.id.topWebView);
        send(page, "informJsReady");
        await("the shop for the page", () -> shopEntity(page).contains("\"shop_id\":\"" + shopId + "\""));
        return page;
    }

    private static void send(WebView page, String link) throws InterruptedException {
        // The 150 ms wait leaves 50 ms beyond the dispatcher's 100 ms between links.
        Thread.sleep(150); // the dispatcher takes one link in 100 ms
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, NATIVE + link);
    }

    private static String shopEntity(WebView page) {
        // String.valueOf turns no loaded URL into "null", which fails the prefix test, so a page
        // with nothing yet gives "".
        String url = String.valueOf(shadowOf(page).getLastLoadedUrl());
        // Any other last URL gives "", so await conditions stay false instead of throwing.
        return url.startsWith("javascript:updateAsync.setData({\"shop_entity\"") ? url : "";
    }
}

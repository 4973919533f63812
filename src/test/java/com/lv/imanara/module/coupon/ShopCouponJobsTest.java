package com.lv.imanara.module.coupon;

import static com.lv.imanara.custom.member.MemberTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.dortalor.AppUser;
import com.dortalor.R;
import com.google.android.gms.maps.StandInMap;
import com.lv.imanara.core.base.logic.Logic;
import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.manager.PreferencesManager;
import com.lv.imanara.core.maapi.result.entity.Shop;
import com.lv.imanara.custom.member.MemberTests;
import com.lv.imanara.custom.member.card.PointCardActivity;
import com.lv.imanara.module.coupon.shop.CouponMainActivity;
import com.lv.imanara.module.coupon.shop.MyCouponActivity;
import com.lv.imanara.module.coupon.shop.ShopCouponHtmlActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.Arrays;
import java.util.List;

import stubserver.PlatformApiHandler;
import stubserver.StubServer;

/** The shop search map and my coupons, reached from the member's point card, against the stand-in platform API. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ShopCouponJobsTest {
    /**
     * Each search below must show exactly one of these three shop names.
     */
    private static final String MARUNOUCHI = "サンプルドラッグ 丸の内店", SHINJUKU = "サンプルドラッグ 新宿店", SHIBUYA = "サンプル薬局 渋谷店";

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        AppUser.newProcess();
    }

    @Test
    public void shopSearchMapSearchesByKeywordAreaAndCategory() throws Exception {
        // The platform handler keeps members by install id, as member(...) at 269 reads them. A
        // distinct id keeps this test's member apart.
        PreferencesManager.setInstallId("t-shop-map");
        // ポイントカード → 店舗検索アイコン → お気に入り店舗 → お気に入り店舗を登録する
        PointCardActivity card = MemberTests.pointCard();
        shadowOf(card).clickMenuItem(R.id.custom_action_search_map);
        Activity favourites = AppUser.open(AppUser.awaitStarted(10));
        favourites.findViewById(R.id.shop_search_button).performClick();
        CouponMainActivity map = (CouponMainActivity) AppUser.open(AppUser.awaitStarted(10));
        // Nothing else calls onMapReady here, so the screen gets its map before any search is
        // made.
        map.onMapReady(StandInMap.create()); // the map that Play services hands the screen on a phone

        Activity keywordInput = condition(map, R.id.search_condition_keyword_input_edittext);
        EditText keyword = keywordInput.findViewById(R.id.keyword_edittext);
        keyword.setText("丸の内");
        // The search action finishes the input screen; search() asserts that it is finishing.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        search(map, keywordInput);
        waitFor(() -> shows(map, MARUNOUCHI) && !shows(map, SHINJUKU) && !shows(map, SHIBUYA));

        // The keyword is cleared so the area search is not also narrowed by 丸の内.
        map.findViewById(R.id.search_condition_keyword_clear_button).performClick();
        Activity areaInput = condition(map, R.id.search_condition_prefecture_municipality_input_edittext);
        ListView areas = areaInput.findViewById(R.id.category_list);
        AppUser.tapRow(areas, "東京都");
        // After 東京都 is tapped, the list reloads with its four rows; 新宿区 can only be tapped once it
        // is there.
        waitFor(() -> areas.getAdapter().getCount() == 4);
        AppUser.tapRow(areas, "新宿区");
        search(map, areaInput);
        waitFor(() -> shows(map, SHINJUKU) && !shows(map, MARUNOUCHI) && !shows(map, SHIBUYA));

        map.findViewById(R.id.search_condition_prefecture_munisipality_clear_button).performClick();
        Activity categoryInput = condition(map, R.id.search_condition_business_category_input_edittext);
        AppUser.tapRow(categoryInput.findViewById(R.id.category_list), "調剤薬局");
        search(map, categoryInput);
        // 業種だけの検索は地図に出る。リストに切り替えて見る
        ((Toolbar) map.findViewById(R.id.tool_bar)).getMenu().performIdentifierAction(R.id.action_show_result_by_list, 0);
        waitFor(() -> shows(map, SHIBUYA) && !shows(map, MARUNOUCHI) && !shows(map, SHINJUKU));
    }

    @Test
    public void myCouponsListTheDownloadedCouponsByExpiry() throws Exception {
        PreferencesManager.setInstallId("t-my-coupon");
        PointCardActivity card = MemberTests.pointCard();
        new Logic(card).transMyCoupon(null);
        Activity none = AppUser.open(AppUser.awaitStarted(10));
        // Before any coupon is taken, the list shows its empty message.
        waitFor(() -> AppUser.texts(none).contains("取得したクーポンはありません"));
        none.finish();

        // 店舗一覧から店舗のページを開き、そのクーポンを取得する（丸の内店 2099年末まで、渋谷店 2098年6月末まで）
        new Logic(card).transShopList(null);
        ListView shops = AppUser.open(AppUser.awaitStarted(10)).findViewById(R.id.favorite_list);
        waitFor(() -> shops.getAdapter() != null && shops.getAdapter().getCount() > 0);
        getCoupon(shops, "1001");
        getCoupon(shops, "1003");
        // Both coupons must be recorded on the member before my coupons is opened again.
        assertTrue(PlatformApiHandler.current().member("t-my-coupon").shopCoupons.keySet().containsAll(Arrays.asList("5001", "5002")));

        new Logic(card).transMyCoupon(null);
        MyCouponActivity mine = (MyCouponActivity) AppUser.open(AppUser.awaitStarted(10));
        waitFor(() -> AppUser.texts(mine).contains(SHIBUYA));
        List<String> texts = AppUser.texts(mine);
        // 渋谷店's coupon ends in June 2098 and 丸の内店's at the end of 2099, so the earlier expiry must
        // come first.
        assertTrue(texts.toString(), texts.indexOf(SHIBUYA) < texts.indexOf(MARUNOUCHI));
        assertFalse(texts.contains("取得したクーポンはありません"));
    }

    /** taps a condition of the search panel: the input screen it opens */
    private static Activity condition(CouponMainActivity map, int input) throws Exception {
        map.findViewById(input).performClick();
        return AppUser.open(AppUser.awaitStarted(10));
    }

    /** hands the input screen's choice back to the map and taps 検索 */
    private static void search(CouponMainActivity map, Activity input) {
        // returnResult hands back the result the input screen set while finishing itself.
        assertTrue(input.isFinishing());
        AppUser.returnResult(map, input.getIntent(), input);
        map.findViewById(R.id.search_condition_search_button).performClick();
    }

    private static boolean shows(Activity screen, String text) {
        return AppUser.texts(screen).contains(text);
    }

    /** opens the shop's page from the list and takes its coupon, as the page's getCoupon link does */
    private static void getCoupon(ListView shops, String shopId) throws Exception {
        // The id must be in the list: the loop has no other stop than a match.
        int row = 0;
        while (!shopId.equals(((Shop) shops.getAdapter().getItem(row)).getShopId())) row++;
        // A fresh view of the row is clicked, with the row as its id.
        shops.performItemClick(shops.getAdapter().getView(row, null, shops), row, row);
        MAActivity page = (MAActivity) AppUser.open(AppUser.awaitStarted(10));
        new Logic(page).getCoupon(null);
        tapOk(AppUser.awaitDialog(page, 10)); // 取得しますか
        tapOk(AppUser.awaitDialog(page, 10)); // 取得しました: the coupon's page opens
        assertEquals(ShopCouponHtmlActivity.class.getName(), AppUser.awaitStarted(10).getComponent().getClassName());
    }

    private static void tapOk(Dialog dialog) {
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The idle runs the button's work so the next dialog or start is queued before the next
        // await.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

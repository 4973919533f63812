package com.lv.imanara.module;

import static com.dortalor.AppUser.await;
import static com.dortalor.AppUser.seen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dortalor.AppUser;
import com.dortalor.R;
import com.lv.imanara.core.base.logic.Logic;
import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.manager.PreferencesManager;
import com.lv.imanara.core.base.manager.ShopSearchConditionUtil;
import com.lv.imanara.core.module.data.ModuleSettingListItem;
import com.lv.imanara.core.module.data.ShopSearchCondition;
import com.lv.imanara.module.benefits.BenefitCategory;
import com.lv.imanara.module.benefits.BenefitRepositoryImpl;
import com.lv.imanara.module.benefits.BenefitsListActivity;
import com.lv.imanara.module.benefits.PickUpBenefitsListActivity;
import com.lv.imanara.module.coupon.shop.ShopDetailHtmlActivity;
import com.lv.imanara.module.coupon.shop.ShopListActivity;
import com.lv.imanara.module.coupon.shop.ShopSearchPrefectureInputActivity;
import com.lv.imanara.module.eventlist.CalendarActivity;
import com.lv.imanara.module.pushbox.PushBoxActivity;
import com.lv.imanara.module.stamp.StampRallyActivity;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import stubserver.PlatformApiHandler;
import stubserver.StubServer;

/** More module screens (issues 14-15) as a user reaches them, against the stand-in platform API. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ScreenJobs2Test {
    private Application app;

    @Before
    public void start() throws Exception {
        StubServer.start();
        app = AppUser.newProcess();
    }

    @After
    public void systemClock() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Test
    public void stampRallyCheckInShowsTheCheckPointStamped() throws Exception {
        PreferencesManager.setInstallId("t-screens2-rally");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // as Logic.transStampRally opens it
        Activity rally = AppUser.open(new Intent(app, StampRallyActivity.class));
        await("the rally", () -> seen(rally).contains("駅前ラリー") && seen(rally).contains("あと3か所で交換できます"));

        rally.findViewById(R.id.fab).performClick();
        ShadowActivity.IntentForResult reader = shadowOf(rally).getNextStartedActivityForResult();
        assertNull("with both beacon modes off only the reader checks in", ((MAActivity) rally).mExplicitCheckInExecutor);
        while (shadowOf(app).getNextStartedActivity() != null) ;
        shadowOf(rally).receiveResult(reader.intent, Activity.RESULT_CANCELED, new Intent().putExtra("CODE_READER_RESULT", "CP1002"));
        await("the check-in", () -> seen(rally).contains("駅前ラリー チェックインしました"));
        assertTrue(PlatformApiHandler.current().member("t-screens2-rally").checkedIn.contains("CP1002"));

        shownDialog().findViewById(R.id.checked_in_rally_button).performClick();
        Intent next = AppUser.awaitStarted(10);
        assertEquals(StampRallyActivity.class.getName(), next.getComponent().getClassName());
        Activity again = AppUser.open(next);
        RecyclerView points = again.findViewById(R.id.stamp_rally_list);
        await("the stamped check point", () -> seen(again).contains("あと2か所で交換できます") && points.getChildCount() == 4);
        assertEquals("新宿店", points.getChildAt(2).findViewById(R.id.stamp_rally_image).getContentDescription());
        assertEquals(1f, points.getChildAt(2).findViewById(R.id.stamp_rally_image).getAlpha(), 0f);
        assertTrue(points.getChildAt(1).findViewById(R.id.stamp_rally_image).getAlpha() < 1f);
    }

    @Test
    public void calendarColoursTheCollectionDaysOfTheMonth() throws Exception {
        // the settings' collection days are in May 2025: the user opens the calendar then
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2025, 5, 1, 9, 0, DateTimeZone.forOffsetHours(9)).getMillis());
        Activity calendar = AppUser.open(new Intent(app, CalendarActivity.class));
        assertTrue(AppUser.texts(calendar).contains("2025年5月"));
        assertTrue(AppUser.texts(calendar).contains("2025年6月"));

        ArrayList<View> burnable = new ArrayList<>();
        calendar.getWindow().getDecorView().findViewsWithText(burnable, "燃えるごみ", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, burnable.size());
        assertEquals("5", ((TextView) burnable.get(0).findViewById(R.id.day_text)).getText().toString());
        ArrayList<View> recyclable = new ArrayList<>();
        calendar.getWindow().getDecorView().findViewsWithText(recyclable, "資源ごみ", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals("7", ((TextView) recyclable.get(0).findViewById(R.id.day_text)).getText().toString());
    }

    @Test
    public void prefectureAndMunicipalityBecomeTheSearchArea() throws Exception {
        // as CouponMainActivity opens it
        Activity input = AppUser.open(new Intent(app, ShopSearchPrefectureInputActivity.class)
                .putExtra("FINISH_PARENT_ACTIVITY_IF_INPUT_CANCELED", false));
        ListView list = input.findViewById(R.id.category_list);
        AppUser.tapRow(list, "東京都");
        await("the municipalities", () -> list.getAdapter().getCount() == 4);
        assertTrue(AppUser.texts(input).contains("東京都"));
        assertEquals("全域", ((ModuleSettingListItem) list.getAdapter().getItem(0)).getValue());

        AppUser.tapRow(list, "新宿区");
        assertTrue(input.isFinishing());
        assertEquals(4, shadowOf(input).getResultCode());
        ShopSearchCondition condition = ShopSearchConditionUtil.getTemporaryShopSearchCondition();
        assertEquals("13", condition.getPrefectureId());
        assertEquals("13104", condition.getMunicipalityId());
        assertEquals("新宿区", condition.getMunicipalityName());
    }

    @Test
    public void benefitsAreFetchedOnPullAndKeptForTheNextStart() throws Exception {
        PreferencesManager.setInstallId("t-screens2-benefits");
        // as Logic.transBenefitsList opens it for category_id 497 (新着)
        Intent intent = new Intent(app, BenefitsListActivity.class).putExtra(BenefitsListActivity.EXTRA_KEY_BENEFIT_CATEGORY_ID, "497");
        Activity list = AppUser.open(intent);
        assertTrue(AppUser.texts(list).contains("現在ご利用いただける特典はありません"));

        pull(list);
        BenefitCategory fresh = new BenefitCategory("497", "新着", 1);
        await("the fetch", () -> "新商品入荷のお知らせ".equals(BenefitRepositoryImpl.getInstance(app).getListByCategory(fresh).get(0).benefitTitle));
        list.finish();

        // a new start of the process shows the list kept in the preferences
        Field instance = BenefitRepositoryImpl.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, null);
        Activity reopened = AppUser.open(intent);
        await("the kept benefits", () -> AppUser.texts(reopened).contains("新商品入荷のお知らせ"));
        assertTrue(AppUser.texts(reopened).contains("話題の新商品が入荷しました"));
    }

    @Test
    public void pushBoxListsTheHistoryAndOpensTheChosenPush() throws Exception {
        PreferencesManager.setInstallId("t-screens2-push");
        PreferencesManager.setAgreeToTerms(true); // agreed at the first start; the app takes no push command before
        Activity box = AppUser.open(new Intent(app, PushBoxActivity.class));
        RecyclerView recycler = box.findViewById(R.id.recycler);
        await("the pushes", () -> recycler.getAdapter().getItemCount() == 3 && recycler.getChildCount() > 0);
        // newest first
        assertEquals("店舗情報", ((TextView) recycler.getChildAt(0).findViewById(R.id.push_box_push_title)).getText().toString());
        assertFalse(seen(box).contains("新しいお知らせが届くとここに表示されます。"));

        recycler.getChildAt(0).performClick();
        Intent detail = AppUser.awaitStarted(10);
        assertEquals(ShopDetailHtmlActivity.class.getName(), detail.getComponent().getClassName());
        await("the open report", () -> PlatformApiHandler.current().member("t-screens2-push").openedPushes.contains("9003:2"));
    }

    @Test
    public void topicsLinkOfAPushShowsTheBenefitOfItsTemplate() throws Exception {
        PreferencesManager.setInstallId("t-screens2-topics");
        MAActivity host = (MAActivity) AppUser.open(new Intent(app, BenefitsListActivity.class));
        while (shadowOf(app).getNextStartedActivity() != null) ;
        // a Marketing Cloud push's link to the topics of template TP8003, as the app opens it
        new Logic(host).gcmCommandTranslate("https://applink/topics/TP8003", true, false);
        Intent pickUp = AppUser.awaitStarted(10);
        assertEquals(PickUpBenefitsListActivity.class.getName(), pickUp.getComponent().getClassName());
        Activity list = AppUser.open(pickUp);
        await("the template's benefit", () -> AppUser.texts(list).contains("新商品入荷のお知らせ"));
        assertFalse(AppUser.texts(list).contains("会員様限定 ポイント2倍"));
    }

    @Test
    public void shopListOfABenefitShowsTheShopsWithoutTheNoShopText() throws Exception {
        PreferencesManager.setInstallId("t-screens2-shops");
        // as Logic.transShopListWithSelectedBenefit opens it from a benefit's page (この特典が使えるお店)
        Activity list = AppUser.open(new Intent(app, ShopListActivity.class));
        ListView shops = list.findViewById(R.id.favorite_list);
        await("the shops", () -> shops.getAdapter() != null && shops.getAdapter().getCount() > 0);
        assertFalse(seen(list).contains("店舗がありません"));
    }

    /** The user's pull-to-refresh on the shown page: what SwipeRefreshLayout calls when the pull is released. */
    private static void pull(Activity activity) throws Exception {
        List<SwipeRefreshLayout> layouts = new ArrayList<>();
        find(activity.getWindow().getDecorView(), SwipeRefreshLayout.class, layouts);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layouts.get(0))).onRefresh();
    }

    private static <T> void find(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) find(((ViewGroup) view).getChildAt(i), type, found);
        }
    }

    private static Dialog shownDialog() {
        Dialog shown = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.checked_in_rally_button) != null) shown = dialog;
        }
        return shown;
    }
}

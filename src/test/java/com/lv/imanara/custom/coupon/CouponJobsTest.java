package com.lv.imanara.custom.coupon;

import static com.lv.imanara.custom.member.MemberTests.next;
import static com.lv.imanara.custom.member.MemberTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dortalor.AppUser;
import com.dortalor.R;
import com.lv.imanara.core.base.logic.Logic;
import com.lv.imanara.core.base.manager.PreferencesManager;
import com.lv.imanara.custom.member.MemberTests;
import com.lv.imanara.custom.member.card.PointCardActivity;
import com.lv.imanara.custom.member.common.MemberInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashMap;

import stubserver.PlatformApiHandler;
import stubserver.StubServer;

/**
 * J21, J22, J25, J41: the member's coupons as reached from the point card, against the stand-in platform API; the
 * marketing SDK's in-app message that leads to a coupon.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class CouponJobsTest {
    @Before
    public void setUp() throws Exception {
        StubServer.start();
        AppUser.newProcess();
    }

    /**
     * Each test uses its own install id, so server-side exchanges and published coupons never mix
     * between tests.
     */
    private static PointCardActivity pointCard(String installId) throws Exception {
        PreferencesManager.setInstallId(installId);
        return MemberTests.pointCard();
    }

    /** the coupon list of the page (tab) the user sees */
    private static RecyclerView page(CouponListActivity list) {
        // The ViewPager keeps neighbouring pages as children. The visible page is the one whose
        // left edge equals the pager's scroll offset.
        ViewPager pager = list.findViewById(R.id.container);
        for (int p = 0; p < pager.getChildCount(); p++) {
            RecyclerView rows = pager.getChildAt(p).findViewById(R.id.custom_coupon_list_recycler);
            if (rows != null && pager.getChildAt(p).getLeft() == pager.getScrollX()) return rows;
        }
        // Null while no page is laid out. Callers treat null as not ready yet.
        return null;
    }

    /** the row of the coupon with this title on the page the user sees */
    private static View row(CouponListActivity list, String title) {
        RecyclerView rows = page(list);
        // Only rows currently laid out are searched. A coupon below the visible area is not found
        // until it is scrolled in.
        for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
            TextView text = rows.getChildAt(i).findViewById(R.id.custom_coupon_title);
            // contentEquals is used because getText returns a CharSequence, not a String.
            if (text != null && title.contentEquals(text.getText())) return rows.getChildAt(i);
        }
        return null;
    }

    @Test
    public void couponListShowsTheCouponsAndUsesOne() throws Exception {
        PointCardActivity card = pointCard("t-coupon-list");
        new Logic(card).transCommonCouponList(null);
        CouponListActivity list = next(card, CouponListActivity.class);
        waitFor(() -> row(list, "100円引きクーポン") != null);

        View coupon = row(list, "100円引きクーポン");
        coupon.findViewById(R.id.custom_coupon_button).performClick(); // コードを表示
        // The exchange button shows only after the code has been displayed.
        assertTrue(coupon.findViewById(R.id.custom_coupon_exchange_button).isShown());
        coupon.findViewById(R.id.custom_coupon_exchange_button).performClick();
        Dialog confirm = AppUser.awaitDialog(list, 10);
        ((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the server to record the exchange before checking that the row has changed.
        waitFor(() -> PlatformApiHandler.current().member("t-coupon-list").exchanges.containsKey("7001"));
        // The row is looked up again on every poll. After the refresh the RecyclerView may bind a
        // different view, and the old reference would be stale.
        waitFor(() -> row(list, "100円引きクーポン") != null
                && !row(list, "100円引きクーポン").findViewById(R.id.custom_coupon_exchange_button).isShown());
    }

    @Test
    public void selectedCouponIsUsedOnTheMultiCouponScreen() throws Exception {
        PointCardActivity card = pointCard("t-coupon-multi");
        new Logic(card).transCommonCouponList(null);
        CouponListActivity list = next(card, CouponListActivity.class);
        waitFor(() -> row(list, "100円引きクーポン") != null);
        // The checkbox must be ticked before the selected-coupon button has anything to carry.
        row(list, "100円引きクーポン").findViewById(R.id.custom_coupon_select_checkbox).performClick();
        list.findViewById(R.id.custom_coupon_list_selected_coupon_button).performClick();

        MultiCouponActivity multi = next(list, MultiCouponActivity.class);
        // Waits for both the title and the use button, since the button appears after the coupon
        // has loaded.
        waitFor(() -> AppUser.texts(multi).contains("100円引きクーポン") && multi.findViewById(R.id.use_coupon_button).isShown());
        multi.findViewById(R.id.use_coupon_button).performClick();
        ((AlertDialog) AppUser.awaitDialog(multi, 10)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> PlatformApiHandler.current().member("t-coupon-multi").exchanges.containsKey("7001"));
    }

    @Test
    public void recommendedCouponOnThePointCardOpensItsDetail() throws Exception {
        PointCardActivity card = pointCard("t-coupon-recommend");
        RecyclerView recommend = card.findViewById(R.id.recommend_coupon_list);
        waitFor(() -> recommend.getChildCount() > 0 && AppUser.texts(card).contains("100円引きクーポン"));

        // Assumes the first recommended row is the coupon whose detail text is awaited below.
        recommend.getChildAt(0).findViewById(R.id.custom_coupon_base).performClick();
        CouponDetailActivity detail = next(card, CouponDetailActivity.class);
        waitFor(() -> AppUser.texts(detail).contains("1000円以上のお買い上げで100円引き"));
    }

    @Test
    public void couponPublishedByCodeReachesTheList() throws Exception {
        PointCardActivity card = pointCard("t-coupon-publish");
        HashMap<String, String> param = new HashMap<>();
        param.put("a_publish_code", "WELCOME");
        new Logic(card).publishCouponWithCode(param);
        // First waits for the code to reach the local member info, then checks that the server
        // published the coupon.
        waitFor(() -> Arrays.asList(MemberInfo.Companion.getInstance(card).getPublishedCouponCodes()).contains("WELCOME"));
        assertTrue(PlatformApiHandler.current().member("t-coupon-publish").published.contains("7003"));

        new Logic(card).transCommonCouponList(null);
        CouponListActivity list = next(card, CouponListActivity.class);
        waitFor(() -> {
            RecyclerView rows = page(list);
            // Scrolls to the last item on every poll, so the newly published coupon's row gets
            // laid out on whichever page is visible.
            if (rows != null && rows.getAdapter() != null) rows.scrollToPosition(rows.getAdapter().getItemCount() - 1); // 下までスクロール
            return row(list, "ご登録ありがとうクーポン") != null;
        });
    }

    @Test
    public void inAppMessageButtonOpensTheCouponDetail() throws Exception {
        // Must be set before the card opens for the in-app message to be shown.
        PreferencesManager.setAgreeToTerms(true); // agreed to the terms at the first start
        PointCardActivity card = pointCard("t-coupon-message");
        waitFor(() -> AppUser.seen(card).contains("新しいクーポンが届きました。お会計で使えます。"));
        // Picks the messaging SDK's dialog by its view id. get() throws if no such dialog is
        // showing.
        Dialog message = ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing()
                && d.findViewById(com.seldedex.ma2.messaging.R.id.nautilus_iam_modal_text) != null).findFirst().get();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;

        ((android.app.AlertDialog) message).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // クーポンを見る
        // The started-activity queue was drained before the click, so this intent is the one the
        // button started.
        Intent started = AppUser.awaitStarted(10);
        assertEquals(CouponDetailActivity.class.getName(), started.getComponent().getClassName());
        CouponDetailActivity detail = (CouponDetailActivity) AppUser.open(started);
        waitFor(() -> AppUser.texts(detail).contains("1000円以上のお買い上げで100円引き"));
    }
}

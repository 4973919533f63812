package com.lv.imanara.yume;

import static com.lv.imanara.custom.member.MemberTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dortalor.AppUser;
import com.dortalor.R;
import com.lv.imanara.yume.coupon.CouponListActivity;
import com.lv.imanara.yume.coupon.CouponTabActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

/** J29: a coupon with several products is reserved with the chosen one; the reserved list, read back from the server, shows it. */
@RunWith(RobolectricTestRunner.class)
public class YumeCouponReserveTest {
    @Before
    public void setUp() throws Exception {
        // The stub server is started before the app process is created, and this order is the same
        // in every test here.
        StubServer.start();
        AppUser.newProcess();
    }

    @Test
    public void reservingWithAChosenProductShowsInTheReservedList() throws Exception {
        CouponTabActivity tabs = YumeTests.openCouponTab("T01");
        ViewPager pager = tabs.findViewById(R.id.container);
        // requireView throws if the current page has no view yet. This is the page the pager is
        // showing for the opened tab.
        View page = ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).requireView();

        // カップ麺: 予約ボタン → 商品の選択（2 番目: みそ味）
        View cell = YumeTests.find(page, "カップ麺 各種");
        while (cell.findViewById(R.id.coupon_button) == null) cell = (View) cell.getParent();
        // The loop above climbs from the product name to the first ancestor that has a coupon
        // button, which is this coupon's cell.
        cell.findViewById(R.id.coupon_button).performClick();
        // Idling runs the click so the product dialog exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog skus = AppUser.dialogOf(tabs);
        RecyclerView list = skus.findViewById(R.id.recycler);
        // All three product rows must be bound before one is picked by index. Index 1 is the
        // second row.
        waitFor(() -> list.getChildCount() == 3);
        // The tap goes to the row's container view, not to the row itself.
        list.getChildAt(1).findViewById(R.id.container).performClick();
        skus.findViewById(R.id.sku_button).performClick();

        TextView badge = tabs.findViewById(R.id.badge);
        // After this single reservation the badge reads "1". getText is a CharSequence, so it is
        // compared by content.
        waitFor(() -> "1".contentEquals(badge.getText()));
        ((View) badge.getParent()).performClick();
        Intent reserved = AppUser.awaitStarted(10);
        assertEquals(CouponListActivity.class.getName(), reserved.getComponent().getClassName());
        CouponListActivity screen = (CouponListActivity) AppUser.open(reserved);
        // The coupon name signals that the reserved list has come back from the server, so the
        // full text check runs only after it.
        waitFor(() -> AppUser.texts(screen).contains("カップ麺 各種"));
        List<String> texts = AppUser.texts(screen);
        assertTrue(texts.toString(), texts.containsAll(List.of("予約済みクーポン", "みそ味80g", "予約済み", "予約取消")));
    }
}

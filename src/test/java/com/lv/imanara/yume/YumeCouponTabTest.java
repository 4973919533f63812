package com.lv.imanara.yume;

import static com.lv.imanara.custom.member.MemberTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dortalor.AppUser;
import com.dortalor.R;
import com.lv.imanara.core.base.logic.Logic;
import com.lv.imanara.custom.member.card.PointCardActivity;
import com.lv.imanara.module.basic.Multipurpose2Activity;
import com.lv.imanara.yume.coupon.CouponTabActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;

import stubserver.StubServer;

/** J27, J28: the coupon home loads the store's coupons; the page's tab link opens that tab with its coupons. */
@RunWith(RobolectricTestRunner.class)
public class YumeCouponTabTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        app = AppUser.newProcess();
    }

    @Test
    public void tabLinkShowsTheCouponsOfThatTab() throws Exception {
        PointCardActivity card = YumeTests.pointCard();
        YumeTests.registerMyStore(card);
        Multipurpose2Activity home = YumeTests.openCouponHome(card);
        YumeTests.awaitDialog(app.getString(R.string.custom_yume_coupon_started));

        HashMap<String, String> link = new HashMap<>();
        link.put("tabId", "T01");
        new Logic(home).transCustomCouponList(link);
        Intent started = AppUser.awaitStarted(10);
        assertEquals(CouponTabActivity.class.getName(), started.getComponent().getClassName());
        CouponTabActivity tabs = (CouponTabActivity) AppUser.open(started);

        List<String> screen = AppUser.texts(tabs);
        assertTrue(screen.toString(), screen.containsAll(List.of("食品", "日用品", "今週のおすすめ")));
        ViewPager pager = tabs.findViewById(R.id.container);
        assertEquals("食品", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        List<String> first = YumeTests.texts(page.requireView());
        assertTrue(first.toString(), first.containsAll(List.of("カップ麺 各種", "発券を予約する")));
        RecyclerView list = page.requireView().findViewById(R.id.recycler);
        assertEquals(2, list.getAdapter().getItemCount());
        list.scrollToPosition(1);
        waitFor(() -> YumeTests.texts(list).contains("緑茶 500ml"));
    }
}

package com.lv.imanara.yume;

import static com.lv.imanara.custom.member.MemberTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dortalor.AppUser;
import com.dortalor.R;
import com.lv.imanara.yume.coupon.CouponTabActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

/** J27, J28: the coupon home loads the store's coupons; the page's tab link opens that tab with its coupons. */
@RunWith(RobolectricTestRunner.class)
public class YumeCouponTabTest {
    @Before
    public void setUp() throws Exception {
        StubServer.start();
        AppUser.newProcess();
    }

    @Test
    public void tabLinkShowsTheCouponsOfThatTab() throws Exception {
        CouponTabActivity tabs = YumeTests.openCouponTab("T01");

        List<String> screen = AppUser.texts(tabs);
        // The screen shows both tab titles and the page heading.
        assertTrue(screen.toString(), screen.containsAll(List.of("食品", "日用品", "今週のおすすめ")));
        ViewPager pager = tabs.findViewById(R.id.container);
        // The link for T01 opens with the 食品 page current.
        assertEquals("食品", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        List<String> first = YumeTests.texts(page.requireView());
        assertTrue(first.toString(), first.containsAll(List.of("カップ麺 各種", "発券を予約する")));
        RecyclerView list = page.requireView().findViewById(R.id.recycler);
        // There are two coupons, but the second row may not be laid out yet. The list is scrolled
        // to it and its text is waited for rather than read at once.
        assertEquals(2, list.getAdapter().getItemCount());
        list.scrollToPosition(1);
        waitFor(() -> YumeTests.texts(list).contains("緑茶 500ml"));
    }
}

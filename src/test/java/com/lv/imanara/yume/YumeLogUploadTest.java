package com.lv.imanara.yume;

import static com.lv.imanara.custom.member.MemberTests.next;
import static com.lv.imanara.custom.member.MemberTests.waitFor;
import static org.junit.Assert.assertTrue;


import com.dortalor.AppUser;
import com.dortalor.R;
import com.google.android.material.tabs.TabLayout;
import com.lv.imanara.core.base.logic.Logic;
import com.lv.imanara.custom.member.card.PointCardActivity;
import com.lv.imanara.yume.coupon.CouponTabActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;
import stubserver.YumeCouponHandler;

/** J31: what the member did on the coupon screens (operation log, coupons shown) is sent when the point card shows again. */
@RunWith(RobolectricTestRunner.class)
public class YumeLogUploadTest {
    @Before
    public void setUp() throws Exception {
        StubServer.start();
        AppUser.newProcess();
    }

    @Test
    public void pointCardSendsTheLogsOfTheCouponScreens() throws Exception {
        CouponTabActivity tabs = YumeTests.openCouponTab("T01");
        TabLayout tabLayout = tabs.findViewById(R.id.tabs);
        for (int i = 0; i < tabLayout.getTabCount(); i++) if ("日用品".contentEquals(tabLayout.getTabAt(i).getText())) tabLayout.getTabAt(i).select();

        new Logic(tabs).transTop(null);
        next(tabs, PointCardActivity.class);
        waitFor(() -> !YumeCouponHandler.received("/log/storeOperationLog").isEmpty()
                && !YumeCouponHandler.received("/log/storeCouponDisplayLog").isEmpty());
        List<String> operations = YumeCouponHandler.received("/log/storeOperationLog");
        assertTrue(operations.toString(), operations.stream().allMatch(line -> line.startsWith("0100,")));
        assertTrue("the tapped tab is logged as a tap", operations.stream().anyMatch(line -> line.endsWith("\"1\",T02")));
        String shown = String.join("\n", YumeCouponHandler.received("/log/storeCouponDisplayLog"));
        assertTrue(shown, shown.contains("C1001") && shown.contains("C1002"));
    }
}

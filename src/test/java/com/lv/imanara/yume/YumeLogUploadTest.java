package com.lv.imanara.yume;

import static com.lv.imanara.custom.member.MemberTests.next;
import static com.lv.imanara.custom.member.MemberTests.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Application;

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
import stubserver.YumeCouponHandler;

/** J31: what the member did on the coupon screens (operation log, coupons shown) is sent when the point card shows again. */
@RunWith(RobolectricTestRunner.class)
public class YumeLogUploadTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        app = AppUser.newProcess();
    }

    @Test
    public void pointCardSendsTheLogsOfTheCouponScreens() throws Exception {
        PointCardActivity card = YumeTests.pointCard();
        YumeTests.registerMyStore(card);
        Multipurpose2Activity home = YumeTests.openCouponHome(card);
        YumeTests.awaitDialog(app.getString(R.string.custom_yume_coupon_started));
        HashMap<String, String> link = new HashMap<>();
        link.put("tabId", "T01");
        new Logic(home).transCustomCouponList(link);
        CouponTabActivity tabs = (CouponTabActivity) AppUser.open(AppUser.awaitStarted(10));

        new Logic(tabs).transTop(null);
        next(tabs, PointCardActivity.class);
        waitFor(() -> !YumeCouponHandler.received("/log/storeOperationLog").isEmpty()
                && !YumeCouponHandler.received("/log/storeCouponDisplayLog").isEmpty());
        List<String> operations = YumeCouponHandler.received("/log/storeOperationLog");
        assertTrue(operations.toString(), operations.stream().allMatch(line -> line.startsWith("0100,")));
        String shown = String.join("\n", YumeCouponHandler.received("/log/storeCouponDisplayLog"));
        assertTrue(shown, shown.contains("C1001") && shown.contains("C1002"));
    }
}

package com.lv.imanara.yume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.dortalor.AppUser;
import com.dortalor.R;
import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.model.actor.User;
import com.lv.imanara.custom.member.MemberTests;
import com.lv.imanara.custom.member.card.PointCardActivity;
import com.lv.imanara.module.basic.Multipurpose2Activity;
import com.lv.imanara.module.coupon.shop.FavoriteShopListActivity;
import com.lv.imanara.yume.info.CustomInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import stubserver.YumeCouponHandler;

/** J30: with no store yet the coupon home sends the member to the shops; a shop's "my store" registers it at the coupon server. */
@RunWith(RobolectricTestRunner.class)
public class YumeMyStoreTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        app = AppUser.newProcess();
    }

    @Test
    public void myStoreChosenFromTheShopsIsRegisteredAtTheCouponServer() throws Exception {
        PointCardActivity card = MemberTests.pointCard();
        Multipurpose2Activity home = YumeTests.openCouponHome(card);
        // With no store yet, the home shows the registration notice, and OK leads on to the shop
        // list.
        YumeTests.tapOk(YumeTests.awaitDialog(app.getString(R.string.custom_yume_coupon_reg_info)));
        Intent shops = AppUser.awaitStarted(10);
        assertEquals(FavoriteShopListActivity.class.getName(), shops.getComponent().getClassName());
        // The home finishes rather than staying beneath the shop list.
        assertTrue(home.isFinishing());

        YumeTests.registerMyStore((MAActivity) AppUser.open(shops));
        // The store is registered under the member's access token. Store code 101 reaches the
        // server padded to five digits, as 00101.
        assertEquals("00101", YumeCouponHandler.storeOf(CustomInfo.Companion.getInstance(app).getAccessToken()));
        // The shop also becomes the member's favourite in the app.
        assertTrue(User.getInstance().isFavoriteIn(app, "1001"));
    }
}

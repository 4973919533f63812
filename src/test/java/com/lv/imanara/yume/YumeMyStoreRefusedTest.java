package com.lv.imanara.yume;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.dortalor.AppUser;
import com.dortalor.R;
import com.lv.imanara.core.base.logic.Logic;
import com.lv.imanara.core.model.actor.User;
import com.lv.imanara.custom.member.MemberTests;
import com.lv.imanara.custom.member.card.PointCardActivity;
import com.lv.imanara.yume.info.CustomInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import stubserver.StubServer;

/** J30 refused: a shop the coupon server does not serve (404001) is told to the member and not kept as the store. */
@RunWith(RobolectricTestRunner.class)
public class YumeMyStoreRefusedTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        app = AppUser.newProcess();
    }

    @Test
    public void shopWithoutStoreCouponsIsNotKept() throws Exception {
        PointCardActivity card = MemberTests.pointCard();
        HashMap<String, String> shop = new HashMap<>();
        // Store code 103 is the one the coupon server refuses with 404001.
        shop.put("PARAM_KEY_SHOP_ID", "1003");
        shop.put("PARAM_KEY_TSC_CD", "103");
        shop.put("PARAM_KEY_COMPANY_NAME", "サンプル薬局 渋谷店");
        new Logic(card).setMyStore(shop);
        // The member confirms, so the refusal comes from the server and not from a cancel.
        YumeTests.tapOk(YumeTests.awaitDialog(app.getString(R.string.custom_yume_mystore_reg)));

        YumeTests.awaitDialog(app.getString(R.string.custom_yume_error_renu_404001));
        // The refused shop must be kept neither as the coupon store nor as an app favourite.
        assertNull(CustomInfo.Companion.getInstance(app).getFavoriteShop());
        assertFalse(User.getInstance().isFavoriteIn(app, "1003"));
    }
}

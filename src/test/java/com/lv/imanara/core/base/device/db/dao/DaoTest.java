package com.lv.imanara.core.base.device.db.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.lv.imanara.core.maapi.result.entity.CommonCoupon;
import com.lv.imanara.core.maapi.result.entity.Shop;
import com.lv.imanara.core.model.actor.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import jp.co.valvilio.pointpartner.partnersdk.PartnerSdkTestSupport;

/** 端末DB（MAApplication が起動時に作る）に保存するクーポンとお気に入り */
@RunWith(RobolectricTestRunner.class)
public class DaoTest {

    /**
     * The assertions on whole tables rely on each test starting with no rows.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    // アプリ（MAApplication）の起動ごとに、SDKのシングルトンを新しいプロセスの状態に戻す
    @After
    public void tearDown() throws Exception {
        PartnerSdkTestSupport.reset();
    }

    @Test
    public void commonCouponsAreMarkedExchangedAndDeleted() {
        CommonCouponDao dao = new CommonCouponDao(context);
        // One coupon with an exchange id and one with none, so the delete is tested with a null
        // exchange id.
        dao.insertDLCommonCoupon(coupon("7001", "D1"));
        dao.insertDLCommonCoupon(coupon("7002", null));

        // Marks 7001 as exchanged in place; it must stay in the table.
        dao.updateExchangeCommonCoupon("7001", CommonCoupon.COUPON_TYPE_NORMAL, "D1");
        dao.deleteDLCommonCoupon("7002", CommonCoupon.COUPON_TYPE_NORMAL, null);

        List<CommonCoupon> kept = dao.selectDLCommonCouponAll();
        assertEquals(1, kept.size());
        assertEquals("7001", kept.get(0).commonCouponId);
        assertTrue(kept.get(0).isExchanged());
    }

    @Test
    public void downloadedShopCouponsComeInExpiryOrder() {
        // c-late is added first, so a list in insertion order fails.
        User.getInstance().addDlCoupon(context, shop("c-late", "209912312359"), "10%引き", "X1");
        User.getInstance().addDlCoupon(context, shop("c-soon", "209901010000"), "50円引き", "X2");

        List<Shop> all = new DLCouponDao(context).selectDLCouponAll();
        assertEquals(Arrays.asList("c-soon", "c-late"), Arrays.asList(all.get(0).couponId, all.get(1).couponId));
        // The discount word and cipher code must come back with the coupon they were saved with.
        assertEquals("50円引き", all.get(0).discountWord);
        assertEquals("X2", all.get(0).cipherCode);
    }

    @Test
    public void aFavouriteShopIsKeptOnce() {
        User.getInstance().addFavorite(context, "1001");
        User.getInstance().addFavorite(context, "1002");
        // The repeated 1001 must neither add a row nor move 1001 after 1002.
        User.getInstance().addFavorite(context, "1001");

        assertEquals(Arrays.asList("1001", "1002"), new FavoriteDao(context).selectFavoriteALL());
    }

    /**
     * A normal coupon in downloaded state, with just the fields these tests set.
     */
    private static CommonCoupon coupon(String id, String exchangeId) {
        CommonCoupon c = new CommonCoupon();
        c.commonCouponId = id;
        c.couponType = CommonCoupon.COUPON_TYPE_NORMAL;
        c.exchangeId = exchangeId;
        c.status = CommonCoupon.STATUS_DOWNLOADED;
        return c;
    }

    /**
     * Every coupon is for the same shop, 1001, so the order cannot come from the shop.
     */
    private static Shop shop(String couponId, String couponTo) {
        Shop s = new Shop();
        s.shopId = "1001";
        s.couponId = couponId;
        s.couponTo = couponTo;
        return s;
    }
}

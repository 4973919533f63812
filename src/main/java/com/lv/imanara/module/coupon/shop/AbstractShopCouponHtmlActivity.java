package com.lv.imanara.module.coupon.shop;

import com.lv.imanara.core.base.logic.MACommonResourceHtmlActivity;
import com.lv.imanara.core.maapi.result.entity.Shop;
import com.lv.imanara.core.model.view.component.LocationManager;

/**
 * 店舗（店舗クーポン）を表示するHTML画面の共通部分. 表示中の店舗と、位置情報の取得を持つ.
 */
public abstract class AbstractShopCouponHtmlActivity extends MACommonResourceHtmlActivity {

    /**
     * 表示中の店舗
     */
    protected Shop targetShopCoupon;

    /**
     * 現在地の取得（画面を離れる時に止める）
     */
    protected LocationManager locationManager;

    /**
     * HTMLに渡すキーワードを設定する
     */
    protected abstract void initHtml();

    /**
     * 現在地を取得して店舗についての処理を行う
     */
    protected abstract void initSendUserLocation(Shop shopEntity);

    @Override
    protected void onPause() {
        super.onPause();
        // Stops location updates whenever the screen pauses. locationManager is null until a
        // subclass creates one.
        if (locationManager != null) {
            locationManager.stop();
        }
    }
}

package com.lv.imanara.module.coupon.shop;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;

import com.lv.imanara.core.base.logic.PermissionsCallback;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.maapi.result.entity.Shop;
import com.lv.imanara.core.model.actor.User;
import com.lv.imanara.core.model.view.component.LocationManager;
import com.lv.imanara.core.module.data.LVLocation;

/**
 * ダウンロード済みの店舗クーポン（User の選択中ダウンロードクーポン）をHTMLで表示する.
 * int extra "RESPONSE"：1 はマイクーポン一覧から、2 はダウンロード直後.
 */
public class ShopCouponHtmlActivity extends AbstractShopCouponHtmlActivity {

    private static final String SCREEN_NAME = "店舗クーポン";

    @Override
    public void onCreateCalled(Bundle savedInstanceState) {
        super.onCreateCalled(savedInstanceState);
        setToolbarVisible(true);
        setToolbarTitle(getStr("header_my_coupon"));
    }

    @Override
    protected void onAddingKeywords() {
        initHtml();
    }

    @Override
    protected void onStart() {
        super.onStart();
        GoogleAnalyticsUtil.sendScreen(getApplicationContext(), SCREEN_NAME);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume. With none selected, the page gets no shop data and no
        // location is requested.
        targetShopCoupon = User.getInstance().getSelectedDownloadedCoupon(getApplicationContext());
        if (targetShopCoupon == null) {
            LogUtil.e("クーポンが選択されていない");
            return;
        }
        // The first send uses the stored location. initSendUserLocation sends again after a fresh
        // fix.
        targetShopCoupon.calculateDistance(User.getInstance().getCurrentLocation().getLatToDouble(), User.getInstance().getCurrentLocation().getLonToDouble());
        // Always marked downloaded, because this screen shows only downloaded coupons.
        targetShopCoupon.setAlreadyDownloaded(true);
        targetShopCoupon.setAlreadyAddedToFavorite(User.getInstance().isFavoriteIn(getApplicationContext(), targetShopCoupon.getShopId()));
        deliverShopEntityToCommonResource(targetShopCoupon);
        initSendUserLocation(targetShopCoupon);
    }

    private void deliverShopEntityToCommonResource(Shop shopEntity) {
        if (shopEntity != null) {
            executeJavaScriptFunction("shop_entity", shopEntity.toMap());
        }
    }

    @Override
    public void onWebViewLoadFinished(WebView view, String url) {
        super.onWebViewLoadFinished(view, url);
        // Sent again after the page loads, since the call in onResume can run before the page is
        // ready.
        deliverShopEntityToCommonResource(targetShopCoupon);
    }

    @Override
    protected void initHtml() {
        // Cleared first so no keyword from an earlier call remains.
        clearKeyWord();
        // A missing RESPONSE or any other value adds no keyword.
        int response = getIntent().getIntExtra("RESPONSE", 0);
        if (response == 1) {
            addKeyword("FROM_MY_COUPON", "true");
        } else if (response == 2) {
            addKeyword("JUST_DOWNLOADED", "true");
        }
    }

    /**
     * 現在地を1回取得し、店舗までの距離を更新してHTMLに渡し直す
     */
    @Override
    protected void initSendUserLocation(final Shop shopEntity) {
        final Handler callBackHandler = new Handler(message -> {
            // A what of -1, or an obj that is not a Location, is ignored.
            if (message.what == -1 || !(message.obj instanceof Location)) {
                return false;
            }
            Location location = (Location) message.obj;
            User.getInstance().setCurrentLocation(new LVLocation(location.getLatitude(), location.getLongitude()));
            shopEntity.calculateDistance(location.getLatitude(), location.getLongitude());
            deliverShopEntityToCommonResource(shopEntity);
            return false;
        });

        // Asks for permission only while mLocationPermissionDenied is not set.
        if (!mLocationPermissionDenied) {
            requestAccessFineLocationPermissionWithCheck(new PermissionsCallback() {
                @Override
                public void onPermitted() {
                    // Each resume makes a new manager and replaces the field. onPause stops the
                    // current one.
                    locationManager = new LocationManager(ShopCouponHtmlActivity.this, callBackHandler);
                    locationManager.startOnce(ShopCouponHtmlActivity.this);
                }

                @Override
                public void onDenied() {
                    // 何もしない
                }
            });
        }
    }
}

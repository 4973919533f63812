/*
 * Shows one place on a Google map with a marker, plus a button that starts route navigation to it.
 * On each resume it requests the map asynchronously when Play services are available, and
 * otherwise runs the Play services check. When the map is ready, the intent extra chooses which
 * entity to read from User: the selected shop, a downloaded coupon or a checkpoint. If there is
 * none, the map falls back to the user's current location. The map is centred at zoom 14, a pin is
 * added, and the route button navigates to that same location.
 */
package com.lv.imanara.module.coupon.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.lv.imanara.core.base.logic.GoogleMapControl;
import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.logic.PermissionsCallback;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.maapi.result.entity.Shop;
import com.lv.imanara.core.model.actor.User;
import com.lv.imanara.core.module.data.LVLocation;
import com.dortalor.R;

/**
 * 店舗の地理情報を表示する画面
 * Google Map が利用可能な場合には地図上に店舗の位置情報を表示
 */
public class ShopMapActivity extends MAActivity implements OnMapReadyCallback {

    /**
     * Google Analytics用の画面名
     */
    private static final String SCREEN_NAME = "店舗詳細の地図";

    /** 表示対象を "選択店舗" とする */
    public static final String SHOW_MAP_TARGET_SELECTED_SHOP			= "SHOW_MAP_TARGET_SELECTED_SHOP";
    /** 表示対象を "選択クーポン" とする */
    public static final String SHOW_MAP_TARGET_SELECTED_DOWNLOADED_COUPON   = "SHOW_MAP_TARGET_SELECTED_DOWNLOADED_COUPON";
    /** 表示対象を "選択スタンプカード該当店舗(チェックポイント)" とする */
    public static final String SHOW_MAP_TARGET_SELECTED_CHECKPOINT 		= "SHOW_MAP_TARGET_SELECTED_CHECKPOINT";

    /**
     * Null until onMapReady runs; onDestroy passes it to clearMarkers either way.
     */
    private GoogleMap mGoogleMap;

    /**
     * The one location used for the camera, the marker and route navigation.
     */
    private LVLocation mShopLocation;

    @Override
    public void onCreateCalled(Bundle savedInstanceState) {
        this.setContentView(R.layout.shop_map_activity);
        this.setToolbarTitleTextColor();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Google Analytics 画面遷移情報送信
        GoogleAnalyticsUtil.sendScreen(this.getApplicationContext(), SCREEN_NAME);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the map is requested again and onMapReady repeats each time the
        // screen comes back to the foreground.
        this.initLVGoogleMap();
    }

    @SuppressWarnings("deprecation")
    private void initLVGoogleMap() {
        SupportMapFragment supportMapFragment = (SupportMapFragment) this.getSupportFragmentManager()
                .findFragmentById(R.id.org_shop_map);
        // The route button is labelled and coloured even when no map can be shown.
        Button routeButton = (Button) this.findViewById(R.id.route);
        routeButton.setText(this.getStr("button_navi"));
        routeButton.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_ACCENT_OPPOSITE));
        // The map is requested only when Play services are available and the fragment exists;
        // otherwise onMapReady never runs.
        if (GoogleMapControl.isGooglePlayServicesAvailable(this) && (supportMapFragment != null)) {
            supportMapFragment.getMapAsync(ShopMapActivity.this);
        } else {
            // Google PlayServiceは有効ではない場合、Google Playサービスを有効にすべきかをチェック
            CoreUtil.checkGooglePlayServiceUser(this);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onMapReady(GoogleMap googleMap) {
        Shop shopEntity = null;

        this.mGoogleMap = googleMap;

        GoogleMapControl.setupGoogleMap(googleMap);

        // The my-location layer is enabled only after permission is granted, and the request is
        // skipped once permission has been denied.
        if (!mLocationPermissionDenied) {
            requestAccessFineLocationPermissionWithCheck(new PermissionsCallback() {
                @Override
                public void onPermitted() {
                    if (ShopMapActivity.this.mGoogleMap != null) {
                        GoogleMapControl.enableMyLocation(ShopMapActivity.this.mGoogleMap);
                    }
                }

                @Override
                public void onDenied() {
                    // 何もしない
                }
            });
        }

        // An unknown or absent target falls through to the last branch, which behaves the same as
        // SHOW_MAP_TARGET_SELECTED_SHOP.
        String mShowMapTarget = this.getIntent().getExtras().getString("PARAM_KEY_SHOW_MAP_TARGET");
        if (SHOW_MAP_TARGET_SELECTED_SHOP.equals(mShowMapTarget)) {
            shopEntity = User.getInstance().getSelectedShopEntity(this.getApplicationContext());
        } else if (SHOW_MAP_TARGET_SELECTED_DOWNLOADED_COUPON.equals(mShowMapTarget)) {
            shopEntity = User.getInstance().getSelectedDownloadedCoupon(this.getApplicationContext());
        } else if (SHOW_MAP_TARGET_SELECTED_CHECKPOINT.equals(mShowMapTarget)) {
            shopEntity = User.getInstance().getSelectedCheckPoint(this.getApplicationContext());
        } else {
            shopEntity = User.getInstance().getSelectedShopEntity(this.getApplicationContext());
        }

        // Without an entity the map centres on the user's stored current location, and the toolbar
        // title is left empty.
        if (shopEntity != null) {
            this.mShopLocation = new LVLocation(shopEntity.getShopGpsLat(), shopEntity.getShopGpsLon());
            Toolbar toolbar = (Toolbar) this.findViewById(R.id.tool_bar);
            toolbar.setTitle(shopEntity.getCompanyName());
        } else {
            this.mShopLocation = new LVLocation(User.getInstance().getCurrentLocation().getLat(), User.getInstance().getCurrentLocation().getLon());
            Toolbar toolbar = (Toolbar) this.findViewById(R.id.tool_bar);
            toolbar.setTitle("");
        }



        // The camera is moved before the pin is added; zoom level 14 is fixed.
        GoogleMapControl.changeMapPosition(this.mGoogleMap, this.mShopLocation, 14);
        GoogleMapControl.addMarker(this.mGoogleMap, this.mShopLocation, R.drawable.map_pin_selected);

        // アプリのナビゲーションを起動するボタン
        ShopMapActivity.this.findViewById(R.id.route).setOnClickListener((View view) -> {
            CoreUtil.startRouteNavigation(this, this.mShopLocation);
        });
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.i("onDestroy");
        // Markers are cleared from this screen's map when it is destroyed.
        GoogleMapControl.clearMarkers(this.mGoogleMap);
    }

}

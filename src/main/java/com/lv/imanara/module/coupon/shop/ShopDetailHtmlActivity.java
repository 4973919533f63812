/*
 * Shows the detail page of the shop the user has selected, held in User, inside an HTML screen.
 * Each onResume takes that shop and sets its distance, coupon-download, favorite, my-store and
 * "S100" tag flags. It then passes the shop to the page's JavaScript as "shop_entity". Last, it
 * asks for fine-location permission and, once granted, sends the user's position for that shop to
 * the API. The shop is also sent again whenever the WebView finishes loading. initHtml rebuilds
 * the page keywords from an intent extra and module settings.
 */
package com.lv.imanara.module.coupon.shop;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

import com.lv.imanara.core.base.logic.Logic;
import com.lv.imanara.core.base.logic.PermissionsCallback;
import com.lv.imanara.core.base.manager.ApiConnectManager;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.maapi.result.entity.Shop;
import com.lv.imanara.core.maapi.result.entity.ShopSearchTag;
import com.lv.imanara.core.model.actor.User;
import com.lv.imanara.core.model.view.component.LocationManager;
import com.lv.imanara.core.module.data.LVLocation;
import com.lv.imanara.core.module.data.ModuleSettingData;
import com.lv.imanara.yume.core.FavoriteShop;
import com.lv.imanara.yume.info.CustomInfo;
import com.dortalor.R;

import java.util.HashMap;
import java.util.List;

public class ShopDetailHtmlActivity extends AbstractShopCouponHtmlActivity {

    /**
     * Google Analytics用の画面名
     */
    private static final String SCREEN_NAME = "店舗詳細";

    @SuppressWarnings("deprecation")
    @Override
    public void onCreateCalled(Bundle savedInstanceState) {
        super.onCreateCalled(savedInstanceState);
        // The title comes from the string key header_shop_detail_title via getStr, and is set only
        // after the superclass has finished its own setup.
        ShopDetailHtmlActivity.this.setToolbarVisible(true);
        ShopDetailHtmlActivity.this.setToolbarTitle(ShopDetailHtmlActivity.this.getStr("header_shop_detail_title"));
    }

    /**
     * メニューバーの追加
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_sns, menu);
        // Share visibility is worked out each time the menu is built, so it follows whether a shop
        // is selected at that moment.
        MenuItem MenuItemShare = menu.findItem(R.id.action_share);
        MenuItemShare.setVisible(this.isNeedSnsShopButton());
        return true;
    }

    /**
     * メニューバー選択時アクション
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_share:
                Logic logic = new Logic(this);
                // An empty parameter map is passed, so the share content is left entirely to
                // Logic.
                logic.showShareMenuBySelectedShopData(new HashMap<String, String>());
                break;
        }
        // The superclass is still called for every item, including share, and its result is
        // returned as this method's result.
        return super.onOptionsItemSelected(item);
    }

    /**
     * シェアボタンを表示すべきかどうか<br>
     * （設定にボタンが表示されている かつ 店舗が選択されている時）
     *
     * @return true：シェアボタン表示, false：シェアボタン非表示
     */
    private boolean isNeedSnsShopButton() {
        Shop shop = User.getInstance().getSelectedShopEntity(this.getApplicationContext());
        ModuleSettingData setting = ModuleSettingManager.getInstance().getModuleSetting("share");
        // No selected shop gives false whatever the setting says; otherwise the
        // "use_shop_coupon_share" flag of the "share" module decides.
        return shop != null ? setting.getBoolean("use_shop_coupon_share") : false;
    }

    @Override
    protected void onAddingKeywords() {
        // The keywords are rebuilt by initHtml, which clears them first, so repeated calls do not
        // pile up entries.
        this.initHtml();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Google Analytics 画面遷移情報送信
        GoogleAnalyticsUtil.sendScreen(this.getApplicationContext(), SCREEN_NAME);
    }

    @Override
    public void onResume() {
        super.onResume();

        // 選択店舗エンティティの取得
        this.targetShopCoupon = User.getInstance().getSelectedShopEntity(this.getApplicationContext());
        // With no selected shop, nothing reaches the page and no location is sent for this resume.
        if (this.targetShopCoupon == null) {
            LogUtil.e("店舗が送信されてきていない");
            return;
        }
        // 現在地をもとに店舗までの距離を算出
        this.targetShopCoupon.calculateDistance(User.getInstance().getCurrentLocation().getLatToDouble(), User.getInstance().getCurrentLocation().getLonToDouble());

        // 選択店舗クーポン存在有無（＝クーポンダウンロード済みかどうかの判定）
        this.targetShopCoupon.setAlreadyDownloaded(User.getInstance().isDlCoupon(this.getApplicationContext(), this.targetShopCoupon.getCouponId()));
        // クーポンエンティティの種別（＝ただのポイントかどうかの判定）
        if (this.targetShopCoupon.getIntDiscountDiv() > 0) {
            ApiConnectManager.getInstance().incViewCoupon(this.getWindowId(), this, this.targetShopCoupon.getCouponId());
        }

        // 選択店舗のお気に入り登録有無の判定
        this.targetShopCoupon.setAlreadyAddedToFavorite(User.getInstance().isFavoriteIn(this.getApplicationContext(), this.targetShopCoupon.getShopId()));
        // お気に入り店舗（<->マイストア）の取得
        FavoriteShop myStore = CustomInfo.Companion.getInstance(getApplicationContext()).getFavoriteShop();
        // Without a my-store entry the my-store flag is left untouched.
        if (myStore != null) {
            // 選択中店舗をマイストアに登録済みの店舗かを判定
            this.targetShopCoupon.setMystoreRegistered(this.targetShopCoupon.shopId.equals(myStore.getShopId()));
        }

        // 選択店舗のエンティティのタグ属性を取得
        List<ShopSearchTag> shopTagList = this.targetShopCoupon.getShopSearchTags();
        if (shopTagList != null) {
            // The loop stops at the first tag aliased "S100"; if none matches, setUseYumeCoupon is
            // never called.
            for (ShopSearchTag shopTag : shopTagList) {
                String tagAlias = shopTag.getTagAlias();
                // タグエイリアスが "S100" か
                if (tagAlias != null && tagAlias.equals("S100")) {
                    this.targetShopCoupon.setUseYumeCoupon(true);
                    break;
                }
            }
        }

        // 店舗エンティティをJavascript共通変数に登録
        this.deliverShopEntityToCommonResource(this.targetShopCoupon);

        // The location request starts after the shop has been delivered to the page, so the page
        // does not wait for a position fix.
        this.initSendUserLocation(this.targetShopCoupon);
    }

    /**
     * 店舗エンティティをJavascript共通変数に登録します
     *
     * @param shopEntity 店舗エンティティ
     */
    private void deliverShopEntityToCommonResource(Shop shopEntity) {
        if (shopEntity != null) {
            // The page receives the shop as a map under the name "shop_entity".
            this.executeJavaScriptFunction("shop_entity", shopEntity.toMap());
        }
    }

    @Override
    public void onWebViewLoadFinished(WebView view, String url) {
        super.onWebViewLoadFinished(view, url);
        // The shop is sent again after every page load, so a page that finishes loading after
        // onResume still gets it.
        this.deliverShopEntityToCommonResource(this.targetShopCoupon);
    }

    @Override
    protected void initHtml() {
        this.clearKeyWord();
        if (this.getIntent().getIntExtra("RESPONSE", 0) == 1) {
            this.addKeyword("FROM_FAVORITE", "true");
        }
        ModuleSettingData foomoo = ModuleSettingManager.getInstance().getFooMoo();
        if (foomoo != null) {
            if (foomoo.getUse()) {
                this.addKeyword("USE_FOOMOO", "true");
            }
        }
        ModuleSettingData favorite = ModuleSettingManager.getInstance().getModuleSetting("favorite");
        if (favorite != null) {
            if (favorite.getUse()) {
                this.addKeyword("USE_FAVORITE", "true");
            }
        }
    }

    @Override
    protected void initSendUserLocation(final Shop shopEntity) {
        // Message what == -1 means the fix failed, and obj carries a Location otherwise. All three
        // branches post the shop and a position to the API off the main thread. The stored User
        // location strings are the fallback when there is no fix. Only a real fix updates User's
        // current location.
        final Handler callBackHandler = new Handler((message) -> {
            if (message.what == -1) {
                LogUtil.e("位置情報が取得できませんでした");
                new Thread(() -> {
                    ApiConnectManager.getInstance()
                        .sendShopDetailLocation(ShopDetailHtmlActivity.this.getWindowId(), shopEntity.getShopId(), User.getInstance().getCurrentLocation().getLat(), User.getInstance().getCurrentLocation().getLon(), ShopDetailHtmlActivity.this.getUserAgent());
                }).start();
                return false;
            }
            final Location userLocation = (Location) message.obj;
            if (userLocation != null) {
                new Thread(() -> {
                    ApiConnectManager.getInstance().sendShopDetailLocation(ShopDetailHtmlActivity.this.getWindowId(), shopEntity.getShopId(),
                        String.valueOf(userLocation.getLatitude()), String.valueOf(userLocation.getLongitude()), ShopDetailHtmlActivity.this.getUserAgent());
                }).start();
                // The new position is stored so the next onResume works out the distance from it.
                User.getInstance().setCurrentLocation(new LVLocation(userLocation.getLatitude(), userLocation.getLongitude()));
            } else {
                new Thread(() -> {
                    ApiConnectManager.getInstance()
                        .sendShopDetailLocation(ShopDetailHtmlActivity.this.getWindowId(), shopEntity.getShopId(), User.getInstance().getCurrentLocation().getLat(), User.getInstance().getCurrentLocation().getLon(), ShopDetailHtmlActivity.this.getUserAgent());
                }).start();
            }
            return false;
        });

        // Once location permission has been denied, the request is skipped, and then no location
        // is sent for the shop at all.
        if (!mLocationPermissionDenied) {
            requestAccessFineLocationPermissionWithCheck(new PermissionsCallback() {
                @Override
                public void onPermitted() {
                    // A new LocationManager is made on each grant, and startOnce asks for a single
                    // fix, which comes back through callBackHandler.
                    locationManager = new LocationManager(ShopDetailHtmlActivity.this, callBackHandler);
                    locationManager.startOnce(ShopDetailHtmlActivity.this);
                }

                @Override
                public void onDenied() {
                    // 何もしない
                }
            });
        }

    }
}

/*
 * Drives the top screen, an inherited HTML page host, by pushing values into the page through
 * executeJavaScriptFunction. Badge counts go in on each badge update, the nearest shop after a
 * location fix, and the point balance after a point fetch. Header visibility is read once at
 * creation from the "top" module setting. A NearestShopFetcher is created for each location fix
 * and kept in a field so that onPause can stop the latest one.
 */
package com.lv.imanara.module.basic;

import android.location.Location;
import android.os.Bundle;

import com.lv.imanara.core.base.logic.MACommonResourceHtmlActivity;
import com.lv.imanara.core.base.logic.NearestShopFetcher;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.manager.PreferencesManager;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.base.util.MADateTimeUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiGetPointHistoryTotalResult;
import com.lv.imanara.core.maapi.result.entity.Shop;
import com.lv.imanara.core.model.actor.User;
import com.lv.imanara.core.module.data.ModuleSettingData;
import com.lv.imanara.module.coupon.common.CommonCouponUtils;

import java.util.HashMap;
import java.util.Map;

/**
 *  マイホーム（トップ画面共通機能）.
 *
 */
public class TopActivity extends MACommonResourceHtmlActivity {

    private static final String SCREEN_NAME = "トップ画面";
    private NearestShopFetcher mNearestShopFetcher;

    /**
     * オンクリエイト時(初回一回のみ)の処理.
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreateCalled(Bundle savedInstanceState) {
        // The parent setup runs first so the toolbar exists before its title and visibility are
        // set here.
        super.onCreateCalled(savedInstanceState);

     // ヘッダ表示非表示制御対応(viewの表示非表示変更前に設定すること)
        setToolbarTitle(getStr("header_top"));
        ModuleSettingData setting = ModuleSettingManager.getInstance().getModuleSetting("top");
        LogUtil.d("TopActivity onCreateCalled show_header:" + setting.getBoolean("show_header"));
        // Hides the toolbar when the module setting's show_header value is false and shows it
        // otherwise.
        setToolbarVisible(setting.getBoolean("show_header") ? true : false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onBadgeUpdated() {
        super.onBadgeUpdated();

        // Each entry maps a page key to a small map whose single "badge" entry holds a count or
        // flag, for example {"news": {"badge": 3}}. All seven keys reach the page together in the
        // one call at the end.
        Map<String, Object> map = new HashMap<String, Object>();
        LogUtil.i("最終地点の周りにあるクーポン");
        Map<String, Object> lastPosBadgeMap = new HashMap<String, Object>();
        lastPosBadgeMap.put("badge", PreferencesManager.getLastPosBadgeNum());
        map.put("lastpos", lastPosBadgeMap);

        LogUtil.i("新着ニュース");
        Map<String, Object> newsBadgeMap = new HashMap<String, Object>();
        newsBadgeMap.put("badge", PreferencesManager.getNewsBadgeNum());
        map.put("news", newsBadgeMap);

        LogUtil.i("お気に入りが発行しているクーポン枚数");
        Map<String, Object> favoriteCountMap = new HashMap<>();
        favoriteCountMap.put("badge", PreferencesManager.getFavoriteCount());
        map.put("favorite_shop", favoriteCountMap);

        Map<String, Object> benefitsMap = new HashMap<>();
        benefitsMap.put("badge", PreferencesManager.getNewlyBenefitsFlag());
        map.put("benefits", benefitsMap);

        Map<String, Object> commonCouponMap = new HashMap<>();
        commonCouponMap.put("badge", PreferencesManager.isCommonCouponBach());
        map.put("common_coupon", commonCouponMap);

        Map<String, Object> newPushHistoryMap = new HashMap<>();
        newPushHistoryMap.put("badge", PreferencesManager.getNewlyPushHistoryFlag());
        map.put("push_box", newPushHistoryMap);

        Map<String, Object> dlCouponMap = new HashMap<>();
        // True when the user singleton reports a downloaded coupon or the local database holds
        // unused common coupons. Because of short-circuit evaluation, the database is queried only
        // when the first check is false.
        dlCouponMap.put("badge", User.getInstance().isDLCoupon() || CommonCouponUtils.existsUnusedCouponsInDB(this));
        map.put("mycoupon", dlCouponMap);

        executeJavaScriptFunction(map);
    }

    /**
     * オンスタート処理.
     */
    @Override
    protected void onStart() {
        super.onStart();

        GoogleAnalyticsUtil.sendScreen(this.getApplicationContext(), SCREEN_NAME);
    }

    /**
     * 追加のキーワードの設定.
     */
    @Override
    protected void onAddingKeywords() {
    }

    /**
     * 再開時処理.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Keywords are cleared on every resume, and onAddingKeywords adds none back.
        clearKeyWord();
    }

    /**
     * 一時停止時処理.
     */
    @Override
    public void onPause() {
        super.onPause();

        // The fetcher stays null until onLocationFound has run at least once, so a pause before
        // any location fix has nothing to stop.
        if (mNearestShopFetcher != null) {
            mNearestShopFetcher.stop();
        }
    }

    /**
     * I.位置情報取得処理
     *
     * @param location 位置情報
     */
    @Override
    public void onLocationFound(Location location) {
        super.onLocationFound(location);

        // Each location fix replaces the field with a new fetcher, so onPause stops only the most
        // recent one.
        mNearestShopFetcher = new NearestShopFetcher(this);
        mNearestShopFetcher.setShopListFetcherListener(new NearestShopFetcher.NearestShopFetcherListener() {
            @Override
            public void onNearestShopFetched(Shop nearestShop) {
                // A null result sends nothing to the page. Otherwise the distance is computed from
                // the user's current location first, because the shop is stored with that distance
                // next.
                if (nearestShop != null) {
                    // 現在地から最寄店舗までの距離を算出し、シングルトンにセット
                    nearestShop.calculateDistance(
                            User.getInstance().getCurrentLocation().getLatToDouble(),
                            User.getInstance().getCurrentLocation().getLonToDouble());
                    // The shop stored in the user singleton already carries the distance
                    // calculated just above.
                    User.getInstance().setNearestShopEntity(getApplicationContext(), nearestShop);

                    // キーワード「nearest_shop」として渡す
                    executeJavaScriptFunction(
                            "nearest_shop", nearestShop.toMap());
                    LogUtil.i("最寄り店舗：" + nearestShop.getAddress());
                }
            }
        });
        mNearestShopFetcher.fetch(location);
    }

    /**
     * 保有ポイント処理
     *
     * @param pointResult ポイント情報
     */
    @Override
    public void onCurrentPointFetched(MaBaasApiGetPointHistoryTotalResult pointResult) {

        // A null result leaves the page's point display untouched.
        if (pointResult != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("current_point", pointResult.pointBarance);
            // Without an expiration entry, the map carries only current_point.
            if (pointResult.pointNewestExpiration != null) {
                // 失効予定のポイントがある場合は、ポイント数と日付をマップに格納
                map.put("point_newest_expiration_count", pointResult.pointNewestExpiration.pointCount);
                // The expiration date arrives as a JST yyyyMMddHHmmss string and is converted into
                // the JST presentation format before it is sent.
                map.put("point_newest_expiration_date", MADateTimeUtil.convertToJSTPresentationDateString(
                        MADateTimeUtil.convertFromJSTyyyyMMddHHmmss(pointResult.pointNewestExpiration.pointExpirationDate)));
            }
            executeJavaScriptFunction("point_card", map);
        }
    }
}

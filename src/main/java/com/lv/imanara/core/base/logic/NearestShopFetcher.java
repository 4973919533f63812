package com.lv.imanara.core.base.logic;

import android.location.Location;

import com.lv.imanara.core.maapi.result.entity.Shop;
import com.lv.imanara.core.module.data.LVLocation;

/**
 * 現在地の最寄り店舗を1件取得する
 */
public class NearestShopFetcher {

    public interface NearestShopFetcherListener {
        /**
         * @param nearestShop 最寄り店舗（無い場合は null）
         */
        void onNearestShopFetched(Shop nearestShop);
    }

    private final ShopSearchExecutor mShopSearchExecutor;
    private NearestShopFetcherListener mListener;

    public NearestShopFetcher(MAActivity activity) {
        mShopSearchExecutor = new ShopSearchExecutor(activity);
    }

    public void setShopListFetcherListener(NearestShopFetcherListener listener) {
        mListener = listener;
    }

    public void fetch(Location location) {
        LVLocation current = new LVLocation(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
        // 範囲指定なし(0)で距離順の先頭1件
        mShopSearchExecutor.fetch(current, 0, null, 1, 0, null, null, System.currentTimeMillis(), (shopList, requestTimeMillis) -> {
            if (mListener != null) {
                mListener.onNearestShopFetched(shopList == null || shopList.isEmpty() ? null : shopList.get(0));
            }
        });
    }

    public void stop() {
        mShopSearchExecutor.stop();
    }
}

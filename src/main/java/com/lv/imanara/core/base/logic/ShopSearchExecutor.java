/*
 * Runs a shop list search through MaBaasApiUtil and reports the shops, or null on failure, to a
 * listener. fetch turns the optional location and ShopSearchCondition into request arguments,
 * passing null for any part that is absent, and maps the all-categories ID to no category. It then
 * cancels the previous request and subscribes a new observer. No loading indicator is shown here,
 * and stop lets the owner cancel the request in flight.
 */
package com.lv.imanara.core.base.logic;

import android.text.TextUtils;

import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiNewShopListResult;
import com.lv.imanara.core.maapi.result.entity.Shop;
import com.lv.imanara.core.module.data.LVLocation;
import com.lv.imanara.core.module.data.ShopSearchCondition;

import java.util.List;

import rx.Observer;
import rx.Subscription;

public class ShopSearchExecutor {
    private final MAActivity mMAActivity;
    /**
     * Subscription of the shop search in flight, replaced on each fetch and unsubscribed by stop.
     */
    private Subscription mShopListApiSubscription;
    /**
     * The observer reads this field when a callback fires, so a reply is delivered to whichever
     * listener the latest fetch stored.
     */
    private SearchShopListFetcherListener mListener;

    public interface SearchShopListFetcherListener {
        void onFetched(List<Shop> shopList, long requestTimeMillis);
    }

    public ShopSearchExecutor(MAActivity activity) {
        mMAActivity = activity;
    }

    /**
     * Overload for callers with no extra shop IDs; it forwards null for additionalShopIdList.
     */
    public void fetch(LVLocation currentLocation, int radius, ShopSearchCondition shopSearchCondition, int numberPerPage, int pageOffset, String sortKey, String sortOrder, final long requestTimeMillis, final SearchShopListFetcherListener listener) {
        fetch(currentLocation, radius, shopSearchCondition, numberPerPage, pageOffset, sortKey, sortOrder, requestTimeMillis, null, listener);
    }

    public void fetch(LVLocation currentLocation, int radius, ShopSearchCondition shopSearchCondition, int numberPerPage, int pageOffset, String sortKey, String sortOrder, final long requestTimeMillis, List<String> additionalShopIdList, final SearchShopListFetcherListener listener) {
        mListener = listener;

        if (shopSearchCondition != null) {
            shopSearchCondition.isCouponOnlySearch();
        }

        // 「すべて」(ID "0") が選択された場合は、API実行時にカテゴリーIDを指定しない
        String businessCategoryId = shopSearchCondition == null ? null : shopSearchCondition.getBusinessCategoryId();
        // Example: a condition with category "0" sends null, a category "5" is sent as "5", and a
        // null condition also sends null.
        if("0".equals(businessCategoryId)){
            businessCategoryId = null;
        }

        // The previous request is cancelled before the new one is subscribed, so each executor has
        // one shop search active.
        stop();

        // Each argument taken from the condition is null when shopSearchCondition is null, and
        // latitude and longitude are null when currentLocation is null. additionalShopIdList is
        // sent as one comma-joined string, so ["12","34"] becomes "12,34", and a null list sends
        // null.
        mShopListApiSubscription = MaBaasApiUtil.execNewShopList(
                currentLocation == null ? null : currentLocation.getLat(),
                currentLocation == null ? null : currentLocation.getLon(),
                radius,
                shopSearchCondition == null ? null : shopSearchCondition.getPrefectureId(),
                businessCategoryId,
                null,
                shopSearchCondition == null ? null : shopSearchCondition.getKeyword(),
                pageOffset, numberPerPage,
                shopSearchCondition == null ? null : shopSearchCondition.getMunicipalityId(),
                shopSearchCondition == null ? null : shopSearchCondition.getTagId(),
                (additionalShopIdList != null) ? TextUtils.join(",", additionalShopIdList) : null, null,
                mMAActivity.getWindowId(),
                mMAActivity.getUserAgent(),
                new Observer<MaBaasApiNewShopListResult>() {
                    // There is nothing to undo on completion, because this class shows no
                    // indicator.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A thrown error goes to checkApiFailure with no result object, and is
                        // then reported as a null list.
                        MaBaasApiUtil.checkApiFailure(null, mMAActivity, null);
                        if (mListener != null) {
                            mListener.onFetched(null, requestTimeMillis);
                        }
                    }

                    @Override
                    public void onNext(MaBaasApiNewShopListResult maBaasApiNewShopListResult) {
                        // Success needs a non-null result with stat "ok". Any other result goes to
                        // checkApiFailure, and the listener receives a null list.
                        if (maBaasApiNewShopListResult != null && "ok".equals(maBaasApiNewShopListResult.stat)) {
                            List<Shop> shopList = maBaasApiNewShopListResult.getShopList();
                            if (mListener != null) {
                                mListener.onFetched(shopList, requestTimeMillis);
                            }
                        } else {
                            MaBaasApiUtil.checkApiFailure(maBaasApiNewShopListResult, mMAActivity, null);
                            if (mListener != null) {
                                mListener.onFetched(null, requestTimeMillis);
                            }
                        }
                    }
                },
                error -> {
                    // This handler reports failure with a null list for every kind of error, and
                    // posts to the UI thread first.
                    mMAActivity.runOnUiThread(() -> {
                        if (mListener != null) {
                            mListener.onFetched(null, requestTimeMillis);
                        }
                    });
                    return null;
                });
    }

    /**
     * Unsubscribes the last request if one was ever started; the field keeps its value afterwards.
     */
    public void stop() {
        if (mShopListApiSubscription != null) {
            mShopListApiSubscription.unsubscribe();
        }
    }
}

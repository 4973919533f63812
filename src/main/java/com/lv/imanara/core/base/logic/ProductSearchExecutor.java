/*
 * Runs a product search through MaBaasApiUtil for the owning activity and passes the result to a
 * listener supplied by the caller. fetch first cancels any earlier request and shows the
 * activity's loading indicator. It then stores the listener and subscribes an observer whose
 * callbacks report either the product list or null. stop unsubscribes the current request, and
 * fetch calls stop first, so each executor has one search in flight.
 */
package com.lv.imanara.core.base.logic;

import android.widget.Toast;

import com.lv.imanara.core.base.util.DialogUtil;
import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiSearchProductResult;
import com.lv.imanara.core.maapi.result.entity.ProductInfo;

import java.util.List;

import rx.Observer;
import rx.Subscription;

public class ProductSearchExecutor {
    private final MAActivity mMAActivity;
    /**
     * Subscription of the search in flight, kept so that a later fetch or stop can unsubscribe it.
     */
    private Subscription mProductListApiSubscription;
    /**
     * The observer reads this field when a callback runs instead of capturing the listener passed
     * to that call, so a reply goes to whichever listener the latest fetch stored.
     */
    private SearchProductListFetcherListener mListener;

    public interface SearchProductListFetcherListener {
        /**
         * productList is null when the search failed. requestTimeMillis is handed back unchanged
         * from fetch so the caller can match a reply to its request.
         */
        void onFetched(List<ProductInfo> productList, long requestTimeMillis);
    }

    public ProductSearchExecutor(MAActivity activity) {
        mMAActivity = activity;
    }

    public void fetch(String keyword, String brandId, String categoryId, String shopId, int itemNumberPerPage, int itemOffset, String sortKey, final long requestTimeMillis, final SearchProductListFetcherListener listener) {
        stop();

        mMAActivity.showIndicator();

        mListener = listener;

        // requestTimeMillis is captured per call, so each request's callbacks report the time
        // stamp of the fetch that started it.
        mProductListApiSubscription = MaBaasApiUtil.execSearchProduct(
                keyword,
                brandId,
                categoryId,
                shopId,
                itemNumberPerPage, itemOffset,
                sortKey, mMAActivity.getWindowId(),
                new Observer<MaBaasApiSearchProductResult>() {
                    @Override
                    public void onCompleted() {
                        // The indicator is hidden here on normal completion, and in onError on failure.
                        mMAActivity.hideIndicator();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mMAActivity.hideIndicator();
                        MaBaasApiUtil.checkApiFailure(null, mMAActivity, null);
                        if (mListener != null) {
                            // A null list tells the listener the request failed, and the time
                            // stamp of this call is still passed back.
                            mListener.onFetched(null, requestTimeMillis);
                        }
                    }

                    @Override
                    public void onNext(MaBaasApiSearchProductResult result) {
                        // Only a non-null result whose stat is exactly "ok" counts as success. Any
                        // other stat, or a null result, is passed to checkApiFailure and reported
                        // as a null list.
                        if(result != null && "ok".equals(result.stat)) {
                            List<ProductInfo> productList = result.getProductInfoList();
                            if (mListener != null) {
                                mListener.onFetched(productList, requestTimeMillis);
                            }
                        } else {
                            MaBaasApiUtil.checkApiFailure(result, mMAActivity, null);
                            if (mListener != null) {
                                mListener.onFetched(null, requestTimeMillis);
                            }
                        }
                    }
                },
                error -> {
                    // Posted to the UI thread so that the toast and the listener run there.
                    mMAActivity.runOnUiThread(() -> {
                        // Only the UNEXPECTED kind and any unlisted kind notify the listener;
                        // NETWORK and HTTP show a long toast instead.
                        switch (error.getKind()) {
                            case NETWORK:
                                MAToast.makeText(mMAActivity, DialogUtil.getStr("dlg_network_error"), Toast.LENGTH_LONG).show();
                                break;
                            case HTTP:
                                MAToast.makeText(mMAActivity, "通信に失敗しました。", Toast.LENGTH_LONG).show();
                                break;
                            case UNEXPECTED:
                            default:
                                if (mListener != null) {
                                    mListener.onFetched(null, requestTimeMillis);
                                }
                                break;
                        }
                    });
                    return null;
                });
    }

    /**
     * Does nothing before the first fetch. Otherwise it unsubscribes the last request, and the
     * field keeps its value afterwards.
     */
    public void stop() {
        if (mProductListApiSubscription != null) {
            mProductListApiSubscription.unsubscribe();
        }
    }
}

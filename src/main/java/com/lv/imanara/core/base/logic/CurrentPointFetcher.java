package com.lv.imanara.core.base.logic;

import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiGetPointHistoryTotalResult;

import rx.Observer;
import rx.Subscription;

/**
 * 保有ポイントの取得
 */
public class CurrentPointFetcher {

    public interface OnCurrentPointFetchedListener {
        /**
         * @param result 保有ポイント（取得できなかった場合は null）
         */
        void onCurrentPointFetched(MaBaasApiGetPointHistoryTotalResult result);
    }

    private final MAActivity mMAActivity;
    private OnCurrentPointFetchedListener mListener;
    private Subscription mPointSubscription;

    public CurrentPointFetcher(MAActivity activity) {
        mMAActivity = activity;
    }

    public void setOnCurrentPointFetchedListener(OnCurrentPointFetchedListener listener) {
        mListener = listener;
    }

    public void start() {
        cancel();
        mPointSubscription = MaBaasApiUtil.execGetPointHistoryTotal(mMAActivity.getWindowId(), mMAActivity.getUserAgent(),
                new Observer<MaBaasApiGetPointHistoryTotalResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("CurrentPointFetcher: " + e);
                        notifyFetched(null);
                    }

                    @Override
                    public void onNext(MaBaasApiGetPointHistoryTotalResult result) {
                        notifyFetched(result != null && "ok".equals(result.stat) ? result : null);
                    }
                },
                error -> error);
    }

    public void cancel() {
        if (mPointSubscription != null) {
            mPointSubscription.unsubscribe();
        }
    }

    private void notifyFetched(MaBaasApiGetPointHistoryTotalResult result) {
        if (mListener != null) {
            mListener.onCurrentPointFetched(result);
        }
    }
}

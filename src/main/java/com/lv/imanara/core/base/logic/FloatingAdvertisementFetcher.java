package com.lv.imanara.core.base.logic;

import android.text.TextUtils;

import com.lv.imanara.core.base.manager.PreferencesManager;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiCommercialResult;

import rx.Observer;
import rx.Subscription;

/**
 * フローティング広告の取得
 * 取得した広告を PreferencesManager に保存し、FloatingAdvertisement が表示する。
 * 成否にかかわらず、終わったら onFetchFinished を呼ぶ。
 */
public class FloatingAdvertisementFetcher {

    public interface OnFetchFinishedListener {
        void onFetchFinished();
    }

    private static final String COMMERCIAL_SUCCESS = "success";
    private static final String COMMERCIAL_FAILURE = "failure";

    private final MAActivity mMAActivity;
    private final OnFetchFinishedListener mListener;
    private Subscription mCommercialSubscription;

    public FloatingAdvertisementFetcher(MAActivity activity, OnFetchFinishedListener listener) {
        mMAActivity = activity;
        mListener = listener;
    }

    public void fetch() {
        cancel();
        mCommercialSubscription = MaBaasApiUtil.execCommercial(null, mMAActivity.getWindowId(), mMAActivity.getUserAgent(),
                new Observer<MaBaasApiCommercialResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("FloatingAdvertisementFetcher: " + e);
                        PreferencesManager.setCOMMERCIAL(COMMERCIAL_FAILURE);
                        mListener.onFetchFinished();
                    }

                    @Override
                    public void onNext(MaBaasApiCommercialResult result) {
                        if (result != null && "ok".equals(result.stat) && !TextUtils.isEmpty(result.cmId)) {
                            PreferencesManager.setCM_ID(result.cmId);
                            PreferencesManager.setCM_TEXT(result.cmText);
                            PreferencesManager.setCM_LINK(result.cmLink);
                            PreferencesManager.setCM_IMAGE(result.cmImage);
                            PreferencesManager.setCOMMERCIAL(COMMERCIAL_SUCCESS);
                            // 起動ごとに一度、Top画面で表示する（閉じると false になる）
                            PreferencesManager.setCM_RESUME(true);
                        } else {
                            // 広告なし
                            PreferencesManager.setCOMMERCIAL(COMMERCIAL_FAILURE);
                        }
                        mListener.onFetchFinished();
                    }
                },
                error -> error);
    }

    public void cancel() {
        if (mCommercialSubscription != null) {
            mCommercialSubscription.unsubscribe();
        }
    }
}

package com.lv.imanara.core.base.logic;

import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiMemberInfoMultiListResult;

import rx.Observer;
import rx.Subscription;

/**
 * 会員属性(複数選択)マスタの取得
 * 取得できなければ起動処理を続けられないため onFailed を呼ぶ。
 */
public class MemberInfoMultiListUpdater {

    public interface MemberInfoMultiListUpdateListener {
        void onSucceeded();
        void onFailed();
    }

    private final MAActivity mMAActivity;
    private final MemberInfoMultiListUpdateListener mListener;
    private Subscription mMemberInfoMultiSubscription;

    public MemberInfoMultiListUpdater(MAActivity activity, MemberInfoMultiListUpdateListener listener) {
        mMAActivity = activity;
        mListener = listener;
    }

    public void start() {
        cancel();
        mMemberInfoMultiSubscription = MaBaasApiUtil.execMemberInfoMulti(mMAActivity.getWindowId(), mMAActivity.getUserAgent(),
                new Observer<MaBaasApiMemberInfoMultiListResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("MemberInfoMultiListUpdater: " + e);
                        mListener.onFailed();
                    }

                    @Override
                    public void onNext(MaBaasApiMemberInfoMultiListResult result) {
                        if (result != null && "ok".equals(result.stat)) {
                            mListener.onSucceeded();
                        } else {
                            MaBaasApiUtil.checkApiFailure(result, mMAActivity, null);
                            mListener.onFailed();
                        }
                    }
                },
                error -> error);
    }

    public void cancel() {
        if (mMemberInfoMultiSubscription != null) {
            mMemberInfoMultiSubscription.unsubscribe();
        }
    }
}

package com.lv.imanara.core.base.logic;

import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiGetContactCodeResult;

import rx.Observer;

/**
 * 問い合わせコードの取得
 */
public class ContactCodeFetcher {

    public interface ContactCodeFetchedListener {
        void onContactCodeFetched(String contactCd);
    }

    private final MAActivity mMAActivity;
    private final ContactCodeFetchedListener mListener;

    /**
     * The listener hears only an ok result. Every failure shows a dialog instead, and the listener
     * is never called.
     */
    public ContactCodeFetcher(MAActivity activity, ContactCodeFetchedListener listener) {
        mMAActivity = activity;
        mListener = listener;
    }

    public void start() {
        MaBaasApiUtil.execGetContactCd(mMAActivity.getWindowId(), mMAActivity.getUserAgent(), new Observer<MaBaasApiGetContactCodeResult>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Transport errors pass a null result, the same as a missing response.
                MaBaasApiUtil.checkApiFailureWithDialog(null, mMAActivity);
            }

            @Override
            public void onNext(MaBaasApiGetContactCodeResult result) {
                if (result != null && "ok".equals(result.stat)) {
                    mListener.onContactCodeFetched(result.contactCd);
                } else {
                    MaBaasApiUtil.checkApiFailureWithDialog(result, mMAActivity);
                }
            }
        }, error -> error);
    }
}

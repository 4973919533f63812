/*
 * Queries the backend for the member's privacy policy agreement state and passes the raw result
 * string to a callback. The member is identified by the stored manage code, and the activity
 * supplies the window id and user agent. Calling execute again on the same instance unsubscribes
 * the earlier request before subscribing anew, so only the latest request delivers results. A null
 * response, an Rx error and the separate error handler all end in onError.
 */
package com.lv.imanara.custom.policy.api;

import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.manager.MemberAttributeManager;
import com.lv.imanara.core.maapi.MaBaasApiUtil;

import rx.Observer;
import rx.Subscription;

/**
 * シナリオ : プライバシーポリシーの同意日を取得する
 */
public class GetPrivacyPolicyDateExecutor {
    /**
     * Handle of the latest request, kept so that a repeated execute can cancel it.
     */
    private Subscription subscription;
    private MAActivity activity;
    private GetPrivacyPolicyCallback callback;

    // -------------------------------------------------------------------------
    // コールバック
    // -------------------------------------------------------------------------

    public interface GetPrivacyPolicyCallback {
        void onComplete(String result);

        void onError();
    }

    // -------------------------------------------------------------------------
    // コンストラクタ
    // -------------------------------------------------------------------------

    public GetPrivacyPolicyDateExecutor(MAActivity activity, GetPrivacyPolicyCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void execute() {
        // 購読済みであれば解除してから再実行する
        if (subscription != null) {
            subscription.unsubscribe();
        }

        // The final lambda is a second error handler given to MaBaasApiUtil. It returns null and
        // reports through the same onError path as the observer.
        subscription = MaBaasApiUtil.execGetMemberPrivacyPoliciesAgreedDate(
                MemberAttributeManager.getValue("attribute_manage_code"),
                activity.getWindowId(),
                activity.getUserAgent(), new Observer<MaBaasApiGetMemberPolicyDateResult>() {
                    @Override
                    public void onCompleted() {
                        // do nothing
                    }

                    @Override
                    public void onError(Throwable e) {
                        error();
                    }

                    @Override
                    public void onNext(MaBaasApiGetMemberPolicyDateResult result) {
                        // A null response counts as failure, so onComplete never runs without a
                        // response body. result.result can still be null, because the XML element
                        // is optional.
                        if (result == null) {
                            error();
                            return;
                        }
                        // With a null callback, results and errors are dropped silently.
                        if (callback != null) {
                            callback.onComplete(result.result);
                        }
                    }
                }, error -> {
                    error();
                    return null;
                });
    }

    private void error() {
        if (callback != null) {
            callback.onError();
        }
    }
}

/*
 * Registers the member's privacy policy agreement with the backend and reports the agreed date
 * returned by the server to a callback. It follows the same pattern as the agreed-date query
 * executor. execute cancels this instance's earlier subscription, then identifies the member by
 * the stored manage code plus the activity's window id and user agent. A null response and both
 * error paths end in onError.
 */
package com.lv.imanara.custom.policy.api;

import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.manager.MemberAttributeManager;
import com.lv.imanara.core.maapi.MaBaasApiUtil;

import rx.Observer;
import rx.Subscription;

/**
 * プライバシーポリシーの同意情報を登録するAPI
 */
public class RegisterPrivacyPolicyExecutor {

    private MAActivity activity;
    private Subscription subscription;
    private RegisterPolicyCallback callback;

    /**
     * コールバック
     */
    public interface RegisterPolicyCallback {
        void onComplete(String agreedDate);
        void onError();
    }

    public RegisterPrivacyPolicyExecutor(MAActivity activity, RegisterPolicyCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void execute() {
        // 購読済みであれば解除してから再実行する
        if (subscription != null) {
            subscription.unsubscribe();
        }

        // No date is sent in the request. The date given to onComplete comes from the response.
        subscription = MaBaasApiUtil.execRegisterMemberPrivacyPoliciesAgreedDate(
                MemberAttributeManager.getValue("attribute_manage_code"),
                activity.getWindowId(),
                activity.getUserAgent(), new Observer<MaBaasApiPrivacyAgreedDateResult>() {
                    @Override
                    public void onCompleted() {
                        // do nothing
                    }

                    @Override
                    public void onError(Throwable e) {
                        error();
                    }

                    @Override
                    public void onNext(MaBaasApiPrivacyAgreedDateResult result) {
                        // agreedDate can still be null, because the XML element is optional.
                        if (result == null) {
                            error();
                            return;
                        }
                        if (callback != null) {
                            callback.onComplete(result.agreedDate);
                        }
                    }
                }, error -> {
                    error();
                    return null;
                });
    }

    /**
     * Shared by every failure path, and a null callback makes it a no-op.
     */
    private void error() {
        if (callback != null) {
            callback.onError();
        }
    }

}

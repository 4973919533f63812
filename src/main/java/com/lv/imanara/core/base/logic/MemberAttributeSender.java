/*
 * Sends the user's member attributes to the server and then chains two one-time API calls. The
 * first registers the customer manage code, and the second, run after that succeeds, publishes a
 * coupon. Each call's success is stored in SharedPreferences, so later runs skip any call already
 * completed. start triggers the attribute update only for registered users. Its completion handler
 * runs the chain and records the privacy policy agreement date if the agreement is still
 * provisional.
 */
package com.lv.imanara.core.base.logic;

import android.os.Handler;
import android.text.TextUtils;

import com.lv.imanara.core.base.manager.MemberAttributeManager;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.base.util.SharedPreferencesUtil;
import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiPublishCouponResult;
import com.lv.imanara.core.maapi.result.MaBaasApiRegisterManageCodeResult;
import com.lv.imanara.core.model.actor.User;
import com.lv.imanara.custom.callback.RegisterManageCodeResultCallback;
import com.lv.imanara.custom.policy.PolicyUtil;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;

import rx.Observer;
import rx.Subscription;

public class MemberAttributeSender {
    private final MAActivity mMAActivity;
    /**
     * Kept so that a repeat call can unsubscribe an in-flight request before starting a new one.
     */
    private Subscription mPublishCouponSubscription;
    private Subscription mRegisterManageCodeSubscription;
    /**
     * SharedPreferences keys for the stored success flags.
     */
    public static String KEY_IS_COMPLETED_REGISTRATION_MANAGECODE = "keyIsCompletedRegistrationManageCode";
    public static String KEY_IS_COMPLETED_PUBLISH_COUPON = "keyIsCompletedPublishCoupon";

    public MemberAttributeSender(MAActivity maActivity) {
        mMAActivity = maActivity;
    }

    public void start() {
        // Handler(Callback) binds to the calling thread's Looper, so start must run on a thread
        // that has one. Returning true marks the message as handled.
        Handler handler = new Handler(msg -> {
            registerManageCodeAndPublishCoupon();

            // 仮同意状態であれば同意日時を登録する
            if (PolicyUtil.isTempAgreed()) {
                PolicyUtil.setTempAgreement(false);
                PolicyUtil.registerPrivacyPolicyAgreedDate(mMAActivity);
            }
            LogUtil.e("member_attribute_reg");
            return true;
        });
        // Unregistered users trigger nothing: no attribute update and none of the follow-up calls.
        if (User.getInstance().isMemberAttributeRegister()) {
            User.getInstance().updateServerMemberAttribute(mMAActivity, handler);
        }// 会員登録してない場合はupdateServerしない。
    }

    private void registerManageCodeAndPublishCoupon() {
        // publishCoupon is passed as the success callback, so a coupon is requested only once the
        // manage code has been registered, either now or in an earlier run.
        registerManageCode(this::publishCoupon);
    }

    private void registerManageCode(RegisterManageCodeResultCallback callback) {
        // 顧客管理IDが無い場合呼び出さない
        if (TextUtils.isEmpty(MemberAttributeManager.getValue("attribute_manage_code"))) {
            return;
        }
        // すでに呼び出されている時
        if (isSuccessRegisterManageCodeApi()) {
            // A flag from an earlier success skips the request but still invokes the callback, so
            // a coupon publish that did not succeed before is attempted again.
            if (callback != null) {
                callback.onRegisterManageCodeSucceeded();
            }
            return;
        }

        // 呼び出す
        if (mRegisterManageCodeSubscription != null) {
            mRegisterManageCodeSubscription.unsubscribe();
        }
        // Any earlier request is unsubscribed just above, so only the latest one can set the flag
        // and call back.
        mRegisterManageCodeSubscription = executeRegisterManageCodeAPI(mMAActivity, callback);
    }

    private void publishCoupon() {
        // すでに呼び出されている時
        if (isSuccessPublishCouponApi()) {
            return;
        }
        // 呼び出す
        if (mPublishCouponSubscription != null) {
            mPublishCouponSubscription.unsubscribe();
        }
        mPublishCouponSubscription = executePublishCouponAPI(mMAActivity);
    }

    private Subscription executeRegisterManageCodeAPI(final MAActivity maActivity, final RegisterManageCodeResultCallback callback) {
        return MaBaasApiUtil.execRegisterManageCode(MemberAttributeManager.getValue("attribute_manage_code"), maActivity.getWindowId(), maActivity.getUserAgent(), new Observer<MaBaasApiRegisterManageCodeResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(MaBaasApiRegisterManageCodeResult result) {
                // Only a result whose stat is exactly "ok" sets the flag and continues to the
                // coupon; any other result leaves the flag unset, so a later start tries again.
                if (result != null && "ok".equals(result.stat)) {
                    SharedPreferencesUtil.setBoolean(KEY_IS_COMPLETED_REGISTRATION_MANAGECODE, true);
                    if (callback != null) {
                        callback.onRegisterManageCodeSucceeded();
                    }
                }
            }
        }, new ErrorHandler() {
            @Override
            public Throwable handleError(RetrofitError cause) {
                return null;
            }
        });
    }

    private Subscription executePublishCouponAPI(final MAActivity maActivity) {
        // The coupon request uses the MANAGED_CODE_LINKAGE publish timing code.
        return MaBaasApiUtil.execPublishCoupon(MaBaasApiUtil.PublishTimingType.MANAGED_CODE_LINKAGE.getCode(), maActivity.getWindowId(), maActivity.getUserAgent(), new Observer<MaBaasApiPublishCouponResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(MaBaasApiPublishCouponResult result) {
                // As with the manage code, the coupon flag is set only when stat is "ok".
                if (result != null && "ok".equals(result.stat)) {
                    SharedPreferencesUtil.setBoolean(KEY_IS_COMPLETED_PUBLISH_COUPON, true);
                }
            }
        }, new ErrorHandler() {
            @Override
            public Throwable handleError(RetrofitError cause) {
                return null;
            }
        });
    }

    private Boolean isSuccessRegisterManageCodeApi() {
        return SharedPreferencesUtil.getBoolean(KEY_IS_COMPLETED_REGISTRATION_MANAGECODE);
    }

    private Boolean isSuccessPublishCouponApi() {
        return SharedPreferencesUtil.getBoolean(KEY_IS_COMPLETED_PUBLISH_COUPON);
    }
}

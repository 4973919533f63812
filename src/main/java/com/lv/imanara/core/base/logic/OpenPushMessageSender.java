/*
 * Reports to the server that a push message was opened, together with the location and the way it
 * was opened. The constructor captures every request value. start sends one request after
 * cancelling any earlier one, and stop cancels the pending request. Results are only logged.
 */
package com.lv.imanara.core.base.logic;

import android.text.TextUtils;

import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiOpenPushMessageResult;
import com.lv.imanara.core.module.data.LVLocation;

import rx.Observer;
import rx.Subscription;

public class OpenPushMessageSender {
    /**
     * Values for openType, which are passed through unchanged to the request.
     */
    public static final String OPEN_TYPE_NOTIFICATION = "1";
    public static final String OPEN_TYPE_PUSH_BOX = "2";

    private final String pushId;
    private final String pushIdType;
    private final String openType;
    private final LVLocation lvLocation;
    private String manageCode;
    private final String windowId;
    private final String userAgent;
    private Subscription subscription;

    public OpenPushMessageSender(String pushId, String pushIdType, String openType, String manageCode, LVLocation lvLocation, String windowId, String userAgent) {
        this.pushId = pushId;
        this.pushIdType = pushIdType;
        this.openType = openType;
        this.manageCode = manageCode;
        this.lvLocation = lvLocation;
        this.windowId = windowId;
        this.userAgent = userAgent;
    }

    public void start() {
        // Nothing is sent unless both pushId and pushIdType are non-empty.
        if (TextUtils.isEmpty(pushId) || TextUtils.isEmpty(pushIdType)) return;

        // Cancelling first means that calling start twice leaves only the newer request
        // subscribed.
        stop();

        // lvLocation is dereferenced here, so it must be non-null whenever both ids are present.
        // An empty manageCode is sent as null.
        subscription = MaBaasApiUtil.execOpenPushMessage(
                pushId
                , pushIdType
                , (TextUtils.isEmpty(manageCode) ? null : manageCode)
                , lvLocation.getLat()
                , lvLocation.getLon()
                , openType
                , windowId
                , userAgent
                , new Observer<MaBaasApiOpenPushMessageResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("OpenPushMessageSender: " + e.getMessage());
                    }

                    @Override
                    public void onNext(MaBaasApiOpenPushMessageResult openPushMessageResult) {
                        // A stat other than "ok" is logged only when the result carries a
                        // non-empty errorMsg.
                        if (TextUtils.equals(openPushMessageResult.stat, "ok")) {
                            LogUtil.d("プッシュ開封記録送信OK");
                        } else if (!TextUtils.isEmpty(openPushMessageResult.errorMsg)) {
                            LogUtil.e("OpenPushMessageSender: " + openPushMessageResult.errorMsg);
                        }
                    }
                }
                , cause -> cause
        );
    }

    public void stop() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}

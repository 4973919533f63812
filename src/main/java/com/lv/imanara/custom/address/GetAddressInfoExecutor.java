/*
 * Looks up an address for a postal code through MaBaasApiUtil and passes the first match, or a
 * failure, to an AddressCallback. Each execute call unsubscribes the previous request before
 * starting a new one, so an earlier lookup stops delivering to its Observer. Results arrive in
 * onNext, and failures arrive in onError or the extra error handler. Every failure path, including
 * an empty result, ends in the same callback.onError.
 */
package com.lv.imanara.custom.address;

import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.maapi.MaBaasApiUtil;

import rx.Observer;
import rx.Subscription;

/**
 * 郵便番号から住所情報を取得する Executor
 */
public class GetAddressInfoExecutor {

    /**
     * The callback may be null, and then results are dropped. The activity is used in every
     * execute call for its window id and user agent.
     */
    public GetAddressInfoExecutor(
            MAActivity activity,
            AddressCallback callback
    ) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * コールバック
     */
    public interface AddressCallback {

        /**
         * 住所取得完了
         *
         * @param prefecture   都道府県名
         * @param municipality 市区町村名
         * @param townName     町域名
         */
        void onComplete(String prefecture, String municipality, String townName);

        /**
         * 住所取得エラー
         */
        void onError();
    }

    /**
     * アクティビティ
     */
    private MAActivity activity;

    /**
     * コールバック
     */
    private AddressCallback callback;

    /**
     * Subscription
     */
    private Subscription subscription;

    /**
     * The previous subscription is cancelled first, so rapid calls such as one per typed digit
     * leave only the newest request listening.
     */
    public void execute(final String postalCode) {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        subscription = MaBaasApiUtil.execGetAddressInfo(
                postalCode,
                activity.getWindowId(),
                activity.getUserAgent(),
                new Observer<MaBaasApiAddressResult>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                error();
            }

            @Override
            public void onNext(MaBaasApiAddressResult result) {
                // A null result, a null list or an empty list are all treated as errors, so the
                // callback never gets a complete call with missing fields. With two matches, the
                // second is ignored.
                if ((result != null) && (result.getAddressList() != null)
                        && result.getAddressList().size() > 0) {
                    // 上位1件のみ取り扱う
                    AddressModel model = result.getAddressList().get(0);
                    if (callback != null) {
                        callback.onComplete(model.prefecture, model.municipality, model.townName);
                    }
                } else {
                    error();
                }
            }
        }, throwable -> {
            // This handler reports the error the same way as onError. It returns null only because
            // its type requires a return value.
            error();
            return null;
        });
    }

    /**
     * エラーイベント
     */
    private void error() {
        // This null check keeps both error routes from failing when no callback was given.
        if (callback != null) {
            callback.onError();
        }
    }
}

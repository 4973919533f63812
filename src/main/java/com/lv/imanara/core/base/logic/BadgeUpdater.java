/*
 * Refreshes the app's badge state from several sources: the nearby coupon count, news, push
 * history with an SFMC data extension as a second check, favorite shop coupons, new benefits and
 * member coupons. Each response is stored in PreferencesManager or User, and then the optional
 * listener is told to redraw. The listener can therefore fire several times per start(), once for
 * each source that answers with an "ok" status or, for favorites, with any response. start()
 * unsubscribes any earlier request of the same kind before sending a new one. stop() cancels every
 * held subscription but not the Handler-based coupon count.
 */
package com.lv.imanara.core.base.logic;

import android.os.Handler;

import com.lv.imanara.core.base.logic.network.result.ApiCouponCountResult;
import com.lv.imanara.core.base.manager.ApiConnectManager;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.manager.PreferencesManager;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.base.util.MADateTimeUtil;
import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiAppInfoResult;
import com.lv.imanara.core.maapi.result.MaBaasApiGetUserIndividualCouponResult;
import com.lv.imanara.core.maapi.result.MaBaasApiPushHistoryResult;
import com.lv.imanara.core.maapi.result.MaBaasApiShopDetailResult;
import com.lv.imanara.core.maapi.result.entity.CommonCoupon;
import com.lv.imanara.core.maapi.result.entity.Shop;
import com.lv.imanara.core.model.actor.User;
import com.lv.imanara.core.module.data.ModuleSettingData;
import com.lv.imanara.custom.sfmc.network.DEProperties;
import com.lv.imanara.custom.sfmc.network.DEProperty;
import com.lv.imanara.custom.sfmc.network.DEResult;
import com.lv.imanara.custom.sfmc.network.SFMCApiUtil;
import com.lv.imanara.module.benefits.BenefitRepositoryImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.joda.time.DateTime;

import rx.Observer;
import rx.Subscription;

/**
 * バッジ更新クラス
 */
public class BadgeUpdater {

    /**
     * Supplies the context, window id and user agent that every request below uses.
     */
    private final MAActivity mMAActivity;
    /**
     * Each request's subscription is kept so that a repeat start() or stop() can cancel it.
     */
    private Subscription mFavoriteCouponSubscription; // お気に入りクーポン取得購読
    private Subscription mGetCommonCouponApiSubscription; // 共通クーポン取得購読
    private Subscription mAppInfoSubscription;  // お知らせ新着
    private Subscription mPushHistorySubscription; // プッシュ通知新着
    private Subscription mSFMCHistorySubscription;//SFMCプッシュ

    /**
     * Optional: every callback checks it for null when it runs, so it may be set before or after
     * start().
     */
    private OnBadgeUpdatedListener mOnBadgeUpdatedListener; // ListenerImpl

    /**
     * コンストラクタ
     * @param context Activity
     */
    BadgeUpdater(MAActivity context) {
        mMAActivity = context;
    }

    /**
     * Listener設定
     * @param listener Listener
     */
    public void setOnBadgeUpdatedListener(OnBadgeUpdatedListener listener) {
        mOnBadgeUpdatedListener = listener;
    }

    /**
     * 開始
     */
    public void  start() {

        // With no activity nothing is requested and the listener is never called.
        if (mMAActivity == null) {
            return;
        }

        LogUtil.d("最終地点の周りにあるクーポン取得");
        // The coupon count arrives as msg.obj, and a null result is stored as 0. Returning true
        // marks the message as handled.
        Handler basicCouponInfoApiHandler = new Handler(msg -> {
            ApiCouponCountResult result = (ApiCouponCountResult) msg.obj;
            // 周りクーポ枚数をPreferencesManagerへ保存
            PreferencesManager.setLastPosBadgeNum((result != null) ? result.getCouponCountToInt() : 0);
            // Listener呼び出し
            if (mOnBadgeUpdatedListener != null) {
                mOnBadgeUpdatedListener.onBadgeUpdated();
            }
            return true;
        });

        // クーポン枚数取得API実行
        User.getInstance().checkMyCoupon(mMAActivity.getApplicationContext());
        ApiConnectManager.getInstance().getCouponCount(mMAActivity.getWindowId(), mMAActivity, basicCouponInfoApiHandler);



        // お知らせ＆プッシュ通知
        final DateTime nowJSTDateTime = MADateTimeUtil.nowJSTDateTime();
        // lastUpdate stays null when getFirstInfoFlag() returns true. Otherwise it is the stored
        // last update date, with the current JST time passed as the getter's argument.
        String lastUpdate = null;
        // 一回目ならすべて送る
        if (!PreferencesManager.getFirstInfoFlag()) {
            // 現在日時
            String lastWeek = MADateTimeUtil.convertToJSTyyyyMMddHHmmss(nowJSTDateTime);
            // 最終更新日
            lastUpdate = PreferencesManager.getLastUpdateDate(lastWeek);
        }

        // Cancelling the previous request keeps an older response from overwriting the badge after
        // a newer start().
        if (mAppInfoSubscription != null) {
            mAppInfoSubscription.unsubscribe();
        }
        mAppInfoSubscription = MaBaasApiUtil.execAppInfo(lastUpdate, mMAActivity.getWindowId(), mMAActivity.getUserAgent(), new Observer<MaBaasApiAppInfoResult>() {
            @Override
            public void onError(Throwable throwable) {
                //never
            }

            @Override
            public void onCompleted() {
                // Nothing
            }

            @Override
            public void onNext(MaBaasApiAppInfoResult maBaasApiAppInfoResult) {
                // Only an "ok" status updates the stored count and notifies; errors and other
                // statuses leave the previous count in place.
                if (maBaasApiAppInfoResult != null && "ok".equals(maBaasApiAppInfoResult.stat)) {
                    // 取得データが無くてもnewMatch:0が返ってくる。

                    PreferencesManager.setNewsBadgeNum(maBaasApiAppInfoResult.newMatch);

                    if (mOnBadgeUpdatedListener != null) {
                        mOnBadgeUpdatedListener.onBadgeUpdated();
                    }
                }
            }
        }, e -> e);


        if (mPushHistorySubscription != null) {
            mPushHistorySubscription.unsubscribe();
        }
        // The same stored date is used both for the push history request and as the threshold in
        // the SFMC comparison.
        final String pushHistoryUpdate = PreferencesManager.getLastPushHistoryUpdateDate(null);
        mPushHistorySubscription = MaBaasApiUtil.execPushHistory(1, 0, pushHistoryUpdate, mMAActivity.getWindowId(), mMAActivity.getUserAgent(), new Observer<MaBaasApiPushHistoryResult>() {
            @Override
            public void onError(Throwable throwable) {
                // Nothing
            }

            @Override
            public void onCompleted() {
                // Nothing
            }

            @Override
            public void onNext(MaBaasApiPushHistoryResult maBaasApiPushHistoryResult) {
                if (maBaasApiPushHistoryResult != null && "ok".equals(maBaasApiPushHistoryResult.stat)) {
                    // プッシュ通知の新着状態を保存
                    //SFMCから情報取得（nullではなく、0件の場合もあるため、中で状態保存）
                    boolean hasNewPush = (maBaasApiPushHistoryResult.pushHistoryList != null && !maBaasApiPushHistoryResult.pushHistoryList.isEmpty());
                    // SFMC is asked only when push history has no entries. The next line sets the
                    // flag to false, and an SFMC result that arrives afterwards can raise it to
                    // true but never lowers it.
                    if (!hasNewPush) {
                        SFMCUpdatePush(pushHistoryUpdate);
                    }
                    PreferencesManager.setNewlyPushHistoryFlag(hasNewPush);
                    if (mOnBadgeUpdatedListener != null) {
                        mOnBadgeUpdatedListener.onBadgeUpdated();
                    }
                }
            }
        }, e -> e);

        // お気に入り登録している店舗クーポンのBadge
        final ModuleSettingData moduleSettingFavorite = ModuleSettingManager.getInstance().getModuleSetting("favorite");
        // Without a "favorite" module setting, or when favorites are unused or none are
        // registered, the favorite coupon count is not refreshed and keeps its previous value.
        if (moduleSettingFavorite != null) {
            // お気に入りを使う　＆　登録有どちらも条件に合えば取得
            if (moduleSettingFavorite.getUse() && User.getInstance().isRegisteringFavorites(mMAActivity)) {

                // Subscribeある場合は、Unsubscribe
                if (mFavoriteCouponSubscription != null) {
                    mFavoriteCouponSubscription.unsubscribe();
                }

                // お気に入りクーポン取得とAPI呼び出し
                mFavoriteCouponSubscription = MaBaasApiUtil.execShopDetail(
                        User.getInstance().getFavoriteList(mMAActivity),
                        mMAActivity.getWindowId(),
                        mMAActivity.getUserAgent(),
                        new Observer<MaBaasApiShopDetailResult>() {
                            @Override
                            public void onError(Throwable throwable) {
                                // Nothing
                            }

                            @Override
                            public void onCompleted() {
                                // Nothing
                            }

                            @Override
                            public void onNext(MaBaasApiShopDetailResult maBaasApiShopDetailResult) {

                                // Starting at 0 means a null or non-ok response resets the stored
                                // favorite coupon count to 0, and the listener is still notified,
                                // unlike the other sources.
                                int nFavorite = 0;
                                if (maBaasApiShopDetailResult != null && "ok".equals(maBaasApiShopDetailResult.stat)) {
                                    // クーポン取得
                                    List<Shop> shopList = maBaasApiShopDetailResult.getShopList();
                                    if (shopList != null) {
                                        // The count is whatever CoreUtil derives from the returned
                                        // shop list.
                                        nFavorite = CoreUtil.getShopListHasCouponValue(shopList);
                                    }

                                }
                                // Modelに保存
                                User.getInstance().setFavoriteShopCouponNum(nFavorite);

                                if (mOnBadgeUpdatedListener != null) {
                                    mOnBadgeUpdatedListener.onBadgeUpdated();
                                }
                            }
                        }, e -> e);

            }
        }

        // 特典のBadge
        PreferencesManager.setNewlyBenefitsFlag(BenefitRepositoryImpl.getInstance(mMAActivity).hasNewContents(MADateTimeUtil.convertFromJSTyyyyMMddHHmmss(PreferencesManager.getLastAppBenefitsUpdateDate(null))));
        // The benefit flag is computed on the calling thread, so this notification happens during
        // start() itself.
        if (mOnBadgeUpdatedListener != null) {
            mOnBadgeUpdatedListener.onBadgeUpdated();
        }

        // 会員クーポン
        if (ModuleSettingManager.getInstance().getCommonCouponList().getUse()) {

            // Subscribeある場合は、Unsubscribe
            if (mGetCommonCouponApiSubscription != null) {
                mGetCommonCouponApiSubscription.unsubscribe();
            }

            // Only the last member coupon update date is given; every other filter is passed as
            // null.
            mGetCommonCouponApiSubscription = MaBaasApiUtil.execGetUserIndividualCoupon(
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    PreferencesManager.getLastCommonCouponUpdateDate(),
                    mMAActivity.getWindowId(),
                    mMAActivity.getUserAgent(),
                    new Observer<MaBaasApiGetUserIndividualCouponResult>() {
                        @Override
                        public void onError(Throwable e) {
                            // Nothing
                        }

                        @Override
                        public void onCompleted() {
                            // Nothing
                        }

                        @Override
                        public void onNext(MaBaasApiGetUserIndividualCouponResult result) {

                            if (result != null && "ok".equals(result.stat)) {
                                // 期限切れでない会員クーポンが取得できたかを判断
                                boolean respOk = false;
                                // The flag is true only if at least one coupon has not expired.
                                // For example, [expired, valid] gives true at the second coupon,
                                // while an all-expired or empty list gives false.
                                if (result.commonCouponList == null || result.commonCouponList.isEmpty()) {
                                    respOk = false;
                                } else {
                                    for (CommonCoupon coupon : result.commonCouponList) {
                                        if (!coupon.isExpired()) {
                                            respOk = true;
                                            break;
                                        }
                                    }
                                }
                                // PreferencesManagerの会員クーポン有無フラグ
                                PreferencesManager.setCommonCouponBach(respOk);

                                if (mOnBadgeUpdatedListener != null) {
                                    mOnBadgeUpdatedListener.onBadgeUpdated();
                                }
                            }
                        }
                    }, e -> e);
        }
    }

    /**
     * 停止
     */
    public void stop() {
        // 購読を解除
        if (mGetCommonCouponApiSubscription != null) {
            // The coupon count request from start() uses a Handler, not a subscription, so its
            // callback can still update the stored count after stop().
            mGetCommonCouponApiSubscription.unsubscribe();
        }
        if (mPushHistorySubscription != null) {
            mPushHistorySubscription.unsubscribe();
        }
        if (mAppInfoSubscription != null) {
            mAppInfoSubscription.unsubscribe();
        }
        if (mFavoriteCouponSubscription != null) {
            mFavoriteCouponSubscription.unsubscribe();
        }
        if (mSFMCHistorySubscription != null) {
            mSFMCHistorySubscription.unsubscribe();
        }
    }
    //SFMCのデータ取得
    private void SFMCUpdatePush(String pushHistoryUpdate){
        // Sets the push history flag to true when any SFMC property named 日時 holds a time strictly
        // later than the stored push history date.
        mSFMCHistorySubscription = SFMCApiUtil.INSTANCE.execDataExtension(mMAActivity, new Observer<ArrayList<DEResult>>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                LogUtil.e("Err" + e.toString());
            }
            @Override
            public void onNext(ArrayList<DEResult> list) {
                // A null list throws here, while null entries and null property lists below are
                // only skipped.
                for (DEResult result : Objects.requireNonNull(list)) {
                    if (result == null) {
                        continue;
                    }
                    DEProperties properties = result.getProperties();
                    if (properties == null) {
                        continue;
                    }
                    ArrayList<DEProperty> deProperties = properties.getProperties();
                    if (deProperties == null) {
                        continue;
                    }
                    // If this conversion returns null, the comparison below never sets the flag
                    // for this result.
                    DateTime lastPushHistoryDateTime = MADateTimeUtil.convertFromJSTyyyyMMddHHmmss(pushHistoryUpdate);
                    for (DEProperty property : deProperties) {
                        if ("日時".equals(Objects.requireNonNull(property.getName()))) {
                            DateTime sfmcDateTime = MADateTimeUtil.convertMMddYyyyhmmssa4Japanese(property.getValue());
                            // Only a strictly later time counts: an SFMC time equal to the stored
                            // date leaves the flag unchanged.
                            if(lastPushHistoryDateTime!=null && sfmcDateTime!=null&& sfmcDateTime.compareTo(lastPushHistoryDateTime)>0){
                                PreferencesManager.setNewlyPushHistoryFlag(true);
                            }
                        }
                    }
                }
                // The listener is notified once per SFMC response, whether or not the flag
                // changed.
                if (mOnBadgeUpdatedListener != null) {
                    mOnBadgeUpdatedListener.onBadgeUpdated();
                }
            }
        });
    }

    /**
     * Listenerインターフェイス
     */
    public interface OnBadgeUpdatedListener {
        /**
         * Carries no data, so listeners read the refreshed values from PreferencesManager or User.
         */
        void onBadgeUpdated();
    }

}

package com.lv.imanara.module.stamp;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dortalor.databinding.CheckedinDialogBinding;
import com.lv.imanara.core.base.logic.Logic;
import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.util.DialogUtil;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiCheckInResult;
import com.lv.imanara.core.model.actor.User;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.bradavio.AIBeaconSDK.AIBeaconListener;
import jp.co.bradavio.AIBeaconSDK.AIBeaconManager;
import jp.co.bradavio.AIBeaconSDK.AIContactInfo;
import jp.co.bradavio.AIBeaconSDK.AINotificationData;
import rx.Observer;
import rx.Subscription;

/**
 * 明示的なチェックイン（check_in）.
 * ビーコンで：startCheckInWithBeacon() で AIBeacon の検出を待ち、最初に検出したビーコンのユニットIDをチェックポイントIDとして送る.
 * QRコードで：読み取ったコードを checkIn(code) に渡す（CodeReader#readQRCodeForCheckIn の結果）.
 * 結果はダイアログ（checkedin_dialog）で表示し、スタンプカード・スタンプラリー・クーポンへ移れる.
 */
public class ExplicitCheckInExecutor implements AIBeaconListener {
    private final MAActivity mActivity;
    private Subscription mSubscription;
    /**
     * True from startCheckInWithBeacon() until the first beacon or stop(). Beacon callbacks
     * outside that window are ignored.
     */
    private boolean mWaitingBeacon = false;

    public ExplicitCheckInExecutor(MAActivity activity) {
        mActivity = activity;
    }

    /**
     * ビーコンでのチェックインを始める（検出したらチェックインする）
     */
    public void startCheckInWithBeacon() {
        AIBeaconManager manager = AIBeaconManager.sharedInstance();
        // If the SDK is not initialized, nothing waits for a beacon.
        if (manager == null) {
            LogUtil.e("ExplicitCheckInExecutor AIBeaconManager not initialized");
            return;
        }
        mWaitingBeacon = true;
        // stop() sets the listener back to null.
        manager.setListener(this);
    }

    /**
     * 止める（画面が離れる時）
     */
    public void stop() {
        // The listener is cleared only if this instance set it. Any pending check-in request is
        // cancelled as well.
        if (mWaitingBeacon) {
            mWaitingBeacon = false;
            AIBeaconManager manager = AIBeaconManager.sharedInstance();
            if (manager != null) {
                manager.setListener(null);
            }
        }
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    /**
     * チェックポイントIDでチェックインする
     */
    public void checkIn(String checkPointId) {
        // A null or empty ID sends no request.
        if (TextUtils.isEmpty(checkPointId)) {
            return;
        }
        // A previous request is cancelled, so only the latest result shows a dialog.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        String lat = User.getInstance().getCurrentLocation().getLat();
        String lon = User.getInstance().getCurrentLocation().getLon();
        mActivity.showIndicator();
        // 引数は a_check_point_id, a_session_id, a_content_id, a_code1..5, a_address, a_floor, a_lat, a_lon, a_altitude, a_error の順
        mSubscription = MaBaasApiUtil.execCheckIn(checkPointId, null, null, null, null, null, null, null,
                null, null, lat, lon, null, null, mActivity.getWindowId(), mActivity.getUserAgent(),
                new Observer<MaBaasApiCheckInResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only hide the indicator. No message is shown.
                        mActivity.hideIndicator();
                    }

                    @Override
                    public void onNext(MaBaasApiCheckInResult result) {
                        mActivity.hideIndicator();
                        if (result == null) {
                            return;
                        }
                        // Any stat other than "ok" shows errorMsg if present, otherwise nothing.
                        if ("ok".equals(result.stat)) {
                            GoogleAnalyticsUtil.send(mActivity.getApplicationContext(), GoogleAnalyticsUtil.ACTION_SUCCEEDED_CHECKIN, checkPointId);
                            showResultDialog(result);
                        } else if (!TextUtils.isEmpty(result.errorMsg)) {
                            DialogUtil.showAlertDialog(mActivity, result.errorMsg);
                        }
                    }
                }, e -> e);
    }

    private void showResultDialog(MaBaasApiCheckInResult result) {
        // Showing a dialog for a finishing activity can throw, so it is skipped.
        if (mActivity.isFinishing()) {
            return;
        }
        StringBuilder message = new StringBuilder();
        if (result.checkInResultList != null) {
            // One line per result, as "title message（points）".
            for (MaBaasApiCheckInResult.CheckInResult r : result.checkInResultList) {
                if (message.length() > 0) {
                    message.append("\n");
                }
                message.append(r.stampTitle).append(" ").append(r.message)
                        .append("（").append(StampUtil.toPointString(r.stampCount, mActivity)).append("）");
            }
        }
        CheckedinDialogBinding binding = CheckedinDialogBinding.inflate(mActivity.getLayoutInflater());
        binding.checkedInMessage.setText(message);
        Dialog dialog = new AlertDialog.Builder(mActivity)
                .setView(binding.getRoot())
                .setPositiveButton(mActivity.getStr("button_close"), (d, which) -> d.dismiss())
                .create();
        setButton(dialog, binding.checkedInStampButton, mActivity.getStr("checkin_to_stamp_card"),
                GoogleAnalyticsUtil.ACTION_TAPPED_CHECKIN_COMPLETED_TO_STAMPCARD, () -> new Logic(mActivity).transStampCard(new HashMap<>()));
        setButton(dialog, binding.checkedInRallyButton, mActivity.getStr("checkin_to_stamp_rally"),
                GoogleAnalyticsUtil.ACTION_TAPPED_CHECKIN_COMPLETED_TO_STAMPRALLY, () -> new Logic(mActivity).transStampRally(new HashMap<>()));
        setButton(dialog, binding.checkedInCouponButton, mActivity.getStr("checkin_to_coupon"),
                GoogleAnalyticsUtil.ACTION_TAPPED_CHECKIN_COMPLETED_TO_COUPON, () -> new Logic(mActivity).transCommonCouponList(new HashMap<>()));
        dialog.show();
    }

    /**
     * button must be a TextView, or the cast throws. The dialog is dismissed before the screen
     * change runs.
     */
    private void setButton(Dialog dialog, View button, String text, String gaAction, Runnable trans) {
        ((android.widget.TextView) button).setText(text);
        button.setOnClickListener(v -> {
            GoogleAnalyticsUtil.send(mActivity.getApplicationContext(), gaAction);
            dialog.dismiss();
            trans.run();
        });
    }

    // ------------------------------------------------------------------ AIBeaconListener

    @Override
    public boolean willReceiveNotification(AINotificationData notificationData) {
        return true;
    }

    @Override
    public boolean willShowNotificationMessage(AINotificationData notificationData) {
        return true;
    }

    @Override
    public void didEnterRegionOfAiBeacon(AIContactInfo contactInfo) {
        onBeaconFound(contactInfo);
    }

    @Override
    public void didRangeAiBeacons(ArrayList<AIContactInfo> contactInfos) {
        // Only the first ranged beacon is used.
        if (contactInfos != null && !contactInfos.isEmpty()) {
            onBeaconFound(contactInfos.get(0));
        }
    }

    @Override
    public void didExitRegionOfAiBeacon(AIContactInfo contactInfo) {
    }

    @Override
    public void registerServiceSucceeded() {
    }

    @Override
    public void registerServiceFailed(String message) {
    }

    private void onBeaconFound(AIContactInfo contactInfo) {
        if (!mWaitingBeacon || contactInfo == null) {
            return;
        }
        // 1回のチェックインにつき1つのビーコン
        stop();
        // SDK callbacks can arrive off the UI thread. checkIn shows the indicator, so it runs on
        // the UI thread.
        mActivity.runOnUiThread(() -> checkIn(contactInfo.unitId()));
    }
}

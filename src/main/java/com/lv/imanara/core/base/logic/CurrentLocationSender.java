package com.lv.imanara.core.base.logic;

import android.location.Location;
import android.os.Handler;

import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiSaveLocationResult;
import com.lv.imanara.core.model.actor.User;
import com.lv.imanara.core.model.view.component.LocationManager;
import com.lv.imanara.core.module.data.LVLocation;

import rx.Observer;
import rx.Subscription;

/**
 * 現在地を取得してサーバに保存し、Listenerに通知する
 */
public class CurrentLocationSender {

    public interface OnLocationFoundListener {
        void onLocationFound(Location location);
    }

    private final MAActivity mMAActivity;
    private OnLocationFoundListener mListener;
    private LocationManager mLocationManager;
    private Subscription mSaveLocationSubscription;

    public CurrentLocationSender(MAActivity activity) {
        mMAActivity = activity;
    }

    public void setOnLocationFoundListener(OnLocationFoundListener listener) {
        mListener = listener;
    }

    public void start() {
        // This stops first so an earlier location request or save call is not still running beside
        // the new one.
        stop();
        mLocationManager = new LocationManager(mMAActivity, new Handler(msg -> {
            // what == -1 marks a failed fix. Nothing is saved and the listener is not called.
            if (msg.what == -1) {
                LogUtil.e("CurrentLocationSender 位置情報が取得できませんでした");
                return true;
            }
            Location location = (Location) msg.obj;
            // Coordinates are kept as strings, so 35.0 becomes "35.0".
            LVLocation current = new LVLocation(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
            // The user's current location is set before the save, so it changes even if the save
            // fails.
            User.getInstance().setCurrentLocation(current);
            send(current);
            if (mListener != null) {
                // The listener gets the raw Location, not the string form.
                mListener.onLocationFound(location);
            }
            return true;
        }));
        mLocationManager.startOnce(mMAActivity);
    }

    public void stop() {
        // Both fields are null-checked, so stop() may run before start().
        if (mLocationManager != null) {
            mLocationManager.stop();
        }
        if (mSaveLocationSubscription != null) {
            mSaveLocationSubscription.unsubscribe();
        }
    }

    private void send(LVLocation location) {
        mSaveLocationSubscription = MaBaasApiUtil.execSaveLocation(location.getLat(), location.getLon(),
                mMAActivity.getWindowId(), mMAActivity.getUserAgent(), new Observer<MaBaasApiSaveLocationResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("CurrentLocationSender: " + e);
                    }

                    @Override
                    public void onNext(MaBaasApiSaveLocationResult result) {
                        // The save result is only logged. Failures never reach the listener.
                        LogUtil.d("CurrentLocationSender save_location stat:" + (result == null ? null : result.stat));
                    }
                }, error -> error);
    }
}

package com.lv.imanara.core.model.view.component;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lv.imanara.core.base.util.LogUtil;

/**
 * 現在地を1回取得して Handler に通知する
 * 成功: what = 0, obj = android.location.Location / 失敗: what = -1
 */
public class LocationManager {
    // 位置が取れるまで待つ時間
    private static final long TIMEOUT_MILLIS = 30 * 1000;

    private final android.location.LocationManager mLocationManager;
    private final Handler mHandler;
    private final Handler mTimeoutHandler = new Handler(Looper.getMainLooper());
    private LocationListener mLocationListener;

    public LocationManager(Activity activity, Handler handler) {
        mLocationManager = (android.location.LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        mHandler = handler;
    }

    /**
     * 位置情報サービスが有効か
     */
    public boolean isLocationEnabled() {
        return mLocationManager != null && mLocationManager.isLocationEnabled();
    }

    /**
     * 現在地を1回取得する
     */
    @SuppressLint("MissingPermission")
    public void startOnce(Activity activity) {
        // Cancels any earlier listener and timeout so at most one request is pending.
        stop();
        boolean permitted = activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || activity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (!permitted || !isLocationEnabled()) {
            // Without permission, or with location off, failure (what = -1) is sent at once,
            // before this method returns.
            notifyResult(null);
            return;
        }
        // 直近の位置があればそれを使う
        for (String provider : mLocationManager.getProviders(true)) {
            Location last = mLocationManager.getLastKnownLocation(provider);
            if (last != null) {
                notifyResult(last);
                return;
            }
        }
        // GPS is preferred when enabled, otherwise the network provider is used.
        String provider = mLocationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)
                ? android.location.LocationManager.GPS_PROVIDER : android.location.LocationManager.NETWORK_PROVIDER;
        mLocationListener = location -> {
            // Stopping before notifying removes the updates and the timeout, so only one result is
            // sent.
            stop();
            notifyResult(location);
        };
        mLocationManager.requestLocationUpdates(provider, 0, 0, mLocationListener, Looper.getMainLooper());
        // After 30 seconds without a fix, updates stop and failure is sent.
        mTimeoutHandler.postDelayed(() -> {
            LogUtil.d("LocationManager timeout");
            stop();
            notifyResult(null);
        }, TIMEOUT_MILLIS);
    }

    public void stop() {
        mTimeoutHandler.removeCallbacksAndMessages(null);
        if (mLocationListener != null) {
            mLocationManager.removeUpdates(mLocationListener);
            mLocationListener = null;
        }
    }

    private void notifyResult(Location location) {
        // With no handler, results are dropped.
        if (mHandler == null) {
            return;
        }
        Message message = Message.obtain(mHandler, location == null ? -1 : 0, location);
        mHandler.sendMessage(message);
    }
}

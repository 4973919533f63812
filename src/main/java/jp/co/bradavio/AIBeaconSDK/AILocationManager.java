package jp.co.bradavio.AIBeaconSDK;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 位置情報マネージャー
 *
 * <ul>
 * <li>サーバーの収集可否（availability）に従って端末の位置情報を受け取る</li>
 * <li>受け取った位置情報をデータベースに保存し、サーバーへ送信する（送信できたものは削除）</li>
 * <li>位置情報の更新時に AIビーコンのモニタリングを再開する</li>
 * </ul>
 */
final class AILocationManager implements LocationListener {

    // 収集可否の保存キー
    private static final String kStoreKeyLocationCollectionAvailability = "LocationInformationCollectionAvailability";

    // 位置情報の更新間隔(msec)：フォアグラウンド / バックグラウンド
    private static final long foregroundUpdateInterval = 60 * 1000;
    private static final long backgroundUpdateInterval = 15 * 60 * 1000;

    private static AILocationManager instance = new AILocationManager();

    /**
     * startCollectingLocationInformation が呼ばれたか（再開の対象になるか）
     */
    private boolean isStarted = false;

    /**
     * 端末から位置情報の更新を受け取っているか
     */
    private boolean isCollecting = false;

    private boolean isRestartAibeaconMonitoringAtUpdateLocation = false;

    private AILocationManager() {
        AILog.d("instance created");
    }

    static AILocationManager sharedInstance() {
        return instance;
    }

    /**
     * サーバーに収集可否を問い合わせてから収集を開始する
     */
    void startCollectingLocationInformation() {
        startCollectingLocationInformation(true);
    }

    /**
     * @param refreshControl true: サーバーに収集可否を問い合わせる、false: 保存済みの収集可否で開始する
     */
    void startCollectingLocationInformation(boolean refreshControl) {
        AILog.d("refreshControl = " + refreshControl);

        isStarted = true;

        if (!refreshControl) {
            startLocationUpdates();
            return;
        }

        final AILocationManager self = this;

        AIAPIRequest.getLocationInformationCollectionControl(new AICallbacks.WithHashMapError() {
            @Override
            public void call(HashMap<String, Object> data, Error error) {
                // 問い合わせに失敗した場合は保存済みの収集可否を使う
                if (error == null) {
                    boolean availability = AIUtils.objectToBoolean(data.get("availability"), false);
                    AILog.d("availability = " + availability);

                    SharedPreferences pref = AIUtils.getSharedPreference(AIBeaconManager.getContext());
                    if (pref != null) {
                        pref.edit().putBoolean(kStoreKeyLocationCollectionAvailability, availability).commit();
                    }
                } else {
                    AILog.d("error: " + error.getMessage());
                }

                self.startLocationUpdates();
            }
        });
    }

    /**
     * 収集中であれば、今のアプリの状態（フォアグラウンド／バックグラウンド）に合った間隔で受け取り直す
     */
    void restartCollectingLocationInformation() {
        AILog.d("isStarted = " + isStarted);

        if (!isStarted) {
            return;
        }

        stopLocationUpdates();
        startLocationUpdates();
    }

    /**
     * 定期ジョブから呼ばれる。モニタリング中なのに収集していなければ収集を再開し、未送信の位置情報を送る。
     */
    void restartCollectingLocationInformationAsNecessary() {
        AIBeaconManager manager = AIBeaconManager.sharedInstance();
        boolean isMonitoring = manager.getAiBeaconMonitoringStatus().equals(AIBeaconMonitoringStatus.Started);
        AILog.d("isMonitoring = " + isMonitoring + ", isCollecting = " + isCollecting);

        if (isMonitoring && !isCollecting) {
            startCollectingLocationInformation(false);
        }

        AIDatabaseManager.perform(new AIDatabaseManager.PerformBlock() {
            @Override
            public void run() {
                sendStoredLocationInformation();
            }
        });
    }

    /**
     * 位置情報の更新を受け取った時に AIビーコンのモニタリングを再開する
     */
    void restartAibeaconMonitoringAtUpdateLocation() {
        isRestartAibeaconMonitoringAtUpdateLocation = true;
    }

    @SuppressLint("MissingPermission")
    private synchronized void startLocationUpdates() {
        Context context = AIBeaconManager.getContext();
        if (context == null) {
            AILog.d("error: context is null");
            return;
        }

        SharedPreferences pref = AIUtils.getSharedPreference(context);
        boolean availability = pref != null && pref.getBoolean(kStoreKeyLocationCollectionAvailability, false);
        if (!availability) {
            AILog.d("location information collection is not available");
            return;
        }

        String[] notGranted = AIUtils.getNotGrantedPermissions(context,
                AIBeaconRequiredPermissions.get(AIBeaconPermissionsRequestCode.CollectingLocationInformation));
        if (notGranted.length > 0) {
            AILog.d("location permission is not granted");
            return;
        }

        if (isCollecting) {
            AILog.d("already collecting");
            return;
        }

        LocationManager locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            AILog.d("error: locationManager is null");
            return;
        }

        long interval = AIBeaconApplication.getAppStatus() == AIBeaconApplication.AppStatus.BACKGROUND
                ? backgroundUpdateInterval : foregroundUpdateInterval;
        AILog.d("interval = " + interval);

        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                if (locationManager.isProviderEnabled(provider)) {
                    locationManager.requestLocationUpdates(provider, interval, 0, this, Looper.getMainLooper());
                    isCollecting = true;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                AILog.d("could not request " + provider + " updates: " + e.getMessage());
            }
        }
        AILog.d("isCollecting = " + isCollecting);
    }

    private synchronized void stopLocationUpdates() {
        if (!isCollecting) {
            return;
        }

        Context context = AIBeaconManager.getContext();
        if (context != null) {
            LocationManager locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
            if (locationManager != null) {
                locationManager.removeUpdates(this);
            }
        }
        isCollecting = false;
    }

    @Override
    public void onLocationChanged(Location location) {
        AILog.d("location = " + location);

        final AILocationInfo locationInfo = new AILocationInfo(location.getLatitude(), location.getLongitude(),
                location.getTime() / 1000);

        // 保存してから、未送信分をまとめて送る
        AIDatabaseManager.perform(new AIDatabaseManager.PerformBlock() {
            @Override
            public void run() {
                AIDatabaseManager.insertLocationInfo(new AILocationInfo[]{locationInfo});
                sendStoredLocationInformation();
            }
        });

        if (isRestartAibeaconMonitoringAtUpdateLocation) {
            AIBeaconManager manager = AIBeaconManager.sharedInstance();
            // 使用中のみ動作する設定では、バックグラウンドで再開しない
            boolean isWhenInUse = manager.aiBeaconScanOperationType == AIBeaconScanOperationType.WhenInUse;
            if (!isWhenInUse || AIBeaconApplication.getAppStatus() != AIBeaconApplication.AppStatus.BACKGROUND) {
                manager.restartAiBeaconMonitoring();
            }
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    /**
     * データベースの位置情報をサーバーへ送信し、送信できた分を削除する（データベースのスレッドで呼ぶ）
     */
    private static void sendStoredLocationInformation() {
        AILocationInfo[] locationInfo = AIDatabaseManager.getLocationInfo(0, AIDatabaseManager.maxNumberOfRecordsProcessedAtOnce);
        if (locationInfo.length == 0) {
            return;
        }

        JSONObject data = new JSONObject();
        try {
            JSONArray locations = new JSONArray();
            for (AILocationInfo info : locationInfo) {
                locations.put(new JSONObject()
                        .put("lat", info.lat)
                        .put("lon", info.lon)
                        .put("time", info.time));
            }
            data.put("locations", locations);
        } catch (JSONException e) {
            AILog.d("JSONException: message = " + e.getMessage());
            return;
        }

        // 同期送信なので、completion は戻る前に呼ばれる
        final Error[] failure = new Error[1];
        AIAPIRequest.sendLocationInformation(data, new AICallbacks.WithError() {
            @Override
            public void call(Error error) {
                failure[0] = error;
            }
        }, true);

        if (failure[0] == null) {
            AIDatabaseManager.deleteLocationInfo(0, locationInfo.length);
        } else {
            AILog.d("error: " + failure[0].getMessage());
        }
    }

}

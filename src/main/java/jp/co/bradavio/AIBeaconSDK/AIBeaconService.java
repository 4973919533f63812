/*
 * Android service that, on each start, can restore the shared AIBeaconManager and can promote
 * itself to a foreground service. As a foreground service it shows a notification that opens the
 * app's settings screen. It then tells the manager that the service run is complete. Whether to go
 * foreground comes from a one-shot "isForegroundService" flag in the SDK's shared preferences. The
 * flag is removed after it is read, so a later start without a fresh flag stays in the background.
 * onDestroy stops monitoring and clears the manager's serviceIntent. Binding yields no interface,
 * since onBind returns null.
 */
package jp.co.bradavio.AIBeaconSDK;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.provider.Settings;

/**
 * AIBeacon の Android サービスコンポーネント。
 */
public class AIBeaconService extends Service {

    @Override
    public void onCreate() {
        AILog.d("invoke");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AILog.d("invoke");
        AILog.d("intent = " + intent + ", flags = " + flags + ", startId = " + startId);

        // The manager is restored when the system recreates the sticky service, which arrives as a
        // null intent, or when the starter sets the isRestoreAiBeaconManager extra to true.
        // Otherwise the existing manager is used as is.
        boolean isRestoreAiBeaconManager;
        if (intent == null) {
            // システムによってサービスが再起動された場合、intent は null になる
            AILog.d("restart service by system");
            isRestoreAiBeaconManager = true;
        }
        else if (intent.hasExtra("isRestoreAiBeaconManager")) {
            isRestoreAiBeaconManager = intent.getBooleanExtra("isRestoreAiBeaconManager", false);
        }
        else {
            isRestoreAiBeaconManager = false;
        }
        AILog.d("isRestoreAiBeaconManager = " + isRestoreAiBeaconManager);

        // 必要な場合はAIBeaconManagerを復元する
        if (isRestoreAiBeaconManager) {
            AILog.d("restore AIBeaconManager");
            // Restoring runs before the manager and its context are read below.
            AIBeaconManager.restore(AIBeaconApplication.applicationContext);
        }

        final AIBeaconManager aiBeaconManager = AIBeaconManager.sharedInstance();

        // バックグラウンド実行制限の回避策
        AILog.d("background execution limits workaround");
        // Without a context nothing can be read or shown. The manager is still told the run
        // finished, the service stops itself, and START_NOT_STICKY keeps the system from
        // recreating it.
        final Context context = AIBeaconManager.getContext();
        if (context == null) {
            AILog.d("error: context is null");
            aiBeaconManager.performAiBeaconServeceRunCompletation();
            stopSelf();
            // 再起動は不要なので、START_NOT_STICKYにする
            return START_NOT_STICKY;
        }
        final SharedPreferences prefs = AIUtils.getSharedPreference(context);
        // If the preferences are missing, the service is treated as not foreground.
        final boolean isForegroundService = prefs != null ? prefs.getBoolean("isForegroundService", false) : false;
        if (prefs != null) {
            // commit writes synchronously, so the one-shot flag is removed before this start goes
            // on.
            prefs.edit().remove("isForegroundService").commit();
        }
        AILog.d("isForegroundService = " + isForegroundService);

        if (isForegroundService) {
            // フォアグランドサービスとして起動
            AILog.d("start foreground");
            final String appName = AIUtils.getAppName(context, "");
            final String contentTitle = "「" + appName + "」のサービスが実行中です";
            final int notificationSmallIconId = aiBeaconManager.notificationSmallIconId;
            final Intent appSettingIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            appSettingIntent.setData(AIUtils.getPackageNameUri(context, ""));
            // Request code 1 with FLAG_UPDATE_CURRENT updates any earlier PendingIntent that has
            // the same code. Android 12 and later require an explicit mutability flag such as
            // FLAG_IMMUTABLE.
            PendingIntent contentIntent = PendingIntent.getActivity(context, 1, appSettingIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // The channel is created before the notification that refers to its id.
            AIBeaconManager.createNotificationChannel(context, "aibeacon_foreground_service", "フォアグラウンドサービス通知");
            final Notification notification = AIBeaconManager.createNotification(context, contentTitle, "タップして設定を表示", notificationSmallIconId, null, contentIntent, "aibeacon_foreground_service");
            startForeground(1 /* 0 は NG */, notification);
        }
        else {
            AILog.d("not foreground service");
        }

        // Completion is reported whether or not the service went foreground.
        aiBeaconManager.performAiBeaconServeceRunCompletation();

        // START_STICKY asks the system to recreate the service after it is killed. A recreated
        // service arrives with the null intent handled above.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        AILog.d("invoke");
        return null;
    }

    @Override
    public void onRebind(Intent intent) {
        AILog.d("invoke");
        AILog.d("intent = " + intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        AILog.d("invoke");
        AILog.d("intent = " + intent);
        // Returning true asks the system to call onRebind when clients bind again.
        return true;
    }

    @Override
    public void onDestroy() {
        AILog.d("invoke");

        final AIBeaconManager aiBeaconManager = AIBeaconManager.sharedInstance();
        AILog.d("AIBeaconManager.sharedInstance = " + aiBeaconManager);

        // Monitoring is stopped whenever the service is destroyed, and serviceIntent is cleared
        // afterwards.
        aiBeaconManager.stopAiBeaconMonitoring(false);

        aiBeaconManager.serviceIntent = null;
    }

}

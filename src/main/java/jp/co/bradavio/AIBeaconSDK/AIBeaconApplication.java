/*
 * Wires the SDK into an app. setup stores the application context, registers the activity
 * lifecycle tracker, lets AIBeaconManager initialize, and registers a receiver for Bluetooth state
 * changes. An app that uses this class as its Application gets setup from onCreate; others call
 * setup themselves. getAppStatus and getCurrentActivity read the tracker's state.
 */
package jp.co.bradavio.AIBeaconSDK;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.IntentFilter;

public class AIBeaconApplication extends Application {

    static Context applicationContext;

    static AIBeaconManager aiBeaconManagerInstance;

    public enum AppStatus {
        BACKGROUND,
        RETURNED_TO_FOREGROUND,
        FOREGROUND
    }

    public static AppStatus getAppStatus() {
        AILog.d("invoke");
        AppStatus appStatus = AIBeaconActivityLifecycleCallbacks.sharedInstance().appStatus;
        AILog.d("appStatus = " + appStatus);
        return appStatus;
    }

    public static Activity getCurrentActivity() {
        AILog.d("invoke");
        Activity currentActivity = AIBeaconActivityLifecycleCallbacks.sharedInstance().currentActivity;
        AILog.d("currentActivity = " + currentActivity);
        return currentActivity;
    }

    // SDKのセットアップ
    @Availability(since = "1.4.0")
    public static void setup(Application application) {
        AILog.d("invoke");
        AILog.d("application = " + application);

        // Only the first context is kept; later calls leave it unchanged.
        if (applicationContext == null) {
            applicationContext = application.getApplicationContext();
        }

        // Every call registers the same callbacks object again, so calling setup more than once
        // makes the tracker count each activity start more than once.
        application.registerActivityLifecycleCallbacks(AIBeaconActivityLifecycleCallbacks.sharedInstance());

        AIBeaconManager.onCreateApplication(application.getApplicationContext());

        // レシーバーの登録
        IntentFilter intentFilter = new IntentFilter();
        // Bluetoothの状態変化イベントを受け取る設定を追加
        AILog.d("intentFilter: add BluetoothAdapter.ACTION_STATE_CHANGED action");
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // クラスをレシーバーへ追加
        AILog.d("register AIBeaconReceiver");
        // A new receiver is registered on each call and is not unregistered here.
        application.registerReceiver(new AIBeaconReceiver(), intentFilter);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AILog.d("invoke");

        setup(AIBeaconApplication.this);
    }

}

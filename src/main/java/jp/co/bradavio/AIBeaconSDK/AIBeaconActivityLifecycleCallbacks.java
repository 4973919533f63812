/*
 * Tracks whether the app is in the foreground by counting started activities, and reacts when that
 * count crosses zero. One eagerly created instance is registered by AIBeaconApplication.setup and
 * read through its getAppStatus and getCurrentActivity. When the count rises from 0 to 1 after the
 * first launch, it re-registers the service, restarts beacon scanning and restarts location
 * collection. When the count falls to 0, it stops scanning and restarts location collection.
 */
package jp.co.bradavio.AIBeaconSDK;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

final class AIBeaconActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private static AIBeaconActivityLifecycleCallbacks instance = new AIBeaconActivityLifecycleCallbacks();

    /**
     * Set on the first start, so the restarts below run only on later returns to the foreground.
     */
    private boolean isActivityStarted = false;

    /**
     * Counts activities between onStart and onStop. Moving between activities starts the new one
     * before stopping the old one, so the count briefly reaches 2 and the status becomes
     * FOREGROUND.
     */
    private int running = 0;

    AIBeaconApplication.AppStatus appStatus = AIBeaconApplication.AppStatus.BACKGROUND;

    Activity currentActivity = null;

    private AIBeaconActivityLifecycleCallbacks() {
        AILog.d("this = " + this);
    }

    static AIBeaconActivityLifecycleCallbacks sharedInstance() {
        AILog.d("instance = " + instance);
        return instance;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        AILog.d("activity = " + activity + ", bundle = " + savedInstanceState);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        running++;
        if (running == 1) {
            AILog.d("returned to foreground");
            // With a single activity, the status stays RETURNED_TO_FOREGROUND until a second
            // activity starts.
            appStatus = AIBeaconApplication.AppStatus.RETURNED_TO_FOREGROUND;
            if (!isActivityStarted) {
                AILog.d("is first time");
                isActivityStarted = true;
            } else {
                AIBeaconManager aiBeaconManager = AIBeaconManager.sharedInstance();
                AILog.d("AIBeaconManager.sharedInstance = " + aiBeaconManager);
                if (aiBeaconManager.isAutoServiceRegistrationEnabled) {
                    AILog.d("auto service registration is enabled");
                    aiBeaconManager.transferRegisterService();
                }
                // Scanning is restarted only when aiBeaconScanOperationType is 1.
                if (aiBeaconManager.aiBeaconScanOperationType == 1) {
                    AILog.d("restart AIBeacon scan");
                    aiBeaconManager.restartAiBeaconMonitoring();
                }
                AILocationManager.sharedInstance().restartCollectingLocationInformation();
            }
        } else if (1 < running) {
            appStatus = AIBeaconApplication.AppStatus.FOREGROUND;
        }
        AILog.d("running = " + running);
        // Set to the most recently started activity and not cleared on stop, so in the background
        // it can refer to a stopped activity.
        currentActivity = activity;
        AILog.d("currentActivity = " + currentActivity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AILog.d("activity = " + activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        AILog.d("activity = " + activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        running--;
        if (running == 0) {
            AILog.d("moved to background");
            appStatus = AIBeaconApplication.AppStatus.BACKGROUND;
            AIBeaconManager aiBeaconManager = AIBeaconManager.sharedInstance();
            AILog.d("AIBeaconManager.sharedInstance = " + aiBeaconManager);
            // The same operation-type check as on return decides whether scanning stops.
            if (aiBeaconManager.aiBeaconScanOperationType == 1) {
                AILog.d("stop AIBeacon scan");
                aiBeaconManager.stopAiBeaconDetection();
            }
            AILocationManager.sharedInstance().restartCollectingLocationInformation();
        }
        AILog.d("running = " + running);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        AILog.d("activity = " + activity + ", bundle = " + outState);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        AILog.d("activity = " + activity);
    }

}

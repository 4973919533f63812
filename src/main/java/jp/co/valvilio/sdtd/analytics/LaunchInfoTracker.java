/*
 * Keeps launch history in SharedPreferences and turns activity lifecycle callbacks into session
 * events. The constructor registers an ActivityTracker, reads the stored dates, version and launch
 * count, and decides whether this is a first launch or a version change. It then writes the
 * updated values back. ActivityTracker reads and clears the constructor's firstLaunch and
 * versionChanged flags when the first activity starts a session. It tracks a visit on every start
 * and ends the session once every started activity has stopped. The getters return the values read
 * before this launch's write, except that a missing version is replaced by the current one.
 */
package jp.co.valvilio.sdtd.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import java.util.Date;

/**
 * Uses an {@link android.content.SharedPreferences} file to persist tracking data
 * between application launches. This information indicates whether or not this is
 * the user's first launch, first launch after an update, etc.
 */
class LaunchInfoTracker {
    /**
     * Tag for the log line written when the package lookup in getVersionName fails.
     */
    private static final String logTag = "g";

    /**
     * Holds the keys used to track the persisted values.
     */
    enum LaunchInfoKey {
        INITIAL_LAUNCH_DATE("initialLaunchDate"),
        LAST_UPDATE_DATE("lastUpdateDate"),
        LAST_LAUNCH_DATE("lastLaunchDate"),
        LAST_VERSION("lastVersion"),
        LAST_VERSION_LAUNCHES("lastVersionLaunches");

        private final String key;

        LaunchInfoKey(String key) {
            this.key = key;
        }

        /**
         * The returned string is the SharedPreferences key, so changing a value would orphan data
         * stored by earlier launches.
         */
        @Override
        public final String toString() {
            return key;
        }
    }

    /**
     * Lifecycle callbacks that track sessions and emit the launch, visit
     * and session events.
     */
    final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

        /**
         * Alias for the enclosing tracker; the callbacks read and write its private fields
         * directly.
         */
        private LaunchInfoTracker launchInfo = LaunchInfoTracker.this;

        /**
         * Running totals for the whole process. A session is open while starts exceed stops.
         */
        private int startedCount = 0;
        private int stoppedCount = 0;

        /**
         * Compared to decide hasActiveActivity: true while some created activity has not yet been
         * destroyed.
         */
        private int createdCount = 0;
        private int destroyedCount = 0;

        private ActivityTracker() {
        }

        @Override
        public final void onActivityCreated(Activity activity, Bundle bundle) {
            createdCount++;
        }

        @Override
        public final void onActivityDestroyed(Activity activity) {
            destroyedCount++;
            launchInfo.hasActiveActivity = (createdCount > destroyedCount);
            if (!launchInfo.hasActiveActivity) {
                // all activities in the current process are destroyed
            }
        }

        @Override
        public final void onActivityPaused(Activity activity) {
            // do nothing
        }

        @Override
        public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            // do nothing
        }

        @Override
        public final void onActivityResumed(Activity activity) {
            launchInfo.currentActivity = activity;
        }

        @Override
        public final void onActivityStarted(Activity activity) {
            startedCount++;
            launchInfo.currentActivity = activity;

            // Runs only for the first start after no session was open. On a first launch after an
            // update it tracks init launch, install, update and launch events, in that order.
            if (!launchInfo.sessionStarted) {
                if (launchInfo.firstLaunch) {
                    Analytics.Event initLaunch = new Analytics.Event("_rem_init_launch", null);
                    Analytics.INSTANCE.track(initLaunch);

                    Analytics.Event install = new Analytics.Event("_rem_install", null);
                    Analytics.INSTANCE.track(install);

                    // Clearing the flags keeps later sessions in the same process from repeating
                    // the install and update events.
                    launchInfo.firstLaunch = false;
                }

                if (launchInfo.versionChanged) {
                    Analytics.Event update = new Analytics.Event("_rem_update", null);
                    Analytics.INSTANCE.track(update);
                    launchInfo.versionChanged = false;
                }

                Analytics.Event launch = new Analytics.Event("_rem_launch", null);
                Analytics.INSTANCE.track(launch);

                launchInfo.sessionStarted = true;
            }

            // Tracked on every start, including moves between activities inside one session.
            // Pending push tracking follows it.
            Analytics.Event visit = new Analytics.Event("_rem_visit", null);
            Analytics.INSTANCE.track(visit);
            Analytics.INSTANCE.trackPendingPush();
        }

        @Override
        public final void onActivityStopped(Activity activity) {
            stoppedCount++;
            // Example: start A (1 start, 0 stops), start B (2/0), stop A (2/1) keeps the session
            // open. Stop B (2/2) closes it and tracks end session, so the next start opens a new
            // session with a fresh launch event.
            launchInfo.sessionStarted = (startedCount > stoppedCount);
            if (!launchInfo.sessionStarted) {
                Analytics.Event endSession = new Analytics.Event("_rem_end_session", null);
                Analytics.INSTANCE.track(endSession);
            }

            // Android starts the next activity before stopping the previous one, so only the
            // stopped activity's own reference is cleared. This keeps the newer activity set by
            // onActivityStarted or onActivityResumed.
            if (launchInfo.currentActivity == activity) {
                launchInfo.currentActivity = null;
            }
        }
    }

    private boolean firstLaunch;
    private boolean versionChanged;
    private boolean sessionStarted;
    private boolean hasActiveActivity;

    private Context context;
    private Activity currentActivity;

    private Date initialLaunchDate;
    private Date lastUpdateDate;
    private Date lastLaunchDate;

    private String lastVersion;
    private int lastVersionLaunches = 0;

    public LaunchInfoTracker(Context context) {
        // The instance built here is registered with the application for lifecycle callbacks.
        ((Application) context.getApplicationContext())
                .registerActivityLifecycleCallbacks(new ActivityTracker());
        // Explicit starting state: no session is open and no activity has been seen yet.
        sessionStarted = false;
        hasActiveActivity = false;
        versionChanged = false;

        this.context = context;

        Date curDate = new Date();
        // Each date falls back to the very curDate object when its key was never stored.
        initialLaunchDate = readLaunchDate(LaunchInfoKey.INITIAL_LAUNCH_DATE, curDate);
        lastUpdateDate = readLaunchDate(LaunchInfoKey.LAST_UPDATE_DATE, curDate);
        lastLaunchDate = readLaunchDate(LaunchInfoKey.LAST_LAUNCH_DATE, curDate);
        lastVersion = getPrefs().getString(LaunchInfoKey.LAST_VERSION.toString(), null);
        lastVersionLaunches = getPrefs().getInt(LaunchInfoKey.LAST_VERSION_LAUNCHES.toString(), 0);

        SharedPreferences.Editor editor = getPrefs().edit();
        // An identity check, not a value check: it is true only when readLaunchDate returned
        // curDate itself because no initial date was stored, which marks a first launch.
        if (initialLaunchDate == curDate) {
            editor.putLong(LaunchInfoKey.INITIAL_LAUNCH_DATE.toString(),
                    curDate.getTime());
            firstLaunch = true;
        } else {
            firstLaunch = false;
        }

        final String currentVersion = getVersionName();
        // With no stored version, the current one is stored and also used for comparison, so a
        // first launch never counts as an update.
        if (lastVersion == null) {
            lastVersion = currentVersion;
            editor.putString(LaunchInfoKey.LAST_VERSION.toString(), lastVersion);
        }

        // getVersionName may return null, so lastVersion may be null here; two nulls count as equal.
        if (lastVersion == null ? currentVersion != null : !lastVersion.equals(currentVersion)) {
            // Example: stored "1.0", current "1.1" stores the new version and update date and
            // resets the launch count to 1. Equal versions increment it instead, for example 3 to
            // 4. The fields keep the old values.
            versionChanged = true;
            editor.putString(LaunchInfoKey.LAST_VERSION.toString(), currentVersion)
                    .putLong(LaunchInfoKey.LAST_UPDATE_DATE.toString(), curDate.getTime())
                    .putInt(LaunchInfoKey.LAST_VERSION_LAUNCHES.toString(), 1);
        } else {
            editor.putInt(LaunchInfoKey.LAST_VERSION_LAUNCHES.toString(),
                    lastVersionLaunches + 1);
        }
        // Written after the previous value was read, so getLastLaunchDate still reports the prior
        // launch.
        editor.putLong(LaunchInfoKey.LAST_LAUNCH_DATE.toString(), curDate.getTime());
        editor.apply();
    }

    /**
     * -1 marks a missing key. In that case the caller's own Date object is returned, which the
     * constructor relies on for its identity check.
     */
    private Date readLaunchDate(LaunchInfoKey key, Date dateIfDefault) {
        long date = getPrefs().getLong(key.toString(), -1L);
        if (date == -1L) {
            return dateIfDefault;
        } else {
            return new Date(date);
        }
    }

    /**
     * Returns null when the package manager cannot find this package; any other versionName is
     * returned as reported.
     */
    private String getVersionName() {
        try {
            final PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pi.versionName;
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            Log.e(logTag, "Package name not found: " + nameNotFoundException);
            return null;
        }
    }

    private SharedPreferences getPrefs() {
        return context.getSharedPreferences("com.rakuten.esd.sdk.analytics.launchInformation", Context.MODE_PRIVATE);
    }

    final Date getInitialLaunchDate() {
        return initialLaunchDate;
    }

    final Date getLastUpdateDate() {
        return lastUpdateDate;
    }

    final Date getLastLaunchDate() {
        return lastLaunchDate;
    }

    final String getLastVersion() {
        return lastVersion;
    }

    final int getLastVersionLaunches() {
        return lastVersionLaunches;
    }

    /**
     * Null before any activity has started, and after the current activity stops without a newer
     * one starting.
     */
    final Activity getActivity() {
        return currentActivity;
    }

    final boolean isSessionStarted() {
        return sessionStarted;
    }
}

/*
 * Keeps one process-wide analytics state in INSTANCE, which init fills with the event store,
 * launch tracker, device info, a random session id, the start time and the app version, then
 * registers the broadcast receiver and the tracker from AnalyticsManager. Events reach track from
 * Event.send, from ExternalEventReceiver or from trackPendingPush. track builds an EventInfo from
 * that state and from shared preferences and hands the pair to every registered tracker. Calling
 * track before init fails, because the fields it reads are still null.
 */
package jp.co.valvilio.sdtd.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.UUID;

import jp.co.valvilio.pointpartner.sms_auth.AnalyticsSession;
import jp.co.valvilio.sdtd.device.Logger;
import jp.co.valvilio.sdtd.deviceid.DeviceInformation;

/**
 * <div class="ja">
 *     アナリティクサービス<br>
 * </div>
 * <div class="en">
 *     This is a Analytics module<br>
 * </div>
 */
public class Analytics {
    private static final String TAG = "a";

    // PRIVATE
    private EventReceiver store;
    private DeviceInformation deviceInfo;
    private LaunchInfoTracker session;
    private Date startDate = null;
    /**
     * Empty until init stores a fresh random UUID here, so each init starts a new session id.
     */
    private String sessionId = "";
    private String appVersion = null;
    /**
     * Trackers offered each event; addTracker keeps at most one per concrete class.
     */
    private ArrayList<EventTracker> trackers = new ArrayList<>();

    public static final Analytics INSTANCE = new Analytics();

    /**
     * <div class="ja">
     * アプリ起動時の初期化を行う<br>
     * </div>
     * <div class="en">
     * Initializes the analytics.<br>
     * </div>
     *
     * @param context context used by the analytics components.
     * @param requestQueue request queue passed to the tracker.
     */
    public static void init(Context context, RequestQueue requestQueue) {
        // Each call replaces the collaborators, session id and start time, but the tracker list
        // persists across calls.
        INSTANCE.store = new EventReceiver(context);
        INSTANCE.session = new LaunchInfoTracker(context);
        INSTANCE.deviceInfo = new DeviceInformation(context);
        INSTANCE.sessionId = UUID.randomUUID().toString();
        INSTANCE.startDate = new Date();
        // Stays empty if the package lookup fails, so events then carry an empty app version
        // rather than null.
        String appVersion = "";
        try {
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error(INSTANCE.getClass(), "NameNotFoundException obtained while finding package! ", e);
        }
        INSTANCE.appVersion = appVersion;

        // The receiver registers itself with LocalBroadcastManager in its constructor, so no
        // reference is kept here.
        new ExternalEventReceiver(context);
        INSTANCE.addTracker(AnalyticsManager.initialize(context, requestQueue));
    }

    // METHODS
    private void addTracker(EventTracker tracker) throws IllegalArgumentException {
        // Duplicates are judged by runtime class, not equality: a second tracker of the same class
        // throws even if it is another instance, and the list is left unchanged.
        for (EventTracker foundTracker : trackers) {
            if (tracker.getClass().equals(foundTracker.getClass())) {
                throw new IllegalArgumentException("Tracker is already added.");
            }
        }
        trackers.add(tracker);
    }

    final LaunchInfoTracker getSession() {
        return session;
    }

    boolean trackingEnabled = false;
    @Deprecated
    public final void setTrackingEnabled(boolean isEnabled) {
        trackingEnabled = isEnabled;
    }

    /**
     * Sends a stored push payload, if any, as a _rem_push_notify event and then removes the
     * PUSH_NOTIFICATION preference.
     */
    final void trackPendingPush() {
        String pushData = store.getStoredPushNotification();
        if (pushData != null) {
            Gson gson = new Gson();
            // The payload must be a JSON object; Gson turns JSON numbers in an Object-valued map
            // into Double.
            Map<String, Object> properties = gson.fromJson(pushData, new TypeToken<Map<String, Object>>(){}.getType());

            // Tracking comes before removal, so track still sees the stored push and labels this
            // event's launch source as push.
            track(new Event("_rem_push_notify", properties));

            SharedPreferences preferences = store.getPreferences();
            preferences.edit().remove(EventReceiver.PreferenceKey.PUSH_NOTIFICATION.toString()).apply();
        }
    }

    AnalyticsSession smsAuthTracker = null;
    AnalyticsSession smsAuthObserver = null;

    /**
     * A named event with an optional data map; send routes it through the shared INSTANCE.
     */
    public static final class Event implements Serializable {
        /**
         * <div class="ja">
         * イベントを表す名前です。<br>
         * </div>
         */
        public String name;
        /**
         * <div class="ja">
         * イベントに付加されるデータです。<br>
         * イベントデータは必須ではありません。<br>
         * </div>
         */
        public Map<String, Object> data;

        public Event(String name, Map<String, Object> data) {
            this.name = name;
            this.data = data;
        }

        public final void send() {
            INSTANCE.track(this);
        }
    }

    /**
     * <div class="ja">
     * イベントに付加される情報です。<br>
     * </div>
     * <div class="en">
     * Information attached to each tracked event.<br>
     * </div>
     */
    public static class EventInfo {
        public enum LoginMethod {
            PASSWORD("password"),
            ONE_TAP_LOGIN("one_tap_login");

            LoginMethod(final String value) {
                this.value = value;
            }

            @Override
            public final String toString() {
                return value;
            }

            /**
             * Turns a stored preference string back into a constant; null or any unmatched string,
             * such as "PASSWORD" in upper case, yields null instead of throwing as valueOf would.
             */
            static LoginMethod fromValue(final String value) {
                if (value == null) {
                    return null;
                }
                switch (value) {
                    case "password":
                        return LoginMethod.PASSWORD;
                    case "one_tap_login":
                        return LoginMethod.ONE_TAP_LOGIN;
                    default:
                        return null;
                }
            }

            private final String value;
        }

        public enum LogoutMethod {
            SINGLE("single"),
            ALL("all");

            LogoutMethod(final String value) {
                this.value = value;
            }

            @Override
            public final String toString() {
                return value;
            }

            /**
             * Same lookup as LoginMethod.fromValue: only "single" and "all" match, anything else
             * gives null.
             */
            static LogoutMethod fromValue(final String value) {
                if (value == null) {
                    return null;
                }
                switch (value) {
                    case "single":
                        return LogoutMethod.SINGLE;
                    case "all":
                        return LogoutMethod.ALL;
                    default:
                        return null;
                }
            }

            private final String value;
        }

        public String deviceId;
        public Date sessionStart;
        public String sessionId;
        public String sdkVersion;
        public int sessionCount;
        public Date installTime;
        public Date lastUpdateTime;
        public Date firstLaunchTime;
        public String userId;
        public LoginMethod loginMethod;
        public LogoutMethod logoutMethod;
        public Activity activity;
        public String launchSource;
        public String appVersion;
    }

    /**
     * Builds a fresh EventInfo for each event from the init-time session fields, the launch
     * tracker and the preference store, then offers the event to every tracker.
     */
    final void track(Event event) {
        final EventInfo eventInfo = new EventInfo();
        eventInfo.deviceId = deviceInfo.getHashedDeviceId();
        eventInfo.sessionStart = startDate;
        eventInfo.sessionId = sessionId;
        eventInfo.appVersion = appVersion;
        eventInfo.sdkVersion = session.getLastVersion();
        eventInfo.sessionCount = session.getLastVersionLaunches();
        eventInfo.installTime = session.getInitialLaunchDate();
        eventInfo.lastUpdateTime = session.getLastLaunchDate();
        eventInfo.firstLaunchTime = session.getLastUpdateDate();
        final boolean isLoggedIn = store.getPreferences()
                .getBoolean(EventReceiver.PreferenceKey.IS_LOGGED_IN.toString(), false);
        eventInfo.userId = store.getPreferences()
                .getString(EventReceiver.PreferenceKey.USER_ID.toString(), null);
        eventInfo.loginMethod = EventInfo.LoginMethod.fromValue(
                store.getPreferences()
                        .getString(EventReceiver.PreferenceKey.LOGIN_METHOD.toString(), null));
        eventInfo.logoutMethod = EventInfo.LogoutMethod.fromValue(
                store.getPreferences()
                        .getString(EventReceiver.PreferenceKey.LOGOUT_METHOD.toString(), null));
        eventInfo.activity = session.getActivity();
        // Any stored push marks the launch as push, which takes priority over the intent check.
        final boolean isPushLaunch = this.store.getStoredPushNotification() != null;
        final boolean isExternalIntent = eventInfo.activity != null
                && eventInfo.activity.getIntent() != null
                && Intent.ACTION_MAIN.equals(eventInfo.activity.getIntent().getAction());
        // For example, with no stored push and an activity whose intent action is ACTION_MAIN this
        // gives external; a null activity, a null intent or any other action gives internal.
        eventInfo.launchSource = isPushLaunch ? "push" : isExternalIntent ? "external" : "internal";

        boolean isProcessed = false;
        for (EventTracker tracker : trackers) {
            // The non-short-circuit |= calls every tracker even after one has reported the event
            // as handled.
            isProcessed |= tracker.track(event, eventInfo);
        }

        // The warning appears only when all trackers return false, including when none are
        // registered.
        if (!isProcessed) {
            Log.w(TAG, "No tracker processed event: " + event.name);
        }
    }
}

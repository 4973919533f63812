/*
 * Turns in-process local broadcasts into analytics events and stored user state. The constructor
 * registers the receiver with LocalBroadcastManager for every action string in ActionType except
 * KEY_EASY_ID. onReceive maps the incoming action back to its constant with fromAction and then
 * switches on it. Login, logout and easy-ID broadcasts write to a private SharedPreferences file
 * through one editor opened per broadcast. The discover, card-info and content-push actions each
 * become an Analytics.Event passed to Analytics.INSTANCE.track, with details copied from intent
 * extras. A push notification is reduced to a tracking id, which is either tracked at once or
 * saved as JSON for getStoredPushNotification to return later.
 */
package jp.co.valvilio.sdtd.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * Constructing an instance is what subscribes it. Building two instances registers two receivers,
 * so each broadcast would then be handled, and tracked, twice.
 */
class EventReceiver extends BroadcastReceiver {
    /**
     * Used only when the SHA-256 algorithm cannot be found.
     */
    private static final String LOG_TAG = "e";

    /**
     * Kept from the constructor and used both for registration and for every preference read and
     * write. The context parameter of onReceive is not used.
     */
    private Context context;

    /**
     * Groups the action constants; toString yields the lower-case label given to each constant.
     */
    enum ActionCategory {
        USER("user"),
        PUSH("push"),
        DISCOVER("discover"),
        CARDINFO("cardinfo"),
        CONTENT_PUSH("contentpush");

        private final String name;

        ActionCategory(String name) {
            this.name = name;
        }

        @Override
        public final String toString() {
            return name;
        }
    }

    /**
     * Each constant holds the broadcast action string that toString returns, and that same string
     * is registered in the filter and matched by fromAction. KEY_EASY_ID is different: its string
     * is the name of the intent extra read for ACTION_EASY_ID, not an action, so it is neither
     * registered nor returned by fromAction.
     */
    enum ActionType {
        ACTION_APP_LOGIN("com.rakuten.esd.sdk.events.user.login", ActionCategory.USER),
        ACTION_APP_LOGOUT("com.rakuten.esd.sdk.events.user.logout", ActionCategory.USER),

        //easyId
        ACTION_EASY_ID("com.rakuten.esd.sdk.events.user.easyid", ActionCategory.USER),
        ACTION_PUSH_NOTIFY("com.rakuten.esd.sdk.events.push.notify", ActionCategory.PUSH),
        KEY_EASY_ID("easyid", ActionCategory.USER),


        //Discover events
        ACTION_DISCOVER_VISIT_PREVIEW("com.rakuten.esd.sdk.events.discover.visitpreview", ActionCategory.DISCOVER),
        ACTION_DISCOVER_REDIRECT_PREVIEW("com.rakuten.esd.sdk.events.discover.redirectpreview", ActionCategory.DISCOVER),
        ACTION_DISCOVER_SHOWMORE_PREVIEW("com.rakuten.esd.sdk.events.discover.showmorepreview", ActionCategory.DISCOVER),
        ACTION_DISCOVER_TAP_PREVIEW("com.rakuten.esd.sdk.events.discover.tappreview", ActionCategory.DISCOVER),
        ACTION_DISCOVER_VISIT_PAGE("com.rakuten.esd.sdk.events.discover.visitpage", ActionCategory.DISCOVER),
        ACTION_DISCOVER_REDIRECT_PAGE("com.rakuten.esd.sdk.events.discover.redirectpage", ActionCategory.DISCOVER),
        ACTION_DISCOVER_TAP_PAGE("com.rakuten.esd.sdk.events.discover.tappage", ActionCategory.DISCOVER),

        //Card Info
        ACTION_CARDINFO_CARD_NUMBER_SCAN_SUCCESS("com.rakuten.esd.sdk.events.cardinfo.number.scanned", ActionCategory.CARDINFO),
        ACTION_CARDINFO_CARD_NUMBER_SCAN_FAILED("com.rakuten.esd.sdk.events.cardinfo.number.scan.failed", ActionCategory.CARDINFO),
        ACTION_CARDINFO_USER_MANUAL_ENTRY("com.rakuten.esd.sdk.events.cardinfo.scanui.user.manual", ActionCategory.CARDINFO),
        ACTION_CARDINFO_SESSION_END("com.rakuten.esd.sdk.events.cardinfo.session.end", ActionCategory.CARDINFO),
        ACTION_CARDINFO_USER_SCAN_START("com.rakuten.esd.sdk.events.cardinfo.scanui.user.scan", ActionCategory.CARDINFO),
        ACTION_CARDINFO_CARD_TYPE_IDENTIFICATION_SUCCESS("com.rakuten.esd.sdk.events.cardinfo.cardtype.identified", ActionCategory.CARDINFO),
        ACTION_CARDINFO_CARD_TYPE_IDENTIFICATION_FAILED("com.rakuten.esd.sdk.events.cardinfo.cardtype.identify.failed", ActionCategory.CARDINFO),
        ACTION_CARDINFO_CARD_EXPIRY_SCAN_SUCCESS("com.rakuten.esd.sdk.events.cardinfo.expiry.scanned", ActionCategory.CARDINFO),
        ACTION_CARDINFO_CARD_EXPIRY_SCAN_FAILED("com.rakuten.esd.sdk.events.cardinfo.expiry.scan.failed", ActionCategory.CARDINFO),
        ACTION_CARDINFO_CARD_TYPE_MODIFIED("com.rakuten.esd.sdk.events.cardinfo.cardtype.modified", ActionCategory.CARDINFO),
        ACTION_CARDINFO_CARD_NUMBER_MODIFIED("com.rakuten.esd.sdk.events.cardinfo.number.modified", ActionCategory.CARDINFO),
        ACTION_CARDINFO_CARD_EXPIRY_MODIFIED("com.rakuten.esd.sdk.events.cardinfo.expiry.modified", ActionCategory.CARDINFO),

        //ContentPush Events
        ACTION_CONTENTPUSH_PAGE_LOAD("com.rakuten.esd.sdk.events.contentpush.pageload", ActionCategory.CONTENT_PUSH)
        ;

        private final String action;

        ActionType(String action, ActionCategory category) {
            this.action = action;
        }

        /**
         * Reverses toString with a literal switch. A new constant must therefore be added here, to
         * the filter in the constructor and to onReceive, or its broadcasts are dropped. Any other
         * string yields null, which onReceive treats as a broadcast to ignore; for example the
         * push.notify string returns ACTION_PUSH_NOTIFY.
         */
        public static ActionType fromAction(String action) {
            switch (action) {
                case "com.rakuten.esd.sdk.events.user.login":
                    return ACTION_APP_LOGIN;
                case "com.rakuten.esd.sdk.events.user.logout":
                    return ACTION_APP_LOGOUT;
                case "com.rakuten.esd.sdk.events.user.easyid":
                    return ACTION_EASY_ID;
                case "com.rakuten.esd.sdk.events.push.notify":
                    return ACTION_PUSH_NOTIFY;
                case "com.rakuten.esd.sdk.events.discover.visitpreview":
                    return ACTION_DISCOVER_VISIT_PREVIEW;
                case "com.rakuten.esd.sdk.events.discover.redirectpreview":
                    return ACTION_DISCOVER_REDIRECT_PREVIEW;
                case "com.rakuten.esd.sdk.events.discover.showmorepreview":
                    return ACTION_DISCOVER_SHOWMORE_PREVIEW;
                case "com.rakuten.esd.sdk.events.discover.tappreview":
                    return ACTION_DISCOVER_TAP_PREVIEW;
                case "com.rakuten.esd.sdk.events.discover.visitpage":
                    return ACTION_DISCOVER_VISIT_PAGE;
                case "com.rakuten.esd.sdk.events.discover.redirectpage":
                    return ACTION_DISCOVER_REDIRECT_PAGE;
                case "com.rakuten.esd.sdk.events.discover.tappage":
                    return ACTION_DISCOVER_TAP_PAGE;
                case "com.rakuten.esd.sdk.events.cardinfo.number.scanned":
                    return ACTION_CARDINFO_CARD_NUMBER_SCAN_SUCCESS;
                case "com.rakuten.esd.sdk.events.cardinfo.number.scan.failed":
                    return ACTION_CARDINFO_CARD_NUMBER_SCAN_FAILED;
                case "com.rakuten.esd.sdk.events.cardinfo.scanui.user.manual":
                    return ACTION_CARDINFO_USER_MANUAL_ENTRY;
                case "com.rakuten.esd.sdk.events.cardinfo.session.end":
                    return ACTION_CARDINFO_SESSION_END;
                case "com.rakuten.esd.sdk.events.cardinfo.scanui.user.scan":
                    return ACTION_CARDINFO_USER_SCAN_START;
                case "com.rakuten.esd.sdk.events.cardinfo.cardtype.identified":
                    return ACTION_CARDINFO_CARD_TYPE_IDENTIFICATION_SUCCESS;
                case "com.rakuten.esd.sdk.events.cardinfo.cardtype.identify.failed":
                    return ACTION_CARDINFO_CARD_TYPE_IDENTIFICATION_FAILED;
                case "com.rakuten.esd.sdk.events.cardinfo.expiry.scanned":
                    return ACTION_CARDINFO_CARD_EXPIRY_SCAN_SUCCESS;
                case "com.rakuten.esd.sdk.events.cardinfo.expiry.scan.failed":
                    return ACTION_CARDINFO_CARD_EXPIRY_SCAN_FAILED;
                case "com.rakuten.esd.sdk.events.cardinfo.cardtype.modified":
                    return ACTION_CARDINFO_CARD_TYPE_MODIFIED;
                case "com.rakuten.esd.sdk.events.cardinfo.number.modified":
                    return ACTION_CARDINFO_CARD_NUMBER_MODIFIED;
                case "com.rakuten.esd.sdk.events.cardinfo.expiry.modified":
                    return ACTION_CARDINFO_CARD_EXPIRY_MODIFIED;
                case "com.rakuten.esd.sdk.events.contentpush.pageload":
                    return ACTION_CONTENTPUSH_PAGE_LOAD;
                default:
                    return null;
            }
        }

        /**
         * Returning the raw action string lets a constant be passed straight to addAction and
         * compared with the case labels in fromAction.
         */
        @Override
        public final String toString() {
            return action;
        }
    }

    /**
     * Keys inside the file opened by getPreferences. LOGIN_METHOD and LOGOUT_METHOD also serve as
     * the names of the intent extras their values are copied from.
     */
    enum PreferenceKey {
        IS_LOGGED_IN("isLoggedIn"),
        USER_ID("userId"),
        LOGIN_METHOD("loginMethod"),
        LOGOUT_METHOD("logoutMethod"),
        PUSH_NOTIFICATION("push_notification"),;

        private final String key;

        PreferenceKey(String key) {
            this.key = key;
        }

        @Override
        public final String toString() {
            return key;
        }
    }

    /**
     * Builds a filter listing every ActionType action except KEY_EASY_ID and registers this
     * receiver with the process-local manager. Only broadcasts sent through LocalBroadcastManager
     * inside the same app reach onReceive.
     */
    public EventReceiver(Context context) {
        this.context = context;

        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ActionType.ACTION_APP_LOGIN.toString());
        intentFilter.addAction(ActionType.ACTION_EASY_ID.toString());
        intentFilter.addAction(ActionType.ACTION_APP_LOGOUT.toString());
        intentFilter.addAction(ActionType.ACTION_PUSH_NOTIFY.toString());
        intentFilter.addAction(ActionType.ACTION_DISCOVER_VISIT_PREVIEW.toString());
        intentFilter.addAction(ActionType.ACTION_DISCOVER_REDIRECT_PREVIEW.toString());
        intentFilter.addAction(ActionType.ACTION_DISCOVER_SHOWMORE_PREVIEW.toString());
        intentFilter.addAction(ActionType.ACTION_DISCOVER_TAP_PREVIEW.toString());
        intentFilter.addAction(ActionType.ACTION_DISCOVER_VISIT_PAGE.toString());
        intentFilter.addAction(ActionType.ACTION_DISCOVER_REDIRECT_PAGE.toString());
        intentFilter.addAction(ActionType.ACTION_DISCOVER_TAP_PAGE.toString());
        intentFilter.addAction(ActionType.ACTION_CARDINFO_CARD_NUMBER_SCAN_SUCCESS.toString());
        intentFilter.addAction(ActionType.ACTION_CARDINFO_CARD_NUMBER_SCAN_FAILED.toString());
        intentFilter.addAction(ActionType.ACTION_CARDINFO_USER_MANUAL_ENTRY.toString());
        intentFilter.addAction(ActionType.ACTION_CARDINFO_SESSION_END.toString());
        intentFilter.addAction(ActionType.ACTION_CARDINFO_USER_SCAN_START.toString());
        intentFilter.addAction(ActionType.ACTION_CARDINFO_CARD_TYPE_IDENTIFICATION_SUCCESS.toString());
        intentFilter.addAction(ActionType.ACTION_CARDINFO_CARD_TYPE_IDENTIFICATION_FAILED.toString());
        intentFilter.addAction(ActionType.ACTION_CARDINFO_CARD_EXPIRY_SCAN_SUCCESS.toString());
        intentFilter.addAction(ActionType.ACTION_CARDINFO_CARD_EXPIRY_SCAN_FAILED.toString());
        intentFilter.addAction(ActionType.ACTION_CARDINFO_CARD_TYPE_MODIFIED.toString());
        intentFilter.addAction(ActionType.ACTION_CARDINFO_CARD_NUMBER_MODIFIED.toString());
        intentFilter.addAction(ActionType.ACTION_CARDINFO_CARD_EXPIRY_MODIFIED.toString());
        intentFilter.addAction(ActionType.ACTION_CONTENTPUSH_PAGE_LOAD.toString());

        LocalBroadcastManager.getInstance(this.context).registerReceiver(this, intentFilter);
    }

    /**
     * Returns the lower-case hex SHA-256 of str, always 64 characters, or null when str is null or
     * the algorithm is unavailable. getBytes() uses the platform default charset, so equal text
     * hashes equally only under the same default charset.
     */
    private static String sha256Hex (String str) {
        if(str == null) {
            return null;
        }

        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] byteArray = md.digest(str.getBytes());

            StringBuilder builder = new StringBuilder();

            for (byte b : byteArray) {
                // Masking with 0xff maps the signed byte into 0..255 before formatting. For
                // example, byte -1 becomes 255 and prints as ff, not ffffffff.
                String hex = Integer.toHexString(b & 0xff);
                // toHexString drops leading zeros, so one-digit results are padded: byte 10 gives
                // a, which is written as 0a, keeping every byte at two characters.
                if (hex.length() == 1) builder.append('0');
                builder.append(hex);
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // The failure is only logged here. The null return makes the push handler drop the
            // notification.
            Log.e(LOG_TAG, e.getMessage());
            return null;
        }
    }

    /**
     * Get access to our internal SharedPreferences store for externally sourced persistent information.
     * @return {@link SharedPreferences} object
     */
    final SharedPreferences getPreferences() {
        // MODE_PRIVATE limits the file to this app. Each call asks the context again instead of
        // caching, and every caller names the same file.
        return this.context.getSharedPreferences(
                "com.rakuten.esd.sdk.analytics.externalInformation",
                Context.MODE_PRIVATE
        );
    }

    /**
     * Returns the JSON saved by a push broadcast that arrived before a session started, such as
     * {"tracking_id":"rid:42"}, or null if none was saved. Reading does not clear it, and each new
     * save overwrites the same key, so only the latest one is kept.
     */
    final String getStoredPushNotification() {
        return getPreferences().getString(
                PreferenceKey.PUSH_NOTIFICATION.toString(),
                null
        );
    }

    /**
     * Runs once for each matched local broadcast. An editor is opened up front for every action,
     * but only the user and push cases write through it. The other cases never call apply, so they
     * change nothing.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        final ActionType action = ActionType.fromAction(intent.getAction());

        // Null means the action has no constant in fromAction. Returning here drops the broadcast
        // with no preference write and no tracking.
        if (action == null) {
            return;
        }

        final SharedPreferences.Editor preferences = this.getPreferences().edit();

        switch (action) {
            // A missing login-method extra stores null, which SharedPreferences treats as removing
            // the key.
            case ACTION_APP_LOGIN:
                preferences.putBoolean(PreferenceKey.IS_LOGGED_IN.toString(), true);
                preferences.putString(
                        PreferenceKey.LOGIN_METHOD.toString(),
                        intent.getStringExtra(PreferenceKey.LOGIN_METHOD.toString())
                );
                // apply is called before track. apply updates the in-memory preferences at once,
                // so anything that reads login state during tracking already sees the new values.
                preferences.apply();
                Analytics.INSTANCE.track(new Analytics.Event("_rem_login", null));
                break;
            case ACTION_APP_LOGOUT:
                preferences.putBoolean(PreferenceKey.IS_LOGGED_IN.toString(), false);
                // Putting null removes the user id and login method. A later login therefore has
                // no user id until a new easy-ID broadcast arrives, while the logout method stays
                // stored.
                preferences.putString(PreferenceKey.USER_ID.toString(), null);
                preferences.putString(PreferenceKey.LOGIN_METHOD.toString(), null);
                preferences.putString(
                        PreferenceKey.LOGOUT_METHOD.toString(),
                        intent.getStringExtra(PreferenceKey.LOGOUT_METHOD.toString())
                );
                preferences.apply();
                Analytics.INSTANCE.track(new Analytics.Event("_rem_logout", null));
                break;
            // Stores the id from the extra named by KEY_EASY_ID and tracks no event. If the extra
            // is missing, the stored id is removed.
            case ACTION_EASY_ID:
                preferences.putString(
                        PreferenceKey.USER_ID.toString(),
                        intent.getStringExtra(ActionType.KEY_EASY_ID.toString())
                );
                preferences.apply();
                break;
            case ACTION_PUSH_NOTIFY:
                // The first extra present, checked in the order rid, notification_id, message,
                // title, gives the tracking id with a prefix. For example, rid "42" gives
                // "rid:42". With neither rid nor notification_id present, the message is hashed
                // and the id is "msg:" followed by 64 hex digits.
                String trackingId = null;

                if (intent.hasExtra("rid")) {
                    trackingId = "rid:" + intent.getStringExtra("rid");
                } else if (intent.hasExtra("notification_id")) {
                    trackingId = "nid:" + intent.getStringExtra("notification_id");
                } else if (intent.hasExtra("message")) {
                    final String messageDigest = sha256Hex(intent.getStringExtra("message"));
                    if (messageDigest != null) {
                        trackingId = "msg:" + messageDigest;
                    }
                } else {
                    // Title is used only when none of the other three extras is present. It gets
                    // the same msg: prefix as message, so the two hashes cannot be told apart. A
                    // missing title hashes to null and the notification is dropped.
                    final String titleDigest = sha256Hex(intent.getStringExtra("title"));
                    if (titleDigest != null) {
                        trackingId = "msg:" + titleDigest;
                    }
                }

                // Returning here leaves the editor unapplied, so a notification with no usable id
                // is neither tracked nor stored.
                if (trackingId == null) {
                    return;
                }

                // A one-entry map that serves both as the event details and as the stored JSON.
                Map<String, Object> map = new HashMap<>();
                map.put("tracking_id", trackingId);

                // Send right away when possible, otherwise keep it for later
                if (Analytics.INSTANCE.getSession().isSessionStarted()) {
                    // Tracked directly; any notification stored earlier is left in place.
                    Analytics.Event eventPushNotify = new Analytics.Event(
                            "_rem_push_notify",
                            map
                    );
                    Analytics.INSTANCE.track(eventPushNotify);
                } else {
                    // Gson writes the map as a JSON object. Since the key is fixed, this replaces
                    // any earlier pending notification.
                    final Gson gson = new Gson();
                    preferences.putString(
                            PreferenceKey.PUSH_NOTIFICATION.toString(),
                            gson.toJson(map)
                    );
                    preferences.apply();
                }
                break;
            // Cases without details pass null as the event map. Cases that read extras always pass
            // a map, which is empty when none of the listed extras is present.
            case ACTION_DISCOVER_VISIT_PREVIEW:
                Analytics.INSTANCE.track(new Analytics.Event("_rem_discover_discoverpreview_visit", null));
                break;
            case ACTION_DISCOVER_REDIRECT_PREVIEW:
                // Extras are copied only when present, so an absent one is left out of the map
                // rather than stored as null.
                Map<String,Object> eventDetails7 = new HashMap<String,Object>();
                if(intent.hasExtra("prApp"))
                    eventDetails7.put("prApp", intent.getStringExtra("prApp"));
                if(intent.hasExtra("prStoreUrl"))
                    eventDetails7.put("prStoreUrl", intent.getStringExtra("prStoreUrl"));
                Analytics.INSTANCE.track(new Analytics.Event("_rem_discover_discoverpreview_redirect", eventDetails7));
                break;
            case ACTION_DISCOVER_SHOWMORE_PREVIEW:
                Analytics.INSTANCE.track(new Analytics.Event("_rem_discover_discoverpreview_showmore", null));
                break;
            case ACTION_DISCOVER_TAP_PREVIEW:
                Map<String,Object> eventDetails8 = new HashMap<String,Object>();
                if(intent.hasExtra("prApp"))
                    eventDetails8.put("prApp", intent.getStringExtra("prApp"));
                Analytics.INSTANCE.track(new Analytics.Event("_rem_discover_discoverpreview_tap", eventDetails8));
                break;
            case ACTION_DISCOVER_VISIT_PAGE:
                Analytics.INSTANCE.track(new Analytics.Event("_rem_discover_discoverpage_visit", null));
                break;
            case ACTION_DISCOVER_REDIRECT_PAGE:
                Map<String,Object> eventDetails10 = new HashMap<String,Object>();
                if(intent.hasExtra("prApp"))
                    eventDetails10.put("prApp", intent.getStringExtra("prApp"));
                if(intent.hasExtra("prStoreUrl"))
                    eventDetails10.put("prStoreUrl", intent.getStringExtra("prStoreUrl"));
                Analytics.INSTANCE.track(new Analytics.Event("_rem_discover_discoverpage_redirect", eventDetails10));
                break;
            case ACTION_DISCOVER_TAP_PAGE:
                Map<String,Object> eventDetails11 = new HashMap<String,Object>();
                if(intent.hasExtra("prApp"))
                    eventDetails11.put("prApp", intent.getStringExtra("prApp"));
                Analytics.INSTANCE.track(new Analytics.Event("_rem_discover_discoverpage_tap", eventDetails11));
                break;
            // None of the card-info events carries details except the session end.
            case ACTION_CARDINFO_CARD_NUMBER_SCAN_SUCCESS:
                Analytics.INSTANCE.track(new Analytics.Event("_rem_cardinfo_confirmui_ccnumber_scansuccess", null));
                break;
            case ACTION_CARDINFO_CARD_NUMBER_SCAN_FAILED:
                Analytics.INSTANCE.track(new Analytics.Event("_rem_cardinfo_confirmui_ccnumber_scanfailed", null));
                break;
            case ACTION_CARDINFO_USER_MANUAL_ENTRY:
                Analytics.INSTANCE.track(new Analytics.Event("_rem_cardinfo_scanui_manual", null));
                break;
            // The session-end action is the only card-info case that forwards an extra.
            case ACTION_CARDINFO_SESSION_END:
                Map<String,Object> eventDetails15 = new HashMap<String,Object>();
                if(intent.hasExtra("card_info_end_key"))
                    eventDetails15.put("card_info_end_key", intent.getStringExtra("card_info_end_key"));
                Analytics.INSTANCE.track(new Analytics.Event("_rem_cardinfo_end", eventDetails15));
                break;
            case ACTION_CARDINFO_USER_SCAN_START:
                Analytics.INSTANCE.track(new Analytics.Event("_rem_cardinfo_scanui_scan", null));
                break;
            case ACTION_CARDINFO_CARD_TYPE_IDENTIFICATION_SUCCESS:
                Analytics.INSTANCE.track(new Analytics.Event("_rem_cardinfo_confirmui_cctype_identificationsuccess", null));
                break;
            case ACTION_CARDINFO_CARD_TYPE_IDENTIFICATION_FAILED:
                Analytics.INSTANCE.track(new Analytics.Event("_rem_cardinfo_confirmui_cctype_identificationfailed", null));
                break;
            case ACTION_CARDINFO_CARD_EXPIRY_SCAN_SUCCESS:
                Analytics.INSTANCE.track(new Analytics.Event("_rem_cardinfo_confirmui_ccexpiry_scansuccess", null));
                break;
            case ACTION_CARDINFO_CARD_EXPIRY_SCAN_FAILED:
                Analytics.INSTANCE.track(new Analytics.Event("_rem_cardinfo_confirmui_ccexpiry_scanfailed", null));
                break;
            case ACTION_CARDINFO_CARD_TYPE_MODIFIED:
                Analytics.INSTANCE.track(new Analytics.Event("_rem_cardinfo_confirmui_cctype_identificationincorrect", null));
                break;
            case ACTION_CARDINFO_CARD_NUMBER_MODIFIED:
                Analytics.INSTANCE.track(new Analytics.Event("_rem_cardinfo_confirmui_ccnumber_scanincorrect", null));
                break;
            case ACTION_CARDINFO_CARD_EXPIRY_MODIFIED:
                Analytics.INSTANCE.track(new Analytics.Event("_rem_cardinfo_confirmui_ccexpiry_scanincorrect", null));
                break;
            // Up to three extras are forwarded, each copied only if present.
            case ACTION_CONTENTPUSH_PAGE_LOAD:
                Map<String,Object> eventDetails21 = new HashMap<String,Object>();
                if(intent.hasExtra("page_url"))
                    eventDetails21.put("page_url", intent.getStringExtra("page_url"));
                if(intent.hasExtra("referrer_url"))
                    eventDetails21.put("referrer_url", intent.getStringExtra("referrer_url"));
                if(intent.hasExtra("load_type"))
                    eventDetails21.put("load_type", intent.getStringExtra("load_type"));
                Analytics.INSTANCE.track(new Analytics.Event("_rem_cp_page_load", eventDetails21));
                break;
            // Only KEY_EASY_ID lacks a case, and fromAction never returns it, so this branch does
            // nothing in practice.
            default:
                break;
        }
    }
}

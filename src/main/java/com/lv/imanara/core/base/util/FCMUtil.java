/*
 * Reads the push payload that a notification stores under INTENT_KEY in the launching intent,
 * cancels the matching notification and passes routing data to MAApplication. Marketing Cloud
 * pushes, detected by SFMCUtil, store their open-direct command and payload and stop there. Other
 * pushes need pushId, pushIdType and message all non-empty; they then send a "Start from Push
 * Notification" analytics event typed by pushIdType and store the command and payload. A separate
 * helper checks Play Services availability.
 */
package com.lv.imanara.core.base.util;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.lv.imanara.core.base.logic.MAApplication;
import com.lv.imanara.core.module.data.PushPayload;
import com.lv.imanara.custom.amplitude.AmplitudeEventData;
import com.lv.imanara.custom.amplitude.AmplitudeManager;
import com.lv.imanara.custom.amplitude.EventProperty;
import com.lv.imanara.custom.sfmc.SFMCUtil;

public class FCMUtil {
    // FCMについて
    public static final String INTENT_KEY = "this_is_FCM_key";
    public static final String MAIN_CONTENT = "message";
    public static final String SOUND_MODE = "sound";
    public static final String FCM_COMMAND = "cmd_trans";
    public static final String IMAGE_URL = "image_url";
    public static final String SFMC_TITLE = "title";
    private static final String PUSH_ID = "push_id";
    private static final String PUSH_ID_TYPE = "push_id_type";
    public static final String SFMC_TEXT = "alert";
    public static final String SFMC_SID = "_sid";
    public static final String SFMC_OPEN_DIRECT= "_od";
    /**
     * Same key as SFMC_TITLE; both read "title".
     */
    public static final String PUSH_TITLE = "title";


    /**
     * Returns true only for ConnectionResult.SUCCESS; any Throwable from the check, such as the
     * library missing at runtime, gives false.
     */
    public static boolean isGooglePlayServicesAvailable(Context context) {
        boolean result = false;
        try {
            GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
            result = (ConnectionResult.SUCCESS == availability.isGooglePlayServicesAvailable(context));
        } catch (Throwable e) {
            // 判定できない場合は利用不可として扱う
        }

        return result;
    }

    /**
     * 通知から起動されたときのFCMメッセージを取り出し、遷移情報を設定する
     */
    public static void initFCMMessage(Activity activity){
        //FCMメッセージの中身を取得
        LogUtil.e("FCMメッセージの中身を取得する");
        // Without this extra nothing is cancelled or stored, so a normal launch leaves the
        // application state untouched.
        Bundle bundle = activity.getIntent().getBundleExtra(INTENT_KEY);

        if(bundle == null){
            return;
        }
        // 該当する通知を消す
        if(bundle.getBoolean("is_today_calendar_alert")) {
            // The today flag is checked first, so a bundle with both calendar flags set cancels
            // only the today notification id; bundles with neither flag cancel the third id.
            NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancel(22222);
        } else  if(bundle.getBoolean("is_tomorrow_calendar_alert")){
            NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancel(33333);
        } else {
            NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancel(11111);
        }

        //バンドルがあった
        String pushId = bundle.getString(PUSH_ID);
        String pushIdType = bundle.getString(PUSH_ID_TYPE);
        String message = bundle.getString(MAIN_CONTENT);
        String command = bundle.getString(FCM_COMMAND);

        LogUtil.d("initFCMMessage pushId: "+pushId);
        LogUtil.d("initFCMMessage pushIdType: "+pushIdType);
        LogUtil.d("initFCMMessage message: "+message);
        LogUtil.d("initFCMMessage command: "+command);


        //SFMCから呼ばれた場合、出すべき情報
        if (SFMCUtil.INSTANCE.isMarketingCloudPush(bundle)) {
            // These fields are read by the Marketing Cloud keys; the command stored on
            // MAApplication is the "_od" value.
            String openDirect = bundle.getString(SFMC_OPEN_DIRECT);
            String alert = bundle.getString(SFMC_TEXT);
            String title = bundle.getString(SFMC_TITLE);
            String sid = bundle.getString(SFMC_SID);

            ((MAApplication) activity.getApplicationContext()).setSchemeCommand(openDirect);
            // The argument order here is title, sid, alert, openDirect, unlike the later call,
            // which passes id, type, message, command; this branch returns before any analytics
            // event.
            PushPayload payload = new PushPayload(title, sid, alert, openDirect);
            ((MAApplication) activity.getApplicationContext()).setPushPayload(payload);
            return;
        }

        //pushIdがあって、pushIdTypeがあって、messageがある
        if (!TextUtils.isEmpty(pushId) && !TextUtils.isEmpty(pushIdType) && !TextUtils.isEmpty(message)) {
            // Push_ID is always set, and Type and Genre follow pushIdType. For example, "5" gives
            // general/coupon and "1" gives shop with no Genre, while an unlisted value such as "3"
            // sends Push_ID alone.
            EventProperty eventProperty = new EventProperty();
            eventProperty.addEventProperty("Push_ID", pushId);
            if ("1".equals(pushIdType)) {
                eventProperty.addEventProperty("Type", "shop");
            }
            if ("2".equals(pushIdType)) {
                eventProperty.addEventProperty("Type", "general");
                eventProperty.addEventProperty("Genre", "info");
            }
            if ("5".equals(pushIdType)) {
                eventProperty.addEventProperty("Type", "general");
                eventProperty.addEventProperty("Genre", "coupon");
            }
            if ("8".equals(pushIdType)) {
                eventProperty.addEventProperty("Type", "specific");
                eventProperty.addEventProperty("Genre", "info");
            }
            if ("9".equals(pushIdType)) {
                eventProperty.addEventProperty("Type", "specific");
                eventProperty.addEventProperty("Genre", "coupon");
            }
            if ("100".equals(pushIdType)) {
                eventProperty.addEventProperty("Type", "shop");
                eventProperty.addEventProperty("Genre", "coupon");
            }

            // Sent before the payload is stored; a push missing any of the three fields gets
            // neither the event nor a stored payload or command.
            AmplitudeManager.getInstance().sendEvent(new AmplitudeEventData("Start from Push Notification", eventProperty));

            //遷移すべき情報
            PushPayload payload = new PushPayload(pushId,pushIdType,message,command);

            ((MAApplication)activity.getApplicationContext()).setSchemeCommand(command);
            ((MAApplication)activity.getApplicationContext()).setPushPayload(payload);
        }
    }
}

package com.lv.imanara.module.eventlist;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.manager.PreferencesManager;
import com.lv.imanara.core.base.util.MADateTimeUtil;
import com.lv.imanara.core.base.util.NotificationHelper;
import com.lv.imanara.core.base.util.SharedPreferencesUtil;
import com.lv.imanara.core.module.data.ModuleSettingListItem;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * ゴミ回収カレンダーのアラート（当日・前日の通知）.
 * 有効な通知ごとに設定の時刻（未設定は既定の時刻）にアラームを設定し、鳴ったら回収日（モジュール設定 "garbage_calendar"）のうち
 * 通知するごみの種類のものを当日の通知（22222）・翌日の通知（33333）で知らせ、翌日の同じ時刻にアラームを設定し直す.
 */
public class AlertConditionUtil {
    /**
     * Default times are "HH:mm", the same format the settings screen saves and schedule() parses.
     */
    static final String DEFAULT_TODAY_TIME = "07:00";
    static final String DEFAULT_TOMORROW_TIME = "20:00";
    /**
     * Each number serves as both the alarm's request code and its notification id, keeping the two
     * alerts apart.
     */
    private static final int NOTIFICATION_ID_TODAY = 22222;
    private static final int NOTIFICATION_ID_TOMORROW = 33333;
    private static final String EXTRA_TOMORROW = "tomorrow";

    private AlertConditionUtil() {
    }

    /**
     * 有効な通知のアラームを設定する（無効な通知のアラームは取り消す）
     */
    public static void startPeriodicFetchForAlert(Context context) {
        // Both kinds are handled on every call, so a change to either setting reschedules or
        // cancels both alarms.
        schedule(context, false);
        schedule(context, true);
    }

    /**
     * 通知が有効なら次の通知時刻にアラームを設定する（正確なアラームが許されていなければ不正確なアラーム）
     */
    static void schedule(Context context, boolean tomorrow) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent operation = alarmIntent(context, tomorrow);
        String enableKey = tomorrow ? PreferencesManager.PREF_GARBAGE_CALENDAR_TOMORROW_NOTIFICATION_ENABLE : PreferencesManager.PREF_GARBAGE_CALENDAR_TODAY_NOTIFICATION_ENABLE;
        // Disabled: the alarm is cancelled through an equal PendingIntent (same request code and
        // target), and nothing else is done.
        if (!SharedPreferencesUtil.getBoolean(enableKey, false)) {
            alarmManager.cancel(operation);
            return;
        }
        // The stored time must be "HH:mm". Any other shape makes parseInt or the index throw.
        String[] time = (tomorrow
                ? SharedPreferencesUtil.getString(PreferencesManager.PREF_GARBAGE_CALENDAR_TOMORROW_NOTIFICATION_TIME, DEFAULT_TOMORROW_TIME)
                : SharedPreferencesUtil.getString(PreferencesManager.PREF_GARBAGE_CALENDAR_TODAY_NOTIFICATION_TIME, DEFAULT_TODAY_TIME)).split(":");
        DateTime now = MADateTimeUtil.nowJSTDateTime();
        // The next alarm is today at HH:mm:00.000. If that is not after now, it is tomorrow. For
        // example, at 07:30 a 07:00 setting gives 07:00 the next day.
        DateTime next = now.withTime(Integer.parseInt(time[0]), Integer.parseInt(time[1]), 0, 0);
        if (!next.isAfter(now)) {
            next = next.plusDays(1);
        }
        // Exact alarms are used below Android 12 or when permitted. Otherwise the inexact alarm
        // may fire late.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, next.getMillis(), operation);
        } else {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, next.getMillis(), operation);
        }
    }

    private static PendingIntent alarmIntent(Context context, boolean tomorrow) {
        Intent intent = new Intent(context, AlertReceiver.class).putExtra(EXTRA_TOMORROW, tomorrow);
        // Separate request codes keep the two PendingIntents distinct. FLAG_UPDATE_CURRENT
        // refreshes the extra, and FLAG_IMMUTABLE is required from Android 12.
        return PendingIntent.getBroadcast(context, tomorrow ? NOTIFICATION_ID_TOMORROW : NOTIFICATION_ID_TODAY, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * カレンダーにあるごみの種類
     */
    static Set<String> eventTypes() {
        // The set holds distinct type names in list order.
        Set<String> types = new LinkedHashSet<>();
        for (ModuleSettingListItem item : ModuleSettingManager.getList(CalendarActivity.LIST_NAME)) {
            types.add(item.getName());
        }
        return types;
    }

    /**
     * 通知するごみの種類（リストの name のカンマ区切り。未設定はすべて、空はなし）
     */
    static List<String> selectedEventTypes() {
        String ids = SharedPreferencesUtil.getString(PreferencesManager.PREF_GARBAGE_CALENDAR_SELECTED_ALERT_EVENT_IDS, null);
        if (ids == null) {
            return new ArrayList<>(eventTypes());
        }
        // The names are split on commas without trimming, so they must match list names exactly.
        return ids.isEmpty() ? new ArrayList<>() : Arrays.asList(ids.split(","));
    }

    /**
     * その日に通知するごみの種類の回収日があり、通知が有効なら通知する
     */
    static void notifyIfNeeded(Context context, DateTime day, String enableKey, String bundleKey, int notificationId) {
        if (!SharedPreferencesUtil.getBoolean(enableKey, false)) {
            return;
        }
        List<String> selected = selectedEventTypes();
        String date = MADateTimeUtil.convertToJSTyyyyMMdd(day);
        for (ModuleSettingListItem item : ModuleSettingManager.getList(CalendarActivity.LIST_NAME)) {
            // Item ids are yyyyMMdd dates. Only the first match is notified, so a day gives at
            // most one notification per kind.
            if (date.equals(item.getId()) && selected.contains(item.getName())) {
                Bundle fcm = new Bundle();
                fcm.putBoolean(bundleKey, true);
                fcm.putString("cmd_trans", "calendar");
                Intent intent = new Intent()
                        .putExtra("ALERT_TITLE", item.getName())
                        .putExtra("ALERT_DESCRIPTION", MADateTimeUtil.convertToJSTPresentationDateString(day))
                        .putExtra("this_is_FCM_key", fcm);
                NotificationHelper.showAlarmMessage(context, intent, notificationId, notificationId);
                return;
            }
        }
    }

    /**
     * 通知時刻のアラームを受けて通知し、翌日のアラームを設定する
     */
    public static class AlertReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean tomorrow = intent.getBooleanExtra(EXTRA_TOMORROW, false);
            DateTime today = MADateTimeUtil.nowJSTDateTime();
            if (tomorrow) {
                // The "tomorrow" alert checks the next day's collections.
                notifyIfNeeded(context, today.plusDays(1),
                        PreferencesManager.PREF_GARBAGE_CALENDAR_TOMORROW_NOTIFICATION_ENABLE, "is_tomorrow_calendar_alert", NOTIFICATION_ID_TOMORROW);
            } else {
                notifyIfNeeded(context, today,
                        PreferencesManager.PREF_GARBAGE_CALENDAR_TODAY_NOTIFICATION_ENABLE, "is_today_calendar_alert", NOTIFICATION_ID_TODAY);
            }
            // The alarms are one-shot, so each firing schedules the next. Since the set time has
            // just passed, this lands on the following day.
            schedule(context, tomorrow);
        }
    }
}

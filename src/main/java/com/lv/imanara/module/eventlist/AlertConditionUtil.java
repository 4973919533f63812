package com.lv.imanara.module.eventlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.manager.PreferencesManager;
import com.lv.imanara.core.base.util.MADateTimeUtil;
import com.lv.imanara.core.base.util.NotificationHelper;
import com.lv.imanara.core.base.util.SharedPreferencesUtil;
import com.lv.imanara.core.module.data.ModuleSettingListItem;

import org.joda.time.DateTime;

import java.util.concurrent.TimeUnit;

/**
 * ゴミ回収カレンダーのアラート（当日・前日の通知）.
 * 1日1回の定期実行で回収日（モジュール設定 "garbage_calendar"）を調べ、
 * 当日の通知（22222）・翌日の通知（33333）が有効なら通知する.
 */
public class AlertConditionUtil {
    private static final String WORK_NAME = "GarbageCalendarAlert";
    private static final int NOTIFICATION_ID_TODAY = 22222;
    private static final int NOTIFICATION_ID_TOMORROW = 33333;

    private AlertConditionUtil() {
    }

    /**
     * 定期実行を始める（既に始まっていればそのまま）
     */
    public static void startPeriodicFetchForAlert(Context context) {
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(AlertWorker.class, 1, TimeUnit.DAYS).build();
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request);
    }

    /**
     * 定期実行を止める
     */
    public static void stopPeriodicFetchForAlert(Context context) {
        WorkManager.getInstance(context).cancelUniqueWork(WORK_NAME);
    }

    /**
     * その日の回収日があり、通知が有効なら通知する
     */
    static void notifyIfNeeded(Context context, DateTime day, String enableKey, String bundleKey, int notificationId) {
        if (!SharedPreferencesUtil.getBoolean(enableKey, false)) {
            return;
        }
        String date = MADateTimeUtil.convertToJSTyyyyMMdd(day);
        for (ModuleSettingListItem item : ModuleSettingManager.getList(CalendarActivity.LIST_NAME)) {
            if (date.equals(item.getId())) {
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

    public static class AlertWorker extends Worker {
        public AlertWorker(@NonNull Context context, @NonNull WorkerParameters params) {
            super(context, params);
        }

        @NonNull
        @Override
        public Result doWork() {
            DateTime today = MADateTimeUtil.nowJSTDateTime();
            notifyIfNeeded(getApplicationContext(), today,
                    PreferencesManager.PREF_GARBAGE_CALENDAR_TODAY_NOTIFICATION_ENABLE, "is_today_calendar_alert", NOTIFICATION_ID_TODAY);
            notifyIfNeeded(getApplicationContext(), today.plusDays(1),
                    PreferencesManager.PREF_GARBAGE_CALENDAR_TOMORROW_NOTIFICATION_ENABLE, "is_tomorrow_calendar_alert", NOTIFICATION_ID_TOMORROW);
            return Result.success();
        }
    }
}

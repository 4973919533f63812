/*
 * Listens for the exact-alarm permission change broadcast and, once the app may schedule exact
 * alarms, starts the periodic alert fetch again through AlertConditionUtil.
 */
package com.lv.imanara.module.eventlist

import android.app.AlarmManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.lv.imanara.core.base.util.LogUtil

internal class ScheduleExactAlarmPermissionStateChangedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        LogUtil.d(TAG, "onReceive")
        // The action and canScheduleExactAlarms() exist only from Android 12 (API 31), so older
        // versions do nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (intent?.action == "android.app.action.SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED") {
                // A null context or missing AlarmManager ends handling quietly.
                val am = context?.applicationContext?.getSystemService(Context.ALARM_SERVICE) as? AlarmManager ?: return
                if (am.canScheduleExactAlarms()) { // ✅ 権限が付与された場合
                    LogUtil.d(TAG, "canScheduleExactAlarms:true")
                    AlertConditionUtil.startPeriodicFetchForAlert(context.applicationContext)
                }
            }
        }
    }

    companion object {
        private val TAG: String = "ScheduleExactAlarmPermissionStateChangedReceiver"
    }
}

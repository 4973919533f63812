/*
 * Checks and requests Do Not Disturb policy access: the granted flag is read from the injected
 * NotificationManager, and launchSettings opens the system screen where the user can grant it.
 */
package com.github.calbenia.flutter_mute.data

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.provider.Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS

import com.github.calbenia.flutter_mute.domain.IntentManagerService

class IntentManagerServiceImpl(private val notificationManager: NotificationManager) :
    IntentManagerService {
    override fun isAccessGranted(): Boolean {
        return notificationManager.isNotificationPolicyAccessGranted
    }

    override fun launchSettings(context: Context) {
        val intent = Intent(ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS).apply {
            // Needed because the caller's Context may not be an Activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}

/*
 * Passes the one-time token from an update-login-id broadcast to the listener. Broadcasts with a
 * null intent or a missing or empty token are dropped without calling the listener.
 */
package com.lv.imanara.custom.member.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class UpdateLoginIdReceiver(private var listener: Listener?) : BroadcastReceiver() {
    companion object {
        const val ACTION = "ACTION_UPDATE_LOGIN_ID"
        const val INTENT_KEY_TOKEN = "INTENT_KEY_TOKEN"
    }

    interface Listener {
        fun onUpdateLoginId(oneTimeToken: String?)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        val oneTimeToken: String? = intent?.getStringExtra(INTENT_KEY_TOKEN)
        if (oneTimeToken.isNullOrEmpty()) {
            return
        }
        listener?.onUpdateLoginId(oneTimeToken)
    }
}

/*
 * Forwards the broadcast sent by MemberInfo.initialize to its listener and ignores the intent's
 * contents; with a null listener each broadcast is a no-op.
 */
package com.lv.imanara.custom.member.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * 会員情報初期化通知 受取
 */
class MemberInfoInitializeReceiver(private var listener: Listener?) : BroadcastReceiver() {
    companion object {
        const val ACTION = "ACTION_MEMBER_INFO_INITIALIZE"
    }

    interface Listener {
        fun onInitialize()
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        listener?.onInitialize()
    }
}

package com.github.calbenia.flutter_mute.domain

import android.content.Context

interface IntentManagerService {
    /**
     * This takes no context, while launchSettings needs one to start a screen.
     */
    fun isAccessGranted(): Boolean

    fun launchSettings(context: Context)
}

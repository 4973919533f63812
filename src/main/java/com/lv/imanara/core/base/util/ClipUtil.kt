/*
 * Builds a clipboard description whose extras mark the copied content as sensitive or not, with
 * one code path for Android 13 and newer and one for older releases.
 */
package com.lv.imanara.core.base.util

import android.content.ClipDescription
import android.os.Build
import android.os.PersistableBundle

object ClipUtil {
    @JvmStatic
    fun createClipDescription(label: String, mimeType: Array<String?>, isSecretData: Boolean): ClipDescription {
        val description = ClipDescription(label, mimeType)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            description.extras = PersistableBundle().apply {
                putBoolean(ClipDescription.EXTRA_IS_SENSITIVE, isSecretData)
            }
        } else {
            // Older releases get the same key written as a literal string.
            description.extras = PersistableBundle().apply {
                putBoolean("android.content.extra.IS_SENSITIVE", isSecretData)
            }
        }
        return description
    }
}

/*
 * Maps a server error list and HTTP response to a display string resource and a flag. Both methods
 * check the first error's code for 404001, then 503001, before falling back on the HTTP status.
 */
package com.lv.imanara.yume.api.renu.result

import android.content.Context

import com.dortalor.R

import retrofit.client.Response

abstract class ReNUErrorResult {
    abstract val errorMessages: List<ReNUError>?

    fun displayMessage(context: Context, response: Response?): Pair<String?, Boolean> {
        // A null list returns no message and false, regardless of status.
        errorMessages ?: return null to false
        hasErrorCode("404001").let {
            if (it) return context.getString(R.string.custom_yume_error_renu_404001) to true
        }
        hasErrorCode("503001").let {
            if (it) return context.getString(R.string.custom_yume_error_renu_503001) to true
        }
        // Other codes or an empty list give the generic message; the flag is true only for status
        // 401 or 403.
        return context.getString(R.string.custom_yume_error_server) to (response?.status in listOf(401, 403))
    }

    /**
     * Adds a category number: 3 for 404001, 2 for 503001, 4 for 400, 1 for 401/403, 5 otherwise,
     * -1 for a null list.
     */
    fun displayMessageExt(context: Context, response: Response?): Triple<String?, Boolean, Int> {
        errorMessages ?: return Triple(null, false, -1)
        hasErrorCode("404001")
                .let {
                    if (it) return Triple(
                        context.getString(R.string.custom_yume_error_renu_404001),
                        true,
                        3
                    )
                }
        hasErrorCode("503001").let {
            if (it) return Triple(
                context.getString(R.string.custom_yume_error_renu_503001),
                true,
                2
            )
        }

        // Codes win over status, so a 400 response whose first error is 503001 returns category 2.
        if (response?.status in listOf(400)) {
            return Triple(
                context.getString(R.string.custom_yume_error_server),
                false,
                4
            )
        }

        if (response?.status in listOf(401, 403)) {
            return Triple(
                context.getString(R.string.custom_yume_error_server),
                true,
                1
            )
        }
        return Triple(
            context.getString(R.string.custom_yume_error_server),
            false,
            5
        )
    }

    // Only the first error is checked; a missing or empty list matches no code.
    private fun hasErrorCode(reasonCode: String?): Boolean {
        // A null or empty code never matches.
        if (reasonCode.isNullOrEmpty()) return false
        return reasonCode == errorMessages?.firstOrNull()?.reasonCode
    }
}

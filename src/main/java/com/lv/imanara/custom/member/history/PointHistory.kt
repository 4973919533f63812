/*
 * Models one point-history entry and formats its stored date and time for display. Status pairs
 * each entry kind with a string and colour resource; displayDateTime joins both reformatted parts
 * with a space.
 */
package com.lv.imanara.custom.member.history

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.lv.imanara.core.base.util.MADateTimeUtil
import com.dortalor.R

data class PointHistory(var storeName: String?, var point: Int?, var date: String?, var time: String?, var status: Status, var reason: String?) {
    enum class Status(@StringRes val string: Int, @ColorRes val color: Int) {
        Use(R.string.custom_point_history_status_use, R.color.custom_main),
        Give(R.string.custom_point_history_status_give, R.color.custom_light_green)
    }

    fun displayDateTime(): String {
        // A missing part becomes empty, so with neither date nor time the result is one space.
        return String.format("%s %s", displayDate() ?: "", displayTime() ?: "")
    }

    private fun displayDate(): String? {
        if (date.isNullOrEmpty()) return null
        // Input is read as yyyyMMdd in JST and rewritten as yyyy.MM.dd.
        val dateTime = MADateTimeUtil.convertFromJSTString(date, "yyyyMMdd")
        return MADateTimeUtil.convertToJSTString(dateTime, "yyyy.MM.dd")
    }

    private fun displayTime(): String? {
        if (time.isNullOrEmpty()) return null
        val dateTime = MADateTimeUtil.convertFromJSTString(time, "HHmm")
        return MADateTimeUtil.convertToJSTString(dateTime, "HH:mm")
    }
}

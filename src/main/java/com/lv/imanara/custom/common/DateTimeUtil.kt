/*
 * Stateless date helpers on a companion object: the current time in JST from the NTP client,
 * countdown formatting as MM:SS, and a check for more than one day between two times.
 */
package com.lv.imanara.custom.common

import com.seldedex.lvntpclient.LvNtpClient
import com.lv.imanara.core.base.util.MADateTimeUtil
import org.joda.time.DateTime

class DateTimeUtil {
    companion object {
        fun getNowJSTDateTime(): DateTime? {
            return try {
                // Any exception from the NTP lookup or the zone conversion yields null, so callers
                // must handle a missing time.
                DateTime().withMillis(LvNtpClient.now()).withZone(MADateTimeUtil.DATE_TIME_ZONE_JST)
            } catch (e: Exception) {
                null
            }
        }
        
        fun getLimitTimeOut(millisUntilFinished: Long): String {
            var minute = "00"
            var second: String
            // Counts whole seconds and drops the leftover milliseconds; e.g. 125900 ms gives 125
            // s, which is formatted as 02:05.
            val timeOut = (millisUntilFinished / 1000).toInt()
            var tmp: Int = (timeOut % 60)
            second = when {
                tmp < 10 -> "0$tmp"
                tmp == 0 -> "00"
                else -> tmp.toString()
            }
            if (timeOut >= 60) {
                // Minutes wrap at 60 and hours are never shown: 3725 s gives 62 min, kept as 02,
                // so the result is 02:05.
                tmp = (timeOut / 60) % 60
                minute = when {
                    tmp < 10 -> "0$tmp"
                    tmp == 0 -> "00"
                    else -> tmp.toString()
                }
            }
            return "$minute:$second"
        }
        
        fun isAfterOneDay(date: DateTime, target: DateTime): Boolean {
            val dayMilliSecond: Long = 24 * 60 * 60 * 1000L
            // True only when date is strictly more than 24 hours after target; exactly one day
            // returns false.
            return (date.millis - target.millis) > dayMilliSecond
        }
    }
}

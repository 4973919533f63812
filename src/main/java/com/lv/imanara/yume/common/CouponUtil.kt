/*
 * Appends the current timestamp from MADateTimeUtil to a URL as its t query parameter.
 */
package com.lv.imanara.yume.common

import com.lv.imanara.core.base.util.MADateTimeUtil

class CouponUtil {
    companion object {
        fun addUrlParamTimeStamp(url: String?): String? {
            val timeStamp = MADateTimeUtil.convertToJSTyyyyMMddHH(MADateTimeUtil.nowJSTDateTime())
            // A null or empty URL, or an empty timestamp, returns the URL unchanged.
            return if (url.isNullOrEmpty() || timeStamp.isNullOrEmpty()) {
                url
            } else "$url?t=$timeStamp"
        }
    }
}

package com.seldedex.ma2.core.datetime

import android.app.Application
import java.util.Locale

/**
 * SDK が扱う日時文字列 (ISO_OFFSET_DATE_TIME) の操作. DatetimeProvider が委譲する.
 */
interface DatetimeUtil {
    fun initialize(application: Application)

    fun now(): String

    fun nowEpochMilli(): Long

    /**
     * Member extensions like this can only be called with a DatetimeUtil in scope, for example
     * inside with(...).
     */
    @Throws(NautilusDateTimeParseException::class)
    fun String.modifyDatetime(
        year: Int?,
        month: Int?,
        dayOfMonth: Int?,
        hour: Int?,
        minute: Int?,
        second: Int?,
        nanoSecond: Int?
    ): String

    @Throws(NautilusDateTimeParseException::class)
    fun isAfterNow(target: String, hour: Int?): Boolean

    @Throws(NautilusDateTimeParseException::class)
    fun String.isAfter(other: String): Boolean

    @Throws(NautilusDateTimeParseException::class)
    fun String.isBefore(other: String): Boolean

    @Throws(NautilusDateTimeParseException::class)
    fun String.isEqual(other: String): Boolean

    @Throws(NautilusDateTimeParseException::class)
    fun String.changeFormat(oldFormat: String?, newFormat: String, formatLocale: Locale, zoneId: String): String

    /**
     * Unlike the other parsing members, this declares no NautilusDateTimeParseException.
     */
    fun String.getEpochMilli(format: String, formatLocale: Locale): Long
}

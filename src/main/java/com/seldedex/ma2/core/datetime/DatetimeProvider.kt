/*
 * Gives the app one entry point for date-time helpers and forwards every call to a DatetimeUtil
 * chosen by initialize. initialize has to come first, because any other call reads the lateinit
 * util field and throws while it is unset. Each String extension enters with(util) so that the
 * util's own member extensions resolve, and it passes the original receiver on through a labelled
 * this. Most members are declared to throw NautilusDateTimeParseException for text that fails to
 * parse.
 */
package com.seldedex.ma2.core.datetime

import android.app.Application
import java.util.Locale

object DatetimeProvider {
    private lateinit var util: DatetimeUtil

    fun initialize(application: Application, datetimeUtil: DatetimeUtil) {
        // The util is initialized before it is stored, so if its initialize throws, util stays
        // unset.
        datetimeUtil.initialize(application)
        util = datetimeUtil
    }

    /**
     * @return 現在の時刻をISO_OFFSET_DATE_TIMEの形式で返す.
     */
    fun now(): String = util.now()

    fun nowEpochMilli(): Long = util.nowEpochMilli()

    /**
     * @receiver ISO_OFFSET_DATE_TIME形式の文字列
     * @param year 年
     * @param month 月 (1-12)
     * @param dayOfMonth 日 (1-31)
     * @param hour 時 (0-23)
     * @param minute 分 (0-59)
     * @param second 秒 (0-59)
     * @param nanoSecond ナノ秒 (0-999999999)
     * @return ISO_OFFSET_DATE_TIME形式の文字列
     */
    @Throws(NautilusDateTimeParseException::class)
    fun String.modifyDatetime(
        year: Int? = null,
        month: Int? = null,
        dayOfMonth: Int? = null,
        hour: Int? = null,
        minute: Int? = null,
        second: Int? = null,
        nanoSecond: Int? = null
    ): String = with(util) {
        // Inside with(util) a bare this means util, so the labelled receiver is what passes on the
        // string being modified.
        this@modifyDatetime.modifyDatetime(year, month, dayOfMonth, hour, minute, second, nanoSecond)
    }

    @Throws(NautilusDateTimeParseException::class)
    fun isAfterNow(target: String, hour: Int? = null): Boolean {
        return util.isAfterNow(target, hour)
    }

    /**
     * ISO_OFFSET_DATE_TIMEの文字列がotherより後であるか
     * @receiver 比較対象のISO_OFFSET_DATE_TIME形式の文字列
     * @param other 比較対象のISO_OFFSET_DATE_TIME形式の文字列
     * @return otherより後ならtrue
     */
    @Throws(NautilusDateTimeParseException::class)
    fun String.isAfter(other: String): Boolean {
        return with(util) { this@isAfter.isAfter(other) }
    }

    /**
     * ISO_OFFSET_DATE_TIMEの文字列がotherより前か
     * @receiver 比較対象のISO_OFFSET_DATE_TIME形式の文字列
     * @param other 比較対象のISO_OFFSET_DATE_TIME形式の文字列
     * @return otherより前ならtrue
     */
    @Throws(NautilusDateTimeParseException::class)
    fun String.isBefore(other: String): Boolean {
        return with(util) { this@isBefore.isBefore(other) }
    }

    /**
     * ISO_OFFSET_DATE_TIMEの文字列とotherが等しいか
     * @receiver 比較対象のISO_OFFSET_DATE_TIME形式の文字列
     * @param other 比較対象のISO_OFFSET_DATE_TIME形式の文字列
     * @return otherと等しければtrue
     */
    @Throws(NautilusDateTimeParseException::class)
    fun String.isEqual(other: String): Boolean {
        return with(util) { this@isEqual.isEqual(other) }
    }

    /**
     * With DatetimeUtilImplJava8, the zone is used only when the parsed text carries none and the
     * new format needs one.
     */
    @Throws(NautilusDateTimeParseException::class)
    fun String.changeFormat(
        oldFormat: String? = null,
        newFormat: String,
        formatLocale: Locale = Locale.JAPAN,
        zoneId: String = "Asia/Tokyo"
    ): String {
        return with(util) { this@changeFormat.changeFormat(oldFormat, newFormat, formatLocale, zoneId) }
    }

    fun String.getEpochMilli(
        format: String,
        formatLocale: Locale
    ): Long = with(util) { this@getEpochMilli.getEpochMilli(format, formatLocale) }

    /**
     * Builds a NautilusZonedDateTime straight from the string instead of forwarding to util.
     */
    @Throws(NautilusDateTimeParseException::class)
    fun String.convertNautilusZonedDateTime() = NautilusZonedDateTime(this)
}

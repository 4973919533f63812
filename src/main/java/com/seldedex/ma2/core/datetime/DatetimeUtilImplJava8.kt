/*
 * Implements DatetimeUtil on java.time and treats strings as ISO offset date-times unless a
 * pattern is given. Most members run their work inside catchParseException, while getEpochMilli
 * catches parse errors itself and returns 0. modifyDatetime and isAfterNow rebuild a parsed
 * ZonedDateTime field by field. changeFormat falls back from zoned date-time to local date-time to
 * local date until the text parses.
 */
package com.seldedex.ma2.core.datetime

import android.app.Application
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.temporal.UnsupportedTemporalTypeException
import java.util.Locale

object DatetimeUtilImplJava8 : DatetimeUtil {
    override fun initialize(application: Application) {
        return Unit
    }

    /**
     * Uses the system default zone, and the text keeps only its offset, such as +09:00, with no
     * region id.
     */
    override fun now(): String = DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(ZonedDateTime.now())

    override fun nowEpochMilli(): Long = ZonedDateTime.now().toInstant().toEpochMilli()

    @Throws(NautilusDateTimeParseException::class)
    override fun String.modifyDatetime(
        year: Int?,
        month: Int?,
        dayOfMonth: Int?,
        hour: Int?,
        minute: Int?,
        second: Int?,
        nanoSecond: Int?
    ): String = catchParseException {
        // Steps run in order, and each null argument leaves the value unchanged. withMonth clamps
        // an invalid day, so month 4 on day 31 gives day 30; dayOfMonth is then applied to the new
        // month.
        ZonedDateTime.parse(this@modifyDatetime).run {
            year?.let { withYear(it) } ?: this
        }.run {
            month?.let { withMonth(it) } ?: this
        }.run {
            dayOfMonth?.let { withDayOfMonth(it) } ?: this
        }.run {
            // Hour is added rather than set, so it may exceed 23: hour 25 on a time of 10:30 gives
            // 01:30 on the next day, with minutes kept unless minute is given.
            hour?.let { withHour(0).plusHours(it.toLong()) } ?: this
        }.run {
            minute?.let { withMinute(it) } ?: this
        }.run {
            second?.let { withSecond(it) } ?: this
        }.run {
            nanoSecond?.let { withNano(it) } ?: this
        }.run {
            DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(this)
        }
    }

    @Throws(NautilusDateTimeParseException::class)
    override fun isAfterNow(target: String, hour: Int?): Boolean = catchParseException {
        val now = ZonedDateTime.now()
        if (hour == null) ZonedDateTime.parse(target) else {
            // Only negative hours are rejected. Hours above 23 carry into the following days.
            if (hour !in 0..Int.MAX_VALUE) throw NautilusDateTimeParseException("hourが範囲外")
            ZonedDateTime.parse(target).run {
                // Yields the start of the hour after the given one: hour 25 on a target at 10:45
                // gives 01:45, then the next day, then 02:45, then 02:00.
                withHour(hour % 24).plusDays((hour / 24).toLong()).plusHours(1).withMinute(0).withSecond(0).withNano(0)
            }
        }.isAfter(now)
    }

    @Throws(NautilusDateTimeParseException::class)
    override fun String.isAfter(other: String): Boolean = catchParseException {
        ZonedDateTime.parse(this@isAfter).isAfter(ZonedDateTime.parse(other))
    }

    @Throws(NautilusDateTimeParseException::class)
    override fun String.isBefore(other: String): Boolean = catchParseException {
        ZonedDateTime.parse(this@isBefore).isBefore(ZonedDateTime.parse(other))
    }

    @Throws(NautilusDateTimeParseException::class)
    override fun String.isEqual(other: String): Boolean = catchParseException {
        // Compares instants, so the same moment written with different offsets counts as equal.
        ZonedDateTime.parse(this@isEqual).isEqual(ZonedDateTime.parse(other))
    }

    @Throws(NautilusDateTimeParseException::class)
    override fun String.changeFormat(
        oldFormat: String?,
        newFormat: String,
        formatLocale: Locale,
        zoneId: String
    ): String = catchParseException {
        val text = this@changeFormat
        // Each parse failure drops to a type with fewer fields, and a LocalDate that still fails
        // to parse is not caught here.
        try {
            if (oldFormat == null) ZonedDateTime.parse(text)
            else ZonedDateTime.parse(text, DateTimeFormatter.ofPattern(oldFormat).withLocale(formatLocale))
        } catch (e: DateTimeParseException) {
            val localDateTime = try {
                if (oldFormat == null) LocalDateTime.parse(text)
                else LocalDateTime.parse(text, DateTimeFormatter.ofPattern(oldFormat).withLocale(formatLocale))
            } catch (e1: DateTimeParseException) {
                val localDate = if (oldFormat == null) LocalDate.parse(text)
                else LocalDate.parse(text, DateTimeFormatter.ofPattern(oldFormat).withLocale(formatLocale))

                try {
                    // Formatting a LocalDate with a pattern that needs a time or zone throws
                    // UnsupportedTemporalTypeException, which triggers the retry below.
                    return@catchParseException localDate.format(DateTimeFormatter.ofPattern(newFormat, formatLocale))
                } catch (e2: UnsupportedTemporalTypeException) {
                    // LocalDate→LocalDateTime(時刻:00:00)→ZonedDateTime
                    return@catchParseException runCatching {
                        localDate.atStartOfDay(ZoneId.of(zoneId))
                            .format(DateTimeFormatter.ofPattern(newFormat, formatLocale))
                    }.getOrElse {
                        // Reached if zoneId is not a valid zone or the zoned value still cannot be
                        // formatted, and then uses midnight with no zone.
                        localDate.atStartOfDay()
                            .format(DateTimeFormatter.ofPattern(newFormat, formatLocale))
                    }
                }
            }

            // The fallback branches return from the lambda directly, so the format call after the
            // outer try applies only when ZonedDateTime parsing succeeded.
            return@catchParseException try {
                localDateTime.format(DateTimeFormatter.ofPattern(newFormat, formatLocale))
            } catch (e1: UnsupportedTemporalTypeException) {
                // LocalDateTime→ZonedDateTime
                localDateTime.atZone(ZoneId.of(zoneId))
                    .format(DateTimeFormatter.ofPattern(newFormat, formatLocale))
            }
        }.format(DateTimeFormatter.ofPattern(newFormat, formatLocale))
    }

    override fun String.getEpochMilli(format: String, formatLocale: Locale): Long = try {
        // The pattern must yield a zone or offset, or ZonedDateTime.parse fails and the result is
        // 0, the same value as the epoch itself.
        ZonedDateTime.parse(this, DateTimeFormatter.ofPattern(format).withLocale(formatLocale)).toInstant().toEpochMilli()
    } catch (e: DateTimeParseException) {
        0L
    }
}

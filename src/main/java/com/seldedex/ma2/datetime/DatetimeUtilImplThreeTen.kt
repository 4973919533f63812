/*
 * Implements DatetimeUtil with ThreeTen backport types, treating date-times as ISO-8601 strings
 * with an offset, such as a date followed by T10:15:30+09:00. The comparison and modify methods
 * parse their inputs with ZonedDateTime's ISO parser and work on the parsed instant. now and
 * modifyDatetime format back with ISO_OFFSET_DATE_TIME, so their output feeds straight into the
 * comparisons. Parse failures are rethrown as NautilusDateTimeParseException, except in
 * getEpochMilli, which returns 0. initialize must run first, because AndroidThreeTen.init loads
 * the zone rules that now and zone lookups need.
 */
package com.seldedex.ma2.datetime

import android.app.Application

import com.jakewharton.threetenabp.AndroidThreeTen
import com.seldedex.ma2.core.datetime.DatetimeUtil
import com.seldedex.ma2.core.datetime.NautilusDateTimeParseException

import java.util.Locale

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import org.threeten.bp.temporal.UnsupportedTemporalTypeException

internal object DatetimeUtilImplThreeTen : DatetimeUtil {

    override fun initialize(application: Application) {
        AndroidThreeTen.init(application)
    }

    override fun now(): String {
        // Uses the system default zone, so the offset in the text is the device's current offset.
        return ZonedDateTime.now().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    }

    override fun nowEpochMilli(): Long {
        // The instant does not depend on the default zone, so this value stays the same whatever
        // zone the device is set to.
        return ZonedDateTime.now().toInstant().toEpochMilli()
    }

    /**
     * 日時の書き換え
     */
    override fun String.modifyDatetime(
        year: Int?,
        month: Int?,
        dayOfMonth: Int?,
        hour: Int?,
        minute: Int?,
        second: Int?,
        nanoSecond: Int?
    ): String {
        try {
            // Only a full ISO date-time with an offset is accepted; a string without an offset
            // fails here and is wrapped below.
            var dt = ZonedDateTime.parse(this)
            // Fields are applied as year, month, day, then hour, minute, second and nano. For
            // out-of-range values such as month 13, the with calls throw DateTimeException rather
            // than a parse error, so that exception passes through unwrapped. withMonth moves a
            // day that does not exist in the new month to that month's last day, so day 31 set to
            // month 4 becomes day 30.
            year?.let { dt = dt.withYear(it) ?: dt }
            month?.let { dt = dt.withMonth(it) ?: dt }
            dayOfMonth?.let { dt = dt.withDayOfMonth(it) ?: dt }
            // Resetting to midnight and adding hours applies on top of the day set above, so hour
            // 26 gives 02:00 on the following day, with minutes and seconds kept unless they are
            // set below.
            hour?.let {
                // 24以上の時間は翌日以降に繰り越す
                dt = dt.withHour(0).plusHours(hour.toLong()) ?: dt
            }
            minute?.let { dt = dt.withMinute(it) ?: dt }
            second?.let { dt = dt.withSecond(it) ?: dt }
            nanoSecond?.let { dt = dt.withNano(it) ?: dt }
            return dt.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        } catch (e: DateTimeParseException) {
            throw NautilusDateTimeParseException(e)
        }
    }

    /**
     * 「今」より後か否かの判定
     */
    override fun isAfterNow(target: String, hour: Int?): Boolean {
        try {
            // Read once, before parsing, so the target is compared against one fixed instant.
            val dt = ZonedDateTime.now()
            // With an hour, the target's date is kept and the time moves to the end of that hour.
            // For hour 25 that is withHour(1), plus one day, plus one hour, so 02:00:00 the next
            // day in the target's offset, and the result is true while now is before that point.
            return when (hour) {
                null -> ZonedDateTime.parse(target)
                // Rejects negative hours; the range covers every non-negative Int.
                !in 0..Int.MAX_VALUE -> throw NautilusDateTimeParseException("hourが範囲外")
                else -> ZonedDateTime.parse(target).withHour(hour % 24)
                    .plusDays((hour / 24).toLong()).plusHours(1).withMinute(0)
                    .withSecond(0).withNano(0)
            }.isAfter(dt)
        } catch (e: DateTimeParseException) {
            throw NautilusDateTimeParseException(e)
        }
    }

    override fun String.isAfter(other: String): Boolean {
        return try {
            // Both strings must be full ISO offset date-times, and a parse failure in either one
            // throws.
            ZonedDateTime.parse(this).isAfter(ZonedDateTime.parse(other))
        } catch (e: DateTimeParseException) {
            throw NautilusDateTimeParseException(e)
        }
    }

    override fun String.isBefore(other: String): Boolean {
        return try {
            ZonedDateTime.parse(this).isBefore(ZonedDateTime.parse(other))
        } catch (e: DateTimeParseException) {
            throw NautilusDateTimeParseException(e)
        }
    }

    override fun String.isEqual(other: String): Boolean {
        return try {
            // Compares instants rather than text or offsets, so 10:00+09:00 and 01:00Z on the same
            // date are equal.
            ZonedDateTime.parse(this).isEqual(ZonedDateTime.parse(other))
        } catch (e: DateTimeParseException) {
            throw NautilusDateTimeParseException(e)
        }
    }

    /**
     * 日時文字列のフォーマット変換
     * フォーマットはjava.time.format.DateTimeFormatterに従う
     */
    override fun String.changeFormat(
        oldFormat: String?,
        newFormat: String,
        formatLocale: Locale,
        zoneId: String, // for convert local to zoned
    ): String {
        try {
            // Without oldFormat, each of the three stages falls back to the ISO parser for its own
            // type.
            val dateTimeFormatter = oldFormat?.let {
                // For case has zone information
                DateTimeFormatter.ofPattern(it).withLocale(formatLocale)
            }
            // The first stage handles text that carries zone or offset fields; formatting a
            // ZonedDateTime supports every pattern field, so this stage needs no zone fallback.
            val zonedDateTime =
                dateTimeFormatter?.let { ZonedDateTime.parse(this, it) }
                    ?: ZonedDateTime.parse(this)
            return zonedDateTime.format(
                DateTimeFormatter.ofPattern(newFormat, formatLocale)
            )
        } catch (e: DateTimeParseException) {
            // For case does not have zone information
            try {
                val dateTimeFormatter = oldFormat?.let {
                    DateTimeFormatter.ofPattern(it).withLocale(formatLocale)
                }
                // The second stage handles a date and time without a zone, such as the pattern
                // yyyy-MM-dd HH:mm, which the zoned parser rejects.
                val zonedDateTime =
                    dateTimeFormatter?.let { LocalDateTime.parse(this, it) }
                        ?: LocalDateTime.parse(this)
                // If newFormat asks for zone or offset fields that a LocalDateTime lacks, the
                // UnsupportedTemporalTypeException sends the value through zoneId.
                return try {
                    // For case not have zone information on new format
                    zonedDateTime.format(
                        DateTimeFormatter.ofPattern(newFormat, formatLocale)
                    )
                } catch (e: UnsupportedTemporalTypeException) {
                    // with zone information
                    zonedDateTime
                        .atZone(ZoneId.of(zoneId))
                        .format(
                            DateTimeFormatter
                                .ofPattern(newFormat, formatLocale)
                        )
                }
            } catch (e: DateTimeParseException) {
                // For case has date only
                try {
                    val dateTimeFormatter = oldFormat?.let {
                        DateTimeFormatter.ofPattern(it).withLocale(formatLocale)
                    }
                    // The third stage handles date-only text such as yyyy-MM-dd; a string that
                    // fails all three parsers is wrapped and thrown.
                    val localDate =
                        dateTimeFormatter?.let { LocalDate.parse(this, it) }
                            ?: LocalDate.parse(this)
                    return try {
                        // For case not have zone information
                        localDate.format(
                            DateTimeFormatter.ofPattern(newFormat, formatLocale)
                        )
                    } catch (e: UnsupportedTemporalTypeException) {
                        // A newFormat with time or zone fields is first served from midnight in
                        // zoneId. If that fails for any reason, it falls back to midnight without
                        // a zone, which supports time fields but not zone fields.
                        try {
                            localDate
                                .atStartOfDay(ZoneId.of(zoneId))
                                .format(
                                    DateTimeFormatter
                                        .ofPattern(newFormat, formatLocale)
                                )
                        } catch (e: Throwable) {
                            localDate.atStartOfDay()
                                .format(DateTimeFormatter.ofPattern(newFormat, formatLocale))
                        }
                    }
                } catch (e: DateTimeParseException) {
                    throw NautilusDateTimeParseException(e)
                }
            }
        }
    }

    /**
     * 日時文字列からjavaのepoch millisecondsへの変換
     * フォーマットはjava.time.format.DateTimeFormatterに従う
     * GMTベースのEpochMilli
     */
    override fun String.getEpochMilli(format: String, formatLocale: Locale): Long {
        return try {
            // The pattern must include zone or offset fields for ZonedDateTime to parse. Any parse
            // failure, including one caused by a pattern without those fields, returns 0 instead
            // of throwing.
            val dateTimeFormatter = DateTimeFormatter.ofPattern(format).withLocale(formatLocale)
            (ZonedDateTime.parse(this, dateTimeFormatter) ?: ZonedDateTime.parse(this))
                .toInstant().toEpochMilli()
        } catch (e: DateTimeParseException) {
            0
        }
    }
}
